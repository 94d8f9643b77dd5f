/*
 * Lists rule page details, passed in through the fragment arguments, in a vertical RecyclerView,
 * with a toolbar shown or hidden by a flag. The presenter is created in onCreate because
 * onCreateView hands it to the adapter, and the adapter exists before onActivityCreated fills it
 * through onLoadInstructions. The presenter is built with this fragment as its InstructionView,
 * and the navigation callbacks either forward to a parent AboutFragment or start an activity or a
 * browser.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.RulesPageDetails;
import ru.galvelor.ekjp.presenter.InstructionPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.RulePageDetailsAdapter;
import ru.galvelor.ekjp.view.fragments.base.ShowToolbarFragment;

public class InstructionFragment extends ShowToolbarFragment implements InstructionView {

    public static final String BUNDLE_RULE_DETAILS_LIST = "RULE_DETAILS_LIST";

    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;

    @BindView(R.id.instructionRecyclerView)
    RecyclerView instructionRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private InstructionPresenter presenter;
    private RulePageDetailsAdapter adapter;

    private View view;

    public static InstructionFragment newInstance(boolean isShowToolbar,
                                                  List<RulesPageDetails> ruleDetailsList) {
        InstructionFragment fragment = new InstructionFragment();
        Bundle args = new Bundle();
        args.putBoolean("BUNDLE_IS_SHOW_TOOLBAR", isShowToolbar);
        // The cast requires an ArrayList or a subclass of it; any other List implementation throws
        // ClassCastException here.
        args.putParcelableArrayList(BUNDLE_RULE_DETAILS_LIST, (ArrayList<? extends Parcelable>) ruleDetailsList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InstructionPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_instruction, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        instructionRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new RulePageDetailsAdapter(getContext(), presenter);
        instructionRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a BaseActivity whenever the toolbar is shown, since the cast is
        // unchecked; when hidden, the toolbar takes no layout space.
        if (isShowToolbar()) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(getString(R.string.instruction_title));
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).setupToolbar(toolbar);
            }
        } else {
            toolbar.setVisibility(View.GONE);
        }
        // Called on every onActivityCreated; because onCreateView builds a new adapter each time,
        // the list is filled once per view.
        onLoadInstructions();
    }


    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void progressDialogVisibility(boolean visibility) {
        // Shows or removes the inline loading bar; GONE also frees its layout space.
        loadingProgressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void onLoadInstructions() {
        if (getArguments() != null) {
            // pageDetails is null when the key is absent, and is passed to the adapter as is.
            List<RulesPageDetails> pageDetails = getArguments().getParcelableArrayList(BUNDLE_RULE_DETAILS_LIST);
            adapter.addNewItems(pageDetails);
        }
    }


    @Override
    public void loadRule(String urlRule) {
        // Unchecked cast: a parent of another type throws ClassCastException, while no parent at
        // all makes this a no-op.
        AboutFragment aboutFragment = (AboutFragment) getParentFragment();
        if (aboutFragment != null) {
            aboutFragment.loadRule(urlRule);
        }
    }

    @Override
    public void openUrlInBrowser(String urlLink) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink));
        startActivity(intent);
    }

    @Override
    public void goToRules() {
        // Does nothing unless nested inside an AboutFragment.
        if (getParentFragment() instanceof AboutFragment) {
            ((AboutFragment) getParentFragment()).goToRules();
        }
    }

    @Override
    public void goToAgreements() {
        // Same guard as goToRules, forwarding to AboutFragment.goToAgreement.
        if (getParentFragment() instanceof AboutFragment) {
            ((AboutFragment) getParentFragment()).goToAgreement();
        }
    }

    @Override
    public void startImagePreviewActivity(ArrayList<String> listIcons) {
        FragmentActivity activity = getActivity();
        // Nothing starts while the fragment is detached; the paths travel under the literal
        // BUNDLE_IMAGES_PATH extra key.
        if (activity != null) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("BUNDLE_IMAGES_PATH", listIcons);
            startActivity(intent);
        }
    }

    @Override
    public void showError(String errorMessage) {

    }
}
