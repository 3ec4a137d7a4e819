/*
 * Drives the EASTool bridge methods and reads back what the data SDK wrote to the Android log
 * under the YFDataAgent tag. Each line is an event name, one space, then the parameters as JSON.
 * Most methods take one comma-separated string, and the tests check which key and type each field
 * gets and that bad input throws before anything is logged. That SDK logs only while its log
 * switch is on, so every check depends on the switch having been set by the time the tool reports.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EASToolTest {
    /**
     * Sixteen fields: the first (3) becomes dungeon_id, the sixth ("true") becomes
     * use_resurrection, the eleventh ("x") stays a string, and the ninth (45) must parse as an
     * integer.
     */
    static final String DUNGEON = "3,0,1,false,12,true,false,2,45,0,x,5,a,b,7,1";

    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh tool.
     */
    final EASTool tool = new EASTool();

    /** What the data SDK logged, as "name {json}" lines. */
    static List<String> sent() {
        List<String> lines = new ArrayList<String>();
        // badFieldsThrowBeforeAnythingIsSent relies on this list starting empty in each test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YFDataAgent")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The parameters of the last line the data SDK logged, which must be named name. */
    static JSONObject last(String name) throws Exception {
        List<String> lines = sent();
        // This throws if nothing was logged yet. Passing the line as the assertion message makes a
        // failure show what was actually logged.
        String line = lines.get(lines.size() - 1);
        assertTrue(line, line.startsWith(name + " "));
        // This skips the name and its one space, so "launch {}" leaves "{}", which parses to an
        // empty object.
        return new JSONObject(line.substring(name.length() + 1));
    }

    @Test
    public void sessionEvents() throws Exception {
        tool.UploadEvent("level_up", "5");
        // The value comes back as the string "5", keyed by the event name itself.
        assertEquals("5", last("level_up").get("level_up"));
        tool.launch();
        assertEquals(0, last("launch").length());
        tool.eas_app_end(120);
        assertEquals(120, last("eas_app_end").get("play_time"));
    }

    @Test
    public void dungeonResults() throws Exception {
        tool.dungeon_sucess(DUNGEON);
        JSONObject sucess = last("dungeon_sucess");
        tool.dungeon_fail(DUNGEON);
        JSONObject fail = last("dungeon_fail");
        tool.dungeon_quit(DUNGEON);
        // All three results must share the same sixteen-key mapping of the fields.
        for (JSONObject p : new JSONObject[] {sucess, fail, last("dungeon_quit")}) {
            assertEquals(16, p.length());
            assertEquals(3, p.get("dungeon_id"));
            assertEquals(true, p.get("use_resurrection"));
            assertEquals("x", p.get("use_doublecoins"));
        }
    }

    @Test
    public void storeAndAttributes() throws Exception {
        // The fields are source, name, price and ad flag. The first field is not checked here.
        tool.buy_item("shop,sword,120,true");
        JSONObject item = last("buy_item");
        assertEquals("sword", item.get("item_name"));
        assertEquals(120, item.get("item_price"));
        assertEquals(true, item.get("is_view_ad"));
        // The flag "no" must read as false.
        tool.upgrade_attribute("menu,power,4,no");
        JSONObject attribute = last("upgrade_attribute");
        assertEquals("power", attribute.get("attribute_name"));
        assertEquals(4, attribute.get("attribute_grade"));
        assertEquals(false, attribute.get("is_view_ad"));
    }

    @Test
    public void adsReportUnderTheirOwnNames() throws Exception {
        // These are sixteen trailing fields. ad_end takes four leading fields where ad_start takes
        // two: the extra 30 and true become ad_duration and view_complete.
        String fields = ",m,c,d,r,l,b,v,g,t,t2,dt,rt,co,fd,in";
        tool.ad_show_button("5,reason");
        tool.ad_click_button("5,reason" + fields);
        tool.ad_start("5,reason" + fields);
        JSONObject start = last("ad_start");
        tool.ad_end("5,30,reason,true" + fields);
        JSONObject end = last("ad_end");
        tool.ad_tap("reason");
        tool.ad_total("1,2,3,4");
        List<String> names = new ArrayList<String>();
        // Keeping only the text before the first space checks that each call logged exactly one
        // line, under its own name, in call order.
        for (String line : sent()) {
            names.add(line.substring(0, line.indexOf(' ')));
        }
        assertEquals(List.of("ad_show_button", "ad_click_button", "ad_start", "ad_end", "ad_tap", "ad_total"), names);
        assertEquals(30, end.remove("ad_duration"));
        assertEquals(true, end.remove("view_complete"));
        assertEquals(17, end.length());
        for (Iterator<String> keys = start.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // end.get throws if a key is absent, so every ad_start key must also appear in ad_end
            // with the same value.
            assertEquals(key, start.get(key), end.get(key));
        }
    }

    @Test
    public void resourceChange() throws Exception {
        tool.resource_change("7,gold,gain,50,100,150,chest,3");
        JSONObject p = last("resource_change");
        // resource_id stays the string "7", unlike dungeon_id, which is parsed to the int 3.
        assertEquals("7", p.get("resource_id"));
        assertEquals(50, p.get("change_num"));
        assertEquals(150, p.get("change_after"));
        assertEquals("chest", p.get("change_reason"));
        assertEquals(3, p.get("dungeon_id"));
    }

    @Test
    public void guideEvent() throws Exception {
        tool.guide_event("guide_step_2");
        // The argument is used as the event name, with no parameters.
        assertEquals(0, last("guide_step_2").length());
    }

    @Test
    public void pay() throws Exception {
        tool.pay(999, 12, 3, 1, 2);
        JSONObject p = last("pay");
        // All five int arguments become parameters; buy_type takes the last one, 2.
        assertEquals(5, p.length());
        assertEquals(999, p.get("pay_amount"));
        assertEquals(12, p.get("current_level"));
        assertEquals(2, p.get("buy_type"));
    }

    @Test
    public void userProperties() throws Exception {
        tool.SetUserOnceString("channel", "store");
        // A set-once call on a key that is already present is ignored, so "store" is kept.
        tool.SetUserOnceString("channel", "ad");
        tool.SetUserOnceLong("first_day", 20261216L);
        tool.SetUserInt("level", 5);
        tool.UserAdd("level", 3);
        tool.SetUserLong("coins", 7000000000L);
        // The last line is expected to come from SetUserLong, and the data SDK logs the agent's
        // whole property map each time. That is why this line also shows the once-set and added
        // values: level is 5 + 3 = 8. Values are read back from parsed JSON, where org.json gives
        // Integer for numbers that fit an int and Long otherwise. So 20261216 compares as an int
        // and 7000000000 as a long.
        JSONObject p = last("user_set");
        assertEquals("store", p.get("channel"));
        assertEquals(20261216, p.get("first_day"));
        assertEquals(8, p.get("level"));
        assertEquals(7000000000L, p.get("coins"));
    }

    @Test
    public void badFieldsThrowBeforeAnythingIsSent() {
        // "4.5" is not an integer, and a three-field buy_item has no fourth field to read. Neither
        // call may have logged a partial event.
        assertThrows(NumberFormatException.class, () -> tool.dungeon_sucess(DUNGEON.replace("45", "4.5")));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> tool.buy_item("shop,sword,120"));
        assertTrue(sent().isEmpty());
    }
}
