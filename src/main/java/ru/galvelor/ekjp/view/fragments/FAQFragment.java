/*
 * Shows FAQ entries in a vertical RecyclerView, with a toolbar that a creation argument turns on
 * or off. The presenter is made in onCreate and handed to the adapter in onCreateView. It is asked
 * for the FAQs in onActivityCreated, once the view exists. Results come in through the FAQView
 * callbacks, which fill the adapter and toggle the loading bar. goToRules passes the request up to
 * an enclosing AboutFragment.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Faq;
import ru.galvelor.ekjp.presenter.FAQsPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.FAQsAdapter;
import ru.galvelor.ekjp.view.fragments.base.ShowToolbarFragment;

public class FAQFragment extends ShowToolbarFragment implements FAQView {

    private View view;
    private FAQsPresenter presenter;
    private FAQsAdapter adapter;

    @BindView(R.id.faqsRecyclerView)    RecyclerView faqsRecyclerView;
    @BindView(R.id.loadingProgressBar)  ProgressBar loadingProgressBar;
    @BindView(R.id.toolbar)             Toolbar toolbar;

    /**
     * The toolbar flag goes into the arguments Bundle, which Android restores when it recreates
     * the fragment.
     */
    public static FAQFragment newInstance(boolean isShowToolbar) {
        FAQFragment fragment = new FAQFragment();
        Bundle args = new Bundle();
        args.putBoolean("BUNDLE_IS_SHOW_TOOLBAR", isShowToolbar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so that onCreateView can give this same presenter to the
        // adapter.
        presenter = new FAQsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faqs, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        faqsRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same presenter instance that the fragment owns.
        adapter = new FAQsAdapter(getContext(), presenter);
        faqsRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the toolbar is shown, it gets the rules title and is handed to the host activity,
        // cast to BaseActivity. Otherwise it is removed from the layout.
        if(isShowToolbar()) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(getString(R.string.rules_title));
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).setupToolbar(toolbar);
            }
        } else {
            toolbar.setVisibility(View.GONE);
        }
        // Loading starts only after the adapter exists, so that onLoadFAQs has something to fill.
        presenter.getFAQs();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected android.view.View getParentView() {
        return view;
    }

    @Override
    public void onLoadFAQs(ArrayList<Faq> faqs) {
        // The adapter is null until onCreateView runs, and results that arrive before then are
        // dropped.
        if (adapter != null) {
            adapter.setItems(faqs);
        }
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {
        if(isVisible) {
            loadingProgressBar.setVisibility(android.view.View.VISIBLE);
        }
        else{
            loadingProgressBar.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public void goToRules() {
        // Acts only when this fragment is nested inside an AboutFragment; otherwise the call does
        // nothing.
        if(getParentFragment() instanceof AboutFragment){
            ((AboutFragment) getParentFragment()).goToRules();
        }
    }
}
