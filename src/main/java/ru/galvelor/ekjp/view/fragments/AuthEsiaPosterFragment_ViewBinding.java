/*
 * Binds the poster fragment's toolbar and routes clicks on the sign-in button to
 * onClickSignInEsiaButton. The button reference is kept so unbind can remove the click listener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class AuthEsiaPosterFragment_ViewBinding implements Unbinder {
    private AuthEsiaPosterFragment target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View signInEsiaButtonView;

    public AuthEsiaPosterFragment_ViewBinding(final AuthEsiaPosterFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Throws if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.signInEsiaButton, "method 'onClickSignInEsiaButton'");
        signInEsiaButtonView = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSignInEsiaButton();
            }
        });
    }

    @Override
    public void unbind() {
        AuthEsiaPosterFragment target = this.target;
        // unbind may only run once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        // Removing the listener stops the button from keeping a reference to the fragment.
        signInEsiaButtonView.setOnClickListener(null);
        signInEsiaButtonView = null;
    }
}
