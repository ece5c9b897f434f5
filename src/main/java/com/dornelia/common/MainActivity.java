/*
 * Unity activity that forwards lifecycle, intent, permission, activity-result, touch and back-key
 * events to the YDSDK and YDUniAdSDK singletons, and plays background music from an asset through
 * a static MediaPlayer. onCreate reads a music preference into the static flag, registers the SDK
 * listener, then starts a thread that polls a stored integer every 500 ms for up to 12 seconds.
 * Whatever the poll finds, it then initialises YDSDK and the ad context on the UI thread, and
 * records an extra event only when the poll fails. Music starts in onResume when the flag is set
 * and is released in onPause and onStop.
 */
package com.dornelia.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.common.decrypt_string;
import com.google.android.gms.AdManager;
import com.google.android.gms.Docking;
import com.tendcloud.tenddata.y1;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.uniadsdk.report.td.TDEventContans;
import com.uniadsdk.utils.Consts;
import com.unity3d.player.UnityPlayerActivity;
import com.ydtx.rhsdk.IYDActivitySDKListener;
import com.ydtx.rhsdk.YDSDK;
import com.ydtx.rhsdk.plugin.YDUser;
import com.ydtx.rhsdk.utils.SimplePreference;
import com.ydtx.rhsdk.verify.URealNameInfo;
import com.ydtx.rhsdk.verify.UToken;

import java.io.IOException;

public class MainActivity  extends UnityPlayerActivity {

    /**
     * Static, so the player and asset manager are shared by every instance and by the static music
     * methods.
     */
    private static AssetManager assetManager;
    private static MediaPlayer player;
    /**
     * Set to true only by checkBgMusic; nothing shown resets it to false.
     */
    static boolean first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, which is why this
        // comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        Docking.fromActivityOnCreate(this);

        // Runs before onResume, so the flag is already set when onResume decides whether to start
        // music.
        checkBgMusic(this);

        // 设置 SDK 监听
        setYDRHSDKListener();
        // The listener is registered first, so it is in place before the SDK's onCreate runs.
        YDSDK.getInstance().onCreate();
        // 初始化广告SDK
        YDUniAdSDK.getInstance().onCreate();

        String TAG = decrypt_string.decrypt(new int[]{ 21751 , 162 , 185 , 190 , 182 , 179 , 164 , 179 , 188 });
        // A non-null bundle means the activity is being recreated: the flag under Consts.KEY_IS_OK
        // is set to -1 and the ad SDK is initialised again.
        if (savedInstanceState != null) {
            Log.e(TAG, decrypt_string.decrypt(new int[]{ 24677 , 16182 , 12840 , 1610 , 40831 , 7326 , 7866 , 13419 , 13205 , 14011 , 1363 , 13419 , 61864 , 13386 , 61374 , 12544 , 39 , 36 , 6 , 17 , 12 , 19 , 12 , 17 , 28 }));
            SimplePreference.putInt(Consts.KEY_IS_OK, -1, YDSDK.getInstance().getApplication());
            //重新初始化
            YDUniAdSDK.getInstance().reInit(this);
        } else {
            Log.e(TAG, decrypt_string.decrypt(new int[]{ 3834 , 20905 , 23735 , 26837 , 61920 , 26009 , 20674 , 25531 , 29937 , 33057 , 24479 , 184 , 187 , 153 , 142 , 147 , 140 , 147 , 142 , 131 }));
        }

