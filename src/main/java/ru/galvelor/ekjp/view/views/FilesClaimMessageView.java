/*
 * Shows a horizontal, scrollable strip of message files with a count label and left and right step
 * arrows. Construction inflates the layout, binds the views and then builds the layout manager and
 * adapter, so the bound fields must exist before initView runs. setMsedFiles fills the adapter,
 * sets the count and decides whether the arrows may appear. After that, the scroll listener shows
 * or hides each arrow from the visible range. A tap on a file goes from the adapter through
 * onClickMsedFile to the listener given in setMsedFiles.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MessageFile;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.adapters.MsedFilesAdapter;

public class FilesClaimMessageView extends FrameLayout implements MsedFilesAdapter.OnClickMsedFileListener {

    /**
     * Receives a tapped file; onClickMsedFile always passes position -1 and a new list holding
     * only that file.
     */
    public interface FilesClaimMessageViewListener {
        void onClickPreviewDocFromFilesView(int position, ArrayList<MessageFile> files);
    }

    @BindView(R.id.filesRecyclerView)
    RecyclerView filesRecyclerView;
    @BindView(R.id.filesCountTextView)
    TextView filesCountTextView;
    @BindView(R.id.leftStepImageButton)
    ImageButton leftStepImageButton;
    @BindView(R.id.rightStepImageButton)
    ImageButton rightStepImageButton;

    private MsedFilesAdapter adapterFiles;
    private FilesClaimMessageViewListener filesListener;

    /**
     * Horizontal, non-reversed manager of filesRecyclerView; every step, scroll and position query
     * reads from it and is skipped while it is null.
     */
    private LinearLayoutManager linearLayoutManagerFilesClaimMessage;

    public FilesClaimMessageView(Context context) {
        this(context, null);
    }

    public FilesClaimMessageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The two shorter constructors delegate here. The layout is attached to this view so
     * ButterKnife.bind can find the bound views, and initView must come after because it reads
     * filesRecyclerView.
     */
    public FilesClaimMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            layoutInflater.inflate(R.layout.view_files_claim_message, this, true);
        }
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The scroll listener and the adapter both refer back to this view, so both are detached
        // from the list when it leaves the window.
        if (filesRecyclerView != null) {
            filesRecyclerView.removeOnScrollListener(filesOnScrollListener);
            filesRecyclerView.setAdapter(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClickMsedFile(MessageFile file) {
        if (filesListener != null) {
            ArrayList<MessageFile> messageFiles = new ArrayList<>();
            messageFiles.add(file);
            filesListener.onClickPreviewDocFromFilesView(-1, messageFiles);
        }
    }

    /**
     * Steps one item back: with items 3 to 5 fully visible it scrolls to 2. When no item is fully
     * visible (-1, RecyclerView.NO_POSITION), it uses the first partly visible item instead. Any
     * negative result is clamped to 0.
     */
    @OnClick(R.id.leftStepImageButton)
    void onLeftStepClickButton() {
        if (linearLayoutManagerFilesClaimMessage != null) {
            int step;
            if (linearLayoutManagerFilesClaimMessage.findFirstCompletelyVisibleItemPosition() >= 0) {
                step = linearLayoutManagerFilesClaimMessage.findFirstCompletelyVisibleItemPosition() - 1;
            } else {
                step = linearLayoutManagerFilesClaimMessage.findFirstVisibleItemPosition();
            }
            if (step < 0) {
                step = 0;
            }
            if (filesRecyclerView != null) filesRecyclerView.smoothScrollToPosition(step);
            else linearLayoutManagerFilesClaimMessage.scrollToPosition(step);
        }
    }

    /**
     * Mirror of the left step. With 10 items and item 9 the last fully visible, 9 + 1 = 10 is
     * clamped to 9. The count comes from the attached adapter, falling back to adapterFiles.
     */
    @OnClick(R.id.rightStepImageButton)
    void onRightStepClickButton() {
        if (linearLayoutManagerFilesClaimMessage != null) {
            int step;
            if (linearLayoutManagerFilesClaimMessage.findLastCompletelyVisibleItemPosition() >= 0) {
                step = linearLayoutManagerFilesClaimMessage.findLastCompletelyVisibleItemPosition() + 1;
            } else {
                step = linearLayoutManagerFilesClaimMessage.findLastVisibleItemPosition();
            }
            RecyclerView.Adapter adapter;
            if (filesRecyclerView != null && filesRecyclerView.getAdapter() != null) {
                adapter = filesRecyclerView.getAdapter();
            } else adapter = adapterFiles;
            if (adapter != null) {
                if (step > adapter.getItemCount() - 1) {
                    step = adapter.getItemCount() - 1;
                }
                if (filesRecyclerView != null) filesRecyclerView.smoothScrollToPosition(step);
                else linearLayoutManagerFilesClaimMessage.scrollToPosition(step);
            }
        }
    }

    /**
     * filesList must not be null, since its size is read directly. Scroll tracking, and with it
     * the arrow updates, is added only for more than one file; with zero or one file both arrows
     * are hidden. currentPosition is scrolled to only when it is a valid index, so -1 leaves the
     * position as it is.
     */
    public void setMsedFiles(ArrayList<MessageFile> filesList, int currentPosition, FilesClaimMessageViewListener listener) {
        this.filesListener = listener;
        if (filesCountTextView != null) filesCountTextView.setText(WordCountFormUtil.getCountFilesString(getContext(), filesList.size()));
        if (adapterFiles != null) adapterFiles.setItems(filesList);
        if (filesList.size() > 1) {
            if (filesRecyclerView != null) {
                filesRecyclerView.addOnScrollListener(filesOnScrollListener);
            }
        } else {
            leftStepImageButton.setVisibility(GONE);
            rightStepImageButton.setVisibility(GONE);
        }
        if (currentPosition >= 0 && currentPosition <= filesList.size() - 1) {
            if (filesRecyclerView != null) {
                filesRecyclerView.smoothScrollToPosition(currentPosition);
            } else if (linearLayoutManagerFilesClaimMessage != null) linearLayoutManagerFilesClaimMessage.scrollToPosition(currentPosition);
        }
    }

    /**
     * The >= 0 && <= 0 test means item 0 is exactly the first fully visible one, the only case
     * that hides the left arrow. For 5 items with item 0 clipped and item 1 first fully visible,
     * the left arrow shows. The right arrow shows while the last fully visible index is below 4.
     */
    private RecyclerView.OnScrollListener filesOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (linearLayoutManagerFilesClaimMessage != null) {
                if (linearLayoutManagerFilesClaimMessage.findFirstVisibleItemPosition() > 0) {
                    leftStepImageButton.setVisibility(VISIBLE);
                } else if (linearLayoutManagerFilesClaimMessage.findFirstCompletelyVisibleItemPosition() >= 0
                        && linearLayoutManagerFilesClaimMessage.findFirstCompletelyVisibleItemPosition() <= 0) {
                    leftStepImageButton.setVisibility(GONE);
                } else leftStepImageButton.setVisibility(VISIBLE);
                if (recyclerView.getAdapter() != null) {
                    if (linearLayoutManagerFilesClaimMessage.findLastCompletelyVisibleItemPosition() < recyclerView.getAdapter().getItemCount() - 1) {
                        rightStepImageButton.setVisibility(VISIBLE);
                    } else rightStepImageButton.setVisibility(GONE);
                }
            }
        }
    };

    /**
     * Returns the first fully visible index, else the first partly visible one, which is -1 when
     * nothing is shown; returns 0 when no layout manager was created.
     */
    public int getVisibleFilesItemPosition() {
        if (linearLayoutManagerFilesClaimMessage != null) {
            if (linearLayoutManagerFilesClaimMessage.findFirstCompletelyVisibleItemPosition() >= 0) {
                return linearLayoutManagerFilesClaimMessage.findFirstCompletelyVisibleItemPosition();
            } else {
                return linearLayoutManagerFilesClaimMessage.findFirstVisibleItemPosition();
            }
        }
        return 0;
    }

    private void initView() {
        //инициализация горизонтального списка файлов
        if (filesRecyclerView != null) {
            linearLayoutManagerFilesClaimMessage = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            filesRecyclerView.setLayoutManager(linearLayoutManagerFilesClaimMessage);
            adapterFiles = new MsedFilesAdapter(getContext(), this);
            filesRecyclerView.setAdapter(adapterFiles);
            // Passes the list's measured width to the adapter after the first layout pass, then
            // removes itself, so later width changes are not forwarded. The removal call is chosen
            // by SDK level because the removal method's name differs on older platforms.
            filesRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (adapterFiles != null) adapterFiles.setParentWidth(filesRecyclerView.getWidth());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        filesRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        filesRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

}
