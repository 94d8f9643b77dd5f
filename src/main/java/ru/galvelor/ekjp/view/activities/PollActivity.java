/*
 * Hosts the poll screens in a single content frame. On first creation an intent extra picks either
 * the passing screen or the description screen. After that, the fragments drive navigation through
 * listener callbacks that replace the frame's content or pop the back stack. Poll data from the
 * intent is placed once into a view-less storage fragment found by tag, so the screens can share
 * it across recreation. Back presses and activity results are offered to fragments before the
 * default handling runs.
 */
package ru.galvelor.ekjp.view.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.PollDescriptionFragment;
import ru.galvelor.ekjp.view.fragments.PollNoViewFragment;
import ru.galvelor.ekjp.view.fragments.PollPassingFinalFragment;
import ru.galvelor.ekjp.view.fragments.PollPassingFragment;
import ru.galvelor.ekjp.view.fragments.PollResultFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Основной функционал опроса - прохождение и просмотр результатов.
 */
public class PollActivity extends BaseActivity implements PollDescriptionFragment.OnFragmentInteractionListener,
        PollResultFragment.OnFragmentInteractionListener,
        PollPassingFragment.OnFragmentInteractionListener,
        PollPassingFinalFragment.OnFragmentInteractionListener {

    /**
     * Values for the BUNDLE_START_FRAGMENT extra. Only the participate value is matched; any other
     * value opens the description screen.
     */
    public static final String EXTRA_VALUE_POLL_DESCRIPTION = "EXTRA_VALUE_POLL_DESCRIPTION";
    public static final String EXTRA_VALUE_POLL_PARTICIPATE = "EXTRA_VALUE_POLL_PARTICIPATE";

    /**
     * Intent extra keys read by onCreate and initDataStorage.
     */
    public static final String BUNDLE_START_FRAGMENT = "BUNDLE_START_FRAGMENT";
    public static final String BUNDLE_POLL = "BUNDLE_POLL";
    public static final String BUNDLE_POLL_ID = "BUNDLE_POLL_ID";
    public static final String BUNDLE_POLL_TOKEN = "BUNDLE_POLL_TOKEN";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);

        // Runs on every creation, including recreation. initDataStorage itself skips the work when
        // the tagged storage fragment already exists.
        initDataStorage();

        // Only on first creation. After recreation the fragment manager restores the shown
        // fragment and back stack, and replacing here would discard that state.
        if (savedInstanceState == null) {
            switch (getIntent().getStringExtra(BUNDLE_START_FRAGMENT)) {
                case EXTRA_VALUE_POLL_PARTICIPATE:
                    replaceFragment(R.id.content_frame,
                            new PollPassingFragment(), PollPassingFragment.class.getCanonicalName(), false);
                    break;
                default:
                    replaceFragment(R.id.content_frame,
                            new PollDescriptionFragment(), PollDescriptionFragment.class.getCanonicalName(), false);
                    break;
            }
        }
        // Shows the Up arrow. onResumeFragments sets it again, so it stays on after fragment
        // changes.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the final-step fragment receives results. It is found by the tag it was given in
        // startPollPassingFinalFragment, and the result is forwarded before super runs.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PollPassingFinalFragment.class.getCanonicalName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Assumes every fragment in the frame extends BaseFragment. If it intercepts the back
        // press, nothing else happens.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null) {
            if (fragment.isInterceptBackPressed()) return;
        }
        super.onBackPressed();
    }

    /**
     * Инициализация хранилища с данными.
     */
    private void initDataStorage() {
        // Создание фрагмента для хранения данных
        PollNoViewFragment storageFragment =
                (PollNoViewFragment) getSupportFragmentManager().findFragmentByTag(PollNoViewFragment.class.getCanonicalName());
        // Null only on first creation; after recreation the manager returns the same fragment by
        // tag, so the intent extras are copied once. The poll id falls back to -1 when the extra
        // is absent.
        if (storageFragment == null) {
            storageFragment = new PollNoViewFragment();
            storageFragment.setPoll((Poll) getIntent().getParcelableExtra(BUNDLE_POLL));
            storageFragment.setPollId(getIntent().getLongExtra(BUNDLE_POLL_ID, -1));
            storageFragment.setPollToken(getIntent().getStringExtra(BUNDLE_POLL_TOKEN));
            // Added without a container because it has no view. The tag is what the lookup above
            // uses to find it again.
            getSupportFragmentManager().beginTransaction().add(storageFragment, PollNoViewFragment.class.getCanonicalName()).commit();
        }
    }

    /**
     * Запустить {@link PollResultFragment}
     */
    @Override
    public void startPollResultFragment() {
        replaceFragment(R.id.content_frame,
                new PollResultFragment(), PollResultFragment.class.getCanonicalName(), true);
    }

    /**
     * Запустить {@link PollPassingFragment}
     */
    @Override
    public void startPollPassingFragment() {
        replaceFragment(R.id.content_frame,
                new PollPassingFragment(), PollPassingFragment.class.getCanonicalName(), true);
    }

    /**
     * Закрыть текущий фрагмент.
     */
    @Override
    public void closeCurrentFragment() {
        // Pops the top back stack entry, returning to the screen that opened the current one.
        popBackStackFragment(null);
    }

    /**
     * Запустить {@link PollPassingFinalFragment}
     */
    @Override
    public void startPollPassingFinalFragment() {
        replaceFragment(R.id.content_frame,
                new PollPassingFinalFragment(), PollPassingFinalFragment.class.getCanonicalName(), true);
    }

    /**
     * Перейти в начало каталога.
     */
    @Override
    public void goToCatalog() {
        // Ending the activity returns to whichever screen started it.
        finish();
    }
}
