/*
 * Application class for the app. attachBaseContext installs MultiDex first so that classes in
 * secondary dex files can load. onCreate then runs the DexBridge before-hook and the base
 * onCreate. Finally it starts the YFDataAgent analytics SDK with its logging switched on.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.support.multidex.MultiDex;

import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class EASApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/unity3d/player/EASApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        //设置日志开关
        YFDataAgent.setLogSwitch(true);//true-开启日志,  false-关闭日志
        // The init result is only written to logcat; the failure message s is dropped and init is
        // not retried.
        YFDataAgent.init(this, new AcquInitCallBack() {

            @Override
            public void onInitSuccess() {
                Log.e("YFDataAgentInt", ">>> MyApplication_onInitSuccess");
            }

            @Override
            public void onInitFailed(String s) {
                Log.e("YFDataAgentInt", ">>> MyApplication_onInitFailed");
            }
        });

    }
}
