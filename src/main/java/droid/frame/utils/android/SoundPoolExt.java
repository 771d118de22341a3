/*
 * Plays raw sound resources through a SoundPool that subclasses fill via putRawResource, and
 * caches resource-to-sound IDs in soundMap. play runs the given resources one after another on a
 * new thread and waits for each sound's length before starting the next.
 */
package droid.frame.utils.android;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

import jo.android.base.BaseApp;

public abstract class SoundPoolExt  {
	private  final int maxStreams = 4;
	
	
	/**
	 * 音效容器MAP，key是音效资源ID，value是加载后的soundID
	 */
	protected HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
	protected SoundPool soundPool;

	protected SoundPoolExt(){
		// putRawResource runs here, inside the base constructor, before any subclass field
		// initializers have run.
		this.init();
	}

	private void init(){
		// Up to 4 streams can play at once on the music stream.
		soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 100);
		this.putRawResource();
		SystemClock.sleep(100);
	}

	protected abstract void putRawResource();

	/**
	 * 播放声音资源
	 * @param max_volume 是否使用设备最大音量
	 * @param soundResIds 需要播放的声音资源ID :R.raw.name
	 */
	public void play(final boolean max_volume, Integer... soundResIds) {
		if(soundResIds.length == 0)return;
		if(soundPool == null){
			this.init();
		}
		AudioManager audioMgr = (AudioManager) BaseApp.getContext()
				.getSystemService(Context.AUDIO_SERVICE);
		final float streamVolumeCurrent = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		final float streamVolumeMax = audioMgr
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The relative volume is current over max. For example, 7 of 15 gives about 0.47 for both
		// channels.
		final float volume = max_volume?1f:streamVolumeCurrent / streamVolumeMax;

		new Thread(new Runnable() {
			@Override
			public void run() {
				for(int id : soundResIds){
					Integer soundId = soundMap.get(id);
					if(soundId == null){
						// A sound missing from soundMap is loaded here and stored, so it loads
						// only once. load returns an ID while loading continues.
						soundId = soundPool.load(BaseApp.getContext(), id, 1);
						soundMap.put(id, soundId);
					}
					play(soundId, volume);
					
					// A MediaPlayer is created only to read the sound's length in milliseconds and
					// is released at once, and sleeping that long keeps the sounds from
					// overlapping.
					MediaPlayer mp = MediaPlayer.create(BaseApp.getContext(), id);
					long duration = mp.getDuration() ;
					mp.release();
					try {
						Thread.sleep(duration);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();	
	}

	private void play(int soundID, float volume){
		try{
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		}catch (Exception e) {
			e.printStackTrace();
			Log.w("SoundPoolUtils_", " soundPool.play 异常", e);
		}
	}
}
