/*
 * Reads the start of a file into memory as characters and logs how many were read; the contents
 * are neither returned nor kept. getInstance hands out a lazily created shared instance.
 */
package com.leon.filemanagerlibrary.utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BINFileUtils {

    private static BINFileUtils utils;

    public static BINFileUtils getInstance() {
        if (utils == null) {
            synchronized (BINFileUtils.class) {
                utils = new BINFileUtils();
            }
        }
        return utils;
    }

    public void readBIN(String filePath) {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        // 33554432 is 32 × 1024 × 1024, so at most that many characters are read; at two bytes per
        // char the buffer alone takes 64 MiB.
        char[] buffer = new char[33554432];

        try {
            inputStream = new FileInputStream(filePath);
            // ISO-8859-1 maps every byte to one char, so the logged count is a byte count, and an
            // empty file logs -1.
            inputStreamReader = new InputStreamReader(inputStream, "ISO-8859-1");
            bufferedReader = new BufferedReader(inputStreamReader);

            int len = bufferedReader.read(buffer, 0, 33554432);
            LogUtils.log("readBIN " + len);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
                inputStreamReader.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
