/*
 * Static helpers for the clipboard and the soft keyboard. The clipboard helper gets its Context
 * from BaseApp, and the keyboard helpers use the Context passed in. Each keyboard method fetches
 * InputMethodManager again and stores it in the shared static field before using it.
 */
package droid.frame.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import jo.android.base.BaseApp;

public class Android {
	private static InputMethodManager imm;
	
	private static Context getContext() {
		return BaseApp.getContext();
	}
	
	public static void copyToClipboard(String text) {
		// The clip is plain text with a null label, and it replaces whatever primary clip was set
		// before.
		Context context = getContext();
		((ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
	}
	
	
	/** 显示软键盘
	 * @param context
	 */
	public static void showSoftInput(Context context, View v){
		imm = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
	}
	
	/**隐藏软键盘
	 * @param context
	 */
	public static void hideSoftInput(Context context){
		// The context must be an Activity. peekDecorView returns null before the window's decor
		// exists, and then, or while there is no window token yet, nothing is hidden.
		View view = ((Activity)context).getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
	}
	/** 强制弹软键盘
	 * @param context
	 */
	public static void toggleSoftInput(Context context){
		imm = (InputMethodManager) context
	            .getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
	}
}
