/*
 * Each stage carries a fixed int code, 0 through 4 in declaration order, which
 * getStatusVideoProcessing returns.
 */
package ru.galvelor.ekjp.model.data;

/**
 * Stages of the violation video processing.
 */
public enum VideoStatusProcessing {
    IN_PROCESSING(0),
    ERROR_FFMPEG(1),
    VIDEO_SIZE_PROCESSING(2),
    COMPLETED_HOW_ERROR(3),
    COMPLETED(4);

    /**
     * Set once in the constructor and never changed.
     */
    private final int statusVideoProcessing;

    VideoStatusProcessing(int statusVideoProcessing) {
        this.statusVideoProcessing = statusVideoProcessing;
    }

    public int getStatusVideoProcessing() {
        return statusVideoProcessing;
    }
}
