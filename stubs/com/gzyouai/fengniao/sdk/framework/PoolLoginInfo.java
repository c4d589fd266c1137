// Stand-in for the channel's SDK (not rebuilt).
package com.gzyouai.fengniao.sdk.framework;

public class PoolLoginInfo {

	private final String openId, token, timestamp, serverSign, userType;

	PoolLoginInfo(String openId, String token, String timestamp, String serverSign, String userType) {
		this.openId = openId;
		this.token = token;
		this.timestamp = timestamp;
		this.serverSign = serverSign;
		this.userType = userType;
	}

	public String getOpenID() { return openId; }
	public String getToken() { return token; }
	public String getTimestamp() { return timestamp; }
	public String getServerSign() { return serverSign; }
	public String getUserType() { return userType; }
}
