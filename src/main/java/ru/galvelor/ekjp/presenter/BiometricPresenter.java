/*
 * Builds a BiometricPrompt and its PromptInfo for a fragment and relays the three authentication
 * outcomes to a BiometricRequestView. The caller gets a prompt from instanceOfBiometricPrompt and
 * a PromptInfo from getPromptInfo, and passes them together to BiometricPrompt.authenticate.
 */
package ru.galvelor.ekjp.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.concurrent.Executor;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.BiometricRequestView;

public class BiometricPresenter extends BasePresenter {

    private final Executor executor;
    private final Fragment fragment;
    private final BiometricRequestView view;

    public BiometricPresenter(@NonNull Context context, @NonNull Fragment fragment, @NonNull BiometricRequestView view) {
        // The main-thread executor makes the callbacks below run on the UI thread, where the view
        // can be updated directly.
        executor = ContextCompat.getMainExecutor(context);
        this.fragment = fragment;
        this.view = view;
    }

    public BiometricPrompt instanceOfBiometricPrompt() {
        // The error code and message are dropped; the view only learns whether an error, a success
        // or a failed attempt happened.
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                view.onAuthenticationError();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                view.onAuthenticationSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                view.onAuthenticationFailed();
            }
        };
        // Each call builds a new prompt and callback bound to the stored fragment.
        return new BiometricPrompt(fragment, executor, callback);
    }

    public BiometricPrompt.PromptInfo getPromptInfo(int textNegativeButtonId) {
        // Both texts are resolved through the fragment, which must be attached to a context when
        // this runs, or getString throws.
        return new BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getString(R.string.biometric_prompt_title))
            .setNegativeButtonText(fragment.getString(textNegativeButtonId))
            .build();
    }
}
