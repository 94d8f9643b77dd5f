/*
 * Loads the list of rules from the bundled asset "rules.json" and hands it to the view. The asset
 * is read and parsed with Gson on the io scheduler, held back by a one-second delay, and delivered
 * on the main thread. A progress dialog is shown before loading and hidden in both the success
 * handler and the error handler.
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

import ru.galvelor.ekjp.model.data.Rule;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.RulesView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RulesPresenter extends BasePresenter {
    private RulesView view;

    public RulesPresenter(@NonNull RulesView view) {
        this.view = view;
    }

    public void getRules() {
        view.progressDialogVisibility(true);
        // defer makes the asset read happen on each subscription, on the io thread chosen by
        // subscribeOn, instead of when the Observable is built.
        addSubscription(Observable.defer(() -> Observable.create((Observable.OnSubscribe<ArrayList<Rule>>) subscriber -> {
            StringBuilder text = new StringBuilder();
            try (InputStream is = ((BaseFragment) view).getContext().getAssets().open("rules.json");
                 BufferedReader in = new BufferedReader(new InputStreamReader(is))) {

                String str;
                // readLine drops the line breaks, so the lines are joined directly; JSON does not
                // need line breaks between its tokens.
                while ((str = in.readLine()) != null) {
                    text.append(str);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An IO failure goes to onError, which only hides the progress dialog, so the view
                // never gets a rules list.
                subscriber.onError(e);
                return;
            }

            // An anonymous TypeToken subclass keeps the generic element type, so Gson builds Rule
            // objects rather than plain maps.
            Type listType = new TypeToken<ArrayList<Rule>>() {
            }.getType();
            ArrayList<Rule> rules = new Gson().fromJson(text.toString(), listType);
            subscriber.onNext(rules);
            subscriber.onCompleted();
        }))
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rules -> {
                    view.progressDialogVisibility(false);
                    view.onLoadRules(rules);
                }, throwable -> {
                    view.progressDialogVisibility(false);
                }));
    }
}
