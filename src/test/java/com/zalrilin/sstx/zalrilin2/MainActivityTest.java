/*
 * Starts MainActivity from its manifest launcher entry, with the SDK and Unity stubs in place, and
 * checks what gets logged: messages for Unity under tag "Unity", the activity's results under
 * "sstx" and lifecycle calls under "PoolSdk". Tests that change the channel set-up edit the
 * manifest meta-data through settings() before start(), because start() runs the SDK init, which
 * reads it.
 */
package com.zalrilin.sstx.zalrilin2;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.res.Configuration;
import android.os.*;

import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	final Context context = RuntimeEnvironment.getApplication();
	ActivityController<MainActivity> controller;

	/** Starts the game as Android does, from the manifest's launcher entry. */
	MainActivity start() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		return controller.get();
	}

	Bundle settings() {
		return shadowOf(context.getPackageManager())
				.getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
	}

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	static String toUnity() {
		List<String> sent = logs("Unity");
		// The latest message sent to Unity; throws IndexOutOfBoundsException when nothing was
		// sent.
		return sent.get(sent.size() - 1);
	}

	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs anything the click posted to the main thread before the test
		// reads the logs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startInitialisesTheChannelAndGetChannelIdAndInitTellUnity() {
		MainActivity game = start();
		assertEquals(game, UnityPlayer.currentActivity);
		assertTrue(logs("sstx").containsAll(List.of("初始化成功", "渠道标志=zalrilin-包号=1018")));
		game.GetChannelID();
		game.Init();
		// GetChannelID sends the channel id and package number to sdk_logo; Init then tells
		// SDKManager that the user centre and account switch are available.
		assertEquals(List.of("sdk_logo.ReceiveChannelID(zalrilin 1018)", "SDKManager.CheckShowCenter(true)",
				"SDKManager.CheckSwitchUser(true)"), logs("Unity"));
	}

	@Test
	public void loginSendsTheLoginStringAndSwitchUserAChangeOfUser() {
		MainActivity game = start();
		game.Login();
		// The token must be a 36-character UUID, serverSign hex, and openId "local" followed by
		// digits, as the stub's sign-in makes them; channel1 and market carry the channel id and
		// package number.
		assertTrue(toUnity().matches("SDKManager\\.ON_LOGIN\\(r=zalrilin&token=[-0-9a-f]{36}&userType=1&"
				+ "Timestamp=\\d+&serverSign=[0-9a-f]+&openId=local\\d+&channel1=zalrilin&market=1018\\)"));
		game.SwitchUser();
		assertTrue(toUnity().startsWith("SDKManager.ON_CHANGE_USER("));
	}

	@Test
	public void theUserCentreLogsOutAndTheAccountIsForgotten() {
		MainActivity game = start();
		game.Login();
		game.ShowCenter();
		press(BUTTON_POSITIVE);
		assertEquals("SDKManager.ON_LOGOUT()", toUnity());
		game.SwitchUser(); // another account after a logout is a plain login
		assertTrue(toUnity().startsWith("SDKManager.ON_LOGIN("));
	}

	@Test
	public void payHandsTheOrderOnAndPrintsTheResult() {
		start().Pay("6 7 Dawn 11 Hero 5 g60 Gems 60 10 o42");
		// The stub's pay always fails and prints the order map in insertion order, which shows how
		// the eleven tokens are read: 6 is amount, 7 serverID, Dawn serverName, 11 roleID, and o42
		// the custom value echoed first.
		assertTrue(logs("sstx").contains("支付失败  = o42; errorMsg = unpaid, no billing service: {amount=6, serverID=7, "
				+ "serverName=Dawn, roleID=11, roleName=Hero, roleLevel=5, productID=g60, productName=Gems, productDesc=60, "
				+ "exchange=10, custom=o42}"));
	}

	@Test
	public void roleDataIsSubmittedWithItsCallType() {
		MainActivity game = start();
		game.CreateRole("11 Hero 1 7 Dawn Wolf 0 100 99");
		game.UpdatePlayerInfo("11 Hero 5 7 Dawn Wolf 2 300 99 - 2");
		game.UpdateLevel(6);
		String role = "提交角色数据成功  = {roleID=11, roleLevel=%s, roleSex=0, roleName=Hero, serverID=7, serverName=Dawn, "
				+ "partyName=Wolf, roleType=%s, roleChangeTime=, vipLevel=%s, diamond=%s, moneyType=元宝, roleCTime=99, callType=%s}";
		List<String> printed = logs("sstx").stream()
				.map(msg -> msg.replaceAll("roleChangeTime=\\d+", "roleChangeTime=")).collect(Collectors.toList());
		// The last four lines are as follows. CreateRole submits callType 2 with an empty
		// roleType, VIP 0 and diamond 100, and a roleType=2 line follows. UpdatePlayerInfo submits
		// callType 1 at level 5 with VIP 2 and diamond 300. UpdateLevel submits callType 3 at
		// level 6 and keeps those values.
		assertEquals(List.of(String.format(role, 1, "", 0, 100, 2), "roleType=2", String.format(role, 5, 2, 2, 300, 1),
				String.format(role, 6, 2, 2, 300, 3)), printed.subList(printed.size() - 4, printed.size()));
	}

	@Test
	public void exitDialogFinishesOnExitAndKeepsOnCancel() {
		MainActivity game = start();
		game.Exit();
		// Cancel must leave the activity running; only Exit in a second dialog finishes it.
		press(BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		game.Exit();
		press(BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void lifecycleIsHandedToTheSdk() {
		MainActivity game = start();
		controller.windowFocusChanged(true).newIntent(new Intent()).configurationChange(new Configuration())
				.pause().saveInstanceState(new Bundle()).stop().restart().restoreInstanceState(new Bundle()).destroy();
		shadowOf(game).callOnActivityResult(1, 0, null);
		// Counting distinct messages ignores repeats, and 13 is the number of lifecycle methods
		// the SDK stub logs, so each must have been forwarded at least once.
		assertEquals(13, logs("PoolSdk").stream().distinct().count()); // each of the 13 callbacks
	}

	@Test
	public void withoutAChannelIdInitFailsAndSoDoesLogin() {
		// Without pool.channel_id the stub's init reports failure and its login is refused, so
		// nothing reaches Unity.
		settings().remove("pool.channel_id");
		start().Login();
		assertTrue(logs("sstx").containsAll(List.of("初始化失败", "登录失败  = the SDK is not initialised")));
		assertTrue(logs("Unity").isEmpty());
	}

	@Test
	public void aChannelWithoutItsOwnFeaturesFallsBackToTheGame() {
		for (String feature : List.of("channel_center", "switch_account", "exit_dialog")) {
			// With all three flags false, Init sends nothing to Unity and Exit finishes at once
			// without a dialog.
			settings().putBoolean("pool.has_" + feature, false);
		}
		MainActivity game = start();
		game.Init();
		game.Exit();
		assertTrue(logs("Unity").isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(game.isFinishing());
	}
}
