// Stand-in for the channel's SDK (not rebuilt).
package com.gzyouai.fengniao.sdk.framework;

public interface PoolLoginListener {
	void onLoginSuccess(PoolLoginInfo info);

	void onLoginFailed(String errorMsg);
}
