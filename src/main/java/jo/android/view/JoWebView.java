/*
 * A WebView that configures itself on construction. Every constructor ends by calling settings,
 * which enables JavaScript, a wide viewport with overview zoom, DOM storage, media playback
 * without a gesture and mixed content compatibility. It also turns the cache off and installs a
 * JoWebViewClient. getContentHeight is overridden to report the vertical scroll range instead of
 * the base WebView value.
 */
package jo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class JoWebView extends WebView {

    private int ContentHeight = 0;

    public JoWebView(Context context) {
        super(context);
        settings(context);
    }

    public JoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settings(context);
    }

    public JoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settings(context);
    }

    public JoWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        settings(context);
    }

    /**
     * Public, so callers can run it again, but doing so replaces any WebViewClient set since
     * construction.
     */
    public void settings(Context context) {
        final WebSettings webSettings = this.getSettings();
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置JS在HTML中可用
        webSettings.setJavaScriptEnabled(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //不使用缓存，只从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启DOM缓存，关闭的话H5自身的一些操作是无效的
        webSettings.setDomStorageEnabled(true);
        //加载图片
        webSettings.setLoadsImagesAutomatically(true);

        //播放音频，多媒体需要用户手动？设置为false为启动自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new JoWebViewClient(context));
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        getSettings().setBlockNetworkImage(false);
    }

    @Override
    public int getContentHeight() {
        // Recomputed on every call; the field only holds the last answer and is not read elsewhere
        // in this class.
        this.ContentHeight = this.computeVerticalScrollRange();
        return this.ContentHeight;
    }


}
