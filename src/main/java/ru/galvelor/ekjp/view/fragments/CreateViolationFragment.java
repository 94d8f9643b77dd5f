/*
 * Runs the screen for reporting a violation: the user picks a subcategory from a bottom sheet
 * list, can type a car plate on a custom on-screen keyboard, writes a description of limited
 * length and ticks an agreement box whose linked word opens the rules. The lifecycle callbacks
 * build the filters, keyboard, wait dialog and adapter, then ask the presenter for categories.
 * Button clicks go to the presenter, and it updates the screen through the view callbacks and the
 * getters. Navigation is handed to the host activity through OnFragmentInteractionListener, which
 * is set in onAttach and cleared in onDetach. The plate field's text watcher and key listener
 * share carNumberKeyboard, so only key groups that can still form a valid plate stay enabled.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.presenter.CreateViolationPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.MaxLengthFilter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.EcurSubCategoryAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;
import ru.galvelor.ekjp.view.views.keyboards.CarNumberKeyboard;
import ru.galvelor.ekjp.view.views.keyboards.CarNumberKeyboardView;

public class CreateViolationFragment extends BaseFragment implements CreateViolationView, MaxLengthFilter.OnTextLengthExceedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.maxLengthTextView)
    TextView maxLengthTextView;
    @BindView(R.id.violationDescriptionEditText)
    EditText violationDescriptionEditText;

    @BindView(R.id.carNumberEditText)
    EditText carNumberEditText;

    @BindView(R.id.agreeRulesCheckbox)
    CheckBox agreeRulesCheckbox;

    @BindView(R.id.categoriesBottomSheet)
    ConstraintLayout categoriesBottomSheet;
    @BindView(R.id.categoriesRecyclerView)
    RecyclerView categoriesRecyclerView;
    @BindView(R.id.categoriesProgressBar)
    ProgressBar categoriesProgressBar;

    @BindView(R.id.selectCategoryTextView)
    TextView selectCategoryTextView;
    @BindView(R.id.carNumberKeyboardView)
    CarNumberKeyboardView carNumberKeyboardView;

    /**
     * Created in onCreate with this fragment as its view, and also handed to the category adapter,
     * so list taps reach it directly.
     */
    private CreateViolationPresenter presenter;

    /**
     * The host activity, non-null only between onAttach and onDetach; every use checks for null,
     * so calls outside that window do nothing.
     */
    private OnFragmentInteractionListener mInteractionListener;

    /**
     * Root view kept from onCreateView and returned by getParentView.
     */
    private View view;

    private CarNumberKeyboard carNumberKeyboard;
    /**
     * Maximum description length, read from resources; it is also the second number in the length
     * counter.
     */
    private int maxLengthText;

    private MaxLengthFilter maxLengthFilter;

    private EcurSubCategoryAdapter adapterCategory;

    /**
     * Wait dialog that cannot be cancelled; it stays null if no activity was present in onCreate,
     * and then progressDialogVisibility does nothing.
     */
    private AlertDialog loadingDialog;

    /**
     * Special key codes read from integer resources in onCreate and compared with primaryCode in
     * onKey; any other code is inserted as a character.
     */
    private int keyboardCodeDisable;
    private int keyboardCodeBackspace;
    private int keyboardCodeNextFocus;

    /**
     * Set in onCreateView; the sheet starts hidden and only the category button expands it.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        maxLengthText = getResources().getInteger(R.integer.text_max_length);

        maxLengthFilter = new MaxLengthFilter(maxLengthText, this);

        presenter = new CreateViolationPresenter(this);

        if (getActivity() != null) {
            loadingDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(getActivity()))
                    .setCancelable(false)
                    .create();
        }

        // Keyboard layout built once per fragment instance and attached to each new keyboard view
        // in onCreateView.
        carNumberKeyboard = new CarNumberKeyboard(getContext(), R.xml.vehicle_registration_plate_keyboard);

        keyboardCodeDisable = getResources().getInteger(R.integer.keyboard_disable_key_code);
        keyboardCodeBackspace = getResources().getInteger(R.integer.keyboard_backspace_code);
        keyboardCodeNextFocus = getResources().getInteger(R.integer.keyboard_next_focus_code);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_violation, container, false);

        // The ButterKnife binding must come before any bound view is touched below; unbinder is
        // held by the base class.
        unbinder = ButterKnife.bind(this, view);

        carNumberKeyboardView.setKeyboard(carNumberKeyboard);
        carNumberKeyboardView.setOnKeyboardActionListener(onKeyboardActionListener);

        carNumberKeyboardView.setPreviewEnabled(false); // NOTE Do not show the preview balloons

        // AllCaps makes plate text uppercase, so the character classes in carNumberWatcher only
        // need uppercase letters.
        carNumberEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        carNumberEditText.addTextChangedListener(carNumberWatcher);

        bottomSheetBehavior = BottomSheetBehavior.from(categoriesBottomSheet);
        // Starts hidden; the category button expands it, and back, the close button or choosing a
        // subcategory hide it again.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        categoriesRecyclerView.setLayoutManager(layoutManager);
        adapterCategory = new EcurSubCategoryAdapter(presenter);
        categoriesRecyclerView.setAdapter(adapterCategory);

        // Counter shows 0 of maxLengthText before any typing; after that
        // remainingCharactersWatcher keeps it current.
        maxLengthTextView.setText(String.format(getString(R.string.current_length_text_of_maximum), 0, maxLengthText));
        // onDestroyView removes the listener from the filter in use, so each new view gets a
        // filter with this fragment attached again.
        maxLengthFilter = new MaxLengthFilter(maxLengthText, this);
        violationDescriptionEditText.setFilters(new InputFilter[]{maxLengthFilter});
        violationDescriptionEditText.addTextChangedListener(remainingCharactersWatcher);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Copies the checkbox label into a Spannable so that one part of it can become a link.
        Spannable spans = new SpannableString(agreeRulesCheckbox.getText());

        // Matches the first word starting with "Правил" or "правил" followed by lowercase Cyrillic
        // letters; only that word is made clickable.
        Pattern pattern = Pattern.compile("[Пп]равил[а-я]*");
        Matcher matcher = pattern.matcher(spans);

        // Used when no such word exists: the link then runs from index 11 to the end, so for a
        // 40-character label it covers characters 11 through 39.
        int start = 11;
        int end = spans.length();
        if (matcher.find()){
            start = matcher.start();
            end = matcher.end();
        }

        spans.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // A tap on the link inverts the checked state and then asks the host to show the
                // rules.
                if (agreeRulesCheckbox != null) {
                    agreeRulesCheckbox.setChecked(!agreeRulesCheckbox.isChecked());
                }

                if (mInteractionListener != null) {
                    mInteractionListener.goToRules();
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreeRulesCheckbox.setText(spans);
        // Without LinkMovementMethod the ClickableSpan would not receive clicks.
        agreeRulesCheckbox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

        if (getActivity() != null) {

            // Keeps the system keyboard closed on entry; after that, focus on the plate field
            // decides whether the custom keyboard shows.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // The host must be a BaseActivity, or the cast below throws.
            toolbar.setTitle(getString(R.string.create_violation_title));
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }

        // First category load; onCategoryButton asks again every time the sheet opens.
        presenter.getCategories();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null) {
            // Removes items already in the menu, so only the entries of menu_create_claim_finish
            // remain after inflating.
            menu.clear();
        }

        inflater.inflate(R.menu.menu_create_claim_finish, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Cancel hides the keyboard before the host handles it; returning true marks the item
            // as handled, and any other item returns false so other handlers can take it.
            case R.id.action_cancel:

                KeyboardUtil.hideKeyboard(getActivity());

                if (mInteractionListener != null) {
                    mInteractionListener.onManualCancelViolation();
                }

                return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter for the selected category on every resume, not only once at creation.
        presenter.getSelectedCategoryTitle();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; if it does not, attaching fails at once with a
        // RuntimeException that names the context.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the listeners that point at this fragment before the views go away;
        // onCreateView attaches a new filter listener next time.
        if (maxLengthFilter != null) {
            maxLengthFilter.removeOnTextLengthExceedListener();
        }
        violationDescriptionEditText.removeTextChangedListener(remainingCharactersWatcher);
        carNumberEditText.removeTextChangedListener(carNumberWatcher);

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        // Dismisses the wait dialog so it is not left showing after the host is gone.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }

        super.onDetach();
    }

    /**
     * При нажатии на кнопку "назад"
     *
     * @return true - если событие перехвачено, false - если нет
     */
    @Override
    public boolean isInterceptBackPressed() {
        KeyboardUtil.hideKeyboard(getActivity());

        // Back closes one layer per press: first the custom keyboard, then an open bottom sheet,
        // and only when both are hidden does the base class decide; each closed layer returns true
        // so the press goes no further.
        if (isCustomKeyboardVisible()){

            hideCustomKeyboard();

            return true;
        }

        if (bottomSheetBehavior != null &&
                bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }

        return super.isInterceptBackPressed();
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onTextLengthExceed() {
        // This fragment is registered as the filter's listener in onCreate and onCreateView.
        makeToastShort(getString(R.string.violation_description_limit_error));
    }

    @OnClick(R.id.selectCategoryButton)
    void onCategoryButton() {

        // Both keyboards are closed before the sheet expands, so neither covers the list.
        KeyboardUtil.hideKeyboard(getActivity());

        if (isCustomKeyboardVisible()){
            hideCustomKeyboard();
        }

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Categories are loaded again on each opening; onLoadCategories keeps the progress bar
        // visible while the list is empty.
        presenter.getCategories();
    }

    @OnClick(R.id.closeBottomSheetButton)
    void onCloseBottomSheetButton() {

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    }

    @OnFocusChange(R.id.carNumberEditText)
    void onFocusChangeCarNumber(View view, boolean isFirst) {
        // isFirst is the has-focus flag: gaining focus shows the custom keyboard and losing it
        // hides it.
        if (isFirst) {
            showCustomKeyboard(view);
        } else {
            hideCustomKeyboard();
        }
    }

    @OnClick(R.id.carNumberEditText)
    void onClickCarNumber(View view) {
        // A click on a field that already has focus causes no focus change, so this handler
        // reopens the keyboard after back has hidden it.
        showCustomKeyboard(view);
    }

    @OnClick(R.id.reportViolationButton)
    void onReportViolationButton() {

        KeyboardUtil.hideKeyboard(getActivity());

        // Both keyboards are closed before the presenter handles the report.
        if (isCustomKeyboardVisible()){
            hideCustomKeyboard();
        }

        presenter.onClickReportViolation();
    }

    @Override
    public void showError(String text) {
        makeToastShort(text);
    }

    @Override
    public void onLoadCategories(ArrayList<EcurSubCategory> categories) {
        // adapterCategory is null before onCreateView. An empty list keeps the progress bar
        // showing, so it also serves as the loading indicator; a non-empty list hides it.
        if (adapterCategory != null) {
            adapterCategory.setItems(categories);
            if (adapterCategory.getItemCount() > 0) {
                categoriesProgressBar.setVisibility(View.GONE);
            } else {
                categoriesProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setSelectedSubcategoryTitle(EcurSubCategory ecurSubCategory) {

        // Choosing a subcategory closes the sheet and shows its name on the label.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        selectCategoryTextView.setText(ecurSubCategory.getName());
    }

    @Override
    public void setVisibilityCarNumberEditText(boolean isVisible) {
        // The field is disabled and cleared together, so a hidden field gives an empty string
        // through getCarNumberText instead of old text.
        carNumberEditText.setEnabled(isVisible);
        if (!isVisible) {
            carNumberEditText.setText("");
            carNumberEditText.setVisibility(View.GONE);
        } else {
            carNumberEditText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public String getCarNumberText() {
        // Values are trimmed, so input made only of spaces reads as an empty string.
        return carNumberEditText.getText().toString().trim();
    }

    @Override
    public String getDescriptionViolationText() {
        return violationDescriptionEditText.getText().toString().trim();
    }

    @Override
    public boolean isAcceptAgreement() {
        return agreeRulesCheckbox.isChecked();
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {

        if (loadingDialog == null){
            return;
        }

        if (isVisible) {

            // Both keyboards are closed before the modal dialog appears.
            KeyboardUtil.hideKeyboard(getActivity());

            if (isCustomKeyboardVisible()){
                hideCustomKeyboard();
            }

            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void startFinishViolationFragment() {
        // Does nothing when the fragment is not attached.
        if (mInteractionListener != null){
            mInteractionListener.startFinishViolationFragment();
        }
    }

    @Override
    public void startActionCleanMoscowRegionFragment() {
        // Does nothing when the fragment is not attached.
        if (mInteractionListener != null){
            mInteractionListener.startActionCleanMoscowRegionFragment();
        }
    }

    @Override
    public void showError(int stringRes) {
        // The resource-id version shows a long toast, while the String version shows a short one.
        makeToastLong(getString(stringRes));
    }

    @Override
    public CreateViolationNoViewFragment getDataStorage() {

        // Finds the fragment stored under its canonical class name as tag; returns null when
        // detached or when no fragment has that tag, and a fragment of another type under that tag
        // would fail the cast.
        return getActivity() != null ? (CreateViolationNoViewFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName()) : null;
    }

    private TextWatcher remainingCharactersWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (maxLengthTextView != null) {
                // Recomputes the counter after each edit from the text length that maxLengthFilter
                // allowed through, for example 12 of maxLengthText.
                maxLengthTextView.setText(String.format(getString(R.string.current_length_text_of_maximum), s.length(), maxLengthText));
            }
        }
    };

    private TextWatcher carNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //no-op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //no-op
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Four plate shapes built on the same letter class of Latin letters and Unicode code
            // points: one letter, three digits, two letters, then two or three digits; two letters
            // then five or six digits; two letters then six or seven digits; four digits, two
            // letters, then two or three digits.
            String carNumberPattern1 = "[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{1}\\d{3}[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{2,3}";
            String carNumberPattern2 = "[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{5,6}";
            String carNumberPattern3 = "[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{6,7}";
            String carNumberPattern4 = "\\d{4}[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{2,3}";

            Pattern pattern1 = Pattern.compile(carNumberPattern1);
            Pattern pattern2 = Pattern.compile(carNumberPattern2);
            Pattern pattern3 = Pattern.compile(carNumberPattern3);
            Pattern pattern4 = Pattern.compile(carNumberPattern4);

            // Enable the digit keys only if appending a digit can still lead to a valid plate number
            Matcher matcherPattern = pattern1.matcher(String.format("%s%s", s, 1));
            Matcher matcherPattern2 = pattern2.matcher(String.format("%s%s", s, 1));
            Matcher matcherPattern3 = pattern3.matcher(String.format("%s%s", s, 1));
            Matcher matcherPattern4 = pattern4.matcher(String.format("%s%s", s, 1));

            // hitEnd is true when the matcher ran out of input while still matching, so the text
            // plus the probe is the start of some plate. For example, "A12" plus "1" gives "A121",
            // the start of the first shape, so digits stay enabled; "A123" plus "1" fails every
            // shape before the end, so digits are disabled.
            boolean isDigital = matcherPattern.matches() || matcherPattern.hitEnd()
                    || matcherPattern2.matches() || matcherPattern2.hitEnd()
                    || matcherPattern3.matches() || matcherPattern3.hitEnd()
                    || matcherPattern4.matches() || matcherPattern4.hitEnd();

            carNumberKeyboard.setOnDigitalGroupKeys(isDigital);

            // Same check for appending a letter
            matcherPattern.reset(String.format("%s%s", s, "A"));
            // The letter "A" is the probe here: "A123A" is still the start of the first shape, so
            // letters stay enabled. On an empty field both groups are enabled, because "A" starts
            // the first three shapes and "1" starts the fourth.
            matcherPattern2.reset(String.format("%s%s", s, "A"));
            matcherPattern3.reset(String.format("%s%s", s, "A"));
            matcherPattern4.reset(String.format("%s%s", s, "A"));

            boolean isLetter = matcherPattern.matches() || matcherPattern.hitEnd()
                    || matcherPattern2.matches() || matcherPattern2.hitEnd()
                    || matcherPattern3.matches() || matcherPattern3.hitEnd()
                    || matcherPattern4.matches() || matcherPattern4.hitEnd();

            carNumberKeyboard.setOnLetterGroupKeys(isLetter);

            // Redraws every key so that the new enabled states show at once.
            carNumberKeyboardView.invalidateAllKeys();
        }
    };

    private KeyboardView.OnKeyboardActionListener onKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
//            no-op
        }

        @Override
        public void onRelease(int primaryCode) {
//            no-op
        }

        @Override
        public void onText(CharSequence text) {//no-op

        }

        @Override
        public void swipeLeft() {//no-op

        }

        @Override
        public void swipeRight() {//no-op

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Keys act only while the plate field has focus; otherwise presses are ignored.
            if (carNumberEditText != null && carNumberEditText.isFocused()) {

                Editable editable = carNumberEditText.getText();
                // start is the text length, so every edit happens at the end of the text, wherever
                // the cursor is.
                int start = carNumberEditText.getText().length();

                // Keys that carry the disable code do nothing when pressed.
                if (primaryCode == keyboardCodeDisable) {          // Disable
                    //no-op
                } else if (primaryCode == keyboardCodeBackspace) { // Удаление
                    if (editable != null && start > 0) {
                        // Removes the last character and does nothing on an empty field.
                        editable.delete(start - 1, start);
                    }
                } else if (primaryCode == keyboardCodeNextFocus) {          // Next
                    if (violationDescriptionEditText != null) {
                        violationDescriptionEditText.requestFocus();
                        // Moving focus makes the plate field lose focus, so onFocusChangeCarNumber
                        // hides the custom keyboard, and the system keyboard opens for the
                        // description.
                        KeyboardUtil.showKeyboard(violationDescriptionEditText);
                    }
                } else {                           // ввода новых значений
                    // primaryCode is inserted as one char, and input stops at 9 characters: with 9
                    // already present, a press changes nothing.
                    if (start < 9) {
                        editable.insert(start, Character.toString((char) primaryCode));
                    }
                }
            }
        }

        @Override
        public void swipeDown() {//no-op

        }

        @Override
        public void swipeUp() {//no-op

        }
    };

    private void hideCustomKeyboard() {
        // Disabled and hidden together; isCustomKeyboardVisible checks only the visibility.
        carNumberKeyboardView.setEnabled(false);
        carNumberKeyboardView.setVisibility(View.GONE);
    }

    private void showCustomKeyboard(View v) {
        // v must be an EditText because of the cast below; a system keyboard that is already open
        // is closed separately through InputMethodManager.
        if (v != null) {
            ((EditText) v).setInputType(InputType.TYPE_NULL);   // Disables displaying the system keyboard

            if (getActivity() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);  // Hides the system keyboard
                }
            }

        }
        // The custom keyboard is shown even when v is null.
        carNumberKeyboardView.setVisibility(View.VISIBLE);
        carNumberKeyboardView.setEnabled(true);
    }

    private boolean isCustomKeyboardVisible() {
        return carNumberKeyboardView.getVisibility() == View.VISIBLE;      // Checks if the car number keyboard is visible
    }

    /**
     * Navigation callbacks the host activity must implement; onAttach enforces this.
     */
    public interface OnFragmentInteractionListener {
        void goToRules();

        void onManualCancelViolation();

        void startFinishViolationFragment();

        void startActionCleanMoscowRegionFragment();
    }

}
