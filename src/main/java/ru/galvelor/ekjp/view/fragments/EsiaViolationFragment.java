/*
 * Shows a step of creating a violation where the user can sign in through Esia and the collected
 * data is handed off for sending. The fragment builds its dialogs in onCreate and listens for
 * video-processing broadcasts between onStart and onStop. On each resume and each
 * finished-processing broadcast, it asks the presenter to check the data status. The presenter
 * answers through the EsiaViolationView methods, which toggle four dialogs or forward navigation
 * to the host's OnFragmentInteractionListener. Shared violation data lives in a separate fragment
 * that getDataStorage finds by tag.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.EsiaViolationPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.services.ViolationSendingService;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.dialogs.ViolationVideoProcessingDialogFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class EsiaViolationFragment extends BaseFragment implements EsiaViolationView, ViolationVideoProcessingDialogFragment.OnInteractionListener {

    /**
     * Navigation callbacks the host activity must provide; onAttach rejects any context that lacks
     * them.
     */
    public interface OnFragmentInteractionListener {
        void finishCreateViolation();
        void onAlmostFinishedCreateViolation();
        void backToCameraVideoFragment();
        void onAbortViolation();
        void startEsiaLoginFragment();
        void onManualCancelViolation();
    }

    /**
     * Fragment-manager tag for the processing dialog, used to find and remove an old copy before a
     * new one is shown.
     */
    private static final String VIOLATION_VIDEO_PROCESSING_DIALOG = "VIOLATION_VIDEO_PROCESSING_DIALOG";

    /**
     * Built once per fragment instance. These dialogs stay null if onCreate runs without an
     * activity, and the visibility methods tolerate that.
     */
    private AlertDialog dataReadyForSendingDialog;
    private AlertDialog samlErrorDialog;
    private AlertDialog videoCompletedErrorDialog;

    private EsiaViolationPresenter presenter;
    private ViolationVideoProcessingDialogFragment videoProcessingDialog;

    private OnFragmentInteractionListener mInteractionListener;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first so that the dialog button lambdas below have it to call.
        presenter = new EsiaViolationPresenter(this);

        FragmentActivity parentActivity = getActivity();
        if(parentActivity != null) {
            // Not cancelable, so the user must press its single button, which tells the presenter
            // to finish creating the violation.
            dataReadyForSendingDialog = new AlertDialog.Builder(parentActivity)
                    .setMessage(R.string.violation_create_data_ready_for_sending_in_background_message)
                    .setPositiveButton(R.string.yes_dialog_button, (dialog, id) -> {
                        this.presenter.finishCreateViolation();
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .create();

            samlErrorDialog = new AlertDialog.Builder(parentActivity)
                    .setTitle(R.string.sign_in_esia_use_confirmed_account_title)
                    .setMessage(R.string.sign_in_esia_use_confirmed_account_message)
                    .setPositiveButton(R.string.close_dialog_btn, (dialog, id) -> dialog.dismiss())
                    .create();

            // Offers two ways out after failed video compression: record again through
            // recreateVideo or drop the violation through abortViolation. Back presses cannot
            // dismiss it.
            videoCompletedErrorDialog = new AlertDialog.Builder(parentActivity)
                    .setMessage(R.string.video_compress_error_and_repeat)
                    .setPositiveButton(R.string.recreate_video_dialog_btn, (dialog, id) -> {
                        this.presenter.recreateVideo();
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.delete_dialog_btn, (dialog, id) -> {
                        this.presenter.abortViolation();
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .create();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through a themed copy of the inflater applies AppTheme_DarkToolBarControl to
        // this layout only, leaving the activity's theme unchanged.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme_DarkToolBarControl));
        view = inflater.inflate(R.layout.fragment_esia_violation, container, false);
        // Binding fills toolbar and wires the sign-in button click, and the returned handle is
        // kept in unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        // The title is blanked before the activity installs the toolbar.
        toolbar.setTitle("");

        if(getActivity() != null) {
            ((BaseActivity)getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getActivity() != null) {
            // Registered as not exported, so only broadcasts from this app reach it. Paired with
            // the unregister in onStop, updates arrive only while the fragment is started.
            ContextCompat.registerReceiver(getActivity(), this.videoProcessingReceiver, new IntentFilter("BROADCAST_VIDEO_PROCESSING"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onStop() {
        if(getActivity() != null) {
            getActivity().unregisterReceiver(this.videoProcessingReceiver);
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null means no new video path. Each return to the screen re-checks the current state,
        // including changes made while the fragment was stopped.
        this.presenter.checkDataStatus(null);
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialogs from outliving the fragment. The processing dialog
        // uses dismissAllowingStateLoss because state may already be saved by this point.
        if(dataReadyForSendingDialog != null) {
            dataReadyForSendingDialog.dismiss();
        }
        if(samlErrorDialog != null) {
            samlErrorDialog.dismiss();
        }
        if(videoCompletedErrorDialog != null) {
            videoCompletedErrorDialog.dismiss();
        }
        if(videoProcessingDialog != null) {
            videoProcessingDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails immediately, rather than at the first
        // navigation call.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Every forwarding method checks for null, so calls made after detach are dropped instead
        // of reaching the old host.
        mInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(menu != null) {
            // Clearing first keeps items left by another fragment from stacking with this menu.
            menu.clear();
        }
        inflater.inflate(R.menu.menu_create_violation_finish, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cancel:
                if (mInteractionListener != null) {
                    mInteractionListener.onManualCancelViolation();
                }
                return true;
        }
        // Other items return false so that they can be handled elsewhere.
        return false;
    }

    @Override
    protected View getParentView() {
        return this.view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return this.presenter;
    }

    @OnClick(R.id.signInEsiaButton)
    void onClickSignInEsiaButton() {
        this.presenter.onClickSignInEsia();
    }

    @Override
    public void showError(String errorText) {
        makeToastShort(errorText);
    }

    @Override
    public CreateViolationNoViewFragment getDataStorage() {
        if(getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // The data-holding fragment is registered under its canonical class name. This returns
            // null without an activity or when no such fragment was added; the fragment's contents
            // are not checked here.
            return (CreateViolationNoViewFragment) fm.findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName());
        }
        return null;
    }

    @Override
    public void dataReadyForSendingDialogVisibility(boolean visible) {
        // A no-op when the dialog was never built; the same pattern guards the next two methods.
        if(dataReadyForSendingDialog != null) {
            if(visible) {
                dataReadyForSendingDialog.show();
            } else {
                dataReadyForSendingDialog.dismiss();
            }
        }
    }

    @Override
    public void samlErrorDialogVisibility(boolean visible) {
        if(samlErrorDialog != null) {
            if(visible) {
                samlErrorDialog.show();
            } else {
                samlErrorDialog.dismiss();
            }
        }
    }

    @Override
    public void videoCompleteErrorDialogVisibility(boolean visible) {
        if(videoCompletedErrorDialog != null) {
            if(visible) {
                videoCompletedErrorDialog.show();
            } else {
                videoCompletedErrorDialog.dismiss();
            }
        }
    }

    @Override
    public void videoProcessingDialogVisibility(boolean visible) {
        if(visible) {

            FragmentActivity activity = getActivity();
            if(activity == null) {
                return;
            }

            // Any old dialog under the same tag is removed in the same transaction that shows the
            // new one, so only one copy exists under that tag.
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(VIOLATION_VIDEO_PROCESSING_DIALOG);
            if(fragment != null) {
                ft.remove(fragment);
            }

            videoProcessingDialog = ViolationVideoProcessingDialogFragment.newInstance(0, this.getClass().getCanonicalName());
            videoProcessingDialog.show(ft, VIOLATION_VIDEO_PROCESSING_DIALOG);
        } else {
            // Hiding goes through the stored instance, so nothing happens if no dialog was shown
            // from here.
            if(videoProcessingDialog != null) {
                videoProcessingDialog.dismiss();
            }
        }
    }

    @Override
    public void startEsiaLoginFragment() {
        if(mInteractionListener != null) {
            mInteractionListener.startEsiaLoginFragment();
        }
    }

    @Override
    public void finishCreateViolation() {
        if(mInteractionListener != null) {
            mInteractionListener.finishCreateViolation();
        }
    }

    @Override
    public void startRecreateVideo() {
        if(mInteractionListener != null) {
            mInteractionListener.backToCameraVideoFragment();
        }
    }

    @Override
    public void onAbortViolation() {
        if(mInteractionListener != null) {
            mInteractionListener.onAbortViolation();
        }
    }

    @Override
    public void startViolationSendingService() {
        // Skipped when detached, since the service start needs the activity as context.
        if(getActivity() != null) {
            ViolationSendingService.runSendingService(getActivity(), "");
        }
    }

    @Override
    public void onCompleteVideoProcessing(boolean isCompleteSuccess) {
        // callback on the complete video processing
    }

    @Override
    public void onAcceptPositiveActionVideoProcessing() {
        // The processing dialog's positive action moves the host to its near-finished step.
        if(mInteractionListener != null) {
            mInteractionListener.onAlmostFinishedCreateViolation();
        }
    }

    @Override
    public void onManualCancelVideoProcessing() {
    }

    private BroadcastReceiver videoProcessingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a task name are ignored, and so are task names other than the two
            // cases below.
            String taskName = intent.getStringExtra("BROADCAST_VIDEO_PROCESSING_TASK_NAME");
            if (taskName == null) {
                return;
            }
            switch (taskName) {
                // Success and error fall through to the same call. The presenter re-checks status
                // with the broadcast's video path, and the outcome is judged there rather than
                // here.
                case "BROADCAST_VIDEO_PROCESSING_TASK_COMPLETED":
                case "BROADCAST_VIDEO_PROCESSING_TASK_COMPLETED_ERROR":
                    if(presenter != null) {
                        presenter.checkDataStatus(intent.getStringExtra("BROADCAST_VIDEO_PROCESSING_PARAM_VIDEO_PATH"));
                    }
                    break;
            }
        }
    };
}
