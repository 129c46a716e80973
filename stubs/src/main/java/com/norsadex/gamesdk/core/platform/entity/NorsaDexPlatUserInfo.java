// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.core.platform.entity;

public class NorsaDexPlatUserInfo {

    public String userId;
    public String userName;
    public String token;
    public String extString;
}
