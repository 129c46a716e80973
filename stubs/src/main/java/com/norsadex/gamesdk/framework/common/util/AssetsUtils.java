// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.framework.common.util;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetsUtils {

    /** The whole asset as text, or "" when it can't be read. */
    public static String getAssetsFileData(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
