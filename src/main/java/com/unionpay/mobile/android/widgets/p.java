/*
 * Adds nothing to y; it shows, hides and reports visibility exactly as y does.
 */
package com.unionpay.mobile.android.widgets;

import android.content.Context;

/** A panel of the payment page. */
public class p extends y {

	public p(Context context) {
		super(context);
	}
}
