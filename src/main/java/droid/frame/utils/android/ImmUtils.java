/*
 * Shows, hides or toggles the soft keyboard with the same steps as Android's showSoftInput,
 * hideSoftInput and toggleSoftInput, and stores the fetched InputMethodManager in a static field
 * each time.
 */
package droid.frame.utils.android;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

@Deprecated
public class ImmUtils {
	private static InputMethodManager imm;
	/** 显示软键盘
	 * @param context
	 */
	public static void show(Context context, View v){
		imm = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
	}
	
	/**隐藏软键盘
	 * @param context
	 */
	public static void hide(Context context){
		// Needs an Activity context, and does nothing while the decor view or its window token is
		// absent.
		View view = ((Activity)context).getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
	}
	/** 强制弹软键盘
	 * @param context
	 */
	public static void toggle(Context context){
		imm = (InputMethodManager) context
	            .getSystemService(Context.INPUT_METHOD_SERVICE);
	    // SHOW_FORCED is passed as the show flag and 0 as the hide flag.
	    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
	}
}
