// Stand-in for the SafeDK ad-monitoring SDK's hook, which is not rebuilt here: it does nothing.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
