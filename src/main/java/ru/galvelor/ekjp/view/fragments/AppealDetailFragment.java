/*
 * Shows the details of one claim: a map marker, a header coloured by status, images, category,
 * description, subscription and comment controls, the claim's user messages, and a two-step
 * early-closing control. The fragment is retained, so the AppealDetailPresenter created in
 * onCreate outlives view rebuilds; onResume asks it for details, and claim data comes back through
 * onLoadClaimInfo into setAllData, which fills every view. Message views built in setClaimMessages
 * report user input through ClaimMessageViewListener. Actions that change the claim first open a
 * confirmation dialog whose onConfirmAction calls the presenter. Camera, settings and
 * authorization results return through onActivityResult.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.util.LinkifyCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.yandex.mapkit.geometry.Point;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.ClaimInfo;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.model.data.Message;
import ru.galvelor.ekjp.model.data.MessageFile;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.ReasonsClosingClaim;
import ru.galvelor.ekjp.model.data.RouteInClaim;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.data.UserAnswerForMessage;
import ru.galvelor.ekjp.model.data.UserRouteAnswerForMessage;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.AppealDetailPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.ShareUtils;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.utils.share.ShareManager;
import ru.galvelor.ekjp.utils.share.ShareOk;
import ru.galvelor.ekjp.utils.share.ShareVk;
import ru.galvelor.ekjp.view.activities.AuthEsiaForClaimActivity;
import ru.galvelor.ekjp.view.activities.CameraActivity;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.dialogs.ConfirmActionClaimMessageDialogFragment;
import ru.galvelor.ekjp.view.dialogs.ExternalApplicationNotFoundDialogFragment;
import ru.galvelor.ekjp.view.dialogs.PackageNotExistDialogFragment;
import ru.galvelor.ekjp.view.dialogs.PermissionRationaleDialogFragment;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapClaimFragment;
import ru.galvelor.ekjp.view.views.ClaimMessageClarifyView;
import ru.galvelor.ekjp.view.views.ClaimMessageEcurSpecifyView;
import ru.galvelor.ekjp.view.views.ClaimMessageProposedSolutionView;
import ru.galvelor.ekjp.view.views.ClaimMessageSimpleView;
import ru.galvelor.ekjp.view.views.ClaimMessageView;
import ru.galvelor.ekjp.view.views.ClaimMessageViewListener;
import ru.galvelor.ekjp.view.views.ClaimMessageWithAnswerView;
import ru.galvelor.ekjp.view.views.ReasonsChoiceGroup;

/**
 * Besides the presenter's view contract, this class implements the listener contract of the
 * message views and the callbacks of four dialog fragments; those dialogs are given this class's
 * canonical name or this fragment's tag when created, which is how their callbacks can reach this
 * fragment.
 */
