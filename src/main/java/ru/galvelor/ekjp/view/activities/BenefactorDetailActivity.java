/*
 * Shows a benefactor's details and a filters screen in one content frame, keeping the chosen
 * district and category as activity fields. The user and the first district come from intent
 * extras. The filters fragment reads the current choices through getSelectedDistrict and
 * getSelectedCategory and writes new ones back through the two selection callbacks. A back press
 * goes first to the current fragment, which can consume it.
 */
package ru.galvelor.ekjp.view.activities;

import android.content.Intent;
import android.os.Bundle;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.BenefactorDetailFragment;
import ru.galvelor.ekjp.view.fragments.FiltersFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class BenefactorDetailActivity extends BaseActivity implements BenefactorDetailFragment.OnFragmentInteractionListener, FiltersFragment.OnFragmentInteractionListener {
    /**
     * Set from the intent extra at start and replaced by onDistrictSelected. The category starts
     * null and is set only by onCategorySelected.
     */
    private District district;
    private EcurSyntheticGroup category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);
        startBenefactorDetailsFragment();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The cast assumes every fragment in the content frame is a BaseFragment. A fragment whose
        // isInterceptBackPressed returns true has handled the press itself, and nothing else runs.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (null != fragment && fragment.isInterceptBackPressed())
            return;

        // With an empty back stack the default handling runs. Otherwise the top entry is popped
        // through the base class.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            popBackStackFragment(null);
        }
    }

    public void startBenefactorDetailsFragment() {
        Intent intent = getIntent();
        User user = intent.getParcelableExtra("BUNDLE_USER");
        district = intent.getParcelableExtra("BUNDLE_FILTER_DISTRICT");
        replaceFragment(R.id.content_frame, BenefactorDetailFragment.newInstance(user), BenefactorDetailFragment.class.getCanonicalName(), false);
    }

    @Override
    public void onReplaceToFiltersFragment() {
        setTheme(R.style.AppTheme_DarkToolBarControl);
        // A null district or category reaches the filters fragment as an empty string. Otherwise
        // the district passes its alternate name and the category its name.
        replaceFragment(R.id.content_frame, FiltersFragment.newInstance(district != null? district.getAltName() : "",
                        category != null ? category.getName() : ""),
                FiltersFragment.class.getCanonicalName(), true);
    }

    @Override
    public District getSelectedDistrict() {
        return district;
    }

    @Override
    public EcurSyntheticGroup getSelectedCategory() {
        return category;
    }

    @Override
    public void onDistrictSelected(District district) {
        this.district = district;
    }

    @Override
    public void onCategorySelected(EcurSyntheticGroup category) {
        this.category = category;
    }
}
