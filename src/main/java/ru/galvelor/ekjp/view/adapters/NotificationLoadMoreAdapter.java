/*
 * Shows a paged list of push notifications in a RecyclerView, with a loading row for the next
 * page. onBindViewHolder fills each notification row from the PushInfo at its position: the sent
 * date, the HTML body, a status dot, and a tap action chosen by the card id and getOksId. Taps are
 * passed to the presenter, which is cast to NotificationsPresenter.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.joda.time.DateTime;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PushInfo;
import ru.galvelor.ekjp.presenter.NotificationsPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;

public class NotificationLoadMoreAdapter extends BaseLoadMoreRecyclerAdapter<PushInfo> {

    protected Context context;

    public NotificationLoadMoreAdapter(Context context, BasePresenter presenter, RecyclerView recyclerView) {
        super(presenter, recyclerView);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any view type other than VIEW_ITEM is given the loading row layout and holder.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
            vh = new NotificationViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_pages, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationViewHolder) {
            final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            final PushInfo info = items.get(position);
            // The sent time is wrapped in a Joda DateTime and printed with the pattern held in the
            // format_date_sent_notifications string resource.
            DateTime dateTime = new DateTime(info.getSent());
            viewHolder.dateTextView.setText(dateTime.toString(context.getString(R.string.format_date_sent_notifications)));
            viewHolder.bodyTextView.setText(Utils.fromHtml(info.getBody()));

            // A positive card id means the notification refers to a card. Tapping the card passes
            // the whole PushInfo to onSelectNotification, and the status dot is shown.
            if (info.getCardId() > 0) {
                viewHolder.cardView.setOnClickListener(v -> ((NotificationsPresenter) presenter).onSelectNotification(info));
                viewHolder.statusView.setVisibility(View.VISIBLE);
                if (info.getStatus() != null) {
                    // The status id is narrowed to int so it can be switched on. Any id other than
                    // the two named constants falls through to the in-progress shape.
                    switch ((int) info.getStatus().getId()){
                        case ClaimConstants.STATUS_INVITE_SOLUTION:
                            viewHolder.statusView.setBackgroundResource(R.drawable.shape_oval_status_invited_solution);
                            break;
                        case ClaimConstants.STATUS_RESOLVED:
                            viewHolder.statusView.setBackgroundResource(R.drawable.shape_oval_status_resolved);
                            break;
                        default:
                            viewHolder.statusView.setBackgroundResource(R.drawable.shape_oval_status_in_progress);
                            break;
                    }
                }
            } else if (info.getCardId() == 0) {
                // Card id zero means the row may point at a building through getOksId. When that
                // id is nonzero, both the card and the body text forward it on tap. When it is
                // zero, both listeners are cleared, so a recycled row does not keep an earlier
                // item's handler.
                viewHolder.statusView.setVisibility(View.VISIBLE);
                if (info.getOksId() != 0) {
                    viewHolder.cardView.setOnClickListener(v -> ((NotificationsPresenter) presenter).onSelectBuildingNotification(info.getOksId()));
                    viewHolder.bodyTextView.setOnClickListener(v -> ((NotificationsPresenter) presenter).onSelectBuildingNotification(info.getOksId()));
                } else {
                    viewHolder.cardView.setOnClickListener(null);
                    viewHolder.bodyTextView.setOnClickListener(null);
                }
                if (info.getStatus() != null) {
                    viewHolder.statusView.setBackgroundResource(R.drawable.shape_oval_status_in_progress);
                }
            } else {
                // Negative card ids take this branch: the card gets no tap action and the status
                // dot is removed from the layout.
                viewHolder.cardView.setOnClickListener(null);
                viewHolder.statusView.setVisibility(View.GONE);
            }

        } else {
            ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Holds the four views of one notification row. ButterKnife.bind fills the annotated fields in
     * the constructor, so they are set before the first onBindViewHolder call.
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.statusView)
        View statusView;
        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.bodyTextView)
        TextView bodyTextView;

        NotificationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
