/*
 * Asks the user to turn on biometric login and reports the answer to the host activity. Confirm
 * opens a biometric prompt made by the presenter. On success a flag is saved and the host's
 * onBiometricConfirm runs. Cancel saves a refusal flag and calls onBiometricRefuse. The host must
 * implement OnFragmentInteractionListener, which onAttach checks.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.BiometricPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class BiometricRequestFragment extends BaseFragment implements BiometricRequestView {
    private View view;

    private BiometricPresenter presenter;
    private OnFragmentInteractionListener mInteractionListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate so it exists before either button can be clicked.
        presenter = new BiometricPresenter(requireContext(), this, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_biometric_request, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAuthenticationSucceeded() {
        // The flag is saved before the host is told, so the host already sees it stored.
        Settings.getInstance().putBoolean("BIOMETRIC_STATUS", true);
        mInteractionListener.onBiometricConfirm();
    }

    @Override
    public void onAuthenticationError() {

    }

    @Override
    public void onAuthenticationFailed() {

    }

    @Override
    public void showError(@NonNull String text) {

    }

    @OnClick(R.id.confirmButton)
    public void onConfirmClick() {
        // The presenter supplies the prompt and its info, and the given string resource is the
        // label for the prompt's negative button.
        presenter.instanceOfBiometricPrompt().authenticate(presenter.getPromptInfo(R.string.biometric_prompt_negative));
    }


    @OnClick(R.id.cancelButton)
    public void onCancelClick() {
        // The refusal is saved before the host is told, as with the success flag.
        Settings.getInstance().putBoolean("BIOMETRIC_REFUSE", true);
        mInteractionListener.onBiometricRefuse();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected android.view.View getParentView() {
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time if the host lacks the listener, so the listener is set from
        // onAttach until onDetach clears it.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Dropped so the fragment holds no reference to the activity after detaching.
        mInteractionListener = null;
        super.onDetach();
    }

    /**
     * Must be implemented by the activity hosting this fragment; receives the user's answer.
     */
    public interface OnFragmentInteractionListener {
        void onBiometricConfirm();

        void onBiometricRefuse();
    }
}
