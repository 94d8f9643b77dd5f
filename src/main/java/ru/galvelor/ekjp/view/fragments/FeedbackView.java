/*
 * Contract between the feedback presenter and its screen: callbacks that push loaded themes,
 * attached media, errors, progress and the send result to the UI, plus getters through which the
 * screen supplies device and version text.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.FeedbackTheme;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface FeedbackView extends View {
    // загрузка тем запроса
    void onLoadFeedbackThemes(ArrayList<FeedbackTheme> themesList);

    String getDevice();

    String getOsVersion();

    String getBrowserVersion();

    String getAppVersion();

    // загрузка прикреплённых фотографий
    void onLoadAttachedMultimedia(ArrayList<PhoneMultimedia> phoneMultimediaArrayList);

    // показать общую ошибку
    void showError(int message);

    /**
     * Shows the theme the user picked.
     */
    void setSelectedFeedbackTheme(FeedbackTheme feedbackTheme);

    // показать или скрыть загрузку запроса
    void progressDialogVisibility(boolean visible);

    void startCameraFragment();

    /**
     * Called once feedback has been sent, with a string describing the created feedback.
     */
    void onFeedbackSent(final String feedbackCreated);
}
