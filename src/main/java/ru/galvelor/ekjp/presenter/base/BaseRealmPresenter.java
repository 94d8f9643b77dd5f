/*
 * Creates a DataProvider for each presenter and closes its Realm in onDestroy, skipping the close
 * when the field is null.
 */
package ru.galvelor.ekjp.presenter.base;

import ru.galvelor.ekjp.model.managerepositories.DataProvider;

public class BaseRealmPresenter extends BasePresenter implements RealmPresenter {
    protected DataProvider databaseRepository = new DataProvider();

    @Override
    public void onDestroy() {
        if (databaseRepository != null){
            databaseRepository.closeRealm();
        }
    }
}
