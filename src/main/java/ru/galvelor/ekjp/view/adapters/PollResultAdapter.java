/*
 * Shows poll results as a RecyclerView list with one row per question. Each row shows the numbered
 * question text, an optional image and one result view per answer. The view type equals the number
 * of answers, from 0 to 7, and each count has its own layout and holder class. The holder classes
 * for one to seven answers form an inheritance chain, so the binding step can fill every slot a
 * holder has. Questions with more answers use one container that is rebuilt with a result view per
 * answer. Tapping the image forwards its address to the PollResultPresenter.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PollAnswerAdapted;
import ru.galvelor.ekjp.model.data.PollQuestionAdapted;
import ru.galvelor.ekjp.presenter.PollResultPresenter;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;
import ru.galvelor.ekjp.view.views.PollAnswerResultView;

public class PollResultAdapter extends BaseRecyclerAdapter<PollQuestionAdapted> {

    /**
     * View types 0 to 7 are equal to the answer count. This lets getItemViewType return the count
     * itself.
     */
    private static final int VIEW_ANSWER_0 = 0;
    private static final int VIEW_ANSWER_1 = 1;
    private static final int VIEW_ANSWER_2 = 2;
    private static final int VIEW_ANSWER_3 = 3;
    private static final int VIEW_ANSWER_4 = 4;
    private static final int VIEW_ANSWER_5 = 5;
    private static final int VIEW_ANSWER_6 = 6;
    private static final int VIEW_ANSWER_7 = 7;
    /**
     * Used for any count above 7. For example, 8 answers maps to type 8 and 12 answers also maps
     * to type 8.
     */
    private static final int VIEW_ANSWER_OTHER = 8;

    /**
     * Kept so that result views for the many-answer container can be created in onBindViewHolder.
     */
    private Context context;

    public PollResultAdapter(Context context, PollResultPresenter presenter) {
        super(presenter);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 3 answers give type 3, which selects item_poll_result_answer_3 and
        // ViewHolderAnswer3.
        int count = items.get(position).getAnswersAdapted().size();
        return count > VIEW_ANSWER_7 ? VIEW_ANSWER_OTHER : count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated on every call, but only the OTHER or default branch uses this view.
        View otherView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result, parent, false);
        switch (viewType) {
            case VIEW_ANSWER_0:
                return new ViewHolderAnswer0(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result_answer_0, parent, false));
            case VIEW_ANSWER_1:
                return new ViewHolderAnswer1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result_answer_1, parent, false));
            case VIEW_ANSWER_2:
                return new ViewHolderAnswer2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result_answer_2, parent, false));
            case VIEW_ANSWER_3:
                return new ViewHolderAnswer3(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result_answer_3, parent, false));
            case VIEW_ANSWER_4:
                return new ViewHolderAnswer4(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result_answer_4, parent, false));
            case VIEW_ANSWER_5:
                return new ViewHolderAnswer5(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result_answer_5, parent, false));
            case VIEW_ANSWER_6:
                return new ViewHolderAnswer6(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result_answer_6, parent, false));
            case VIEW_ANSWER_7:
                return new ViewHolderAnswer7(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result_answer_7, parent, false));
            case VIEW_ANSWER_OTHER:
            // An unknown view type also falls back to the container layout.
            default:
                return new ViewHolderAnswerOther(otherView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder extends ViewHolder, so the question fields are
        // always available.
        ViewHolder vh = (ViewHolder) holder;
        PollQuestionAdapted question = items.get(position);
        // Numbering starts at 1. For example, position 0 with question "Price" shows "1. Price".
        vh.questionTextView.setText(String.format("%s. %s",  position + 1, question.getQuestion()));

        if (TextUtils.isEmpty(question.getImage())) {
            vh.questionImage.setVisibility(View.GONE);
            // Clearing the URI stops a recycled row from keeping a previous question's image.
            vh.questionImage.setImageURI("");
        } else {
            vh.questionImage.setVisibility(View.VISIBLE);
            // Passing the old controller lets Fresco reuse it instead of building a new one for
            // each bind.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(question.getImage()))
                    .setOldController(vh.questionImage.getController())
                    .build();
            vh.questionImage.setController(controller);
        }

        // Set on every bind. When there is no image the view is GONE, so the listener cannot fire.
        vh.questionImage.setOnClickListener(view -> ((PollResultPresenter) presenter)
                .onClickShowQuestionFullImage(question.getImage()));

        ArrayList<PollAnswerAdapted> answers = question.getAnswersAdapted();
        // A zero-answer holder only shows the question.
        if (!(vh instanceof ViewHolderAnswer0)) {
            if (vh instanceof ViewHolderAnswer1) {
                // Because each numbered holder extends the previous one, the checks below are
                // cumulative. For example, a ViewHolderAnswer3 passes the checks for 1, 2 and 3,
                // and gets answers 0, 1 and 2. Each slot has its own try, so an error in one slot,
                // such as an index past the list end, is dropped and the later slots still run.
                try {
                    ((ViewHolderAnswer1) vh).answer1View.setData(answers.get(0));
                } catch (Exception ignored) {}

                if (vh instanceof ViewHolderAnswer2) {
                    try {
                        ((ViewHolderAnswer2) vh).answer2View.setData(answers.get(1));
                    } catch (Exception ignored) {}
                }

                if (vh instanceof ViewHolderAnswer3) {
                    try {
                        ((ViewHolderAnswer3) vh).answer3View.setData(answers.get(2));
                    } catch (Exception ignored) {}
                }

                if (vh instanceof ViewHolderAnswer4) {
                    try {
                        ((ViewHolderAnswer4) vh).answer4View.setData(answers.get(3));
                    } catch (Exception ignored) {}
                }

                if (vh instanceof ViewHolderAnswer5) {
                    try {
                        ((ViewHolderAnswer5) vh).answer5View.setData(answers.get(4));
                    } catch (Exception ignored) {}
                }

                if (vh instanceof ViewHolderAnswer6) {
                    try {
                        ((ViewHolderAnswer6) vh).answer6View.setData(answers.get(5));
                    } catch (Exception ignored) {}
                }

                if (vh instanceof ViewHolderAnswer7) {
                    try {
                        ((ViewHolderAnswer7) vh).answer7View.setData(answers.get(6));
                    } catch (Exception ignored) {}
                }

            } else {
                // Only ViewHolderAnswerOther reaches this branch. Its container is emptied first
                // so that a recycled row does not keep the previous question's answers.
                try {
                    ((ViewHolderAnswerOther) vh).answerLayout.removeAllViews();
                    // One new result view is added per answer. If an exception occurs, the rest of
                    // the loop is skipped, and views already added stay in place.
                    for (int i = 0; i < answers.size(); i++) {
                        PollAnswerResultView answerView = new PollAnswerResultView(context);
                        answerView.setData(answers.get(i));
                        ((ViewHolderAnswerOther) vh).answerLayout.addView(answerView);
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * The holder for questions with no answers, which has only the question text and image.
     */
    private class ViewHolderAnswer0 extends ViewHolder {
        ViewHolderAnswer0(View view) {
            super(view);
        }
    }

    /**
     * The base of the answer chain. Each subclass adds one slot, so a holder with N answers has
     * fields answer1View to answerNView.
     */
    class ViewHolderAnswer1 extends ViewHolder {
        @BindView(R.id.answer1View) PollAnswerResultView answer1View;

        ViewHolderAnswer1(View view) {
            super(view);
            // The superclass constructor has already bound the question fields, and this call
            // binds again for the holder's full runtime type.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the layout with two result views. It also counts as a ViewHolderAnswer1 in
     * onBindViewHolder.
     */
    class ViewHolderAnswer2 extends ViewHolderAnswer1 {
        @BindView(R.id.answer2View) PollAnswerResultView answer2View;

        ViewHolderAnswer2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Three slots. It is matched by the checks for one, two and three answers.
     */
    class ViewHolderAnswer3 extends ViewHolderAnswer2 {
        @BindView(R.id.answer3View) PollAnswerResultView answer3View;

        ViewHolderAnswer3(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Four slots, filled with answers 0 to 3.
     */
    class ViewHolderAnswer4 extends ViewHolderAnswer3 {
        @BindView(R.id.answer4View) PollAnswerResultView answer4View;

        ViewHolderAnswer4(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Five slots, filled with answers 0 to 4.
     */
    class ViewHolderAnswer5 extends ViewHolderAnswer4 {
        @BindView(R.id.answer5View) PollAnswerResultView answer5View;

        ViewHolderAnswer5(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Six slots, filled with answers 0 to 5.
     */
    class ViewHolderAnswer6 extends ViewHolderAnswer5 {
        @BindView(R.id.answer6View) PollAnswerResultView answer6View;

        ViewHolderAnswer6(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The deepest holder, with seven slots filled with answers 0 to 6.
     */
    class ViewHolderAnswer7 extends ViewHolderAnswer6 {
        @BindView(R.id.answer7View) PollAnswerResultView answer7View;

        ViewHolderAnswer7(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Used for more than seven answers. It is not part of the numbered chain, so onBindViewHolder
     * treats it separately and fills its single container.
     */
    class ViewHolderAnswerOther extends ViewHolder {
        @BindView(R.id.answerLayout)
        LinearLayout answerLayout;

        ViewHolderAnswerOther(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The base of every holder in this adapter. Any layout used here must contain questionTextView
     * and questionImage.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.questionTextView)
        TextView questionTextView;
        @BindView(R.id.questionImage)
        SimpleDraweeView questionImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
