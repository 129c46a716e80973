// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.core.platform.entity;

public class NorsaDexPlatOrderInfo {

    public String orderId;
}
