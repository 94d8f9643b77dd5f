/*
 * Feeds a RecyclerView gallery strip where the first cell is a file manager button and every later
 * cell shows one PhoneMultimedia from the inherited items list. getItemViewType picks the cell
 * kind from the position, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills the cell, shifting positions by one to index items. Clicks go to the presenter given to
 * the constructor, and its concrete type decides which callback, if any, is wired. Video cells
 * also show their length, formatted with Joda-Time.
 */
package ru.galvelor.ekjp.view.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import org.joda.time.Duration;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.presenter.CameraCreateClaimPresenter;
import ru.galvelor.ekjp.presenter.CameraPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class GalleryCameraAdapter extends BaseRecyclerAdapter<PhoneMultimedia> {
    /**
     * View type codes returned by getItemViewType; only position 0 gets VIEW_GO_FILE_MANAGER.
     */
    private static final int VIEW_GO_FILE_MANAGER = 0;
    private static final int VIEW_MULTIMEDIA = 1;

    public GalleryCameraAdapter(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the leading file manager button, so an empty list still shows one
        // cell and three items give a count of 4.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than VIEW_MULTIMEDIA falls through to the button layout.
        if (viewType == VIEW_MULTIMEDIA) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_camera, parent, false));
        } else {
            return new ViewHolderFileManagerButton(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_file_manager, parent, false));
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // position 0 is the file manager button
            int multimediaPosition = position - 1;

            // This guard is false only at position 0, which getItemViewType never maps to this
            // holder type.
            if (multimediaPosition >= 0) {
                PhoneMultimedia multimedia = items.get(multimediaPosition);

                // Listeners are attached for just these two presenter types; any other presenter
                // type gets no listener set here.
                if (presenter instanceof CameraPresenter) {
                    viewHolder.clickView.setOnClickListener(view -> ((CameraPresenter)presenter).onSelectMultimedia(multimedia));
                } else if (presenter instanceof CameraCreateClaimPresenter) {
                    viewHolder.clickView.setOnClickListener(view -> ((CameraCreateClaimPresenter)presenter).onSelectMultimedia(multimedia));
                }

                // A thumbnail path takes priority. A photo without one falls back to the media
                // file itself. A video without one gets its image cleared here.
                if (multimedia.getThumbnail() != null) {
                    Uri preview = Uri.parse(String.format("%s%s", "file://", multimedia.getThumbnail()));
                    viewHolder.multimediaDraweeView.setImageURI(preview);
                } else if (multimedia.getType() == PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO) {
                    Uri preview = Uri.parse(String.format("%s%s", "file://", multimedia.getMediaUri()));
                    viewHolder.multimediaDraweeView.setImageURI(preview);
                } else {
                    viewHolder.multimediaDraweeView.setImageURI((Uri) null);
                }


                if (multimedia.getType() == PhoneMultimedia.MULTIMEDIA_TYPE_VIDEO) {
                    viewHolder.timeTextView.setVisibility(View.VISIBLE);
                    Duration duration = new Duration(multimedia.getDuration());


                    PeriodFormatter formatter;
                    // Hours are printed only for clips of an hour or more: 3,725,000 ms gives
                    // 01:02:05 and 65,000 ms gives 01:05, each field padded to two digits and
                    // zeros always printed.
                    if (duration.getStandardHours() >= 1) {
                        formatter = new PeriodFormatterBuilder()
                                .printZeroAlways()
                                .minimumPrintedDigits(2)
                                .appendHours()
                                .appendSeparator(":")
                                .appendMinutes()
                                .appendSeparator(":")
                                .appendSeconds()
                                .toFormatter();
                    } else {
                        formatter = new PeriodFormatterBuilder()
                                .printZeroAlways()
                                .minimumPrintedDigits(2)
                                .appendMinutes()
                                .appendSeparator(":")
                                .appendSeconds()
                                .toFormatter();
                    }

                    // toPeriod breaks the length into hours, minutes and seconds, and the chosen
                    // formatter prints the hours field only when it is at least one.
                    viewHolder.timeTextView.setText(formatter.print(duration.toPeriod()));
                } else {
                    // Non-video cells hide the label so a recycled holder that last showed a video
                    // does not keep its old length visible.
                    viewHolder.timeTextView.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ViewHolderFileManagerButton) {
            ViewHolderFileManagerButton viewHolder = (ViewHolderFileManagerButton) holder;
            // Only a CameraPresenter reacts to the button; with other presenters no click listener
            // is set here.
            if (presenter instanceof CameraPresenter) {
                viewHolder.fileManagerButton.setOnClickListener(view -> ((CameraPresenter)presenter).onSelectFileManager());
            }
        }
    }



    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_GO_FILE_MANAGER;
        } else {
            return VIEW_MULTIMEDIA;
        }
    }

    /**
     * Holder for media cells; its fields are filled by ButterKnife.bind from the
     * item_gallery_camera layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clickView)
        View clickView;
        @BindView(R.id.multimediaDraweeView)
        SimpleDraweeView multimediaDraweeView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Holder for the position-0 button cell, inflated from item_gallery_file_manager.
     */
    public class ViewHolderFileManagerButton extends RecyclerView.ViewHolder {
        @BindView(R.id.fileManagerButton)
        ImageButton fileManagerButton;

        ViewHolderFileManagerButton(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }




    }



}
