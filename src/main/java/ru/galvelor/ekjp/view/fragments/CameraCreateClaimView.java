package ru.galvelor.ekjp.view.fragments;

import android.net.Uri;

import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.view.fragments.base.View;

/**
 * Screen contract of the camera step inside claim creation, as CameraCreateClaimPresenter uses it.
 */
public interface CameraCreateClaimView extends View {
    void addItemInGalleryAdapter(PhoneMultimedia phoneMultimedia);

    void clearGalleryAdapter();

    void completePhotoSave(Uri uri);

    void onPermissionError(int resId, String... values);

    void finishCamera();

    CreateClaimNoViewFragment getDataStorage();
}
