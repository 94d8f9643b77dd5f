/*
 * Turns a list of content Uris into PhoneMultimedia objects and hands them back to the camera
 * view. It reads at most the first five Uris on the IO scheduler and drops any that yield null.
 * The rest are collected into one list that is delivered on the main thread. The view is cast to
 * BaseActivity for its context and strings, so it must be one.
 */
package ru.galvelor.ekjp.presenter;

import android.net.Uri;

import java.util.ArrayList;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.MultimediaFromUriUtils;
import ru.galvelor.ekjp.view.activities.CameraActivityView;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraActivityPresenter extends BasePresenter {

    private CameraActivityView view;

    public CameraActivityPresenter(@NonNull CameraActivityView view) {
        this.view = view;
    }

    public void getMultimediaFromUri(ArrayList<Uri> uriList, int mode) {
        // Shown here and hidden again in both the success and error callbacks.
        view.progressDialogVisibility(true);
        addSubscription(Observable.from(uriList)
                .limit(5)
                .flatMap((Uri uri) -> {
                    PhoneMultimedia multimedia = MultimediaFromUriUtils.getPhotoFromUri(((BaseActivity) view).getApplicationContext(), uri, false);
                    // Skipping nulls means a Uri that could not be read shrinks the result instead
                    // of failing it. If two of five Uris fail, three items are delivered.
                    return multimedia != null ? Observable.just(multimedia) : Observable.empty();
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                multimediaList -> {
                    view.progressDialogVisibility(false);
                    // An empty list, meaning every Uri failed or none were given, is reported as
                    // the same gallery error as an exception.
                    if (multimediaList != null && !multimediaList.isEmpty()) {
                        // mode 1: pass the selection on via broadcast
                        if (1 == mode) {
                            view.sendBroadcastWithSelectedMultimediaList((ArrayList<PhoneMultimedia>) multimediaList);
                        } else {
                            // Any mode other than 1 returns the list directly to the view.
                            view.selectedMultimediaList((ArrayList<PhoneMultimedia>) multimediaList);
                        }
                    } else {
                        view.showError(((BaseActivity) view).getString(R.string.data_from_gallery_error));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.progressDialogVisibility(false);
                    view.showError(((BaseActivity) view).getString(R.string.data_from_gallery_error));
                }));

    }

}
