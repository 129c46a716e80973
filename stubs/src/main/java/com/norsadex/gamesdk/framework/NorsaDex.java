// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.framework;

import android.app.Application;

public class NorsaDex {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application app() {
        return app;
    }
}
