/*
 * a(boolean) switches between VISIBLE and GONE, so a hidden panel takes no layout space; a() is
 * true only while VISIBLE, and c() hides.
 */
package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.widget.FrameLayout;

/** A panel of the payment page. */
public class y extends FrameLayout {

	public y(Context context) {
		super(context);
	}

	public void a(boolean show) {
		setVisibility(show ? VISIBLE : GONE);
	}

	public boolean a() {
		return getVisibility() == VISIBLE;
	}

	public void c() {
		a(false);
	}
}
