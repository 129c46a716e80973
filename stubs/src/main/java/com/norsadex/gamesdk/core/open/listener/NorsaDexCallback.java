// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.core.open.listener;

public interface NorsaDexCallback<T> {

    void onSuccess(T result);
    void onFail(int code, String msg);
}
