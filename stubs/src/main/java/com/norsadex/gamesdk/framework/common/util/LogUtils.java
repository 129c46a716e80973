// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.framework.common.util;

import android.util.Log;

public class LogUtils {

    public static void i(String msg) {
        Log.i("NorsaDex", msg);
    }

    public static void e(String msg) {
        Log.e("NorsaDex", msg);
    }
}
