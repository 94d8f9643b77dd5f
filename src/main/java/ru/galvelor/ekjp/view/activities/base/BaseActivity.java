/*
 * Base activity for the app's screens. On creation it applies a focused-view leak workaround. It
 * offers a toolbar setup whose up arrow acts as back navigation, plus helpers that replace or pop
 * fragments. Both fragment helpers post their work to a Handler, so the transaction runs on a
 * later message loop pass instead of inside the caller. A replace is skipped when the container
 * already shows a fragment of the same class, and a pop is dropped once the fragment manager has
 * saved its state.
 */
package ru.galvelor.ekjp.view.activities.base;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.leaksfix.IMMLeaks;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation of any subclass, after super.onCreate, with the application
        // object rather than the activity.
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }

    /**
     * A null toolbar is ignored, so screens without one can call this unconditionally; the up
     * arrow is enabled only if setting the toolbar produced an action bar.
     */
    public void setupToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar arrives with this id; it is handled as a back
            // press and true marks the event as consumed.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Null fragments are ignored. The no-argument Handler uses the calling thread's Looper, so
     * this must be called on a thread that has one, normally the main thread.
     */
    protected void replaceFragment(int id, Fragment fragment, String title, boolean addToBackStack) {
        if (fragment == null) return;
        new Handler().post(() -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment currentFragment = fragmentManager.findFragmentById(id);
            // Only the class is compared: if the container already holds a fragment of the same
            // class, a new instance is dropped even when its arguments differ.
            if (currentFragment == null || !currentFragment.getClass().equals(fragment.getClass())) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(id, fragment, title);
                fragmentTransaction.setCustomAnimations(
                        R.anim.slide_fade_in_right,
                        0,
                        0,
                        R.anim.slide_fade_out_right
                );
                if (addToBackStack) {
                    // The back stack entry is named with the same title used as the fragment tag,
                    // so popBackStackFragment(title) can find it.
                    fragmentTransaction.addToBackStack(title);
                }
                // After onSaveInstanceState a plain commit throws IllegalStateException; the
                // state-loss variant avoids that, but the change may be lost if the activity is
                // recreated.
                if (fragmentManager.isStateSaved()) {
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    fragmentTransaction.commit();
                }
            }
        });
    }

    /**
     * @param tag is fragment tag or null.
     */
    protected void popBackStackFragment(String tag) {
        // Flag 0 pops every entry above the named one and keeps the named entry itself.
        popBackStackFragment(tag, 0);
    }
    /**
     * @param tag is fragment tag or null.
     * @param flag is appropriate flag for default Activity or 0.
     * @see FragmentManager#POP_BACK_STACK_INCLUSIVE
     */
    protected void popBackStackFragment(String tag, int flag) {
        new Handler().post(() -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Unlike replaceFragment, a pop requested after state is saved is silently dropped.
            if (!fragmentManager.isStateSaved()) {
                // A null or empty tag pops only the top entry, and the flag is not used.
                if (TextUtils.isEmpty(tag)) {
                    fragmentManager.popBackStack();
                } else {
                    fragmentManager.popBackStack(tag, flag);
                }
            }
        });
    }
}
