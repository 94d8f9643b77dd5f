/*
 * What a photo-camera screen must offer its presenter. That covers showing suggested categories
 * and gallery items, switching camera mode and background, and reporting permission errors. It
 * also covers delivering a saved photo's Uri and coordinates, finishing, and opening a claim from
 * draft data. It extends the shared base View and holds no implementation of its own.
 */
package ru.galvelor.ekjp.view.fragments;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.DraftData;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.SuggestedCategory;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface CameraView extends View {
    void suggestedCategoriesVisibility(boolean isVisible);

    void addCategoriesToAdapter(ArrayList<SuggestedCategory> suggestedCategories);

    void changeCameraBackground(Drawable drawable);

    void progressDialogVisibility(boolean isVisible);

    void addItemInGalleryAdapter(PhoneMultimedia phoneMultimedia);

    void clearGalleryAdapter();

    void selectedMultimedia(PhoneMultimedia multimedia);

    void selectViaExternalApp();

    void onCameraMode(boolean enable, boolean btnColor);

    int getDesireCameraMode();

    void onPermissionError(int resId, String... values);

    void completePhotoSave(Uri uri);

    void finishCamera();

    double getPhotoLatitude();

    double getPhotoLongitude();

    void openCreateClaim(DraftData draftData);

    void showCreateClaimFromDraftAlertDialog();
}
