// Stand-in for the channel's SDK (not rebuilt).
package com.gzyouai.fengniao.sdk.framework;

public interface PoolPayListener {
	void onPaySuccess(String custom);

	void onPayFailed(String custom, String errorMsg);
}
