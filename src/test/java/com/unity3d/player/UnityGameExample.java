/*
 * Runs the bridges once, in the order the game would, and prints the vibration length followed by
 * every Android log line of any tag. The output shows the application's start messages, then each
 * event line. There are no assertions, so it fails only if a bridge call throws.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.teltator.vibrate.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the part of the game's scripts, which can't run here: Robolectric starts the application
 * from the manifest, then the launcher activity, and the "scripts" call the bridges.
 * Run with: mvn -q test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void play() {
        // This must come first: creating the activity sets UnityPlayer.currentActivity, and
        // without it MainActivityTest expects Vibrate to throw.
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);

        new MainActivity().Vibrate(300);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        System.out.println("The device vibrates for " + shadowOf(vibrator).getMilliseconds() + " ms");

        EASTool tool = new EASTool();
        tool.launch();
        tool.dungeon_sucess("3,0,1,false,12,true,false,2,45,0,x,5,a,b,7,1");
        tool.buy_item("shop,sword,120,true");
        tool.ad_start("5,revive,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o");
        tool.SetUserInt("level", 12);

        System.out.println("Android log from the application's start:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("  " + item.tag + ": " + item.msg);
        }
    }
}
