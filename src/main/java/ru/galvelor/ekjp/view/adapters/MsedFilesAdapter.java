/*
 * Shows message file previews in a horizontal RecyclerView list. Each item loads a preview image
 * through Fresco from an address that ImageServer builds from the file path, and reports taps to
 * the listener given at construction. The base class takes two dimension values and a zero from
 * the constructor, plus the 0.8 from getScalingValueWidth, and supplies setMargin, which is
 * applied to each image per position.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MessageFile;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.view.adapters.base.BaseHorizontalRecyclerAdapter;

public class MsedFilesAdapter extends BaseHorizontalRecyclerAdapter<MessageFile> {

    /**
     * May be null; taps are then ignored.
     */
    private OnClickMsedFileListener onClickMsedFileListener;

    public interface OnClickMsedFileListener {
        void onClickMsedFile(MessageFile file);
    }

    public MsedFilesAdapter(Context context, OnClickMsedFileListener onClickMsedFileListener) {
        // Sizes come from dimension resources, converted to pixels for the current screen.
        super(context.getResources().getDimensionPixelSize(R.dimen.dimen_4), 0,
                context.getResources().getDimensionPixelSize(R.dimen.dimen_244));
        this.onClickMsedFileListener = onClickMsedFileListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_msed_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder)holder;
        final MessageFile messageFile = items.get(i);

        String mainPath = messageFile.getFilePath();

        // A null or empty path is turned into "", so ImageServer always receives a non-null
        // string.
        if (TextUtils.isEmpty(mainPath)) {
            mainPath = "";
        }

        String imageUrl = ImageServer.getPreviewFile(mainPath);

        // Passing the view's old controller lets Fresco reuse it for a recycled row instead of
        // building everything anew.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(imageUrl))
                .setOldController(viewHolder.msedFileDraweeView.getController())
                .build();

        viewHolder.msedFileDraweeView.setController(controller);

        // setMargin writes margins for position i into these params; setting them back and
        // requesting layout applies the change to recycled views too.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)viewHolder.msedFileDraweeView.getLayoutParams();
        setMargin(layoutParams, i);
        viewHolder.msedFileDraweeView.setLayoutParams(layoutParams);
        viewHolder.msedFileDraweeView.requestLayout();

        // The listener is checked at tap time and receives the file bound here, captured through
        // the final local.
        viewHolder.msedFileDraweeView.setOnClickListener(view -> {
            if (onClickMsedFileListener != null) {
                onClickMsedFileListener.onClickMsedFile(messageFile);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msedFileDraweeView)
        SimpleDraweeView msedFileDraweeView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected float getScalingValueWidth() {
        return 0.8f;
    }
}
