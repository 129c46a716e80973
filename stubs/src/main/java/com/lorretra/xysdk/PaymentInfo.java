// Stand-in for the XY channel SDK: the pay view shows the product and amount alone.
package com.lorretra.xysdk;

public class PaymentInfo {

    String productName;
    /** In fen. */
    int amount;

    public void setProductName(String productName) { this.productName = productName; }

    public void setAmount(int amount) { this.amount = amount; }

    public void setTradeno(String tradeno) {}

    public void setCustomInfo(String customInfo) {}

    public void setProductBody(String productBody) {}

    public void setBalance(int balance) {}

    public void setRoleId(String roleId) {}

    public void setServerId(String serverId) {}

    public void setServerName(String serverName) {}

    public void setRoleLevel(String roleLevel) {}

    public void setRoleName(String roleName) {}

    public void setVipLevel(String vipLevel) {}
}
