/*
 * Plays audiobook chapters through one shared MediaPlayer, resumes each chapter where it was left
 * and saves listening progress to the database. playBySongModel stores the chapter record,
 * prepares its audio URL asynchronously and starts a main-thread tick that repeats once a second;
 * onPrepared then seeks to the saved position and starts playback. Each tick writes the position
 * and a progress value to the record through the shared DbController. When a SeekBar and TextView
 * are attached with setSeekBar, the tick also updates them and posts a BookPlayEvent. pause, stop
 * and touching the bar cancel the tick, a seek restarts it after one second, and completion marks
 * the chapter finished.
 */
package com.dorrevex.audioreading.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrevex.audioreading.db.DBBookBean;
import com.dorrevex.audioreading.db.DbController;
import com.dorrevex.audioreading.event.BookPlayEvent;
import com.dorrevex.audioreading.event.NotificationChangerEvent;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class BookPlayerHelper implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    public static String TAG = "BookPlayerHelper";
    /**
     * This one player is reset and reused for every chapter rather than recreated.
     */
    public final MediaPlayer player = new MediaPlayer();
    private static final int MSG_CODE = 0x1;
    private static final long MSG_TIME = 1000;
    private SeekBar seekBar;
    private TextView text;
    /**
     * The chapter currently loaded. onPrepared, onCompletion and each tick read and update it, so
     * playBySongModel must set it before any of them run.
     */
    private DBBookBean bookBean;
    private OnCompletionListener mOnCompletionListener;
    private static BookPlayerHelper instance;
    /**
     * Assigned only when the singleton is first created, so getInstance must run before any
     * callback saves progress.
     */
    public static DbController dbController;

    public static BookPlayerHelper getInstance(Context context) {

        if (instance == null) {
            synchronized (BookPlayerHelper.class) {
                if (instance == null) {
                    instance = new BookPlayerHelper(context);
                    dbController = DbController.getInstance(context);
                }
            }
        }
        return instance;
    }

    public BookPlayerHelper(final Context context) {

        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        // Returning true marks every playback error as handled, so MediaPlayer does not then call
        // onCompletion and the chapter is not recorded as finished.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });
    }

    /**
     * Attaching a bar moves the tick onto its UI branch. The text must be non-null as well,
     * because the tick and stop write to it whenever a bar is set.
     */
    public void setSeekBar(SeekBar seekBar, TextView text) {
        this.seekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(this);
        this.text = text;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Secondary progress receives the raw buffering percentage, so it lines up with playback
        // only when the bar's max is 100. The computed play percentage is only logged.
        if (seekBar != null) {
            seekBar.setSecondaryProgress(percent);
            int currentProgress = (seekBar.getMax() * player.getCurrentPosition()) / player.getDuration();
            Log.e(TAG, currentProgress + "% play --> " + percent + "% buffer----" + player.getCurrentPosition() + "-->>" +
                    player.getDuration());
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e(TAG, "onCompletion");
        // A finished chapter is stored with progress 100 and position 0, so the next onPrepared
        // starts it from the beginning. Nothing happens, the listener included, when no chapter
        // record is set.
        if (bookBean != null) {
            bookBean.setTotalProgress("100");
            bookBean.setPlaybackProgress(0);
            dbController.insertOrReplace(bookBean);
            if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.e(TAG, "onPrepared" + bookBean.getPlaybackProgress() + "==" + bookBean.getTotalProgress());
        if (mp != null) {
            // Stored progress of 99 or 100 counts as finished and restarts at 0, and any other
            // value resumes at the saved millisecond position. SEEK_CLOSEST lands on the exact
            // time rather than the nearest sync frame.
            if (bookBean.getTotalProgress() == null) {
                mp.seekTo(0L, MediaPlayer.SEEK_CLOSEST);
            } else if (bookBean.getTotalProgress().equals("100") || bookBean.getTotalProgress().equals("99")) {
                mp.seekTo(0L, MediaPlayer.SEEK_CLOSEST);
            } else {
                mp.seekTo(bookBean.getPlaybackProgress(), MediaPlayer.SEEK_CLOSEST);
            }
            mp.start();
        }
        // Posted even when mp is null, carrying the current chapter record.
        EventBus.getDefault().post(new NotificationChangerEvent("playing", bookBean));
    }

    public void playBySongModel(DBBookBean bookBean, Boolean isRestPlayer) {
        this.bookBean = bookBean;
        Log.e(TAG, "playBySongModel Url: " + bookBean.getNovelBookshelfCatalogueAudioAddress());
        // When true, reset returns the player to idle so a new source can be set, and playback
        // begins later in onPrepared. When false, the current source resumes without reloading.
        if (isRestPlayer) {
            player.reset();
            if (!TextUtils.isEmpty(bookBean.getNovelBookshelfCatalogueAudioAddress())) {
                try {
                    player.setDataSource(bookBean.getNovelBookshelfCatalogueAudioAddress());
                    player.prepareAsync();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            player.start();
        }
        // Starts the progress tick right away in both branches, before preparation has finished.
        mHandler.sendEmptyMessage(MSG_CODE);
    }

    public void pause() {

        Log.e(TAG, "pause");
        if (player.isPlaying())
            player.pause();
        // Removing the queued tick stops progress saving while paused. Calling playBySongModel
        // with a false flag starts it again.
        mHandler.removeMessages(MSG_CODE);
    }

    public void stop() {

        Log.e(TAG, "stop");
        player.stop();
        if (seekBar != null) {
            seekBar.setProgress(0);
            // Resets the bar and replaces the time label with a stopped-playback message.
            text.setText("停止播放");
        }
        mHandler.removeMessages(MSG_CODE);
    }

    public Boolean isPlaying() {

        return player.isPlaying();
    }

    //外部播放器需手动销毁
    public void destroy() {

        player.release();
        // Passing null removes every pending message, so no tick can touch the released player.
        mHandler.removeCallbacksAndMessages(null);
    }

    public DBBookBean getBookBean() {
        return bookBean;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // Halts ticks during a drag so they do not move the thumb under the user's finger.
        mHandler.removeMessages(MSG_CODE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // With max 100, progress 30 and duration 200000 ms, the fraction is 0.3 and the player
        // seeks to 60000 ms. Ticks resume one second later.
        int progress = seekBar.getProgress();
        Log.i(TAG, "onStopTrackingTouch " + progress);
        int duration = player.getDuration();
        //目标要与原来成比例
        float fraction = progress / (seekBar.getMax() * 1.0f);
        float msec = duration * fraction;
        Log.i("msec-->", msec + "");
        player.seekTo((int) msec);
        mHandler.sendEmptyMessageDelayed(MSG_CODE, 1000);
    }

    /**
     * Takes a position in milliseconds rather than a bar value, and restarts ticks after one
     * second, as a drag does.
     */
    public void setProgress(int progress) {
        player.seekTo(progress);
        mHandler.sendEmptyMessageDelayed(MSG_CODE, 1000);
    }

    /**
     * Speed control needs API 23 (M). On older versions, or if setting the params throws, the
     * method returns false and the speed is left as it was.
     */
    public boolean setPlaySpeed(float speed) {
        boolean supportSpeedAdjust = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams playbackParams = player.getPlaybackParams();
                playbackParams.setSpeed(speed);
                player.setPlaybackParams(playbackParams);
                supportSpeedAdjust = true;
            } catch (Exception e) {
                Log.e(TAG, "setPlaySpeed: ", e);
            }
        }
        return supportSpeedAdjust;
    }

    /**
     * Bound to the main looper, so ticks and the UI updates they make run on the main thread
     * whichever thread creates the helper.
     */
    private final BookPlayerHelperHandler mHandler = new BookPlayerHelperHandler(this);

    private String getCurrentPlayingInfo(int current, int max) {

        // Formats the current and total times as current/total, each through
        // ScanMusicUtils.formatTime.
        return String.format("%s/%s", ScanMusicUtils.formatTime(current), ScanMusicUtils.formatTime(max));
    }

    public void setOnCompletionListener(OnCompletionListener listener) {

        mOnCompletionListener = listener;
    }

    /**
     * Holds the helper weakly so a queued tick does not keep it reachable. Each MSG_CODE tick
     * reschedules itself MSG_TIME ms later until the message is removed.
     */
    static class BookPlayerHelperHandler extends Handler {

        WeakReference<BookPlayerHelper> weakReference;

        public BookPlayerHelperHandler(BookPlayerHelper playerModel) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(playerModel);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE:
                    int currentProgress = 0;
                    // Without a bar, it saves the position and a 0 to 100 percentage on every
                    // tick while playing, then reschedules. For example, 45000 of 180000 ms is
                    // saved as 25.
                    if (weakReference.get().seekBar == null && weakReference.get().player.isPlaying()) {
                        int currentPosition = weakReference.get().player.getCurrentPosition();
                        int duration = weakReference.get().player.getDuration();
                        if (duration > 0) {
                            currentProgress = (int) (currentPosition * 100 / (duration * 1.0f));
                        }
                        weakReference.get().bookBean.setPlaybackProgress(currentPosition);
                        weakReference.get().bookBean.setTotalProgress(currentProgress + "");
                        dbController.insertOrReplace(weakReference.get().bookBean);
                        sendEmptyMessageDelayed(MSG_CODE, MSG_TIME);
                        return;
                    }
                    //记录播放的位置以便下次播放时读取该值继续播放
                    if (weakReference.get().player.isPlaying() && !weakReference.get().seekBar.isPressed()) {

                        int currentPosition = weakReference.get().player.getCurrentPosition();
                        Log.i("position--->", currentPosition + "");
                        EventBus.getDefault().post(new BookPlayEvent(currentPosition));
                        int duration = weakReference.get().player.getDuration();
                        if (duration > 0) {
                            currentProgress = (int) (currentPosition * weakReference.get().seekBar.getMax() / (duration * 1.0f));
                        }
                        weakReference.get().text.setText(weakReference.get().getCurrentPlayingInfo(currentPosition, duration));
                        weakReference.get().bookBean.setPlaybackProgress(currentPosition);
                        weakReference.get().bookBean.setTotalProgress(currentProgress + "");
                        dbController.insertOrReplace(weakReference.get().bookBean);
                    }
                    if (weakReference.get().seekBar != null) {
                        weakReference.get().seekBar.setProgress(currentProgress);
                    }

                    // With a bar attached, the tick is rescheduled every time, even when nothing
                    // was saved, so the chain keeps running until pause, stop, a drag or destroy
                    // removes it.
                    sendEmptyMessageDelayed(MSG_CODE, MSG_TIME);
                    break;
            }
        }
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }
}
