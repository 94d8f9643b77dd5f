/*
 * Shows an appeal's details and lets the user move on to a comment list and a comment form, all in
 * one content frame. onCreate first registers a data fragment that has no view. On a fresh start
 * only, it then shows the detail fragment, built from the PointCluster in the intent extra or,
 * failing that, from the last path segment of the intent's data URI. The fragments switch screens
 * through the three listener callbacks, and activity results are passed on to the detail fragment,
 * found by its tag.
 */
package ru.galvelor.ekjp.view.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.AppealDetailFragment;
import ru.galvelor.ekjp.view.fragments.AppealDetailNoViewFragment;
import ru.galvelor.ekjp.view.fragments.CommentAddFragment;
import ru.galvelor.ekjp.view.fragments.CommentsListFragment;

public class AppealDetailActivity extends BaseActivity implements AppealDetailFragment.OnFragmentInteractionListener, CommentsListFragment.OnFragmentInteractionListener, CommentAddFragment.OnFragmentInteractionListener {
    /**
     * Intent extra key for a parcelable PointCluster. When it is absent, getPointCluster falls
     * back to the intent's data URI.
     */
    public final static String BUNDLE_MAP_POINT = "BUNDLE_MAP_POINT";

    public AppealDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);

        // Runs on every creation and before the detail fragment is added. After recreation the
        // existing data fragment is found by its tag and reused instead of being added a second
        // time.
        initDataStorage();

        // Skipped after recreation because the fragment manager restores the earlier fragments
        // itself. Replacing again would stack a second detail screen.
        if (null == savedInstanceState) {
            replaceFragment(R.id.content_frame, AppealDetailFragment.newInstance(getPointCluster()), AppealDetailFragment.class.getCanonicalName(), true);
        }

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        // When the activity is finishing, pops down to and including the first back-stack entry,
        // so every stacked fragment is removed before the activity goes away.
        if (isFinishing() && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate(getSupportFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the same canonical-name tag as onCreate. If no fragment with that tag is found, the
        // result reaches only the base class.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AppealDetailFragment.class.getCanonicalName());
        if (null != fragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Pops only while more than one entry exists. At the first screen the activity finishes
        // instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void startCommentsListFragment() {
        replaceFragment(R.id.content_frame, new CommentsListFragment(), CommentsListFragment.class.getCanonicalName(), true);
    }

    @Override
    public void startAddCommentFragment() {
        PointCluster cluster = getPointCluster();
        // Without a cluster the form receives -1 as the claim id.
        replaceFragment(R.id.content_frame, CommentAddFragment.newInstance(null != cluster ? cluster.getClaimId() : -1L), CommentAddFragment.class.getCanonicalName(), true);
    }

    @Override
    public void onCompleteAddCommentFragment() {
        // Skipped once state is saved, since popping then throws IllegalStateException. Flag 0
        // pops back to the first entry and keeps it, so the user returns to the screen that entry
        // holds.
        if (!getSupportFragmentManager().isStateSaved() && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
    }

    private void initDataStorage() {
        AppealDetailNoViewFragment dataFragment = (AppealDetailNoViewFragment) getSupportFragmentManager().findFragmentByTag(AppealDetailNoViewFragment.class.getCanonicalName());
        if (null == dataFragment) {
            dataFragment = new AppealDetailNoViewFragment();

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(dataFragment, AppealDetailNoViewFragment.class.getCanonicalName())
                    .commit();
        }
    }


    private PointCluster getPointCluster() {
        Intent intent = getIntent();
        PointCluster pointCluster = intent.getParcelableExtra(BUNDLE_MAP_POINT);
        Uri uri = intent.getData();
        // A URI is parsed only when no parcelable extra was passed and the URI starts with the
        // claims prefix. The extra always wins.
        if (null == pointCluster && null != uri && uri.toString().startsWith("https://vmeste.galvelor.ru/claims")) {
            List<String> segments = uri.getPathSegments();
            try {
                // The last path segment is read as the claim id, so a path ending in /claims/42
                // gives 42. A non-numeric segment or an empty path throws; the error is printed
                // and the method returns null.
                long claimId = Long.valueOf(segments.get(segments.size() - 1));
                pointCluster = new PointCluster();
                pointCluster.setClaimId(claimId);
                // Coordinates are set to zero because the URI carries only the id.
                pointCluster.setPointX(0);
                pointCluster.setPointY(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pointCluster;
    }


}
