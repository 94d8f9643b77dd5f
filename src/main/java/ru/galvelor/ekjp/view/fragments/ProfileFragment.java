/*
 * Shows the signed-in user's profile: statistics, a list of nearest-place subscriptions, a list of
 * claim subscriptions and a geofence switch. Data work goes to ProfilePresenter, and results come
 * back through the ProfileView callbacks. The presenter is created in onCreate and the views in
 * onCreateView. onActivityCreated hides the content and requests statistics. On the first load,
 * onLoadUserStatistic also requests both lists, which onNearestSubsList and onSubsToClaimsList
 * rebuild as rows. Several fields hold the state of one nearest-place card being renamed. While
 * that rename mode is on, taps on rows, settings and logout end or confirm the rename instead of
 * doing their usual action.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Locale;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.CardRecord;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.Record;
import ru.galvelor.ekjp.model.data.SubsDirectList;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.data.UserNearestSubs;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.ProfilePresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.services.GeofencesManagerService;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.utils.share.ShareManager;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.ProfileSettingsActivity;
import ru.galvelor.ekjp.view.activities.SplashActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Profile screen that implements the ProfileView callbacks its presenter calls back into.
 */
public class ProfileFragment extends BaseFragment implements ProfileView {

    /**
     * Argument key under which newInstance stores the user id.
     */
    public static final String BUNDLE_USER_ID = "BUNDLE_USER_ID";
    /**
     * Extra key for the statistic object handed to ProfileSettingsActivity.
     */
    public static final String BUNDLE_USER_STATISTIC = "BUNDLE_USER_STATISTIC";

