/*
 * Builds a feedback form with several parts. Name and email are prefilled from the stored user,
 * and the message is length-limited with a live character counter. A theme is picked from a bottom
 * sheet, photos are attached through a camera activity, and there are optional app, OS, device and
 * browser fields. The fragment forwards clicks, text and camera results to FeedbackPresenter and
 * draws what arrives through the FeedbackView callbacks. The selected theme id picks a bitmask
 * that decides which extra fields are shown and whether they are prefilled. onResume asks again
 * for the selected theme and attachments, and the host activity must implement
 * MainNavigationInterface.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.FeedbackTheme;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.FeedbackPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.FeedbackThemeParamsBitmasks;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.MaxLengthFilter;
import ru.galvelor.ekjp.view.activities.CameraActivity;
import ru.galvelor.ekjp.view.activities.MainNavigationInterface;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.AttachedMultimediaAdapter;
import ru.galvelor.ekjp.view.adapters.FeedbackThemesAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class FeedbackFragment extends BaseFragment implements FeedbackView, MaxLengthFilter.OnTextLengthExceedListener {

    /**
     * Request code for the camera activity; onActivityResult reacts only to results that carry
     * this code.
     */
    private static final int  REQUEST_CODE_CAMERA = 1000;
    private MainNavigationInterface mInteractionListener;
    /**
     * Message limit read from resources, used both by the input filter and by the counter text.
     */
    private int                     maxLengthText;
    /**
     * Non-cancelable wait dialog built in onCreate. It stays null if no activity was attached
     * then, and every use checks for that.
     */
    private AlertDialog             loadingDialog;
    private MaxLengthFilter         maxLengthFilter;
    private View                    view;
    private FeedbackPresenter       presenter;
    private FeedbackThemesAdapter   adapterFeedbackThemes;
    private AttachedMultimediaAdapter adapterAttachedMultimedia;
    //для добавления слушателя на количество вводимых символов текста обратной связи
    private TextWatcher remainingCharactersWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Redraws the counter after each edit as current length of maximum; for example, 42
            // typed characters with a limit of 500 gives the values 42 and 500.
            maxLengthTextView.setText(String.format(getString(R.string.current_length_text_of_maximum), s.length(), maxLengthText));
        }
    };
    /**
     * Controls the theme-picker sheet; it is assigned in onViewCreated, so it is null before a
     * view exists.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    @BindView(R.id.feedbackAppVersionTextView)      TextView feedbackAppVersionTextView;
    @BindView(R.id.appVersionEditText)              EditText appVersionEditText;
    @BindView(R.id.browserVersionEditText)          EditText browserVersionEditText;
    @BindView(R.id.osVersionEditText)               EditText osVersionEditText;
    @BindView(R.id.deviceEditText)                  EditText deviceEditText;
    @BindView(R.id.nameEditText)                    EditText nameEditText;
    @BindView(R.id.emailEditText)                   EditText emailEditText;
    @BindView(R.id.maxLengthTextView)               TextView maxLengthTextView;
    @BindView(R.id.textFeedbackEditText)            EditText textFeedbackEditText;
    @BindView(R.id.descriptionThemeTextView)        TextView descriptionThemeTextView;
    @BindView(R.id.selectThemeTextView)             TextView selectThemeTextView;
    @BindView(R.id.cameraButton)                    Button cameraButton;
    @BindView(R.id.maxPhotoCountTextView)           TextView maxPhotoCountTextView;
    @BindView(R.id.multimediaRecyclerView)          RecyclerView multimediaRecyclerView;
    @BindView(R.id.toolbar)                         Toolbar toolbar;
    @BindView(R.id.feedbackThemesBottomSheet)       ConstraintLayout feedbackThemesBottomSheet;
    @BindView(R.id.feedbackThemesRecyclerView)      RecyclerView feedbackThemesRecyclerView;
    @BindView(R.id.feedbackThemesProgressBar)       ProgressBar feedbackThemesProgressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement MainNavigationInterface. A failed cast is rethrown with
        // a message that names the required interface.
        try {
            mInteractionListener = (MainNavigationInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implements " + MainNavigationInterface.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        maxLengthText = getResources().getInteger(R.integer.text_max_length);
        // This first filter is replaced in onViewCreated each time a view is built.
        maxLengthFilter = new MaxLengthFilter(maxLengthText, this);
        presenter = new FeedbackPresenter(this);

        // The dialog needs an activity context. Without one, loadingDialog stays null and
        // progressDialogVisibility does nothing.
        if (getActivity() != null){
            loadingDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(getActivity()))
                    .setCancelable(false)
                    .create();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_feedback, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUserData();

        // The label is formatted from a literal version name and build number.
        feedbackAppVersionTextView.setText(getResources().getString(R.string.feedback_app_version, "3.7.9", 637));

        // The counter starts at zero before any input, and the watcher keeps it current from then
        // on.
        maxLengthTextView.setText(String.format(getString(R.string.current_length_text_of_maximum), 0, maxLengthText));
        // A fresh filter is made for each view, because onDestroyView detaches the listener from
        // the previous one.
        maxLengthFilter = new MaxLengthFilter(maxLengthText, this);
        // setFilters replaces any filters set by the layout, such as a maxLength attribute, so
        // this filter alone enforces the limit.
        textFeedbackEditText.setFilters(new InputFilter[]{maxLengthFilter});
        textFeedbackEditText.addTextChangedListener(remainingCharactersWatcher);

        // Attached photos scroll horizontally.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        multimediaRecyclerView.setLayoutManager(layoutManager);
        adapterAttachedMultimedia = new AttachedMultimediaAdapter(presenter);
        multimediaRecyclerView.setAdapter(adapterAttachedMultimedia);

        bottomSheetBehavior = BottomSheetBehavior.from(feedbackThemesBottomSheet);
        // The theme sheet starts hidden and is opened only from the theme selector.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        LinearLayoutManager layoutManagerThemes = new LinearLayoutManager(getContext());
        feedbackThemesRecyclerView.setLayoutManager(layoutManagerThemes);
        // Both adapters share the presenter instance that this fragment owns.
        adapterFeedbackThemes = new FeedbackThemesAdapter(presenter);
        feedbackThemesRecyclerView.setAdapter(adapterFeedbackThemes);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setTitle(getString(R.string.feedback_title));
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
        // Themes are requested once the view and adapters exist, so the callback has an adapter to
        // fill.
        presenter.getFeedbackThemes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the camera request is handled, and the photo list under
        // RESULT_MULTIMEDIA is passed to the presenter. Android delivers this before onResume, so
        // onLoadAttachedMultimedia skips any update reported now; onResume then asks for the list
        // again.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK){
            presenter.addMultimediaList(data.<PhoneMultimedia>getParcelableArrayListExtra("RESULT_MULTIMEDIA"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the selected theme and attachments on every resume, so the form catches up with
        // changes made while it was not resumed.
        presenter.getSelectedFeedbackTheme();
        presenter.getSelectedMultimediaList();
    }

    @Override
    public void onDestroyView() {
        // Detaches the filter listener and the watcher before the base implementation runs, so
        // neither calls back into a destroyed view.
        if (maxLengthFilter != null){
            maxLengthFilter.removeOnTextLengthExceedListener();
        }
        textFeedbackEditText.removeTextChangedListener(remainingCharactersWatcher);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Clears the host reference and closes the wait dialog, so that neither outlives the
        // fragment's attachment to its activity.
        mInteractionListener = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDetach();
    }

    @Override
    public boolean isInterceptBackPressed() {
        // Back always hides the keyboard first. An open theme sheet is then closed and the press
        // is consumed; otherwise the base class decides.
        KeyboardUtil.hideKeyboard(getActivity());

        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
        {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return super.isInterceptBackPressed();
    }

    @Override
    protected android.view.View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onTextLengthExceed() {
        makeToastShort(getString(R.string.feedback_text_limit_error));
    }

    @OnClick(R.id.selectThemeTextView)
    void onThemeButton(){
        KeyboardUtil.hideKeyboard(getActivity());
        // Opens the sheet and reloads the themes each time. The progress bar inside stays visible
        // until a non-empty list arrives.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        presenter.getFeedbackThemes();
    }

    @OnClick(R.id.closeBottomSheetButton)
    void onCloseBottomSheetButton(){
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @OnClick(R.id.cameraButton)
    void onCameraButton(){
        KeyboardUtil.hideKeyboard(getActivity());
        // The click goes to the presenter instead of opening the camera here; startCameraFragment
        // is the view method that opens it.
        presenter.onClickCamera();
    }

    @OnClick(R.id.feedbackSendButton)
    public void sendFeedback() {
        KeyboardUtil.hideKeyboard(getActivity());

        String name = nameEditText.getText().toString();
        String email = emailEditText.getText().toString();
        String text = textFeedbackEditText.getText().toString();

        // Only name, email and message are passed here; the version and device fields are exposed
        // through the getters below.
        presenter.sendFeedBack(name, email, text);
    }

    @Override
    public void showError(String errorMessage) {
        makeToastLong(errorMessage);
    }

    @Override
    public void showError(int errorMessageResurceId) {
        // Overload that takes a string resource id and resolves it before showing the toast.
        makeToastLong(getString(errorMessageResurceId));
    }

    @Override
    public void onLoadFeedbackThemes(ArrayList<FeedbackTheme> feedbackThemes) {
        if (adapterFeedbackThemes != null){
            adapterFeedbackThemes.setItems(feedbackThemes);
            // For example, an empty result leaves the spinner showing, and it hides once at least
            // one theme is present.
            if (adapterFeedbackThemes.getItemCount() > 0){
                feedbackThemesProgressBar.setVisibility(View.GONE);
            }else {
                feedbackThemesProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setSelectedFeedbackTheme(FeedbackTheme feedbackTheme) {
        // Any selection closes the sheet first. A theme fills the selector text and shows its
        // description only when that is non-empty.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if(feedbackTheme != null) {
            selectThemeTextView.setText(feedbackTheme.getName());
            if (!TextUtils.isEmpty(feedbackTheme.getDescription())) {
                descriptionThemeTextView.setText(feedbackTheme.getDescription());
                descriptionThemeTextView.setVisibility(View.VISIBLE);
            }else {
                descriptionThemeTextView.setVisibility(View.GONE);
            }
            setVisibilityThemeParameters(feedbackTheme.getId());
        }else {
            // With no theme, the placeholder label returns and -1 is passed as the theme id.
            selectThemeTextView.setText(getString(R.string.feedback_theme));
            descriptionThemeTextView.setVisibility(View.GONE);
            setVisibilityThemeParameters(-1);
        }
    }

    @Override
    public void onLoadAttachedMultimedia(ArrayList<PhoneMultimedia> multimediaList) {
        // Updates are ignored unless the fragment is resumed, and onResume asks for the list
        // again.
        if (isResumed()) {
            if (multimediaList.size() > 0) {
                multimediaRecyclerView.setVisibility(android.view.View.VISIBLE);
            } else {
                multimediaRecyclerView.setVisibility(android.view.View.GONE);
            }
            // At the limit, the camera button is replaced by the max-count notice; for example,
            // with the list size equal to MAX_COUNT_MULTIMEDIA, no more photos can be added from
            // here.
            if (multimediaList.size() >= FeedbackPresenter.MAX_COUNT_MULTIMEDIA){
                cameraButton.setVisibility(android.view.View.GONE);
                maxPhotoCountTextView.setVisibility(android.view.View.VISIBLE);
            }else {
                maxPhotoCountTextView.setVisibility(android.view.View.GONE);
                cameraButton.setVisibility(android.view.View.VISIBLE);
            }
            if (adapterAttachedMultimedia != null){
                adapterAttachedMultimedia.setItems(multimediaList);
            }
        }
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {
        // Does nothing when the dialog was not built in onCreate.
        if (loadingDialog != null) {
            if (isVisible) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void startCameraFragment(){
        Intent intent = new Intent(getContext(), CameraActivity.class);
        // Opens CameraActivity in photo-only mode, and its result comes back to onActivityResult
        // under REQUEST_CODE_CAMERA.
        intent.putExtra("ACTION_CAMERA_MODE", CameraActivity.CAMERA_MODE_PHOTO_ONLY);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onFeedbackSent(String message) {
        KeyboardUtil.hideKeyboard(getActivity());
        makeToastLongForClosedWindow(message);
        // After the toast, the host switches navigation to the create menu item, if it is still
        // attached.
        if (mInteractionListener != null){
            mInteractionListener.setNewPosition(R.id.createMenuItemButton);
        }
    }

    @Override
    public String getBrowserVersion() {
        // Each getter returns the field's current text even when the field is hidden, so values
        // written by fillThemeParameters are read whatever their visibility.
        return browserVersionEditText.getText().toString();
    }

    @Override
    public String getAppVersion() {
        return appVersionEditText.getText().toString();
    }

    @Override
    public String getOsVersion() {
        return osVersionEditText.getText().toString();
    }

    @Override
    public String getDevice() {
        return deviceEditText.getText().toString();
    }

    private void setUserData() {
        User user = UserController.getInstance().getUser();
        // Without a stored user, the name and email fields keep their layout contents.
        if (user != null){
            nameEditText.setText(user.getPseudonym());
            emailEditText.setText(user.getEmail());
        }
    }

    /**
     * Shows one field for each set bit of the theme's byte mask. Only a positive mask takes the
     * per-bit path; zero or a negative byte hides all four fields and clears the app and device
     * text.
     */
    private void setVisibilityThemeParameters(long themeId) {
        // bits: 1 - app version, 2 - OS version, 4 - device, 8 - browser version
        byte psramBitmasks = FeedbackThemeParamsBitmasks.getBitmaskByFeedbackThemeId(themeId);

        boolean isUseBrowserVersion = true;

        if(psramBitmasks > 0) {
            // Example: mask 5 (bits 1 and 4) hides the browser field, so isUseBrowserVersion is
            // false. The app and device fields are shown, OS is hidden, and
            // fillThemeParameters(true) then prefills the values.
            if( (psramBitmasks & 8) != 0) {
                isUseBrowserVersion = true;
                browserVersionEditText.setVisibility(android.view.View.VISIBLE);
            }else {
                isUseBrowserVersion = false;
                browserVersionEditText.setVisibility(android.view.View.GONE);
            }
            if( (psramBitmasks & 1) != 0) {
                appVersionEditText.setVisibility(android.view.View.VISIBLE);
            }else {
                appVersionEditText.setVisibility(android.view.View.GONE);
            }
            if( (psramBitmasks & 2) != 0) {
                osVersionEditText.setVisibility(android.view.View.VISIBLE);
            }else {
                osVersionEditText.setVisibility(android.view.View.GONE);
            }
            if( (psramBitmasks & 4) != 0) {
                deviceEditText.setVisibility(android.view.View.VISIBLE);
            }else {
                deviceEditText.setVisibility(android.view.View.GONE);
            }
            // Prefill runs only when the browser bit is clear. Mask 9 (bits 1 and 8) shows the
            // browser and app fields, but passes false, so the app and device text is cleared.
            fillThemeParameters(!isUseBrowserVersion);
        }else {
            browserVersionEditText.setVisibility(android.view.View.GONE);
            appVersionEditText.setVisibility(android.view.View.GONE);
            osVersionEditText.setVisibility(android.view.View.GONE);
            deviceEditText.setVisibility(android.view.View.GONE);
            fillThemeParameters(false);
        }
    }

    /**
     * With isFillAll, the browser field is cleared and the app version, Android release and
     * brand(model) from Build are written. Otherwise only the app and device fields are cleared,
     * and the OS and browser text stay as they were.
     */
    private void fillThemeParameters(boolean isFillAll) {
        if(isFillAll) {
            browserVersionEditText.setText("");
            // With the literals shown this yields v3.7.9(637).
            appVersionEditText.setText(String.format("v%s(%s)", "3.7.9", 637));
            osVersionEditText.setText(String.format("Android %s", Build.VERSION.RELEASE));
            deviceEditText.setText(String.format("%s(%s)", Build.BRAND, Build.MODEL));
        }else {
            appVersionEditText.setText("");
            deviceEditText.setText("");
        }
    }
}
