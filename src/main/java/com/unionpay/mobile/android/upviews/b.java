/*
 * Reports the outcome of a WebView's page loads to an a callback on the main thread, and as a
 * click listener toggles two panels. Once a(...) installs the clients, each page start arms a
 * 30-second timeout. Progress 100 sends message 1 to t(), and an error or the timeout sends
 * message 2 to u(). A URL matching a registered prefix goes to c() as message 4 instead of
 * loading.
 */
package com.unionpay.mobile.android.upviews;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.unionpay.mobile.android.widgets.ai;
import com.unionpay.mobile.android.widgets.p;
import com.unionpay.mobile.android.widgets.y;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

final class b implements View.OnClickListener {

	final a pagecall;

	final y panel1;
	final y panel2;

	b(a pagecall, y panel1, y panel2) {
		this.pagecall = pagecall;
		this.panel1 = panel1;
		this.panel2 = panel2;
	}

	private Timer timer;
	private List<String> prefixes;

	/**
	 * Bound to the main looper so events from the Timer thread and the WebView clients reach
	 * pagecall on the UI thread; message 4 is dropped unless pagecall is also a b_2.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				pagecall.t();
			} else if (msg.what == 2) {
				pagecall.u();
			} else if (msg.what == 4 && pagecall instanceof b_2) {
				((b_2) pagecall).c((String) msg.obj);
			}
		}
	};

	final void a(WebView webview, List<String> prefixes) {
		this.prefixes = prefixes;
		webview.setWebViewClient(new PageClient());
		webview.setWebChromeClient(new ProgressClient());
	}

	private void fail() {
		handler.sendEmptyMessage(2);
	}

	public interface a {
		public void t();

		public void u();

		public y b();
	}

	public interface b_2 extends a {
		public void c(String url);
	}

	private final class ProgressClient extends WebChromeClient {

		@Override
		public final void onProgressChanged(WebView webview, int progress) {
			if (progress == 100) {
				handler.sendEmptyMessage(1);
			}
		}
	}

	@Override
	public final void onClick(View view) {
		if (pagecall.b() != null && pagecall.b().a()) {
			pagecall.b().c();
		}
		((ai) this.panel1).a(true);
		((p) this.panel2).a(false);

	}

	private final class PageClient extends WebViewClient {

		@Override
		public final void onPageFinished(WebView webview, String url) {
			super.onPageFinished(webview, url);
			timer.cancel();
			timer.purge();
		}

		@Override
		public final void onPageStarted(WebView webview, String url,
				Bitmap bitmap) {
			
			super.onPageStarted(webview, url, bitmap);
			if (timer != null) {
				timer.cancel();
			}
			// Cancelling the previous timer first leaves only the latest page's timeout armed;
			// onPageFinished cancels it before the 30000 ms run out.
			timer = new Timer();
			TimerTask timeoutTask = new TimerTask() {
				@Override
				public void run() {
					fail();
				}
			};
			timer.schedule(timeoutTask, 30000L);
		}

		@Override
		public final void onReceivedError(WebView webview, int errorCode,
				String description, String failingUrl) {
			fail();
		}

		@Override
		public final boolean shouldOverrideUrlLoading(WebView webview, String url) {

			// a URL starting with one of the registered prefixes goes to the handler, any other loads in place
			String prefix = null;

			// Prefixes are tried in list order and the first match wins. A null or empty list, or
			// a null or empty URL, skips matching and the URL is loaded in place.
			if (prefixes != null
					&& prefixes.size() != 0
					&& url != null && url.length() > 0) {

				for (int i = 0; prefixes != null && i < prefixes.size(); i++) {
					if (url.startsWith(prefixes.get(i))) {
						prefix = prefixes.get(i);
						break;
					}
				}
			}

			if (prefix != null) {
				Message m = handler.obtainMessage(4);
				m.obj = url;
				handler.sendMessage(m);
			} else {
				webview.loadUrl(url);

			}

			// Returning true stops the WebView's own navigation, so the loadUrl call above is how
			// a non-matching URL gets loaded.
			return true;
		}
	}

}
