/*
 * Plays a video and shows frames taken from it in a horizontal strip over the player, with actions
 * to re-record or continue. The VideoPlayerPresenter created in onCreate receives this fragment as
 * its VideoPlayerView and supplies the video source and frames. The view methods fill the frame
 * strip and duration label, seek the player, and forward navigation to the host activity through
 * OnFragmentInteractionListener. Playback has two states: the play button fades the frames overlay
 * out and starts the VideoView, and playFinish restores button and overlay on completion or error.
 * A playback error sets a flag so that the following completion callback opens a MessageDialog
 * whose positive action leads to re-recording.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.joda.time.Duration;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.VideoPlayerPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.VideoFramesAdapter;
import ru.galvelor.ekjp.view.dialogs.MessageDialog;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Needs a host activity implementing OnFragmentInteractionListener and, for getDataStorage, a
 * CreateViolationNoViewFragment registered under its canonical class name.
 */
public class VideoPlayerFragment extends BaseFragment implements VideoPlayerView, MessageDialog.OnInteractionListener {

    /**
     * Fragment-manager tag for the error dialog; showVideoErrorDialog uses it to find and replace
     * an earlier instance.
     */
    private static final String VIDEO_ERROR_DIALOG = "VIDEO_ERROR_DIALOG";

    /**
     * These view fields are filled by VideoPlayerFragment_ViewBinding when onCreateView binds the
     * layout and set to null by its unbind, so they are only usable between those two points.
     */
    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(R.id.videoPlayButton)
    ImageButton videoPlayButton;

    @BindView(R.id.reshipVideoTextView)
    TextView reshipVideoTextView;

    @BindView(R.id.continueVideoTextView)
    TextView continueVideoTextView;

    @BindView(R.id.framesLayout)
    ConstraintLayout framesLayout;

    @BindView(R.id.timeVideoEnd)
    TextView timeVideoEnd;

    @BindView(R.id.leftChevronButton)
    ImageButton leftChevronButton;

    @BindView(R.id.rightChevronButton)
    ImageButton rightChevronButton;

    @BindView(R.id.leftIndicator)
    View leftIndicator;

    @BindView(R.id.rightIndicator)
    View rightIndicator;

    @BindView(R.id.recyclerViewFrames)
    RecyclerView recyclerViewFrames;

    // Обработка ошибки видео без перехода в create violation
    private boolean isVideoError = false;

    /**
     * Set in onAttach and cleared in onDetach, so navigation requests made after detach do
     * nothing.
     */
    private OnFragmentInteractionListener mInteractionListener;
    private VideoFramesAdapter videoFramesAdapter;
    private VideoPlayerPresenter presenter;
    /**
     * Root of the inflated layout, returned from getParentView.
     */
    private View view;

    /**
     * Built once in onCreate and reused by onVideoInfo for every duration label.
     */
    private PeriodFormatter periodFormatter;
    /**
     * Last error dialog shown, kept so onDestroy can dismiss it.
     */
    private MessageDialog videoErrorDialog;

