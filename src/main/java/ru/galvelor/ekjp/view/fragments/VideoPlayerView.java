/*
 * Declares the calls a video player screen accepts: shared data storage, frame list and duration,
 * added frames, seeking, and navigation back or onward.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface VideoPlayerView extends View {

    CreateViolationNoViewFragment getDataStorage();

    void onVideoInfo(long videoFileLength, ArrayList<String> videoFramesPath);

    void onAddNewFrame(String videoPath);

    void setVideoPosition(int position);

    void reshipVideoFragment();

    void startCreateViolationFragment();
}
