/*
 * Callbacks the presenter uses to drive the camera screen: the progress dialog and delivery of
 * selected media, either as a result or as a broadcast.
 */
package ru.galvelor.ekjp.view.activities;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface CameraActivityView extends View {
    void progressDialogVisibility(boolean visible);
    void selectedMultimediaList(ArrayList<PhoneMultimedia> multimediaList);
    void sendBroadcastWithSelectedMultimediaList(ArrayList<PhoneMultimedia> multimediaList);
}
