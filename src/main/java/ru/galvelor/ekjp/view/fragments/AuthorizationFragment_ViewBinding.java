/*
 * Connects the authorization layout to an AuthorizationFragment. The constructor looks up each
 * required view in the given root, assigns the ones the fragment keeps as fields, and wires click
 * listeners that call the fragment's handler methods. Each clickable view is also held in a
 * private view field so that unbind can later detach its listener. The constructor must run on a
 * fully inflated layout, and unbind may be called only once afterwards, because a second call
 * throws.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class AuthorizationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views and the clicks. unbind sets it to null, and that null
     * is how a repeated unbind is detected.
     */
    private AuthorizationFragment target;
    /**
     * These clickable views are kept only so unbind can remove their listeners. This includes the
     * login and restore-password buttons, which the fragment has no fields for.
     */
    private View view7f0a0568;
    private View view7f0a00c8;
    private View view7f0a04af;
    private View view7f0a0373;
    private View view7f0a04b8;

    public AuthorizationFragment_ViewBinding(final AuthorizationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.stateServicesPortalTextView, "field 'stateServicesPortalTextView' and method 'onStateServicesPortalClick'");
        target.stateServicesPortalTextView = Utils.castView(view, R.id.stateServicesPortalTextView, "field 'stateServicesPortalTextView'", TextView.class);
        view7f0a0568 = view;
        // The debouncing listener suppresses rapid repeated taps, so a quick double tap reaches
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStateServicesPortalClick();
            }
        });

        target.loginEditText = Utils.findRequiredViewAsType(source, R.id.loginEditText, "field 'loginEditText'", EditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.biometricEnter, "field 'biometricEnter' and method 'onBiometricEnter'");
        target.biometricEnter = Utils.castView(view, R.id.biometricEnter, "field 'biometricEnter'", TextView.class);
        view7f0a00c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBiometricEnter();
            }
        });

        view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onRegisterButton'");
        target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", Button.class);
        view7f0a04af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterButton();
            }
        });

        // Login and restore-password only need click handling, so these views are never assigned
        // to the fragment.
        view = Utils.findRequiredView(source, R.id.loginButton, "method 'onLoginButton'");
        view7f0a0373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginButton();
            }
        });

        view = Utils.findRequiredView(source, R.id.restorePasswordButton, "method 'onRestorePasswordButton'");
        view7f0a04b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRestorePasswordButton();
            }
        });
    }

    @Override
    public void unbind() {
        AuthorizationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call fail the check above.
        this.target = null;

        target.stateServicesPortalTextView = null;
        target.loginEditText = null;
        target.passwordEditText = null;
        target.biometricEnter = null;
        target.registerButton = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, so the
        // views no longer keep it reachable.
        view7f0a0568.setOnClickListener(null);
        view7f0a0568 = null;
        view7f0a00c8.setOnClickListener(null);
        view7f0a00c8 = null;
        view7f0a04af.setOnClickListener(null);
        view7f0a04af = null;
        view7f0a0373.setOnClickListener(null);
        view7f0a0373 = null;
        view7f0a04b8.setOnClickListener(null);
        view7f0a04b8 = null;
    }
}
