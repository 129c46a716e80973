/*
 * Yuan to fen: 19.99 * 100 is 1998.9999… as a double, so rounding gives 1999 where a cast gives
 * 1998.
 */
package com.norsadex.gamesdk.core.channel;

public class NorsaDexPlatformUtils {

    /** Yuan as whole fen, rounded to the nearest rather than truncated. */
    public static int getFenPrice(double price) {
        return (int) Math.round(price * 100);
    }
}
