/*
 * A login screen that collects a user name and password, offers biometric sign-in when it was
 * turned on earlier, and forwards navigation to the host activity. Clicks go to
 * AuthorizationPresenter, which reads the fields through getUserName and getPassword. The
 * presenter answers through onCompleteAuthorization, progressDialogVisibility and the start
 * methods; those calls, and a successful biometric prompt, are forwarded to the listener set in
 * onAttach. The layout root reports soft-keyboard visibility so the register button can be hidden
 * while typing.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.AuthorizationPresenter;
import ru.galvelor.ekjp.presenter.BiometricPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.BiometricUtils;
import ru.galvelor.ekjp.utils.CustomTypefaceSpan;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.LinearLayoutDetectsSoftKeyboard;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class AuthorizationFragment extends BaseFragment implements AuthorizationView, BiometricRequestView, LinearLayoutDetectsSoftKeyboard.Listener {

    private OnFragmentInteractionListener mInteractionListener;

    @BindView(R.id.stateServicesPortalTextView)
    TextView stateServicesPortalTextView;
    @BindView(R.id.loginEditText)
    EditText loginEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.biometricEnter)
    TextView biometricEnter;
    @BindView(R.id.registerButton)
    Button registerButton;

    private View view;

    private AuthorizationPresenter presenter;

    private AlertDialog loadingDialog;

    /**
     * Created only when BIOMETRIC_STATUS is set in Settings; otherwise it stays null.
     */
    private BiometricPresenter biometricPresenter;

    public AuthorizationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new AuthorizationPresenter(this);
        FragmentActivity fragmentActivity = getActivity();
        // With no activity here, loadingDialog stays null and progressDialogVisibility does
        // nothing.
        if (fragmentActivity != null) {
            loadingDialog = new AlertDialog.Builder(fragmentActivity)
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(fragmentActivity))
                    .setCancelable(false)
                    .create();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_authorization, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The cast requires the layout root to be a LinearLayoutDetectsSoftKeyboard; any other
        // root throws ClassCastException.
        LinearLayoutDetectsSoftKeyboard layout = (LinearLayoutDetectsSoftKeyboard) view;
        layout.setListener(this);

        // With biometrics on, the prompt opens as soon as the view is built and the login field is
        // filled with the saved LOGIN value.
        if (Settings.getInstance().getBoolean("BIOMETRIC_STATUS")) {
            biometricEnter.setVisibility(View.VISIBLE);
            biometricPresenter = new BiometricPresenter(requireContext(), this, this);
            biometricPresenter.instanceOfBiometricPrompt().authenticate(biometricPresenter.getPromptInfo(R.string.biometric_prompt_negative));
            loginEditText.setText(Settings.getInstance().getString("LOGIN"));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context ctx = getContext();
        if (ctx != null) {
            Typeface roboto_regular = ResourcesCompat.getFont(ctx, R.font.roboto_regular);
            SpannableStringBuilder cs = new SpannableStringBuilder(getString(R.string.state_services_portal_label_text));
            // Both spans cover characters 22 to 50 of the label, so the string must be at least 50
            // characters long or setSpan throws.
            cs.setSpan(new CustomTypefaceSpan("", roboto_regular), 22, 50, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            cs.setSpan(new UnderlineSpan(), 22, 50, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            stateServicesPortalTextView.setText(cs);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;

        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onDetach();

    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @OnClick(R.id.stateServicesPortalTextView)
    void onStateServicesPortalClick() {
        // The listener is null after onDetach, so a late click does nothing.
        if (mInteractionListener != null)
            mInteractionListener.startStateServicesPortal();
    }

    @OnClick(R.id.loginButton)
    void onLoginButton() {
        presenter.onClickLogin();
    }

    @OnClick(R.id.biometricEnter)
    void onBiometricEnter() {
        // Opens the same biometric prompt that onCreateView shows automatically.
        biometricPresenter.instanceOfBiometricPrompt().authenticate(biometricPresenter.getPromptInfo(R.string.biometric_prompt_negative));

    }

    @OnClick(R.id.registerButton)
    void onRegisterButton() {
        presenter.onClickRegistration();
    }

    @OnClick(R.id.restorePasswordButton)
    void onRestorePasswordButton() {
        presenter.onClickRestorePassword();
    }

    @Override
    public String getUserName() {
        // Read by the presenter when login is clicked; the text is returned as typed, without
        // trimming.
        return loginEditText.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    @Override
    public void onCompleteAuthorization() {
        if (mInteractionListener != null) {
            // After a password login, the biometric offer screen opens only if biometrics are not
            // already on, were not refused before, and the device can authenticate; otherwise the
            // flow completes at once. For example, status false, refuse false and a capable device
            // lead to the biometric request screen.
            if (!Settings.getInstance().getBoolean("BIOMETRIC_STATUS") && !Settings.getInstance().getBoolean("BIOMETRIC_REFUSE") && BiometricUtils.canAuthenticate(requireContext()))
                mInteractionListener.startBiometricRequestFragment();
            else
                mInteractionListener.onCompleteAuthorizationFragment();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void progressDialogVisibility(boolean visible) {

        if (loadingDialog != null) {
            if (visible) {
                // The keyboard is hidden first so it does not stay over the modal dialog.
                KeyboardUtil.hideKeyboard(getActivity());
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void startRegistrationFragment() {
        if (mInteractionListener != null)
            mInteractionListener.startRegistrationFragment();
    }

    @Override
    public void startRestorePasswordFragment() {
        if (mInteractionListener != null)
            mInteractionListener.startRestorePasswordFragment();
    }

    @Override
    public void showError(String costumeError) {
        // Errors from the presenter are shown as a short toast through BaseFragment.
        makeToastShort(costumeError);
    }

    @Override
    public void onSoftKeyboardShown(boolean isShowing) {
        // The register button is hidden only while the keyboard is shown and comes back when it
        // closes.
        if (isShowing)
            registerButton.setVisibility(View.GONE);
        else {
            registerButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {

        void onCompleteAuthorizationFragment();

        void startStateServicesPortal();

        void startRegistrationFragment();

        void startRestorePasswordFragment();

        void startBiometricRequestFragment();
    }

    @Override
    public void onAuthenticationError() {
    }

    @Override
    public void onAuthenticationSucceeded() {
        // A successful biometric check completes the login directly, bypassing the password fields
        // and the presenter.
        mInteractionListener.onCompleteAuthorizationFragment();
    }

    @Override
    public void onAuthenticationFailed() {
    }

}
