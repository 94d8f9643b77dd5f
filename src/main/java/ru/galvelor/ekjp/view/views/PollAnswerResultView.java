/*
 * Shows one poll answer's result: the percentage as text and as progress, a vote count text from
 * WordCountFormUtil, and optionally the answer text and an image loaded through Fresco. The
 * constructor inflates the layout and binds the child fields through ButterKnife, after which
 * either setData overload fills them. The PollAnswer overload takes the percent from the caller
 * and loads the full image URL, while the PollAnswerAdapted overload reads its own percent and
 * loads the preview URL.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollAnswerAdapted;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.WordCountFormUtil;

public class PollAnswerResultView extends FrameLayout {
    @BindView(R.id.percentValueTextView)
    TextView percentValueTextView;
    @BindView(R.id.countVotesTextView)
    TextView countVotesTextView;
    @BindView(R.id.percentProgressBar)
    ProgressBar percentProgressBar;
    @BindView(R.id.answerTextView)
    TextView answerTextView;
    @BindView(R.id.answerImage)
    SimpleDraweeView answerImage;

    /**
     * Kept for formatting the vote count text in setData.
     */
    private Context context;

    public PollAnswerResultView(Context context) {
        this(context, null);
    }

    public PollAnswerResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the layout's views children of this FrameLayout; binding has to
        // follow, since it looks those views up by id.
        layoutInflater.inflate(R.layout.view_poll_answer_result, this, true);
        ButterKnife.bind(this);
    }

    public void setData(PollAnswer pollAnswer, int percent) {
        // The same value feeds both the label and the progress bar.
        percentValueTextView.setText(String.valueOf(percent));
        percentProgressBar.setProgress(percent);
        countVotesTextView.setText(WordCountFormUtil.getAnswerVotedCountSpannable(context, pollAnswer.getCounter()));
        // An empty or null message hides the text view; a later call with text shows it again.
        if (TextUtils.isEmpty(pollAnswer.getMessage())) {
            answerTextView.setVisibility(GONE);
        } else {
            answerTextView.setVisibility(VISIBLE);
            answerTextView.setText(pollAnswer.getMessage());
        }

        if (TextUtils.isEmpty(pollAnswer.getImage())) {
            answerImage.setVisibility(GONE);
            // Also replaces the drawee's URI, which the adapted overload does not do.
            answerImage.setImageURI("");
        } else {
            answerImage.setVisibility(VISIBLE);

            // setOldController lets Fresco reuse the drawee's existing controller; the request
            // array comes from ImageServer.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(pollAnswer.getImage()))
                    .setOldController(answerImage.getController())
                    .build();
            answerImage.setController(controller);
        }
    }

    public void setData(PollAnswerAdapted pollAnswerAdapted) {
        percentValueTextView.setText(String.valueOf(pollAnswerAdapted.getPercent()));
        percentProgressBar.setProgress(pollAnswerAdapted.getPercent());
        countVotesTextView.setText(WordCountFormUtil.getAnswerVotedCountSpannable(context, pollAnswerAdapted.getCounter()));
        // Same visibility handling as the other overload, using the adapted answer's message.
        if (TextUtils.isEmpty(pollAnswerAdapted.getMessage())) {
            answerTextView.setVisibility(GONE);
        } else {
            answerTextView.setVisibility(VISIBLE);
            answerTextView.setText(pollAnswerAdapted.getMessage());
        }

        if (TextUtils.isEmpty(pollAnswerAdapted.getImage())) {
            answerImage.setVisibility(GONE);
        } else {
            answerImage.setVisibility(VISIBLE);

            // Same as above, but with the preview URL.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(pollAnswerAdapted.getImage()))
                    .setOldController(answerImage.getController())
                    .build();
            answerImage.setController(controller);
        }
    }
}