    public VideoPlayerFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs once per fragment instance, so the presenter and adapter
        // exist before any view is bound; the adapter is handed the presenter directly.
        presenter = new VideoPlayerPresenter(this);
        videoFramesAdapter = new VideoFramesAdapter(presenter);
        // Zeros are always printed and each field has at least two digits, so 5,000 ms prints as
        // 00:05 rather than 5; milliseconds are not printed.
        periodFormatter = new PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendMinutes()
                .appendSeparator(":")
                .appendSeconds()
                .toFormatter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_player, container, false);
        // Stores the binding in the inherited unbinder field; none of the @BindView fields are set
        // until this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null or empty source leaves the VideoView without a path, but the listeners, seek and
        // frame strip below are still set up.
        String path = presenter.getVideoSource();
        if (!TextUtils.isEmpty(path)) {
            videoView.setVideoPath(path);
        }

        videoView.requestFocus(0);
        // Runs on a normal end and also after an error, so isVideoError is what separates the two
        // cases and keeps the dialog to the error path.
        videoView.setOnCompletionListener(mediaPlayer -> {
            playFinish();
            if (isVideoError){
                showVideoErrorDialog();
            }
        });

        // Returning false passes the error on to VideoView's default handling, which finishes by
        // calling the completion listener above; that call then shows the dialog because the flag
        // is already set.
        videoView.setOnErrorListener((mp, what, extra) -> {
            isVideoError = true;
            playFinish();
            return false;
        });

        videoView.seekTo(1);

        LinearLayoutManager linearLayoutManagerMultimedia =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewFrames.setLayoutManager(linearLayoutManagerMultimedia);
        recyclerViewFrames.setAdapter(videoFramesAdapter);

        recyclerViewFrames.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The left indicator shows when the first fully visible frame is past index 0,
                // meaning frames are hidden to the left; if no item is fully visible the call
                // returns -1 and the indicator hides.
                if (linearLayoutManagerMultimedia.findFirstCompletelyVisibleItemPosition() > 0){
                    leftIndicator.setVisibility(View.VISIBLE);
                }
                else {
                    leftIndicator.setVisibility(View.GONE);
                }

                // With 5 frames and index 3 as the last fully visible one, 3 < 4 shows the right
                // indicator; once index 4 is fully visible it hides.
                if (linearLayoutManagerMultimedia.findLastCompletelyVisibleItemPosition()< recyclerView.getAdapter().getItemCount()-1){
                    rightIndicator.setVisibility(View.VISIBLE);
                }
                else {
                    rightIndicator.setVisibility(View.GONE);
                }
            }
        });

        // Asks for the frames only after the adapter and scroll listener are attached.
        presenter.getVideoFrames();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rejects a host without the callback interface at attach time, so later navigation calls
        // need only a null check for the detached case.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss can throw once
        // the activity has saved its state.
        if (videoErrorDialog != null) {
            videoErrorDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @OnClick(R.id.videoPlayButton)
    void onVideoPlayButtonClick() {
        // The button hides at once and the overlay fades from 1 to 0 over 300 ms. setFillAfter
        // keeps it transparent until onAnimationEnd sets it GONE. Playback then starts with a
        // MediaController that playFinish removes again.
        videoPlayButton.setVisibility(View.GONE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                framesLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        framesLayout.startAnimation(alphaAnimation);
        videoView.setMediaController(new MediaController(getContext()));
        videoView.start();
    }

    @OnClick(R.id.reshipVideoTextView)
    void onReshipVideoClick() {
        if (presenter != null) {
            presenter.onReshipVideo();
        }
    }

    @OnClick(R.id.continueVideoTextView)
    void onContinueVideoClick() {
        if (presenter != null) {
            presenter.onContinueVideo();
        }
    }

    @Override
    public void showError(String message) {
       makeToastShort(message);
    }

    @Override
    public CreateViolationNoViewFragment getDataStorage() {
        // Returns null when not attached to an activity or when no fragment holds the tag; the
        // cast fails if a fragment of another type holds it.
        return getActivity() != null
                ? (CreateViolationNoViewFragment) getActivity()
                .getSupportFragmentManager()
                .findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName())
                : null;
    }

    @Override
    public void reshipVideoFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.backToCameraVideoFragment();
        }
    }

    @Override
    public void startCreateViolationFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.startCreateViolationFragment();
        }
    }

    @Override
    public void onVideoInfo(long videoFileLength, ArrayList<String> videoFramesPath) {
        // An empty list hides the frame strip; onAddNewFrame shows it again when a frame arrives
        // later.
        if (videoFramesPath.isEmpty()) {
            framesLayout.setVisibility(View.GONE);
        } else {
            framesLayout.setVisibility(View.VISIBLE);
        }

        // Duration reads videoFileLength as milliseconds, so 75,400 becomes 1 min 15 s 400 ms and
        // prints as 01:15.
        Duration timeDuration = new Duration(videoFileLength);
        timeVideoEnd.setText(periodFormatter.print(timeDuration.toPeriod()));

        if (videoFramesAdapter != null) {
            videoFramesAdapter.setItems(videoFramesPath);
        }
    }

    @Override
    public void onAddNewFrame(String videoPath) {
        if (videoFramesAdapter != null) {
            videoFramesAdapter.addItem(videoPath);
            // Shows the strip on the first added frame if onVideoInfo hid it for an empty list;
            // framesLayout is null once the view bindings have been unbound.
            if (framesLayout != null && framesLayout.getVisibility() != View.VISIBLE) {
                framesLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setVideoPosition(int position) {
        // VideoView.seekTo takes the position in milliseconds.
        videoView.seekTo(position);
    }

    @Override
    public void onAcceptPositiveDialogAction() {
        if (presenter != null) {
            presenter.onReshipVideo();
        }
    }

    /**
     * Shared reset for completion and error: drops the MediaController, shows the play button and
     * fades the frames overlay back in over 1000 ms. After an error it can run twice, once from
     * each listener.
     */
    private void playFinish() {
        videoView.setMediaController(null);
        videoPlayButton.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        framesLayout.startAnimation(alphaAnimation);
        // VISIBLE is set explicitly because the play animation's end handler left the overlay
        // GONE, and the fade alone would not show it.
        framesLayout.setVisibility(View.VISIBLE);
    }

    private void showVideoErrorDialog() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            // A dialog already shown under the same tag is removed in the same transaction that
            // adds the new one, so repeated errors replace the dialog instead of stacking it.
            FragmentTransaction ft = fragmentActivity.getSupportFragmentManager()
                    .beginTransaction();
            Fragment prev = fragmentActivity.getSupportFragmentManager()
                    .findFragmentByTag(VIDEO_ERROR_DIALOG);
            if (prev != null) {
                ft.remove(prev);
            }
            videoErrorDialog = MessageDialog.newInstance(
                    getString(R.string.video_player_after_error_message), getClass().getCanonicalName());
            // show commits the transaction, carrying the removal above with it.
            videoErrorDialog.show(ft, VIDEO_ERROR_DIALOG);
        }
    }

    /**
     * Navigation contract the host activity must implement; onAttach throws for any other host.
     */
    public interface OnFragmentInteractionListener {
        void startCreateViolationFragment();

        void backToCameraVideoFragment();
    }

}
