// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.core.open.listener;

public interface NorsaDexExitCallback {

    void onExitConfirm();
    void onExitCancel();
}
