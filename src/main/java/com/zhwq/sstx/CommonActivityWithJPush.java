/*
 * Registers itself as UnityPlayer.currentActivity on create; its SDK entry points do nothing here,
 * Exit finishes the activity, and the role methods keep the latest role fields for subclasses to
 * read.
 */
package com.zhwq.sstx;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/** The game's activity: Unity calls its methods; a channel build overrides them. */
public class CommonActivityWithJPush extends Activity {

	protected String roleId, roleName, roleLevel, zoneId, zoneName, partyName, vip, balance, roleCTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
	}

	public void Init() {}

	public void Login() {}

	public void Pay(String payInfo) {}

	public void CreateRole(String roleData) {
		readRole(roleData);
	}

	public void UpdatePlayerInfo(String playerInfo) {
		readRole(playerInfo);
	}

	/**
	 * Splits on single spaces and reads nine fields in fixed order; fewer tokens throw
	 * ArrayIndexOutOfBoundsException and extra ones are ignored. "11 Hero 1 7 Dawn Wolf 0 100 99"
	 * gives roleId 11, roleLevel 1, zoneId 7, vip 0, balance 100.
	 */
	private void readRole(String data) {
		String[] strs = data.split(" ");
		roleId = strs[0];
		roleName = strs[1];
		roleLevel = strs[2];
		zoneId = strs[3];
		zoneName = strs[4];
		partyName = strs[5];
		vip = strs[6];
		balance = strs[7];
		roleCTime = strs[8];
	}

	public void UpdateLevel(int level) {
		roleLevel = String.valueOf(level);
	}

	public void ShowCenter() {}

	public void SwitchUser() {}

	public void Exit() {
		finish();
	}

	public void Print(String msg) {
		Log.i("sstx", msg);
	}
}
