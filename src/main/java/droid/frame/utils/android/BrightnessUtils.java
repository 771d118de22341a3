/*
 * Sets the current window's brightness from a 0–255 value and reads the system brightness setting.
 */
package droid.frame.utils.android;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

public class BrightnessUtils {
	private final int MAX_BRIGHTNESS = 255;
	/**
	 * 设置当前页亮度
	 * 
	 * @param activity
	 * @param brightness
	 *            亮度（最大255）
	 */
	public void setActivityBrightness(Activity activity, int brightness) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Maps the value to the window's 0–1 fraction. For example, 128 gives 128/255 ≈ 0.502, and
		// only this Activity's window changes.
		lp.screenBrightness = (float) brightness / (float) MAX_BRIGHTNESS;
		activity.getWindow().setAttributes(lp);
	}
	
	/**
	 * 获取系统当前亮度值
	 * 
	 * @return
	 */
	public int getSysScreenBrightness(Activity activity) {
		// This value, full brightness, is returned unchanged when the setting cannot be read.
		int screenBrightness = 255;
		try {
			screenBrightness = Settings.System.getInt(activity.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception localException) {
			Log.e("BookBrightnessPopWin", "获得当前系统的亮度值失败：", localException);
		}
		return screenBrightness;
	}
	
	/**
	 * 获取最大可用亮度
	 * @return
	 */
	public int getMaxBrightness(){
		return MAX_BRIGHTNESS;
	}
}
