/*
 * Shows a paged list of polls in a RecyclerView, with a loading row while the next page loads.
 * Each poll row shows the title, the days left until the end date and the vote count, and is
 * styled by whether the user has voted. A tap forwards the poll to the presenter, which is cast to
 * PollsPresenter.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.presenter.PollsPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;

public class PollLoadMoreAdapter extends BaseLoadMoreRecyclerAdapter<Poll> {
    private Context context;

    public PollLoadMoreAdapter(Context context, BasePresenter presenter, RecyclerView recyclerView) {
        super(presenter, recyclerView);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll, parent, false);
            vh = new PollViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_pages, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PollViewHolder) {
            final PollViewHolder viewHolder = (PollViewHolder) holder;
            final Poll poll = items.get(position);

            // The listener captures this poll. Each time a recycled row is bound, a new listener
            // replaces the previous one.
            viewHolder.cardView.setOnClickListener(v -> {
                ((PollsPresenter) presenter).onSelectPoll(poll);
            });

            viewHolder.titlePollTextView.setText(poll.getTitle());

            DateTime dateTimeNow = DateTime.now();
            DateTime dateTimeEnd;
            try {
                // The end date is parsed as a yyyy-MM-dd day, which Joda places at midnight in the
                // default zone. A date that fails to parse is logged and treated as now, which
                // gives zero days left.
                dateTimeEnd = DateTime.parse(poll.getDateEnd(), DateTimeFormat.forPattern("yyyy-MM-dd"));
            } catch (Exception e) {
                e.printStackTrace();
                dateTimeEnd = dateTimeNow;
            }

            // Takes the milliseconds from now to the end and truncates toward zero into whole
            // days. Example: at 10:00, an end date three days ahead at midnight is 2 days 14 hours
            // away, so 2. An end date of today is -10 hours away, which also truncates to 0.
            long days = TimeUnit.MILLISECONDS.toDays(dateTimeEnd.minus(dateTimeNow.getMillis()).getMillis());
            viewHolder.deadlineTextView.setText(WordCountFormUtil.getCountDaysToEndColorSpannable(context, (int) days, dateTimeEnd));

            // A voted poll gets a pale grey card, the voted mark and the
            // getVotedCountWithMeColorSpannable text; other polls get a white card, no mark and
            // the plain count. Both branches set all three, so a recycled row keeps no styling
            // from its previous poll.
            if (poll.isVoted()) {
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_pale_grey));
                viewHolder.iVotedImage.setVisibility(View.VISIBLE);
                viewHolder.votesCountTextView.setText(WordCountFormUtil.getVotedCountWithMeColorSpannable(context, poll.getVoiceCount()));
            } else {
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
                viewHolder.iVotedImage.setVisibility(View.GONE);
                viewHolder.votesCountTextView.setText(WordCountFormUtil.getVotedCountColorSpannable(context, poll.getVoiceCount()));
            }
        } else {
            ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    static class PollViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.iVotedImage)
        ImageView iVotedImage;
        @BindView(R.id.titlePollTextView)
        TextView titlePollTextView;
        @BindView(R.id.deadlineTextView)
        TextView deadlineTextView;

        @BindView(R.id.votesCountTextView)
        TextView votesCountTextView;

        PollViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
