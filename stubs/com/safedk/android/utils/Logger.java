// Stand-in for the SafeDK ad-monitoring SDK's logger, which is not rebuilt here.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String text) {
        Log.d("SafeDK", text);
    }
}
