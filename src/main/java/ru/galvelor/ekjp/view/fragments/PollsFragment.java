/*
 * Lists polls filtered by a type spinner, loads further pages through a load-more adapter, and
 * shows a poll-of-the-month card with its own participate button. onCreate creates a
 * PollsPresenter, and onResume restores the spinner position and requests both the poll of the
 * month and the first page. The presenter answers through the onLoad and onVisibility callbacks.
 * Opening a poll needs a user whose district id is above 1; otherwise a dialog offers to move the
 * main navigation to the profile item. The host must implement MainNavigationInterface, or
 * onAttach throws.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.model.data.PollWithFirstQuestion;
import ru.galvelor.ekjp.model.data.PollsList;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.PollsPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.activities.MainNavigationInterface;
import ru.galvelor.ekjp.view.activities.PollActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.PollLoadMoreAdapter;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class PollsFragment extends BaseFragment implements PollsView, BaseLoadMoreRecyclerAdapter.OnLoadMoreListener {

    private View view;
    private PollsPresenter presenter;
    private PollLoadMoreAdapter adapter;
    /**
     * Built once in onCreate when an activity is present. It is not cancelable, so only its two
     * buttons close it, and the positive button switches navigation to the profile item.
     */
    private AlertDialog needProfileDistrictDialog;
    private MainNavigationInterface mInteractionListener;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pollsRecyclerView)
    RecyclerView pollsRecyclerView;
    @BindView(R.id.loadPollsProgressBar)
    ProgressBar loadPollsProgressBar;
    @BindView(R.id.emptyListTextView)
    TextView emptyListTextView;
    @BindView(R.id.typePollSpinner)
    AppCompatSpinner typePollSpinner;
    @BindView(R.id.pollOfMonthLayout)
    ConstraintLayout pollOfMonthLayout;
    @BindView(R.id.pollOfMonthFirstQuestionTextView)
    TextView pollOfMonthFirstQuestionTextView;
    @BindView(R.id.participateInPollButton)
    Button participateInPollButton;
    @BindView(R.id.daysToCompletionTextView)
    TextView daysToCompletionTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PollsPresenter(this);
        if (getActivity() != null) {
            needProfileDistrictDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.need_profile_district_dialog_msg)
                    .setPositiveButton(R.string.yes_dialog_button, (dialog, which) -> {
                        if (mInteractionListener != null) {
                            mInteractionListener.setNewPosition(R.id.profileMenuItemTextView);
                        }
                        dialog.dismiss();
                    }).setNegativeButton(R.string.no_dialog_button, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_polls, container, false);
        unbinder = ButterKnife.bind(this, view);
        Context context = getContext();
        if (context != null) {
            // This local ArrayAdapter shadows the adapter field, which is why the poll adapter
            // below is reached through this.adapter.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                    R.array.type_polls_list, R.layout.spinner_item_for_toolbar_white);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_for_toolbar);

            typePollSpinner.setAdapter(adapter);
            typePollSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                    // User selections pass false, while onResume passes true for the restored
                    // position.
                    presenter.onTypePollsSelected(position, false);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            pollsRecyclerView.setLayoutManager(layoutManager);

            // The adapter also gets the RecyclerView and reports the need for more rows through
            // onLoadMoreList on this fragment.
            this.adapter = new PollLoadMoreAdapter(context, presenter, pollsRecyclerView);
            this.adapter.setOnLoadMoreListener(this);
            pollsRecyclerView.setAdapter(this.adapter);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner position is taken from the presenter, so the filter survives a recreated
        // view; the first page is then requested with true.
        typePollSpinner.setSelection(presenter.getTypePollsPosition());
        presenter.getPollWithFirstQuestion();
        presenter.onTypePollsSelected(presenter.getTypePollsPosition(), true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainNavigationInterface) {
            mInteractionListener = (MainNavigationInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MainNavigationInterface");
        }
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        // The dialog is dismissed so it does not stay attached to a window that is going away.
        if (needProfileDistrictDialog != null) {
            needProfileDistrictDialog.dismiss();
        }
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Listeners and the adapter are cut loose before super.onDestroyView, so no callback
        // reaches this fragment after its views are gone.
        if (typePollSpinner != null) {
            typePollSpinner.setOnItemSelectedListener(null);
        }

        if (adapter != null) {
            adapter.setOnLoadMoreListener(null);
            adapter = null;
        }

        // Clearing the RecyclerView's adapter lets it release the adapter and its row views.
        pollsRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.pollOfMonthLayout)
    void onSelectPollOfMonth() {
        try {
            // A missing poll of the month raises an exception that is caught here. The card's data
            // is deleted only if onSelectPoll returns normally.
            presenter.onSelectPoll(presenter.getPollOfMonth().getPoll());
            presenter.deletePollOfMonth();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.participateInPollButton)
    void onParticipateInPollButton(){
        // A null user and a district id of 1 or less both lead to the dialog instead of the poll.
        if (UserController.getInstance().getUser() != null && UserController.getInstance().getUser().getDistrictId() > 1L) {
            try {
                Activity activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, PollActivity.class);
                    intent.putExtra("BUNDLE_START_FRAGMENT", "EXTRA_VALUE_POLL_PARTICIPATE");
                    intent.putExtra("BUNDLE_POLL", presenter.getPollOfMonth().getPoll());
                    activity.startActivity(intent);
                }
                // Runs even when there is no activity to start, as long as nothing above threw.
                presenter.deletePollOfMonth();
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            if (needProfileDistrictDialog != null) {
                needProfileDistrictDialog.show();
            }
        }
    }

    @Override
    public void onLoadMoreList() {
        if (adapter != null) {
            // Passes the number of rows already loaded, for example 20 when 20 polls are shown, so
            // the presenter knows where the next page begins.
            presenter.getNextPollsList(adapter.getItems().size());
        }
    }

    @Override
    public void onLoadPollWithFirstQuestion(PollWithFirstQuestion pollOfMonth) {
        setDataPollWithFirstQuestion(pollOfMonth);
    }

    /**
     * Errors produce no visible feedback on this screen.
     */
    @Override
    public void showError(String errorMessage) {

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
    public void onLoadFirstPagePolls(PollsList pollsList) {
        // A total of 0 or less shows the empty-list text.
        if (pollsList.getTotalRecordCount() <= 0){
            emptyListTextView.setVisibility(View.VISIBLE);
        } else {
            emptyListTextView.setVisibility(View.GONE);
        }
        if (adapter != null) {
            // The total is handed to the adapter as its maximum before the first page replaces the
            // current items.
            adapter.setMaxCount(pollsList.getTotalRecordCount());
            adapter.setItems(pollsList.getPools());
        }
    }

    @Override
    public void onLoadNextPagePolls(PollsList pollsList) {
        if (adapter != null) {
            // Later pages are appended to the existing items, not swapped in.
            adapter.addNewItems(pollsList.getPools());
        }
    }

    @Override
    public void startPollActivity(Poll poll) {
        if (UserController.getInstance().getUser() != null && UserController.getInstance().getUser().getDistrictId() > 1L) {
            try {
                Activity activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, PollActivity.class);
                    intent.putExtra("BUNDLE_START_FRAGMENT", "EXTRA_VALUE_POLL_DESCRIPTION");
                    intent.putExtra("BUNDLE_POLL", poll);
                    activity.startActivity(intent);
                }
                // If the opened poll is the poll of the month, its card data is deleted. A null
                // inner poll here throws and is caught below.
                if (presenter.getPollOfMonth() != null && presenter.getPollOfMonth().getPoll().getId() == poll.getId()){
                    presenter.deletePollOfMonth();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            if (needProfileDistrictDialog != null) {
                needProfileDistrictDialog.show();
            }
        }
    }

    @Override
    public void onVisibilityPollOfMonth(boolean isVisibility) {
        // The null check covers calls that arrive after the views have been unbound.
        if (pollOfMonthLayout != null) {
            pollOfMonthLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
    }

    private void setDataPollWithFirstQuestion(PollWithFirstQuestion pollOfMonth) {
        // Uses the same days-left rule as the results screen, but takes the voted flag from the
        // poll itself rather than from the presenter. It does nothing when the poll of the month
        // or its poll is null.
        if (pollOfMonth != null) {
            if (pollOfMonth.getPoll() != null) {
                pollOfMonthFirstQuestionTextView.setText(pollOfMonth.getPoll().getTitle());
            }
            if (pollOfMonth.getPoll() != null){
                final DateTime dateNow = DateTime.now();
                DateTime dateEndPoll;
                try {
                    dateEndPoll = DateTime.parse(pollOfMonth.getPoll().getDateEnd(), DateTimeFormat.forPattern("yyyy-MM-dd"));
                } catch (Exception e) {
                    e.printStackTrace();
                    dateEndPoll = dateNow;
                }

                // The subtraction leaves end minus now in millis; toDays then truncates toward
                // zero, so 1.5 days gives 1 and minus 0.5 days gives 0, which keeps the button
                // visible.
                DateTime dateDiff = dateEndPoll.minus(dateNow.getMillis());

                long diffInMillisec = dateDiff.getMillis();
                long countDayToCompletion = TimeUnit.MILLISECONDS.toDays(diffInMillisec);
                daysToCompletionTextView.setText(WordCountFormUtil.getCountDaysToEndSpannable(getContext(), (int) countDayToCompletion, dateEndPoll));
                if (!pollOfMonth.getPoll().isVoted() && countDayToCompletion >= 0) {
                    participateInPollButton.setVisibility(View.VISIBLE);
                } else {
                    participateInPollButton.setVisibility(View.GONE);
                }
            }
        }
    }
}
