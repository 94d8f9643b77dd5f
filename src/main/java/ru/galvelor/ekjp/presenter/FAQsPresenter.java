/*
 * Loads the FAQ list from the faq.json asset on an I/O thread, parses it with Gson and passes it
 * to the view on the main thread, with a progress dialog shown in the meantime.
 */
package ru.galvelor.ekjp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.Faq;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.FAQView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FAQsPresenter extends BasePresenter {
    private FAQView view;

    public FAQsPresenter(@NonNull FAQView view) {
        this.view = view;
    }

    public void getFAQs() {
        // The dialog is hidden on both success and error, and results are held back one second by
        // the delay step.
        view.progressDialogVisibility(true);
        // defer makes the file be read again for each subscription rather than when the chain is
        // built.
        addSubscription(Observable.defer(() -> Observable.create(subscriber -> {
            StringBuilder builder = new StringBuilder();
            InputStream file = null;
            try {
                // The view must be a BaseFragment attached to a context, since the assets come
                // from it.
                file = ((BaseFragment) view).getContext().getAssets().open("faq.json");
                BufferedReader reader = new BufferedReader(new InputStreamReader(file));
                String tmp;
                // Lines are joined without separators, which JSON accepts because newlines are
                // only whitespace between tokens.
                while ((tmp = reader.readLine()) != null) {
                    builder.append(tmp);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure ends the stream before parsing, and the finally block still
                // closes the asset stream.
                subscriber.onError(e);
                return;
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // An anonymous TypeToken subclass keeps the ArrayList<Faq> element type, which a plain
            // class literal would lose to erasure.
            Type listType = new TypeToken<ArrayList<Faq>>() {}.getType();
            subscriber.onNext(new Gson().fromJson(builder.toString(), listType));
            subscriber.onCompleted();
        }))
        .delay(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
            view.progressDialogVisibility(false);
            view.onLoadFAQs((ArrayList<Faq>)response);
        }, throwable -> view.progressDialogVisibility(false)));
    }

    public void goToRules() {
        view.goToRules();
    }

}
