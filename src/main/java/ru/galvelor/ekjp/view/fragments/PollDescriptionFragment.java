/*
 * Shows a poll's title, description, deadline and vote count, and sends button clicks and the
 * share menu item through PollDescriptionPresenter or on to the hosting activity. The presenter is
 * created in onCreate and asked for poll data on every onResume. onLoadPoll, the view callback,
 * then fills the views that ButterKnife bound in onCreateView. The host activity must implement
 * OnFragmentInteractionListener and extend BaseActivity. Shared poll state lives in the
 * PollNoViewFragment that getDataStorage finds by tag in the activity's fragment manager.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.presenter.PollDescriptionPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.ShareUtils;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class PollDescriptionFragment extends BaseFragment implements PollDescriptionView {

    /**
     * Created in onCreate, so it exists before the view is inflated and before any click can reach
     * it; onCreateOptionsMenu still checks it for null.
     */
    private PollDescriptionPresenter presenter;
    /**
     * Root inflated in onCreateView and handed to the base class through getParentView.
     */
    private View view;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.titlePollTextView)
    TextView titlePollTextView;

    @BindView(R.id.deadlineTextView)
    TextView deadlineTextView;

    @BindView(R.id.votesCountTextView)
    TextView votesCountTextView;

    @BindView(R.id.descriptionPollTextView)
    TextView descriptionPollTextView;

    @BindView(R.id.viewResultButton)
    Button viewResultButton;

    @BindView(R.id.pollPassingButton)
    Button takeParticipateButton;

    /**
     * Host activity cast in onAttach and cleared in onDetach; while it is null, the navigation
     * methods do nothing.
     */
    private OnFragmentInteractionListener mInteractionListener;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PollDescriptionPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_poll_description, container, false);

        // Binds the @BindView fields and @OnClick handlers to this root through
        // PollDescriptionFragment_ViewBinding; the returned Unbinder nulls those fields again when
        // it is unbound.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this call onCreateOptionsMenu is never invoked, so the share item could not
        // appear.
        setHasOptionsMenu(true);

        toolbar.setTitle(getString(R.string.poll_description_title));
        // The cast requires the host to be a BaseActivity; any other activity type fails here with
        // ClassCastException.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data is requested on each resume, so the views are refilled every time the fragment
        // returns to the foreground, not just on first display.
        presenter.getPollData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the listener fails at once with RuntimeException instead of
        // failing later on a button press.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null) {
            // Clearing first keeps the share item from being added twice when the menu is rebuilt
            // after setPollData calls invalidateOptionsMenu.
            menu.clear();
        }
        // The share item is offered only for polls without a token; a tokened poll gets an empty
        // menu.
        if (presenter != null && !presenter.isTokenedPoll()) {
            inflater.inflate(R.menu.menu_poll, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share_poll:
                Poll poll = presenter.getPoll();
                if (poll != null) {
                    // The shared text is the poll title, and the stats address is built by
                    // substituting the poll id into the format string.
                    ShareUtils.shareViaAll(getActivity(), poll.getTitle(), String.format("https://citizen-portal.example/polls/stats/%s", poll.getId()));
                } else {
                    makeToastShort(getString(R.string.share_poll_data_problem_error));
                }
                // Returns true even when the poll is missing, because the toast has already
                // handled the selection.
                return true;
            default:
                break;
        }

        // Any other item id returns false, so other handlers can still process it.
        return false;
    }

    @Override
    public void showError(String errorText) {
        makeToastShort(errorText);
    }

    @Override
    public PollNoViewFragment getDataStorage() {
        // Returns null while the fragment is detached; otherwise the storage fragment must have
        // been added under its canonical class name, or the lookup returns null.
        return getActivity() != null ? (PollNoViewFragment) getActivity().getSupportFragmentManager().findFragmentByTag(PollNoViewFragment.class.getCanonicalName()) : null;
    }

    @Override
    public void onLoadPoll(Poll poll) {
        setPollData(poll);
    }

    @Override
    public void startPollResultFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.startPollResultFragment();
        }
    }

    @Override
    public void startPollPassingFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.startPollPassingFragment();
        }
    }

    @OnClick(R.id.pollPassingButton)
    void onPollPassingButton() {
        presenter.onClickPollPassing();
    }

    @OnClick(R.id.viewResultButton)
    void onViewResultButton() {
        presenter.onClickViewResult();
    }

    /**
     * The menu and the result button are updated before the null check, so they follow
     * isTokenedPoll even when no poll has arrived yet.
     */
    private void setPollData(Poll poll){
        if (getActivity() != null) {
            // Rebuilds the menu so that the share item matches the token state, which may only
            // become known once data arrives.
            getActivity().invalidateOptionsMenu();
        }
        if (presenter.isTokenedPoll()) {
            viewResultButton.setVisibility(View.GONE);
        } else {
            viewResultButton.setVisibility(View.VISIBLE);
        }
        // With a null poll the text views keep whatever they showed before.
        if (poll == null){
            return;
        }
        titlePollTextView.setText(poll.getTitle());
        descriptionPollTextView.setText(poll.getDescription());
        DateTime now = DateTime.now();
        DateTime tillDate;
        // A date that does not parse makes any exception fall back to now, which gives a
        // difference of 0 and so 0 days left.
        try {
            tillDate = DateTime.parse(poll.getDateEnd(), DateTimeFormat.forPattern("yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
            tillDate = now;
        }
        // Subtracting now's millis leaves a DateTime whose millis are the time remaining. An end
        // date at midnight 2 days and 6 hours away gives 54 hours, which is 2 days.
        DateTime dateTime = tillDate.minus(now.getMillis());
        // toDays truncates toward zero. If the end date is today's midnight and it is now 10:00,
        // the difference is -10 hours, which gives 0, not -1. The poll only counts as ended from
        // the next day.
        long daysToEnd = TimeUnit.MILLISECONDS.toDays(dateTime.getMillis());
        int daysToEndInt = (int) daysToEnd;
        deadlineTextView.setText(WordCountFormUtil.getCountDaysToEndColorSpannable(getContext(), daysToEndInt, tillDate));
        // A poll counts as closed once the user has voted or the day count is negative. It then
        // uses the getVotedCountWithMeColorSpannable text and hides the participate button;
        // otherwise it shows the plain count and the button.
        if (presenter.isVoted() || (daysToEnd < 0)) {
            votesCountTextView.setText(WordCountFormUtil.getVotedCountWithMeColorSpannable(getContext(), poll.getVoiceCount()));
            takeParticipateButton.setVisibility(View.GONE);
        } else {
            votesCountTextView.setText(WordCountFormUtil.getVotedCountColorSpannable(getContext(), poll.getVoiceCount()));
            takeParticipateButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by the host activity, which performs the actual screen changes for the passing
     * and result flows.
     */
    public interface OnFragmentInteractionListener {
        void startPollPassingFragment();

        void startPollResultFragment();
    }
}
