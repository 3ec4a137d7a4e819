// Part of the small replacement for the game's data SDK (see YFDataAgent).
package com.fineboost.sdk.dataacqu.listener;

public interface AcquInitCallBack {
    void onInitSuccess();

    void onInitFailed(String reason);
}
