/*
 * Builds and posts app notifications through one shared instance. build fills the shared builder
 * and returns the instance so that notify or startForeground can post it, and notify reuses
 * whatever the last build produced. isValid fetches the NotificationManager on first use and gates
 * both build and cancel.
 */
package droid.frame.utils.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;

import jo.android.base.BaseApp;

public class Notify {
	private static Notify instance;
	private NotificationManager mNotificationManager;
	private NotificationCompat.Builder builder = null;
	public static Notify getInstance(){
		if(instance == null){
			instance = new Notify();
		}
		return instance;
	}

	private Notify(){	}

	public synchronized Notify build(Intent intent, String ticker, String title, String content) {
		// When no NotificationManager is available the builder is left as it was, so a later
		// notify posts the previous content or nothing.
		if(!this.isValid()){
			return this;
		}
 		Context context = BaseApp.getContext();

		// 未指定时打开应用的启动页
		if(intent == null){
			PackageManager pm = context.getPackageManager();
			intent  = pm.getLaunchIntentForPackage(context.getPackageName());
		}

		builder = new NotificationCompat.Builder(context);

		// The small icon is looked up by name, and getIdentifier gives 0 if no ic_launcher
		// drawable exists.
		int iconId = context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName());
		
		// Using the current time as the request code gives builds made at different moments
		// distinct PendingIntents, so an earlier notification keeps its own intent.
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				(int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
		bigTextStyle.setBigContentTitle(title);
		bigTextStyle.bigText(content);
		
		builder.setContentIntent(contentIntent).setSmallIcon(iconId).setLargeIcon(null)
		.setTicker(ticker)
		.setOnlyAlertOnce(false).setWhen(System.currentTimeMillis())
		.setContentTitle(title).setOngoing(false).setAutoCancel(true).setStyle(bigTextStyle)
		.setContentText(content);		
		return this;
	}

	public void notify(int id){
		// Nothing is posted until build has run at least once.
		if(builder == null)
			return;
		Notification notification = builder.build();
		mNotificationManager.notify(id, notification);
	}
	
	public void notify(int id, boolean isLong){
		if(isLong){
			// Marks the notification as ongoing so the user cannot swipe it away, and the flag
			// stays on the shared builder until the next build.
			builder.setOngoing(true);
		}
		this.notify(id);
	}

	public void startForeground(Service ctx){
		int appId = ctx.getResources().getIdentifier("app_name", "string", ctx.getPackageName());
		String appName = ctx.getResources().getString(appId);
		Intent notifyIntent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		Intent notificationIntent = new Intent();
		// Only the launch activity's class is copied, into a fresh MAIN/LAUNCHER intent with
		// NEW_TASK.
		notificationIntent.setClassName(ctx, notifyIntent.getComponent().getClassName());
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notificationIntent.setAction(Intent.ACTION_MAIN);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		build(notificationIntent, appName, appName, "请保持程序在后台运行");
		ctx.startForeground(GID_DNS_JUMP, builder.build());
	}

	public void cancel(int id) {
		// 取消通知
		if(this.isValid()){
			mNotificationManager.cancel(id);
		}
	}
	private static final int GID_DNS_JUMP = 0x0111;

	private boolean isValid(){
		Context context = BaseApp.getContext();
		if(mNotificationManager == null){
			mNotificationManager = (NotificationManager)context.
				      	getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return mNotificationManager != null;
	}
}
