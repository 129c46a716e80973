// Stand-in for the XY channel SDK.
package com.lorretra.xysdk;

public interface PayCallbackListener {

    void onPayFinished(int code);
}
