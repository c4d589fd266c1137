// Stand-in for the channel's SDK (not rebuilt).
package com.gzyouai.fengniao.sdk.framework;

import java.util.LinkedHashMap;

public class PoolRoleInfo extends LinkedHashMap<String, Object> {

	public void setCallType(String v) { put("callType", v); }
	public void setRoleID(String v) { put("roleID", v); }
	public void setRoleName(String v) { put("roleName", v); }
	public void setRoleLevel(String v) { put("roleLevel", v); }
	public void setRoleSex(String v) { put("roleSex", v); }
	public void setRoleType(String v) { put("roleType", v); }
	public void setServerID(String v) { put("serverID", v); }
	public void setServerName(String v) { put("serverName", v); }
	public void setPartyName(String v) { put("partyName", v); }
	public void setVipLevel(String v) { put("vipLevel", v); }
	public void setDiamond(String v) { put("diamond", v); }
	public void setMoneyType(String v) { put("moneyType", v); }
	public void setRoleCTime(long v) { put("roleCTime", v); }
	public void setRoleChangeTime(long v) { put("roleChangeTime", v); }
}
