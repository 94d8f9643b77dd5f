/*
 * Hosts the captcha fragment shown before creating claims. On creation it clears the
 * IS_CAPTCHA_NEED setting, and every time it resumes it cancels the captcha-needed notification.
 */
package ru.galvelor.ekjp.view.activities;

import android.os.Bundle;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.utils.NotificationUtils;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.CaptchaForCreateClaimsFragment;

public class CaptchaForCreateClaimsActivity extends BaseActivity {

    private NotificationUtils notificationUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);

        // The flag is cleared as soon as the screen opens, before the captcha is actually solved.
        Settings.getInstance().putBoolean("IS_CAPTCHA_NEED", false);
        notificationUtils = new NotificationUtils(this);

        replaceFragment(R.id.content_frame, new CaptchaForCreateClaimsFragment(),
                CaptchaForCreateClaimsFragment.class.getCanonicalName(), false);

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The up arrow is set again after fragments resume, so it stays visible even if a fragment
        // changed the action bar.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a notification posted while this screen was in the background
        // is cleared on return.
        notificationUtils.cancelNeedCaptchaNotification();
    }

}
