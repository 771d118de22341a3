/*
 * Share sheet for one news item. The constructor shows the dialog at once at the bottom with a
 * light background, and show(NewsModel) stores the item and shows it again. Every button reads
 * newsModel, so the item must be set before any button is pressed. The two WXShare buttons show a
 * loading dialog, fetch and shrink sharePic on a background thread, then send a web-page request
 * on the main thread. The other buttons pass the title, description or URL to QQShare, WBShare,
 * the clipboard or HaiBaoDialog.
 */
package com.wellatix.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Gravity;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.share.HaiBaoDialog;
import com.wellatix.app.share.QQShare;
import com.wellatix.app.share.Util;
import com.wellatix.app.share.WBShare;
import com.wellatix.app.share.WXShare;
import com.wellatix.model.NewsModel;

import java.io.ByteArrayOutputStream;

import jo.android.dialog.JoDialog;
import jo.android.findview.OnClick;
import jo.android.view.JoToast;

public class ShareDialog extends JoDialog {

    private NewsModel newsModel;

    public ShareDialog(Activity context) {
        super(context);
        setContentView(R.layout.share_dialog);
        setBackgroundLight().setLayoutGravity(Gravity.BOTTOM).show();
    }

    public void show(NewsModel newsModel) {
        this.newsModel = newsModel;
        super.show();
    }

    @OnClick(id = R.id.share_to_wx)
    public void onClickWx() {
        final WXShare share = new WXShare(context);

        // The cast requires the dialog's context to be a BaseWellatixActivity, because its loading
        // dialog is used around the download.
        final BaseWellatixActivity activity = (BaseWellatixActivity) context;
        activity.showLoadingDialog();

        // Download the share picture and compress it into a thumbnail
        new AsyncTask<String, Void, byte[]>() {
            // Downloads sharePic and re-encodes it as JPEG at quality 10 to keep the thumbnail
            // small. If the download fails or the bytes cannot be decoded, no thumbnail is
            // returned.
            protected byte[] doInBackground(String... params) {
                byte[] array = Util.getHtmlByteArray(params[0]);
                if (array == null) return null;
                Bitmap m = BitmapFactory.decodeByteArray(array, 0, array.length);
                if (m == null) return null;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                m.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                return baos.toByteArray();
            }

            // Runs on the main thread. The loading dialog is closed first, and a null array is
            // passed on as-is, so the share request goes out without a thumbnail.
            protected void onPostExecute(byte[] array) {
                activity.dismissLoadingDialog();

                // The last argument is 0 here and 1 in onClickWxQuan; that value is the only
                // difference between the two handlers.
                share.sendWebPageReq(newsModel.title, newsModel.shareDesc, array, newsModel.shareUrl, 0);
            }
        }.execute(newsModel.sharePic);
    }

    @OnClick(id = R.id.share_to_wx_quan)
    public void onClickWxQuan() {
        final WXShare share = new WXShare(context);

        final BaseWellatixActivity activity = (BaseWellatixActivity) context;
        activity.showLoadingDialog();

        // Same download and quality-10 JPEG pipeline as in onClickWx; a failed download or decode
        // returns null.
        new AsyncTask<String, Void, byte[]>() {
            protected byte[] doInBackground(String... params) {
                byte[] array = Util.getHtmlByteArray(params[0]);
                if (array == null) return null;
                Bitmap m = BitmapFactory.decodeByteArray(array, 0, array.length);
                if (m == null) return null;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                m.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                return baos.toByteArray();
            }

            protected void onPostExecute(byte[] array) {
                activity.dismissLoadingDialog();

                share.sendWebPageReq(newsModel.title, newsModel.shareDesc, array, newsModel.shareUrl, 1);
            }
        }.execute(newsModel.sharePic);
    }

    @OnClick(id = R.id.share_to_qq)
    public void onClickQQ() {
        // The final boolean is false here and true in onClickQZone; both calls send the same
        // title, description and URL.
        new QQShare(context).share(newsModel.title, newsModel.shareDesc, newsModel.shareUrl, false);
    }

    @OnClick(id = R.id.share_to_qzone)
    public void onClickQZone() {
        new QQShare(context).share(newsModel.title, newsModel.shareDesc, newsModel.shareUrl, true);
    }

    @OnClick(id = R.id.share_to_sina)
    public void onClickSina() {
        // WBShare receives only the share URL, not the title or description.
        new WBShare(context).shareText(context, newsModel.shareUrl);
    }

    @OnClick(id = R.id.share_copy_link)
    public void onClickCopyLink() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds only the share URL, under the fixed label "Label", and replaces whatever
        // was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", newsModel.shareUrl));
        JoToast.showShort("复制成功");
    }

    @OnClick(id = R.id.share_haibao)
    public void onClickHaibao() {
        // A separate HaiBaoDialog is opened with the same item, and this share dialog stays open.
        new HaiBaoDialog(context).show(newsModel);
    }

    @OnClick(id = R.id.share_close)
    public void onClose() {
        dismiss();
    }
}
