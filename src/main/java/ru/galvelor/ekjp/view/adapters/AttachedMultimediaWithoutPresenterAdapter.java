/*
 * Renders the same attached-media rows as the presenter-based adapter: a preview from the
 * thumbnail or photo path, and a duration label for videos. Delete clicks are reported to an
 * OnAttachMultimediaListener callback supplied by the caller instead of to a presenter. Rows are
 * inflated from item_attached_multimedia and bound through ButterKnife when each holder is
 * created.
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
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class AttachedMultimediaWithoutPresenterAdapter extends BaseRecyclerAdapter<PhoneMultimedia> {
    /**
     * Callback for delete clicks. It may be null, in which case delete buttons do nothing.
     */
    private OnAttachMultimediaListener onAttachMultimediaListener;

    /**
     * No presenter is passed, so the base class is built through its no-argument constructor.
     */
    public AttachedMultimediaWithoutPresenterAdapter(OnAttachMultimediaListener onAttachMultimediaListener) {
        this.onAttachMultimediaListener = onAttachMultimediaListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_attached_multimedia, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        PhoneMultimedia phoneMultimedia = items.get(position);

        viewHolder.deleteButton.setOnClickListener(view -> {
            // The callback is checked for null at click time. The lambda captures this bind's
            // item, so rebinding a recycled row replaces the target item.
            if (onAttachMultimediaListener != null) onAttachMultimediaListener.onDeleteMultimedia(phoneMultimedia);
        });

        // Preview choice: the thumbnail if present, else the media path for photos, else an empty
        // image so the old picture of a reused row is removed.
        if (phoneMultimedia.getThumbnail() != null) {
            Uri uri = Uri.parse(String.format("%s%s", "file://", phoneMultimedia.getThumbnail()));
            viewHolder.multimediaDraweeView.setImageURI(uri);
        } else if (phoneMultimedia.getType() == PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO) {
            Uri uri = Uri.parse(String.format("%s%s", "file://", phoneMultimedia.getMediaUri()));
            viewHolder.multimediaDraweeView.setImageURI(uri);
        } else {
            viewHolder.multimediaDraweeView.setImageURI((Uri) null);
        }

        // The label is hidden with GONE for every non-video item, which also undoes VISIBLE left
        // on a recycled row.
        if (phoneMultimedia.getType() == PhoneMultimedia.MULTIMEDIA_TYPE_VIDEO) {
            viewHolder.timeTextView.setVisibility(View.VISIBLE);

            // Duration(long) takes milliseconds, so getDuration must supply milliseconds.
            Duration duration = new Duration(phoneMultimedia.getDuration());

            PeriodFormatter formatter;

            // The hour field appears only at one hour or more. For example, 7,384,000 ms prints
            // 02:03:04, while 184,000 ms prints 03:04. Leftover milliseconds are not printed.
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

            String formattedTime = formatter.print(duration.toPeriod());

            viewHolder.timeTextView.setText(formattedTime);
        } else {
            viewHolder.timeTextView.setVisibility(View.GONE);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.multimediaDraweeView) SimpleDraweeView multimediaDraweeView;
        @BindView(R.id.deleteButton) ImageButton deleteButton;
        @BindView(R.id.timeTextView) TextView timeTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that owns this adapter to remove an item when its delete button is
     * pressed.
     */
    public interface OnAttachMultimediaListener {
        void onDeleteMultimedia(PhoneMultimedia phoneMultimedia);
    }

}
