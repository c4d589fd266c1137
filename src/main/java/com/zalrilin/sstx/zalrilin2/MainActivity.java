/*
 * Connects the Unity game to PoolSdkHelper: requests from the game for login, payment, role
 * reports, account center, account switching and exit become SDK calls, and SDK results go back to
 * Unity through U3DInterface. onCreate initialises the SDK, registers the logout callback and
 * replaces the channel1 and market defaults, which later feed the login string and GetChannelID.
 * openId is shared by the login and logout callbacks and decides whether a login counts as new or
 * as an account switch. The lifecycle callbacks overridden after onCreate each call super and then
 * the matching PoolSdkHelper method.
 */
package com.zalrilin.sstx.zalrilin2;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.gzyouai.fengniao.sdk.framework.PoolExitDialogListener;
import com.gzyouai.fengniao.sdk.framework.PoolLoginInfo;
import com.gzyouai.fengniao.sdk.framework.PoolLoginListener;
import com.gzyouai.fengniao.sdk.framework.PoolLogoutListener;
import com.gzyouai.fengniao.sdk.framework.PoolPayInfo;
import com.gzyouai.fengniao.sdk.framework.PoolPayListener;
import com.gzyouai.fengniao.sdk.framework.PoolRoleInfo;
import com.gzyouai.fengniao.sdk.framework.PoolRoleListener;
import com.gzyouai.fengniao.sdk.framework.PoolSDKCallBackListener;
import com.gzyouai.fengniao.sdk.framework.PoolSdkHelper;
import com.gzyouai.fengniao.sdk.framework.PoolSdkLog;
import com.unity3d.player.UnityPlayer;
import com.zhwq.sstx.CommonActivityWithJPush;
import com.zhwq.sstx.MessageType;
import com.zhwq.sstx.U3DInterface;

public class MainActivity extends CommonActivityWithJPush {


