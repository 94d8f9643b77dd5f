/*
 * Shows one DistrictFragment built from the BUNDLE_DISTRICT_ID extra, with 1 as the fallback, and
 * rebuilds it whenever a new intent arrives. The fragment reports completion through
 * onFinishActivity, which closes the activity.
 */
package ru.galvelor.ekjp.view.activities;

import android.content.Intent;
import android.os.Bundle;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.DistrictFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class DistrictActivity extends BaseActivity implements DistrictFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);
        // Runs even when savedInstanceState is non-null, so after recreation the restored fragment
        // is replaced by a new one built from the intent.
        setDistrictsFragment(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the screen for the new intent and keeps it as the activity's current intent.
        setIntent(intent);
        setDistrictsFragment(intent);
    }


    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    /**
     * Unlike CreateViolationActivity, the keyboard is not hidden here before the screen is
     * checked.
     */
    @Override
    public void onBackPressed() {
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (currentFragment != null && currentFragment.isInterceptBackPressed()) {
            return;
        }

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            popBackStackFragment(null);
        }
    }

    @Override
    public void onFinishActivity() {
        finish();
    }


    private void setDistrictsFragment(final Intent intent){
        // A missing extra gives district id 1.
        final DistrictFragment districtsFragment = DistrictFragment.newInstance(intent.getLongExtra("BUNDLE_DISTRICT_ID", 1));
        // A plain replace with no back stack entry, so a new intent swaps the screen in place
        // rather than stacking the previous district under it.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, districtsFragment, DistrictFragment.class.getCanonicalName()).commit();
    }
}
