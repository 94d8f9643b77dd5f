// Stand-in for mobile-ffmpeg's Statistics (com.arthenica.mobileffmpeg): one progress report of ffmpeg.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int videoFrameNumber;
    private final int time;
    private final long size;

    Statistics(int videoFrameNumber, int time, long size) {
        this.videoFrameNumber = videoFrameNumber;
        this.time = time;
        this.size = size;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    /** Encoded time in milliseconds. */
    public int getTime() {
        return time;
    }

    /** Output size in bytes. */
    public long getSize() {
        return size;
    }
}
