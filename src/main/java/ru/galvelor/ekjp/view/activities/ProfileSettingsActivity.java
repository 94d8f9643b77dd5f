/*
 * Hosts profile settings, password change and two web sign-in flows, government services (ESIA)
 * and social network, in one content frame. On first creation an intent flag decides whether to
 * open the government-services sign-in directly or the profile settings screen. After that,
 * fragments call back to open further screens or to report sign-in results. Every sign-in outcome
 * pops the sign-in screen and shows a message, and when the activity was opened straight into
 * sign-in it also finishes. startEsiaFragment is read in onCreate and consulted by the back and
 * result handlers.
 */
package ru.galvelor.ekjp.view.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.utils.ToastsManager;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.ChangePasswordFragment;
import ru.galvelor.ekjp.view.fragments.GovernmentServicesAuthorizationFragment;
import ru.galvelor.ekjp.view.fragments.ProfileSettingsFragment;
import ru.galvelor.ekjp.view.fragments.SocialNetworkAuthorizationFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Экран настройки профиля пользователя.
 */
public class ProfileSettingsActivity extends BaseActivity implements ProfileSettingsFragment.OnFragmentInteractionListener,
        GovernmentServicesAuthorizationFragment.OnFragmentInteractionListener,
        SocialNetworkAuthorizationFragment.OnFragmentInteractionListener,
        ChangePasswordFragment.OnFragmentInteractionListener {

    public static final int REQUEST_UPDATE = 0;

    // Флаг открытия окна ввода ЕСИА из главного меню
    private boolean startEsiaFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);

        // Defaults to false when the extra is missing. It is read again from the same intent on
        // recreation, so the flag survives rotation.
        startEsiaFragment = getIntent().getBooleanExtra("START_ESIA_FRAGMENT_FROM_MAIN", false);

        // After recreation the fragment manager restores the fragments, so nothing is placed here.
        if (savedInstanceState != null) {
            // Фрагменты восстанавливаются системой
        } else if (startEsiaFragment) {
            // In this path no profile screen lies beneath the sign-in screen. That is why the
            // result handlers finish the activity instead of returning to the profile.
            onLoadGovernmentServicesAuthWebView();
        } else {
            setProfileSettingsFragment();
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
    public void onBackPressed() {
        // Same cast assumption as in the other activities: the fragment in the frame extends
        // BaseFragment. A fragment that intercepts back ends handling here.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null) {
            if (fragment.isInterceptBackPressed()) return;
        }
        if (startEsiaFragment) {
            finish();
        }
        // With an empty back stack the default handling runs; otherwise one screen is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            popBackStackFragment(null);
        }
    }

    /**
     * Отобразить {@link ProfileSettingsFragment} для настройки профиля пользователя.
     */
    private void setProfileSettingsFragment() {
        // The profile screen gets its UserStatistic from the BUNDLE_USER_STATISTIC extra. It is
        // tagged with its class name so onWebAuthorizationSuccess can find it later.
        replaceFragment(R.id.content_frame,
                ProfileSettingsFragment.newInstance((UserStatistic) getIntent().getParcelableExtra("BUNDLE_USER_STATISTIC")),
                ProfileSettingsFragment.class.getCanonicalName(),
                false);
    }

    /**
     * Экран изменения пароля.
     *
     * @param login          - логин
     * @param autoLogin      - параметр автологина
     * @param currentPasword - текущий пароль
     */
    @Override
    public void setChangePasswordFragment(String login, long autoLogin, String currentPasword) {
        // Passes the caller's login, auto-login value and current password straight into the new
        // screen's arguments.
        replaceFragment(R.id.content_frame, ChangePasswordFragment.newInstance(login, autoLogin, currentPasword),
                ChangePasswordFragment.class.getCanonicalName(),
                true);
    }

    /**
     * Запустить сценарий привязки аккаунта ЕСИА к аккаунту пользователя.
     */
    @Override
    public void onLoadGovernmentServicesAuthWebView() {
        replaceFragment(R.id.content_frame, new GovernmentServicesAuthorizationFragment(),
                GovernmentServicesAuthorizationFragment.class.getCanonicalName(),
                true);
    }

    @Override
    public void onGovernmentServicesAuthorizationSuccess() {
        // Both success callbacks share one handler. The error callbacks pass true for government
        // services and false for social network, which only selects the message text.
        onWebAuthorizationSuccess();
    }

    @Override
    public void onGovernmentServicesAuthorizationError() {
        onWebAuthorizationError(true);
    }

    @Override
    public void onGovernmentServicesAuthorizationFailSession() {
        onWebAuthorizationFailSession();
    }

    /**
     * Запустить сценарий авторизации через соц. сеть.
     */
    @Override
    public void onLoadSocialNetworkAuthWebView() {
        replaceFragment(R.id.content_frame, new SocialNetworkAuthorizationFragment(),
                SocialNetworkAuthorizationFragment.class.getCanonicalName(),
                true);
    }

    @Override
    public void onSocialNetworkAuthorizationSuccess() {
        onWebAuthorizationSuccess();
    }

    @Override
    public void onSocialNetworkAuthorizationError() {
        onWebAuthorizationError(false);
    }

    @Override
    public void onSocialNetworkAuthorizationFailSession() {
        onWebAuthorizationFailSession();
    }

    /**
     * Успешная авторизация через ЕСИА или соц. сеть.
     */
    private void onWebAuthorizationSuccess() {
        // The sign-in screen is popped first, then the profile fragment is looked up by tag. When
        // the activity was opened straight into sign-in, no profile fragment was added, and the
        // instanceof check also covers the resulting null.
        popBackStackFragment(null);

        // Сообщаем фрагменту профиля об успешной привязке аккаунта
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProfileSettingsFragment.class.getCanonicalName());
        if (fragment instanceof ProfileSettingsFragment) {
            ((ProfileSettingsFragment) fragment).onAccountBindingSuccess();
        }

        Toast.makeText(this, R.string.profile_government_services_attach_success_text, Toast.LENGTH_SHORT).show();

        // Если пришли ввести ЕСИА из главного меню
        if (startEsiaFragment) {
            finish();
        }
    }

    /**
     * Ошибка авторизации через ЕСИА или соц. сеть.
     */
    private void onWebAuthorizationError(boolean isEsia) {
        popBackStackFragment(null);

        // Показать сообщение об ошибке
        int textID = isEsia ? R.string.esia_merging_account_login_error
                : R.string.government_services_and_social_network_login_error;
        // Shown through ToastsManager with this class's name as the source and base priority,
        // instead of a direct Toast as on success.
        ToastsManager.getInstance().showToast(this, textID,
                Toast.LENGTH_LONG, this.getClass().getCanonicalName(),
                ToastsManager.PRIORITY_BASE);
        // A direct sign-in entry has no profile screen to return to, so the activity closes.
        if (startEsiaFragment) {
            finish();
        }
    }

    /**
     * Сессия потеряна в процессе авторизации через ЕСИА или соц. сеть.
     */
    private void onWebAuthorizationFailSession() {
        // Вывести сообщение об ошибке
        popBackStackFragment(null);
        // A lost session shows one message for both sign-in kinds.
        ToastsManager.getInstance().showToast(this, R.string.government_services_and_social_network_getting_session_error,
                Toast.LENGTH_LONG, this.getClass().getCanonicalName(),
                ToastsManager.PRIORITY_BASE);
        if (startEsiaFragment) {
            finish();
        }
    }

    /**
     * Смена пароля прошла успешно.
     */
    @Override
    public void onChangePasswordSuccess() {
        // Removes the password screen, returning to the profile settings screen that opened it.
        popBackStackFragment(null);
    }
}
