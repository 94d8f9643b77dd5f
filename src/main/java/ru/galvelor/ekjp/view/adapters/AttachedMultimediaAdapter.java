/*
 * Shows attached phone photos and videos as RecyclerView rows, each with a preview image, a delete
 * button and, for videos only, a duration label. Items come from the inherited items list. The
 * presenter given to the constructor is handed to the base class, and onBindViewHolder reads it as
 * presenter. A delete click goes to CreateClaimPresenter or FeedbackPresenter, depending on which
 * of the two it is at bind time. Each row is inflated once per holder, and its fields are filled
 * through ButterKnife.
 */
package ru.galvelor.ekjp.view.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import org.joda.time.Duration;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.presenter.CreateClaimPresenter;
import ru.galvelor.ekjp.presenter.FeedbackPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class AttachedMultimediaAdapter extends BaseRecyclerAdapter<PhoneMultimedia> {

    public AttachedMultimediaAdapter(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_attached_multimedia, parent, false);
        return new ViewHolder(itemView);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        PhoneMultimedia phoneMultimedia = items.get(position);

        // A click listener is set only for these two presenter types. With any other presenter,
        // the button keeps whatever listener the recycled holder already had, or none.
        if (presenter instanceof CreateClaimPresenter) {
            viewHolder.deleteButton.setOnClickListener(view -> {
                ((CreateClaimPresenter) presenter).onDeleteMultimedia(phoneMultimedia);
            });
        } else if (presenter instanceof FeedbackPresenter) {
            viewHolder.deleteButton.setOnClickListener(view -> {
                ((FeedbackPresenter) presenter).onDeleteMultimedia(phoneMultimedia);
            });
        }

        // The preview source is chosen in order: a stored thumbnail path first, then a photo's own
        // media path. Otherwise the image is cleared so a recycled row does not keep the previous
        // item's picture.
        if (phoneMultimedia.getThumbnail() != null) {

            Uri uri = Uri.parse(String.format("%s%s", "file://", phoneMultimedia.getThumbnail()));

            viewHolder.multimediaDraweeView.setImageURI(uri);

        } else if (phoneMultimedia.getType() == PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO) {

            Uri uri = Uri.parse(String.format("%s%s", "file://", phoneMultimedia.getMediaUri()));
            viewHolder.multimediaDraweeView.setImageURI(uri);

        } else {
            viewHolder.multimediaDraweeView.setImageURI((Uri) null);
        }
        // Only videos show the label. Setting GONE for every other type also hides a label left
        // visible on a recycled row.
        if (phoneMultimedia.getType() == PhoneMultimedia.MULTIMEDIA_TYPE_VIDEO) {
            viewHolder.timeTextView.setVisibility(View.VISIBLE);

            // Joda's Duration(long) reads the value as milliseconds, so getDuration must return
            // milliseconds.
            Duration duration = new Duration(phoneMultimedia.getDuration());

            PeriodFormatter formatter;

            // The hours field appears only from one full hour up. For example, 3,725,000 ms is 1 h
            // 2 min 5 s and prints 01:02:05, while 125,000 ms prints 02:05. printZeroAlways makes
            // 5,000 ms print 00:05 rather than dropping the minutes.
            if (duration.getStandardHours() >= 1) {

                formatter = new PeriodFormatterBuilder()
                        .printZeroAlways()
                        .minimumPrintedDigits(2) // gives the '01'
                        .appendHours()
                        .appendSeparator(":")
                        .appendMinutes()
                        .appendSeparator(":")
                        .appendSeconds()
                        .toFormatter();

            } else {

                formatter = new PeriodFormatterBuilder()
                        .printZeroAlways()
                        .minimumPrintedDigits(2) // gives the '01'
                        .appendMinutes()
                        .appendSeparator(":")
                        .appendSeconds()
                        .toFormatter();

            }

            // Milliseconds are kept in the period, but neither formatter prints them, so 65,900 ms
            // shows as 01:05.
            String formattedTime = formatter.print(duration.toPeriod());

            viewHolder.timeTextView.setText(formattedTime);
        } else {
            viewHolder.timeTextView.setVisibility(View.GONE);
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.multimediaDraweeView)
        SimpleDraweeView multimediaDraweeView;

        @BindView(R.id.deleteButton)
        ImageButton deleteButton;

        @BindView(R.id.timeTextView)
        TextView timeTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run before any bind, because onBindViewHolder reads the three fields directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
