/*
 * Reads the privacy policy items from a JSON asset on the io scheduler and parses them with Gson.
 * The list reaches the view on the main thread after a one-second delay. Progress is shown at the
 * start and hidden on success or on error.
 */
package ru.galvelor.ekjp.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.model.data.Confidentiality;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.ConfidentialityView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfidentialityPresenter extends BasePresenter {

    private ConfidentialityView view;

    public ConfidentialityPresenter(@NonNull ConfidentialityView view) {
        this.view = Objects.requireNonNull(view, "view is marked non-null but is null");
    }

    /**
     * Загрузим пункты политики конфиденциальности из assets
     */
    public void getConfidentialityList() {
        view.progressDialogVisibility(true);

        // defer means the asset is read again each time the observable is subscribed.
        addSubscription(Observable.defer(() -> Observable.create((Subscriber<? super ArrayList<Confidentiality>> subscriber) -> {
            StringBuilder builder = new StringBuilder();
            // try-with-resources closes the reader and the stream even when reading fails.
            try (InputStream inputStream = ((BaseFragment) view).getContext().getAssets().open("privacy_policy.json");
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                String json;
                // readLine drops the line breaks. Joining the lines still gives the same JSON,
                // because line breaks outside strings are only whitespace.
                while ((json = reader.readLine()) != null) {
                    builder.append(json);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // After onError the lambda returns, so no parse is attempted and onCompleted is
                // not called.
                subscriber.onError(e);
                return;
            }

            // The anonymous TypeToken subclass keeps the generic type ArrayList<Confidentiality>,
            // which Gson needs to build the right element objects.
            Type type = new TypeToken<ArrayList<Confidentiality>>() {
            }.getType();
            ArrayList<Confidentiality> confidentialityList = new Gson().fromJson(builder.toString(), type);

            subscriber.onNext(confidentialityList);
            subscriber.onCompleted();
        })).delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    view.progressDialogVisibility(false);
                    view.onLoadConfidentialityList(list);
                }, throwable -> {
                    // An error only hides progress; the view gets no list and no message.
                    view.progressDialogVisibility(false);
                }));
    }
}
