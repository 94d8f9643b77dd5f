package ru.galvelor.ekjp.view.fragments.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.ToastsManager;

/**
 * Base for the app's fragments: releases the ButterKnife binding with the view, stops the presenter
 * with the fragment and shows toasts through ToastsManager.
 */
public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;

    @Nullable
    protected abstract android.view.View getParentView();

    /**
     * May return null for screens without a presenter.
     */
    @Nullable
    protected abstract BasePresenter getPresenter();

    /**
     * Returns true when the fragment handled Back itself, so the activity must not.
     */
    public boolean isInterceptBackPressed() {
        return false;
    }

    @Override
    public void onStop() {
        // Toasts tagged with this screen go away with it; the "ForClosedWindow" ones stay.
        ToastsManager.getInstance().cancelByTag(getClass().getCanonicalName());
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected void makeToastShort(String message) {
        showToast(message, ToastsManager.LENGTH_SHORT, getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
    }

    protected void makeToastLong(String message) {
        showToast(message, ToastsManager.LENGTH_LONG, getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
    }

    /**
     * For messages that must outlive the screen (shown right before it closes).
     */
    protected void makeToastShortForClosedWindow(String message) {
        showToast(message, ToastsManager.LENGTH_SHORT, null, ToastsManager.PRIORITY_INDEPENDENT);
    }

    protected void makeToastLongForClosedWindow(String message) {
        showToast(message, ToastsManager.LENGTH_LONG, null, ToastsManager.PRIORITY_INDEPENDENT);
    }

    private void showToast(String message, int duration, String tag, int priority) {
        ToastsManager.getInstance().showToast(DobrodelApplication.getInstance().getApplicationContext(),
                message, duration, tag, priority);
    }
}
