/*
 * Shows a bottom sheet with a search field over a district list, filtering the DistrictAdapter as
 * the user types. While the sheet is shown, the dialog registers itself as the adapter's change
 * listener. The adapter can then report when loading ends, which hides the progress bar, and
 * whether a filter pass found anything, which toggles the empty-result text. Dismiss unregisters
 * the listener. The cancel label and dragging the sheet down both end in the hidden state, whose
 * callback hides the keyboard and dismisses the dialog.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;

public class DistrictsDialog extends BottomSheetDialog implements DistrictAdapter.OnAdapterChangedListener{
    @BindView(R.id.filterSearchView)
    SearchView filterSearchView;
    @BindView(R.id.districtsProgressBar)
    ProgressBar districtsProgressBar;
    @BindView(R.id.emptyResultTextView)
    TextView emptyResultTextView;
    @BindView(R.id.districtsRecyclerView)
    RecyclerView districtsRecyclerView;
    /**
     * Taken from the sheet's container in configureBottomSheetBehavior; null until that runs.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private DistrictAdapter adapter;

    public DistrictsDialog(Context context, DistrictAdapter adapter) {
        super(context, R.style.BaseBottomSheetDialog);
        this.adapter = adapter;
        // Inflated without a parent; setContentView below places it inside the sheet container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_districts_bottom_sheet,
                null);
        // Must come before any use of the annotated fields below, which stay null until binding
        // fills them.
        ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        districtsRecyclerView.setLayoutManager(manager);
        districtsRecyclerView.setAdapter(this.adapter);

        filterSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                // Returning false leaves the SearchView to run its own submit handling after
                // filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                // Returning true marks each text change as handled here.
                return true;
            }
        });

        setContentView(view);

        // Must follow setContentView: only then does the inflated view have the sheet container as
        // its parent, which BottomSheetBehavior.from needs.
        configureBottomSheetBehavior(view);
    }

    @Override
    public void show() {
        super.show();
        // Clears text left from an earlier showing, so the text listener refilters the adapter
        // with an empty query.
        filterSearchView.setQuery("", true);
        if (emptyResultTextView != null) {
            emptyResultTextView.setVisibility(View.GONE);
        }
        if (adapter != null){
            adapter.setOnAdapterChangedListener(this);
            // If the adapter already holds items, the progress bar is hidden now instead of
            // waiting for onLoadingFinish.
            if (!adapter.isEmpty()){
                if (districtsProgressBar != null) {
                    districtsProgressBar.setVisibility(View.GONE);
                }
                if (emptyResultTextView != null) {
                    emptyResultTextView.setVisibility(View.GONE);
                }
            }
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (adapter != null){
            // Unregistering stops the adapter calling back into a dialog that is no longer on
            // screen.
            adapter.setOnAdapterChangedListener(null);
        }
    }

    @Override
    public void onLoadingFinish() {
        if (districtsProgressBar != null) {
            districtsProgressBar.setVisibility(View.GONE);
        }
        if (emptyResultTextView != null) {
            emptyResultTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFiltering(boolean isResults) {
        if (emptyResultTextView != null) {
            if (isResults) {
                emptyResultTextView.setVisibility(View.GONE);
            }
            else{
                emptyResultTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.cancelTextView)
    public void onCancelButton() {
        // Hides the sheet instead of dismissing directly; the state callback below then closes the
        // keyboard and dismisses.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void configureBottomSheetBehavior(View view){
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet,
                                           @BottomSheetBehavior.State int newState) {
                    // Only the hidden state ends the dialog; dragging, collapsed or expanded
                    // states are ignored.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        KeyboardUtil.hideKeyboard(bottomSheet);
                        DistrictsDialog.this.dismiss();
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });
        }
    }
}
