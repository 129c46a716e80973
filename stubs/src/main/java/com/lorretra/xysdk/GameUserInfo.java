// Stand-in for the XY channel SDK.
package com.lorretra.xysdk;

public class GameUserInfo {

    private final String username, sign, timestamp;

    public GameUserInfo(String username, String sign, String timestamp) {
        this.username = username;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    public String getUsername() { return username; }

    public String getSign() { return sign; }

    public String getTimestamp() { return timestamp; }

    @Override
    public String toString() {
        return "GameUserInfo{username=" + username + ", sign=" + sign + ", timestamp=" + timestamp + "}";
    }
}
