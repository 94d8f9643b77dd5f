/*
 * Shows the extra tab of the buildings section: two tappable rows and a notifications menu item.
 * onCreateView inflates the layout with an orange-themed inflater and binds the views.
 * onActivityCreated turns on the options menu, titles the toolbar and hands it to the host
 * BaseActivity. Tapping a row puts the FAQ or the feedback screen into content_frame on the back
 * stack. The menu item asks the host to show notifications, naming this tab as the place to come
 * back to.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * "More" tab of the buildings section: questions and answers (FAQ) and technical questions (the
 * feedback form), each opened over this tab. The host activity must implement
 * OnFragmentInteractionListener.
 */
public class BuildingsAdditionalFragment extends BaseFragment {
    private View view;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.questionsAndAnswersConstraintLayout) ConstraintLayout questionsAndAnswersConstraintLayout;
    @BindView(R.id.technicalQuestionsConstraintLayout) ConstraintLayout technicalQuestionsConstraintLayout;

    public interface OnFragmentInteractionListener {
        void startBuildingsNotificationsFragment(String previousFragmentTag);
    }

    /**
     * Holds the host activity once onAttach returns, because onAttach throws for any other host.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the activity in a ContextThemeWrapper applies AppTheme_Orange only to views
        // inflated here, not to the whole activity.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Orange));
        view = localInflater.inflate(R.layout.fragment_buildings_additional, container, false);
        // Fills the @BindView fields and wires the @OnClick handlers to this view; the bound
        // fields are null before this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the notifications item never
        // appears.
        setHasOptionsMenu(true);
        toolbar.setTitle(getString(R.string.buildings_bottom_navigation_additional));
        FragmentActivity activity = getActivity();
        // The cast assumes the host is a BaseActivity; any other host type throws
        // ClassCastException here.
        if (activity != null) {
            ((BaseActivity) activity).setupToolbar(toolbar);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the items from this menu
        // resource remain.
        menu.clear();
        inflater.inflate(R.menu.menu_buildings_with_notifications, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_open_notifications_fragment) {
            // The notifications screen returns to this tab when it closes.
            onFragmentInteractionListener.startBuildingsNotificationsFragment(BuildingsNotificationsFragment.BUILDINGS_ADDITIONAL_FRAGMENT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.questionsAndAnswersConstraintLayout)
    void onClickQuestionAndAnswersButton() {
        openOverThisTab(FAQFragment.newInstance(true));
    }

    @OnClick(R.id.technicalQuestionsConstraintLayout)
    void onCkickTechnicalQuestionsButton() {
        openOverThisTab(new FeedbackFragment());
    }

    /**
     * Back returns to this tab.
     */
    private void openOverThisTab(Fragment fragment) {
        // If the fragment is already detached, getActivity is null and the tap does nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The full class name serves as both the fragment tag and the back-stack entry name,
            // so the screen can be found by either.
            String tag = fragment.getClass().getCanonicalName();
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    @Nullable
    @Override
    protected View getParentView() {
        return view;
    }

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        // Returns null because this tab only navigates and has no presenter.
        return null;
    }
}