	private String rolesex = "0";
	private String TAG = "lylx";
	private String channel1 = "zalrilin";
	private String market = "0";
	/**
	 * Open ID of the last successful login; empty before any login and after logout.
	 */
	private String openId = "";
	/**
	 * Set from the 11th field of UpdatePlayerInfo's string and sent with each role report; empty
	 * until then.
	 */
	private String roleType = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "启动热云");
		// 游戏在启动时候调用初始化
		PoolSdkHelper.init(this, new PoolSDKCallBackListener() {
			@Override
			public void poolSdkCallBack(int result, String str) {
				// Only 11 (success) and -11 (failure) are logged; any other result code is
				// ignored.
				switch (result) {
				case 11:
					// 初始化成功
					Print("初始化成功");
					break;
				case -11:
					// 初始化失败
					Print( "初始化失败");
					break;
				default:
					break;
				}
			}
		});

		// 游戏中账号退出登录回调
		PoolSdkHelper.setLogoutCallback(new PoolLogoutListener() {
			@Override
			public void onLogoutSuccess() {
				PoolSdkLog.logInfo("游戏登出成功");
				Print("游戏登出成功");
				U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
				// Clearing it makes the next login report ON_LOGIN rather than an account switch.
				openId = "";
			}
		});
		// Read after init, these replace the "zalrilin" and "0" defaults used by GetChannelID and the
		// login string.
		market = PoolSdkHelper.getGameChannelId();
		channel1 = PoolSdkHelper.getChannelParameter1();
		Print("渠道标志=" + channel1 + "-包号=" + market);
	}
	public void GetChannelID() {
		Print("游爱.GetChannelID: zalrilin," + market);
		// The payload is "zalrilin" and the package number joined by one space.
		U3DInterface.Call("sdk_logo", "ReceiveChannelID", "zalrilin " + market);
	}
	@Override
	public void Init() {
		super.Init();

		// Unity is told only about features the SDK has; for a missing feature nothing is sent.
		if (PoolSdkHelper.hasChannelCenter()) {
			U3DInterface.Call("CheckShowCenter", "true");
		}
		if (PoolSdkHelper.hasSwitchAccount()) {
			U3DInterface.Call("CheckSwitchUser", "true");
		}
	}
	@Override
	public void Login() {
		super.Login();
		Print("开始登陆！");
		// The SDK login is started on the UI thread of Unity's current activity.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				//开始登录
				PoolSdkHelper.login("进入登陆", new PoolLoginListener() {
					@Override
					public void onLoginSuccess(PoolLoginInfo loginInfo) {
						String userType = loginInfo.getUserType();
						String Timestamp = loginInfo.getTimestamp();
						String serverSign = loginInfo.getServerSign();
						String token = loginInfo.getToken();
						MessageType messageType = MessageType.ON_LOGIN;
						String userinfo;

						// Builds a query-style string, e.g. token t1, userType 2, Timestamp 1700,
						// serverSign s and openId u9 give
						// "r=zalrilin&token=t1&userType=2&Timestamp=1700&serverSign=s&openId=u9&channel1=…&market=…",
						// with channel1 and market as read in onCreate.
						userinfo = "r=zalrilin&" + //联运登陆
								"token=" + token + "&" +
								"userType=" + userType + "&" +
								"Timestamp=" + Timestamp + "&" + //验证所需
								"serverSign=" + serverSign + "&" + //验证所需
								"openId=" + loginInfo.getOpenID() + "&" +
								"channel1=" + channel1 + "&" +
								"market=" + market;
						// An empty stored openId, or one equal to the new one ignoring case, means
						// a normal login: stored "u1" and new "U1" give ON_LOGIN, stored "u1" and
						// new "u2" give ON_CHANGE_USER. openId is replaced only after the message
						// is sent.
						if (openId.equalsIgnoreCase(loginInfo.getOpenID())
								|| openId == null
								|| openId.length() <= 0) {
							messageType = MessageType.ON_LOGIN;
						} else{
							messageType = MessageType.ON_CHANGE_USER;
						}
						Print("登录类型：" + (messageType == MessageType.ON_LOGIN? "正常登录" : "切换账户"));
						U3DInterface.SendMessage(messageType, userinfo);
						openId = loginInfo.getOpenID();
					}
					@Override
					public void onLoginFailed(String errorMsg) {
						Print("登录失败  = " + errorMsg);
					}
				});
			}
		});
		
	}
	@Override
	public void Pay(String payInfo) {
		// payInfo needs at least 11 fields split on single spaces, in the order set below, so no
		// field may contain a space. Fewer fields throw ArrayIndexOutOfBoundsException before the
		// SDK is called. Example: "6 s1 S1 r9 Hero 30 p1 Gems Pack 10 c7" gives amount 6, server
		// ID s1, product description Pack, exchange 10 and custom c7.
		String[] strs = payInfo.split(" ");
		Print("游爱支付=" + payInfo);
		PoolPayInfo payInfo2 = new PoolPayInfo();
		payInfo2.setAmount(strs[0]);// 支付金额
		payInfo2.setServerID(strs[1]);
		payInfo2.setServerName(strs[2]);
		payInfo2.setRoleID(strs[3]);
		payInfo2.setRoleName(strs[4]);
		payInfo2.setRoleLevel(strs[5]);
		payInfo2.setProductID(strs[6]);
		payInfo2.setProductName(strs[7]);
		payInfo2.setProductDesc(strs[8]);
		payInfo2.setExchange(strs[9]);
		payInfo2.setCustom(strs[10]);
		// 开始调起支付
		PoolSdkHelper.pay(payInfo2, new PoolPayListener() {
			@Override
			public void onPaySuccess(String paramCustom) {
				Print("支付成功  = " + paramCustom);
			}
			@Override
			public void onPayFailed(String paramCustom, String errorMsg) {
				Print("支付失败  = " + paramCustom + "; errorMsg = " + errorMsg);
			}
		});
	}

	/**
	 * 提交角色信息
	 */
	private void submitRoleData(int type) {

		PoolRoleInfo roleInfo = new PoolRoleInfo();
		roleInfo.setRoleID(this.roleId);//角色ID
		roleInfo.setRoleLevel(this.roleLevel); //角色等级
		roleInfo.setRoleSex(rolesex); //角色性别
		roleInfo.setRoleName(this.roleName);//角色名称
		roleInfo.setServerID(this.zoneId);	//服务器id
		roleInfo.setServerName(this.zoneName);//服务器名称
		roleInfo.setPartyName(this.partyName);
		roleInfo.setRoleType(this.roleType);
		// Change time is sent in seconds, so 1,700,000,123,456 ms becomes 1,700,000,123. The
		// creation time below must be a numeric string; otherwise Long.parseLong throws
		// NumberFormatException and nothing is submitted.
		roleInfo.setRoleChangeTime(System.currentTimeMillis() / 1000L);
		//玩家vip等级
		roleInfo.setVipLevel(this.vip);
		//玩家拥有的钻石或者金币或者其他货币
		roleInfo.setDiamond(this.balance);
		//货币类型
		roleInfo.setMoneyType("元宝");
		//角色创建时间
		roleInfo.setRoleCTime(Long.parseLong(this.roleCTime));

		//上传数据类型，1为登陆天创建角色，2为创建角色，3为角色升级
		switch (type) {
		// Types 1 to 3 become the matching call type string; any other value leaves the call type
		// unset.
		case 1:
			roleInfo.setCallType("1");
			break;
		case 2:
			roleInfo.setCallType("2");
			break;
		case 3:
			roleInfo.setCallType("3");
			break;
		default:
			break;
		}

		// 提交角色数据
		PoolSdkHelper.submitRoleData(roleInfo, new PoolRoleListener() {
			@Override
			public void onRoleDataSuccess(String paramCustom) {
				Print("提交角色数据成功  = " + paramCustom);
			}
		});
	}
	@Override
	public void CreateRole(String roleData){
		super.CreateRole(roleData);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				submitRoleData(2);//2为创建角色
			}
		});
	}
	@Override
	public void UpdatePlayerInfo(String playerInfo){
		super.UpdatePlayerInfo(playerInfo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// playerInfo needs at least 11 space-separated fields. The one at index 10 becomes
				// roleType before the report is built, and fewer fields throw inside this runnable
				// on the UI thread.
				String[] strs = playerInfo.split(" ");
				roleType = strs[10];
				Print("roleType="+roleType);
				submitRoleData(1);//1为登陆创建角色
			}
		});
	}
	@Override
	public void UpdateLevel(int roleLevel2){
		super.UpdateLevel(roleLevel2);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				submitRoleData(3);//3为升级
			}
		});
	}

	@Override
	public void ShowCenter() {
		super.ShowCenter();
		Print("游爱.ShowCenter");
		PoolSdkHelper.openChannelCenter();
	}
	@Override
	public void SwitchUser() {
		super.SwitchUser();
		Print("游爱.SwitchUser");
		PoolSdkHelper.switchAccount(this);
	}
	@Override
	public void Exit(){
		// With a channel exit dialog, only result type 1 finishes this activity; any other result
		// leaves it running, and super.Exit() is not called on this path.
		if(PoolSdkHelper.hasExitDialog()){
			PoolSdkHelper.showExitDialog(new PoolExitDialogListener() {
				@Override
				public void onDialogResult(int type, String extraMsg) {
					switch (type) {
					case 1:
						// 退出游戏   
						Print("渠道自己的退出");
						MainActivity.this.finish();
						break;
					default:
						break;
					}
				}
			});
		}else{
			super.Exit();
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		PoolSdkHelper.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		PoolSdkHelper.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PoolSdkHelper.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		PoolSdkHelper.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		PoolSdkHelper.onPause();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		PoolSdkHelper.onRestart();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PoolSdkHelper.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		PoolSdkHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		PoolSdkHelper.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		PoolSdkHelper.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		PoolSdkHelper.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		PoolSdkHelper.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		super.onWindowAttributesChanged(params);
		PoolSdkHelper.onWindowAttributesChanged(params);
	}
}
