/*
 * Builds a fresh fixture for each test: three panels and a WebView wired to b, with a callback
 * that records into received. The tests check a panel click, the routing of WebView events to that
 * callback, and the 30-second load timeout. client() must run first in each test, since it hides
 * panel1 and lets b install the WebViewClient the tests then drive.
 */
package com.unionpay.mobile.android.upviews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.*;

import com.unionpay.mobile.android.widgets.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PageHelperTest {

	final Context context = RuntimeEnvironment.getApplication();
	final y open = new y(context);
	final ai panel1 = new ai(context);
	final p panel2 = new p(context);
	final WebView web = new WebView(context);
	final List<String> received = new ArrayList<>();
	/**
	 * t, u and c are recorded as "loaded", "failed" and the URL; b() gives b the panel it treats
	 * as open.
	 */
	final b page = new b(new b.b_2() {
		public void t() { received.add("loaded"); }
		public void u() { received.add("failed"); }
		public y b() { return open; }
		public void c(String url) { received.add(url); }
	}, panel1, panel2);

	WebViewClient client() {
		// Views start VISIBLE, so hiding panel1 here lets the click test see it become visible
		// while open and panel2 become hidden.
		panel1.a(false);
		page.a(web, List.of("upwrp://", "pay://"));
		return shadowOf(web).getWebViewClient();
	}

	List<String> received() {
		// Idling the main looper runs anything posted to the main thread, so posted callbacks are
		// in the list before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return received;
	}

	@Test
	public void clickClosesTheOpenPanelAndShowsPanel1() {
		client();
		page.onClick(panel1);
		assertEquals(List.of(false, true, false), List.of(open.a(), panel1.a(), panel2.a()));
	}

	@Test
	public void webEventsReachThePageCallback() {
		WebViewClient client = client();
		client.onPageStarted(web, "http://a/", null);
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
		assertTrue(received().isEmpty());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertTrue(client.shouldOverrideUrlLoading(web, "pay://ok"));
		assertTrue(client.shouldOverrideUrlLoading(web, "http://a/next"));
		assertEquals("http://a/next", shadowOf(web).getLastLoadedUrl());
		client.onPageFinished(web, "http://a/");
		client.onReceivedError(web, -2, "offline", "http://a/");
		assertEquals(List.of("loaded", "pay://ok", "failed"), received());
	}

	@Test
	public void aPageThatDoesNotFinishIn30sFailsOnce() throws InterruptedException {
		WebViewClient client = client();
		client.onPageStarted(web, "http://a/", null);
		client.onPageStarted(web, "http://a/next", null);
		client.onPageFinished(web, "http://a/next");
		WebView other = new WebView(context);
		// A second b on another WebView shares the same callback and has no prefixes; only its
		// page never finishes.
		new b(page.pagecall, panel1, panel2).a(other, List.of());
		shadowOf(other).getWebViewClient().onPageStarted(other, "http://b/", null);
		// These are real sleeps: nothing may be recorded at 29 s, and exactly one failure by 31 s,
		// while the first WebView's finished page adds nothing.
		Thread.sleep(29000);
		assertTrue(received().isEmpty());
		Thread.sleep(2000);
		assertEquals(List.of("failed"), received());
	}
}
