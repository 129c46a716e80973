// Stand-in for the XY channel SDK: the app secret signs each login.
package com.lorretra.xysdk;

public class GameParamInfo {

    String appsecret;

    public void setAppid(String appid) {}

    public void setAppsecret(String appsecret) { this.appsecret = appsecret; }
}
