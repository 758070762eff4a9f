/*
 * Runs one MediaPlayer for streamed lesson audio as a bound service. It keeps a foreground
 * notification with custom RemoteViews in step with the play state, and can show a draggable
 * overlay window at the bottom of the screen. onCreate builds the player, while onBind builds the
 * notification, starts the foreground state, registers the play/stop receiver and prepares the
 * overlay view, so the notification and overlay methods need onBind to have run first. Callers
 * reach the service through MediaplayerBinder, register a MediaListener, then call play.
 * onPrepared starts playback and a once-a-second loop that sends progress through MyHandler to the
 * listener. The shared flag isPause drives the receiver, the notification icon, the overlay button
 * and whether play resumes or reloads.
 */
package com.weldeto.app.android.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.SharonReviewActivity;
import com.weldeto.app.android.activity.details.VideoNewStudyActivity;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;
import com.weldeto.app.android.rxjava.response.GetCourseSectionResponse;
import com.weldeto.app.android.session.SessionManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaplayerBinderService extends Service {
   /**
    * Current lesson item. The no-argument showFloatingWindow loads its image URL, and
    * updateNotification, updateinitNotification and update_float only act while it is non-null.
    */
   public CourseContentsResponse.DataBean.ItemsBean itemsBean;
    /**
     * Each PendingIntent gets its own request code so that FLAG_UPDATE_CURRENT or
     * FLAG_CANCEL_CURRENT replaces only that PendingIntent and not another one built from a
     * similar Intent.
     */
    private static final int DELETE_PENDINGINTENT_REQUESTCODE = 1022;
    private static final int CONTENT_PENDINGINTENT_REQUESTCODE = 1023;
    private static final int NEXT_PENDINGINTENT_REQUESTCODE = 1024;
    private static final int PLAY_PENDINGINTENT_REQUESTCODE = 1025;
    private static final int STOP_PENDINGINTENT_REQUESTCODE = 1026;
   /**
    * One id is shared by startForeground, every notify call and the cancel in onDestroy, so all of
    * them address the same notification. startForeground requires it to be non-zero.
    */
   public int NOTIFICATION_PENDINGINTENT_ID = 1;
    /**
     * Built in onBind and held by the notification object, so updateNotification can change this
     * instance and re-notify to redraw the notification.
     */
    private RemoteViews views;
    private String name;
    private String content;
    private Notification notification;
    private NotificationManager notificationManager;
    private BroadcastReceiver playerReceiver;

    /**
     * Acquired in initMediaPlayer and released in onDestroy only if it is still held.
     */
    private WifiManager.WifiLock wifiLock;
    private BroadcastReceiver broadcastReceiver;
    /**
     * A single worker thread, so progress loops submitted by updateDescTv run one after another,
     * never side by side.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

   public  MediaPlayer mediaPlayer;
   /**
    * True after a pause. play() reads it to choose between resuming the current source and loading
    * a new one, and it starts false, so the first play() always loads.
    */
   public  boolean isPause = false;
   /**
    * Called without null checks from the completion, buffering and prepared listeners, from
    * MyHandler and from the receiver, so it must be set through setMediaViewCallback before
    * playback starts.
    */
   public   MediaListener mediaListener;
    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, which
     * for a Service is the main thread, so listener progress calls arrive there.
     */
    MyHandler myHandler = new MyHandler(this);
    /**
     * Static, so it is shared by every instance. It is true from the moment an overlay is set up
     * until one of its remove paths clears it, and it guards every access to the overlay views.
     */
    public static boolean isStarted = false;


    /**
     * Press and release times of the current touch on the overlay, used to tell a drag from a tap.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Stays null until showFloatingWindow runs, which is why onSeekComplete also checks for null.
     */
    public ProgressBar seek_bar;
    /**
     * Assigned only in showFloatingWindow. The receiver touches it only while isStarted is true.
     */
    public ImageButton start;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View displayView;
    /**
     * Value returned from onTouch: true consumes the event, false lets the view's click handling
     * run.
     */
    private boolean isOnclick;
    TextView contents;
    TextView titles;
     ImageView head_img;
    public MediaplayerBinderService() {
    }

    /**
     * Callbacks to the bound client. onMediaProgress receives whole seconds, onMediaStart(true)
     * fires when a source is prepared and started, and onMediaBuffering receives a percentage.
     */
    public interface MediaListener {
        void onMediaProgress(long progress, long total);
        void onMediaStop();
        void onMediaStart(Boolean isPlay);
        void onVideoPlay(Boolean isVideoPlay);
        void onMediaPause();

        void onMediaBuffering(int bufferingProgress);
    }

    /**
     * Returned from onBind. getService is typed as Service, so a client casts the result to
     * MediaplayerBinderService to reach the playback methods.
     */
    public class MediaplayerBinder extends Binder {
        public Service getService() {
            return MediaplayerBinderService.this;
        }
    }
    /**
     * One binder per service instance, handed to every client that binds.
     */
    private MediaplayerBinder mediaplayerBinder  = new MediaplayerBinder();

    /**
     * Handles only what 100, sent by the updateDescTv loop. It holds a strong reference to the
     * service.
     */
    public static  class MyHandler extends Handler{
        private MediaplayerBinderService mediaplayerBinderService;
        MyHandler(MediaplayerBinderService mediaplayerBinderService){
            this.mediaplayerBinderService = mediaplayerBinderService;
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    if (mediaplayerBinderService.mediaPlayer != null) {
                        // Both values use integer division, so 65432 ms of 180900 ms is reported
                        // as 65 of 180.
                        mediaplayerBinderService.mediaListener.onMediaProgress(mediaplayerBinderService.mediaPlayer.getCurrentPosition()/1000, mediaplayerBinderService.mediaPlayer.getDuration()/1000);
                    }
                    break;
            }
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MediaPlayerBService","OnCreate");
        // Creating the player here means it exists before any client binds and calls play.
        initMediaPlayer();
    }

    /**
     * The view must currently be attached: WindowManager.removeView throws for a view it does not
     * hold.
     */
    public void removeFloatingWindow(){
        windowManager.removeView(displayView);
        isStarted = false;
    }
    /**
     * Set only to true and never reset in this class. Once a bind carries type "sharon", this
     * instance stays in that mode.
     */
    boolean isSharon = false;
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("MediaPlayerBService","onBind");
        // The extra is null-checked first, so a bind without a "type" extra leaves the mode
        // unchanged.
        if (intent.getStringExtra("type")!=null&&intent.getStringExtra("type").equals("sharon")){
            isSharon = true;
        }

        String title;
        // The mode chooses both the text shown in the notification and the activity its body
        // opens.
        if (isSharon){
            title =    "空间回放"    ;
        }else {
            title =        "精品课程"    ;
        }
         Intent activityIntent;
        if (isSharon){
            activityIntent  = new Intent(this, SharonReviewActivity.class);
        }else {
            activityIntent  = new Intent(this, VideoNewStudyActivity.class);
        }
         // Tapping the notification body opens the activity chosen above. FLAG_UPDATE_CURRENT
         // refreshes an existing PendingIntent with this request code to the new target.
         PendingIntent contentPendingIntent =  PendingIntent.getActivity( getApplicationContext(),
                    CONTENT_PENDINGINTENT_REQUESTCODE, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        Intent delIntent = new Intent(this, MediaplayerBinder.class);
         PendingIntent delPendingIntent = PendingIntent.getService(getApplicationContext(),
                DELETE_PENDINGINTENT_REQUESTCODE, delIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        //自定义通知

        //初始化加载布局
        views = new RemoteViews(getPackageName(), R.layout.layout_mediaplayer);
        // The layout's play and cancel buttons send implicit broadcasts with these action strings.
        // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with the same request code.
        Intent intentPlay = new Intent("playMusic1");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), PLAY_PENDINGINTENT_REQUESTCODE, intentPlay, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.play_btn, playPendingIntent);
        Intent intentStop = new Intent("stopMusic1");
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), STOP_PENDINGINTENT_REQUESTCODE, intentStop, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.cancel, stopPendingIntent);

        views.setTextViewText(R.id.title, title);

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // is allowed, so rebinding does not fail here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("default", "Default_Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.canBypassDnd();
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.getGroup();
            notificationChannel.shouldShowLights();
            notificationManager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(MainApplication.context, "default");
            builder.setContentTitle("云对话")
                    .setContentText(title)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(Notification.PRIORITY_LOW)
                    .setBadgeIconType(Notification.BADGE_ICON_LARGE)
                    .setOnlyAlertOnce(false)
                    .setDeleteIntent(delPendingIntent)
                    .setContent(views)
                    .setContentIntent(contentPendingIntent);
            notification = builder.build();
        } else {
            // Builds the notification without a channel for releases before API 26, with the same
            // text, content intent, delete intent and custom view.
            notification = new NotificationCompat.Builder(MainApplication.context)
                    .setContentTitle("云对话")
                    .setContentText(title)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(MainApplication.context.getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(true)
                    .setLights(Color.GREEN, 1000, 1000)
                    .setPriority(Notification.PRIORITY_LOW)
                    .setContentIntent(contentPendingIntent)
                    .setDeleteIntent(delPendingIntent)
                    .setContent(views)
                    .build();

        }


        // Promotes the service to the foreground with this notification, so the system treats it
        // as user-visible work while audio plays.
        startForeground(NOTIFICATION_PENDINGINTENT_ID, notification);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Posting again under the same id updates the notification already shown, not a second
        // one.
        notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);


        //注册广播监听事件
        playerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("action",intent.getAction());
                switch (intent.getAction()) {
                    case "playMusic":
                        if(mediaPlayer!=null){
                            // Toggles playback. For example, while playing, isPause goes from
                            // false to true and the player pauses.
                            if(!isPause){
                                mediaPlayer.pause();
                                isPause = true;
                            }else{
                                mediaPlayer.start();
                                isPause = false;
                            }
                            // The overlay button exists only after showFloatingWindow, so it is
                            // touched only while the overlay is shown.
                            if(isStarted){
                                start.setSelected(isPause);
                            }

                            // Passes the new pause state, so true means playback has just paused.
                            mediaListener.onVideoPlay(isPause);
                        }
                        break;
                    case "nextMusic":
                        break;
                    case "stopMusic":
                        // Runs the same cleanup as a normal destroy, then System.exit(0) ends the
                        // whole app process.
                        onDestroy();
                        System.exit(0);
                        break;
                }
            }
        };


        //添加播放音乐和关闭的广播监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("playMusic");
        intentFilter.addAction("stopMusic");
        // Registered as not exported where the platform supports the flag, so only broadcasts
        // from this app reach the receiver there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(playerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(playerReceiver, intentFilter);
        }

        //1、加载悬浮窗布局
        displayView = LayoutInflater.from(this).inflate(R.layout.media_control_display, null);
        //获取WindowManager
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //设置布局参数
        layoutParams = new WindowManager.LayoutParams();
        //设置悬浮窗类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both overlay types need the draw-over-other-apps permission, which
            // showFloatingWindow checks with Settings.canDrawOverlays before adding the view.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        //设置背景支持透明
        layoutParams.format = PixelFormat.RGBA_8888;
        //设置位置在底部
        layoutParams.gravity = Gravity.BOTTOM;
        //设置不获取焦点，窗口外的触摸事件传给后面的窗口
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //测量悬浮窗大小
        displayView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //设置宽高属性
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The same binder instance goes to every client.
        return mediaplayerBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("MediaPlayerBService","onUnbind");
        // The default implementation returns false, so onRebind is not called when a client binds
        // again.
        return super.onUnbind(intent);
    }

    /**
     * 每次通过startService()方法启动Service时都会回调该方法
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the service was started with startService and is killed, the system may recreate it
        // and pass a null intent here.
        return Service.START_STICKY;
    }
    /**
     * Shows the overlay for a regular lesson, using session titles and the image of itemsBean. It
     * does nothing below API 23 or without overlay permission. itemsBean must be non-null, because
     * its image URL is read before the view is added.
     */
    public void showFloatingWindow() {
        //判断API是否大于等于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否拥有权限
            if (Settings.canDrawOverlays(this)) {
                isStarted = true;
                //2、设置拖动
                displayView.setOnTouchListener(new FloatingOnTouchListener());
                ImageView close_btn = (ImageView) displayView.findViewById(R.id.close_btn);
                ConstraintLayout parent = (ConstraintLayout) displayView.findViewById(R.id.parent);
                start = (ImageButton) displayView.findViewById(R.id.start);
                contents = (TextView) displayView.findViewById(R.id.content);
                titles = (TextView) displayView.findViewById(R.id.title);
                head_img = (ImageView) displayView.findViewById(R.id.head_img);
                //设置播放按钮的点击事件
                start.setSelected(!isPause);
                // The button does not touch the player directly. It sends a "playMusic1" broadcast
                // for whatever listens to that action.
                start.setOnClickListener(v -> {
                    //申明广播Intent
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("playMusic1");
                    sendBroadcast(intent);
                });
                seek_bar = (ProgressBar) displayView.findViewById(R.id.seek_bar);
                seek_bar.setProgress(0);
                contents.setText(SessionManager.getInstance().getCourse_child_title());
                titles.setText(SessionManager.getInstance().getCourse_title());
                Glide.with(this).load(itemsBean.getImageUrl()).into(head_img);
                try {
                    // Adding a view that is already attached throws, and here that exception is
                    // caught and logged, so a repeated call only logs. The click handler on the
                    // body is installed only when the add succeeds.
                    windowManager.addView(displayView, layoutParams);
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the body opens the lesson activity and removes the overlay.
                            // NEW_TASK is needed because the start comes from an application
                            // context, not an activity.
                            Intent toHome = new Intent(getApplicationContext(),
                                    VideoNewStudyActivity.class);
                            toHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(toHome);
                            windowManager.removeView(displayView);
                            isStarted = false;
                        }
                    });
                } catch (Exception e) {
                    Log.e("MEDIAPLAYER", e.toString());
                }



                //设置关闭按钮的点击事件
                close_btn.setOnClickListener(v -> {
                    windowManager.removeView(displayView);
                    isStarted = false;
                    //申明广播Intent
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("stopMusic1");
                    sendBroadcast(intent);
                });
            }
        }
    }

    /**
     * Variant for "sharon" playback that takes its title, text and image URL from the arguments
     * instead of the session and itemsBean. Here addView is not inside a try, so an exception,
     * such as a second call while the overlay is attached, reaches the caller.
     */
    public void showFloatingWindow(String id,String url, String title, String content) {
        //判断API是否大于等于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否拥有权限
            if (Settings.canDrawOverlays(this)) {
                isStarted = true;
                //2、设置拖动
                displayView.setOnTouchListener(new FloatingOnTouchListener());
                ImageView close_btn = (ImageView) displayView.findViewById(R.id.close_btn);
                ConstraintLayout parent = (ConstraintLayout) displayView.findViewById(R.id.parent);
                start = (ImageButton) displayView.findViewById(R.id.start);
                contents = (TextView) displayView.findViewById(R.id.content);
                titles = (TextView) displayView.findViewById(R.id.title);
                head_img = (ImageView) displayView.findViewById(R.id.head_img);
                //设置播放按钮的点击事件
                start.setSelected(!isPause);
                start.setOnClickListener(v -> {
                    //申明广播Intent
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("playMusic1");
                    sendBroadcast(intent);
                });
                seek_bar = (ProgressBar) displayView.findViewById(R.id.seek_bar);
                seek_bar.setProgress(0);
                contents.setText(content);
                titles.setText(title);
                Glide.with(this).load(url).into(head_img);
                windowManager.addView(displayView, layoutParams);

                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent toHome = new Intent(getApplicationContext(),
                                SharonReviewActivity.class);
                        toHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(toHome);
                        // Records in the session that the review screen was opened from the
                        // overlay, before the overlay is removed.
                        SessionManager.getInstance().setSharon_review_show(true);
                        windowManager.removeView(displayView);
                        isStarted = false;
                    }
                });

                //设置关闭按钮的点击事件
                close_btn.setOnClickListener(v -> {
                    windowManager.removeView(displayView);
                    isStarted = false;
                    //申明广播Intent
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("stopMusic1");
                    sendBroadcast(intent);
                });
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MediaPlayerBService","onDestroy");
        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the field ends the progress loop's while condition and makes a later play()
            // build a new player.
            mediaPlayer = null;
        }

        if(playerReceiver != null){
            unregisterReceiver(playerReceiver);
        }
        if(broadcastReceiver!=null) {
            unregisterReceiver(broadcastReceiver);
        }
        if(executorService!=null){
            // shutdownNow interrupts the worker, so the loop's Thread.sleep throws and the loop
            // exits through its catch.
            executorService.shutdownNow();
        }
        if(wifiLock != null && wifiLock.isHeld()){
            wifiLock.release();
        }
        if(null != notificationManager){
            notificationManager.cancel(NOTIFICATION_PENDINGINTENT_ID);
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
        stopSelf();
    }




    /**
     * Creates the player only if none exists, then configures it, takes a Wi-Fi lock, registers
     * the headphone receiver and attaches every player listener. Both onCreate and play call it,
     * the latter when the player is null.
     */
    private void initMediaPlayer(){
        if(mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setVolume(1, 1);
        mediaPlayer.setLooping(false);
        //设置唤醒模式，让CPU在播放的时候保持唤醒状态
        mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);

        mediaPlayer.setScreenOnWhilePlaying(true);

        WifiManager wm = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WIFI_MODE_FULL keeps the Wi-Fi radio active so streaming continues with the screen off.
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifilock");
        wifiLock.acquire();



        //监听耳机拔出广播
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction());
            }
        };
        registerReceiver(broadcastReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));


        //错误信息监听器
        mediaPlayer.setOnErrorListener( new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                return false;
            }
        });

        //播放完毕监听器
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // isPause is not changed here and stays false, so the next play() call resets and
                // loads a source instead of resuming.
                mediaListener.onMediaStop();
                Log.e("player","onCompletion: stop");
            }
        });

        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                Log.d("Progress:","缓存进度" + percent + "%");
                mediaListener.onMediaBuffering(percent);
            }
        });
        //准备监听器
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback starts only once asynchronous preparation finishes, and only then does
                // the progress loop start. Each prepare queues another loop, which waits on the
                // single-thread executor until the previous one ends.
                mediaPlayer.start();
                isPause = false;
                mediaListener.onMediaStart(true);
                updateDescTv();
            }
        });

        //调整进度完成监听器
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {

                if (isStarted&&seek_bar!=null){
                    // Progress is set in seconds, for example position 42500 ms gives 42, matching
                    // the units of onMediaProgress.
                    seek_bar.setProgress(mediaPlayer.getCurrentPosition()/1000);
                }
                Log.e("seek","onSeekComplete: "+mediaPlayer.getCurrentPosition()* 100/mediaPlayer.getDuration());
                Log.e("seek","getCurrentPosition: "+mediaPlayer.getCurrentPosition());
                Log.e("seek","getDuration: "+mediaPlayer.getDuration());
            }
        });


    }

    /**
     * 按百分比调整进度
     * @param msec
     */
    public void setSeekTo(int msec){
        // The argument is a percentage. With a duration of 200000 ms, 25 seeks to 25*200000/100 =
        // 50000 ms. Zero or below is ignored. The product is computed as an int before dividing,
        // so it must stay below Integer.MAX_VALUE.
        if (msec>0){
            mediaPlayer.seekTo(msec*mediaPlayer.getDuration()/100);
        }
    }

    /**
     * 调整音频进度
     * @param msec
     */
    public void setSeekToDur(int msec){
        // The argument is in seconds, so 90 seeks to 90000 ms. Zero or below is ignored, so this
        // cannot seek back to the start.
        if (msec>0){
            mediaPlayer.seekTo(msec*1000);
        }
    }
    public void setSeekToDurs(int msec){
        // The argument is in milliseconds and passed through unchanged. Zero is ignored here too.
        if (msec>0){
            mediaPlayer.seekTo(msec);
        }
    }

    /**
     * PlaybackParams needs API 23, so on older releases the call does nothing. When the player was
     * not playing, pause() runs right after the speed change so the player stays paused. Any
     * exception, such as an unsupported speed, is printed and ignored.
     */
    public void speed(float x){ //设置播放速度
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            try{
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(x));
                }else{
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(x));
                    mediaPlayer.pause();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Saves the item, stores its name as the session child title and redraws the notification,
     * plus the overlay text and image when the overlay is shown. The argument must be non-null,
     * and onBind must have run, because updateNotification uses the notification manager.
     */
    public void setItemsBean(CourseContentsResponse.DataBean.ItemsBean itemsBean){
        this.itemsBean = itemsBean;
        SessionManager.getInstance().setCourse_child_title(itemsBean.getName());
        updateNotification();
        if (isStarted){
            contents.setText(SessionManager.getInstance().getCourse_child_title());
            titles.setText(SessionManager.getInstance().getCourse_title());
            Glide.with(this).load(itemsBean.getImageUrl()).into(head_img);
        }
    }
    /**
     * The Thread object serves only as a Runnable: the executor runs its run method on the worker
     * thread. Every second while the player is playing, it sends message 100, and it stops when
     * mediaPlayer becomes null or the worker is interrupted.
     */
    private void updateDescTv(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while( mediaPlayer != null){
                        if( mediaPlayer.isPlaying()){
                            myHandler.sendEmptyMessage(100);
                        }
                        Thread.sleep(1000);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // After onDestroy has shut the executor down, a fresh one is made so a later prepare can
        // still start a loop.
        if(executorService == null || executorService.isShutdown()){
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(thread);
    }

    //添加监听事件
    public void setMediaViewCallback(MediaListener mediaListener){
        this.mediaListener = mediaListener;
    }

    /**
     * 播放
     */
    public void play(String dataBean){
        // Takes a path or URL. Exceptions are printed and swallowed, including a failing
        // setDataSource, so the caller gets no error and the player stays in whatever state it
        // reached.
        try {
            // 当前未播放时，新内容从头开始播放，否则再次恢复播放跳过必要步骤
            if (mediaPlayer == null){
                initMediaPlayer();
            }
            // A paused player resumes from its current position. Otherwise the source is replaced,
            // and playback begins later in onPrepared. The argument is ignored when resuming, so a
            // caller that changes the lesson clears isPause first.
            if (isPause) {
                mediaPlayer.start();
                isPause = false;
            }else {
                // reset first puts the player in Idle from any state, which is the only state
                // where setDataSource is allowed. prepareAsync then leads to onPrepared.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(dataBean);
                mediaPlayer.prepareAsync();
            }
            // Right after a new load, isPause is false, so the notification already shows the
            // pause icon before playback begins.
            updateNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same flow as the String overload, with the source taken from the section's audio URL.
     */
    public void play(GetCourseSectionResponse.DataBean dataBean){
        try {
            // 当前未播放时，新内容从头开始播放，否则再次恢复播放跳过必要步骤
            if (mediaPlayer == null){
                initMediaPlayer();
            }
            if (isPause) {
                mediaPlayer.start();
                isPause = false;
            }else {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(dataBean.getAudioUrl());
                mediaPlayer.prepareAsync();
            }
            updateNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null player. It does not notify the listener and does not redraw the
     * notification.
     */
    public void pause() {
        mediaPlayer.pause();
        isPause = true;

    }
    /**
     * 切换播放/暂停
     */
    public void playMusic(){
        if (mediaPlayer != null){
            if(!isPause){
                mediaPlayer.pause();
                isPause = true;
                mediaListener.onMediaStart(false);
            }else{
                mediaPlayer.start();
                isPause = false;
                mediaListener.onMediaPause();
            }
        }
        updateNotification();
    }

    /**
     * 设置播放暂停
     * @param isPause 是否暂停
     */
    public void setPlayMusicPause(Boolean isPause){
        this.isPause = isPause;
        updateNotification();
    }

    /**
     * 播放下一首
     */
    public void nextMusic(GetCourseSectionResponse.DataBean dataBean){
        play(dataBean);
    }

    /**
     * 播放上一首
     */
    public void preMusic(GetCourseSectionResponse.DataBean dataBean){
        play(dataBean);
    }


    /**
     * 停止
     */
    public void stop(){
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
    }

    /**
     * 更新通知
     */

    public void updateNotification(){
        if(views != null){
            if (itemsBean!=null){
                views.setTextViewText(R.id.title,SessionManager.getInstance().getCourse_title());
                views.setTextViewText(R.id.content,SessionManager.getInstance().getCourse_child_title());
            }

            if(!isPause){
                views.setImageViewResource(R.id.play_btn, R.mipmap.snackbar_pause);
            }else{
                views.setImageViewResource(R.id.play_btn, R.mipmap.snackbar_play);
            }

        }
        notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
    }
    public void setIsPause(){
        // XOR with true flips the flag: false becomes true and true becomes false. The player
        // itself is not touched.
        isPause ^= true;
    }
    /**
     * Like updateNotification, but the text comes from the arguments. It is still written only
     * while itemsBean is non-null.
     */
    public void updateinitNotification(String title,String content){
        this.name = title;
        this.content = content;
        if(views != null){
            if (itemsBean!=null){
                views.setTextViewText(R.id.title,title);
                views.setTextViewText(R.id.content,content);
            }

            if(!isPause){
                views.setImageViewResource(R.id.play_btn, R.mipmap.snackbar_pause);
            }else{
                views.setImageViewResource(R.id.play_btn, R.mipmap.snackbar_play);
            }

        }
        notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
    }

    /**
     * 修改悬浮窗布局大小
     */
    public void update_float(){
        if (itemsBean!=null){
            windowManager.updateViewLayout(displayView, layoutParams);
        }

    }
    /**
     * Moves the overlay by the raw finger delta between touch events, and reports long presses as
     * consumed so they do not also trigger a click.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startTime = System.currentTimeMillis();
                    // Raw coordinates are screen-relative, so the delta stays correct while the
                    // window itself moves.
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    // With bottom gravity, y is measured up from the bottom edge. Dragging down
                    // from rawY 800 to 830 gives movedY 30, so y drops by 30 and the window
                    // follows the finger down.
                    layoutParams.y = layoutParams.y - movedY;
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    endTime = System.currentTimeMillis();
                    //如果按下的时间超过100，判定为拖动
                    if ((endTime - startTime) > 100.0) {
                        //如果不这样设置，拖动停止后会执行点击事件。
                       isOnclick = true;
                    } else {
                        // For example, an 80 ms press leaves this false, the UP event is not
                        // consumed, and the body's click handler runs.
                        isOnclick = false;
                    }
                    break;
                default:
                    break;
            }
            // DOWN and MOVE return whatever value the previous gesture's UP left in the field.
            return isOnclick;
        }
    }
}
