/*
 * Screen for requesting a password restore by email that also links to registration. onCreate
 * makes the RestorePasswordPresenter and a wait dialog; onCreateView binds the views and
 * underlines the tail of the registration link text. Both clicks go to the presenter, which reads
 * the email through getEmail and answers with progress, error, navigation or completion calls.
 * Navigation and completion are passed to the host's OnFragmentInteractionListener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.RestorePasswordPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class RestorePasswordFragment extends BaseFragment implements RestorePasswordView {

    private RestorePasswordPresenter presenter;
    private OnFragmentInteractionListener mInteractionListener;
    private AlertDialog loadingDialog;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.emailEditText) EditText emailEditText;
    @BindView(R.id.notUserTextView) TextView notUserTextView;

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new RestorePasswordPresenter(this);

        // The dialog is built only when an activity is present; otherwise loadingDialog stays null
        // and progressDialogVisibility does nothing.
        if (getActivity() != null)
            loadingDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(getActivity()))
                    .setCancelable(false)
                    .create();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_restore_password, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The underline starts at fixed offset 47 and runs to the end, so the string resource must
        // have at least 47 characters or setSpan throws. For example, with a 60-character text,
        // characters 47 through 59 are underlined.
        Spannable spannable = new SpannableString(notUserTextView.getText());
        spannable.setSpan(new UnderlineSpan(), 47, spannable.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        notUserTextView.setText(spannable);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The empty title leaves the toolbar without text, but it is still handed to the
        // activity's setupToolbar.
        toolbar.setTitle("");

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
        mInteractionListener = null;
        // Dismissing on detach stops a shown dialog from outliving the fragment.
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


    @OnClick(R.id.resetPasswordButton)
    void onRestorePasswordButton() {
        KeyboardUtil.hideKeyboard(getActivity());
        presenter.onClickRestorePassword();
    }

    @OnClick(R.id.notUserTextView)
    void onRegistrationButton() {
        KeyboardUtil.hideKeyboard(getActivity());
        presenter.onClickRegistration();
    }

    @Override
    public String getEmail() {
        // Returned as typed, without trimming.
        return emailEditText.getText().toString();
    }

    @Override
    public void progressDialogVisibility(boolean isActive) {
        if (loadingDialog != null) {
            if (isActive) {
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
    public void restorePasswordComplete(String message) {
        // The toast is shown before the host is told of completion, which follows immediately.
        makeToastLongForClosedWindow(message);
        if (mInteractionListener != null)
            mInteractionListener.onCompleteRestorePasswordFragment();
    }

    /**
     * Resource-id overload: resolves the string and shows it as a long toast, while the String
     * overload below shows a short one.
     */
    @Override
    public void showError(int messageId) {
        makeToastLong(getString(messageId));
    }

    @Override
    public void showError(String error) {
        makeToastShort(error);
    }

    public interface OnFragmentInteractionListener {
        void startRegistrationFragment();

        void onCompleteRestorePasswordFragment();
    }

}
