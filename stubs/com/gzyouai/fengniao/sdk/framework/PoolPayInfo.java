// Stand-in for the channel's SDK (not rebuilt).
package com.gzyouai.fengniao.sdk.framework;

import java.util.LinkedHashMap;

public class PoolPayInfo extends LinkedHashMap<String, String> {

	public void setAmount(String v) { put("amount", v); }
	public void setServerID(String v) { put("serverID", v); }
	public void setServerName(String v) { put("serverName", v); }
	public void setRoleID(String v) { put("roleID", v); }
	public void setRoleName(String v) { put("roleName", v); }
	public void setRoleLevel(String v) { put("roleLevel", v); }
	public void setProductID(String v) { put("productID", v); }
	public void setProductName(String v) { put("productName", v); }
	public void setProductDesc(String v) { put("productDesc", v); }
	public void setExchange(String v) { put("exchange", v); }
	public void setCustom(String v) { put("custom", v); }
	String getCustom() { return get("custom"); }
}
