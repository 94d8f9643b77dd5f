/*
 * Adds an onDestroy hook on top of the presenter's stop callback.
 */
package ru.galvelor.ekjp.presenter.base;

public interface RealmPresenter extends Presenter {
    void onDestroy();
}
