/*
 * Plays a novel's chapter audio in a foreground service and keeps a custom notification with
 * previous, play, next and close buttons in step with it. Clients bind to get BookBind, pass the
 * current chapter through setBook and the playlist through setDBBookShelfInfo, then drive
 * playback. Notification buttons and the sleep timer arrive as broadcasts to BookReceiver, which
 * routes them through UIStateControl. The paths share mPosition (the index into mPlayList),
 * dbBookBean (the chapter being played) and isRestPlayer (restart or toggle in play()). State
 * changes go out to activities as NotificationToActivityEvent posts, and incoming
 * NotificationChangerEvent posts refresh the notification.
 */
package com.dorrevex.audioreading.service;

import android.app.AlarmManager;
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
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.garribex.common.bean.NovelBookShelfBean;
import com.garribex.common.model.UserModel;
import com.garribex.common.utils.ToastUtil;
import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.activity.ListeningBookActivity;
import com.dorrevex.audioreading.db.DBBookBean;
import com.dorrevex.audioreading.db.DBBookShelfBean;
import com.dorrevex.audioreading.db.DbController;
import com.dorrevex.audioreading.event.NotificationChangerEvent;
import com.dorrevex.audioreading.event.NotificationToActivityEvent;
import com.dorrevex.audioreading.utils.BookBgMusicPlayerHelper;
import com.dorrevex.audioreading.utils.BookPlayerHelper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookReadService extends Service implements BookPlayerHelper.OnCompletionListener {
    private static final String CHANNEL_ONE_ID = "play_control";
    /**
     * Static fields, filled in onCreate by initRemoteViews, initNotification and
     * createNotificationChannel, then changed by updateNotificationShow.
     */
    private static RemoteViews remoteViews;
    private static NotificationManager manager;
    private static Notification notification;
    public BookPlayerHelper bookPlayerHelper;
    public BookBgMusicPlayerHelper bgMusicPlayerHelper;
    private int mPosition; // 当前播放的目录索引
    private List<DBBookBean> bookBeanList = new ArrayList<>();

    /**
     * One id is used for startForeground, notify and cancel, so all three act on the same
     * notification.
     */
    private int NOTIFICATION_ID = 1;
    /*小说目录ID*/
    private String novelBookshelfCatalogueUId = "";
    /*小说数据库实体类*/
    DBBookBean dbBookBean = new DBBookBean();
    DBBookShelfBean dbBookShelfBean = new DBBookShelfBean();
    /*小说标题*/
    private String title;
    DbController dbController;
    public String tempNovelBookshelfCatalogueUId, tempNovelBookshelfUId;

    /**
     * Set by setDBBookShelfInfo; next and previous move mPosition through it and look up each
     * chapter's stored row by its catalogue UID.
     */
    private List<NovelBookShelfBean.NovelBookshelfCatalogueListBean> mPlayList = new ArrayList<>();

    /**
     * True makes play() start the chapter afresh by passing true to playBySongModel; false lets
     * play() pause when already playing, which turns it into a toggle.
     */
    Boolean isRestPlayer=true;

    /**
     * Kept so onDestroy can unregister the same receiver instance.
     */
    private BookReceiver musicReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        bookPlayerHelper = BookPlayerHelper.getInstance(BookReadService.this);
        // Registering this service as the completion listener is what lets onCompletion apply the
        // play order when a chapter ends.
        bookPlayerHelper.setOnCompletionListener(this::onCompletion);
        bgMusicPlayerHelper = BookBgMusicPlayerHelper.getInstance(BookReadService.this);
        dbController = DbController.getInstance(this);
        Log.i("onStartCommand--->", "onCreate");
        // Must run before initNotification, because the builder takes remoteViews as its custom
        // content view.
        initRemoteViews();
        initNotification();
        // Paired with the unregister in onDestroy; without it NotificationChanger is never called.
        EventBus.getDefault().register(this);//注册事件
        registerMusicReceiver();//注册监听器
        Log.i("onStartCommand", "onCreate--" + bookPlayerHelper.isPlaying());
    }

    public BookReadService() {
    }

    /**
     * Returned from onBind; its methods write the service's fields directly, so clients reach the
     * live service instance within the same process.
     */
    public class BookBind extends Binder {

        /**
         * 获取当前Service的实例
         *
         * @return
         */
        public BookReadService getService() {
            return BookReadService.this;
        }

        public void setBook(List<DBBookBean> mBookBeans, String novelBookshelfCatalogueUId) {
            //保存当前播放的目录ID
            bookBeanList = mBookBeans;
            BookReadService.this.novelBookshelfCatalogueUId = novelBookshelfCatalogueUId;
            dbBookBean = new DBBookBean();
            // dbBookBean becomes the stored row for this UID, possibly null; play() returns early
            // while it is null.
            dbBookBean = dbController.searchByWhere(BookReadService.this.novelBookshelfCatalogueUId);
            //表示上次已经阅读过
            if (!(dbBookBean ==null)) {
                dbBookBean.setPlaybackDate(new Date());//记录播放时间
                // Saving the date here marks the chapter as most recently played as soon as a
                // client selects it, before playback starts.
                dbController.insertOrReplace(BookReadService.this.dbBookBean);
            }
        }

        public void setDBBookShelfInfo(DBBookShelfBean dbBookShelfBean, List<NovelBookShelfBean.NovelBookshelfCatalogueListBean> mPlayList) {
            //传递小说信息
            BookReadService.this.mPlayList = mPlayList;
            BookReadService.this.dbBookShelfBean = dbBookShelfBean;
            title = BookReadService.this.dbBookShelfBean.getNovelBookshelfTitle();
            // Linear search for the UID given to setBook, so setBook must come first. With
            // playlist UIDs [a, b, c] and current b, mPosition becomes 1; if nothing matches,
            // mPosition keeps its old value.
            for (int i = 0; i < BookReadService.this.mPlayList.size(); i++) {
                if (BookReadService.this.mPlayList.get(i).getNovelBookshelfCatalogueUId().equals(BookReadService.this.novelBookshelfCatalogueUId)) {
                    BookReadService.this.mPosition = i;
                    break;
                }
            }

        }

        public void setPlayPosition(int position) {
            BookReadService.this.mPosition = position;
        }

        public boolean isPlaying() {
            return bookPlayerHelper.isPlaying();
        }

        //播放
        public void PlayBook(Boolean mIsRestPlayer) {
            // Stored before play() so that play() sees the caller's choice between restarting and
            // toggling.
            isRestPlayer=mIsRestPlayer;
            play();
        }

        public void StopOrPlayBook() {
            // Only redraws the notification from the current player state; it neither plays nor
            // pauses.
            updateNotificationShow(mPosition, dbBookBean);
        }

        //设置背景音乐
        public void setBgMusic(String musicAddress) {
            // "-1" means no background music: the player is stopped only if it is playing. Any
            // other string is passed to playBySongModel with true.
            if (musicAddress.equals("-1")){
                if (bgMusicPlayerHelper.isPlaying()){
                    bgMusicPlayerHelper.stop();
                }
            }else {
                bgMusicPlayerHelper.playBySongModel(musicAddress,true);
            }
        }

        //设置背景音乐的声音
        public void setBgMusicVolume(int volume){
            bgMusicPlayerHelper.setVolume(volume);
        }

        public void pausePlaying() {
            bookPlayerHelper.pause();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder on each bind; every binder refers back to this same service.
        return new BookBind();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("onStartCommand", "onStartCommand--" + bookPlayerHelper.isPlaying());
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate.
        unregisterReceiver(musicReceiver);
        EventBus.getDefault().unregister(this);//注销事件
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e("service","onCompletion");
        // Play order from UserModel: empty stops at the chapter end, sets isRestPlayer so the next
        // play() restarts, and posts "false" to the activity; any value other than "1" or "2" does
        // nothing.
        if (!UserModel.getInstance().getPlayOrder().isEmpty()){
            if (UserModel.getInstance().getPlayOrder().equals("2")){
                //重新播放当前章节
                play();
            }else if (UserModel.getInstance().getPlayOrder().equals("1")){
                //播放下一章节
                next();
            }
        }else {
            isRestPlayer = false;
            EventBus.getDefault().post(new NotificationToActivityEvent("false"));
        }


    }

    public void setRestPlayer(Boolean isRestPlayer) {
        this.isRestPlayer = isRestPlayer;
    }

    /**
     * The three cases: isRestPlayer false while playing pauses; false while paused calls
     * playBySongModel(bean, false); true calls playBySongModel(bean, true) whatever the state. An
     * empty audio address only shows a toast, but the play date below is still saved.
     */
    private void play() {
        if (dbBookBean == null)
            return;
        if (!TextUtils.isEmpty(dbBookBean.getNovelBookshelfCatalogueAudioAddress())) {
            Log.e("play", String.format("当前状态：%s  是否切换小说：%s", bookPlayerHelper.isPlaying(),isRestPlayer));
            // 未切换小说且正在播放时暂停，否则播放
            if (!isRestPlayer && bookPlayerHelper.isPlaying()) {
                bookPlayerHelper.pause();
            } else {
                bookPlayerHelper.playBySongModel(dbBookBean,isRestPlayer);
            }
        } else {
            ToastUtil.showMsg(this,"当前的播放地址无效");
        }

        if (dbBookBean != null) {
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
            dbBookBean.setPlaybackDate(new Date());//记录播放时间
            dbController.insertOrReplace(dbBookBean);
            // title is reloaded from the shelf row of the chapter's book, so the notification text
            // follows chapter switches.
            title = dbController.searchBookShelfByWhere(dbBookBean.getNovelBookshelfUId()).getNovelBookshelfTitle();
        }
    }


    private void initRemoteViews() {
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
        // These are implicit broadcasts whose actions match the filter in registerMusicReceiver.
        // The four PendingIntents share request code 0 but stay distinct because their actions
        // differ.
        Intent intentPrev = new Intent("prev");
        PendingIntent prevPendingIntent = PendingIntent.getBroadcast(this, 0, intentPrev, 0);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_previous, prevPendingIntent);

        Intent intentPlay = new Intent("play");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(this, 0, intentPlay, 0);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_play, playPendingIntent);

        Intent intentNext = new Intent("next");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this, 0, intentNext, 0);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_next, nextPendingIntent);

        Intent intentClose = new Intent("close");
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(this, 0, intentClose, 0);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_close, closePendingIntent);
    }

    private void initNotification() {
        // The channel must exist before the builder below posts to CHANNEL_ONE_ID.
        createNotificationChannel(CHANNEL_ONE_ID, "播放控制", NotificationManager.IMPORTANCE_HIGH);
        Intent intent = new Intent(getApplicationContext(), ListeningBookActivity.class);
        intent.setAction("notification");
        // Tapping the notification body opens ListeningBookActivity with action "notification";
        // FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent instead of making a new
        // one.
        PendingIntent pendingIntent = PendingIntent.getActivity(BookReadService.this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Ongoing and alert-once, so the repeated notify calls from updateNotificationShow update
        // quietly and the user cannot swipe the notification away; the close button removes it.
        notification = new NotificationCompat.Builder(BookReadService.this, CHANNEL_ONE_ID)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon_logo)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_logo))
                .setCustomContentView(remoteViews)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build();
    }

    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // Lights, vibration and sound are all off, so play-state updates stay silent even at high
        // importance.
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        channel.setSound(null, null);
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    public void updateNotificationShow(int position, DBBookBean dbBookBean) {
        // The icon follows the player's actual state, so call this after playback has changed.
        if (bookPlayerHelper.isPlaying()) {
            remoteViews.setImageViewResource(R.id.btn_notification_play, R.drawable.pause_black2);
        } else {
            remoteViews.setImageViewResource(R.id.btn_notification_play, R.drawable.play_black);
        }

        if (dbBookBean != null) {
            // The title and chapter name are joined with no separator; with no chapter, only the
            // title is shown.
            remoteViews.setTextViewText(R.id.tv_notification_song_name, title + dbBookBean.getNovelBookshelfCatalogueName());
        } else {
            remoteViews.setTextViewText(R.id.tv_notification_song_name, title);
        }
        if (bookPlayerHelper != null) {
            // Posts the same notification object again; its custom view carries the remoteViews
            // changes made above.
            startForeground(NOTIFICATION_ID, notification);
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * flag true sets a one-shot RTC alarm playTime ms from now, and flag false cancels it. Cancel
     * finds the alarm because both calls build an equal PendingIntent with the same request code
     * and action. For example, playTime 1800000 sends "player_control_timing" about 30 minutes
     * later. RTC does not wake a sleeping device.
     */
    public static void timing(Context context, boolean flag, long playTime) {
        // 定时停止播放广播接收者
        PendingIntent pi = PendingIntent.getBroadcast(
                context,
                0x1249,
                new Intent("player_control_timing"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (flag) {
            if (am != null) {
                am.set(AlarmManager.RTC, System.currentTimeMillis() + playTime, pi);
            }
        } else {
            if (am != null) {
                am.cancel(pi);
            }
        }
    }


    /**
     * 注册BroadcastReceiver
     */
    private void registerMusicReceiver() {
        // Registered at runtime, so the buttons and timer work only while the service is alive.
        musicReceiver = new BookReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("play");
        filter.addAction("prev");
        filter.addAction("next");
        filter.addAction("close");
        filter.addAction("player_control_timing");
        registerReceiver(musicReceiver, filter);

    }

    /**
     * 广播接收器
     */
    public class BookReceiver extends BroadcastReceiver {
        public static final String TAG = "BookReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {

            // Handling is in UIStateControl; TAG only labels the log lines.
            UIStateControl(intent.getAction(), TAG);
        }
    }

    // 播放器控制
    private void UIStateControl(String param, String TAG) {
        switch (param) {
            case "play":
                // 播放按钮状态更新
                isRestPlayer = false;
                play();
                Log.d(TAG, "play or pause");
                updateNotificationShow(mPosition, dbBookBean);
                EventBus.getDefault().post(new NotificationToActivityEvent(bookPlayerHelper.isPlaying().toString()));
                break;
            case "prev":
                // 播放上一首
                previous();
                Log.d(TAG, "prev");
                break;
            case "next":
                // 播放下一首
                next();
                Log.d(TAG, "next");
                break;
            case "close":
                // 关闭通知栏
                isRestPlayer = true;
                EventBus.getDefault().post(new NotificationToActivityEvent("false"));
                closeNotification();
                Log.d(TAG, "close");
                break;
            case "player_control_timing":
                // Clears the alarm that just fired, pauses if playing, and reports the new state
                // to the activity and the notification.
                timing(this, false, 0);
                if (bookPlayerHelper.isPlaying()) {
                    bookPlayerHelper.pause();
                }
                EventBus.getDefault().post(new NotificationToActivityEvent(bookPlayerHelper.isPlaying().toString()));
                updateNotificationShow(mPosition, dbBookBean);
                break;
            default:
        }
    }


    /**
     * 播放下一首歌曲
     */
    private void next() {
        // Wraps to the start: with 5 chapters, index 4 becomes 5, then 0.
        mPosition++;
        Log.i("mPosition--next", mPosition + "");
        if (mPosition >= mPlayList.size()) {
            mPosition = 0;
        }
        getPlayDBBook();
    }

    /**
     * 播放上一首歌曲
     */
    private void previous() {
        mPosition--;
        // Clamps at the start: index 0 becomes -1, then 0; index 3 becomes 2.
        if (mPosition <= 0) {
            mPosition = 0;
        }
        getPlayDBBook();
    }

    private void getPlayDBBook() {
        boolean isSendInfo;
        isRestPlayer = true;
        // If the chapter has a stored row, the service plays it here with a restart and tells the
        // activity which chapter is now playing. Otherwise the activity is asked to switch to it,
        // both by event and by starting ListeningBookActivity with the chapter and book UIDs.
        if (dbController.searchByWhere(mPlayList.get(mPosition).getNovelBookshelfCatalogueUId()) != null) {
            dbBookBean = dbController.searchByWhere(mPlayList.get(mPosition).getNovelBookshelfCatalogueUId());
            isSendInfo = true;
            play();
            EventBus.getDefault().post(new NotificationToActivityEvent(dbBookBean.getNovelBookshelfCatalogueUId(), dbBookBean.getNovelBookshelfUId()));
        } else {
            isSendInfo = false;
        }
        if (!isSendInfo) {
            EventBus.getDefault().post(new NotificationToActivityEvent(mPlayList.get(mPosition).getNovelBookshelfCatalogueUId(),
                    mPlayList.get(mPosition).getNovelBookshelfUId()));
            Intent intent = new Intent(BookReadService.this, ListeningBookActivity.class);
            intent.putExtra("novelBookshelfCatalogueUId", mPlayList.get(mPosition).getNovelBookshelfCatalogueUId());
            intent.putExtra("novelBookshelfUId", mPlayList.get(mPosition).getNovelBookshelfUId());
            intent.putExtra("switch", "切换小说");
            // Needed to start an activity from a service Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * 关闭通知栏
     */
    public void closeNotification() {
        if (bookPlayerHelper != null) {
            // Pauses before the notification is removed, so no audio keeps playing without its
            // controls.
            if (bookPlayerHelper.isPlaying())
                bookPlayerHelper.pause();
        }
        manager.cancel(NOTIFICATION_ID);
        stopForeground(true);
    }

    /**
     * Runs on the main thread, where the notification views are updated; the text comes from the
     * event's book rather than from dbBookBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//让播放状态同步
    public void NotificationChanger(NotificationChangerEvent event) {
        Log.i("NotificationChanger--->", event.getState());
        updateNotificationShow(mPosition, event.getBookBean());
    }


}
