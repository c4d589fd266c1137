// Stand-in for the channel's SDK (not rebuilt).
package com.gzyouai.fengniao.sdk.framework;

import android.util.Log;

public class PoolSdkLog {

	public static void logInfo(String msg) {
		Log.i("PoolSdk", msg);
	}
}
