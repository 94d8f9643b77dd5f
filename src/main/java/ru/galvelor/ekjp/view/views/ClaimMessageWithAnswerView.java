/*
 * Adds an answer form to a claim message view: a text field with a live length counter and an
 * overflow callback, a horizontal strip of attached photos, and an optional route clarification
 * block. User actions in these widgets are forwarded to ClaimMessageViewListener along with
 * getAnswer() and getUserRouteAnswer(). initView wires the filter, watcher and adapter, which
 * onDetachedFromWindow takes apart again. Callers push state back in through setAnswerData and
 * setAnswerRouteParametersData, and subclasses supply only the text shown when the length limit is
 * hit.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Calendar;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.RouteInClaim;
import ru.galvelor.ekjp.model.data.UserAnswerForMessage;
import ru.galvelor.ekjp.model.data.UserRouteAnswerForMessage;
import ru.galvelor.ekjp.utils.MaxLengthFilter;
import ru.galvelor.ekjp.view.adapters.AttachedMultimediaWithoutPresenterAdapter;

public abstract class ClaimMessageWithAnswerView extends ClaimMessageView implements MaxLengthFilter.OnTextLengthExceedListener, AttachedMultimediaWithoutPresenterAdapter.OnAttachMultimediaListener,
        RouteParametersClarificationView.RouteParametersClarificationListener {

    @BindView(R.id.answerMessageLayout)
    ConstraintLayout answerMessageLayout;
    @BindView(R.id.routeParametersClarificationView)
    protected RouteParametersClarificationView routeParametersClarificationView;
    @BindView(R.id.textAnswerEditText)
    protected EditText textAnswerEditText;
    @BindView(R.id.maxLengthTextView)
    protected TextView maxLengthTextView;
    @BindView(R.id.multimediaRecyclerView)
    protected RecyclerView multimediaRecyclerView;
    @BindView(R.id.attachPhotoAnswerButton) protected Button attachPhotoAnswerButton;
    @BindView(R.id.maxPhotoCountTextView)
    protected TextView maxPhotoCountTextView;

    /**
     * Created in initView and installed as the answer field's only input filter; it calls
     * onTextLengthExceed on this view.
     */
    private MaxLengthFilter maxLengthFilter;
    /**
     * Read from the text_max_length resource in initView; both counter updates use it as the
     * maximum.
     */
    protected int maxLengthText;

    protected AttachedMultimediaWithoutPresenterAdapter adapterAttachedMultimedia;
    protected long messageId;

    public ClaimMessageWithAnswerView(Context context) {
        // With a null listener every callback below becomes a no-op, since each one checks for
        // null first.
        this(context, null);
    }

    public ClaimMessageWithAnswerView(Context context, ClaimMessageViewListener claimMessageViewListener) {
        super(context, claimMessageViewListener);
    }

    /**
     * Releases the adapter, the filter's listener, the route view and the text watcher.
     * textAnswerEditText is then set to null, so getAnswer returns an empty string from here on.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (multimediaRecyclerView != null)
            multimediaRecyclerView.setAdapter(null);
        if(maxLengthFilter != null)
            maxLengthFilter.removeOnTextLengthExceedListener();
        if(routeParametersClarificationView != null)
            routeParametersClarificationView.destroyView();
        if (textAnswerEditText != null) {
            textAnswerEditText.removeTextChangedListener(remainingCharactersWatcher);
            textAnswerEditText = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDeleteMultimedia(PhoneMultimedia multimedia) {
        // Sends -1 rather than the messageId field, together with the answer text typed so far.
        if (claimMessageViewListener != null)
            claimMessageViewListener.onDeleteAdditionalPhoto(-1, getAnswer(), multimedia);
    }

    @Override
    protected void initView() {
        super.initView();

        maxLengthText = getResources().getInteger(R.integer.text_max_length);
        // Made before the null checks below, so maxLengthFilter exists even when the layout has no
        // answer field.
        maxLengthFilter = new MaxLengthFilter(maxLengthText, this);

        if (maxLengthTextView != null) {
            // Starts the counter at zero against the maximum before any text is entered.
            maxLengthTextView.setText(String.format(
                    context.getString(R.string.current_length_text_of_maximum),
                    0,
                    maxLengthText));
        }

        if (textAnswerEditText != null) {
            // setFilters replaces any filters declared in the layout, so maxLengthFilter is the
            // only length limit on this field.
            textAnswerEditText.setFilters(new InputFilter[]{maxLengthFilter});
            textAnswerEditText.addTextChangedListener(remainingCharactersWatcher);
        }

        if (multimediaRecyclerView != null) {
            // Horizontal, not reversed: attached photos appear left to right in list order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            multimediaRecyclerView.setLayoutManager(layoutManager);
            adapterAttachedMultimedia = new AttachedMultimediaWithoutPresenterAdapter(this);
            multimediaRecyclerView.setAdapter(adapterAttachedMultimedia);
        }
    }

    @Override
    public void onTextLengthExceed() {
        if (claimMessageViewListener != null)
            claimMessageViewListener.onAnswerLimitLength(getAnswerLimitLengthText() != null ? getAnswerLimitLengthText() : "");
    }

    /**
     * Runs on every edit, including setText calls from setAnswerData; for example, typing a 12th
     * character makes the counter show 12 against maxLengthText.
     */
    private TextWatcher remainingCharactersWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(maxLengthTextView != null) {
                maxLengthTextView.setText(String.format(
                        context.getString(R.string.current_length_text_of_maximum),
                        s.length(),
                        maxLengthText));
            }
        }
    };

    @Override
    public void loadNewRouteStations(long messageId, long routeId) {
        if(claimMessageViewListener != null)
            claimMessageViewListener.loadNewRouteStations(messageId, routeId, getAnswer(), getUserRouteAnswer());
    }

    @Override
    public void setNewRouteDate(long messageId, Calendar date) {
        if(claimMessageViewListener != null)
            claimMessageViewListener.setNewRouteDate(messageId, date, getAnswer(), getUserRouteAnswer());
    }

    @Override
    public void setNewRouteTime(long messageId, Calendar time) {
        if(claimMessageViewListener != null)
            claimMessageViewListener.setNewRouteTime(messageId, time, getAnswer(), getUserRouteAnswer());
    }

    public String getAnswer() {
        String answer = "";
        if(textAnswerEditText != null) {
            // Trimmed, so an answer made only of spaces comes out as an empty string.
            answer = textAnswerEditText.getText().toString().trim();
        }
        return answer;
    }

    public UserRouteAnswerForMessage getUserRouteAnswer() {
        // Stays null when the layout has no route view.
        UserRouteAnswerForMessage userRouteAnswer = null;
        if(routeParametersClarificationView != null) {
            userRouteAnswer = routeParametersClarificationView.getUserRouteAnswer();
        }
        return userRouteAnswer;
    }

    public boolean isVisibleAnswerLayout() {
        // False also when the layout lacks the answer block.
        return answerMessageLayout != null && answerMessageLayout.getVisibility() == View.VISIBLE;
    }

    public void setAnswerRouteParametersData(long messageId, byte typeQuestionFlag, RouteInClaim routeInClaim) {
        //если вопрос сводится к уточнению параметров рейса
        if(routeParametersClarificationView != null) {
            // Zero hides the route block; any other value shows it and passes the flag on to
            // setData.
            if (typeQuestionFlag != 0) {
                routeParametersClarificationView.setVisibility(View.VISIBLE);
                UserRouteAnswerForMessage userRouteAnswer = null;
                if (claimMessageViewListener != null) {
                    UserAnswerForMessage userAnswerForMessage = claimMessageViewListener.getUserAnswerForMessageId(messageId);
                    if(userAnswerForMessage != null) {
                        userRouteAnswer = userAnswerForMessage.getAnswerRoute();
                    }
                    // With no saved route answer, the owner is asked to set up defaults before
                    // setData, and setData still receives null.
                    if(userRouteAnswer == null)
                        claimMessageViewListener.initAllRouteParameters(messageId, routeInClaim, getAnswer());
                }
                routeParametersClarificationView.setData(messageId, typeQuestionFlag, routeInClaim, userRouteAnswer, this);
            } else {
                routeParametersClarificationView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * May return null; onTextLengthExceed then sends an empty string.
     */
    public abstract String getAnswerLimitLengthText();

    /**
     * multimediaList must not be null, since its size is read whenever the attach button or photo
     * strip exists.
     */
    public void setAnswerData(String answerContent, ArrayList<PhoneMultimedia> multimediaList) {
        if (textAnswerEditText != null)
            textAnswerEditText.setText(answerContent);

        if(attachPhotoAnswerButton != null) {
            // The limit is five photos: with 4 the attach button stays visible; with 5 or more it
            // is hidden and the max count text is shown.
            if(multimediaList.size() >= 5) {
                attachPhotoAnswerButton.setVisibility(GONE);
                if (maxPhotoCountTextView != null) {
                    maxPhotoCountTextView.setVisibility(VISIBLE);
                }
            } else {
                attachPhotoAnswerButton.setVisibility(VISIBLE);
                if (maxPhotoCountTextView != null) {
                    maxPhotoCountTextView.setVisibility(GONE);
                }
            }
        }

        if (multimediaRecyclerView != null) {
            if (adapterAttachedMultimedia != null)
                adapterAttachedMultimedia.setItems(multimediaList);
            // An empty list hides the strip entirely instead of showing an empty row.
            if (multimediaList.size() > 0) {
                multimediaRecyclerView.setVisibility(VISIBLE);
            } else {
                multimediaRecyclerView.setVisibility(GONE);
            }
        }
    }
}
