/*
 * Static helpers for local audio, with no shared state. One asks the media scanner to index a
 * single file. One queries the MediaStore for audio under a music folder and turns each row over
 * the size limit into a BookBean. One formats milliseconds as m:ss.
 */
package com.dorrevex.audioreading.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.garribex.common.bean.BookBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScanMusicUtils {

    //扫描某文件 异步
    public static void scanFileAsync(Context ctx, String filePath) {
        // The broadcast returns at once and the scan happens later, so a MediaStore query made
        // right after it may not list the file yet.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        ctx.sendBroadcast(scanIntent);
    }

    /**
     * 扫描本地音乐 list
     */
    public static List<BookBean> getMusicData(Context context) {
        List<BookBean> list = new ArrayList<>();
        String selection = MediaStore.Images.Media.DATA + " like ? ";
        // The LIKE pattern has wildcards on both sides, so any path that contains the music
        // directory name at any depth matches.
        String[] selectionArgs = {"%" + Environment.DIRECTORY_MUSIC + "%"};
        // Rows are ordered by the IS_MUSIC flag column.
        String sortOrder = MediaStore.Audio.AudioColumns.IS_MUSIC;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, selection, selectionArgs, sortOrder);
        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                BookBean mp3Info = new BookBean();
                mp3Info.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
                mp3Info.setSinger(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
                mp3Info.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                mp3Info.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
                mp3Info.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));

                if (mp3Info.getSize() > 800000) {  //Mp3文件大于800KB才添加到集合中
                    String name = mp3Info.getName();
                    // A hyphen is read as splitting singer from title: "A-B.mp3" gives singer "A"
                    // and name "B.mp3", replacing the artist column value. With "A-B-C.mp3" only
                    // "A" and "B" are kept.
                    if (name != null && name.contains("-")) {
                        String[] splits = name.split("-");
                        mp3Info.setSinger(splits[0]);
                        mp3Info.setName(splits[1]);
                    }
                    list.add(mp3Info);
                }
            }
            // Closed only after every row has been read.
            cursor.close();
        }
        return list;
    }


    /**
     * 将毫秒数格式化成 m:ss 格式
     */
    public static String formatTime(int time) {
        // Integer division drops leftover milliseconds. For example, 65432 gives 65 seconds, which
        // is 1 minute and 5 seconds, and the zero padding makes it "1:05".
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        if (seconds < 10) {
            return totalSeconds / 60 + ":0" + seconds;
        } else {
            return totalSeconds / 60 + ":" + seconds;
        }
    }
}
