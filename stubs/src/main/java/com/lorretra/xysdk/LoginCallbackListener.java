// Stand-in for the XY channel SDK.
package com.lorretra.xysdk;

public interface LoginCallbackListener {

    void onLogin(int loginState, GameUserInfo gameUser);
    void onLogout(int loginState, String desc);
}
