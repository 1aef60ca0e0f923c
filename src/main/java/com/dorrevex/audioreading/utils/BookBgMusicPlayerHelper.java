/*
 * Plays one background music track from a URL through a single MediaPlayer owned by a lazily
 * created singleton. Calling playBySongModel with the reset flag reloads the source and prepares
 * it asynchronously, and onPrepared then starts playback and applies the saved user volume. With
 * the flag false, the call just resumes the track already loaded. Completion is passed on to an
 * optional listener.
 */
package com.dorrevex.audioreading.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.garribex.common.model.UserModel;

import java.io.IOException;

public class BookBgMusicPlayerHelper implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    public static String TAG = "BookBgMusicPlayerHelper";
    /**
     * Every call uses this one player, which the constructor configures once.
     */
    private final MediaPlayer player = new MediaPlayer();
    private static final int MSG_CODE = 0x1;
    private static final long MSG_TIME = 1000;
    private OnCompletionListener mOnCompletionListener;
    private static BookBgMusicPlayerHelper instance;

    /**
     * The first call creates the instance. Every later call returns that same instance, whatever
     * context is passed.
     */
    public static BookBgMusicPlayerHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BookBgMusicPlayerHelper.class) {
                if (instance == null) instance = new BookBgMusicPlayerHelper(context);
            }
        }
        return instance;
    }

    public BookBgMusicPlayerHelper(final Context context) {
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e(TAG, "onCompletion");
        if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(mp);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only after async preparation finishes. The saved user volume is
        // multiplied by 100 to fit setVolume's percentage scale, so 0.35 becomes 35; unset (-1)
        // plays at the slider's 50.
        Log.e(TAG, "onPrepared");
        if (mp != null) {
            mp.start();
            setVolume(UserModel.getInstance().getVolume() == -1 ? 50 : (int) (UserModel.getInstance().getVolume() * 100));
        }

    }

    /**
     * When isRestPlayer is true, reset clears the previous source so setDataSource can be called
     * again, and an empty or null url leaves the player reset and silent. When it is false, the
     * url is ignored and start resumes whatever was prepared earlier.
     */
    public void playBySongModel(String url, Boolean isRestPlayer) {
        Log.e(TAG, "playBySongModel Url: " + url);
        if (isRestPlayer) {
            player.reset();
            if (!TextUtils.isEmpty(url)) {
                try {
                    player.setDataSource(url);
                    player.prepareAsync();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            player.start();
        }
    }

    /**
     * Takes a 0 to 100 percentage and scales it by 0.01 to MediaPlayer's 0.0 to 1.0 gain on both
     * channels, so 35 becomes 0.35.
     */
    public void setVolume(int volume) {
        player.setVolume(0.01f * volume, 0.01f * volume);
    }

    public void pause() {

        Log.e(TAG, "pause");
        // Only a player that is currently playing receives pause.
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {

        Log.e(TAG, "stop");
        player.stop();
    }

    public Boolean isPlaying() {

        return player.isPlaying();
    }

    //外部播放器需手动销毁
    public void destroy() {

        player.release();
    }

    public void setOnCompletionListener(OnCompletionListener listener) {

        mOnCompletionListener = listener;
    }

    interface OnCompletionListener {

        void onCompletion(MediaPlayer mp);
    }
}
