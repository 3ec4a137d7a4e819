/*
 * Turns calls from the game into named analytics events sent through one YFDataAgent instance.
 * Most inputs are a single comma-separated string. Event methods split it, parse the numeric
 * positions with Integer.parseInt, and keep the other fields either as strings or as booleans
 * found with contains("true"). Each builds a new HashMap and passes it to event() under a fixed
 * event name. The SetUser and UserAdd methods send one key/value pair to the agent's user-profile
 * calls. Every index read and parse happens before event(), so short or non-numeric input throws
 * and no partial event is sent.
 */
package com.unity3d.player;

import android.util.Log;

import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.HashMap;
import java.util.Map;

public class EASTool {

    /**
     * Fetched by each EASTool at construction through YFDataAgent.sharedInstance; every instance
     * method except guide_event reports through it.
     */
    YFDataAgent yfDataAgent = YFDataAgent.sharedInstance("YOUR_YFDATA_APP_KEY");

    public EASTool() {
        Log.e("YFDataAgentInt", ">>> 初始化？？？？？");
    }

    /**
     * The key is used as both the event name and the only parameter key, e.g. ("level","5") sends
     * event level with {level: "5"}.
     */
    public void UploadEvent(String event_key, String event_value) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put(event_key, event_value);
        yfDataAgent.event(event_key, params);
    }

    public void launch() {
        // An empty map, so the launch event carries no parameters.
        HashMap<String, Object> params = new HashMap<String, Object>();
        yfDataAgent.event("launch", params);
    }

    public void eas_app_end(int time) {
        Map<String, Object> params = new HashMap<String, Object>();
        // time is boxed to an Integer under the key play_time.
        params.put("play_time", time);
        yfDataAgent.event("eas_app_end", params);
    }

    /**
     * Needs at least 16 comma-separated fields; extra fields are ignored. String.split drops
     * trailing empty fields, so input ending in commas gives fewer elements and throws
     * ArrayIndexOutOfBoundsException.
     */
    public void dungeon_sucess(String data) {
        String[] d = data.split(",");
        // Positions 0,1,2,4,7,8,9,11,14 and 15 must be plain integers; parseInt throws
        // NumberFormatException on " 2", "2.0" or an empty field.
        int int0 = Integer.parseInt(d[0]);
        int int1 = Integer.parseInt(d[1]);
        int int2 = Integer.parseInt(d[2]);
        int int4 = Integer.parseInt(d[4]);
        int int7 = Integer.parseInt(d[7]);
        int int8 = Integer.parseInt(d[8]);
        int int9 = Integer.parseInt(d[9]);
        int int11 = Integer.parseInt(d[11]);
        int int14 = Integer.parseInt(d[14]);
        int int15 = Integer.parseInt(d[15]);


        // e.g. "3,0,1,true,12,..." gives dungeon_id 3, restart_times 0, fail_times 1, use_ads_prop
        // true, current_levels 12.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dungeon_id", int0);
        params.put("restart_times", int1);
        params.put("fail_times", int2);
        // This is a substring test, not equals: "True" gives false, "untrue" gives true.
        params.put("use_ads_prop", d[3].contains("true"));
        params.put("current_levels", int4);
        params.put("use_resurrection", d[5].contains("true"));
        params.put("is_view_ad", d[6].contains("true"));
        params.put("use_ad_times", int7);
        params.put("time_remaining", int8);
        params.put("use_lodestone", int9);
        // Index 10 is sent as the raw string, unlike the numeric fields around it; indexes 12 and
        // 13 below are also sent as strings.
        params.put("use_doublecoins", d[10]);
        params.put("ad_total_treasure", int11);
        params.put("first_skill", d[12]);
        params.put("highest_skill", d[13]);
        params.put("total_skill", int14);
        params.put("total_doubleattack", int15);
        yfDataAgent.event("dungeon_sucess", params);
    }

    /**
     * Uses the same 16-field layout, parsing and keys as dungeon_sucess; only the event name
     * differs.
     */
    public void dungeon_fail(String data) {
        String[] d = data.split(",");
        int int0 = Integer.parseInt(d[0]);
        int int1 = Integer.parseInt(d[1]);
        int int2 = Integer.parseInt(d[2]);
        int int4 = Integer.parseInt(d[4]);
        int int7 = Integer.parseInt(d[7]);
        int int8 = Integer.parseInt(d[8]);
        int int9 = Integer.parseInt(d[9]);
        int int11 = Integer.parseInt(d[11]);
        int int14 = Integer.parseInt(d[14]);
        int int15 = Integer.parseInt(d[15]);


        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dungeon_id", int0);
        params.put("restart_times", int1);
        params.put("fail_times", int2);
        params.put("use_ads_prop", d[3].contains("true"));
        params.put("current_levels", int4);
        params.put("use_resurrection", d[5].contains("true"));
        params.put("is_view_ad", d[6].contains("true"));
        params.put("use_ad_times", int7);
        params.put("time_remaining", int8);
        params.put("use_lodestone", int9);
        params.put("use_doublecoins", d[10]);
        params.put("ad_total_treasure", int11);
        params.put("first_skill", d[12]);
        params.put("highest_skill", d[13]);
        params.put("total_skill", int14);
        params.put("total_doubleattack", int15);
        yfDataAgent.event("dungeon_fail", params);
    }

    /**
     * Uses the same 16-field layout, parsing and keys as dungeon_sucess, sent as dungeon_quit.
     */
    public void dungeon_quit(String data) {
        String[] d = data.split(",");
        int int0 = Integer.parseInt(d[0]);
        int int1 = Integer.parseInt(d[1]);
        int int2 = Integer.parseInt(d[2]);
        int int4 = Integer.parseInt(d[4]);
        int int7 = Integer.parseInt(d[7]);
        int int8 = Integer.parseInt(d[8]);
        int int9 = Integer.parseInt(d[9]);
        int int11 = Integer.parseInt(d[11]);
        int int14 = Integer.parseInt(d[14]);
        int int15 = Integer.parseInt(d[15]);


        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dungeon_id", int0);
        params.put("restart_times", int1);
        params.put("fail_times", int2);
        params.put("use_ads_prop", d[3].contains("true"));
        params.put("current_levels", int4);
        params.put("use_resurrection", d[5].contains("true"));
        params.put("is_view_ad", d[6].contains("true"));
        params.put("use_ad_times", int7);
        params.put("time_remaining", int8);
        params.put("use_lodestone", int9);
        params.put("use_doublecoins", d[10]);
        params.put("ad_total_treasure", int11);
        params.put("first_skill", d[12]);
        params.put("highest_skill", d[13]);
        params.put("total_skill", int14);
        params.put("total_doubleattack", int15);
        yfDataAgent.event("dungeon_quit", params);
    }

    public void enter_store(String enter) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("enter", enter);
        yfDataAgent.event("enter_store", params);

        // Also writes the entry value to logcat at error level after sending the event.
        Log.e("EAS事件", "事件消息==>" + enter);
    }

    public void get_diamonds(String data) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The whole input is tested, so "false,true" still gives is_view_ad true.
        params.put("is_view_ad", data.contains("true"));
        yfDataAgent.event("get_diamonds", params);
    }

    public void buy_item(String data) {
        // Expects four fields: enter, item_name, price and view flag, e.g. "shop,sword,120,false"
        // gives item_price 120, is_view_ad false.
        String[] d = data.split(",");
        int int2 = Integer.parseInt(d[2]);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("enter", d[0]);
        params.put("item_name", d[1]);
        params.put("item_price", int2);
        params.put("is_view_ad", d[3].contains("true"));
        yfDataAgent.event("buy_item", params);
    }

    public void enter_attribute(String data) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("enter", data);
        yfDataAgent.event("enter_attribute", params);
    }

    public void upgrade_attribute(String data) {
        // Uses the same four-field shape as buy_item, with index 2 parsed as attribute_grade, e.g.
        // "home,attack,3,true" gives grade 3, is_view_ad true.
        String[] d = data.split(",");
        int int2 = Integer.parseInt(d[2]);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("enter", d[0]);
        params.put("attribute_name", d[1]);
        params.put("attribute_grade", int2);
        params.put("is_view_ad", d[3].contains("true"));
        yfDataAgent.event("upgrade_attribute", params);
    }

    public void ad_show_button(String data) {
        // Reads two fields, ad_time as an int and then view_reason; fields after index 1 are
        // ignored.
        String[] d = data.split(",");
        int int0 = Integer.parseInt(d[0]);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ad_time", int0);
        params.put("view_reason", d[1]);
        // ad_insertscreen is a fixed literal here rather than read from the input.
        params.put("ad_insertscreen", "否");
        yfDataAgent.event("ad_show_button", params);
    }

    public void ad_click_button(String data) {
        // Needs 17 fields: index 0 is parsed as ad_time, index 1 is view_reason, and indexes 2–16
        // are copied as strings to the ad_* keys in the order written.
        String[] d = data.split(",");
        int int0 = Integer.parseInt(d[0]);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ad_time", int0);
        params.put("view_reason", d[1]);
        params.put("ad_insertscreen", d[2]);
        params.put("ad_magnet", d[3]);
        params.put("ad_change", d[4]);
        params.put("ad_doubleincome", d[5]);
        params.put("ad_resurrection", d[6]);
        params.put("ad_losecoin3", d[7]);
        params.put("ad_boss", d[8]);
        params.put("ad_victorycoin3", d[9]);
        params.put("ad_getall", d[10]);
        params.put("ad_righttreasure", d[11]);
        params.put("ad_righttreasure2", d[12]);
        params.put("ad_doubletreasure", d[13]);
        params.put("ad_randomtreasure2", d[14]);
        params.put("ad_coin", d[15]);
        params.put("ad_freediamonds", d[16]);
        yfDataAgent.event("ad_click_button", params);
    }


    public void ad_start(String data) {
        // Uses the same 17-field layout and keys as ad_click_button.
        String[] d = data.split(",");
        int int0 = Integer.parseInt(d[0]);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ad_time", int0);
        params.put("view_reason", d[1]);
        params.put("ad_insertscreen", d[2]);
        params.put("ad_magnet", d[3]);
        params.put("ad_change", d[4]);
        params.put("ad_doubleincome", d[5]);
        params.put("ad_resurrection", d[6]);
        params.put("ad_losecoin3", d[7]);
        params.put("ad_boss", d[8]);
        params.put("ad_victorycoin3", d[9]);
        params.put("ad_getall", d[10]);
        params.put("ad_righttreasure", d[11]);
        params.put("ad_righttreasure2", d[12]);
        params.put("ad_doubletreasure", d[13]);
        params.put("ad_randomtreasure2", d[14]);
        params.put("ad_coin", d[15]);
        params.put("ad_freediamonds", d[16]);
        yfDataAgent.event("ad_start", params);
    }

    public void ad_end(String data) {
        // Needs 19 fields: two ints (ad_time, ad_duration), then view_reason, then a view_complete
        // flag, then the same 15 ad_* strings, each two positions later than in ad_start.
        String[] d = data.split(",");
        int int0 = Integer.parseInt(d[0]);
        int int1 = Integer.parseInt(d[1]);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ad_time", int0);
        params.put("ad_duration", int1);
        params.put("view_reason", d[2]);
        // view_complete uses the same substring test, so any field containing "true" counts.
        params.put("view_complete", d[3].contains("true"));
        params.put("ad_insertscreen", d[4]);
        params.put("ad_magnet", d[5]);
        params.put("ad_change", d[6]);
        params.put("ad_doubleincome", d[7]);
        params.put("ad_resurrection", d[8]);
        params.put("ad_losecoin3", d[9]);
        params.put("ad_boss", d[10]);
        params.put("ad_victorycoin3", d[11]);
        params.put("ad_getall", d[12]);
        params.put("ad_righttreasure", d[13]);
        params.put("ad_righttreasure2", d[14]);
        params.put("ad_doubletreasure", d[15]);
        params.put("ad_randomtreasure2", d[16]);
        params.put("ad_coin", d[17]);
        params.put("ad_freediamonds", d[18]);
        yfDataAgent.event("ad_end", params);
    }

    public void ad_tap(String data) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The whole string is sent unsplit as view_reason, so commas stay inside the value.
        params.put("view_reason", data);
        yfDataAgent.event("ad_tap", params);
    }

    public void ad_total(String data) {
        // Expects four ints in order, e.g. "10,7,5,2" gives ad_total 10, use_ad_total 7, ad_video
        // 5, ad_insertvideo 2.
        String[] d = data.split(",");
        int int0 = Integer.parseInt(d[0]);
        int int1 = Integer.parseInt(d[1]);
        int int2 = Integer.parseInt(d[2]);
        int int3 = Integer.parseInt(d[3]);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ad_total", int0);
        params.put("use_ad_total", int1);
        params.put("ad_video", int2);
        params.put("ad_insertvideo", int3);
        yfDataAgent.event("ad_total", params);
    }

    public void resource_change(String data) {
        // Needs eight fields: indexes 3, 4, 5 and 7 are ints, and 0, 1, 2 and 6 are strings. For
        // example "c1,coin,add,50,100,150,reward,4" gives change_num 50, change_before 100,
        // change_after 150, dungeon_id 4. The code does not check that before and num add up to
        // after.
        String[] d = data.split(",");
        int int3 = Integer.parseInt(d[3]);
        int int4 = Integer.parseInt(d[4]);
        int int5 = Integer.parseInt(d[5]);
        int int7 = Integer.parseInt(d[7]);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("resource_id", d[0]);
        params.put("resource_name", d[1]);
        params.put("change_type", d[2]);
        params.put("change_num", int3);
        params.put("change_before", int4);
        params.put("change_after", int5);
        params.put("change_reason", d[6]);
        params.put("dungeon_id", int7);
        yfDataAgent.event("resource_change", params);
    }

    public void guide_event(String data) {
        // Uses the static trackEvents with data as the first argument instead of the instance's
        // event(), and builds no parameter map.
        YFDataAgent.trackEvents(data, "");
    }

    //反馈：充值
    public void pay(int pay_amount, int current_level, int active_days, int buy_number, int buy_type) {
        // All five arguments go through as Integers under keys that match the parameter names.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pay_amount", pay_amount);
        params.put("current_level", current_level);
        params.put("active_days", active_days);
        params.put("buy_number", buy_number);
        params.put("buy_type", buy_type);
        yfDataAgent.event("pay", params);
    }

    public void SetUserLong(String user_key, long user_value) {

        // Sends a one-entry map to userSet; the value stays a Long, while SetUserInt sends an
        // Integer.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(user_key, user_value);
        yfDataAgent.userSet(params);
    }

    public void SetUserInt(String user_key, int user_value) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put(user_key, user_value);
        yfDataAgent.userSet(params);
    }

    public void SetUserOnceLong(String user_key, long user_value) {

        // Builds the same one-entry map as SetUserLong but sends it through userSetOnce instead of
        // userSet.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(user_key, user_value);
        yfDataAgent.userSetOnce(params);
    }

    public void SetUserOnceString(String user_key, String user_value) {

        // Like SetUserOnceLong but with a String value, also sent through userSetOnce.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(user_key, user_value);
        yfDataAgent.userSetOnce(params);
    }
    public void UserAdd(String user_key, int user_value) {
        // Sends the pair through userAdd with the value boxed to an Integer.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(user_key, user_value);
        yfDataAgent.userAdd(params);
    }
}
