/*
 * Shows rule and information pages picked from a spinner, with AboutPresenter doing the loading
 * and calling back through AboutView. The spinner's adapter starts empty and is filled by
 * loadRulePagesList. Picking an entry passes its name to the presenter, which answers through
 * showRule, and that puts an InstructionFragment into the child frame. goToRules, goToAgreement
 * and the presenter's setTypeAboutSpinner use the same path by changing the selection, while
 * loadRule looks a page up by address instead of by name. The presenter also sets the progress bar
 * and toast errors.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.RulesPageDetails;
import ru.galvelor.ekjp.presenter.AboutPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.RulesPagesAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class AboutFragment extends BaseFragment implements AboutView {

    /**
     * These are the spinner positions that goToRules and goToAgreement select, so they only work
     * once the adapter holds more entries than these indices.
     */
    private static final int POSITION_RULE = 3;
    private static final int POSITION_AGREEMENT = 4;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.typeAboutSpinner)
    AppCompatSpinner typeAboutSpinner;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private View view;

    private AboutPresenter presenter;

    private RulesPagesAdapter rulesPagesAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created here, before any view exists, so onViewCreated can ask it for
        // the page list straight away.
        presenter = new AboutPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_about, container, false);

        // unbinder is inherited, and the bound fields stay null until this bind runs.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list starts empty, and page names arrive later through loadRulePagesList.
        rulesPagesAdapter = new RulesPagesAdapter(new ArrayList<>());

        typeAboutSpinner.setAdapter(rulesPagesAdapter);
        typeAboutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter holding plain strings, which is what
                // loadRulePagesList gives it.
                final String typeAbout = (String) parent.getItemAtPosition(position);

                presenter.findAndLoadRulesPageByName(typeAbout);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The selection listener is already in place, so any selection made once the list arrives
        // is passed on to the presenter.
        presenter.getAllRulePages();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host is cast to BaseActivity, so any other host activity would throw a
        // ClassCastException here.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is detached before the view is torn down, so no selection callback reaches
        // the presenter afterwards.
        typeAboutSpinner.setOnItemSelectedListener(null);

        super.onDestroyView();
    }

    @Override
    protected View getParentView() {
        return view;
    }

    /**
     * The fragment goes into content_child_frame only when the frame is empty or already holds a
     * fragment of the same class. If a fragment of a different class is there, it stays and the
     * call does nothing. A null fragment is ignored.
     */
    private void replaceChildFragment(Fragment fragment, String tag) {
        if (fragment == null) {
            return;
        }

        final FragmentManager childFragmentManager = getChildFragmentManager();
        final Fragment fragmentParent = childFragmentManager.findFragmentById(R.id.content_child_frame);

        if (fragmentParent == null || fragmentParent.getClass().equals(fragment.getClass())) {
            final FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_child_frame, fragment, tag);
            fragmentTransaction.setCustomAnimations(R.anim.slide_fade_in_right, 0, 0, R.anim.slide_fade_out_right);

            fragmentTransaction.commit();
        }
    }

    @Override
    public void loadRulePagesList(List<String> rulesPageDetails) {
        rulesPagesAdapter.addNewItems(rulesPageDetails);
    }

    @Override
    public void showRule(List<RulesPageDetails> rulesPageDetails) {
        // Each call builds a new InstructionFragment from the loaded page details, and
        // replaceChildFragment may skip it if a fragment of another class fills the frame.
        replaceChildFragment(
                InstructionFragment.newInstance(false, rulesPageDetails),
                InstructionFragment.class.getCanonicalName());
    }

    @Override
    public void showError(String error) {
        makeToastLong(error);
    }

    /**
     * Spinner selection passes a page name, but this asks the presenter to find the page by its
     * address.
     */
    public void loadRule(String urlPage) {
        presenter.findAndLoadRulesPageByAddress(urlPage);
    }

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {
        // The null check covers calls made after the bindings are cleared, when progressBar may be
        // null.
        if (progressBar != null) {
            if (isVisible) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTypeAboutSpinner(int position) {
        typeAboutSpinner.setSelection(position);
    }

    @Override
    public void openUrlLink(String urlLink) {
        // If no installed app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink)));
    }

    public void goToRules() {
        // Changing the selection fires the spinner listener, which loads the page named at that
        // position.
        typeAboutSpinner.setSelection(POSITION_RULE);
    }

    public void goToAgreement() {
        typeAboutSpinner.setSelection(POSITION_AGREEMENT);
    }
}
