/*
 * Shows mass push notifications in a RecyclerView list whose base class adds a loading row, and
 * the two view types get separate holders. A notification row shows the date and an HTML body.
 * Links in the HTML stay tappable, and so do web addresses, phone numbers, emails and map
 * addresses found in the text. When the notification's params carry a URL, tapping the card starts
 * a viewing activity for it through the stored Context.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MassPushInfo;
import ru.galvelor.ekjp.model.data.MassPushInfoParams;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;

public class MassPushNotificationsAdapter extends BaseLoadMoreRecyclerAdapter<MassPushInfo> {

    private Context context;

    public MassPushNotificationsAdapter(Context context, BasePresenter presenter, RecyclerView recyclerView) {
        super(presenter, recyclerView);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than VIEW_ITEM gets the load-more progress layout.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification, parent, false);
            viewHolder = new MassPushNotificationViewHolder(view);
        } else { //VIEW_TYPE_LOADING
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_load_more_pages, parent, false);
            viewHolder = new BaseLoadMoreRecyclerAdapter.ProgressViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, picks the branch, so only holders created above
        // reach here.
        if (holder instanceof MassPushNotificationViewHolder) {
            MassPushNotificationViewHolder notificationViewHolder = (MassPushNotificationViewHolder)holder;

            MassPushInfo pushInfo = items.get(position);

            notificationViewHolder.dateTextView.setText(pushInfo.getDate());
            // The body is HTML. Links from the HTML are kept and put back after addLinks, which
            // removes existing link spans. Linkify.ALL also turns phone numbers, emails and map
            // addresses into links.
            SpannableString body = new SpannableString(Utils.fromHtml(pushInfo.getBody()));
            // Start, end and flags are saved for each HTML link first, because once addLinks has
            // dropped a span its position can no longer be read from the text.
            URLSpan[] htmlLinks = body.getSpans(0, body.length(), URLSpan.class);
            int[][] htmlLinkRanges = new int[htmlLinks.length][];
            for (int i = 0; i < htmlLinks.length; i++) {
                htmlLinkRanges[i] = new int[] {body.getSpanStart(htmlLinks[i]), body.getSpanEnd(htmlLinks[i]), body.getSpanFlags(htmlLinks[i])};
            }
            // Returns true when addLinks added at least one link of any kind.
            boolean linked = LinkifyCompat.addLinks(body, Linkify.ALL);
            for (int i = 0; i < htmlLinks.length; i++) {
                // Each HTML link goes back onto its saved range with its saved flags.
                body.setSpan(htmlLinks[i], htmlLinkRanges[i][0], htmlLinkRanges[i][1], htmlLinkRanges[i][2]);
            }
            notificationViewHolder.bodyTextView.setText(body);
            // The movement method is what makes link spans respond to taps; it is set only when
            // the body has at least one link of either origin.
            if (linked || htmlLinks.length > 0) {
                notificationViewHolder.bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            MassPushInfoParams pushInfoParams = pushInfo.getParams();

            // A URL counts only when params exist and the URL is non-null and non-empty; e.g. ""
            // takes the else branch.
            if (pushInfoParams != null && pushInfoParams.getUrl() != null && !TextUtils.isEmpty(pushInfoParams.getUrl())) {
                final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushInfoParams.getUrl()));

                notificationViewHolder.cardView.setOnClickListener(view -> context.startActivity(webIntent));
            } else {
                // Holders are recycled, so the listener must be cleared or a row without a URL
                // would open the previous row's URL.
                notificationViewHolder.cardView.setOnClickListener(null);
            }

        } else { //VIEW_TYPE_LOADING
            ProgressViewHolder loadingViewHolder = (ProgressViewHolder)holder;
            // The loading row shows an indeterminate spinner, as no progress amount is known.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    static class MassPushNotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.statusView)
        View statusView;

        @BindView(R.id.dateTextView)
        TextView dateTextView;

        @BindView(R.id.bodyTextView)
        TextView bodyTextView;

        public MassPushNotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
