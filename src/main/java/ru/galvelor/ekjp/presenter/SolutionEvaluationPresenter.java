/*
 * Loads a bundled JSON asset, parses it with Gson into an InstructionFull and passes it to the
 * view. The asset is read on the io scheduler. The result is delivered on the main thread after a
 * one-second delay. A progress dialog is shown as soon as the method is called and hidden in both
 * the success and error callbacks. The view must be a BaseFragment, since its Context supplies the
 * assets.
 */
package ru.galvelor.ekjp.presenter;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.InstructionFull;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.SolutionEvaluationView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SolutionEvaluationPresenter extends BasePresenter {

    private SolutionEvaluationView view;

    public SolutionEvaluationPresenter(@NonNull SolutionEvaluationView view) {
        this.view = view;
    }

    public void getSolutionEvaluation() {
        view.progressDialogVisibility(true);

        // The file is read only when the chain is subscribed, not while this method is building
        // it.
        addSubscription(Observable.defer(() -> Observable.create(subscriber -> {
            String result;
            StringBuilder sb = new StringBuilder();

            try {
                // The cast is a precondition: the view passed to the constructor has to be a
                // BaseFragment.
                InputStream is = ((BaseFragment) view).getContext().getAssets().open("solution_evaluation.json");
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                    // Lines are joined without separators, which leaves the JSON unchanged because
                    // raw newlines can only sit between tokens.
                    while ((result = reader.readLine()) != null)
                        sb.append(result);
                }

            } catch (IOException ioe) {
                ioe.printStackTrace();
                subscriber.onError(ioe);
                // Returning here keeps onNext and onCompleted from following onError.
                return;
            }

            subscriber.onNext(new Gson().fromJson(sb.toString(), InstructionFull.class));
            subscriber.onCompleted();
        }))
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The error callback only hides the dialog, so a failed read shows the user
                    // nothing else.
                    view.progressDialogVisibility(false);
                    view.onLoadSolutionEvaluation((InstructionFull) result);
                }, throwable -> view.progressDialogVisibility(false)));
    }
}
