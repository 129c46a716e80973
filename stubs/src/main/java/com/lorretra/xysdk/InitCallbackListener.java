// Stand-in for the XY channel SDK.
package com.lorretra.xysdk;

public interface InitCallbackListener {

    void onSDKInitFinished(int code, String desc);
}
