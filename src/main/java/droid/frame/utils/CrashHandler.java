/*
 * Handles uncaught exceptions by logging them, then writes a report file and kills the process on
 * a new thread. The report is the device summary from getDeviceInfo followed by the stack trace
 * from getErrorInfo. saveErrorLog names the file from getAppVersion and the current time and puts
 * it in the crash directory.
 */
package droid.frame.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import droid.frame.Config;
import droid.frame.utils.sqlite.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

import jo.android.base.BaseApp;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Context mContext;
	private static final String LINE = System.getProperty("line.separator");

	public CrashHandler(Context context) {
		this.mContext = context;
	}

	@Override
	public void uncaughtException(Thread thread, final Throwable exception) {
		if(exception != null){
			Log.e("crash", exception.getMessage(), exception);
			exception.printStackTrace();
		}
		// The report is written and the process is killed on a separate thread, and Looper.prepare
		// gives that thread a looper.
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				final Throwable ex = exception;
				String msg = exception.getMessage();
				// 保存到本地文件
				String result = getDeviceInfo(mContext, msg) + getErrorInfo(ex);
				saveErrorLog(result);
				// 结束程序
				android.os.Process.killProcess(android.os.Process.myPid());
				Looper.loop();
			}
		}.start();
	}

	private static String getAppVersion(){
		Context context = BaseApp.getContext();
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packInfo = pm.getPackageInfo(context.getPackageName(), 0);
			return packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// This text is returned when the package cannot be found, so the report and the file name
		// still carry a version.
		return "未知";
	}
	
	public String getDeviceInfo(Context ctx, String errorLog) {

		StringBuilder sb = new StringBuilder();
		// The first line is the exception message passed in, and StringBuilder appends the text
		// "null" when that message is null.
		sb.append(errorLog).append(LINE);
		sb.append("app_").append(getAppVersion()).append(LINE);
		sb.append("CpuAbility: ").append(Build.CPU_ABI).append(LINE);
		sb.append("Brand: ").append(Build.BRAND).append(LINE);
		sb.append("Model: ").append(Build.MODEL).append(LINE);
		sb.append("FingerPrint: ").append(Build.FINGERPRINT).append(LINE);
		sb.append("Version.Release: ").append(Build.VERSION.RELEASE).append(LINE);
		sb.append("SDKInt: ").append(Build.VERSION.SDK_INT).append(LINE);
		String result = sb.toString();
		sb.delete(0, sb.length());
		return result;
	}

	public String getErrorInfo(Throwable ex) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ex.printStackTrace(new PrintStream(bos));
		return new String(bos.toByteArray());
	}
	
	public static void saveErrorLog(String result) {
		try {
			// 当前时间
			String time = DateUtils.format(new Date());
			// Spaces in the formatted time become underscores so the file name has none, giving
			// names of the form version_time.txt.
			time = time.replace(" ", "_");
			String fileName = getAppVersion() + "_" + time+".txt";

			File dir = new File(Config.getCrashDir());
			if (!dir.exists()) {
				dir.mkdirs();
			}

			// 创建文件
			File errFile = new File(dir, fileName);
			FileOutputStream fos = new FileOutputStream(errFile);
			fos.write(result.getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
