// Stand-in for mobile-ffmpeg's Config (com.arthenica.mobileffmpeg).
package com.arthenica.mobileffmpeg;

/**
 * Keeps only TAG and the statistics callback; mobile-ffmpeg's Config loads its native libraries
 * when the class is first used, while this stub loads nothing.
 */
public class Config {
    public static final String TAG = "mobile-ffmpeg";

    private static volatile StatisticsCallback statisticsCallback;

    private Config() {
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    static StatisticsCallback getStatisticsCallback() {
        return statisticsCallback;
    }
}
