/*
 * Shows one clarification message in a claim thread and, for messages not sent by the user, an
 * optional answer form. setData first fills the shared parts through the parent view. It then
 * styles the bubble by sender and wires the attach and send buttons to the listener. Both buttons
 * read the current answer text and route answer at click time, and the delete callback reuses the
 * message id stored by setData.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.Message;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.UserAnswerForMessage;

public class ClaimMessageClarifyView extends ClaimMessageWithAnswerView {

    @BindView(R.id.authorTextView)
    TextView authorTextView;
    @BindView(R.id.bubbleMessageLayout)
    ConstraintLayout bubbleMessageLayout;
    @BindView(R.id.sendAnswerButton)
    Button sendAnswerButton;

    public ClaimMessageClarifyView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this view before binding, because ButterKnife looks the bound ids
     * up among its children; initView runs after binding, when the bound fields are already
     * assigned.
     */
    public ClaimMessageClarifyView(Context context, ClaimMessageViewListener listener) {
        super(context, listener);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_claim_message_clarify, this, true);
        }
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void setData(Claim claim, Message message, int position,
                        boolean isFirstAnswerForClaimAvailable, int filesPosition) {
        // Stored for onDeleteMultimedia, which gets no message argument.
        messageId = message.getId();
        setStatusLine(message.getStatusType(), claim.getAuthor(), claim.getStatus().getId(), position);

        setDateAndContentText(message);
        additionalImages(message, position);
        setFilesClaimMessageData(message, position, filesPosition);
        setExecutorAndCuratorInformation(message);

        // The user's own reply gets the user bubble and no answer form; this branch leaves
        // answerMessageLayout's visibility as it was.
        if (message.getType() == Message.TYPE_USER_SPECIFY_WITH_PHOTO) {
            if (authorTextView != null) {
                authorTextView.setText(message.getAuthor().getPseudonym());
            }

            if (bubbleMessageLayout != null) {
                bubbleMessageLayout.setBackgroundResource(R.drawable.bg_message_user);
            }
        } else {
            if (authorTextView != null) {
                String authorName = message.getAuthor().getPseudonym();
                if (TextUtils.isEmpty(authorName)) {
                    // An empty or null pseudonym falls back to the generic moderator label.
                    authorName = context.getString(R.string.moderator);
                }
                authorTextView.setText(authorName);
            }

            if (bubbleMessageLayout != null) {
                bubbleMessageLayout.setBackgroundResource(R.drawable.bg_message_moderator);
            }

            if (answerMessageLayout != null) {
                // The form appears only when the caller allows a first answer for the claim;
                // otherwise it is hidden.
                if (isFirstAnswerForClaimAvailable) {
                    answerMessageLayout.setVisibility(View.VISIBLE);
                    if (attachPhotoAnswerButton != null) {
                        attachPhotoAnswerButton.setOnClickListener(v -> {
                            if (claimMessageViewListener != null) {
                                claimMessageViewListener.onAddAdditionalPhoto(
                                        message.getId(),
                                        getAnswer(),
                                        getUserRouteAnswer());
                            }
                        });
                    }

                    if (sendAnswerButton != null) {
                        sendAnswerButton.setOnClickListener(v -> {
                            if (claimMessageViewListener != null) {
                                // Without a route parameters view the check passes; if the route
                                // parameters are incomplete, the click does nothing here.
                                boolean isRouteParameterCompleted = true;
                                if (routeParametersClarificationView != null) {
                                    isRouteParameterCompleted = routeParametersClarificationView.isRouteParameterComplete();
                                }

                                if (isRouteParameterCompleted) {
                                    String answerText = getAnswer();
                                    if (TextUtils.isEmpty(answerText)) {
                                        // An empty answer is rejected with a toast before the
                                        // listener is called.
                                        showToast(R.string.text_answer_empty_error);
                                        return;
                                    }
                                    // The adapter items are cast to ArrayList, so any other list
                                    // type would throw ClassCastException on click.
                                    claimMessageViewListener.onSendAnswerViaCIOGV(
                                            message.getId(),
                                            message.getMsedId(),
                                            getUserRouteAnswer(),
                                            answerText,
                                            (ArrayList<PhoneMultimedia>) adapterAttachedMultimedia.getItems());
                                }
                            }
                        });
                    }

                    if (claimMessageViewListener != null) {
                        // A draft stored under this message id, if any, refills the answer text
                        // and selected photo.
                        UserAnswerForMessage userAnswerForMessage =
                                claimMessageViewListener.getUserAnswerForMessageId(message.getId());
                        if (userAnswerForMessage != null) {
                            setAnswerData(userAnswerForMessage.getAnswerText(), userAnswerForMessage.getSelectedPhoto());
                        }
                    }
                } else {
                    answerMessageLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDeleteMultimedia(PhoneMultimedia multimedia) {
        if (claimMessageViewListener != null) {
            // Passes the current answer text along with the removed item.
            claimMessageViewListener.onDeleteAdditionalPhoto(messageId, getAnswer(), multimedia);
        }
    }

    @Override
    public String getAnswerLimitLengthText() {
        // Message shown when the answer exceeds the allowed length.
        return context.getString(R.string.text_answer_length_limit_error);
    }
}
