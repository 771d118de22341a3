/*
 * Shows a news item as a poster in a dialog. show() fills the title, author, time and type labels,
 * then loads an H5 article page in the embedded web view and passes the item's text to it through
 * a JavaScript call once loading ends. The generate-image click saves a snapshot of the content
 * layout to the device image gallery and reports the result in a toast.
 */
package com.wellatix.app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.model.NewsModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import jo.android.dialog.JoDialog;
import jo.android.findview.OnClick;
import jo.android.view.JoToast;
import jo.android.view.JoWebView;
import jo.android.view.JoWebViewClient;

public class HaiBaoDialog extends JoDialog {

    private JoWebView mWebView;

    private TextView mTitle;

    private TextView mAuthor;

    private TextView mTime;

    private TextView mType;

    private View mContentLayout;

    public HaiBaoDialog(Activity context) {
        super(context);
        setContentView(R.layout.haibao_dialog);
    }

    public void show(final NewsModel model) {
        super.show();

        // The view fields are read here but are not assigned anywhere in this class.
        mTitle.setText(model.title);
        mAuthor.setText("编辑 " + model.author);
        mTime.setText(model.time);

        Map map = new HashMap();


        // Video items send only an img tag for the first picture, with no "text" key at all when
        // pic is null or empty. Other items send the full content. The type label shows className
        // or docatt accordingly.
        if (model.isVideo()) {
            if (model.pic != null && model.pic.size() > 0)
                map.put("text", String.format("<img src='%s'/>", model.pic.get(0)));
            mType.setText(model.className);
        } else {
            map.put("text", model.content);
            mType.setText(model.docatt);
        }


        map.put("hasPack", 0);
        map.put("hasHeader", 0);

        // Gson turns the map into a JSON object literal, so the script reads
        // setContentText({"text":...,"hasPack":0,"hasHeader":0}) with key order depending on the
        // HashMap.
        String script = "setContentText(" + new Gson().toJson(map) + ")";

        // The script runs only in onPageFinished because the page's setContentText must exist
        // before it is called. Each show() installs a new client that replaces the previous one.
        mWebView.setWebViewClient(new JoWebViewClient(context) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.evaluateJavascript(script, null);
            }
        });

        mWebView.loadUrl(AppConst.h5BaseUrl + "index.html#/information/article-app");
    }

    @OnClick
    public void haibao_generate_image() {
        // getDrawingCache can return null, which is handled below the same way as a failed insert.
        mContentLayout.buildDrawingCache();
        Bitmap bitmap = mContentLayout.getDrawingCache();
        // insertImage returns a content URI string on success and null on failure.
        String url = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "订车宝", "description");
        if (url == null) {
            JoToast.showShort("保存失败");
            return;
        }
        JoToast.showShort("保存成功");
    }

    @OnClick
    public void haibao_close() {
        super.dismiss();
    }
}
