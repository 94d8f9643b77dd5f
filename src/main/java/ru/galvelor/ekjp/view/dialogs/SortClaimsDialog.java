/*
 * A bottom-sheet dialog offering three sort orders for claims, tied to one of two presenter types
 * chosen by the constructor. Construction inflates the layout, binds the views, sets them as
 * content and attaches a BottomSheetBehavior to the content's parent. show() then marks the option
 * that matches the presenter's current sort type and expands the sheet. Tapping an option turns
 * its view id into a SortClaimsType for whichever presenter is set. onCloseBottomSheetDialog hides
 * the sheet, and the behavior callback dismisses the dialog once the sheet reaches the hidden
 * state.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.SortClaimsType;
import ru.galvelor.ekjp.presenter.CatalogAllClaimsPresenter;
import ru.galvelor.ekjp.presenter.CatalogMyClaimsPresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;

public class SortClaimsDialog extends BottomSheetDialog {

    @BindView(R.id.sortByLastAddedTextView)
    TextView sortByLastAddedTextView;

    @BindView(R.id.sortByLastUpdatedTextView)
    TextView sortByLastUpdatedTextView;

    @BindView(R.id.sortByMostPopularTextView)
    TextView sortByMostPopularTextView;

    /**
     * Each constructor sets only one of presenter and myClaimsPresenter and leaves the other null,
     * so every method checks both.
     */
    private CatalogAllClaimsPresenter presenter;
    private CatalogMyClaimsPresenter myClaimsPresenter;
    /**
     * Assigned during construction by configureBottomSheetBehavior; show and
     * onCloseBottomSheetDialog change its state.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    public SortClaimsDialog(Context context, CatalogAllClaimsPresenter presenter) {
        // The layout is set up inside the constructor, so the bound views exist before show()
        // marks one of them.
        super(context, R.style.BaseBottomSheetDialog);

        this.presenter = presenter;

        sortClaimsDialogLayoutSetting();
    }

    public SortClaimsDialog(Context context, CatalogMyClaimsPresenter myClaimsPresenter) {
        super(context, R.style.BaseBottomSheetDialog);

        this.myClaimsPresenter = myClaimsPresenter;

        sortClaimsDialogLayoutSetting();
    }

    @Override
    public void show() {
        // The selection is refreshed on every show, so reopening the same dialog reflects a sort
        // type that changed after it was built.
        super.show();

        // Установка выбранного значения
        if (presenter != null) {
            // Each branch selects exactly one of the three option views; any constant not listed
            // falls to the default, which selects last-added.
            switch (presenter.getSortClaimsType()){

                case SORT_BY_LAST_ADDED:
                    sortByLastAddedTextView.setSelected(true); // Выбираем фильтрацию
                    sortByLastUpdatedTextView.setSelected(false);
                    sortByMostPopularTextView.setSelected(false);
                    break;

                case SORT_BY_LAST_UPDATE:
                    sortByLastAddedTextView.setSelected(false);
                    sortByLastUpdatedTextView.setSelected(true);
                    sortByMostPopularTextView.setSelected(false);
                    break;


                case SORT_BY_MOST_POPULAR:
                    sortByLastAddedTextView.setSelected(false);
                    sortByLastUpdatedTextView.setSelected(false);
                    sortByMostPopularTextView.setSelected(true);
                    break;

                default:
                    sortByLastAddedTextView.setSelected(true); // Выбираем фильтрацию
                    sortByLastUpdatedTextView.setSelected(false);
                    sortByMostPopularTextView.setSelected(false);
                    break;

            }
        }

        // Установка выбранного значения
        if (myClaimsPresenter != null) {
            // Same selection logic, driven by the my-claims presenter.
            switch (myClaimsPresenter.getSortClaimsType()){

                case SORT_BY_LAST_ADDED:
                    sortByLastAddedTextView.setSelected(true); // Выбираем фильтрацию
                    sortByLastUpdatedTextView.setSelected(false);
                    sortByMostPopularTextView.setSelected(false);
                    break;

                case SORT_BY_LAST_UPDATE:
                    sortByLastAddedTextView.setSelected(false);
                    sortByLastUpdatedTextView.setSelected(true);
                    sortByMostPopularTextView.setSelected(false);
                    break;


                case SORT_BY_MOST_POPULAR:
                    sortByLastAddedTextView.setSelected(false);
                    sortByLastUpdatedTextView.setSelected(false);
                    sortByMostPopularTextView.setSelected(true);
                    break;

                default:
                    sortByLastAddedTextView.setSelected(true); // Выбираем фильтрацию
                    sortByLastUpdatedTextView.setSelected(false);
                    sortByMostPopularTextView.setSelected(false);
                    break;

            }
        }


        // Expands the sheet fully so all options are visible without dragging.
        if (bottomSheetBehavior != null) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED); // Показать

    }

    /**
     * Each tap converts the view id into a sort type and forwards it to the presenter; the dialog
     * stays open here.
     */
    @OnClick({R.id.sortByLastAddedTextView, R.id.sortByLastUpdatedTextView, R.id.sortByMostPopularTextView})
    void onSortTypeSelectedButton(View view) {

        if (presenter != null) {
            SortClaimsType sortClaimsTypes = sortClaimsTypes(view);
            presenter.onSortTypeSelected(sortClaimsTypes);
        }
        if (myClaimsPresenter != null) {
            SortClaimsType sortClaimsTypes = sortClaimsTypes(view);
            myClaimsPresenter.onSortTypeSelected(sortClaimsTypes);
        }

    }

    /**
     * Hides the sheet instead of dismissing directly; the callback set in
     * configureBottomSheetBehavior sees STATE_HIDDEN and calls dismiss.
     */
    public void onCloseBottomSheetDialog(){
        if (bottomSheetBehavior != null) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN); // Скрыть
    }


    /**
     * Конфиг. поведения BottomSheet
     */
    private void configureBottomSheetBehavior(View rootView) {
        // The behavior is taken from the sheet container, which is rootView's parent; that parent
        // exists only after setContentView has placed rootView in the dialog.
        bottomSheetBehavior = BottomSheetBehavior.from(((View) rootView.getParent()));

        if (bottomSheetBehavior != null) {

            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Hides the keyboard on every state change, for example when the user drags
                    // the sheet.
                    KeyboardUtil.hideKeyboard(bottomSheet);
                    // Reaching the hidden state, whether by dragging or through
                    // onCloseBottomSheetDialog, dismisses the dialog, so a hidden sheet never
                    // stays open.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss();
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }

            });
        }

    }

    /**
     * Установка компоновки
     */
    private void sortClaimsDialogLayoutSetting() {


        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_sort_claims_bottom_sheet, null);
        ButterKnife.bind(this, rootView);
        // setContentView must come before configureBottomSheetBehavior and the background change,
        // because both read rootView.getParent(), which is null until the view is attached.
        setContentView(rootView);

        configureBottomSheetBehavior(rootView);

        ((View) rootView.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    /**
     * Maps a clicked option's id to its sort type; an unknown id falls back to SORT_BY_LAST_ADDED,
     * the same default that show() selects.
     */
    private SortClaimsType sortClaimsTypes(View view){
        SortClaimsType sortClaimsTypes;
        switch (view.getId()) {
            case R.id.sortByLastAddedTextView:
                sortClaimsTypes = SortClaimsType.SORT_BY_LAST_ADDED;
                break;
            case R.id.sortByLastUpdatedTextView:
                sortClaimsTypes = SortClaimsType.SORT_BY_LAST_UPDATE;
                break;
            case R.id.sortByMostPopularTextView:
                sortClaimsTypes = SortClaimsType.SORT_BY_MOST_POPULAR;
                break;
            default:
                sortClaimsTypes = SortClaimsType.SORT_BY_LAST_ADDED;
                break;
        }
        return sortClaimsTypes;
    }
}