    @BindView(R.id.logoutButton) Button logoutButton;
    @BindView(R.id.avatarImage) SimpleDraweeView avatarImageView;
    @BindView(R.id.userName) TextView userNameView;
    @BindView(R.id.district) TextView districtView;
    @BindView(R.id.loadingProgressBar) ProgressBar loadingProgressBar;
    @BindView(R.id.profileView) View profileView;
    @BindView(R.id.cardView) CardView cardView;
    @BindView(R.id.goodDeedsCount) TextView goodDeedsCountView;
    @BindView(R.id.goodDeedsLabel) TextView goodDeedsLabel;
    @BindView(R.id.claimsCount) TextView claimsCountView;
    @BindView(R.id.claimsLabel) TextView claimsLabel;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.settingsView) View settingsView;
    @BindView(R.id.nearestSubsLayout) LinearLayout nearestSubsLayout;
    @BindView(R.id.subsToClaimsLayout) LinearLayout subsToClaimsLayout;
    @BindView(R.id.nearbySubsView) View nearbySubsView;
    @BindView(R.id.subsToClaimsView) View subsToClaimsView;
    @BindView(R.id.subsToClaimsTextView) TextView subsToClaimsTextView;
    @BindView(R.id.ratingView) TextView ratingView;
    @BindView(R.id.useGeofencesSwitch) SwitchCompat useGeofencesSwitch;
    @BindView(R.id.claimsOnModerationCount) TextView claimsOnModerationCountView;

    private ProfilePresenter presenter;
    /**
     * Nearest-place subscription card being renamed; its id and radius are sent along with the new
     * name.
     */
    private CardRecord changedNearestSubsCardRecord;
    /**
     * The field, change button and save button of the card in rename mode are kept so that a tap
     * elsewhere can close that card.
     */
    private EditText selectedNearestSubsEditText;
    private TextView selectedChangePlaceNameButton;
    private TextView selectedSavePlaceNameButton;
    /**
     * Latest text typed into the card being renamed; it is reset to null on entering rename mode,
     * so it stays null until the user types.
     */
    private String newSubsName;
    /**
     * Name the card showed when rename mode started, replaced after a save; it is compared with
     * newSubsName to decide whether anything changed.
     */
    private String defaultSubsName;
    /**
     * Root view inflated in onCreateView, returned by getParentView.
     */
    private View view;
    /**
     * True while one nearest-place card is in rename mode; the change button ignores taps while it
     * is set, so at most one card is edited at a time.
     */
    private boolean isEditModeForSubscriptionOn = false;

    /**
     * Builds the fragment with the user id stored in its arguments bundle.
     */
    public static ProfileFragment newInstance(final long userId) {
        final ProfileFragment fragment = new ProfileFragment();
        final Bundle args = new Bundle();
        args.putLong(BUNDLE_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView, so the switch listener and later callbacks
        // always find a presenter.
        presenter = new ProfilePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binds the @BindView fields to the inflated layout and keeps ButterKnife's unbinder in
        // the inherited field.
        unbinder = ButterKnife.bind(this, view);
        // Initial switch state comes from settings and defaults to on when nothing is stored; it
        // is set before the listener is attached, so restoring it does not trigger the listener.
        useGeofencesSwitch.setChecked(Settings
                .getInstance()
                .getBoolean("IS_USE_GEOFENCES", true));

        // Each toggle by the user saves the new choice and passes it to the presenter.
        useGeofencesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Settings.getInstance().putBoolean("IS_USE_GEOFENCES", isChecked);
            presenter.manageGeofences(isChecked);
        });

        // Settings stay disabled until updateStatisticView runs, so onSettingsClick never runs
        // before the presenter has a statistic to pass on.
        settingsView.setEnabled(false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        toolbar.setTitle(getString(R.string.profile_title));
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
        // Hides the content and shows the spinner, then loads statistics with false so that
        // onLoadUserStatistic also loads both lists.
        clearViews();
        presenter.getUserStatistic(false);
    }

    @Override
    public void onDestroyView() {
        // Drops the dynamically added rows with the view; they are rebuilt from presenter
        // callbacks.
        nearestSubsLayout.removeAllViews();
        subsToClaimsLayout.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Removes items already in the menu so that only the profile menu shows.
        if (menu != null) {
            menu.clear();
        }
        inflater.inflate(R.menu.menu_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The only handled item does the same as tapping the settings view, including the
        // rename-mode handling there.
        switch (item.getItemId()) {
            case R.id.action_change:
                onSettingsClick();
                return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in onSettingsClick; only an OK
        // result reloads, and true skips reloading the lists.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            clearViews();
            presenter.getUserStatistic(true);
        }
    }

    @Override
    protected final BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected final View getParentView() {
        return view;
    }

    @Override
    public final void showError(final String error) {
        makeToastShort(error);
    }

    @Override
    public void onLoadUserStatistic(final UserStatistic statistic, final boolean isNeedReset) {
        // Example: the first load passes false, so statistics, nearest places and claim
        // subscriptions are all requested; a reload after settings passes true, so only the
        // statistic view is refreshed.
        if (!isNeedReset) {
            presenter.getNearestSubsList();
            presenter.getSubsToClaimsList();
        }
        updateStatisticView(statistic);
    }

    @Override
    public void onLogOut() {
        // Needs the host activity to log out of the share providers, open the splash screen and
        // finish itself.
        if (getActivity() != null) {
            ShareManager.Factory.logoutAll(getActivity());
            startActivity(new Intent(getActivity(), SplashActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void onNearestSubsList(final UserNearestSubs subs) {
        // The section is shown even when the list is empty.
        nearbySubsView.setVisibility(View.VISIBLE);
        // Rebuilds every row from scratch, so the position tags on the delete buttons always match
        // the current list order.
        nearestSubsLayout.removeAllViews();
        final ArrayList<CardRecord> subsRecords = subs.getRecords();
        final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        final Context context = getContext();
        for (int i = 0; i < subsRecords.size(); i++) {
            final CardRecord record = subsRecords.get(i);
            // The claim id opens the claim on tap, while record.getId() is what a rename sends.
            final long id = record.getClaimId();
            final String text = record.getName();
            final View view = layoutInflater.inflate(R.layout.item_sub_nearest, nearestSubsLayout, false);
            final EditText placeView = view.findViewById(R.id.placeView);
            final ImageView delSubButton = view.findViewById(R.id.delSubButton);
            final TextView changePlaceNameButton = view.findViewById(R.id.changePlaceNameButton);
            final TextView savePlaceNameButton = view.findViewById(R.id.savePlaceNameButton);
            // The field stays read-only until the change button makes it focusable.
            placeView.setFocusable(false);
            // A non-null tag marks the field as not being edited, so the setText calls below do
            // not count as typed text.
            placeView.setTag("subsTag");
            placeView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // ignore
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // ignore
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The tag is null only after the change button was tapped; otherwise
                    // newSubsName falls back to defaultSubsName. On cancel, the dialog's
                    // setText(defaultSubsName) therefore also sets newSubsName back to the old
                    // name.
                    if (placeView.getTag() == null) {
                        newSubsName = s.toString();
                    } else {
                        newSubsName = defaultSubsName;
                    }
                }
            });
            changePlaceNameButton.setOnClickListener(v -> {
                // Taps are ignored while any card is already in rename mode.
                if (!isEditModeForSubscriptionOn) {
                    // Remembers this card and its views so that other taps can confirm or close
                    // the rename.
                    changedNearestSubsCardRecord = record;
                    selectedNearestSubsEditText = placeView;
                    selectedChangePlaceNameButton = changePlaceNameButton;
                    selectedSavePlaceNameButton = savePlaceNameButton;
                    isEditModeForSubscriptionOn = true;
                    // Makes the field editable and focused so the keyboard can type into it.
                    placeView.setFocusableInTouchMode(true);
                    placeView.setFocusable(true);
                    placeView.requestFocus();
                    // перемещая курсор вконец имеющегоя текста
                    placeView.setSelection(placeView.getText().length());
                    // отмечаем данный тектовый вью как "вью с измененным названием"
                    placeView.setTag(null);
                    // Captures the name before any typing, as the baseline for the change check.
                    defaultSubsName = placeView.getText().toString();
                    // Nothing typed yet for this card: a name typed for an earlier one is dropped.
                    newSubsName = null;
                    // отображаем клавиатуру
                    KeyboardUtil.showKeyboard(placeView);
                    // Swaps the change button for the save button while editing.
                    changePlaceNameButton.setVisibility(View.INVISIBLE);
                    savePlaceNameButton.setVisibility(View.VISIBLE);
                }
            });
            savePlaceNameButton.setOnClickListener(v -> {
                // Saving always makes the field read-only again first.
                placeView.setFocusable(false);
                // Empty or null (nothing typed, or all text deleted) ends rename mode without
                // sending a request.
                if (TextUtils.isEmpty(newSubsName)) {
                    isEditModeForSubscriptionOn = false;
                    changePlaceNameButton.setVisibility(View.VISIBLE);
                    savePlaceNameButton.setVisibility(View.GONE);
                    // скрываем клавиатуру
                    KeyboardUtil.hideKeyboard(placeView);
                } else {
                    // A request is sent only when the text differs from the starting name and a
                    // context exists; when the text equals the starting name, this branch does
                    // nothing and rename mode stays on.
                    if (!defaultSubsName.equals(newSubsName) && context != null) {
                        presenter.updateUsersSubsName(context, changedNearestSubsCardRecord.getId(), newSubsName,
                                changedNearestSubsCardRecord.getRadius());
                        // The saved name becomes the new baseline for later edits.
                        defaultSubsName = newSubsName;
                        isEditModeForSubscriptionOn = false;
                        // скрываем клавиатуру
                        KeyboardUtil.hideKeyboard(placeView);
                        changePlaceNameButton.setVisibility(View.VISIBLE);
                        savePlaceNameButton.setVisibility(View.GONE);
                    }
                }
            });
            // The row position is stored as the button tag and passed to unsubscribeFromNearest.
            delSubButton.setTag(i);
            delSubButton.setOnClickListener(v -> showNearestSubsDialog((Integer) delSubButton.getTag()));
            placeView.setText(text);
            // Normally opens the claim by id through the presenter. In rename mode, a changed
            // non-null name brings up the save dialog, and otherwise the card is closed.
            // defaultSubsName is always set in rename mode, so equals has a receiver.
            view.setOnClickListener(v -> {
                if (!isEditModeForSubscriptionOn) {
                    final Claim claim = new Claim();
                    claim.setId(id);
                    presenter.onSelectClaim(claim);
                } else {
                    if (!defaultSubsName.equals(newSubsName) && newSubsName != null) {
                        showSaveNearestSubsClaimNameDialog(context, selectedNearestSubsEditText,
                                selectedChangePlaceNameButton, selectedSavePlaceNameButton,
                                changedNearestSubsCardRecord.getId(), newSubsName, changedNearestSubsCardRecord.getRadius());
                        isEditModeForSubscriptionOn = false;
                    } else {
                        closeNearestSubsCardForEditing();
                    }
                }
            });
            delSubButton.setTag(i);
            delSubButton.setOnClickListener(x -> showNearestSubsDialog((Integer) delSubButton.getTag()));
            placeView.setText(text);
            // Adding at index i keeps the rows in the presenter's order.
            nearestSubsLayout.addView(view, i);
        }
        // Hides the dash separator under the last row; this is skipped for an empty list, where
        // getChildAt would return null.
        if (!subsRecords.isEmpty()) {
            nearestSubsLayout.getChildAt(subsRecords.size() - 1).findViewById(R.id.dashView).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSubsToClaimsList(final SubsDirectList subs) {
        // The section is shown even when empty, but its heading text is hidden when there are no
        // records.
        subsToClaimsView.setVisibility(View.VISIBLE);
        subsToClaimsLayout.removeAllViews();
        final ArrayList<Record> cardRecords = subs.getRecords();
        if (cardRecords.isEmpty()) {
            subsToClaimsTextView.setVisibility(View.GONE);
        } else {
            subsToClaimsTextView.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < cardRecords.size(); i++) {
            // The heading comes from the claim's subcategory name and the body from the claim
            // name.
            final Claim claim = cardRecords.get(i).getClaim();
            final String claimHeading = claim.getEcurSubCategory().getName();
            final String claimBodyText = claim.getName();
            final View view = LayoutInflater
                    .from(getActivity())
                    .inflate(R.layout.item_subs_to_claims, subsToClaimsLayout, false);
            // Same rename-mode handling as a tap on a nearest-place card: it opens the claim only
            // when no card is being renamed.
            view.setOnClickListener(v -> {
                if (!isEditModeForSubscriptionOn) {
                    presenter.onSelectClaim(claim);
                } else {
                    if (!defaultSubsName.equals(newSubsName) && newSubsName != null) {
                        showSaveNearestSubsClaimNameDialog(getContext(), selectedNearestSubsEditText,
                                selectedChangePlaceNameButton, selectedSavePlaceNameButton,
                                changedNearestSubsCardRecord.getId(), newSubsName, changedNearestSubsCardRecord.getRadius());
                        isEditModeForSubscriptionOn = false;
                    } else {
                        closeNearestSubsCardForEditing();
                    }
                }
            });
            final TextView claimView = view.findViewById(R.id.claimView);
            final TextView addressView = view.findViewById(R.id.addressView);
            final SwitchCompat switchCompat = view.findViewById(R.id.subscribeSwitch);
            // Every row starts checked, that is, subscribed.
            switchCompat.setChecked(true);
            // The Integer position tag lets onDirectSubsToClaimCreated and
            // onDirectSubsToClaimDeleted find this switch with findViewWithTag, which matches by
            // equals.
            switchCompat.setTag(i);
            // A toggle is handled only while the switch is enabled. Disabling it right after the
            // dialog opens blocks a second dialog, and code paths that set the checked state while
            // it is disabled do not reopen the dialog.
            switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (switchCompat.isEnabled()) {
                    showSubsToCardDialog(switchCompat);
                    switchCompat.setEnabled(false);
                }
            });
            claimView.setText(claimHeading);
            addressView.setText(claimBodyText);
            subsToClaimsLayout.addView(view, i);
        }
        // Hides the separator under the last claim row, as in the nearest-place list.
        if (!cardRecords.isEmpty()) {
            subsToClaimsLayout.getChildAt(cardRecords.size() - 1).findViewById(R.id.dashView).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onNearestSubsDeleted() {
        // Reloading rebuilds the rows, which re-indexes the delete button tags after a removal.
        presenter.getNearestSubsList();
    }

    @Override
    public void onDirectSubsToClaimCreated(final String topicName, final int switchPosition) {
        // setChecked runs while the switch is still disabled, so its listener skips the dialog;
        // enabling it afterwards lets the user toggle again.
        final SwitchCompat switchCompat = subsToClaimsLayout.findViewWithTag(switchPosition);
        switchCompat.setChecked(true);
        switchCompat.setEnabled(true);
        makeToastShort(getString(R.string.profile_subs_to_card_success));
    }

    @Override
    public void onDirectSubsToClaimDeleted(final String topicName, final int switchPosition) {
        // Same order as above: set the state first, then re-enable.
        final SwitchCompat switchCompat = subsToClaimsLayout.findViewWithTag(switchPosition);
        switchCompat.setChecked(false);
        switchCompat.setEnabled(true);
    }

    @Override
    public void startClaimDetailActivity(final PointCluster claim) {
        if (getActivity() != null) {
            final Intent intent = new Intent(getActivity(), AppealDetailActivity.class);
            // Passes the clicked point to the detail screen under the map-point extra key.
            intent.putExtra("BUNDLE_MAP_POINT", claim);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void manageGeofences(boolean isUseGeofences) {
        // On starts the geofence service to register geofences; off starts it to stop monitoring.
        if (isUseGeofences) {
            GeofencesManagerService.startAsNewGeofences(getContext());
        } else {
            GeofencesManagerService.startAsStopMonitoring(getContext());
        }
    }

    @Override
    public void showToastMessage(final String msg) {
        makeToastLong(msg);
    }

    @OnClick(R.id.settingsView)
    void onSettingsClick() {
        if (!isEditModeForSubscriptionOn) {
            final Intent intent = new Intent(getActivity(), ProfileSettingsActivity.class);
            // Passes the presenter's current statistic; request code 0 is what onActivityResult
            // checks.
            intent.putExtra(BUNDLE_USER_STATISTIC, presenter.getStatistic());
            startActivityForResult(intent, 0);
        } else {
            // In rename mode this tap confirms or closes the edit instead of opening settings.
            if (!defaultSubsName.equals(newSubsName) && newSubsName != null) {
                showSaveNearestSubsClaimNameDialog(getContext(), selectedNearestSubsEditText,
                        selectedChangePlaceNameButton, selectedSavePlaceNameButton,
                        changedNearestSubsCardRecord.getId(), newSubsName, changedNearestSubsCardRecord.getRadius());
                isEditModeForSubscriptionOn = false;
            } else {
                closeNearestSubsCardForEditing();
            }
        }
    }

    @OnClick(R.id.logoutButton)
    void logOut() {
        // In rename mode, logout is replaced by confirming or closing the edit; the user must tap
        // again to log out.
        if (!isEditModeForSubscriptionOn) {
            presenter.logOutUserFromDevice();
        } else {
            if (!defaultSubsName.equals(newSubsName) && newSubsName != null) {
                showSaveNearestSubsClaimNameDialog(getContext(), selectedNearestSubsEditText,
                        selectedChangePlaceNameButton, selectedSavePlaceNameButton,
                        changedNearestSubsCardRecord.getId(), newSubsName, changedNearestSubsCardRecord.getRadius());
                isEditModeForSubscriptionOn = false;
            } else {
                closeNearestSubsCardForEditing();
            }
        }
    }

    /**
     * Hides the main profile views and shows the progress bar while statistics load.
     */
    private void clearViews() {
        avatarImageView.setVisibility(View.INVISIBLE);
        userNameView.setVisibility(View.INVISIBLE);
        districtView.setVisibility(View.INVISIBLE);
        cardView.setVisibility(View.INVISIBLE);
        settingsView.setVisibility(View.INVISIBLE);
        logoutButton.setVisibility(View.INVISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses clearViews once statistics have been applied.
     */
    private void showVies() {
        loadingProgressBar.setVisibility(View.GONE);
        avatarImageView.setVisibility(View.VISIBLE);
        userNameView.setVisibility(View.VISIBLE);
        districtView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        settingsView.setVisibility(View.VISIBLE);
        logoutButton.setVisibility(View.VISIBLE);
    }

    private void showSubsToCardDialog(final SwitchCompat switchButton) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The switch has already flipped when the dialog opens, so unchecked means the user
            // turned the subscription off and is asked to confirm unsubscribing.
            if (!switchButton.isChecked()) {
                builder
                        .setMessage(R.string.profile_unsubscribe_dialog_msg)
                        .setPositiveButton(R.string.profile_dialog_positive, (dialog, id) -> {
                            // The switch stays disabled until the presenter reports back through
                            // onDirectSubsToClaimDeleted.
                            presenter.unsubscribeFromClaim((Integer) switchButton.getTag());
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.profile_dialog_negative, (dialog, id) -> {
                            // Restores the checked state before re-enabling, so the listener sees
                            // a disabled switch and shows no new dialog.
                            switchButton.setChecked(true);
                            switchButton.setEnabled(true);
                            dialog.dismiss();
                        });
            } else {
                builder
                        .setMessage(R.string.profile_subscribe_dialog_msg)
                        .setPositiveButton(R.string.profile_dialog_positive, (dialog, id) -> {
                            // The switch stays disabled until onDirectSubsToClaimCreated
                            // re-enables it.
                            presenter.subscribeToClaim((Integer) switchButton.getTag());
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.profile_dialog_negative, (dialog, id) -> {
                            // Undoes the flip to on, in the same order: state first, then enable.
                            switchButton.setChecked(false);
                            switchButton.setEnabled(true);
                            dialog.dismiss();
                        });
            }
            // Not cancelable, so one of the two buttons always runs and either calls the presenter
            // or re-enables the switch.
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * pos is the row index taken from the delete button's tag.
     */
    private void showNearestSubsDialog(final int pos) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder
                    .setMessage(R.string.profile_unsubscribe_nearest_dialog_msg)
                    .setPositiveButton(R.string.profile_dialog_positive, (dialog, id) -> {
                        presenter.unsubscribeFromNearest(pos);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.profile_dialog_negative, (dialog, id) -> dialog.dismiss());
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * The callers set isEditModeForSubscriptionOn to false right after show() returns, so rename
     * mode ends whichever button is chosen.
     */
    private void showSaveNearestSubsClaimNameDialog(final Context context, final EditText placeView,
                                                    final TextView changePlaceNameButton, final TextView savePlaceNameButton,
                                                    final long claimId, final String newSubsName, final int geofenceRadius) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder
                    .setMessage(R.string.profile_change_nearest_sub_claim_name_dialog_msg)
                    .setPositiveButton(R.string.profile_dialog_positive, (dialog, id) -> {
                        // Saves the name and makes it the new baseline, then locks the field and
                        // restores the change button.
                        presenter.updateUsersSubsName(context, claimId, newSubsName, geofenceRadius);
                        this.defaultSubsName = newSubsName;
                        placeView.setFocusable(false);
                        savePlaceNameButton.setVisibility(View.GONE);
                        changePlaceNameButton.setVisibility(View.VISIBLE);

                    })
                    .setNegativeButton(R.string.profile_dialog_negative, (dialog, id) -> {
                        // Cancel restores the old name; the field's tag is null here, so its
                        // watcher also resets newSubsName to defaultSubsName.
                        placeView.setText(defaultSubsName);
                        placeView.setFocusable(false);
                        savePlaceNameButton.setVisibility(View.GONE);
                        changePlaceNameButton.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    });
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * Uses the card views stored when rename mode was entered; the callers reach it only while
     * that mode is on.
     */
    private void closeNearestSubsCardForEditing() {
        isEditModeForSubscriptionOn = false;
        selectedNearestSubsEditText.setFocusable(false);
        selectedSavePlaceNameButton.setVisibility(View.GONE);
        selectedChangePlaceNameButton.setVisibility(View.VISIBLE);
    }

    /**
     * Enables settings, fills the profile from the statistic, and shows the content even when the
     * user is null.
     */
    private void updateStatisticView(final UserStatistic statistic) {
        settingsView.setEnabled(true);
        final User user = statistic.getUser();
        if (user != null) {
            // With a photo, the image is loaded through Fresco from the first available
            // ImageServer request, passing the previous controller so the view can reuse it.
            if (!TextUtils.isEmpty(user.getPhoto())) {
                final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(user.getPhoto()))
                        .setOldController(avatarImageView.getController())
                        .build();
                avatarImageView.setController(controller);
            } else {
                // Without a photo, the avatar image is cleared.
                avatarImageView.setImageURI("");
            }
            userNameView.setText(user.getPseudonym());
            districtView.setText(statistic.getDistrict().getAltName());
            goodDeedsCountView.setText(String.valueOf(statistic.getSolvedClaimsCount()));
            // The label text is chosen from the count by WordCountFormUtil.
            goodDeedsLabel.setText(WordCountFormUtil.getCountGoodDeedsLabelString(getContext(), statistic.getSolvedClaimsCount()));
            claimsCountView.setText(String.valueOf(statistic.getClaimsRequestCount()));
            claimsLabel.setText(WordCountFormUtil.getCountRequestClaimsLabelString(getContext(), statistic.getClaimsRequestCount()));
            // The rating line is set only when this view is bound.
            if (ratingView != null) {
                // Formats the rating in the user's district and the district name with the
                // device's default locale.
                ratingView.setText(String.format(
                        Locale.getDefault(),
                        getResources().getString(R.string.rating_in_district),
                        statistic.getRatingInOwnDistrict(),
                        statistic.getDistrict().getAltName()
                ));
            }
            if (claimsOnModerationCountView != null) {
                claimsOnModerationCountView.setText(
                        WordCountFormUtil.getCountOnModerationClaims(getContext(), statistic.getOnModerationClaimsCount())
                );
            }
        }
        // Hides the spinner and shows the profile views hidden by clearViews.
        showVies();
    }
}
