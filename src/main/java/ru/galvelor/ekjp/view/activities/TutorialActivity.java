/*
 * Shows a four-page swipeable tutorial. onCreate inflates the layout, finds the ViewPager and
 * gives it an anonymous FragmentStatePagerAdapter, which creates a new step fragment for each page
 * position it is asked for.
 */
package ru.galvelor.ekjp.view.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.TutorialStep1Fragment;
import ru.galvelor.ekjp.view.fragments.TutorialStep2Fragment;
import ru.galvelor.ekjp.view.fragments.TutorialStep3Fragment;
import ru.galvelor.ekjp.view.fragments.TutorialStep4Fragment;

/**
 * Обучение при первом запуске: четыре страницы листаются, последняя завершает обучение.
 */
public class TutorialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ViewPager viewPager = findViewById(R.id.tutorialViewPager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state. A state pager adapter may destroy far pages and keep only their saved state, so
        // getItem can be called again for a position the user returns to.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TutorialStep1Fragment();
                    case 1:
                        return new TutorialStep2Fragment();
                    case 2:
                        return new TutorialStep3Fragment();
                    // Any position other than 0, 1 or 2 yields step 4. With getCount at 4 the
                    // pager asks only for 0 to 3, so default in practice means position 3.
                    default:
                        return new TutorialStep4Fragment();
                }
            }

            @Override
            public int getCount() {
                // Must match the number of pages getItem knows. Raising it alone would repeat step
                // 4 on the extra pages.
                return 4;
            }
        });
    }
}
