/*
 * Shows the last step of creating a violation. The screen tracks background video processing and
 * then lets the user move on, send, re-record or abort. onCreate builds the presenter and two
 * dialogs that cannot be cancelled, and the presenter drives them through the
 * CreateViolationFinishView methods. Video-processing broadcasts are received only between onStart
 * and onStop; they update the progress bar and percentage and ask the presenter to recheck data
 * status. Navigation goes through the host activity, which must implement
 * OnFragmentInteractionListener and is held only between onAttach and onDetach.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.CreateViolationFinishPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.services.ViolationSendingService;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class CreateViolationFinishFragment extends BaseFragment implements CreateViolationFinishView {
    /**
     * Bound in onCreateView and set back to null on unbind, so the broadcast receiver checks these
     * views for null before touching them.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.aboutSolveProblemTextView) TextView aboutSolveProblemTextView;
    @BindView(R.id.percentTextView) TextView percentTextView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    /**
     * The host activity as listener; null before onAttach and after onDetach, so every use checks
     * it first.
     */
    private OnFragmentInteractionListener mInteractionListener;
    /**
     * Built only when onCreate finds an activity and left null otherwise, which is why each show
     * and dismiss checks for null.
     */
    private AlertDialog dataReadyForSendingDialog, videoCompletedErrorDialog;
    private CreateViolationFinishPresenter presenter;
    /**
     * Root view kept so getParentView can return it.
     */
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CreateViolationFinishPresenter(this);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Because setCancelable(false) is set, back presses and outside taps do not close this
            // dialog; only the Yes button does, after asking the presenter to finish creation.
            dataReadyForSendingDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.violation_create_data_ready_for_sending_in_background_message)
                    .setPositiveButton(R.string.yes_dialog_button, (dialog, which) -> {
                        presenter.finishCreateViolation();
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .create();
            // After a compression error the user must choose between re-recording the video and
            // deleting the violation; the dialog cannot be dismissed any other way.
            videoCompletedErrorDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.video_compress_error_and_repeat)
                    .setPositiveButton(R.string.recreate_video_dialog_btn, (dialog, which) -> {
                        presenter.recreateVideo();
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.delete_dialog_btn, (dialog, which) -> {
                        presenter.abortViolation();
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .create();
        }

        // onAttach runs before onCreate, so the listener is normally set here; if ESIA auth is
        // needed, the user is sent there right away.
        if (presenter.isNeedAuthEsia() && mInteractionListener != null) {
            mInteractionListener.toAuthEsiaPoster();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with AppTheme whatever theme the host activity uses.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));

        view = inflater.inflate(R.layout.fragment_create_violation_finish, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Bold the leading part of the text
        Spannable spannable = new SpannableString(aboutSolveProblemTextView.getText());
        // Bolds characters 0 to 10, since the end index 11 is exclusive; the layout text must have
        // at least 11 characters, or setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        aboutSolveProblemTextView.setText(spannable);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        // Empty title so the toolbar shows no text; the cast assumes the host is a BaseActivity,
        // whose setupToolbar installs it.
        toolbar.setTitle("");
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time, so an unsuitable host is caught before any navigation callback
            // is needed.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // Paired with the unregistration in onStop, so progress updates arrive only while the
            // fragment is started; RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
            ContextCompat.registerReceiver(getActivity(), videoProcessingReceiver,
                    new IntentFilter("BROADCAST_VIDEO_PROCESSING"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks status on every resume with no video path; the receiver passes the real path when
        // processing ends.
        presenter.checkDataStatus(null);
    }

    @Override
    public void onStop() {
        if (getActivity() != null) {
            // Must mirror the registration in onStart, since unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered.
            getActivity().unregisterReceiver(videoProcessingReceiver);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the fragment and leaking its
        // window.
        if (dataReadyForSendingDialog != null) { dataReadyForSendingDialog.dismiss(); }
        if (videoCompletedErrorDialog != null) { videoCompletedErrorDialog.dismiss(); }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(@Nullable Menu menu, MenuInflater inflater) {
        // Clears items added by the activity or other fragments, so only this fragment's menu
        // shows.
        if (menu != null) { menu.clear(); }
        inflater.inflate(R.menu.menu_create_claim_finish, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The cancel item is reported as handled even with no listener; other ids return false
            // so other handlers can take them.
            case R.id.action_cancel:
                if (mInteractionListener != null) {
                    mInteractionListener.onManualCancelViolation();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected android.view.View getParentView() {
        return view;
    }

    @OnClick(R.id.toClaimCatalogButton)
    void onGoToClaimCatalogButtonClick() {
        // The same auth check as onCreate runs again on click; only when no auth is needed does
        // the user move on.
        if (presenter.isNeedAuthEsia() && mInteractionListener != null) {
            mInteractionListener.toAuthEsiaPoster();
        } else if (mInteractionListener != null) {
            mInteractionListener.onAlmostFinishedCreateViolation();
        }
    }


    @Override
    public void showError(String message) {
        makeToastShort(message);
    }

    @Override
    public CreateViolationNoViewFragment getDataStorage() {
        // Looks up the shared data fragment by its canonical class name tag; returns null when
        // there is no activity or no fragment with that tag.
        CreateViolationNoViewFragment dataStorage = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            dataStorage = (CreateViolationNoViewFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName());
        }
        return dataStorage;
    }

    @Override
    public void videoCompleteErrorDialogVisibility(boolean isShow) {
        // Does nothing when the dialog was never built.
        if (videoCompletedErrorDialog != null) {
            if (isShow) {
                videoCompletedErrorDialog.show();
            } else {
                videoCompletedErrorDialog.dismiss();
            }
        }
    }

    @Override
    public void dataReadyForSendingDialogVisibility(boolean isShow) {
        if (dataReadyForSendingDialog != null) {
            if (isShow) {
                dataReadyForSendingDialog.show();
            } else {
                dataReadyForSendingDialog.dismiss();
            }
        }
    }

    @Override
    public void startViolationSendingService() {
        if (getActivity() != null) {
            // Needs an activity as the context, so nothing starts while the fragment is detached.
            ViolationSendingService.runSendingService(getActivity(), "");
        }
    }

    @Override
    public void goToAuthEsiaPoster() {
        if (mInteractionListener != null) {
            mInteractionListener.toAuthEsiaPoster();
        }
    }

    @Override
    public void finishCreateViolation() {
        if (mInteractionListener != null) {
            mInteractionListener.finishCreateViolation();
        }
    }

    @Override
    public void startRecreateVideo() {
        if (mInteractionListener != null) {
            mInteractionListener.backToCameraVideoFragment();
        }
    }

    @Override
    public void onAbortViolation() {
        if (mInteractionListener != null) {
            mInteractionListener.onAbortViolation();
        }
    }

    /**
     * Acts on three task names from the extra; a missing name or any other name is ignored.
     */
    private BroadcastReceiver videoProcessingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String taskName = intent.getStringExtra("BROADCAST_VIDEO_PROCESSING_TASK_NAME");
            if (taskName == null) {
                return;
            }
            switch (taskName) {
                case "BROADCAST_VIDEO_PROCESSING_TASK_COMPLETED":
                    if (percentTextView != null) {
                        // Shows 100% first, then the code falls through to the status check shared
                        // with the error case.
                        percentTextView.setText(String.format(Locale.getDefault(), "%d%%", 100));
                    }
                    // fall through: a completed task also triggers the data status check
                case "BROADCAST_VIDEO_PROCESSING_TASK_COMPLETED_ERROR":
                    if (presenter != null) {
                        presenter.checkDataStatus(intent.getStringExtra("BROADCAST_VIDEO_PROCESSING_PARAM_VIDEO_PATH"));
                    }
                    break;
                case "BROADCAST_VIDEO_PROCESSING_TASK_PROGRESS":
                    // The -1 default marks a missing extra, which the >= 0 test skips; for
                    // progress 42 the bar leaves indeterminate mode, moves to 42, and the text
                    // reads 42%.
                    int progress = intent.getIntExtra("BROADCAST_VIDEO_PROCESSING_PARAM_PROGRESS", -1);
                    if (progressBar != null && progress >= 0) {
                        progressBar.setIndeterminate(false);
                        // The animated setProgress overload exists only from API 24 (N); older
                        // versions set the value directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            progressBar.setProgress(progress, true);
                        } else {
                            progressBar.setProgress(progress);
                        }
                        if (percentTextView != null) {
                            percentTextView.setText(String.format(Locale.getDefault(), "%d%%", progress));
                        }
                    }
            }
        }
    };

    /**
     * Navigation callbacks the host activity must provide; onAttach enforces this.
     */
    public interface OnFragmentInteractionListener {
        void finishCreateViolation();
        void onAbortViolation();
        void onAlmostFinishedCreateViolation();
        void toAuthEsiaPoster();
        void onManualCancelViolation();
        void backToCameraVideoFragment();
    }
}
