/*
 * Decides from the fragment arguments whether a toolbar is shown; missing arguments or a missing
 * flag both mean it is shown.
 */
package ru.galvelor.ekjp.view.fragments.base;

/**
 * Фрагмент с проверкой на отображение тулбара
 */
public abstract class ShowToolbarFragment extends BaseFragment{

    protected static final String BUNDLE_IS_SHOW_TOOLBAR = "BUNDLE_IS_SHOW_TOOLBAR";

    protected boolean isShowToolbar() {
        return getArguments() == null || getArguments().getBoolean(BUNDLE_IS_SHOW_TOOLBAR, true);
    }
}