public class AppealDetailFragment extends ClusteredMapClaimFragment implements AppealDetailView,
        ClaimMessageViewListener,
        ExternalApplicationNotFoundDialogFragment.OnOpenPlayMarketSearchListener,
        ConfirmActionClaimMessageDialogFragment.OnConfirmActionListener,
        PermissionRationaleDialogFragment.OnOpenApplicationSettingsListener,
        PackageNotExistDialogFragment.OnOpenPlayMarketListener {

    // for what listeners this frag
    private OnFragmentInteractionListener mInteractionListener;

    // state of content and logic
    private AppealDetailPresenter presenter;

    // binding views
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * The header views below are filled only by setAllData; until claim data has been applied they
     * keep their layout defaults.
     */
    @BindView(R.id.numberClaimTextView) TextView numberClaimTextView;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.authorClaimTextView) TextView authorClaimTextView;
    @BindView(R.id.currentStatusTextView) TextView currentStatusTextView;
    @BindView(R.id.dateUpdateTextView) TextView dateUpdateTextView;
    /**
     * Wrapper for the preview image and counter; it is visible only when the claim has at least
     * one image and is set to GONE otherwise.
     */
    @BindView(R.id.imagesClaimLayout) FrameLayout imagesClaimLayout;
    @BindView(R.id.imagesClaim) SimpleDraweeView imagesClaim;
    @BindView(R.id.imageCountTextView) TextView imageCountTextView;
    @BindView(R.id.imagesCategory) SimpleDraweeView imagesCategory;
    @BindView(R.id.categoryNameTextView) TextView categoryNameTextView;
    @BindView(R.id.subcategoryNameTextView) TextView subcategoryNameTextView;
    /**
     * Visible only when the claim has a non-empty video file name; the play and save buttons
     * inside it forward to the presenter.
     */
    @BindView(R.id.videoActionsLayout) ConstraintLayout videoActionsLayout;
    @BindView(R.id.videoSaveButton) Button videoSaveButton;
    @BindView(R.id.addressTextView) TextView addressTextView;
    @BindView(R.id.descriptionTextView) TextView descriptionTextView;
    @BindView(R.id.commentsButton) Button commentsButton;
    @BindView(R.id.addCommentButton) Button addCommentButton;
    /**
     * Card shown only for a resolved claim whose author is the signed-in user and that has at
     * least one user message.
     */
    @BindView(R.id.shareCardView) CardView shareCardView;
    @BindView(R.id.shareDateTimeTextView) TextView shareDateTimeTextView;
    @BindView(R.id.shareMessageTextView) TextView shareMessageTextView;
    /**
     * createSubsButton and alreadySubsTextView are always set together in checkAuthorClaim, so at
     * most one of the two is visible at a time.
     */
    @BindView(R.id.createSubsButton) Button createSubsButton;
    @BindView(R.id.alreadySubsTextView) TextView alreadySubsTextView;
    /**
     * Holds one ClaimMessageView per user message. setClaimMessages reads draft answers and file
     * positions from the old children before replacing them, so every child added here must be a
     * ClaimMessageView or the cast there fails.
     */
    @BindView(R.id.userMessagesLayout) LinearLayout userMessagesLayout;

    // views for early closing of the claim
    @BindView(R.id.reasonClosingSeparatorView) View reasonClosingSeparatorView;
    /**
     * Its visibility is the state of the two-step close button: while hidden, the next click
     * reveals the reasons; while visible, the next click asks for confirmation.
     */
    @BindView(R.id.reasonsContainerLayout) ConstraintLayout reasonsContainerLayout;
    @BindView(R.id.reasonClosingChoiceGroup) ReasonsChoiceGroup reasonClosingChoiceGroup;
    @BindView(R.id.closeClaimButton) Button closeClaimButton;

    // header of the current status
    @BindView(R.id.currentStatusLayout) ConstraintLayout currentStatusLayout;

    // dialogs for load view or error view...
    private AlertDialog loadingDialog;
    /**
     * Each dialog is kept in a field only so onDetach can dismiss it. A new instance is created
     * every time one is shown, so only the most recently created instance of each kind is
     * dismissed there.
     */
    private AlertDialog saveVideoDialog;
    private AlertDialog authWithEsiaDialog;
    private AlertDialog authWithEsiaNotConfirmedDialog;
    private AlertDialog rateAppInStoreDialog;

    /**
     * Root view from onCreateView, handed to the base map class through getParentView; it is
     * replaced on every view rebuild of the retained instance.
     */
    private View view;

    /**
     * Request code used when a store page for an application package is opened from
     * onOpenPlayMarketByAppPackage.
     */
    private static final int REQUEST_CODE_PLAY_MARKET_BY_APP_PAKAGE = 1001;

    /**
     * Request code for CameraActivity; onActivityResult reads the returned photos from the
     * RESULT_MULTIMEDIA extra when the result is OK.
     */
    private static final int REQUEST_CODE_CAMERA = 1000;
    /**
     * The dialog tags let each dialog fragment be looked up in the activity's FragmentManager and
     * removed before a new one of the same kind is shown.
     */
    private static final String PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG";

    private static final String PACKAGE_NOT_EXIST_DIALOG = "PACKAGE_NOT_EXIST_DIALOG";

    private static final String CONFIRM_ACTION_DIALOG = "CONFIRM_ACTION_DIALOG";

    /**
     * Request code for AuthEsiaForClaimActivity; on an OK result the RESULT_EXTRA value 1
     * continues the rejection through the presenter and 2 shows an explanatory dialog.
     */
    private static final int REQUEST_CODE_AUTH_ESIA_FOR_CLAIM = 1010;

    /**
     * Argument key under which newInstance stores the PointCluster and getSourcePoint reads it
     * back.
     */
    private static final String BUNDLE_POINT_FOR_DETAIL = "BUNDLE_POINT_FOR_DETAIL";

    private static final String MARKET_SEARCH_DIALOG = "MARKET_SEARCH_DIALOG";

    /**
     * Request code used when the system settings page is opened for the storage permission; any
     * return with this code retries the pending document download, whatever the result code.
     */
    private static final int REQUEST_CODE_APPLICATION_SETTINGS_WRITE_EXTERNAL_STORAGE = 2001;


    //INTERFACE FOR CONTAINER ACTIVITY
    public interface OnFragmentInteractionListener {
        /**
         * Both methods are called only through the fragment's forwarding methods, which skip the
         * call once onDetach has cleared the listener.
         */
        void startAddCommentFragment();

        void startCommentsListFragment();
    }


    // first creating frag - set data
    public static AppealDetailFragment newInstance(PointCluster point) {
        // The point goes into the arguments rather than a field so the framework restores it if
        // the fragment is re-created; getSourcePoint reads it for the initial marker and for share
        // links.
        AppealDetailFragment fragment = new AppealDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_POINT_FOR_DETAIL, point);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes. The presenter built here
        // outlives the activity, while the views are rebuilt in onCreateView.
        setRetainInstance(true);
        // Created once per fragment instance. Because the instance is retained, onCreate is not
        // called again on rotation and the same presenter keeps its loaded state.
        presenter = new AppealDetailPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_appeal_detail, container, false);
        // The binding is stored in the inherited unbinder field; ButterKnife wires the @BindView
        // fields and @OnClick methods to this freshly inflated view each time the view is rebuilt.
        unbinder = ButterKnife.bind(this, view);
        // The app bar gets a behavior whose drag callback always refuses, so a drag that starts on
        // the app bar itself does not collapse or expand it; onDestroyView removes this behavior
        // again.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(behavior);

        // Before any claim arrives the map jumps, without animation, to the user's district
        // location. The following setClaimMarkerOnMap call with a null claim then moves it to the
        // argument point if that point has non-zero coordinates, and otherwise leaves it silently.
        Point pointTemp = Settings.getInstance().getDistrictUserLocation();
        moveMap(pointTemp, DEFAULT_MAP_ZOOM, false, false);
        setClaimMarkerOnMap(false, null);

        // Every change of the selected closing reason is pushed into the presenter, so the choice
        // outlives the rebuilt views; the null checks cover callbacks arriving after the fields
        // are unbound.
        reasonClosingChoiceGroup.setOnChangedSelectListener(() -> {
            if (reasonClosingChoiceGroup != null && presenter != null) {
                presenter.setSelectedReasonEarlyClosingId(reasonClosingChoiceGroup.getSelectedReasonId());
            }
        });

        return view;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set here and the toolbar is handed to the host, which is cast to
        // BaseActivity; any other host type would throw a ClassCastException.
        toolbar.setTitle(getString(R.string.appeal_detail_title));
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).setupToolbar(toolbar);
        }
    }




    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (presenter != null) {
            // Lets the presenter restore its own saved values once the view hierarchy exists.
            presenter.onViewStateRestored(savedInstanceState);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (presenter != null) {
            // The presenter writes its values first, and the base class then saves the fragment's
            // own state into the same bundle.
            presenter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Details are requested on every resume, not just on first creation, so coming back from
        // the camera, settings or authorization screens asks for fresh data; setAllData drops any
        // result that arrives while the fragment is not resumed.
        presenter.getDetailInfo();
    }


    // check and get listener for activity, that creating this view
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement the navigation interface, since
        // startCommentsListFragment and startAddCommentFragment forward to it.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Built for each attached activity and not cancelable, so it closes only through
        // progressDialogVisibility(false) or onDetach.
        loadingDialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.please_wait))
                .setView(new ProgressBar(context))
                .setCancelable(false)
                .create();
    }


    @Override
    public void onDestroyView() {
        // Shared state held by the share manager factory and Fresco's in-memory image caches are
        // cleared each time the view goes away, including on every rotation of the retained
        // instance.
        ShareManager.Factory.clear();
        Fresco.getImagePipeline().clearMemoryCaches();
        userMessagesLayout.removeAllViews();
        // The drag-blocking behavior installed in onCreateView is removed from the app bar's
        // layout params before the base class tears the view down.
        if (appBarLayout != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            params.setBehavior(null);
        }
        super.onDestroyView();
    }


    // remove listener for activity, that creating this view
    @Override
    public void onDetach() {
        // The listener is cleared and every dialog this fragment created is dismissed, because
        // each was built with the context of the activity being left; a dialog still showing would
        // leak that activity's window.
        mInteractionListener = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (saveVideoDialog != null) {
            saveVideoDialog.dismiss();
        }
        if (authWithEsiaDialog != null) {
            authWithEsiaDialog.dismiss();
        }
        if (authWithEsiaNotConfirmedDialog != null) {
            authWithEsiaNotConfirmedDialog.dismiss();
        }
        if (rateAppInStoreDialog != null) {
            rateAppInStoreDialog.dismiss();
        }
        super.onDetach();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared before inflating so items are not added twice when the menu is
        // rebuilt; the menu appears only after setAllData has enabled it for a publicly visible
        // claim.
        if (menu != null) {
            menu.clear();
        }
        inflater.inflate(R.menu.menu_appeal_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_share_appeal) {
            // The share text is the claim description with a link built from the claim id; before
            // the presenter has claim data, an error toast is shown instead. Other items return
            // false so the host can handle them.
            ClaimInfo claimInfo = presenter.getClaim();
            if (claimInfo != null) {
                ShareUtils.shareViaAll(
                        getActivity(),
                        claimInfo.getClaim().getDescription(),
                        String.format("https://appeals.example/claims/%s", claimInfo.getClaim().getId()));
            } else {
                makeToastShort(getString(R.string.share_claim_data_problem_error));
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share manager first, whatever the request code, so a
        // social sharing flow started by shareClaim can complete.
        ShareManager.Factory.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // On an OK camera result the photos arrive as a parcelable list under
                // RESULT_MULTIMEDIA and are given to the presenter; a cancelled camera changes
                // nothing.
                ArrayList<PhoneMultimedia> photos = data.getParcelableArrayListExtra("RESULT_MULTIMEDIA");
                presenter.addAdditionalPhotos(photos);
            }
        }
        if (requestCode == REQUEST_CODE_APPLICATION_SETTINGS_WRITE_EXTERNAL_STORAGE) {
            // Returning from the settings page with this code retries downloading the document URL
            // the presenter kept, without checking whether the permission was granted there.
            presenter.downloadDoc(presenter.getTempDocUrl());
        }
        if (requestCode == REQUEST_CODE_AUTH_ESIA_FOR_CLAIM && resultCode == Activity.RESULT_OK) {
            // 0 is the fallback when the extra is missing; it matches neither branch below, so
            // nothing happens in that case.
            int resultActionCode = data.getIntExtra("RESULT_EXTRA", 0);

            // authorization confirmed
            if (resultActionCode == 1) {
                if (presenter != null) {
                    presenter.rejectSolutionWithEsia();
                }
            }
            // authorization not confirmed
            if (resultActionCode == 2) {
                Context context = getContext();
                if (context != null) {
                    // The message is put into a TextView rather than set with setMessage so the
                    // HTML text can hold tappable links: Linkify adds link spans for addresses
                    // found in the text and LinkMovementMethod makes them respond to taps.
                    TextView dialogText = new TextView(context);
                    dialogText.setTextColor(ContextCompat.getColor(context, R.color.color_black));
                    int paddingTemp = getResources().getDimensionPixelSize(R.dimen.dimen_24);
                    dialogText.setPadding(paddingTemp, paddingTemp, paddingTemp, paddingTemp);
                    dialogText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    dialogText.setText(Utils.fromHtml(getString(R.string.reject_solution_auth_esia_not_confirmed)));
                    LinkifyCompat.addLinks(dialogText, Linkify.ALL);
                    dialogText.setMovementMethod(LinkMovementMethod.getInstance());
                    authWithEsiaNotConfirmedDialog = new AlertDialog.Builder(context)
                            .setView(dialogText)
                            .setPositiveButton(R.string.ok_dialog_btn, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                    authWithEsiaNotConfirmedDialog.show();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which matches the single storage permission
        // requested for document caching; an empty results array, which the platform delivers when
        // the request is interrupted, is ignored.
        if (requestCode == Permission.REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE && grantResults.length > 0){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                presenter.downloadDoc(presenter.getTempDocUrl());
            } else {
                // A denial shows the rationale dialog, and that dialog's settings button leads
                // back to onOpenApplicationSettings with this same message string.
                showPermissionRationaleDialog(getString(R.string.permission_cache_doc_write_external_storage_rationale_message));
            }
        }
    }


    @Override
    protected BaseRealmPresenter getPresenter() {
        // The presenter and the root view are exposed to the base map class through these two
        // overrides.
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    // clicked listeners

    @OnClick(R.id.imagesClaim)
    void onShowFullImages() {
        presenter.onClickShowFullImages();
    }

    /**
     * videoPlayButton has no bound field; ButterKnife still finds it by id when it wires the click
     * handlers in onCreateView.
     */
    @OnClick(R.id.videoPlayButton)
    void onShowVideo() {
        presenter.onClickShowVideo();
    }

    @OnClick(R.id.videoSaveButton)
    void onSaveVideo() {
        presenter.onClickSaveVideo();
    }


    @OnClick(R.id.closeClaimButton)
    void onCloseClaim() {
        // Null when the views are not bound, in which case the click is ignored.
        if (reasonsContainerLayout == null) {
            return;
        }
        // 1 state click button - show layout reasons
        if (reasonsContainerLayout.getVisibility() != View.VISIBLE) {
            reasonsContainerLayout.setVisibility(View.VISIBLE);
            // load reasons if there are none yet
            if (reasonClosingChoiceGroup != null && reasonClosingChoiceGroup.isEmptyDataReasons()) {
                // Reasons are fetched only the first time the panel opens with an empty group, so
                // later clicks reuse the list already loaded.
                presenter.getReasonsEarlyClosingClaim();
            }
        } else {
            // 2 state click button - check reason and create event
            if (reasonClosingChoiceGroup != null) {
                int selectedId = reasonClosingChoiceGroup.getSelectedReasonId();
                // Only a positive id opens the confirmation dialog; 0 or a negative id shows the
                // empty-reason toast. The id travels as the reason argument, so if the dialog
                // hands back the values it was created with, a choice of 5 reaches onConfirmAction
                // as reason 5 and then presenter.onClickEarlyClosingClaim(5).
                if (selectedId > 0) {
                    // 0 - early closing of the claim
                    createConfirmActionDialog(ConfirmActionClaimMessageDialogFragment.TYPE_ACTION_CLOSE_CLAIM, 0, selectedId, -1, -1, null, null, null);
                } else {
                    makeToastShort(getString(R.string.claim_empty_reason_closing_message));
                }
            }
        }
    }


    @OnClick(R.id.createSubsButton)
    void onCreateSubsButton() {
        // Subscribing is delegated to the presenter; the outcome returns through onSubsCreated and
        // onSubscribedChanged.
        presenter.onClickCreateSubs();
    }


    @OnClick(R.id.commentsButton)
    void onShowCommentsButton() {
        presenter.onClickShowComments();
    }


    @OnClick(R.id.addCommentButton)
    void onAddCommentButton() {
        // The button does not open the add-comment screen itself; it asks the presenter to check
        // whether the user is banned.
        presenter.checkIfUserIsBanned();
    }


    @OnClick({R.id.socialVkButton, R.id.socialOkButton})
    void onShareFromSocialNetworkButton(View view) {
        // ShareManager.class stays as the fallback for an unexpected view id; each social button
        // picks its concrete sharing class, which shareClaim passes to ShareManager.Factory.
        Class<? extends ShareManager> shareClass = ShareManager.class;
        switch (view.getId()) {
            case R.id.socialVkButton:
                shareClass = ShareVk.class;
                break;
            case R.id.socialOkButton:
                shareClass = ShareOk.class;
                break;
            default:
        }
        shareClaim(shareClass);
    }




    // -------------------------------------------------------------------------------
    // override's interface's
    // -------------------------------------------------------------------------------

    @Override
    public PointCluster getSourcePoint() {
        // Null when the fragment was created without arguments; share links then fail with a toast
        // and the initial marker falls back to the claim coordinates once they are loaded.
        return getArguments() != null ? getArguments().getParcelable(BUNDLE_POINT_FOR_DETAIL) : null;
    }


    @Override
    public AppealDetailNoViewFragment getDataStorage() {
        // Finds a view-less fragment on the activity by the canonical name of its class; the
        // result is null while detached or when no such fragment was added, so callers must handle
        // null.
        return getActivity() != null ? (AppealDetailNoViewFragment) getActivity().getSupportFragmentManager().findFragmentByTag(AppealDetailNoViewFragment.class.getCanonicalName()) : null;
    }


    @Override
    public void onLoadClaimInfo(ClaimInfo claim) {
        // Claim data from the presenter reaches the views only through setAllData, which ignores
        // it unless the fragment is resumed.
        setAllData(claim);
    }


    // start another fragment by container
    @Override
    public void startCommentsListFragment() {
        // Navigation is left to the host activity; after onDetach these calls do nothing.
        if (mInteractionListener != null) {
            mInteractionListener.startCommentsListFragment();
        }
    }


    @Override
    public void startAddCommentFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.startAddCommentFragment();
        }
    }


    @Override
    public void onSubsCreated(String message) {
        // The presenter's subscription message is shown as a short toast.
        makeToastShort(message);
    }


    @Override
    public void startShowFullImages(ArrayList<Image> images) {
        // The preview screen gets the Image objects as a parcelable list under
        // BUNDLE_IMAGES_OBJECT; no screen opens while the fragment is detached.
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putParcelableArrayListExtra("BUNDLE_IMAGES_OBJECT", images);
            activity.startActivity(intent);
        }
    }


    @Override
    public void startPathShowFullImages(ArrayList<String> images) {
        // File paths are shown through the same preview screen the message views use for their
        // additional photos.
        onClickAdditionalImages(-1, images);
    }


    @Override
    public void progressDialogVisibility(boolean show) {
        // If no loading dialog exists, this does nothing.
        if (loadingDialog != null) {
            // Shows or hides the single non-cancelable loading dialog created in onAttach.
            if (show) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }


    @Override
    public void onFileDownloaded(Uri fileUri) {
        // тип файла определяем по расширению в имени
        String extension = "";
        // The extension is the text after the last dot of the file name: "report.final.pdf" splits
        // into three parts and yields "pdf", while a name with no dot leaves the extension empty,
        // for which MimeTypeMap returns null.
        if (fileUri.getLastPathSegment() != null) {
            String[] split = fileUri.getLastPathSegment().split("\\.");
            if (split.length > 1) {
                extension = split[split.length - 1];
            }
        }
        // Тип полученного файла для открытия через внутреннее приложение
        String mimType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // на API 29+ открываем файл через FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the file is always shared through the app's FileProvider with a read
            // grant. With no MIME type for the extension nothing opens and no message is shown; a
            // failure while building the Uri or starting the chooser is only logged.
            if (mimType != null) {
                try {
                    Uri newUri = FileProvider.getUriForFile(getContext(), "ru.galvelor.ekjp.fileprovider", new File(fileUri.getPath()));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(newUri, mimType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(Intent.createChooser(intent, getString(R.string.open_file)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Below API 29 an empty Uri means the document could not be saved, and the user gets a
            // toast instead of a viewer.
            FragmentActivity activity = getActivity();
            // если в результате Uri empty - выводим сообщение
            if (fileUri != null && activity != null) {
                if (fileUri.equals(Uri.EMPTY)) {
                    makeToastShort(getString(R.string.save_doc_file_error));
                    return;
                }
                // get path file and open it
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // для системы, которая ниже API 23
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    intent.setDataAndType(fileUri, mimType);
                } else {
                    // для API 23+ с помощью FileProvider
                    // для FileProvider нужен путь
                    if (fileUri.getPath() != null) {
                        // From API 23 the file path is wrapped in a content Uri through
                        // FileProvider, which throws for files outside the paths that provider
                        // exposes; the read grant lets the chosen viewer open it.
                        intent.setDataAndType(FileProvider.getUriForFile(activity, "ru.galvelor.ekjp.fileprovider", new File(fileUri.getPath())), mimType);
                    }
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // The intent is resolved before launching, so a device with no matching viewer
                // gets the app-not-found dialog instead of a failed launch.
                List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (!list.isEmpty()) {
                    try {
                        startActivity(Intent.createChooser(intent, getString(R.string.open_file)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // open external application not found dialog
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(MARKET_SEARCH_DIALOG);
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ExternalApplicationNotFoundDialogFragment dialog = ExternalApplicationNotFoundDialogFragment.newInstance(extension, getString(R.string.external_app_not_found_for_open_file_text), getClass().getCanonicalName());
                    dialog.show(ft, MARKET_SEARCH_DIALOG);
                }
            }
        }
    }


    @Override
    public void onVideoFileSaved(Uri fileUri) {
        // если в результате Uri empty - выводим сообщение
        if (fileUri.equals(Uri.EMPTY)) {
            // An empty Uri marks a failed save, reported with a toast before any dialog is built.
            makeToastShort(getString(R.string.save_video_file_error));
            return;
        }
        // Only the last path segment, the file name, is put into the confirmation message.
        String formattedPath = fileUri.getLastPathSegment();
        // inform user about it
        if (getActivity() != null) {
            // The dialog is kept in saveVideoDialog so onDetach can dismiss it if the activity
            // goes away while it is open.
            saveVideoDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.file_save_title_dialog)
                    .setMessage(String.format(getString(R.string.file_save_message_dialog), formattedPath))
                    .setPositiveButton(R.string.close_dialog_btn, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create();
            saveVideoDialog.show();
        }
    }


    @Override
    public void onPermissionError(int requestCode, String... permissions) {
        // The request goes through the fragment, so the user's answer arrives in this fragment's
        // onRequestPermissionsResult with the presenter's request code.
        requestPermissions(permissions, requestCode);
    }


    @Override
    public void onSubscribedChanged(Boolean success) {
        // A subscription change only refreshes the subscribe button and label; the success flag is
        // not read here.
        checkAuthorClaim();
    }


    @Override
    public void onLoadReasonsClosingClaim(ArrayList<ReasonsClosingClaim> reasons, int claimState) {
        // A positive claimState opens the reasons panel as soon as the reasons are set; 0 or less
        // leaves the panel's visibility unchanged.
        if (reasonClosingChoiceGroup != null) {
            reasonClosingChoiceGroup.setData(reasons, claimState);
        }
        if (reasonsContainerLayout != null) {
            if (claimState > 0) {
                reasonsContainerLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void showRateAppDialog() {
        if (getActivity() != null) {
            rateAppInStoreDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.claim_rate_app_in_store_title)
                    .setMessage(R.string.claim_rate_app_in_store_text)
                    .setPositiveButton(R.string.claim_rate_app_btn_rate, (dialog, which) -> {
                        // Records in settings that the user chose to rate the app. NEW_TASK is set
                        // because the store intent is started from a Context, which may not be an
                        // activity.
                        Settings.getInstance().putBoolean("IS_USER_GO_TO_RATE_APP", true);
                        Context context = getContext();
                        if (context != null) {
                            Intent intent = Utils.getStoreHomePage(context);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.claim_rate_app_btn_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create();
            rateAppInStoreDialog.show();
        }
    }


    @Override
    public void hideReasonsConstraintLayout() {
        // Hides only the reasons panel; the close button and separator stay visible, unlike
        // setVisibilityClaimClosingGroup(false), which hides all three.
        reasonsContainerLayout.setVisibility(View.GONE);
    }




    @Override
    public void onClickAdditionalImages(int result, ArrayList<String> allPhotoFile) {
        Activity activity = getActivity();
        if (activity != null) {
            // The file paths go to the preview screen under BUNDLE_IMAGES_PATH; nothing opens
            // while detached.
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("BUNDLE_IMAGES_PATH", allPhotoFile);
            activity.startActivity(intent);
        }
    }


    @Override
    public void onClickPreviewDoc(int result, ArrayList<MessageFile> allPhotoFile) {
        // Only the file list is passed on; the presenter decides how the documents are fetched and
        // opened.
        presenter.onClickPreviewDoc(allPhotoFile);
    }


    @Override
    public void onAnswerLimitLength(String limitMessage) {
        // Shown as a short toast when a message view reports that an answer is too long.
        makeToastShort(limitMessage);
    }


    @Override
    public void onAddAdditionalPhoto() {
        // This overload starts the camera through the host activity, so the result is delivered to
        // the activity's onActivityResult; the overload below starts it from the fragment itself.
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("ACTION_CAMERA_MODE", CameraActivity.CAMERA_MODE_PHOTO_ONLY);
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }


    @Override
    public void onAddAdditionalPhoto(long messageId, String answer, UserRouteAnswerForMessage routeAnswerForMessage) {
        if (presenter != null) {
            // The message id, draft answer and route answer are recorded in the presenter before
            // the camera opens, because the screen is left and the message views may be rebuilt
            // before the photos come back.
            presenter.fixUserAnswerParameters(messageId, answer, routeAnswerForMessage);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("ACTION_CAMERA_MODE", CameraActivity.CAMERA_MODE_PHOTO_ONLY);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }


    @Override
    public void onDeleteAdditionalPhoto(long messageId, String answer, PhoneMultimedia photo) {
        // Photo removal is handled by the presenter for the given message and answer.
        presenter.deleteAdditionalPhoto(messageId, answer, photo);
    }


    @Override
    public UserAnswerForMessage getUserAnswerForMessageId(long messageId) {
        // Null when there is no presenter.
        return presenter != null ? presenter.getUserAnswerForMessageId(messageId) : null;
    }


    /**
     * The CIOGV send path passes dec 0 and reason -1, which onConfirmAction does not read for this
     * action type.
     */
    @Override
    public void onSendAnswerViaCIOGV(long messageId, long replyId, UserRouteAnswerForMessage routeAnswerForMessage, String answer, ArrayList<PhoneMultimedia> selectedPhoto) {
        // show dialog for sure (3 - send answer via CIOGV)
        createConfirmActionDialog(ConfirmActionClaimMessageDialogFragment.TYPE_ACTION_SEND_ANSWER_CIOGV, 0, -1, messageId, replyId, routeAnswerForMessage, answer, selectedPhoto);
    }


    /**
     * Same argument pattern as the CIOGV send above; for this action type onConfirmAction also
     * passes messageId and replyId on to the presenter.
     */
    @Override
    public void onSendAnswerViaECUR(long messageId, long replyId, UserRouteAnswerForMessage routeAnswerForMessage, String answer, ArrayList<PhoneMultimedia> selectedPhoto) {
        // show dialog for sure (4 - send answer via ECUR)
        createConfirmActionDialog(ConfirmActionClaimMessageDialogFragment.TYPE_ACTION_SEND_ANSWER_ECUR, 0, -1, messageId, replyId, routeAnswerForMessage, answer, selectedPhoto);
    }


    @Override
    public void onAcceptSolution(int dec, int reason, long messageId, long replyId) {
        // show dialog for sure (1 - accept decision)
        createConfirmActionDialog(ConfirmActionClaimMessageDialogFragment.TYPE_ACTION_ACCEPT_SOLUTION, reason, dec, messageId, replyId, null, null, null);
    }


    /**
     * The answer text and selected photos travel through the dialog; on confirmation,
     * onConfirmAction may still route the rejection through authorization first.
     */
    @Override
    public void onRejectSolution(long messageId, long replyId, String answer, ArrayList<PhoneMultimedia> selectedPhoto) {
        // show dialog for sure (2 - reject decision)
        createConfirmActionDialog(ConfirmActionClaimMessageDialogFragment.TYPE_ACTION_REJECT_SOLUTION, 0, -1, messageId, replyId, null, answer, selectedPhoto);
    }


    @Override
    public void initAllRouteParameters(long messageId, RouteInClaim routeInClaim, String answer) {
        // The draft answer is recorded first, with no route answer yet, and only then is the route
        // data for that message initialised.
        if (presenter != null) {
            presenter.fixUserAnswerParameters(messageId, answer, null);
            presenter.initAllRouteParameters(messageId, routeInClaim);
        }
    }


    @Override
    public void loadNewRouteStations(long messageId, long routeId, String answer, UserRouteAnswerForMessage routeAnswerForMessage) {
        // The current route answer is recorded before new stations are loaded for the chosen
        // route, so the user's other route entries are kept with it.
        if (presenter != null) {
            presenter.fixUserAnswerParameters(messageId, answer, routeAnswerForMessage);
            presenter.loadNewRouteStations(messageId, routeId);
        }
    }


    @Override
    public void setNewRouteDate(long messageId, Calendar calendar, String answer, UserRouteAnswerForMessage routeAnswerForMessage) {
        // The picker opens on the given date, or on today when it is null. Its months are
        // zero-based like Calendar's, so the values reported by the listener go to the presenter
        // unchanged.
        if (getActivity() != null) {
            if (presenter != null) {
                presenter.fixUserAnswerParameters(messageId, answer, routeAnswerForMessage);
            }
            Calendar calendarTemp = Calendar.getInstance();
            if (calendar != null) {
                calendarTemp = calendar;
            }
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((datePickerView, year, monthOfYear, dayOfMonth) -> {
                if (presenter != null) {
                    presenter.setNewRouteDate(messageId, year, monthOfYear, dayOfMonth);
                }
            }, calendarTemp.get(Calendar.YEAR), calendarTemp.get(Calendar.MONTH), calendarTemp.get(Calendar.DAY_OF_MONTH));

            // The earliest selectable day is the fixed start set on this Calendar, and the latest
            // is the moment the picker is built, so a future date cannot be picked.
            Calendar calendarMinTemp = Calendar.getInstance();
            calendarMinTemp.set(2014, 0, 1, 0, 0, 0);
            datePickerDialog.setMinDate(calendarMinTemp);
            // The picker is shown on the activity's FragmentManager rather than this fragment's
            // child manager.
            datePickerDialog.setMaxDate(Calendar.getInstance());
            // Shown on the activity's FragmentManager, not this fragment's child one.
            datePickerDialog.show(getActivity().getSupportFragmentManager(), "SHOW_DATE_PICKER_DIALOG");
        }
    }


    @Override
    public void setNewRouteTime(long messageId, Calendar calendar, String answer, UserRouteAnswerForMessage routeAnswerForMessage) {
        if (getActivity() != null) {
            if (presenter != null) {
                presenter.fixUserAnswerParameters(messageId, answer, routeAnswerForMessage);
            }
            Calendar calendarTemp = Calendar.getInstance();
            if (calendar != null) {
                calendarTemp = calendar;
            }
            // A 24-hour time picker opens on the given time, or on the current time when no
            // calendar is given.
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
                if (presenter != null) {
                    presenter.setNewRouteTime(messageId, hourOfDay, minute, second);
                }
            }, calendarTemp.get(Calendar.HOUR_OF_DAY), calendarTemp.get(Calendar.MINUTE), true);
            Calendar curTime = Calendar.getInstance();
            // A maximum of the current time is set when the chosen day is today or later, so a
            // future time cannot be picked. For example, if today is day 150 of the year, a
            // calendar on day 150 gets the limit and one on day 149 allows any time.
            if (calendarTemp.get(Calendar.YEAR) > curTime.get(Calendar.YEAR) || (calendarTemp.get(Calendar.YEAR) == curTime.get(Calendar.YEAR) && calendarTemp.get(Calendar.DAY_OF_YEAR) >= curTime.get(Calendar.DAY_OF_YEAR))) {
                timePickerDialog.setMaxTime(curTime.get(Calendar.HOUR_OF_DAY), curTime.get(Calendar.MINUTE), curTime.get(Calendar.SECOND));
            }
            timePickerDialog.show(getActivity().getSupportFragmentManager(), "SHOW_TIME_PICKER_DIALOG");
        }
    }




    // -------------------------------------------------------------------------------
    // EVENTS
    // -------------------------------------------------------------------------------



    @Override
    public void onOpenPlayMarket(String link) {
        // open market search
        Uri uri = Uri.parse(String.format("market://search?q=%s&c=apps", link));
        // Opens a store search for the term the dialog supplies; if no app handles the market
        // scheme, the exception is only logged.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onOpenPlayMarketByAppPackage(String applicationPackage) {
        // open market page of the application
        Uri uri = Uri.parse(String.format("market://details?id=%s", applicationPackage));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The store page is opened for result with its own request code.
        startActivityForResult(goToMarket, REQUEST_CODE_PLAY_MARKET_BY_APP_PAKAGE);
    }


    @Override
    public void onConfirmAction(int action, int dec, int reason, long messageId, long replyId, UserRouteAnswerForMessage routeAnswerForMessage, String answerMessage, ArrayList<PhoneMultimedia> selectedPhoto) {
        // action picks the presenter call. When the dialog hands back the values it was created
        // with, each case receives the arguments given to createConfirmActionDialog, and only the
        // ones it needs are read.
        switch (action) {
            case ConfirmActionClaimMessageDialogFragment.TYPE_ACTION_ACCEPT_SOLUTION: // accept decision
                presenter.onClickAcceptDecisionClaim(dec);
                break;
            case ConfirmActionClaimMessageDialogFragment.TYPE_ACTION_REJECT_SOLUTION: // reject decision
                // нужно проверить - можно ли отказываться с лкк - если нет перенаправляем
                ClaimInfo claimInfo = presenter.getClaim();
                // Without loaded claim data the rejection is dropped and the presenter is asked to
                // check the claim again; the user has to confirm once more.
                if (claimInfo == null) {
                    presenter.checkClaimInfo();
                    return;
                }
                // A null canRejectAnswer counts as allowed; only an explicit false offers the
                // choice between authorizing first and rejecting anyway.
                if (claimInfo.getClaim().getCanRejectAnswer() != null && !claimInfo.getClaim().getCanRejectAnswer()) {
                    if (getActivity() != null) {
                        authWithEsiaDialog = new AlertDialog.Builder(getActivity())
                                .setMessage(getString(R.string.reject_solution_auth_esia_need))
                                .setPositiveButton(R.string.yes_dialog_button, (dialogPos, which) -> {
                                    // The message id, answer and photos are parked in the
                                    // presenter before the authorization screen opens;
                                    // onActivityResult resumes with rejectSolutionWithEsia when
                                    // the screen returns code 1.
                                    presenter.setTempDataForRejectSolution(messageId, answerMessage, selectedPhoto);
                                    Intent intent = new Intent(getContext(), AuthEsiaForClaimActivity.class);
                                    intent.putExtra("BUNDLE_CLAIM_ID", claimInfo.getClaim().getId());
                                    startActivityForResult(intent, REQUEST_CODE_AUTH_ESIA_FOR_CLAIM);
                                    dialogPos.dismiss();
                                })
                                .setNegativeButton(R.string.no_dialog_button, (dialogNeg, which) -> {
                                    // Declining authorization still sends the rejection through
                                    // the ordinary path.
                                    presenter.onClickRejectSolution(answerMessage, selectedPhoto);
                                    dialogNeg.dismiss();
                                })
                                .setCancelable(false)
                                .create();
                        // Not cancelable, so the user must pick one of the two buttons.
                        authWithEsiaDialog.show();
                    }
                } else {
                    presenter.onClickRejectSolution(answerMessage, selectedPhoto);
                }
                break;
            case ConfirmActionClaimMessageDialogFragment.TYPE_ACTION_SEND_ANSWER_CIOGV: // send answer via CIOGV
                // Only the route answer, text and photos are passed; messageId and replyId are not
                // used for this path.
                presenter.onClickSendAnswerViaCIOGV(routeAnswerForMessage, answerMessage, selectedPhoto);
                break;
            case ConfirmActionClaimMessageDialogFragment.TYPE_ACTION_SEND_ANSWER_ECUR: // send answer via ECUR
                presenter.onClickSendAnswerViaECUR(messageId, replyId, routeAnswerForMessage, answerMessage, selectedPhoto);
                break;
            case ConfirmActionClaimMessageDialogFragment.TYPE_ACTION_CLOSE_CLAIM: // early closing of the claim
                presenter.onClickEarlyClosingClaim(reason);
                break;
            default:
        }
    }


    @Override
    public void showError(String message) {
        // The string variant shows a short toast and the resource variant below a long one.
        makeToastShort(message);
    }


    @Override
    public void showError(int resIdMessage) {
        makeToastLong(getString(resIdMessage));
    }


    @Override
    public void onOpenApplicationSettings(@Nullable String rationaleMessage) {
        // надо разобраться и возможно перенести в общий класс - что именно разрешается и куда возвращаться
        // например - если именно документы (но пока и всё остальное можно перенести на RequestCode)
        int requestCode = 0;
        // Only the storage rationale, compared by its full localized text, gets the request code
        // that makes onActivityResult retry the download; any other message leaves the code at 0.
        if (rationaleMessage.equals(getString(R.string.permission_cache_doc_write_external_storage_rationale_message))) {
            makeToastLong(getString(R.string.settings_instruction_for_external_storage_permission));
            requestCode = REQUEST_CODE_APPLICATION_SETTINGS_WRITE_EXTERNAL_STORAGE;
        }
        if (getActivity() != null) {
            // Opens this app's system details page through the package: URI of the activity's
            // package name.
            startActivityForResult(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName())), requestCode);
        }
    }



    // -------------------------------------------------------------------------------
    // inner's methods
    // -------------------------------------------------------------------------------


    // center map on marker claim
    private void centerMapOnPoint(boolean animate, Point point) {
        // Keeps the default zoom; callers choose animation, off for the placement from
        // onCreateView and on after claim data loads.
        moveMap(point, DEFAULT_MAP_ZOOM, false, animate);
    }


    private void showPermissionRationaleDialog(String messageRationale) {
        // The rationale dialog is shown only below API 31; from API 31 on, a denial shows nothing
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(PERMISSION_RATIONALE_DIALOG);
                if (prev != null) {
                    ft.remove(prev);
                }
                // The fragment's tag goes to the dialog so its settings callback can address this
                // fragment.
                PermissionRationaleDialogFragment dialog = PermissionRationaleDialogFragment.newInstanceFromFragment(messageRationale, getTag());
                if (getView() != null) {
                    // Showing is delayed by one second, converted by TimeUnit to 1000 ms, and
                    // skipped if the fragment is no longer resumed by then, so no dialog is shown
                    // on a paused screen.
                    getView().postDelayed(() -> {
                        if (isResumed()) {
                            dialog.show(ft, PERMISSION_RATIONALE_DIALOG);
                        }
                    }, TimeUnit.SECONDS.toMillis(1));
                }
            }
        }
    }


    private void setClaimMarkerOnMap(boolean animate, Claim claim) {
        ArrayList<PointCluster> newPoints = null;
        Point point = new Point();
        // point passed in arguments
        PointCluster pointFromParent = getSourcePoint();
        // The argument point is preferred, and a point with either coordinate exactly 0 counts as
        // missing. For example, an argument point of (0, 5) is skipped, and a claim with non-zero
        // latitude and longitude then supplies a PointCluster built from a ClaimLite of that
        // claim.
        if (pointFromParent != null && pointFromParent.getPointX() != 0 && pointFromParent.getPointY() != 0) {
            newPoints = new ArrayList<>();
            newPoints.add(pointFromParent);
            point = new Point(pointFromParent.getPointX(), pointFromParent.getPointY());
        }
        // or from claim
        if (newPoints == null && claim != null && claim.getLatitude() != 0 && claim.getLongitude() != 0) {
            newPoints = new ArrayList<>();
            PointCluster newPoint = new PointCluster(new ClaimLite(claim));
            newPoints.add(newPoint);
            point = new Point(newPoint.getPointX(), newPoint.getPointY());
        }
        // show error or not valid point
        if (newPoints == null) {
            // With neither source usable the map stays where it is; the coordinate toast appears
            // only when a claim was given, so the call from onCreateView with a null claim is
            // silent.
            if (claim != null) {
                makeToastShort(getString(R.string.claim_coordinates_error));
            }
            return;
        }
        addNewPointClustersOnMap(newPoints);
        centerMapOnPoint(animate, point);
    }


    private void setAllData(ClaimInfo claimInfo) {
        // check
        if (!isResumed() || claimInfo == null || claimInfo.getClaim() == null) {
            // Data that arrives while the fragment is not resumed, or without a claim, is dropped;
            // the next onResume asks the presenter again.
            return;
        }
        setClaimMarkerOnMap(true, claimInfo.getClaim());
        checkAuthorClaim();

        // The share menu is offered only for publicly visible claims, and setHasOptionsMenu
        // rebuilds the menu whenever this flag changes.
        if (claimInfo.getClaim().isPublicVisible()) {
            setHasOptionsMenu(true);
        } else {
            setHasOptionsMenu(false);
        }

        // set header
        numberClaimTextView.setText(String.format(getString(R.string.number_claim), claimInfo.getClaim().getId()));
        // Author, status and comment data are read without null checks, so a loaded claim must
        // carry them.
        authorClaimTextView.setText(claimInfo.getClaim().getAuthor().getPseudonym());

        // header background depends on status
        currentStatusTextView.setText(claimInfo.getClaim().getStatus().getName());
        // The long status id is narrowed to int for the switch. Both invite-solution statuses
        // share one header style, resolved has its own, and every other status gets the
        // in-progress style.
        int statusIdType = (int) claimInfo.getClaim().getStatus().getId();
        switch (statusIdType) {
            case ClaimConstants.STATUS_INVITE_SOLUTION: // Предложено решение
            case ClaimConstants.STATUS_EXPANDED_INVITE_SOLUTION: // Предложено решение
                currentStatusLayout.setBackgroundResource(R.drawable.status_invited_solution_card_header);
                break;
                case ClaimConstants.STATUS_RESOLVED: // Решено
                    currentStatusLayout.setBackgroundResource(R.drawable.status_resolved_card_header);
                    break;
            default: // other
                currentStatusLayout.setBackgroundResource(R.drawable.status_in_progress_card_header);
        }
        // The change date goes through Joda DateTime and is printed as day.month.year in the
        // default time zone.
        DateTime dateTime = new DateTime(claimInfo.getClaim().getDateChanged());
        dateUpdateTextView.setText(dateTime.toString("dd.MM.yyyy"));

        // setup images
        if (claimInfo.getClaim().getImages() != null && claimInfo.getClaim().getImages().size() > 0) {
            // Only the first image is loaded as the preview, while the counter shows the total, so
            // three images give a count string filled with 3. Passing the old controller lets
            // Fresco reuse it instead of starting from scratch.
            imagesClaimLayout.setVisibility(View.VISIBLE);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(claimInfo.getClaim().getImages().get(0).getName()))
                    .setOldController(imagesClaim.getController())
                    .build();
            imagesClaim.setController(controller);
            // show count images
            if (getContext() != null) {
                imageCountTextView.setText(String.format(getContext().getString(R.string.count_image_in_element), claimInfo.getClaim().getImages().size()));
            }
        } else {
            imagesClaimLayout.setVisibility(View.GONE);
        }

        // set category and subcategory
        if (claimInfo.getClaim().getEcurSyntheticGroup() != null) {
            // The icon and category name are set only when the group is present; otherwise the
            // views keep whatever they showed before.
            Uri uri = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(claimInfo.getClaim().getCategoryMemo()));
            imagesCategory.setImageURI(uri);
            categoryNameTextView.setText(claimInfo.getClaim().getEcurSyntheticGroup().getName());
        }
        if (claimInfo.getClaim().getEcurSubCategory() != null) {
            // Likewise the subcategory name is updated only when a subcategory exists.
            subcategoryNameTextView.setText(claimInfo.getClaim().getEcurSubCategory().getName());
        }

        // если указана ссылка на видео - отображаем этот блок
        if (!TextUtils.isEmpty(claimInfo.getClaim().getVideoFileName())) {
            // The video block follows the video file name on every load, so it disappears again if
            // a later load has none.
            videoActionsLayout.setVisibility(View.VISIBLE);
        } else {
            videoActionsLayout.setVisibility(View.GONE);
        }

        // set description
        addressTextView.setText(Utils.fromHtml(claimInfo.getClaim().getName()));
        // Both the claim name, shown in the address field, and the description may hold HTML,
        // which is rendered through Utils.fromHtml.
        descriptionTextView.setText(Utils.fromHtml(claimInfo.getClaim().getDescription()));

        // set comments button
        commentsButton.setText(WordCountFormUtil.getCountCommentsString(getContext(), claimInfo.getClaim().getComments().size()));

        // set start message for claim
        ArrayList<Message> userMessages = claimInfo.getClaim().getUserMessages();
        // сортируем по дате добавления - новые первыми
        Collections.sort(userMessages, (a, b) -> {
            // Newest first: dates 10, 30, 20 end up as 30, 20, 10, and messages with equal dates
            // keep their relative order because Collections.sort is stable. The list taken from
            // the claim is sorted in place.
            return (a.getDateAdded() > b.getDateAdded()) ? -1 : (a.getDateAdded() < b.getDateAdded()) ? 1 : 0;
        });

        // if status RESOLVED and author is current user - show resolved card
        if (claimInfo.getClaim().getStatus().getId() == ClaimConstants.STATUS_RESOLVED && UserController.getInstance().getUser() != null && claimInfo.getClaim().getAuthor().getId() == UserController.getInstance().getUser().getId() && !userMessages.isEmpty()) {
            // The card also requires a non-empty list because it shows the date of the first
            // message, which after sorting is the newest.
            shareCardView.setVisibility(View.VISIBLE);
            DateTime dateTimeMessage = new DateTime(userMessages.get(0).getDateAdded());
            shareDateTimeTextView.setText(dateTimeMessage.toString(getString(R.string.date_format_for_comments_list)));
            shareMessageTextView.setText(String.format(getString(R.string.claim_solved_text_dialog), claimInfo.getClaim().getId()));
        } else {
            shareCardView.setVisibility(View.GONE);
        }

        // The early-closing controls are offered only to the claim's author and only while the
        // claim is on moderation or on consideration.
        long statusId = claimInfo.getClaim().getStatus().getId();
        // control visibility reason group
        if (UserController.getInstance().getUser() != null
                && claimInfo.getClaim().getAuthor().getId() == UserController.getInstance().getUser().getId()
                && (statusId == ClaimConstants.STATUS_ON_MODERATION || statusId == ClaimConstants.STATUS_ON_CONSIDERATION)) {
            // enable view and button
            setVisibilityClaimClosingGroup(true);
        } else {
            // For every other user or status the separator, reasons panel and close button are all
            // hidden.
            setVisibilityClaimClosingGroup(false);
        }

        // create view for messages and set listener
        setClaimMessages(claimInfo.getClaim(), userMessages);
    }



    private void setClaimMessages(Claim claim, ArrayList<Message> userMessages) {
        // if user select old variant accept solution

        String answerMessage = "";
        // These defaults, an empty answer, hidden form and reason -1, apply on the first build and
        // whenever the claim is not in an answer-taking status.
        boolean visibleAnswer = false;
        int selectedReasonId = -1;

        // The draft is read from the current children before they are removed, and only while the
        // claim is in clarify or one of the two invite-solution statuses.
        int countChild = userMessagesLayout.getChildCount();

        if (countChild > 0) {
            if (claim.getStatus().getId() == ClaimConstants.STATUS_CLARIFY
                    || claim.getStatus().getId() == ClaimConstants.STATUS_INVITE_SOLUTION
                    || claim.getStatus().getId() == ClaimConstants.STATUS_EXPANDED_INVITE_SOLUTION) {
                // The loop stops at the first ClaimMessageWithAnswerView; a reason id comes from
                // the last proposed-solution view seen up to that point.
                for (int i = 0; i < countChild; ++i) {
                    View child = userMessagesLayout.getChildAt(i);
                    if (child instanceof ClaimMessageProposedSolutionView) {
                        selectedReasonId = ((ClaimMessageProposedSolutionView) child).getSelectedReasonId();
                    }
                    if (child instanceof ClaimMessageWithAnswerView) {
                        answerMessage = ((ClaimMessageWithAnswerView) child).getAnswer();
                        visibleAnswer = ((ClaimMessageWithAnswerView) child).isVisibleAnswerLayout();
                        break;
                    }
                }
            }
        }


        // keep the visible file item position of each old message view

        SparseIntArray list = new SparseIntArray();
        // File carousel positions are stored by child index and later read back by index for the
        // new views, with 0 for indexes that had no old view, such as on the first build; they
        // match the same message only while count and order are unchanged.
        for (int i = 0; i < countChild; ++i) {
            ClaimMessageView child = (ClaimMessageView) userMessagesLayout.getChildAt(i);
            list.put(i, child.getVisibleFilesItemPosition());
        }
        // clear old views messages
        userMessagesLayout.removeAllViews();
        // create new view

        int indexNeedAnswerClaim = -1;
        // indexNeedAnswerClaim marks the single message that gets the answer form. Once it is set,
        // no later message is considered, so with newest-first order the newest qualifying message
        // wins.
        for (int i = 0; i < userMessages.size(); ++i) {
            ClaimMessageView messageView;

            // --------------------------------------
            // choice viewer type dependent message
            // --------------------------------------

            // This types show like clarify
            if (userMessages.get(i).getType() == Message.TYPE_MODERATOR_TWO_LEVEL
                    || userMessages.get(i).getType() == Message.TYPE_USER_SPECIFY_WITH_PHOTO) {
                // Moderator two-level and user-specify-with-photo messages use the clarify view,
                // TYPE_WITH_DOC and TYPE_ECUR the proposed-solution view, TYPE_ECUR_SPECIFY its
                // own view, and any other type the simple view.
                messageView = new ClaimMessageClarifyView(getContext(), this);
            } else if (userMessages.get(i).getType() == Message.TYPE_WITH_DOC
                    || userMessages.get(i).getType() == Message.TYPE_ECUR) {
                messageView = new ClaimMessageProposedSolutionView(getContext(), this);
            } else if (userMessages.get(i).getType() == Message.TYPE_ECUR_SPECIFY) {
                messageView = new ClaimMessageEcurSpecifyView(getContext(), this);
            } else {
                messageView = new ClaimMessageSimpleView(getContext(), this);
            }


            // --------------------------------------
            // choice need answer - show special form for answer
            // --------------------------------------

            // This types show like need answer
            boolean visibilityElement = false;

            // The answer form is considered only while the claim waits for the user, in clarify or
            // one of the invite-solution statuses.
            if (indexNeedAnswerClaim < 0 && (claim.getStatus().getId() == ClaimConstants.STATUS_CLARIFY
                    || claim.getStatus().getId() == ClaimConstants.STATUS_INVITE_SOLUTION
                    || claim.getStatus().getId() == ClaimConstants.STATUS_EXPANDED_INVITE_SOLUTION)) {

                // In clarify, the form goes to a two-level moderator message written by someone
                // else, and only when the signed-in user is the claim's author.
                if (claim.getStatus().getId() == ClaimConstants.STATUS_CLARIFY
                        && userMessages.get(i).getType() == Message.TYPE_MODERATOR_TWO_LEVEL
                        && UserController.getInstance().getUser() != null
                        && userMessages.get(i).getAuthor().getId() != UserController.getInstance().getUser().getId()
                        && claim.getAuthor().getId() == UserController.getInstance().getUser().getId()
                ) {
                    visibilityElement = true;
                    indexNeedAnswerClaim = i;
                }
                // With a proposed solution, the form goes to a document or ECUR message, again
                // only for the claim's author.
                if ((claim.getStatus().getId() == ClaimConstants.STATUS_INVITE_SOLUTION
                        || claim.getStatus().getId() == ClaimConstants.STATUS_EXPANDED_INVITE_SOLUTION)
                        && (userMessages.get(i).getType() == Message.TYPE_WITH_DOC
                            || userMessages.get(i).getType() == Message.TYPE_ECUR)
                        && UserController.getInstance().getUser() != null
                        && claim.getAuthor().getId() == UserController.getInstance().getUser().getId()
                ) {
                    visibilityElement = true;
                    indexNeedAnswerClaim = i;
                }
            }

            // USER ANSWER SPECIFY
            if (userMessages.get(i).getType() == Message.TYPE_ECUR_SPECIFY
                    && claim.getAuthor().getId() == UserController.getInstance().getUser().getId()
                    && claim.getStatus().getId() != ClaimConstants.STATUS_RESOLVED
                    && claim.getStatus().getId() != ClaimConstants.STATUS_REJECT
                    && claim.getStatus().getId() != ClaimConstants.STATUS_CLOSED
                    && claim.getStatus().getId() != ClaimConstants.STATUS_REJECT_MODERATOR
            ) {
                // ECUR specify messages are answerable by the author whenever the claim is not in
                // a resolved, rejected, closed or moderator-rejected status; unlike the
                // single-form rule above, every such message qualifies.
                visibilityElement = true;
            }


            // --------------------------------------
            // set data and listeners
            // --------------------------------------
            messageView.setData(claim, userMessages.get(i), i, visibilityElement, list.get(i, 0));



            // --------------------------------------
            // choice need answer - show special form for answer
            // --------------------------------------
            if (i == indexNeedAnswerClaim && messageView instanceof ClaimMessageProposedSolutionView) {
                ((ClaimMessageProposedSolutionView) messageView).setAnswerData(answerMessage, presenter.getSelectedPhoto());
                // видимость формы ответа
                ((ClaimMessageProposedSolutionView) messageView).setVisibilityAnswerLayout(visibleAnswer);

                // принудительно задаем флаг необходимости фото из API
                boolean flag = claim.getEcurSubCategory() != null && (claim.getEcurSubCategory().isPhotoRequired() || claim.getEcurSubCategory().isPhotoRequired());
                ((ClaimMessageProposedSolutionView) messageView).setNeedPhoto(flag);

                ((ClaimMessageProposedSolutionView) messageView).setReasonData(presenter.getReasonsAcceptDecision(), selectedReasonId);
                // The message that got the form is a proposed-solution view, so it also receives
                // the saved draft, the presenter's photos, the saved form visibility and the
                // accept reasons; when the presenter has no reasons yet, they are requested here.
                if (((ClaimMessageProposedSolutionView) messageView).isEmptyDataReasons()) {
                    presenter.getReasonsAcceptDecisionClaim();
                }
            }

            // add to layout
            userMessagesLayout.addView(messageView);
        }
    }




    /**
     * Does nothing until the presenter has claim data, so it is safe to call from both setAllData
     * and onSubscribedChanged.
     */
    private void checkAuthorClaim() {
        if (presenter.getClaim() == null) {
            return;
        }
        Claim claim = presenter.getClaim().getClaim();
        User user = UserController.getInstance().getUser();

        // Without a signed-in user the comment buttons become INVISIBLE, keeping their space in
        // the layout, while the subscription controls are removed with GONE.
        if (claim == null || user == null) {
            createSubsButton.setVisibility(View.GONE);
            alreadySubsTextView.setVisibility(View.GONE);
            commentsButton.setVisibility(View.INVISIBLE);
            addCommentButton.setVisibility(View.INVISIBLE);
        } else {
            commentsButton.setVisibility(View.VISIBLE);
            addCommentButton.setVisibility(View.VISIBLE);
            // Subscription is offered only to users other than the author, and only while the
            // claim is not resolved, closed or rejected by a moderator; the presenter's flag
            // decides between the button and the already-subscribed label.
            if (claim.getAuthor().getId() != user.getId()
                    && claim.getStatus().getId() != ClaimConstants.STATUS_RESOLVED
                    && claim.getStatus().getId() != ClaimConstants.STATUS_CLOSED
                    && claim.getStatus().getId() != ClaimConstants.STATUS_REJECT_MODERATOR) {
                if (presenter.isSubscribed()) {
                    createSubsButton.setVisibility(View.GONE);
                    alreadySubsTextView.setVisibility(View.VISIBLE);
                } else {
                    createSubsButton.setVisibility(View.VISIBLE);
                    alreadySubsTextView.setVisibility(View.GONE);
                }
            } else {
                createSubsButton.setVisibility(View.GONE);
                alreadySubsTextView.setVisibility(View.GONE);
            }
        }
    }


    private void setVisibilityClaimClosingGroup(boolean isVisible) {
        if (isVisible) {
            // Set visible claim closing group
            reasonClosingSeparatorView.setVisibility(View.VISIBLE);
            // The separator and close button are shown even when the reason group is unbound.
            closeClaimButton.setVisibility(View.VISIBLE);

            if (reasonClosingChoiceGroup == null) {
                return;
            }

            // The reasons panel reopens only when a positive reason is already selected, so a
            // choice made before a reload stays visible.
            if (reasonClosingChoiceGroup.getSelectedReasonId() > 0) {
                reasonsContainerLayout.setVisibility(View.VISIBLE);
            }
            // Reasons are requested once, while the group holds none.
            if (reasonClosingChoiceGroup.isEmptyDataReasons()) {
                presenter.getReasonsEarlyClosingClaim();
            }

        } else {
            // Set gone claim closing group
            reasonClosingSeparatorView.setVisibility(View.GONE);
            // Hiding also closes the reasons panel, so the next visible state starts from the
            // first step of the close button.
            reasonsContainerLayout.setVisibility(View.GONE);
            closeClaimButton.setVisibility(View.GONE);
        }
    }


    private void createConfirmActionDialog(int action, final int dec, final int reason, long messageId, long replyId, UserRouteAnswerForMessage routeAnswerForMessage, String answerMessage, ArrayList<PhoneMultimedia> selectedPhoto) {
        // The keyboard is hidden first, since the dialog is usually opened from a text answer
        // field.
        KeyboardUtil.hideKeyboard(currentStatusLayout);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // No dialog is shown once the activity's manager is destroyed or has saved its state,
            // because showing then would throw.
            if (fragmentManager.isDestroyed() || fragmentManager.isStateSaved()) {
                return;
            }
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            Fragment prevFragment = activity.getSupportFragmentManager().findFragmentByTag(CONFIRM_ACTION_DIALOG);
            // An older confirmation dialog is removed in its own transaction, committed with state
            // loss allowed, before the new one is shown with the plain manager.
            if (prevFragment != null) {
                ft.remove(prevFragment);
                ft.commitAllowingStateLoss();
            }
            // The action and all values needed later travel in the dialog, together with this
            // class's name for the callback, so onConfirmAction can complete the action without
            // keeping them in this fragment.
            ConfirmActionClaimMessageDialogFragment dialog = ConfirmActionClaimMessageDialogFragment.newInstance(action, dec, reason, messageId, replyId, routeAnswerForMessage, answerMessage, selectedPhoto, getClass().getCanonicalName());
            dialog.show(fragmentManager, CONFIRM_ACTION_DIALOG);
        }
    }


    @Deprecated
    private void shareClaim(String appPackage) {
        PointCluster point = getSourcePoint();
        if (point == null) {
            makeToastShort(getString(R.string.share_claim_data_problem_error));
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Shares a fixed solved-claim text and the link to the claim directly through the
            // named package when it is installed.
            if (ShareUtils.isPackageExisted(activity, appPackage)) {
                ShareUtils.shareViaSpecificApp(activity, getString(R.string.claim_solved_share_text), String.format("https://appeals.example/claims/%s", point.getClaimId()), appPackage);
            } else {
                // When the package is missing, a dialog offers its store page, which comes back
                // through onOpenPlayMarketByAppPackage; an earlier dialog with the same tag is
                // removed first.
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(PACKAGE_NOT_EXIST_DIALOG);
                if (prev != null) {
                    ft.remove(prev);
                }
                PackageNotExistDialogFragment dialog = PackageNotExistDialogFragment.newInstance(appPackage, getClass().getCanonicalName());
                dialog.show(ft, PACKAGE_NOT_EXIST_DIALOG);
            }
        }
    }


    private void shareClaim(Class<? extends ShareManager> sharedClass) {
        PointCluster point = getSourcePoint();
        // The link uses the claim id from the argument point, not the loaded claim, so sharing
        // works before details arrive.
        if (getActivity() == null || point == null) {
            makeToastShort(getString(R.string.share_claim_data_problem_error));
            return;
        }
        // Sharing outcomes come back only through this callback as toasts; onActivityResult
        // forwards every result to the factory so flows that return through an activity result can
        // finish.
        ShareManager.Factory.startSharing(getActivity(),
                String.format("https://appeals.example/claims/%s", point.getClaimId()),
                getString(R.string.claim_solved_share_text),
                sharedClass,
                new ShareManager.OnShareCallback() {
                    @Override
                    public void onStartSharingFail() {
                        makeToastShort(getString(R.string.share_manager_start_fail));
                    }

                    @Override
                    public void onSharingSuccess() {
                        makeToastShort(getString(R.string.share_manager_success));
                    }

                    @Override
                    public void onSharingCancel() {
                        makeToastShort(getString(R.string.share_manager_cancel));
                    }

                    @Override
                    public void onSharingError(String description) {
                        makeToastShort(getString(R.string.share_manager_error));
                    }
                });
    }


    // don't using, now
    @Override
    public void onMapMarkerTap(SourceMapItem item) {
    }
    /**
     * Like marker taps above, cluster taps and map movement events have no effect on this screen.
     */
    @Override
    public void onMapClusterTap(Point point, Point targetPoint, ArrayList<SourceMapItem> items) {
    }
    @Override
    public void onMapAction(Point targetPoint, boolean finished, boolean smooth) {
    }



}
