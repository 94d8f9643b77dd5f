/*
 * Lists agreement items in a RecyclerView loaded by AgreementPresenter, which sends them back
 * through onLoadAgreement and toggles the loading bar. The toolbar is either set up with a title
 * or hidden, depending on isShowToolbar(), after newInstance has put a show-toolbar flag into the
 * arguments. Loading starts in onActivityCreated, once the adapter already exists.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Agreement;
import ru.galvelor.ekjp.presenter.AgreementPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.AgreementAdapter;
import ru.galvelor.ekjp.view.fragments.base.ShowToolbarFragment;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class AgreementFragment extends ShowToolbarFragment implements AgreementView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.agreementRecyclerView)
    RecyclerView agreementRecyclerView;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;

    private AgreementPresenter presenter;

    private AgreementAdapter adapter;
    private View view;

    /**
     * The system needs a public no-argument constructor to recreate the fragment, so settings
     * travel in the arguments bundle instead.
     */
    public AgreementFragment() {
        // Required empty public constructor
    }

    public static AgreementFragment newInstance(boolean isShowToolbar) {
        AgreementFragment fragment = new AgreementFragment();

        Bundle bundle = new Bundle();
        // The flag goes into the arguments so it survives when the fragment is recreated.
        bundle.putBoolean("BUNDLE_IS_SHOW_TOOLBAR", isShowToolbar);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new AgreementPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_agreement, container, false);

        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        agreementRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter exists before the presenter is asked to load in onActivityCreated, so
        // onLoadAgreement has somewhere to put the items.
        adapter = new AgreementAdapter(getContext());
        agreementRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When shown, the toolbar gets its title before it is handed to the activity, and a host
        // that is not a BaseActivity would throw a ClassCastException.
        if (isShowToolbar()) {
            toolbar.setVisibility(View.VISIBLE);

            toolbar.setTitle(getString(R.string.agreement_title));
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).setupToolbar(toolbar);
            }
        } else {
            toolbar.setVisibility(View.GONE);
        }

        // Loading starts here, once the view and the adapter exist.
        presenter.getAgreement();
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onLoadAgreement(ArrayList<Agreement> items) {
        // Items that arrive before onCreateView has built the adapter are dropped.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {
        if (isVisible) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadingProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {

    }
}
