package ru.galvelor.ekjp.presenter.base;

import ru.galvelor.ekjp.model.network.ApiImpl;
import ru.galvelor.ekjp.model.network.api.ApiInterface;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base for presenters: holds the network repository and the subscriptions started for the view.
 */
public class BasePresenter implements Presenter {

    protected ApiInterface networkRepository = new ApiImpl();

    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    /**
     * Unsubscribes everything started so far. clear() keeps the composite usable, so the presenter
     * may subscribe again after a stop.
     */
    @Override
    public void onStop() {
        compositeSubscription.clear();
    }
}
