/*
 * Shows a specification request in a claim thread, together with either the author's reply or a
 * form to answer it. setData fills the shared message parts and names the moderator, then
 * branches. When the message carries an author answer message, that reply is shown with trimmed,
 * linked text and its images, and the form is hidden. Otherwise the form may be shown, and its
 * buttons send through the listener. File taps open a one-item preview list.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.util.LinkifyCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.Message;
import ru.galvelor.ekjp.model.data.MessageFile;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.data.UserAnswerForMessage;
import ru.galvelor.ekjp.model.data.UserRouteAnswerForMessage;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.MsedFilesAdapter;

/**
 * Implements the file-click callback so that a tapped file can be previewed through the claim
 * listener.
 */
public class ClaimMessageEcurSpecifyView extends ClaimMessageWithAnswerView
        implements MsedFilesAdapter.OnClickMsedFileListener {

    @BindView(R.id.moderatorTextView)
    TextView moderatorTextView;
    @BindView(R.id.userAnswerLayout)
    ConstraintLayout userAnswerLayout;
    @BindView(R.id.authorTextView)
    TextView authorTextView;
    @BindView(R.id.authorContentTextView)
    TextView authorContentTextView;
    @BindView(R.id.sendAnswerButton)
    Button sendAnswerButton;

    public ClaimMessageEcurSpecifyView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated into this view before binding, because ButterKnife searches its
     * children for the bound ids.
     */
    public ClaimMessageEcurSpecifyView(Context context, ClaimMessageViewListener listener) {
        super(context, listener);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_claim_message_ecur_specify, this, true);
        }
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClickMsedFile(MessageFile file) {
        if (claimMessageViewListener != null) {
            ArrayList<MessageFile> files = new ArrayList<>();
            files.add(file);
            // A single-file list is passed, with -1 as the position.
            claimMessageViewListener.onClickPreviewDoc(-1, files);
        }
    }

    @Override
    public void onDeleteMultimedia(PhoneMultimedia multimedia) {
        if (claimMessageViewListener != null) {
            // Uses the message id saved in setData and the current answer text.
            claimMessageViewListener.onDeleteAdditionalPhoto(messageId, getAnswer(), multimedia);
        }
    }

    @Override
    public String getAnswerLimitLengthText() {
        // Text used when the answer is over the length limit.
        return context.getString(R.string.text_answer_length_limit_error);
    }

    @Override
    public void setData(Claim claim, Message message, int position,
                        boolean isFirstAnswerForClaimAvailable, int filesPosition) {
        this.messageId = message.getId();
        User author = claim.getAuthor();
        // The claim author is kept for the reply header below, where it may be null.
        setStatusLine(message.getStatusType(), author, claim.getStatus().getId(), position);

        setDateAndContentText(message);
        setFilesClaimMessageData(message, position, filesPosition);
        setExecutorAndCuratorInformation(message);

        if (moderatorTextView != null) {
            String authorName = message.getAuthor().getPseudonym();
            // A missing pseudonym falls back to the moderator label.
            if (TextUtils.isEmpty(authorName)) {
                authorName = context.getString(R.string.moderator);
            }
            moderatorTextView.setText(authorName);
        }

        Message authorAnswerMessage = message.getAuthorAnswerMessage();
        // When the message carries an author answer message, its reply block replaces the answer
        // form.
        if (authorAnswerMessage != null) {
            if (userAnswerLayout != null) {
                userAnswerLayout.setVisibility(View.VISIBLE);
                if (answerMessageLayout != null) {
                    answerMessageLayout.setVisibility(GONE);
                }

                if (authorTextView != null) {
                    if (author != null) {
                        authorTextView.setText(author.getPseudonym());
                    }
                }
                if (authorContentTextView != null) {

                    // The content is converted from HTML into an editable span builder, so it can
                    // be trimmed and linked in place.
                    SpannableStringBuilder messageText = new SpannableStringBuilder(Utils.fromHtml(authorAnswerMessage.getContent()));
                    // Trimming runs only for texts longer than one character and removes
                    // characters one at a time from the end. For example, "Ok \n" becomes "Ok",
                    // and an all-blank text becomes empty.
                    if (messageText.length() > 1) {
                        // Strip trailing whitespace
                        while (messageText.length() > 0 &&
                                (Character.isSpaceChar(messageText.charAt(messageText.length() - 1)) ||
                                Character.isWhitespace(messageText.charAt(messageText.length() - 1)))) {
                            messageText.replace(messageText.length() - 1, messageText.length(), "");
                        }
                    }
                    // addLinks drops existing links, so the links from the HTML are put back
                    // afterwards. The movement method makes the spans respond to taps.
                    SpannableStringBuilder htmlLinks = new SpannableStringBuilder(messageText);
                    LinkifyCompat.addLinks(messageText, Linkify.ALL);
                    // Each URL span from the copy is set again at its original start, end and
                    // flags.
                    for (URLSpan span : htmlLinks.getSpans(0, htmlLinks.length(), URLSpan.class)) {
                        messageText.setSpan(span, htmlLinks.getSpanStart(span), htmlLinks.getSpanEnd(span), htmlLinks.getSpanFlags(span));
                    }
                    authorContentTextView.setText(messageText);
                    authorContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // Images come from the reply message, not the request, and only when the reply
                // layout exists.
                additionalImages(authorAnswerMessage, position);
            }

        } else {
            if (userAnswerLayout != null) {
                // With no reply, the reply block is hidden, and the form depends on the
                // first-answer flag.
                userAnswerLayout.setVisibility(View.GONE);
            }
            if (answerMessageLayout != null) {
                if (isFirstAnswerForClaimAvailable) {
                    answerMessageLayout.setVisibility(View.VISIBLE);
                    if (attachPhotoAnswerButton != null) {
                        attachPhotoAnswerButton.setOnClickListener(v -> {
                            if (claimMessageViewListener != null) {
                                claimMessageViewListener.onAddAdditionalPhoto(
                                        message.getId(),
                                        getAnswer(),
                                        getUserRouteAnswer()
                                );
                            }
                        });
                    }

                    if (sendAnswerButton != null) {
                        sendAnswerButton.setOnClickListener(v -> {
                            // Unlike the attach button, this check and the empty-answer toast run
                            // even when no listener is set.
                            boolean isRouteParameterCompleted = true;
                            if (routeParametersClarificationView != null) {
                                isRouteParameterCompleted = routeParametersClarificationView.isRouteParameterComplete();
                            }
                            if (isRouteParameterCompleted) {
                                String answerText = getAnswer();
                                if (TextUtils.isEmpty(answerText)) {
                                    showToast(R.string.text_answer_empty_error);
                                    return;
                                }
                                // The route answer is read directly from the route parameters
                                // view, so it stays null when that view is absent.
                                UserRouteAnswerForMessage userRouteAnswerForMessage = null;
                                if (routeParametersClarificationView != null) {
                                    userRouteAnswerForMessage = routeParametersClarificationView.getUserRouteAnswer();
                                }
                                if (claimMessageViewListener != null) {
                                    // Sends the message id, the message's getMsedId value, the
                                    // route answer, the text and the attachments. The attachments
                                    // are cast to ArrayList, which would throw ClassCastException
                                    // for another list type.
                                    claimMessageViewListener.onSendAnswerViaECUR(
                                            message.getId(),
                                            message.getMsedId(),
                                            userRouteAnswerForMessage,
                                            answerText,
                                            (ArrayList<PhoneMultimedia>) adapterAttachedMultimedia.getItems());
                                }
                            }
                        });
                    }

                    if (claimMessageViewListener != null) {
                        // Restores the draft saved for this message id, if the listener has one.
                        UserAnswerForMessage userAnswerForMessage =
                                claimMessageViewListener.getUserAnswerForMessageId(message.getId());
                        if (userAnswerForMessage != null) {
                            setAnswerData(userAnswerForMessage.getAnswerText(), userAnswerForMessage.getSelectedPhoto());
                        }
                    }
                } else {
                    // Hidden when a first answer is not allowed for the claim.
                    answerMessageLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
