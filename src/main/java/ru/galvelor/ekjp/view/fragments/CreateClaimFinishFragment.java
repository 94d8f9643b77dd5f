/*
 * Final step of the claim-creation flow. It shows the option switches and the rules checkbox,
 * passes button clicks and dialog confirmations to CreateClaimFinishPresenter, and implements
 * CreateClaimFinishView so the presenter can read the user's choices and trigger dialogs, toasts
 * and navigation. The presenter and both dialogs are built in onCreate, before any view exists.
 * onViewCreated then styles the texts, presets the switches from presenter state and wires the
 * throttled submit button. Navigation goes through the host activity, which must implement
 * OnFragmentInteractionListener; the listener is held from onAttach to onDetach, and every call
 * through it is null-checked.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ForestryWork;
import ru.galvelor.ekjp.presenter.CreateClaimFinishPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class CreateClaimFinishFragment extends BaseFragment implements CreateClaimFinishView{

    private OnFragmentInteractionListener mInteractionListener;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.aboutSolveProblemTextView)
    TextView aboutSolveProblemTextView;
    @BindView(R.id.enableCheckedViaEsiaSwitch)
    SwitchCompat enableCheckedViaEsiaSwitch;
    @BindView(R.id.separatorView1)
    View separatorView1;
    @BindView(R.id.hideAppealSwitch)
    SwitchCompat hideAppealSwitch;
    @BindView(R.id.subscribeToDeliverySwitch)
    SwitchCompat subscribeToDeliverySwitch;
    @BindView(R.id.agreeRulesCheckbox)
    CheckBox agreeRulesCheckbox;
    @BindView(R.id.agreeRulesTextView)
    TextView agreeRulesTextView;
    @BindView(R.id.toAppealCatalogButton)
    Button toAppealCatalogButton;

    /**
     * Subscription to the submit button's click stream; it is replaced on each onViewCreated and
     * disposed in onDetach.
     */
    private Disposable disposableCreateClaimButton;

    private CreateClaimFinishPresenter presenter;

    /**
     * Both dialogs are built once in onCreate and reused. They stay null if the fragment had no
     * activity at that point, and the methods that show them then do nothing.
     */
    private AlertDialog workAreaDialog;
    private AlertDialog loadingDialog;

    /**
     * Root view from onCreateView, returned by getParentView.
     */
    private View view;

    /**
     * Callbacks the host activity must implement; onAttach rejects any other context.
     */
    public interface OnFragmentInteractionListener {
        void toClaimsCatalog();
        /**
         * isNeedAuth is false when called on entry from onActivityCreated and true when called
         * from the submit button.
         */
        void toAuthEsiaPoster(boolean isNeedAuth);
        void goToRules();
        void onCancelClaim();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CreateClaimFinishPresenter(this);

        if (getActivity() != null) {
            loadingDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(getActivity()))
                    .setCancelable(false)
                    .create();

            workAreaDialog = new AlertDialog.Builder(getActivity())
                    .setPositiveButton(R.string.continue_dialog_btn,(dialog, which) -> {
                        presenter.clickOnGoToClaimsCatalog();
                        dialog.cancel();
                    })
                    .setNegativeButton(R.string.cancel_dialog_btn,(dialog, which) -> {
                        dialog.cancel();
                    })
                    .setCancelable(false)
                    .create();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflating through a clone of the inflater bound to AppTheme makes the layout use that
        // theme whatever theme the host activity applies.
        Context contextThemeWrapper = new ContextThemeWrapper( getActivity(), R.style.AppTheme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        view = localInflater.inflate(R.layout.fragment_create_claim_finish, container, false);
        // Binds the annotated fields to views in this layout; the returned Unbinder clears them
        // again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // onViewCreated can run again for a recreated view while the fragment instance lives on,
        // so the old subscription is disposed first and only one stays active.
        if (disposableCreateClaimButton != null) {
            disposableCreateClaimButton.dispose();
        }
        // throttleFirst lets the first click through and drops any further click within the next
        // second, so a double tap submits once. A user whose role is not ESIA-ignore and who still
        // needs ESIA auth is sent to the auth poster; everyone else goes straight to the
        // presenter's category check and finish.
        disposableCreateClaimButton = RxView.clicks(toAppealCatalogButton)
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!presenter.isUserRoleEsiaIgnore()) {
                        if (presenter.isNeedAuthEsia()) {
                            if (mInteractionListener != null)
                                mInteractionListener.toAuthEsiaPoster(true);
                        } else {
                            presenter.checkCategoryAndFinish();
                        }
                    } else {
                        presenter.checkCategoryAndFinish();
                    }
                });

        // Fonts are applied only when a context is available; otherwise the texts keep the layout
        // font.
        if (getContext() != null) {
            Typeface font = ResourcesCompat.getFont(getContext(), R.font.roboto_light);
            enableCheckedViaEsiaSwitch.setTypeface(font);
            hideAppealSwitch.setTypeface(font);
            subscribeToDeliverySwitch.setTypeface(font);
            agreeRulesCheckbox.setTypeface(font);
        }

        // Bolds the first 11 characters of the layout text. Like the three spans below, this needs
        // the text to be at least that long, since setSpan throws when the end index passes the
        // text length.
        Spannable textEnablePublicControl = new SpannableString(aboutSolveProblemTextView.getText());
        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        textEnablePublicControl.setSpan(bold, 0, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        aboutSolveProblemTextView.setText(textEnablePublicControl);

        // Same pattern with different prefix lengths: the first 8, 6 and 23 characters of the
        // three switch labels are bolded.
        Spannable textEnableCheckedViaEsia = new SpannableString(enableCheckedViaEsiaSwitch.getText());
        textEnableCheckedViaEsia.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        enableCheckedViaEsiaSwitch.setText(textEnableCheckedViaEsia);

        Spannable textHideAppeal = new SpannableString(hideAppealSwitch.getText());
        textHideAppeal.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        hideAppealSwitch.setText(textHideAppeal);

        Spannable textSubscribeToDelivery = new SpannableString(subscribeToDeliverySwitch.getText());
        textSubscribeToDelivery.setSpan(new StyleSpan(Typeface.BOLD), 0, 23, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        subscribeToDeliverySwitch.setText(textSubscribeToDelivery);

        // Presets the switches from the claim state. A hidden claim forces the hide switch on and
        // locks it. Otherwise, a claim that needs ESIA forces the ESIA switch on and locks it.
        // Otherwise, the hide switch is reset to off and unlocked. In the first two cases the
        // other switch keeps its layout state.
        if (presenter.isHiddenClaim()) {
            hideAppealSwitch.setChecked(true);
            hideAppealSwitch.setClickable(false);
        } else if (presenter.isNeedEsiaForClaim()){
            enableCheckedViaEsiaSwitch.setChecked(true);
            enableCheckedViaEsiaSwitch.setClickable(false);
        } else {
            hideAppealSwitch.setChecked(false);
            hideAppealSwitch.setClickable(true);
        }

        // Called after the switch preset, so any view change the presenter makes here is applied
        // on top of it.
        presenter.checkClaimSubCategoryForDdu();

        // The text from the word about rules to the end is clickable
        Spannable textAgreeRules = new SpannableString(agreeRulesTextView.getText());
        // Matches the rules word with either an upper- or lower-case first letter and takes the
        // first match. If nothing matches, the span starts at index 11. For a 30-character text
        // whose match starts at 12, characters 12 to 29 become the link.
        Pattern word = Pattern.compile("[Пп]равил[а-я]*");
        int positionStart = 11;
        Matcher match = word.matcher(textAgreeRules);
        if (match.find()) {
            positionStart = match.start();
        }
        // Tapping the link toggles the checkbox and opens the rules through the host. The null
        // checks cover taps that arrive after the views are unbound or the fragment is detached.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (agreeRulesCheckbox != null) {
                    agreeRulesCheckbox.setChecked(!agreeRulesCheckbox.isChecked());
                }
                if (mInteractionListener != null) {
                    mInteractionListener.goToRules();
                }
            }
        };
        textAgreeRules.setSpan(clickableSpan, positionStart, textAgreeRules.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeRulesTextView.setText(textAgreeRules);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the span does
        // not react.
        agreeRulesTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Enables onCreateOptionsMenu for this fragment; the title is cleared before the host
        // installs the toolbar.
        setHasOptionsMenu(true);
        toolbar.setTitle("");
        if(getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }

        // On entry, a user who is not ESIA-ignore and still needs ESIA auth is sent to the auth
        // poster at once, with isNeedAuth false.
        if (!presenter.isUserRoleEsiaIgnore()) {
            if (presenter.isNeedAuthEsia()) {
                if (mInteractionListener != null)
                    mInteractionListener.toAuthEsiaPoster(false);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host without the callbacks is caught before any navigation is
        // attempted.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Clears the listener first so late callbacks see null, then closes any open dialog and
        // stops the click subscription.
        mInteractionListener = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (workAreaDialog != null) {
            workAreaDialog.dismiss();
        }
        disposableCreateClaimButton.dispose();
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items left by other fragments or an earlier inflation before this
        // fragment's menu is added.
        if (menu != null) {
            menu.clear();
        }
        inflater.inflate(R.menu.menu_create_claim_finish, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the cancel action is consumed; returning false passes other items on to other
        // handlers.
        switch (item.getItemId()) {
            case R.id.action_cancel:
                if (mInteractionListener != null)
                    mInteractionListener.onCancelClaim();
                return true;
            default:
                return false;
        }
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
    public void showError(String error) {
        makeToastShort(error);
    }

    @Override
    public boolean isAcceptAgreement() {
        // These four getters read the live widget state, so they need the view bound; unbind sets
        // the fields to null.
        return agreeRulesCheckbox.isChecked();
    }

    @Override
    public boolean isEnableCheckedViaEsia() {
        return enableCheckedViaEsiaSwitch.isChecked();
    }

    @Override
    public boolean isHideAppeal() {
        return hideAppealSwitch.isChecked();
    }

    @Override
    public boolean isSubscribeToDelivery() {
        return subscribeToDeliverySwitch.isChecked();
    }

    @Override
    public CreateClaimNoViewFragment getDataStorage() {
        // Looks up the data fragment in the activity's fragment manager under a tag equal to its
        // canonical class name. Returns null when there is no activity or no fragment with that
        // tag; the cast fails if a fragment of another type uses that tag.
        return (getActivity() != null) ?
                (CreateClaimNoViewFragment) getActivity().getSupportFragmentManager()
                        .findFragmentByTag(CreateClaimNoViewFragment.class.getCanonicalName())
                : null;
    }

    @Override
    public void goToAppealCatalog() {
        if (mInteractionListener != null)
            mInteractionListener.toClaimsCatalog();
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {
        if (loadingDialog != null) {
            if (isVisible) {
                // The keyboard is hidden before the non-cancelable progress dialog covers the
                // screen.
                KeyboardUtil.hideKeyboard(getActivity());
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showForestryProtectionAreaDialog(ForestryWork forestryWork){
        if (workAreaDialog != null) {
            // Picks the message. The plain text is the default. When a work type is present, a
            // template with its name is used, or a template with the start date and name when a
            // start date is also present. An empty work type gives the plain text even if a start
            // date is set. forestryWork must not be null. Each call replaces the shared dialog's
            // message.
            String message = getString(R.string.work_in_area_beginning);
            if (!TextUtils.isEmpty(forestryWork.getWorkType())) {
                String forestryName = forestryWork.getWorkType();
                String workStart = forestryWork.getWorkStart();
                if (TextUtils.isEmpty(workStart)) {
                    message = getString(R.string.work_in_area_beginning_with_name,
                            forestryName);
                } else {
                    message = getString(R.string.work_in_area_beginning_with_name_and_date,
                                                    workStart, forestryName);
                }
            }
            workAreaDialog.setMessage(message);
            workAreaDialog.show();
        }
    }

    @Override
    public void showError(int stringRes) {
        // Uses a long toast, unlike the short one of the String overload, and does nothing without
        // an activity because the resource is resolved through it.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            makeToastLong(activity.getString(stringRes));
        }
    }

    @Override
    public void hideCheckViaEsiaSwitcher() {
        // GONE rather than INVISIBLE removes the switch and its separator from the layout, so no
        // gap is left.
        enableCheckedViaEsiaSwitch.setVisibility(View.GONE);
        separatorView1.setVisibility(View.GONE);
    }

    @Override
    public void showUserBannedAlertDialog(String daysUntil, String bannedReason) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String dialogMessage;
            // The detailed message needs both values non-empty; if either is null or empty, the
            // generic message is used. Each call builds a new dialog that is not kept.
            if (daysUntil != null && !TextUtils.isEmpty(daysUntil)
                    && bannedReason != null && !TextUtils.isEmpty(bannedReason)) {
                dialogMessage = getResources().getString(R.string.banned_user_alert_dialog_message_with_details, daysUntil, bannedReason);
            } else {
                dialogMessage = getResources().getString(R.string.banned_user_alert_dialog_message);
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.banned_user_alert_dialog_title)
                    .setMessage(dialogMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.banned_user_alert_dialog_button, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }
}
