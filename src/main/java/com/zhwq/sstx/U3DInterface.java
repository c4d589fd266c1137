/*
 * Sends strings to Unity game objects through UnitySendMessage; the two-argument Call targets
 * SDKManager, and SendMessage names the method after the constant, so SendMessage(ON_LOGOUT, null)
 * calls SDKManager.ON_LOGOUT with "".
 */
package com.zhwq.sstx;

import com.unity3d.player.UnityPlayer;

public class U3DInterface {

	/** The game object that receives the SDK's messages. */
	public static final String SDK_OBJECT = "SDKManager";

	public static void Call(String method, String message) {
		Call(SDK_OBJECT, method, message);
	}

	public static void Call(String object, String method, String message) {
		UnityPlayer.UnitySendMessage(object, method, message);
	}

	public static void SendMessage(MessageType type, String message) {
		Call(type.name(), message == null ? "" : message);
	}
}
