/*
 * Runs the Unity player screen and keeps one background track from the app's assets, held in
 * static fields so static callers and every instance share a single MediaPlayer. onResume restarts
 * the track when the static flag first is set, while onPause and onStop release the player and
 * null it, so the next startMusic builds a fresh one. A delayed task on the main-thread handler
 * removes an image view from the Unity player three seconds after resume, and pausing cancels it.
 */
package com.brabedex.android;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.google.android.gms.Docking;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;

public class UnityGameActivity extends UnityPlayerActivity {
	final static int HANDLER_MSG_CALLJAVA=1000;
	/**
	 * Public static flag read only in onResume; music restarts on resume only while it is true.
	 */
	public static boolean first;

	private static MediaPlayer player;
	private static AssetManager assetManager;

	ImageView imageView;
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

		}
	};
	private Runnable runnable;


	public UnityGameActivity(){
		runnable=new Runnable() {
			@Override
			public void run() {

				// If imageView is still null when the task fires, nothing is removed.
				if(imageView!=null) {
					mUnityPlayer.removeViewFromPlayer(imageView);
				}
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		//Docking 初始化。
		Docking.fromActivityOnCreate(this);
	}

	/**
	 * Builds a new player on every call and sets no completion listener, so the track plays
	 * through once.
	 */
	public void prepareMusic(){
		player = new MediaPlayer();
		assetManager = getAssets();
		int[] musicFileData = {52151, 214, 214, 153, 218, 199, 132};
		try {
			//assets下自己的音乐文件的名字
			AssetFileDescriptor assetFileDescriptor = assetManager.openFd(decrypt_string.decrypt(musicFileData));
			//MediaPlayer的音乐数据源
			player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
			assetFileDescriptor.close();
			player.prepare();
			//开始播放
			player.start();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * 播放,先准备MediaPlayer,然后start.
	 */
	public static void startMusic(Context context) {
		int[] musicFileData = {21696, 161, 161, 238, 173, 176, 243};
		try {
			// An existing player is only resumed. After a pause or stop it has been released and
			// set to null, so the else branch rebuilds it from the asset.
			if (player != null) {
				// 开始播放
				player.start();
			} else{
				player=new MediaPlayer();
				assetManager = context.getAssets();
				//assets下自己的音乐文件的名字
				AssetFileDescriptor assetFileDescriptor = assetManager.openFd(decrypt_string.decrypt(musicFileData));
				//MediaPlayer的音乐数据源
				player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
				assetFileDescriptor.close();
				player.prepare();
				// 开始播放
				player.start();
				// When the track ends, the listener restarts it and turns on looping, so from then
				// on the player repeats on its own.
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// 当播放完毕后，该函数被系统自动调用.
						player.start();
						player.setLooping(true);
					}
				});
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止播放
	 */

	public static void stopMusic(Context context) {
		if (player != null) {
			// Reset comes before release; nulling the field lets a later startMusic create a new
			// player instead of using a released one.
			player.reset();
			player.release();
			player = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels any pending image removal so it cannot run while the activity is paused.
		handler.removeCallbacks(runnable);
		try{
			if (player != null) {
				player.reset();
				player.release();
				player = null;
			}
		}catch (Exception ex){}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (imageView !=null)
		{
			// Schedules the removal three seconds after each resume, but only while an image view
			// is set.
			handler.postDelayed(runnable,3000);
		}
		if(first){
			startMusic(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Repeats the release from onPause in case the player was started again between pause and
		// stop; any exception here is ignored.
		try{
			if (player != null) {
				player.reset();
				player.release();
				player = null;
			}
		}catch (Exception ex){}
	}
}
