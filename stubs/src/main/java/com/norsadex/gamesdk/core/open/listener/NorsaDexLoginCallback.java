// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.core.open.listener;

public interface NorsaDexLoginCallback<T> {

    void onLoginSuccess(T user);
    void onLoginFail(int code, String msg);
    void onLogoutSuccess();
}
