/*
 * Adds nothing to y; it shows, hides and reports visibility exactly as y does.
 */
package com.unionpay.mobile.android.widgets;

import android.content.Context;

/** A panel of the payment page. */
public class ai extends y {

	public ai(Context context) {
		super(context);
	}
}
