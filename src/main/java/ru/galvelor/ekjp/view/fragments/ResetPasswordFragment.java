/*
 * Screen for choosing a new password with a reset token passed in through newInstance. onCreate
 * creates a ResetPasswordPresenter and a wait dialog; onCreateView inflates and binds the layout.
 * On the continue click, the fragment reads both password fields and the stored token and hands
 * them to the presenter. The presenter answers through progressDialogVisibility, showError and
 * changePasswordSuccess, and success is forwarded to the host activity, which must implement
 * OnFragmentInteractionListener or attach fails.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.ResetPasswordPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class ResetPasswordFragment extends BaseFragment implements ResetPasswordView {

    /**
     * Argument key for the token: newInstance writes it and onChangePasswordContinueClick reads
     * it.
     */
    private static final String BUNDLE_RESET_TOKEN = "BUNDLE_RESET_TOKEN";

    private ResetPasswordPresenter presenter;
    private AlertDialog loadingDialog;
    private OnFragmentInteractionListener mInteractionListener;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.newPasswordEditText) EditText newPasswordEditText;
    @BindView(R.id.confirmNewPasswordEditText) EditText confirmNewPasswordEditText;

    private View view;

    /**
     * The token travels in the fragment's arguments, which the platform restores when it recreates
     * the fragment.
     */
    public static ResetPasswordFragment newInstance(String token) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_RESET_TOKEN, token);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ResetPasswordPresenter(this);

        // The dialog is built only when an activity is present. If there is none, loadingDialog
        // stays null and progressDialogVisibility does nothing. setCancelable(false) keeps Back
        // from closing it while a request runs.
        if (getActivity() != null)
            loadingDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(getActivity()))
                    .setCancelable(false)
                    .create();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reset_password, container, false);

        // Filling the @BindView fields here makes toolbar usable in onActivityCreated, which runs
        // after onCreateView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setTitle(R.string.change_password_title);

        // The cast requires the host to extend BaseActivity; any other host throws
        // ClassCastException here.
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setupToolbar(toolbar);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context aborts attachment with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Dismissing on detach stops a shown dialog from outliving the fragment.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        mInteractionListener = null;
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

    @OnClick(R.id.continueButton)
    void onChangePasswordContinueClick() {
        KeyboardUtil.hideKeyboard(getActivity());

        // Without arguments the token falls back to an empty string; a Bundle that lacks the key
        // still yields null.
        String token = getArguments() != null ? getArguments().getString(BUNDLE_RESET_TOKEN) : "";
        // Both passwords are trimmed before use, so " abc " reaches the presenter as "abc".
        String password = newPasswordEditText.getText().toString().trim();
        String confirmPassword = confirmNewPasswordEditText.getText().toString().trim();

        presenter.changePassword(token, password, confirmPassword);
    }

    @Override
    public void showError(String error) {
        makeToastShort(error);
    }

    @Override
    public void progressDialogVisibility(boolean isActive) {
        if (loadingDialog != null) {
            if (isActive) {
                // The keyboard is hidden before the modal dialog covers the form.
                KeyboardUtil.hideKeyboard(getActivity());
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void changePasswordSuccess() {
        // The listener is null after onDetach, so a success that arrives late is dropped.
        if (mInteractionListener != null)
            mInteractionListener.onCompleteChangePassword();
    }

    /**
     * Implemented by the host activity, which decides what happens after the password is changed.
     */
    public interface OnFragmentInteractionListener {
        void onCompleteChangePassword();
    }

}