        //最多等待12s
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isOk = false;
                //轮询配置标记
                int timecount = 0;
                // At most 24 passes of 500 ms, which is 12000 ms, before giving up.
                while (timecount < 12000) {
                    Application application = YDSDK.getInstance().getApplication();
                    // The default is 1, so a missing key counts as success on the first pass.
                    int isOkVal = SimplePreference.getInt(decrypt_string.decrypt(new int[]{ 2030 , 155 , 128 , 135 , 143 , 138 , 177 , 135 , 157 , 177 , 129 , 133 }), 1, application);
                    if (isOkVal == 1) {
                        //success
                        isOk = true;
                        break;
                    }
                    try {
                        // 每次循环延时500ms
                        Thread.sleep(500);
                        timecount += 500;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt ends polling with isOk still false, which takes the same
                        // path as a timeout.
                        break;
                    }
                }
                // isOk is reassigned inside the loop, so a final copy is needed for the inner
                // Runnable to capture.
                final boolean finalIsOk = isOk;
                // SDK init and the floating view are run on the UI thread; both branches make the
                // same three calls.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalIsOk) {
                            YDSDK.getInstance().init(MainActivity.this);
                            YDUniAdSDK.getInstance().setContext(MainActivity.this);
                            //设置浮标
                            YDUniAdSDK.getInstance().showFloatingView(MainActivity.this);
                        } else {
                            // The timeout path also passes TD_EVENT_REQUEST_AD_CONFIG and two
                            // fixed strings to y1.a after the shared setup.
                            YDSDK.getInstance().init(MainActivity.this);
                            YDUniAdSDK.getInstance().setContext(MainActivity.this);
                            //设置浮标
                            YDUniAdSDK.getInstance().showFloatingView(MainActivity.this);
                            //上报广告配置事件
                            y1.a(TDEventContans.TD_EVENT_REQUEST_AD_CONFIG, decrypt_string.decrypt(new int[]{ 55348 , 71 , 80 , 95 , 36586 , 21559 , 21937 , 48578 }), decrypt_string.decrypt(new int[]{ 24844 }));
                        }
                    }
                });
            }
        }).start();

    }

    /**
	 * 设置 SDK 监听
	 * Set SDK listener
	 */
    private void setYDRHSDKListener() {

        // Only onResult has a body; every other callback is left empty.
        IYDActivitySDKListener sdkListener = new IYDActivitySDKListener() {
            @Override
            public void onLoginResult(String result) {

            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onResult(int stateCode, String resultInfo) {
                String platformName = decrypt_string.decrypt(new int[]{ 39625 , 165 , 166 , 174 , 160 , 167 , 150 , 187 , 172 , 186 , 188 , 165 , 189 });
                // Code 5 reports status 0 with the SDK's resultInfo, and code 4 reports status 1
                // with fixed text; all other codes are ignored. Exceptions are caught so a failed
                // report does not escape the callback.
                switch (stateCode) {
                    case 5:
                        try {
                            AdManager.getInstance().doLoginReport(platformName, 0, resultInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            AdManager.getInstance().doLoginReport(platformName, 1, decrypt_string.decrypt(new int[]{ 9806 , 20533 , 31003 , 17502 , 29905 }));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onSureQuitResult() {

            }

            @Override
            public void onSwitchAccount(String uin) {

            }

            @Override
            public void onSwitchAccount() {

            }

            @Override
            public void onAuthResult(UToken uToken) {

            }

            @Override
            public void onRealNameResult(URealNameInfo uRealNameInfo) {

            }

            @Override
            public void onCancelQuitResult() {

            }
        };
        YDSDK.getInstance().setSDKListener(sdkListener);
    }

    /**
     * If onPause released the player, startMusic builds a new one from the asset; otherwise it
     * resumes the existing one.
     */
    protected void onResume() {
        super.onResume();
        YDSDK.getInstance().onResume();
        YDUniAdSDK.getInstance().onResume();
        if (first) {
            startMusic(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        YDSDK.getInstance().onPause();
        YDUniAdSDK.getInstance().onPause();
        // Releases the player on every pause and clears the field so startMusic rebuilds it later;
        // exceptions from reset or release are swallowed.
        try {
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        YDSDK.getInstance().onStop();
        YDUniAdSDK.getInstance().onStop();
        try {
            // The same release as onPause; after a pause the field is already null, so this is
            // skipped.
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        YDSDK.getInstance().onStart();
        YDUniAdSDK.getInstance().onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YDSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YDSDK.getInstance().onDestroy();
        // onDestory is the method name as YDUniAdSDK exposes it.
        YDUniAdSDK.getInstance().onDestory();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YDSDK.getInstance().onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YDSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YDSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Activity calls onUserInteraction for key events and touch downs; moves are reported
        // separately in dispatchTouchEvent.
        YDUniAdSDK.getInstance().onScreenTouchEvent();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 上报触摸事件
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Move events do not trigger onUserInteraction, so they are reported here; every event
            // also goes to onScreenTouchEventXY.
            YDUniAdSDK.getInstance().onScreenTouchEvent();
        }
        YDUniAdSDK.getInstance().onScreenTouchEventXY(ev);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called and onKeyUp returns true without calling super, so
        // Activity's own back handling is not reached; back only posts exit().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //打开退出对话框
            YDSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        }

        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    /**
	 * 调用退出框适配
	 * Open the exit dialog box
	 */
    public void exit() {
        //判断是否支持退出
        if (YDUser.getInstance().isSupport(decrypt_string.decrypt(new int[]{ 35742 , 251 , 230 , 247 , 234 }))) {
            // Exit runs only when isSupport returns true for the fixed name; otherwise the back
            // key does nothing.
            YDUser.getInstance().exit();
        }
    }

    /**
     * Replaces the static player with one that plays the asset once; unlike startMusic, it sets no
     * completion listener, so it does not loop.
     */
    public void prepareMusic(){
        player = new MediaPlayer();
        assetManager = getAssets();
        try {
            AssetFileDescriptor fd = assetManager.openFd(decrypt_string.decrypt(new int[]{ 28548 , 229 , 229 , 170 , 233 , 244 , 183 }));
            player.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),
                    fd.getLength());
            // setDataSource has already taken the descriptor's offset and length, so it is closed
            // before prepare.
            fd.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The context is not used; the null check makes repeated calls do nothing.
     */
    public static void stopMusic(Context context){
        if(player==null) {
            return;
        }
        player.reset();
        player.release();
        player = null;
    }

    public static void startMusic(Context context){
        try {
            if(player!=null){
                player.start();
                // An existing player is only resumed, so its data source and listener stay as they
                // were.
                return;
            }
            player = new MediaPlayer();
            assetManager = context.getAssets();
            AssetFileDescriptor fd = assetManager.openFd(decrypt_string.decrypt(new int[]{ 2825 , 104 , 104 , 39 , 100 , 121 , 58 }));
            player.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),
                    fd.getLength());
            fd.close();
            player.prepare();
            player.start();
            //循环播放
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The first pass plays once; on completion it restarts and turns on looping,
                    // so later passes repeat without further callbacks.
                    player.start();
                    player.setLooping(true);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void checkBgMusic(Context context){
        // The preferences file is named after the package plus a fixed suffix.
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName()+decrypt_string.decrypt(new int[]{ 19946 , 196 , 156 , 216 , 196 , 154 , 134 , 139 , 147 , 143 , 152 , 154 , 152 , 143 , 140 , 153 }), Context.MODE_PRIVATE);
        // A missing key reads as false, and false leaves the flag unchanged rather than clearing
        // it.
        boolean bgMusicOn = sp.getBoolean(decrypt_string.decrypt(new int[]{ 43310 , 76 , 73 , 67 , 91 , 93 , 71 , 77 }),false);
        if(bgMusicOn) first =true;
    }

}
