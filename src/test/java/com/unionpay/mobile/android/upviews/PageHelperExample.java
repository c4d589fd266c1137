/*
 * Replays PageHelperTest's click and web events on one fixture, printing the panel states, the URL
 * loaded in place and the callback list instead of asserting them.
 */
package com.unionpay.mobile.android.upviews;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.*;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays the payment page: a click on a button, then the renderer's web events. */
@RunWith(RobolectricTestRunner.class)
public class PageHelperExample {

	@Test
	public void page() {
		PageHelperTest p = new PageHelperTest();
		WebViewClient client = p.client();
		Button button = new Button(p.context);
		// performClick hands the button, not a panel, to b's click listener, unlike the test,
		// which passes panel1.
		button.setOnClickListener(p.page);
		button.performClick();
		System.out.println("clicked: open panel " + p.open.a() + ", panel1 " + p.panel1.a() + ", panel2 " + p.panel2.a());
		client.onPageStarted(p.web, "http://a/", null);
		shadowOf(p.web).getWebChromeClient().onProgressChanged(p.web, 50);
		shadowOf(p.web).getWebChromeClient().onProgressChanged(p.web, 100);
		client.shouldOverrideUrlLoading(p.web, "pay://ok");
		// The test expects both calls to return true, and this URL, which matches neither prefix,
		// to be the last one loaded.
		client.shouldOverrideUrlLoading(p.web, "http://a/next");
		System.out.println("loaded in place: " + shadowOf(p.web).getLastLoadedUrl());
		client.onPageFinished(p.web, "http://a/");
		client.onReceivedError(p.web, -2, "offline", "http://a/");
		System.out.println("the page callback received: " + p.received());
	}
}
