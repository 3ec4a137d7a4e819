// Stand-in for the Unity engine's player, which is not rebuilt here: only the static field
// that the bridges read by reflection.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
