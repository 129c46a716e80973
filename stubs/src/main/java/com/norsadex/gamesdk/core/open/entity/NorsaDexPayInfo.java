// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.core.open.entity;

public class NorsaDexPayInfo {

    public String productName, productDesc;
    /** In yuan. */
    public double productPrice;
    public NorsaDexRoleInfo roleInfo;

    public String getProductName() { return productName; }

    public double getProductPrice() { return productPrice; }

    public String getProductDesc() { return productDesc; }

    public NorsaDexRoleInfo getRoleInfo() { return roleInfo; }

    @Override
    public String toString() {
        return "NorsaDexPayInfo{productName=" + productName + ", productPrice=" + productPrice
                + ", productDesc=" + productDesc + ", roleInfo=" + roleInfo + "}";
    }
}
