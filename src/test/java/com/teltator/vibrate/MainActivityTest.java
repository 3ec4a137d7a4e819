/*
 * Tests the vibration bridge. After the Unity activity is set up, MainActivity.Vibrate is expected
 * to vibrate that activity's device for the given number of milliseconds. With no current player
 * activity, it is expected to throw NullPointerException.
 */
package com.teltator.vibrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void vibratesTheUnityActivitysDevice() {
        // setupActivity runs onCreate, which sets UnityPlayer.currentActivity. The MainActivity
        // below is never started itself, so the test relies on Vibrate reaching the device through
        // that static field.
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        new MainActivity().Vibrate(250);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void withoutUnityActivityVibrateThrows() {
        // The field is static and may still hold an activity from another test, so it is cleared
        // here to make the outcome independent of test order.
        UnityPlayer.currentActivity = null;
        assertThrows(NullPointerException.class, () -> new MainActivity().Vibrate(250));
    }
}
