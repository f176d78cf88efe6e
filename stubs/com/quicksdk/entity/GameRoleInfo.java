// Stand-in for the QuickSDK channel SDK's role data, as the game hands it over.
package com.quicksdk.entity;

public class GameRoleInfo {
	private String serverID, serverName, roleID, roleName, roleLevel, vipLevel;

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	@Override
	public String toString() {
		return "role " + roleID + " " + roleName + " level " + roleLevel + " vip " + vipLevel
				+ " on " + serverID + " " + serverName;
	}
}
