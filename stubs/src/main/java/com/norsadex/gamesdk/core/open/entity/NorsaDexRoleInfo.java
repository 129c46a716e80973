// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.core.open.entity;

public class NorsaDexRoleInfo {

    public String roleId, serverId, serverName, roleLevel, roleName, roleVip;

    public String getRoleId() { return roleId; }

    public String getServerId() { return serverId; }

    public String getServerName() { return serverName; }

    public String getRoleLevel() { return roleLevel; }

    public String getRoleName() { return roleName; }

    public String getRoleVip() { return roleVip; }

    @Override
    public String toString() {
        return "NorsaDexRoleInfo{roleId=" + roleId + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleLevel=" + roleLevel + ", roleName=" + roleName + ", roleVip=" + roleVip + "}";
    }
}
