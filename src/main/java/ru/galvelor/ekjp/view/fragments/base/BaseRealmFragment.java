package ru.galvelor.ekjp.view.fragments.base;

import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;

/**
 * Fragment whose presenter holds a Realm; the Realm is closed when the fragment is destroyed.
 */
public abstract class BaseRealmFragment extends BaseFragment {

    @Override
    protected abstract BaseRealmPresenter getPresenter();

    @Override
    public void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        super.onDestroy();
    }
}
