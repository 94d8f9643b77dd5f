/*
 * Connects DistrictsDialog's annotated fields to views found in a source view and routes taps on
 * the cancel label to onCancelButton. The target and the cancel view are kept so that unbind can
 * clear the fields and the click listener again. Unbind may be called only once per binding.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class DistrictsDialog_ViewBinding implements Unbinder {
    private DistrictsDialog target;
    private View cancelTextView;
    /**
     * Uses the window's decor view as the source; DistrictsDialog itself binds through the
     * two-argument form with its inflated layout.
     */
    public DistrictsDialog_ViewBinding(DistrictsDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }
    public DistrictsDialog_ViewBinding(DistrictsDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.filterSearchView = Utils.findRequiredViewAsType(source, R.id.filterSearchView,
                "field 'filterSearchView'", SearchView.class);
        target.districtsProgressBar =
                Utils.findRequiredViewAsType(source, R.id.districtsProgressBar,
                        "field 'districtsProgressBar'", ProgressBar.class);
        target.emptyResultTextView = Utils.findRequiredViewAsType(source, R.id.emptyResultTextView,
                "field 'emptyResultTextView'", TextView.class);
        target.districtsRecyclerView = Utils.findRequiredViewAsType(source, R.id.districtsRecyclerView,
                "field 'districtsRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancelTextView, "method 'onCancelButton'");
        cancelTextView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButton();
            }
        });
    }
    @Override
    public void unbind() {
        DistrictsDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.filterSearchView = null;
        target.districtsProgressBar = null;
        target.emptyResultTextView = null;
        target.districtsRecyclerView = null;
        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
    }
}
