/*
 * Schedules and cancels one-shot broadcast alarms, each identified by an action string.
 */
package droid.frame.utils.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmMgr {
	
	/**
	 * AlarmManager 开启定时器
	 * @param delayInMillis 需要延迟的时间（相对于当前时间）
	 */
	public void startAlarm(Context ctx, int delayInMillis, String startReceiverAction){
		AlarmManager alarm = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setAction(startReceiverAction);
		// Request code 0 and an Intent that sets only the action make this the same PendingIntent
		// that stopAlarm builds for the same action, so stopAlarm can cancel it.
		PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	
		long firstTime = System.currentTimeMillis();
		firstTime += delayInMillis;
		// Any alarm already set for this action is dropped first. For example, a delay of 5000
		// fires the broadcast 5 s after this call and wakes the device.
		alarm.cancel(sender);
		alarm.set(AlarmManager.RTC_WAKEUP, firstTime, sender);
	}
	/**
	 * 关闭定时器
	 */
	public void stopAlarm(Context ctx, String startAlarmAction){
		 AlarmManager alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		 Intent intent = new Intent();
		 intent.setAction(startAlarmAction);
		 PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		 alarm.cancel(sender);	
	}
}
