/*
 * An activity that shows one page in a web view. onCreate builds the view through createWebView,
 * applies zoom, viewport, initial scale and text encoding settings, then loads the URL passed in
 * the "url" intent extra. Back presses walk the page history before leaving.
 */
package jo.android.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import jo.android.base.BaseActivity;
import jo.android.view.JoWebView;

public class JoWebViewActivity
		extends BaseActivity
{
	protected WebView mWebView;
	protected WebSettings mWebSettings;

	@Override
	public void onCreate(
			Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mWebView = createWebView();
		mWebSettings = mWebView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		mWebSettings.setSupportZoom(true);
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setDisplayZoomControls(false);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setDefaultTextEncodingName("gbk");
		mWebView.setInitialScale(50);
		String url = this.getIntent().getStringExtra("url");
		this.loadUrl(url);
	}

	/**
	 * Subclasses may override this, but the returned view must already be set as content, since
	 * onCreate sets none itself.
	 */
	protected WebView createWebView()
	{
		WebView wv = new JoWebView(this);
		this.setContentView(wv);
		return wv;
	}

	@Override
	public boolean dispatchKeyEvent(
			KeyEvent event)
	{
		// Only the first back key-down is handled here and it is not passed to super;
		// RESULT_CANCELED is set and onBackPressed called only when the page has no history left.
		if (event
				.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event
						.getAction() == KeyEvent.ACTION_DOWN
				&& event
						.getRepeatCount() == 0)
		{
			if (mWebView
					.canGoBack())
				mWebView
						.goBack();
			else
			{
				this.setResult(Activity.RESULT_CANCELED);
				this.onBackPressed();
			}
			return false;
		}
		return super
				.dispatchKeyEvent(event);
	}

	public WebView getWebView()
	{
		return mWebView;
	}

	protected void loadUrl(
			String url)
	{
		mWebView
				.loadUrl(url);
	}
}
