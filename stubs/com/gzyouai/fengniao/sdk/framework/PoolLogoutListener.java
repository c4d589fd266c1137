// Stand-in for the channel's SDK (not rebuilt).
package com.gzyouai.fengniao.sdk.framework;

public interface PoolLogoutListener {
	void onLogoutSuccess();
}
