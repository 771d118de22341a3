/*
 * Chooses a duration for a text, LENGTH_SHORT when none is given and only the first value
 * otherwise, then posts a Runnable to BaseApp's handler.
 */
package droid.frame.utils.android;

import android.content.Context;
import android.widget.Toast;

import jo.android.base.BaseApp;

public class Alert {
	public static void toast(String text,int... duration){
		if(duration == null || duration.length == 0){
			toastInternal(text, Toast.LENGTH_SHORT);
		}else{
			toastInternal(text, duration[0]);
		}
	}
	public static void toast(int resId){
		Context ctx = BaseApp.getContext();
		// Resolves the string resource and passes it on with no duration, so the short length
		// applies.
		toast(ctx.getResources().getString(resId));
	}
	private static void toastInternal(final String text, final int duration){
		BaseApp.getHandler().post(new Runnable() {
			@Override
			public void run() {
				
			}
		});
	}
}
