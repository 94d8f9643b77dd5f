/*
 * Form screen for composing and submitting a claim. It binds the form's views and forwards user
 * edits, picks and clicks to a CreateClaimPresenter. It also implements CreateClaimView, so the
 * presenter can push lists, visibility changes, dialogs and saved values back through callbacks
 * such as onNewRoutes and onLoadFirstPageRoadSection. Those callbacks fill the adapters created in
 * onCreateView. The presenter, the shared date picker and the loading dialog are built in
 * onCreate, so they exist before any view is created; the autocomplete, road and building adapters
 * exist only after onCreateView runs with a non-null context. Shared form data such as the appeal
 * address, the building type and the chosen LPU id live in a view-less CreateClaimNoViewFragment
 * reached through getDataStorage.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.EmergencyShutDownPlace;
import ru.galvelor.ekjp.model.data.ForestryProtection;
import ru.galvelor.ekjp.model.data.Garbage;
import ru.galvelor.ekjp.model.data.Lod;
import ru.galvelor.ekjp.model.data.Lpu;
import ru.galvelor.ekjp.model.data.NearestNlb;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.Road;
import ru.galvelor.ekjp.model.data.RoadsResult;
import ru.galvelor.ekjp.model.data.Route;
import ru.galvelor.ekjp.model.data.RouteStation;
import ru.galvelor.ekjp.model.data.WorkAreaGarbagePlace;
import ru.galvelor.ekjp.presenter.CreateClaimPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.utils.CardNumberTextWatcher;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.MaxLengthFilter;
import ru.galvelor.ekjp.utils.PhoneFormatRusTextWatcher;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.CameraActivity;
import ru.galvelor.ekjp.view.activities.FilterCategoryActivity;
import ru.galvelor.ekjp.view.activities.ProfileSettingsActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.AttachedMultimediaAdapter;
import ru.galvelor.ekjp.view.adapters.IllegalBuildingsAdapter;
import ru.galvelor.ekjp.view.adapters.LodAutoCompleteAdapter;
import ru.galvelor.ekjp.view.adapters.LodBuilderAutoCompleteAdapter;
import ru.galvelor.ekjp.view.adapters.LpuAutoCompleteAdapter;
import ru.galvelor.ekjp.view.adapters.RoadSectionAdapter;
import ru.galvelor.ekjp.view.adapters.RouteAutoCompleteAdapter;
import ru.galvelor.ekjp.view.adapters.RouteStationAutoCompleteAdapter;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseRealmFragment;
import ru.galvelor.ekjp.view.views.keyboards.CarNumberKeyboard;
import ru.galvelor.ekjp.view.views.keyboards.CarNumberKeyboardView;

public class CreateClaimFragment extends BaseRealmFragment implements CreateClaimView, MaxLengthFilter.OnTextLengthExceedListener, BaseLoadMoreRecyclerAdapter.OnLoadMoreListener {
    /**
     * Request codes that onActivityResult uses to tell a camera result from a category-picker
     * result; they only have to differ from each other inside this fragment.
     */
    private static final int REQUEST_CODE_CAMERA = 1000;
    private static final int REQUEST_CODE_SELECTED_CATEGORY = 2000;
    /**
     * Tags used to show the pickers in the activity's fragment manager. The date tag is used both
     * by the route-date dialog and by the shared delivery-deadline dialog.
     */
    private static final String SHOW_DATE_PICKER_DIALOG = "showDatePickerDialog";
    private static final String SHOW_TIME_PICKER_DIALOG = "showTimePickerDialog";

    /**
     * Host activity, cast in onAttach and cleared in onDetach; startCreateAppealFinishFragment
     * skips the call while it is null.
     */
    private OnFragmentInteractionListener mInteractionListener;

    /**
     * Root view kept from onCreateView and handed to the base class through getParentView.
     */
    private View view;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bodyConstraintLayout)
    ConstraintLayout bodyConstraintLayout;
    @BindView(R.id.cameraButton)
    Button cameraButton;
    @BindView(R.id.maxPhotoCountTextView)
    TextView maxPhotoCountTextView;
    @BindView(R.id.multimediaRecyclerView)
    RecyclerView multimediaRecyclerView;
    @BindView(R.id.lastNameEditText)
    EditText lastNameEditText;
    @BindView(R.id.firstNameEditText)
    EditText firstNameEditText;
    @BindView(R.id.middleNameEditText)
    EditText middleNameEditText;
    @BindView(R.id.phoneEditText)
    EditText phoneEditText;
    @BindView(R.id.healthInsuranceNumberEditText)
    EditText healthInsuranceNumberEditText;
    @BindView(R.id.textAppealEditText)
    EditText textAppealEditText;
    @BindView(R.id.maxLengthTextView)
    TextView maxLengthTextView;
    @BindView(R.id.selectCategoryTextView)
    TextView selectCategoryTextView;
    @BindView(R.id.categoryIconView)
    SimpleDraweeView categoryIconView;
    @BindView(R.id.routeCardView)
    CardView routeCardView;
    @BindView(R.id.routeAutoCompleteTextView)
    AppCompatAutoCompleteTextView routeAutoCompleteTextView;
    @BindView(R.id.routeSeparatorView1)
    View routeSeparatorView1;
    @BindView(R.id.routeStationAutoCompleteTextView)
    AppCompatAutoCompleteTextView routeStationAutoCompleteTextView;
    @BindView(R.id.routeSeparatorView2)
    View routeSeparatorView2;
    @BindView(R.id.cardStrelkaEditText)
    EditText cardStrelkaEditText;
    @BindView(R.id.routeDateButton)
    Button routeDateButton;
    @BindView(R.id.routeTimeButton)
    Button routeTimeButton;
    @BindView(R.id.autoBusNumberEditText)
    EditText autoBusNumberEditText;
    @BindView(R.id.publishAppealButton)
    Button publishAppealButton;
    @BindView(R.id.participatoryConstructionCardView)
    CardView participatoryConstructionCardView;
    @BindView(R.id.participatoryConstructionNumberEditText)
    EditText participatoryConstructionNumberEditText;
    @BindView(R.id.lpuAddressAutoCompleteTextView)
    AppCompatAutoCompleteTextView lpuAddressAutoCompleteTextView;
    @BindView(R.id.textClaimInfoCardView)
    CardView textClaimInfoCardView;
    @BindView(R.id.builderNameAutoCompleteTextView)
    AppCompatAutoCompleteTextView builderNameAutoCompleteTextView;
    @BindView(R.id.objectAddressAutoCompleteTextView)
    AppCompatAutoCompleteTextView objectAddressAutoCompleteTextView;
    @BindView(R.id.deliveryDeadlineByAgreementButton)
    Button deliveryDeadlineByAgreementButton;
    @BindView(R.id.roadSectionButton)
    Button roadSectionButton;
    @BindView(R.id.roadSectionBottomSheet)
    ConstraintLayout roadSectionBottomSheet;
    @BindView(R.id.roadSectionFilterSearchView)
    SearchView roadSectionFilterSearchView;
    @BindView(R.id.informativeTextView)
    TextView informativeTextView;
    @BindView(R.id.commonProgressBar)
    ProgressBar commonProgressBar;
    @BindView(R.id.roadSectionRecyclerView)
    RecyclerView roadSectionRecyclerView;
    @BindView(R.id.roadSectionProgressBar)
    ProgressBar roadSectionProgressBar;
    @BindView(R.id.visibleCountFromTotal)
    TextView visibleCountFromTotal;
    @BindView(R.id.emptyResultRoadSectionTextView)
    TextView emptyResultRoadSectionTextView;
    @BindView(R.id.illegalBuildingsConstraintLayout)
    ConstraintLayout illegalBuildingsConstraintLayout;
    @BindView(R.id.nearestIllegalBuildingTextView)
    TextView nearestIllegalBuildingTextView;
    @BindView(R.id.nearestIllegalBuildingRecyclerView)
    RecyclerView nearestIllegalBuildingRecyclerView;
    @BindView(R.id.autoBusNumberKeyboardView)
    CarNumberKeyboardView autoBusNumberKeyboardView;
    @BindView(R.id.topSeparatorForLpuView)
    View topSeparatorForLpuView;
    @BindView(R.id.topSeparatorForHealthInsuranceView)
    View topSeparatorForHealthInsuranceView;
    @BindView(R.id.phoneAndInsuranceCardView)
    CardView phoneAndInsuranceCardView;
    @BindView(R.id.personalAccountMkdEditText)
    EditText personalAccountMkdEditText;
    @BindView(R.id.personalAccountMkdCardView)
    CardView personalAccountMkdCardView;
    @BindView(R.id.testImageView)
    ImageView testImageView;

    /**
     * Plate keyboard built in onCreateView. autoBusNumberWatcher toggles its digit and letter
     * groups after every edit of the plate field, so the watcher must not fire before onCreateView
     * has run.
     */
    private CarNumberKeyboard autoBusNumberKeyboard;
    /**
     * Phone formatter created together with the fragment. The phone focus listener keeps it told
     * of the field's focus state through setFocused.
     */
    private PhoneFormatRusTextWatcher phoneFormatRusTextWatcher = new PhoneFormatRusTextWatcher();
    /**
     * Built in onCreate right after the presenter, because its constructor takes the presenter.
     */
    private CardNumberTextWatcher cardNumberTextWatcher;

    private RoadSectionAdapter adapterRoadSection;
    private RouteAutoCompleteAdapter adapterRouteAutoComplete;
    private RouteStationAutoCompleteAdapter adapterRouteStationAutoComplete;
    private AttachedMultimediaAdapter adapterAttachedMultimedia;
    private LodBuilderAutoCompleteAdapter adapterLodBuilderAutoComplete;
    private LpuAutoCompleteAdapter adapterLpuAutoComplete;
    private LodAutoCompleteAdapter adapterLodAutoComplete;
    private IllegalBuildingsAdapter adapterIllegalBuildings;
    /**
     * Behavior of the road-section sheet. It stays null if onCreateView ran without a context,
     * which is why the back handler and onDestroyView check it before use.
     */
    private BottomSheetBehavior roadBottomSheetBehavior;
    private LinearLayoutManager roadLinearLayoutManager;
    private MaxLengthFilter maxLengthFilter;
    /**
     * Maximum appeal length, read from resources in onCreate. The input filter and the
     * remaining-characters counter both use it.
     */
    private int maxLengthText;
    /**
     * Key codes read from integer resources in onCreateView and compared with primaryCode in
     * onKeyboardActionListener. Any code that is none of these three is typed as a character.
     */
    private int keyboardCodeDisable;
    private int keyboardCodeBackspace;
    private int keyboardCodeNextFocus;

    /**
     * Shared picker created once in onCreate with no listener. onDeliveryDeadlineByAgreementButton
     * installs a fresh listener on each click, just before showing it.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Non-cancelable "please wait" dialog. It is built only when an activity is attached during
     * onCreate, so progressDialogVisibility and onDetach check it for null.
     */
    private AlertDialog loadingDialog;

    private CreateClaimPresenter presenter;

    /**
     * Refreshes the "visible of total" label on every scroll. The first number is the last visible
     * position plus one, capped by min at the number of loaded rows; the second is the adapter's
     * maximum count. Example: last visible index 19, 20 rows loaded and 137 in total gives 20 and
     * 137. A reported position past the loaded rows still shows 20.
     */
    private RecyclerView.OnScrollListener roadScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (roadLinearLayoutManager != null && adapterRoadSection != null && visibleCountFromTotal != null) {
                visibleCountFromTotal.setText(String.format(getString(R.string.visible_count_from_total),
                        Math.min(roadLinearLayoutManager.findLastVisibleItemPosition() + 1, adapterRoadSection.getItems().size()), adapterRoadSection.getMaxCountItems()));
            }
        }
    };

    private TextWatcher remainingCharactersWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter view may already be unbound when text changes, so it is checked first.
            // The draft is updated either way.
            if (maxLengthTextView != null) {
                maxLengthTextView.setText(String.format(getString(R.string.current_length_text_of_maximum),
                        s.length(), maxLengthText));
            }

            // Every change is written to the presenter's draft, including text placed by
            // setAppealTextFromDraft.
            presenter.setClaimDescriptionToDraft(s.toString());
        }
    };

    private TextWatcher builderNameCharactersWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit sends the whole current text to the presenter. Matches come back later
            // through onNewLodBuilders, which replaces the adapter's items.
            presenter.searchLodBuilders(s.toString());
        }
    };

    private TextWatcher objectAddressCharactersWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same flow for object addresses; results arrive through onNewLods.
            presenter.searchLod(s.toString());
        }
    };

    private TextWatcher lpuNameCharacterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same flow for medical institutions; results arrive through onNewLpuList.
            presenter.searchLpuObjects(s.toString());
        }
    };

    private TextWatcher autoBusNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Decides which key groups of the plate keyboard stay enabled. It appends a probe to the
        // current text, "1" for digits and "A" for letters, and tests the result against four
        // plate shapes. matches() means the probe completes a plate; hitEnd() means the scan ran
        // out of input while the text still fit, so more characters could complete one. A group is
        // enabled if any shape passes either test. The lookbehind (?<!000) rejects a three-digit
        // block of zeros.
        @Override
        public void afterTextChanged(Editable s) {
            // проверка, можно ли следующим символом ввести цифру
            Pattern virtualDigitalGroupPattern1 = Pattern.compile("[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}" +
                    "\\x{0420}-\\x{0423}\\x{0425}]{1}\\d{3}(?<!000)[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}" +
                    "\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{2,3}");
            // Shape two: two letters, three digits that are not 000, then two or three more
            // digits.
            Pattern virtualDigitalGroupPattern2 = Pattern.compile("[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}" +
                    "\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{3}(?<!000)\\d{2,3}");
            // Shape three: two letters, three digits, one letter, then two or three digits.
            Pattern virtualDigitalGroupPattern3 = Pattern.compile("[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}" +
                    "\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{3}(?<!000)[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}" +
                    "\\x{0420}-\\x{0423}\\x{0425}]{1}\\d{2,3}");
            // Shape four: two letters, three digits, then three or four digits.
            Pattern virtualDigitalGroupPattern4 = Pattern.compile("[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}" +
                    "\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{3}(?<!000)\\d{3,4}");
            // Shape one, compiled first: one letter, three digits, two letters, then two or three
            // digits. Example with text A12: the probe A121 still fits shape one at its end, so
            // digits stay enabled. With text A123, the probe A1231 fails shape one at the fifth
            // character, which must be a letter. The other shapes fail at the second character,
            // which must also be a letter. Both failures happen before the end, so every hitEnd is
            // false and the digit keys are disabled.
            Matcher matcherVirtualDigitalGroup1 = virtualDigitalGroupPattern1.matcher(String.format("%s%s", s, 1));
            Matcher matcherVirtualDigitalGroup2 = virtualDigitalGroupPattern2.matcher(String.format("%s%s", s, 1));
            Matcher matcherVirtualDigitalGroup3 = virtualDigitalGroupPattern3.matcher(String.format("%s%s", s, 1));
            Matcher matcherVirtualDigitalGroup4 = virtualDigitalGroupPattern4.matcher(String.format("%s%s", s, 1));
            // In each pair, matches() is evaluated first, so the hitEnd() that follows reports on
            // that same attempt. The || chain stops at the first shape that fits.
            autoBusNumberKeyboard.setOnDigitalGroupKeys((matcherVirtualDigitalGroup1.matches()) || (matcherVirtualDigitalGroup1.hitEnd())
                    || (matcherVirtualDigitalGroup2.matches()) || (matcherVirtualDigitalGroup2.hitEnd())
                    || (matcherVirtualDigitalGroup3.matches()) || (matcherVirtualDigitalGroup3.hitEnd())
                    || (matcherVirtualDigitalGroup4.matches()) || (matcherVirtualDigitalGroup4.hitEnd()));

            // проверка, можно ли следующим символом ввести букву
            matcherVirtualDigitalGroup1.reset(String.format("%s%s", s, "A"));
            // reset reuses the four matchers on the letter probe. With text A123, the probe A123A
            // still fits shape one up to its end, so the letter keys are enabled.
            matcherVirtualDigitalGroup2.reset(String.format("%s%s", s, "A"));
            matcherVirtualDigitalGroup3.reset(String.format("%s%s", s, "A"));
            matcherVirtualDigitalGroup4.reset(String.format("%s%s", s, "A"));
            autoBusNumberKeyboard.setOnLetterGroupKeys((matcherVirtualDigitalGroup1.matches()) || (matcherVirtualDigitalGroup1.hitEnd())
                    || (matcherVirtualDigitalGroup2.matches()) || (matcherVirtualDigitalGroup2.hitEnd())
                    || (matcherVirtualDigitalGroup3.matches()) || (matcherVirtualDigitalGroup3.hitEnd())
                    || (matcherVirtualDigitalGroup4.matches()) || (matcherVirtualDigitalGroup4.hitEnd()));
            // Redraws the keyboard so the changed key states show at once.
            autoBusNumberKeyboardView.invalidateAllKeys();

            // The presenter keeps the plate text as it stands after every edit.
            presenter.setSelectedAutoBusNumber(s.toString());
        }
    };

    private KeyboardView.OnKeyboardActionListener onKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Key presses are acted on only while the plate field has focus.
            if (autoBusNumberEditText != null) {
                if(autoBusNumberEditText.isFocused()) {
                    Editable editable = autoBusNumberEditText.getText();
                    // Edits are always made at the end of the text, not at the cursor, because
                    // start is the current length.
                    int start = autoBusNumberEditText.getText().length();

                    if (primaryCode == keyboardCodeDisable) {
                        // нажатия на неактивные клавиши игнорируем
                    } else if (primaryCode == keyboardCodeBackspace) {
                        // Backspace removes the last character and does nothing when the field is
                        // empty.
                        if (editable != null && start > 0) {
                            editable.delete(start - 1, start);
                        }
                    } else if (primaryCode == keyboardCodeNextFocus) {
                        // The next-focus key moves to the appeal text and opens the system
                        // keyboard there. The plate field losing focus also fires
                        // onFocusChangeAutoBusNumber, which hides the custom keyboard.
                        if (textAppealEditText != null) {
                            textAppealEditText.requestFocus();
                            // показываем стандартную клавиатуру
                            KeyboardUtil.showKeyboard(textAppealEditText);
                        }
                    } else {
                        // Any other code is inserted as its char value, with at most 9 characters;
                        // a tenth key press is dropped. The AllCaps filter set in
                        // routeViewVisibility upper-cases what is typed.
                        if (start < 9) {
                            editable.insert(start, Character.toString((char) primaryCode));
                        }
                    }
                }
            }
        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };


    /**
     * Builds what does not need views: the length filter, the shared date picker opened at today,
     * the presenter, the card-number watcher that depends on it, and the loading dialog. The
     * watchers and view callbacks call the presenter without a null check, so it must exist before
     * the views are created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        maxLengthText = getResources().getInteger(R.integer.text_max_length);
        maxLengthFilter = new MaxLengthFilter(maxLengthText, this);

        Calendar calendar = Calendar.getInstance();
        // The picker starts at today's date and has no listener until the delivery-deadline button
        // sets one.
        datePickerDialog = DatePickerDialog.newInstance(null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        presenter = new CreateClaimPresenter(this);
        cardNumberTextWatcher = new CardNumberTextWatcher(presenter);

        if (getActivity() != null) {
            loadingDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(getActivity()))
                    .setCancelable(false)
                    .create();
        }
    }

    /**
     * Inflates the layout under AppTheme, binds the views, then wires each input to the presenter.
     * Setup that needs a context is skipped when getContext() is null: the road sheet, the route,
     * station, builder and address autocompletes, the media list and the building list. The phone,
     * card, account, LPU, appeal-text and plate setup that follows that block runs in both cases.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // сохраняем корневой View
        view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme))
                .inflate(R.layout.fragment_create_claim, container, false);
        // Binding must come before any use of the @BindView fields below. The returned unbinder is
        // kept in the base-class field.
        unbinder = ButterKnife.bind(this, view);

        final Context context = getContext();

        if (context != null) {
            // Tints the category icon white over the actual image.
            categoryIconView.getHierarchy().setActualImageColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color_white), PorterDuff.Mode.SRC_ATOP));

            roadBottomSheetBehavior = BottomSheetBehavior.from(roadSectionBottomSheet);
            // The sheet starts hidden; onSelectNewRoadButton expands it.
            roadBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Any state change of the sheet hides the soft keyboard, so opening or closing it does
            // not leave the keyboard over the list.
            roadBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // скрываем программную клавиатуру при изменении состояния BottomSheet
                    KeyboardUtil.hideKeyboard(getActivity());
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            roadLinearLayoutManager = new LinearLayoutManager(context);
            roadSectionRecyclerView.setLayoutManager(roadLinearLayoutManager);
            adapterRoadSection = new RoadSectionAdapter(presenter, roadSectionRecyclerView);
            // The adapter asks for the next page through onLoadMoreList on this fragment.
            adapterRoadSection.setOnLoadMoreListener(this);
            roadSectionRecyclerView.setAdapter(adapterRoadSection);
            roadSectionRecyclerView.addOnScrollListener(roadScrollListener);

            // Both submitting and every text change reload the first page for the current query;
            // submitting also hides the keyboard.
            roadSectionFilterSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    presenter.getFirstPageRoad(query);

                    // скрываем программную клавиатуру
                    KeyboardUtil.hideKeyboard(getActivity());

                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    presenter.getFirstPageRoad(newText);
                    return true;
                }
            });

            adapterRouteAutoComplete = new RouteAutoCompleteAdapter(context);
            routeAutoCompleteTextView.setAdapter(adapterRouteAutoComplete);
            routeAutoCompleteTextView.setThreshold(0);
            // On pick, the route goes to the presenter and the field shows "number name". The
            // cursor is then moved to the end of the new text; any exception from setSelection is
            // caught and printed.
            routeAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
                Route selectedRoute = (Route) parent.getItemAtPosition(position);

                if (presenter != null) {
                    presenter.setSelectedRoute(selectedRoute);
                }

                routeAutoCompleteTextView.setText(String.format("%s %s", selectedRoute.getRouteNum(), selectedRoute.getName()));
                try {
                    routeAutoCompleteTextView.setSelection(routeAutoCompleteTextView.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            adapterRouteStationAutoComplete = new RouteStationAutoCompleteAdapter(context);
            routeStationAutoCompleteTextView.setAdapter(adapterRouteStationAutoComplete);
            routeStationAutoCompleteTextView.setThreshold(0);
            // On pick, the station goes to the presenter and the field shows only the station
            // name.
            routeStationAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
                RouteStation selectedRouteStation = (RouteStation) parent.getItemAtPosition(position);

                if (presenter != null) {
                    presenter.setSelectedRouteStation(selectedRouteStation);
                }

                routeStationAutoCompleteTextView.setText(selectedRouteStation.getName());
            });

            LinearLayoutManager multimediaLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            multimediaRecyclerView.setLayoutManager(multimediaLayoutManager);
            // Media thumbnails scroll horizontally. The adapter gets the presenter, so item
            // actions go straight to it.
            adapterAttachedMultimedia = new AttachedMultimediaAdapter(presenter);
            multimediaRecyclerView.setAdapter(adapterAttachedMultimedia);

            adapterLodBuilderAutoComplete = new LodBuilderAutoCompleteAdapter(context);
            builderNameAutoCompleteTextView.setAdapter(adapterLodBuilderAutoComplete);
            builderNameAutoCompleteTextView.setThreshold(0);
            builderNameAutoCompleteTextView.addTextChangedListener(this.builderNameCharactersWatcher);
            // Builder suggestions are plain strings; the picked one is stored in the presenter and
            // the field keeps the text the list put there.
            builderNameAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
                String selectedBuilderName = (String) parent.getItemAtPosition(position);

                if (presenter != null) {
                    presenter.setSelectedBuilderName(selectedBuilderName);
                }
            });

            adapterLodAutoComplete = new LodAutoCompleteAdapter(context);
            objectAddressAutoCompleteTextView.setAdapter(adapterLodAutoComplete);
            objectAddressAutoCompleteTextView.setThreshold(0);
            objectAddressAutoCompleteTextView.addTextChangedListener(this.objectAddressCharactersWatcher);
            // On pick, the address object goes to the presenter and the field shows its address.
            objectAddressAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
                Lod selectedLod = (Lod) parent.getItemAtPosition(position);

                if (presenter != null) {
                    presenter.setSelectedLod(selectedLod);
                }

                objectAddressAutoCompleteTextView.setText(selectedLod.getAddress());
            });

            getDataStorage().getAddressAppeal();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            nearestIllegalBuildingRecyclerView.setLayoutManager(linearLayoutManager);
            // The building list adapter gets the building type held in the storage fragment, which
            // also controls its heading through loadNearestBuildingsToRecyclerView.
            adapterIllegalBuildings = new IllegalBuildingsAdapter(context, presenter, getDataStorage().getBuildingType());
            nearestIllegalBuildingRecyclerView.setAdapter(adapterIllegalBuildings);
        }

        // Phone prefix handling. On focus, an empty field gets the phone prefix from resources, so
        // the user types only the rest. On losing focus, a field holding nothing but that prefix
        // is emptied, so an untouched field reads as empty in getPhoneNumberText. The formatter is
        // told the new focus state before either change.
        phoneEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (phoneEditText != null) {
                phoneFormatRusTextWatcher.setFocused(hasFocus);

                if (hasFocus) {
                    if (TextUtils.isEmpty(phoneEditText.getText().toString().trim())) {
                        phoneEditText.setText(getString(R.string.phone_number_prefix));
                    }
                } else {
                    if (phoneEditText.getText().toString().trim().equals(getString(R.string.phone_number_prefix))) {
                        phoneEditText.setText("");
                    }
                }
            }
        });
        phoneEditText.addTextChangedListener(phoneFormatRusTextWatcher);
        healthInsuranceNumberEditText.addTextChangedListener(cardNumberTextWatcher);

        // Personal-account mask: five groups of four digits separated by spaces, so at most 20
        // digits. The single affine format equals the primary one, with PREFIX affinity. The same
        // listener handles both text and focus changes.
        List<String> listPC = new ArrayList<>();
        listPC.add("[0000] [0000] [0000] [0000] [0000]");
        MaskedTextChangedListener listener = new MaskedTextChangedListener(
                "[0000] [0000] [0000] [0000] [0000]",
                listPC,
                AffinityCalculationStrategy.PREFIX,
                true,
                personalAccountMkdEditText,
                null,
                null
        );
        personalAccountMkdEditText.addTextChangedListener(listener);
        personalAccountMkdEditText.setOnFocusChangeListener(listener);

        adapterLpuAutoComplete = new LpuAutoCompleteAdapter(context);
        lpuAddressAutoCompleteTextView.setAdapter(adapterLpuAutoComplete);
        lpuAddressAutoCompleteTextView.setThreshold(0);
        lpuAddressAutoCompleteTextView.addTextChangedListener(this.lpuNameCharacterWatcher);
        lpuAddressAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            Lpu selectedLpu = (Lpu)parent.getItemAtPosition(position);

            if (presenter != null) {
                // сохранение выбранной lpu
                presenter.setSelectedLpu(selectedLpu);
            }
        });
        // Tapping the LPU field takes focus from the phone and card fields and makes the field
        // editable again, since selectLpu turns focus off after a pick. If the field holds text,
        // the text and the presenter's selection are both cleared, so the next input starts a
        // fresh search.
        lpuAddressAutoCompleteTextView.setOnClickListener(view -> {
            phoneEditText.clearFocus();
            healthInsuranceNumberEditText.clearFocus();
            lpuAddressAutoCompleteTextView.setFocusableInTouchMode(true);
            lpuAddressAutoCompleteTextView.requestFocus();

            if(!TextUtils.isEmpty(lpuAddressAutoCompleteTextView.getText().toString())) {
                lpuAddressAutoCompleteTextView.setText("");
                presenter.setSelectedLpu(null);
            }
        });

        // The counter starts at 0 before any text is set. The filter blocks input beyond
        // maxLengthText and reports it through onTextLengthExceed.
        maxLengthTextView.setText(String.format(getString(R.string.current_length_text_of_maximum), 0, maxLengthText));
        textAppealEditText.setFilters(new InputFilter[] {maxLengthFilter});
        textAppealEditText.addTextChangedListener(remainingCharactersWatcher);

        // Keyboard layout comes from an XML resource; the three special key codes that onKey
        // checks are read right after.
        autoBusNumberKeyboard = new CarNumberKeyboard(getContext(), R.xml.vehicle_registration_plate_keyboard);
        keyboardCodeDisable = getResources().getInteger(R.integer.keyboard_disable_key_code);
        keyboardCodeBackspace = getResources().getInteger(R.integer.keyboard_backspace_code);
        keyboardCodeNextFocus = getResources().getInteger(R.integer.keyboard_next_focus_code);

        return view;
    }

    /**
     * Sets the title before handing the toolbar to the host. The host must be a BaseActivity,
     * because the cast is unchecked.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // инициализация кастомного тулбара
        toolbar.setTitle(getString(R.string.create_appeal_title));

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }

        // проверка на принадлежность геокоординат области
        presenter.isDistrictDetected();
    }

    /**
     * Results are applied only on RESULT_OK. data is read without a null check, so a successful
     * result must carry the expected extras: a parcelable list for the camera, or a group and a
     * subcategory for the category picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // добавляем мультимедиа к заявке
                presenter.addMultimediaList(data.getParcelableArrayListExtra("RESULT_MULTIMEDIA"));
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CATEGORY) {
            if (resultCode == Activity.RESULT_OK) {
                // сохраняем информацию о выбранной категории/подкатегории
                presenter.onSelectCategoryWithSubcategory(
                        (EcurSyntheticGroup) data.getParcelableExtra("RESULT_BUNDLE_CATEGORY"),
                        (EcurSubCategory) data.getParcelableExtra("RESULT_BUNDLE_SUBCATEGORY"));
            }
        }
    }

    /**
     * Runs each time the screen returns, including after the camera or the category picker. In
     * this order it refreshes the category title, the attached media, the building link and the
     * saved draft from the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();

        presenter.checkStateInstitution();

        // показываем название категории
        presenter.getSelectedCategoryTitle();
        // получаем и загружаем прикрепленные мультимедиа
        presenter.getSelectedMultimediaList();
        // проверяем заявка привязана к зданию
        presenter.checkForBuildingClaim();
        // проверяем сохранен ли черновик заявки
        presenter.checkUsersDraft();
    }

    /**
     * The host must implement OnFragmentInteractionListener; any other context fails at attach
     * time with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnFragmentInteractionListener){
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Removes the listeners registered in onCreateView, before the base teardown runs, while the
     * bound fields still point at the views.
     */
    @Override
    public void onDestroyView() {
        phoneEditText.removeTextChangedListener(phoneFormatRusTextWatcher);
        healthInsuranceNumberEditText.removeTextChangedListener(cardNumberTextWatcher);

        if (maxLengthFilter != null) {
            maxLengthFilter.removeOnTextLengthExceedListener();
        }

        textAppealEditText.removeTextChangedListener(remainingCharactersWatcher);

        if (roadBottomSheetBehavior != null) {
            roadBottomSheetBehavior.setBottomSheetCallback(null);
        }

        roadSectionRecyclerView.removeOnScrollListener(roadScrollListener);

        super.onDestroyView();
    }

    /**
     * Drops the host reference, dismisses a loading dialog that may still be showing, and clears
     * Fresco's in-memory image caches before the base detach.
     */
    @Override
    public void onDetach() {
        mInteractionListener = null;

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // чистим кеш fresco
        Fresco.getImagePipeline().clearMemoryCaches();

        super.onDetach();
    }

    /**
     * The soft keyboard is hidden on every back press. If the road sheet is in any state other
     * than hidden, it is hidden and the press is consumed; otherwise the base class decides.
     */
    @Override
    public boolean isInterceptBackPressed() {
        KeyboardUtil.hideKeyboard(getActivity());

        if (roadBottomSheetBehavior != null && roadBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            roadBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }

        return super.isInterceptBackPressed();
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    protected BaseRealmPresenter getPresenter() {
        return presenter;
    }

    /**
     * Методы для работы с презентером и UI элементами
     */

    @Override
    public void onTextLengthExceed() {
        // Called by maxLengthFilter when input would exceed maxLengthText.
        makeToastShort(getString(R.string.text_appeal_length_limit_error));
    }

    /**
     * The next road page starts at an offset equal to the rows already loaded; with 40 rows
     * loaded, the presenter is asked for page data from 40.
     */
    @Override
    public void onLoadMoreList() {
        if (adapterRoadSection != null) {
            presenter.getNextPageRoad(adapterRoadSection.getItems().size());
        }
    }

    /**
     * Expands the sheet and fills the search with the previously chosen road name, or with an
     * empty query. The submit flag is true, so onQueryTextSubmit reloads the first page for that
     * name.
     */
    @OnClick(R.id.roadSectionButton)
    void onSelectNewRoadButton() {
        roadBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // показываем дорогу, которая была задана ранее (если была)
        String roadNameLastSelected = "";
        if (presenter.getSelectedRoad() != null) {
            roadNameLastSelected = presenter.getSelectedRoad().getName();
        }
        roadSectionFilterSearchView.setQuery(roadNameLastSelected, true);
    }

    /**
     * The category can be changed only when the storage fragment holds no building type; with a
     * type set, the tap does nothing.
     */
    @OnClick(R.id.selectCategoryTextView)
    void onCategoryButton() {
        // если выбран объект, по которому была подана заявка - запрещаем изменять категорию
        if (TextUtils.isEmpty(getDataStorage().getBuildingType())) {
            // скрываем программную клавиатуру
            KeyboardUtil.hideKeyboard(getActivity());

            if (getContext() != null) {
                // получаем ранее выбранные синтетическую группу и подгруппу
                Pair intPair = presenter.getSelectedCategoryAndSubcategory();

                // The category picker gets integer mode flags and the previous group and
                // subcategory ids. These come from a raw Pair and are cast to Serializable. The
                // choice comes back through onActivityResult with REQUEST_CODE_SELECTED_CATEGORY.
                Intent intent = new Intent(getContext(), FilterCategoryActivity.class);
                // указываем тип загружаемых данных
                intent.putExtra("BUNDLE_LOAD_DATA", 2);
                // указываем тип использования текущего активити
                intent.putExtra("BUNDLE_FILTER_TYPE", 1);
                // передаем id ранее выбранные категорию и подкатегорию
                intent.putExtra("BUNDLE_SELECTED_CATEGORY_ID", (Serializable) intPair.first);
                intent.putExtra("BUNDLE_SELECTED_SUBCATEGORY_ID", (Serializable) intPair.second);
                // указываем, что выбор обязателен к проверке
                intent.putExtra("BUNDLE_IS_REQUIRED_CHECK", true);
                startActivityForResult(intent, REQUEST_CODE_SELECTED_CATEGORY);
            }
        }
    }

    /**
     * Gaining focus with no routes loaded shows a hint when the district check fails. Because of
     * &&, isDistrictDetected is called only when the route list is empty.
     */
    @OnFocusChange(R.id.routeAutoCompleteTextView)
    void onRouteFocusChange(boolean hasFocus) {
        if (adapterRouteAutoComplete != null) {
            // если маршруты не найдены по геокоординатам добавления заявки - показываем пользователю
            if (hasFocus && adapterRouteAutoComplete.getOriginalItemsCount() <= 0
                    && !presenter.isDistrictDetected()) {
                makeToastShort(getString(R.string.geocoordinates_do_not_fall_into_moscow_region));
            }
        }
    }

    /**
     * Same check and hint as on focus, for taps on a field that is already focused.
     */
    @OnClick(R.id.routeAutoCompleteTextView)
    void onRouteClick() {
        // если маршруты не найдены по геокоординатам добавления заявки - показываем пользователю
        if (adapterRouteAutoComplete != null && adapterRouteAutoComplete.getOriginalItemsCount() <= 0
                && !presenter.isDistrictDetected()) {
            makeToastShort(getString(R.string.geocoordinates_do_not_fall_into_moscow_region));
        }
    }

    /**
     * The station field is made focusable only through setRouteStationFocusable; while it is not
     * focusable, a tap shows the hint to pick a route first.
     */
    @OnClick(R.id.routeStationAutoCompleteTextView)
    void onRouteStationClick() {
        if (routeStationAutoCompleteTextView != null) {
            if (!routeStationAutoCompleteTextView.isFocusableInTouchMode()) {
                makeToastShort(getString(R.string.specify_route_need));
            }
        }
    }

    /**
     * Opens a new picker at the presenter's stored route date. This local dialog is separate from
     * the shared field. Dates are limited from a fixed earliest date up to today. The presenter
     * returns the calendar it stored, and the button shows that calendar as dd.MM.yyyy;
     * getRouteDateText later reads the label back.
     */
    @OnClick(R.id.routeDateButton)
    void onRouteDateButton() {
        if (datePickerDialog != null && getActivity() != null) {
            Calendar selectedDate = Calendar.getInstance();

            if (presenter != null) {
                selectedDate = presenter.getSelectedRouteCalendar();
            }

            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((datePickerDialog1, year, monthOfYear, dayOfMonth) -> {
                // сохранение выбранной даты проезда
                Calendar dateResult = Calendar.getInstance();

                if (presenter != null) {
                    dateResult = presenter.setSelectedDate(year, monthOfYear, dayOfMonth);
                } else {
                    dateResult.set(year, monthOfYear, dayOfMonth);
                }

                if (routeDateButton != null) {
                    routeDateButton.setText(LocalDate.fromCalendarFields(dateResult)
                            .toString("dd.MM.yyyy"));
                }
            }, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));

            Calendar minDate = Calendar.getInstance();
            // Calendar months are zero-based, so month 0 is January; seconds are zeroed, while
            // milliseconds keep the current value.
            minDate.set(2014, 0, 1, 0, 0, 0);
            datePickerDialog.setMinDate(minDate);
            // устанавливаем текущую дату как максимально доступную дату
            datePickerDialog.setMaxDate(Calendar.getInstance());
            datePickerDialog.show(getActivity().getSupportFragmentManager(), SHOW_DATE_PICKER_DIALOG);
        }
    }

    /**
     * Opens a 24-hour picker at the stored hour and minute. The presenter stores the picked time
     * and returns its calendar, and the button shows it as HH:mm.
     */
    @OnClick(R.id.routeTimeButton)
    void onRouteTimeButton() {
        if (getActivity() != null) {
            Calendar selectedDate = Calendar.getInstance();

            if (presenter != null) {
                selectedDate = presenter.getSelectedRouteCalendar();
            }

            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((timePickerDialog1, hourOfDay, minute, second) -> {
                // сохранение выбранного времени проезда
                Calendar timeResult = Calendar.getInstance();

                if (presenter != null) {
                    timeResult = presenter.setSelectedTime(hourOfDay, minute);
                } else {
                    timeResult.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    timeResult.set(Calendar.MINUTE, minute);
                }

                if (routeTimeButton != null) {
                    routeTimeButton.setText(LocalTime.fromCalendarFields(timeResult)
                            .toString("HH:mm"));
                }
            }, selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE), true);

            Calendar currentCalendar = Calendar.getInstance();

            // The latest allowed time is capped at the current moment only when the stored date is
            // today or later. Example: a stored date of today has an equal day of year, so the cap
            // applies; yesterday does not. A date in an earlier year fails both the later-year
            // test and the same-year test, so no cap is set.
            if (selectedDate.get(Calendar.YEAR) > currentCalendar.get(Calendar.YEAR)
                || (selectedDate.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                    && selectedDate.get(Calendar.DAY_OF_YEAR) >= currentCalendar.get(Calendar.DAY_OF_YEAR))) {
                // выставляем текущее значение времени как максимально доступное
                timePickerDialog.setMaxTime(currentCalendar.get(Calendar.HOUR_OF_DAY),
                        currentCalendar.get(Calendar.MINUTE), currentCalendar.get(Calendar.SECOND));
            }

            timePickerDialog.show(getActivity().getSupportFragmentManager(), SHOW_TIME_PICKER_DIALOG);
        }
    }

    /**
     * The address field becomes focusable only through setLodEditTextFocusable; while it is not, a
     * tap shows the hint to enter the builder name first.
     */
    @OnClick(R.id.objectAddressAutoCompleteTextView)
    void onObjectAddressClick() {
        if (objectAddressAutoCompleteTextView != null) {
            if (!objectAddressAutoCompleteTextView.isFocusableInTouchMode()) {
                makeToastShort(getString(R.string.specify_builder_name_need));
            }
        }
    }

    /**
     * Reuses the shared picker and replaces its listener on each click. The picked date is only
     * shown on the button as dd.MM.yyyy and is read back through
     * getDeliveryDeadlineByAgreementText; any exception while formatting is swallowed, leaving the
     * label unchanged.
     */
    @OnClick(R.id.deliveryDeadlineByAgreementButton)
    void onDeliveryDeadlineByAgreementButton() {
        if (datePickerDialog != null && getActivity() != null) {
            datePickerDialog.setOnDateSetListener((datePickerDialog1, year, monthOfYear, dayOfMonth) -> {
                try {
                    Calendar dduDate = Calendar.getInstance();
                    dduDate.set(year, monthOfYear, dayOfMonth);


                    if (deliveryDeadlineByAgreementButton != null) {
                        deliveryDeadlineByAgreementButton.setText(LocalDate.fromCalendarFields(dduDate)
                                .toString("dd.MM.yyyy"));
                    }
                } catch (Exception ignored) {
                }
            });

            datePickerDialog.show(getActivity().getSupportFragmentManager(), SHOW_DATE_PICKER_DIALOG);
        }
    }

    /**
     * Collapses the sheet first and hides it 500 ms later from a posted task. The search view also
     * loses focus. hideRoadSectionList reuses this path.
     */
    @OnClick(R.id.closeRoadBottomSheetButton)
    void onCloseRoadBottomSheetButton() {
        // скрываем программную клавиатуру при закрытии BottomSheet'а
        KeyboardUtil.hideKeyboard(getActivity());
        // переводим состояние BottomSheet'а в collapsed и через 0,5 с прячем его
        roadBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        roadSectionBottomSheet.postDelayed(() -> roadBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN),
                TimeUnit.MILLISECONDS.toMillis(500));
        // очищаем фокус с SearchView
        roadSectionFilterSearchView.clearFocus();
    }

    /**
     * Tapping an already focused plate field brings the custom keyboard back.
     */
    @OnClick(R.id.autoBusNumberEditText)
    void onClickAutoBusNumber(View view) {
        showCustomKeyboard(view);
    }

    /**
     * The custom keyboard follows the plate field's focus: shown on gain, hidden on loss.
     */
    @OnFocusChange(R.id.autoBusNumberEditText)
    void onFocusChangeAutoBusNumber(View view, boolean hasFocus) {
        if (hasFocus) {
            showCustomKeyboard(view);
        } else {
            hideCustomKeyboard();
        }
    }

    @OnClick(R.id.cameraButton)
    void onCameraButton() {
        // скрываем программную клавиатуру
        KeyboardUtil.hideKeyboard(getActivity());
        // The presenter decides whether capture is allowed; it calls startCameraFragment when it
        // is.
        presenter.onClickCamera();
    }

    @OnClick(R.id.publishAppealButton)
    void onPublishAppealButton() {
        // скрываем программную клавиатуру
        KeyboardUtil.hideKeyboard(getActivity());
        // The presenter runs its category checks first; they can lead to one of the confirmation
        // dialogs below before the claim is sent.
        presenter.checkSubCategoryForRegionSnowFallBeforeSendAppeal();
    }

    /**
     * Like the getters below, returns an empty string when the view is unbound, so the presenter
     * never receives null.
     */
    @Override
    public String getPhoneNumberText() {
        if (phoneEditText != null) {
            return phoneEditText.getText().toString();
        }
        return "";
    }

    @Override
    public String getHealthInsuranceNumberText() {
        if (healthInsuranceNumberEditText != null) {
            return healthInsuranceNumberEditText.getText().toString();
        }
        return "";
    }

    @Override
    public String getPersonalAccountMkdText() {
        if (personalAccountMkdEditText != null) {
            return personalAccountMkdEditText.getText().toString();
        }
        return "";
    }

    @Override
    public String getAppealText() {
        if (textAppealEditText != null) {
            return textAppealEditText.getText().toString();
        }
        return "";
    }

    @Override
    public String getRouteText() {
        if (routeAutoCompleteTextView != null) {
            return routeAutoCompleteTextView.getText().toString();
        }
        return "";
    }

    @Override
    public String getRouteStationText() {
        if (routeStationAutoCompleteTextView != null) {
            return routeStationAutoCompleteTextView.getText().toString();
        }
        return "";
    }

    @Override
    public String getRouteCardStrelkaText() {
        if (cardStrelkaEditText != null) {
            return cardStrelkaEditText.getText().toString();
        }
        return "";
    }

    /**
     * Date and time are read back from the button labels, in the dd.MM.yyyy and HH:mm forms
     * written by the pickers and by routeViewVisibility.
     */
    @Override
    public String getRouteDateText() {
        if (routeDateButton != null) {
            return routeDateButton.getText().toString();
        }
        return "";
    }

    @Override
    public String getRouteTimeText() {
        if (routeTimeButton != null) {
            return routeTimeButton.getText().toString();
        }
        return "";
    }

    @Override
    public String getAutoBusNumberText() {
        if (autoBusNumberEditText != null) {
            return autoBusNumberEditText.getText().toString();
        }
        return "";
    }

    @Override
    public String getBuilderNameText() {
        if (builderNameAutoCompleteTextView != null) {
            return builderNameAutoCompleteTextView.getText().toString();
        }
        return "";
    }

    @Override
    public String getObjectAddressText() {
        if (objectAddressAutoCompleteTextView != null) {
            return objectAddressAutoCompleteTextView.getText().toString();
        }
        return "";
    }

    @Override
    public String getParticipatoryConstructionNumberText() {
        if (participatoryConstructionNumberEditText != null) {
            return participatoryConstructionNumberEditText.getText().toString();
        }
        return "";
    }

    @Override
    public String getDeliveryDeadlineByAgreementText() {
        if (deliveryDeadlineByAgreementButton != null) {
            return deliveryDeadlineByAgreementButton.getText().toString();
        }
        return "";
    }

    @Override
    public String getLastNameText() {
        if (lastNameEditText != null) {
            return lastNameEditText.getText().toString();
        }
        return "";
    }

    @Override
    public String getFirstNameText() {
        if (firstNameEditText != null) {
            return firstNameEditText.getText().toString();
        }
        return "";
    }

    @Override
    public String getMiddleNameText() {
        if (middleNameEditText != null) {
            return middleNameEditText.getText().toString();
        }
        return "";
    }

    /**
     * Looks up the view-less storage fragment by its canonical class name in the activity's
     * fragment manager. Returns null when no activity is attached or no fragment has that tag.
     */
    @Override
    public CreateClaimNoViewFragment getDataStorage() {
        return getActivity() != null ? (CreateClaimNoViewFragment)
                getActivity().getSupportFragmentManager().
                        findFragmentByTag(CreateClaimNoViewFragment.class.getCanonicalName()) : null;
    }

    @Override
    public void setSelectedSubcategoryTitle(EcurSubCategory ecurSubCategory) {
        // Callers must pass a non-null subcategory; its name replaces the "select category" text.
        selectCategoryTextView.setText(ecurSubCategory.getName());
    }

    @Override
    public void setSelectedCategory(@NonNull EcurSyntheticGroup ecur) {
        selectCategoryTextView.setText(ecur.getName());
    }

    @Override
    public void setCategoryIcon(String synMemo) {
        // The icon address is derived from the group memo through CategoryIconsMapper; the icon is
        // shown only once set.
        Uri uri = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(synMemo));
        categoryIconView.setImageURI(uri);
        categoryIconView.setVisibility(View.VISIBLE);
    }

    /**
     * Ignored unless the fragment is resumed; onResume asks for the list again anyway. The list
     * hides when empty. At MAX_COUNT_MULTIMEDIA or more items, the camera button is replaced by
     * the limit message; below it, the button returns.
     */
    @Override
    public void onLoadAttachedMultimedia(ArrayList<PhoneMultimedia> phoneMultimedia) {
        if (isResumed()) {
            if (phoneMultimedia.size() > 0) {
                multimediaRecyclerView.setVisibility(View.VISIBLE);
            } else {
                multimediaRecyclerView.setVisibility(View.GONE);
            }

            // если мультимедиа можно больше не добавлять
            if (phoneMultimedia.size() >= CreateClaimPresenter.MAX_COUNT_MULTIMEDIA) {
                cameraButton.setVisibility(View.GONE);
                maxPhotoCountTextView.setVisibility(View.VISIBLE);
            } else {
                maxPhotoCountTextView.setVisibility(View.GONE);
                cameraButton.setVisibility(View.VISIBLE);
            }

            if (adapterAttachedMultimedia != null) {
                adapterAttachedMultimedia.setItems(phoneMultimedia);
            }
        }
    }

    /**
     * Opens the camera in photo-only mode, with the appeal address coordinates from the storage
     * fragment and entry point 2. The captured media return through onActivityResult under
     * REQUEST_CODE_CAMERA.
     */
    @Override
    public void startCameraFragment() {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("ACTION_CAMERA_MODE", CameraActivity.CAMERA_MODE_PHOTO_ONLY);
        intent.putExtra("PHOTO_LATITUDE", getDataStorage().getAddressAppeal().getLatitude());
        intent.putExtra("PHOTO_LONGITUDE", getDataStorage().getAddressAppeal().getLongitude());
        // задаем точку входа в CameraActivity
        intent.putExtra("CAMERA_ENTRY_POINT", 2);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void startCreateAppealFinishFragment() {
        // Hands navigation to the host activity; nothing happens after onDetach has cleared the
        // listener.
        if (mInteractionListener != null) {
            mInteractionListener.startCreateClaimFinishFragment();
        }
    }

    /**
     * Hides the soft keyboard before showing the blocking dialog, so the keyboard does not stay
     * over it.
     */
    @Override
    public void progressDialogVisibility(boolean visibility) {
        if (loadingDialog != null) {
            if (visibility) {
                KeyboardUtil.hideKeyboard(getActivity());
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Shows the route card when flags is non-zero and picks its parts by bit: 1 route, 2 station,
     * 4 date and time, 8 transport card, 16 vehicle plate. Example: flags 0b00000101 shows the
     * route field and the date and time buttons only. Every part is first hidden and cleared. The
     * transport card text is saved before that, so it survives only if bit 8 is set. Showing the
     * card also hides the road button and the participatory-construction card.
     */
    @Override
    public void routeViewVisibility(byte flags, Route selectedRoute, RouteStation selectedRouteStation, Calendar selectedRouteCalendar, String autoBusNumber) {
        if (routeCardView != null) {
            if (flags != 0) {
                roadSectionButton.setVisibility(View.GONE);
                participatoryConstructionCardView.setVisibility(View.GONE);
                routeCardView.setVisibility(View.VISIBLE);

                // сохраняем введенный номер карты Стрелка
                String autoCardStrelka = cardStrelkaEditText.getText().toString();

                // прячем все вьюшки внутри данной карточки
                hideRouteViews();

                if ((flags & 0b00000001) != 0) {
                    // отображаем вьюшку, связанную с маршрутом
                    routeAutoCompleteTextView.setVisibility(View.VISIBLE);
                    if (selectedRoute != null) {
                        routeAutoCompleteTextView.setText(String.format("%s %s",
                                selectedRoute.getRouteNum(), selectedRoute.getName()));
                    } else {
                        routeAutoCompleteTextView.setText("");
                    }
                }

                if ((flags & 0b00000010) != 0) {
                    // отображаем вьюшку, связанную со станцией маршрута
                    routeSeparatorView1.setVisibility(View.VISIBLE);
                    routeStationAutoCompleteTextView.setVisibility(View.VISIBLE);
                    if (selectedRouteStation != null) {
                        routeStationAutoCompleteTextView.setText(selectedRouteStation.getName());
                    } else {
                        routeStationAutoCompleteTextView.setText("");
                    }
                }

                // Restores the transport card number that was saved before hideRouteViews cleared
                // the field.
                if ((flags & 0b00001000) != 0) {
                    // отображаем вьюшку, связанную с номером карты Стрелка
                    cardStrelkaEditText.setVisibility(View.VISIBLE);
                    cardStrelkaEditText.setText(autoCardStrelka);
                }

                if ((flags & 0b00000100) != 0) {
                    // отображаем вьюшку, связанную с датой/временем проезда
                    routeSeparatorView2.setVisibility(View.VISIBLE);
                    routeDateButton.setVisibility(View.VISIBLE);
                    routeTimeButton.setVisibility(View.VISIBLE);
                    // A null calendar leaves both buttons empty; otherwise the date and time come
                    // from the same calendar.
                    if (selectedRouteCalendar != null) {
                        routeDateButton.setText(LocalDate.fromCalendarFields(selectedRouteCalendar)
                                .toString("dd.MM.yyyy"));
                        routeTimeButton.setText(LocalTime.fromCalendarFields(selectedRouteCalendar)
                                .toString("HH:mm"));
                    } else {
                        routeDateButton.setText("");
                        routeTimeButton.setText("");
                    }
                }

                if ((flags & 0b00010000) != 0) {
                    // отображаем autoBusNumberEditText
                    autoBusNumberEditText.setVisibility(View.VISIBLE);
                    if (autoBusNumber != null) {
                        autoBusNumberEditText.setText(autoBusNumber);
                    } else {
                        autoBusNumberEditText.setText("");
                    }
                    // работаем с кастомной клавиатурой и ее действиями
                    autoBusNumberEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    // Upper-cases typed letters, attaches the watcher that gates key groups, and
                    // installs the custom keyboard with key previews turned off.
                    autoBusNumberEditText.addTextChangedListener(autoBusNumberWatcher);
                    autoBusNumberKeyboardView.setKeyboard(autoBusNumberKeyboard);
                    autoBusNumberKeyboardView.setOnKeyboardActionListener(onKeyboardActionListener);
                    autoBusNumberKeyboardView.setPreviewEnabled(false);
                }

            } else {
                routeCardView.setVisibility(View.GONE);
                hideRouteViews();
            }
        }
    }

    /**
     * Clears the text and hides every part of the route card, including the separators, so no
     * stale value stays in a hidden field.
     */
    private void hideRouteViews() {
        // прячем все вьюшки внутри данной карточки
        routeAutoCompleteTextView.setText("");
        routeAutoCompleteTextView.setVisibility(View.GONE);
        routeSeparatorView1.setVisibility(View.GONE);
        routeStationAutoCompleteTextView.setText("");
        routeStationAutoCompleteTextView.setVisibility(View.GONE);
        cardStrelkaEditText.setText("");
        cardStrelkaEditText.setVisibility(View.GONE);
        routeSeparatorView2.setVisibility(View.GONE);
        routeDateButton.setText("");
        routeDateButton.setVisibility(View.GONE);
        routeTimeButton.setText("");
        routeTimeButton.setVisibility(View.GONE);
        autoBusNumberEditText.setText("");
        autoBusNumberEditText.setVisibility(View.GONE);
    }

    /**
     * Showing the participatory-construction card hides the route card, the text-info card and the
     * road button. Hiding it brings back only the text-info card.
     */
    @Override
    public void participatoryConstructionViewVisibility(boolean visibility) {
        if (participatoryConstructionCardView != null && routeCardView != null) {
            if (visibility) {
                participatoryConstructionCardView.setVisibility(View.VISIBLE);
                routeCardView.setVisibility(View.GONE);
                textClaimInfoCardView.setVisibility(View.GONE);
                roadSectionButton.setVisibility(View.GONE);
            } else {
                participatoryConstructionCardView.setVisibility(View.GONE);
                textClaimInfoCardView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Showing the road button hides the route and participatory cards, and loads the first road
     * page only when the adapter holds no rows yet. Hiding clears the button text and the
     * presenter's chosen road.
     */
    @Override
    public void roadSectionViewVisibility(boolean visibility) {
        if (roadSectionButton != null) {
            if (visibility) {
                roadSectionButton.setVisibility(View.VISIBLE);
                routeCardView.setVisibility(View.GONE);
                participatoryConstructionCardView.setVisibility(View.GONE);

                if (adapterRoadSection != null && adapterRoadSection.getItems().size() <= 0) {
                    // загружаем дороги
                    presenter.getFirstPageRoad();
                }
            } else {
                // очищаем текст кнопки
                roadSectionButton.setText("");
                roadSectionButton.setVisibility(View.GONE);
                // сбрасываем выбранную дорогу
                presenter.clearSelectionRoad();
            }
        }
    }

    @Override
    public void setSelectedRoadName(Road selectedRoad) {
        // With a road set, the button shows "name (organisation)" and the search is filled and
        // submitted, which reloads the list for that name. With null, both are cleared and the
        // query is not submitted.
        if (selectedRoad != null) {
            roadSectionButton.setText(String.format("%s (%s)", selectedRoad.getName(), selectedRoad.getOrgName()));
            roadSectionFilterSearchView.setQuery(selectedRoad.getName(), true);
        } else {
            roadSectionButton.setText("");
            roadSectionFilterSearchView.setQuery("", false);
        }
    }

    @Override
    public void hideRoadSectionList() {
        onCloseRoadBottomSheetButton();
    }

    @Override
    public String getRoadQuery() {
        // Returns the search text trimmed of surrounding spaces.
        return roadSectionFilterSearchView.getQuery().toString().trim();
    }

    @Override
    public void startLoadRoadFirstPage() {
        // While the first page loads, only the progress bar shows; onLoadFirstPageRoadSection
        // swaps it back.
        if (roadSectionProgressBar != null) {
            roadSectionProgressBar.setVisibility(View.VISIBLE);
        }

        if (roadSectionRecyclerView != null) {
            roadSectionRecyclerView.setVisibility(View.GONE);
        }

        if (emptyResultRoadSectionTextView != null) {
            emptyResultRoadSectionTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFirstPageRoadSection(RoadsResult roadsResult) {
        // The label first shows only the total; roadScrollListener replaces it with "visible of
        // total" on the next scroll.
        if (visibleCountFromTotal != null) {
            visibleCountFromTotal.setText(String.valueOf(roadsResult.getTotalCount()));
        }

        if (adapterRoadSection != null) {
            // The maximum count is set before the items, so the adapter knows the total when the
            // first rows arrive.
            adapterRoadSection.setMaxCount(roadsResult.getTotalCount());
            adapterRoadSection.setItems(roadsResult.getRoadsList());
        }

        if (roadSectionProgressBar != null) {
            roadSectionProgressBar.setVisibility(View.GONE);
        }

        // An empty page shows the empty-result text in place of the list.
        if (roadsResult.getRoadsList().size() > 0) {
            if (roadSectionRecyclerView != null) {
                roadSectionRecyclerView.setVisibility(View.VISIBLE);
            }

            if (emptyResultRoadSectionTextView != null) {
                emptyResultRoadSectionTextView.setVisibility(View.GONE);
            }
        } else {
            if (roadSectionRecyclerView != null) {
                roadSectionRecyclerView.setVisibility(View.GONE);
            }

            if (emptyResultRoadSectionTextView != null) {
                emptyResultRoadSectionTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadNextPageRoadSection(RoadsResult roadsResult) {
        if (adapterRoadSection != null) {
            // Later pages are appended to the rows already shown.
            adapterRoadSection.addNewItems(roadsResult.getRoadsList());
        }
    }

    @Override
    public void onNewRoutes(ArrayList<Route> routes) {
        if (adapterRouteAutoComplete != null) {
            adapterRouteAutoComplete.setOriginalItems(routes);
        }

        // если маршрутов нет - сбрасываем выбранный маршрут
        if (presenter != null) {
            // An empty or null route list also clears the presenter's chosen route, so no route
            // outside the current list stays selected.
            if (routes == null || routes.isEmpty()) {
                presenter.setSelectedRoute(null);
            }
        }
    }

    @Override
    public void setRouteStationFocusable(boolean focusableState) {
        // The text is cleared whether the field is being enabled or disabled.
        if (routeStationAutoCompleteTextView != null) {
            routeStationAutoCompleteTextView.setFocusableInTouchMode(focusableState);
            routeStationAutoCompleteTextView.setText("");
        }
    }

    @Override
    public void onNewRouteStations(ArrayList<RouteStation> routeStations) {
        if (adapterRouteStationAutoComplete != null) {
            adapterRouteStationAutoComplete.setOriginalItems(routeStations);
        }
    }

    @Override
    public void onNewLodBuilders(ArrayList<String> lodBuilders) {
        if (adapterLodBuilderAutoComplete != null) {
            adapterLodBuilderAutoComplete.setOriginalItems(lodBuilders);
        }
    }

    @Override
    public void onNewLods(ArrayList<Lod> lods) {
        if (adapterLodAutoComplete != null) {
            adapterLodAutoComplete.setOriginalItems(lods);
        }
    }

    /**
     * Fills only the last and first names; the middle name keeps whatever it held.
     */
    @Override
    public void loadLastAndFirstName(String esiaLastName, String esiaFirstName) {
        firstNameEditText.setText(esiaFirstName);
        lastNameEditText.setText(esiaLastName);
    }

    @Override
    public void loadFullName(String esiaLastName, String esiaFirstName, String esiaMiddleName) {
        firstNameEditText.setText(esiaFirstName);
        lastNameEditText.setText(esiaLastName);
        middleNameEditText.setText(esiaMiddleName);
    }

    @Override
    public void setDduDate(String date) {
        if (deliveryDeadlineByAgreementButton != null) {
            deliveryDeadlineByAgreementButton.setText(date);
        }
    }

    @Override
    public void setLodEditTextFocusable(boolean focusableState) {
        if (objectAddressAutoCompleteTextView != null) {
            objectAddressAutoCompleteTextView.setFocusableInTouchMode(focusableState);

            // A field that cannot take input is also emptied.
            if (!focusableState) {
                // очищаем поле, когда недоступно для ввода
                objectAddressAutoCompleteTextView.setText("");
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        makeToastShort(errorMessage);
    }

    @Override
    public void showError(int errorResId) {
        makeToastShort(getString(errorResId));
    }

    @Override
    public void showOrHideInformativeTextView(Spanned spanned) {
        if (informativeTextView != null) {
            // An empty or null text hides the view. Otherwise the text is shown with
            // LinkMovementMethod, so links inside it can be tapped.
            if (TextUtils.isEmpty(spanned)) {
                informativeTextView.setVisibility(View.GONE);
            } else {
                informativeTextView.setVisibility(View.VISIBLE);
                informativeTextView.setText(spanned);
                informativeTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    public void insuranceViewVisibility(boolean visibility) {
        // Hiding the insurance field also clears it, so a hidden value is not sent.
        if (phoneAndInsuranceCardView != null) {
            if (visibility) {
                topSeparatorForHealthInsuranceView.setVisibility(View.VISIBLE);
                healthInsuranceNumberEditText.setVisibility(View.VISIBLE);
            } else {
                topSeparatorForHealthInsuranceView.setVisibility(View.GONE);
                healthInsuranceNumberEditText.setVisibility(View.GONE);

                // при скрытии очищаем ранее введенное значение
                if (healthInsuranceNumberEditText != null) {
                    healthInsuranceNumberEditText.setText("");
                }
            }
        }
    }

    @Override
    public void setSelectedPhone(String phone) {
        if (phoneEditText != null) {
            // Empty input clears the field with focus off. Otherwise focus is taken, the text is
            // set and focus is dropped again, so the focus listener and the formatter see a
            // focused field while the text is set.
            if (TextUtils.isEmpty(phone)) {
                phoneEditText.clearFocus();
                phoneEditText.setText("");
            } else {
                phoneEditText.requestFocus();
                phoneEditText.setText(phone);
                phoneEditText.clearFocus();
            }
        }
    }

    @Override
    public void setSelectedHealthInsuranceNumber(String healthInsuranceNumber) {
        // Same focus sequence as setSelectedPhone, for the insurance number.
        if (healthInsuranceNumberEditText != null) {
            if (TextUtils.isEmpty(healthInsuranceNumber)) {
                healthInsuranceNumberEditText.clearFocus();
                healthInsuranceNumberEditText.setText("");
            } else {
                healthInsuranceNumberEditText.requestFocus();
                healthInsuranceNumberEditText.setText(healthInsuranceNumber);
                healthInsuranceNumberEditText.clearFocus();
            }
        }
    }

    /**
     * Confirming continues to the presenter's ESIA check before sending. Cancel only closes the
     * dialog, and the dialog cannot be dismissed any other way.
     */
    @Override
    public void showBlockingCreateClaimDialog(String buildingQualifier) {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getResources().getString(R.string.text_alert_dialog_for_region_snowfall_information, buildingQualifier))
                    .setPositiveButton(R.string.create_snowfall_claim_alert_dialog, (dialog, which) -> presenter.checkIfUserHasEsiaToPublishClaim())
                    .setNegativeButton(R.string.text_cancel_button_for_snowfall_alert_dialog, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Confirming calls onClickPublishAppeal directly; cancel only closes the dialog.
     */
    @Override
    public void showAgriculturalAlertDialog(String buildingQualifier) {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(buildingQualifier)
                    .setPositiveButton(R.string.text_continue_button_for_agricultural_category_alert_dialog, (dialog, which) -> presenter.onClickPublishAppeal()) // продолжить создание обращения
                    .setNegativeButton(R.string.text_cancel_button_for_agricultural_category_alert_dialog, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * The message takes the zone kind and document number of the protected area; confirming sends
     * the claim.
     */
    @Override
    public void showForestryProtectionAlertDialog(ForestryProtection forestryProtection) {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getResources().getString(R.string.text_alert_dialog_for_forestry_category, forestryProtection.getZoneKind(), forestryProtection.getDocNumber()))
                    .setPositiveButton(R.string.text_continue_button_for_forestry_category_alert_dialog, (dialog, which) -> presenter.onClickPublishAppeal())// продолжить создание обращения
                    .setNegativeButton(R.string.text_cancel_button_for_forestry_category_alert_dialog, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * The message takes the place's description; the dialog reuses the agricultural dialog's
     * button labels.
     */
    @Override
    public void showEmergencyShutDownDialog(EmergencyShutDownPlace emergencyShutDownPlace) {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getResources().getString(R.string.text_alert_dialog_for_emergency_shutdown, emergencyShutDownPlace.getDescription()))
                    .setPositiveButton(R.string.text_continue_button_for_agricultural_category_alert_dialog, (dialog, which) -> presenter.onClickPublishAppeal())// продолжить создание обращения
                    .setNegativeButton(R.string.text_cancel_button_for_agricultural_category_alert_dialog, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * With no plot category, the message text without the category part is used and an empty
     * string is passed in its place. The planned elimination date is reformatted by the presenter.
     */
    @Override
    public void showGarbageAlertDialog(Garbage garbage) {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getResources().getString(garbage.getPlotCategory() == null ? R.string.garbage_work_info_alert_dialog_without_category_section : R.string.garbage_work_info_alert_dialog,
                            (garbage.getPlotCategory() == null) ? "" : garbage.getPlotCategory(), garbage.getGarbageVolume(), presenter.reformatDateForGarbageAlertDialog(garbage.getPlannedEliminationDate())))
                    .setPositiveButton(R.string.text_continue_button_for_garbage_alert_dialog, (dialog, which) -> presenter.onClickPublishAppeal())
                    .setNegativeButton(R.string.text_cancel_button_for_garbage_alert_dialog, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Shows the latest of up to three last-export times, each read as epoch milliseconds. Example:
     * bunker 100, blue null, gray 300 gives 300. With all three set, say bunker 5, blue 7 and gray
     * 6, the larger of bunker and blue is 7, gray is not above it, so 7 is used. With all three
     * null, the message text without a date is used.
     */
    @Override
    public void showWorkAreaGarbagePlaceAlertDialog(WorkAreaGarbagePlace place) {
        Long exportBunker = null;
        Long exportBlue = null;
        Long exportGray = null;

        if (place.getLastExportBunker() != null) {
            exportBunker = place.getLastExportBunker();
        }

        if (place.getLastExportBlue() != null) {
            exportBlue = place.getLastExportBlue();
        }

        if (place.getLastExportGray() != null) {
            exportGray = place.getLastExportGray();
        }

        Long maxTime = null;
        if (exportBunker != null && exportBlue != null && exportGray == null) {
            maxTime = Math.max(exportBunker, exportBlue);
        } else if (exportBunker != null && exportBlue == null && exportGray != null) {
            maxTime = Math.max(exportBunker, exportGray);
        } else if (exportBunker == null && exportBlue != null && exportGray != null) {
            maxTime = Math.max(exportBlue, exportGray);
        } else if (exportBunker != null && exportBlue == null && exportGray == null) {
            maxTime = exportBunker;
        } else if (exportBunker == null && exportBlue != null && exportGray == null) {
            maxTime = exportBlue;
        } else if (exportBunker == null && exportBlue == null && exportGray != null) {
            maxTime = exportGray;
        }

        if (exportBunker != null && exportBlue != null && exportGray != null) {
            // выбираем наибольшее из трех значений времени
            if (exportGray > (exportBunker > exportBlue ? exportBunker : exportBlue)) {
                maxTime = exportGray;
            } else {
                maxTime = exportBunker > exportBlue ? exportBunker : exportBlue;
            }
        }

        // The date is formatted in UTC as dd.MM.yyyy, so the shown day does not shift with the
        // device time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage((maxTime != null) ? getResources().getString(R.string.garbage_place_work_info_alert_dialog, (place.getRo() != null) ? place.getRo() : "", sdf.format(new Date(maxTime)))
                            : getResources().getString(R.string.garbage_place_work_info_alert_dialog_without, (place.getRo() != null) ? place.getRo() : ""))
                    .setPositiveButton(R.string.text_continue_button_for_garbage_alert_dialog, (dialog, which) -> presenter.onClickPublishAppeal())
                    .setNegativeButton(R.string.text_cancel_button_for_garbage_alert_dialog, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    @Override
    public void loadNearestBuildingsToRecyclerView(ArrayList<NearestNlb> nearestNlb, String buildingType) {
        // An empty list leaves the section as it was. Otherwise the heading is chosen by type:
        // "illegal" gets the illegal-building text, and any other type gets the emergency-building
        // text.
        if (!nearestNlb.isEmpty()) {
            if ("illegal".equals(buildingType)) {
                nearestIllegalBuildingTextView.setText(getString(R.string.text_nearest_illegal_building));
            } else {
                nearestIllegalBuildingTextView.setText(getString(R.string.text_nearest_emergency_building));
            }

            illegalBuildingsConstraintLayout.setVisibility(View.VISIBLE);
            adapterIllegalBuildings.setItems(nearestNlb);
            adapterIllegalBuildings.notifyDataSetChanged();
        }
    }

    /**
     * Opens the building details for the given id and type; nothing happens without an attached
     * activity.
     */
    @Override
    public void startBuildingDetailsActivity(long buildingId, String buildingType) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), BuildingDetailActivity.class);
            intent.putExtra("BUNDLE_BUILDING_ID", buildingId);
            intent.putExtra("BUNDLE_BUILDING_TYPE", buildingType);
            startActivity(intent);
        }
    }

    @Override
    public void onNewLpuList(ArrayList<Lpu> lpuList) {
        if (adapterLpuAutoComplete != null) {
            adapterLpuAutoComplete.setItems(lpuList);
        }
    }

    @Override
    public void selectLpu(Lpu selectedLpu) {
        // A null LPU is ignored. A picked one fills the field, turns off its focus until the next
        // tap resets it, and records its id in the storage fragment.
        if (selectedLpu != null) {
            lpuAddressAutoCompleteTextView.setText(selectedLpu.getPortalTitle());
            lpuAddressAutoCompleteTextView.setFocusable(false);
            getDataStorage().setLpuId(selectedLpu.getId());
        }
    }

    @Override
    public void lpuViewVisibility(boolean visibility) {
        if (visibility) {
            topSeparatorForLpuView.setVisibility(View.VISIBLE);
            lpuAddressAutoCompleteTextView.setVisibility(View.VISIBLE);
        } else {
            topSeparatorForLpuView.setVisibility(View.GONE);
            lpuAddressAutoCompleteTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getLpuViewText() {
        // Unlike the other getters, this checks the field's text rather than the view.
        if (lpuAddressAutoCompleteTextView.getText() != null) {
            return lpuAddressAutoCompleteTextView.getText().toString();
        }
        return "";
    }

    /**
     * Offers to open the profile settings straight into the ESIA screen. Closing shows a long
     * toast saying a claim cannot be created without it.
     */
    @Override
    public void showEsiaAuthDialog() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.need_esia_authorization_alert_dialog__title_for_creating_claim)
                    .setMessage(R.string.need_esia_authorization_alert_dialog_for_creating_claim)
                    .setPositiveButton(R.string.bind_esia_alert_dialog_button, (dialog, which) -> {
                        Intent intent = new Intent(getContext(), ProfileSettingsActivity.class);
                        intent.putExtra("START_ESIA_FRAGMENT_FROM_MAIN", true);
                        startActivity(intent);
                    })
                    .setNegativeButton(R.string.close_dialog_btn, (dialog, which) -> makeToastLong(getResources()
                            .getString(R.string.text_no_esia_auth_error_to_create_claim)))
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    @Override
    public void showPersonalAccountMkdEditText(boolean visibility) {
        if (visibility) {
            personalAccountMkdCardView.setVisibility(View.VISIBLE);
        } else {
            personalAccountMkdCardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommonProgressBar(boolean visibility) {
        if (visibility) {
            commonProgressBar.setVisibility(View.VISIBLE);
        } else {
            commonProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAppealTextFromDraft(String claimDescription) {
        // Setting the text also runs remainingCharactersWatcher, so the counter and the draft are
        // refreshed too.
        textAppealEditText.setText(claimDescription);
    }


    @Override
    public void setTestImageView(Bitmap bitmap) {
        testImageView.setImageBitmap(bitmap);
    }

    /*
    * работа с кастомной клавиатурой для номера авто
     */

    private void showCustomKeyboard(View v) {
        // TYPE_NULL stops the field from calling up the system keyboard, and any system keyboard
        // already shown is hidden. The publish button is hidden while the custom keyboard is on
        // screen.
        if (v != null) {
            ((EditText) v).setInputType(InputType.TYPE_NULL);

            // скрываем системную клавиатуру
            if (getActivity() != null) {
                InputMethodManager imm =
                        (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }

        autoBusNumberKeyboardView.setVisibility(View.VISIBLE);
        autoBusNumberKeyboardView.setEnabled(true);
        if(publishAppealButton.getVisibility() == View.VISIBLE) {
            publishAppealButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses showCustomKeyboard: the keyboard is disabled and hidden, and the publish button
     * shows again.
     */
    private void hideCustomKeyboard() {
        autoBusNumberKeyboardView.setEnabled(false);
        autoBusNumberKeyboardView.setVisibility(View.GONE);
        if(publishAppealButton.getVisibility() == View.GONE) {
            publishAppealButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Интерфейс для связи фрагмента с активити
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by the host activity and called through startCreateAppealFinishFragment when
         * the presenter finishes publishing.
         */
        void startCreateClaimFinishFragment();
    }
}
