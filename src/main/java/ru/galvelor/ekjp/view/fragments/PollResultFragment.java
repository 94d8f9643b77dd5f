/*
 * Shows one poll's results: its title, the days left until it ends, a list of its adapted
 * questions, a participate button and a share menu item. A PollResultPresenter is created in
 * onCreate and asked for data on every onResume, and it answers through the PollResultView
 * methods. onLoadPollFull fills the header and hands the questions to the adapter. The host
 * activity must implement OnFragmentInteractionListener, or onAttach throws, and that listener
 * opens the passing screen. The presenter reaches shared data through getDataStorage, which finds
 * a PollNoViewFragment by the tag equal to its canonical class name.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.model.data.PollFull;
import ru.galvelor.ekjp.presenter.PollResultPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.ShareUtils;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.PollResultAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class PollResultFragment extends BaseFragment implements PollResultView {


    /**
     * Callback the host activity must provide; onAttach refuses any context that does not
     * implement it.
     */
    public interface OnFragmentInteractionListener {
        void startPollPassingFragment();
    }

    /**
     * Set only between onAttach and onDetach, so presenter callbacks that arrive after detaching
     * fall through the null check in startPollPassingFragment.
     */
    private OnFragmentInteractionListener mInteractionListener;
    private PollResultPresenter presenter;
    private PollResultAdapter adapter;
    private View view;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pollTitleTextView)
    TextView pollTitleTextView;
    @BindView(R.id.daysToCompletionTextView)
    TextView daysToCompletionTextView;
    @BindView(R.id.participateInPollButton)
    Button participateInPollButton;
    @BindView(R.id.resultPollRecyclerView)
    RecyclerView resultPollRecyclerView;
    @BindView(R.id.loadPollsProgressBar)
    ProgressBar loadPollsProgressBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PollResultPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_poll_result, container, false);
        // Views must be bound before the RecyclerView is configured below. The returned Unbinder
        // is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        resultPollRecyclerView.setLayoutManager(layoutManager);

        // The adapter receives the presenter, so its rows can talk to the presenter directly
        // rather than through this fragment.
        adapter = new PollResultAdapter(getContext(), presenter);
        resultPollRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the share item never appears.
        setHasOptionsMenu(true);
        toolbar.setTitle(getString(R.string.poll_result_title));
        // Assumes the host is a BaseActivity; any other activity type fails this cast.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested every time the fragment returns to the foreground, not only on first
        // creation.
        presenter.getPollData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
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
            // Clearing first drops items added earlier by the activity or by a previous inflation,
            // so only menu_poll's items remain.
            menu.clear();
        }
        inflater.inflate(R.menu.menu_poll, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_share_poll:
                // The poll is null until the presenter has loaded it; sharing before then shows a
                // toast instead.
                Poll p = presenter.getPoll();
                if (p != null) {
                    ShareUtils.shareViaAll(getActivity(), p.getTitle(), String.format("https://portal.example/polls/stats/%s", p.getId()));
                } else {
                    makeToastShort(getString(R.string.share_poll_data_problem_error));
                }
                // Returning true consumes the share item; any other id returns false so the
                // activity can handle it.
                return true;
            default:
                return false;
        }
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.participateInPollButton)
    void onPollPassingButton() {
        presenter.onClickPollPassing();
    }

    @Override
    public void showError(String errorMessage) {
        makeToastShort(errorMessage);
    }

    @Override
    public void progressBarVisibility(boolean visible) {
        if (visible) {
            loadPollsProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadPollsProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public PollNoViewFragment getDataStorage() {
        // Returns null when the fragment is not attached or no fragment carries that tag.
        return (getActivity() != null) ?
                (PollNoViewFragment) getActivity().getSupportFragmentManager()
                        .findFragmentByTag(PollNoViewFragment.class.getCanonicalName())
                : null;
    }

    @Override
    public void onLoadPollFull(PollFull pollFull) {
        // The header is filled before the question list; the adapter is null only if no view has
        // been created yet.
        setPollData(pollFull.getPoll());
        if (adapter != null){
            adapter.setItems(pollFull.getQuestionsAdapted());
        }
    }

    @Override
    public void startPollPassingFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.startPollPassingFragment();
        }
    }

    @Override
    public void startShowQuestionFullImage(String urlImage) {
        // ImagePreviewActivity takes a list of paths, so the single URL is wrapped in a
        // one-element list.
        ArrayList<String> images = new ArrayList<>();
        images.add(urlImage);

        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("BUNDLE_IMAGES_PATH", images);
            activity.startActivity(intent);
        }
    }

    private void setPollData(Poll poll) {
        pollTitleTextView.setText(poll.getTitle());

        final DateTime dateNow = DateTime.now();
        DateTime dateEndPoll;
        try {
            // The yyyy-MM-dd pattern yields midnight at the start of the end day in the default
            // time zone. A null or malformed string falls back to now, which makes the difference
            // zero, so the text shows 0 days.
            dateEndPoll = DateTime.parse(poll.getDateEnd(), DateTimeFormat.forPattern("yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
            dateEndPoll = dateNow;
        }

        // minus(long) subtracts a millisecond amount, so the resulting instant's millis equal end
        // minus now; it serves only as a holder for the difference.
        DateTime dateDiff = dateEndPoll.minus(dateNow.getMillis());

        long diffInMillisec = dateDiff.getMillis();
        // toDays truncates toward zero: 2.5 days gives 2, minus 12 hours gives 0, and minus 30
        // hours gives -1.
        long countDayToCompletion = TimeUnit.MILLISECONDS.toDays(diffInMillisec);
        daysToCompletionTextView.setText(WordCountFormUtil.getCountDaysToEndSpannable(getContext(),
                (int) countDayToCompletion, dateEndPoll));
        // The button shows only while the user has not voted and the count is not negative.
        // Because of the truncation, the count stays 0 until 24 hours after the end day's
        // midnight, so the button remains through the whole end day.
        if (!presenter.isVoted() && countDayToCompletion >= 0) {
            participateInPollButton.setVisibility(View.VISIBLE);
        } else {
            participateInPollButton.setVisibility(View.GONE);
        }
    }
}
