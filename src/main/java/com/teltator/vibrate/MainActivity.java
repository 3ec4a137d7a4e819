/*
 * Lets Unity-hosted code vibrate the device. The current Activity is found by reflection on
 * UnityPlayer.currentActivity and cached. Vibrate then uses that Activity to get the vibrator
 * system service.
 */
package com.teltator.vibrate;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class MainActivity {
    Activity _unityActivity;

    Activity getActivity() {
        // A null result is not cached, so the reflection lookup runs again on the next call until
        // it finds an Activity.
        if (this._unityActivity == null) {
            try {
                Class unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
                // currentActivity is read as a static field, so the argument passed to get is
                // ignored.
                this._unityActivity = (Activity) unityPlayerClass.getDeclaredField("currentActivity").get(unityPlayerClass);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                // Unity player not available; activity stays null
            }
        }
        return this._unityActivity;
    }

    public void Vibrate(long milliseconds) {
        // If no Activity was found, getActivity() returns null and this line throws
        // NullPointerException.
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
