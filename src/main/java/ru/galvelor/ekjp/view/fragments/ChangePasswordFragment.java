/*
 * Lets the user change a password. The fragment serves as the ChangePasswordView of
 * ChangePasswordPresenter: its getters answer from the argument bundle and the three text fields.
 * The button hides the keyboard and then calls the presenter. onPasswordChanged passes success on
 * to the host activity, and the showError overloads turn the outcome into a toast. The fragment
 * must be created through newInstance, because the getters read requireArguments.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.ChangePasswordPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Смена пароля из настроек профиля. Почта, район и ФИО пользователя передаются в newInstance и
 * уходят на сервер вместе с паролями.
 */
public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {

    /**
     * Keys into the argument bundle; they only need to be distinct within it.
     */
    private static final String BUNDLE_EMAIL = "BUNDLE_EMAIL";
    private static final String BUNDLE_DISTRICT_ID = "BUNDLE_DISTRICT_ID";
    private static final String BUNDLE_FIO = "BUNDLE_FIO";

    private ChangePasswordPresenter presenter;
    private OnFragmentInteractionListener mInteractionListener;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.oldPasswordEditText) EditText oldPasswordEditText;
    @BindView(R.id.newPasswordEditText) EditText newPasswordEditText;
    @BindView(R.id.confirmNewPasswordEditText) EditText confirmNewPasswordEditText;

    private View view;

    /**
     * Values go into the arguments bundle, which survives fragment recreation, so the getters
     * still work after the system restores the fragment.
     */
    public static ChangePasswordFragment newInstance(String email, long districtId, String fio) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_EMAIL, email);
        args.putLong(BUNDLE_DISTRICT_ID, districtId);
        args.putString(BUNDLE_FIO, fio);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so the presenter exists before the view and lasts across view
        // recreation for this fragment instance.
        presenter = new ChangePasswordPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_change_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setTitle(R.string.change_password_title);

        // Skipped when detached; otherwise the host is cast to BaseActivity, which throws for any
        // other host type.
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Cleared on detach so that a result arriving later does not reach the activity;
        // onPasswordChanged checks for this null.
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

    @OnClick(R.id.changePasswordButton)
    void onChangePasswordButtonClick() {
        KeyboardUtil.hideKeyboard(getActivity());
        presenter.onClickChangePassword();
    }

    @Override
    public String getEmail() {
        // requireArguments throws IllegalStateException when the fragment was made without
        // arguments; a missing key gives null here and 0 from getDistrictId.
        return requireArguments().getString(BUNDLE_EMAIL);
    }

    @Override
    public String getFio() {
        return requireArguments().getString(BUNDLE_FIO);
    }

    @Override
    public long getDistrictId() {
        return requireArguments().getLong(BUNDLE_DISTRICT_ID);
    }

    @Override
    public String getOldPassword() {
        // Returns the text as typed, without trimming, so spaces count as part of the password.
        return oldPasswordEditText.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return newPasswordEditText.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return confirmNewPasswordEditText.getText().toString();
    }

    @Override
    public void onPasswordChanged() {
        if (mInteractionListener != null)
            mInteractionListener.onChangePasswordSuccess();
    }

    @Override
    public void showError(int titleResId) {
        // The resource id is resolved to a string here, so callers can pass either an id or a
        // ready message.
        makeToastShort(getString(titleResId));
    }

    @Override
    public void showError(String error) {
        makeToastShort(error);
    }

    public interface OnFragmentInteractionListener {
        void onChangePasswordSuccess();
    }
}
