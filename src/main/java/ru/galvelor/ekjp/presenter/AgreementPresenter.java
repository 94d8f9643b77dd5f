/*
 * Reads the bundled agreement.json asset, parses it with Gson into a list of Agreement objects and
 * hands the list to the view after a one-second delay. The asset is read on the io scheduler and
 * the result arrives on the main thread; the progress dialog shown at the start is hidden on
 * either outcome.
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
import ru.galvelor.ekjp.model.data.Agreement;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.AgreementView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgreementPresenter extends BasePresenter {

    private AgreementView view;

    public AgreementPresenter(@NonNull AgreementView view) {
        this.view = view;
    }

    public void getAgreement() {

        view.progressDialogVisibility(true);

        // defer builds the reading Observable only at subscription time, so the asset is opened on
        // the io thread chosen by subscribeOn.
        Observable<ArrayList<Agreement>> result = Observable.defer(() -> Observable.create(subscriber -> {
            ArrayList<Agreement> dataFromAssets = null;
            BufferedReader reader = null;
            try {
                InputStream is = ((BaseFragment)view).getContext().getAssets().open("agreement.json");
                StringBuilder stringBuilder = new StringBuilder();
                // Lines are joined without separators, which JSON does not need.
                reader = new BufferedReader(new InputStreamReader(is));

                String temp;
                while ((temp = reader.readLine()) != null)
                    stringBuilder.append(temp);

                // The TypeToken keeps the generic element type, so Gson builds Agreement objects
                // rather than generic maps.
                Type listType = new TypeToken<ArrayList<Agreement>>() {}.getType();
                Gson gson = new Gson();
                dataFromAssets = gson.fromJson(stringBuilder.toString(), listType);
                subscriber.onNext(dataFromAssets);
                subscriber.onCompleted();
            } catch (IOException e) {
                e.printStackTrace();
                subscriber.onError(e);
            } finally {
                // The reader is closed in finally after both success and IOException; a failure
                // while closing is ignored.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }));

        addSubscription(result
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(agreements -> {

                            view.progressDialogVisibility(false);
                            view.onLoadAgreement(agreements);
                        },
                        throwable -> {

                            // On error only the dialog is hidden; the view gets no message.
                            view.progressDialogVisibility(false);
                        }));
    }

}
