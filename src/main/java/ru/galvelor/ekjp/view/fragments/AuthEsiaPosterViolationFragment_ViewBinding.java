/*
 * Wires an AuthEsiaPosterViolationFragment to its inflated layout. The constructor finds the
 * toolbar and the sign-in button in the source view and stores the toolbar into the fragment.
 * Clicks on the button go to onClickSignInEsiaButton through a debouncing listener. The button is
 * kept in a field so unbind can detach its listener. Unbind may run only once after construction;
 * a second call throws.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class AuthEsiaPosterViolationFragment_ViewBinding implements Unbinder {
    private AuthEsiaPosterViolationFragment target;

    private View view7f0a0537;

    public AuthEsiaPosterViolationFragment_ViewBinding(final AuthEsiaPosterViolationFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.signInEsiaButton, "method 'onClickSignInEsiaButton'");
        view7f0a0537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSignInEsiaButton();
            }
        });
    }

    @Override
    public void unbind() {
        AuthEsiaPosterViolationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        view7f0a0537.setOnClickListener(null);
        view7f0a0537 = null;
    }
}
