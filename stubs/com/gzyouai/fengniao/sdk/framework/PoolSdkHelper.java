// Stand-in for the channel's SDK (not rebuilt): local accounts, no sign-in screen, nothing paid.
package com.gzyouai.fengniao.sdk.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import java.util.UUID;

public class PoolSdkHelper {

	private static Activity activity;
	private static Bundle settings;
	private static boolean initialized;
	private static PoolLogoutListener logoutListener;
	private static PoolLoginListener loginListener;
	/** A switch moves to the next local account; openId is null while signed out. */
	private static int account = 1;
	private static String openId;

	public static void init(Activity a, PoolSDKCallBackListener listener) {
		activity = a;
		try {
			settings = a.getPackageManager().getApplicationInfo(a.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		initialized = getGameChannelId() != null;
		listener.poolSdkCallBack(initialized ? 11 : -11,
				initialized ? "ok" : "no channel id");
	}

	private static String setting(String name) {
		Object value = settings.get(name);
		return value == null ? null : String.valueOf(value);
	}

	public static String getGameChannelId() { return setting("pool.channel_id"); }
	public static String getChannelParameter1() { return setting("pool.channel_parameter1"); }
	public static boolean hasChannelCenter() { return settings.getBoolean("pool.has_channel_center"); }
	public static boolean hasSwitchAccount() { return settings.getBoolean("pool.has_switch_account"); }
	public static boolean hasExitDialog() { return settings.getBoolean("pool.has_exit_dialog"); }

	public static void setLogoutCallback(PoolLogoutListener listener) {
		logoutListener = listener;
	}

	public static void login(String msg, PoolLoginListener listener) {
		if (!initialized) {
			listener.onLoginFailed("the SDK is not initialised");
			return;
		}
		loginListener = listener;
		signIn();
	}

	/**
	 * The token is a random UUID and serverSign is only the hex String.hashCode of openId, token
	 * and timestamp, so no channel server could verify this login as it would one issued by the
	 * channel SDK's own sign-in.
	 */
	private static void signIn() {
		openId = "local" + account;
		String token = UUID.randomUUID().toString();
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
		loginListener.onLoginSuccess(new PoolLoginInfo(openId, token, timestamp,
				Integer.toHexString((openId + token + timestamp).hashCode()), "1"));
	}

	public static void switchAccount(Activity a) {
		if (loginListener != null) {
			account++;
			signIn();
		}
	}

	public static void openChannelCenter() {
		new AlertDialog.Builder(activity).setTitle("User centre").setMessage("Signed in: " + openId)
				.setPositiveButton("Log out", (dialog, which) -> {
					openId = null;
					logoutListener.onLogoutSuccess();
				})
				.setNegativeButton("Close", null).show();
	}

	public static void showExitDialog(PoolExitDialogListener listener) {
		new AlertDialog.Builder(activity).setTitle("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.onDialogResult(1, "exit"))
				.setNegativeButton("Cancel", (dialog, which) -> listener.onDialogResult(0, "cancel"))
				.show();
	}

	/**
	 * Here pay always calls onPayFailed at once, passing the custom value and the whole order map
	 * in the message, whereas the channel SDK's pay runs a real payment before reporting back.
	 */
	public static void pay(PoolPayInfo info, PoolPayListener listener) {
		listener.onPayFailed(info.getCustom(), "unpaid, no billing service: " + info);
	}

	public static void submitRoleData(PoolRoleInfo info, PoolRoleListener listener) {
		listener.onRoleDataSuccess(info.toString());
	}

	public static void onStart() { PoolSdkLog.logInfo("onStart"); }
	public static void onStop() { PoolSdkLog.logInfo("onStop"); }
	public static void onDestroy() { PoolSdkLog.logInfo("onDestroy"); }
	public static void onResume() { PoolSdkLog.logInfo("onResume"); }
	public static void onPause() { PoolSdkLog.logInfo("onPause"); }
	public static void onRestart() { PoolSdkLog.logInfo("onRestart"); }
	public static void onNewIntent(Intent intent) { PoolSdkLog.logInfo("onNewIntent"); }
	public static void onActivityResult(int request, int result, Intent data) { PoolSdkLog.logInfo("onActivityResult"); }
	public static void onConfigurationChanged(Configuration config) { PoolSdkLog.logInfo("onConfigurationChanged"); }
	public static void onSaveInstanceState(Bundle outState) { PoolSdkLog.logInfo("onSaveInstanceState"); }
	public static void onRestoreInstanceState(Bundle state) { PoolSdkLog.logInfo("onRestoreInstanceState"); }
	public static void onWindowFocusChanged(boolean hasFocus) { PoolSdkLog.logInfo("onWindowFocusChanged"); }
	public static void onWindowAttributesChanged(LayoutParams params) { PoolSdkLog.logInfo("onWindowAttributesChanged"); }
}
