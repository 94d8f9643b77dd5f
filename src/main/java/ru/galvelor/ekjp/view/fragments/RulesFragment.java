/*
 * Shows the rules in a vertical RecyclerView and loads them through a RulesPresenter once the
 * activity is created. newInstance stores the caller's toolbar choice under
 * BUNDLE_IS_SHOW_TOOLBAR, and onActivityCreated asks isShowToolbar whether to show and set up the
 * toolbar. The presenter delivers results through onLoadRules, which passes them to the adapter,
 * and through progressDialogVisibility, which toggles an inline progress bar rather than a dialog.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Rule;
import ru.galvelor.ekjp.presenter.RulesPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.RulesAdapter;
import ru.galvelor.ekjp.view.fragments.base.ShowToolbarFragment;

public class RulesFragment extends ShowToolbarFragment implements RulesView {

    private RulesPresenter presenter;
    private RulesAdapter adapter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.loadingProgressBar) ProgressBar loadingProgressBar;
    @BindView(R.id.rulesRecyclerView) RecyclerView rulesRecyclerView;

    private View view;

    public static RulesFragment newInstance(boolean showToolbar) {
        RulesFragment fragment = new RulesFragment();

        Bundle args = new Bundle();
        // The key is a string literal here, so any code that reads it must use exactly the same
        // spelling.
        args.putBoolean("BUNDLE_IS_SHOW_TOOLBAR", showToolbar);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new RulesPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rules, container, false);

        unbinder = ButterKnife.bind(this, view);

        // A LinearLayoutManager defaults to vertical orientation, which gives a top-to-bottom
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rulesRecyclerView.setLayoutManager(layoutManager);

        // A new adapter is created for each view, so adapter is null only before the first
        // onCreateView; onLoadRules checks for that.
        adapter = new RulesAdapter(getContext());
        rulesRecyclerView.setAdapter(adapter);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the toolbar is hidden, it is never passed to setupToolbar.
        if (isShowToolbar()) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(getString(R.string.rules_title));

            if (getActivity() != null)
                ((BaseActivity) getActivity()).setupToolbar(toolbar);
        } else {
            // GONE also removes the space the toolbar would take.
            toolbar.setVisibility(View.GONE);
        }

        // Requested after the adapter exists, so the results have a target; a recreated activity
        // triggers a fresh load.
        presenter.getRules();
    }


    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }


    /**
     * The body is empty, so an error shows nothing and leaves the list as it was.
     */
    @Override
    public void showError(String error) {

    }

    @Override
    public void onLoadRules(ArrayList<Rule> rules) {
        // Results that arrive before onCreateView has built the adapter are dropped.
        if (adapter != null)
            adapter.setItems(rules);
    }

    @Override
    public void progressDialogVisibility(boolean isActive) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (isActive) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadingProgressBar.setVisibility(View.GONE);
        }
    }
}
