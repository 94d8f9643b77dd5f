/*
 * Asks the user to confirm one action on a claim message and, on "yes", hands every value it was
 * built with back to a listener. newInstance stores the action type, rating, reason, ids, answers
 * and attachments in the arguments Bundle. onAttach finds the listener by parent-fragment tag or
 * from the activity. onCreateDialog picks the message by action type and builds a non-cancelable
 * AlertDialog whose positive button reads the arguments back through the private getters.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.UserRouteAnswerForMessage;

/**
 * Диалог подтверждения действия с сообщением\претензией в жалобе
 */
public class ConfirmActionClaimMessageDialogFragment extends AppCompatDialogFragment {

    /**
     * Action types; onCreateDialog maps each one to its message, and the two send-answer types
     * share a single message.
     */
    public static final int TYPE_ACTION_CLOSE_CLAIM = 0;
    public static final int TYPE_ACTION_ACCEPT_SOLUTION = 1;
    public static final int TYPE_ACTION_REJECT_SOLUTION = 2;
    public static final int TYPE_ACTION_SEND_ANSWER_CIOGV = 3;
    public static final int TYPE_ACTION_SEND_ANSWER_ECUR = 4;

    private static final String BUNDLE_TYPE_ACTION = "BUNDLE_TYPE_ACTION";
    private static final String BUNDLE_REASON_ID = "BUNDLE_REASON_ID";
    private static final String BUNDLE_RATING = "BUNDLE_RATING";
    private static final String BUNDLE_MESSAGE_ID = "BUNDLE_MESSAGE_ID";
    private static final String BUNDLE_MSED_ID = "BUNDLE_MSED_ID";
    private static final String BUNDLE_ROUTE_ANSWER = "BUNDLE_ROUTE_ANSWER";
    private static final String BUNDLE_ANSWER = "BUNDLE_ANSWER";
    private static final String BUNDLE_ATTACH_PHOTO = "BUNDLE_ATTACH_PHOTO";
    private static final String BUNDLE_TAG_PARENT_FRAGMENT = "BUNDLE_TAG_PARENT_FRAGMENT";


    /**
     * Интерфейс для прокидывания события после подтверждения действия
     */
    public interface OnConfirmActionListener {
        /**
         * Receives all the creation arguments unchanged, whatever the action, so the listener
         * decides by typeAction which of them it uses.
         */
        void onConfirmAction(int typeAction, int rating, int reasonId,long messageId, long msedId, UserRouteAnswerForMessage answerCioGv, String answerEcur, ArrayList<PhoneMultimedia> attachPhotoList);
    }

    private OnConfirmActionListener onConfirmActionListener;

    /**
     * создаем инстанс диадлога
     * @param typeAction тип подтверждаемого события
     * @param reasonId id причины
     * @param messageId messageId сообщения
     * @param rating оценка
     * @param answerCioGv ответ ЦИО\ГВ
     * @param answerEcur ответ ЕКУР
     * @param attachPhotoList список аттачей
     * @param tagParentFragment тэг фрагмента, который создал диалог
     * @return инстанс диалога
     */
    public static ConfirmActionClaimMessageDialogFragment newInstance(int typeAction, int rating, int reasonId, long messageId, long msedId, UserRouteAnswerForMessage answerCioGv, String answerEcur, ArrayList<PhoneMultimedia> attachPhotoList,String tagParentFragment) {
        ConfirmActionClaimMessageDialogFragment confirmFragment = new ConfirmActionClaimMessageDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(BUNDLE_TYPE_ACTION,typeAction);
        arguments.putInt(BUNDLE_RATING,rating);
        arguments.putInt(BUNDLE_REASON_ID,reasonId);
        arguments.putLong(BUNDLE_MESSAGE_ID,messageId);
        arguments.putLong(BUNDLE_MSED_ID,msedId);
        arguments.putParcelable(BUNDLE_ROUTE_ANSWER,answerCioGv);
        arguments.putString(BUNDLE_ANSWER,answerEcur);
        arguments.putParcelableArrayList(BUNDLE_ATTACH_PHOTO,attachPhotoList);
        arguments.putString(BUNDLE_TAG_PARENT_FRAGMENT,tagParentFragment);

        confirmFragment.setArguments(arguments);

        return confirmFragment;
    }

    /**
     * Without arguments these getters fall back to -1 for the numbers, null for the route answer,
     * "" for the answer and an empty list for the attachments; with arguments but a missing key,
     * the numbers still give -1 while the answer and the list come back null.
     */
    private int getReasonId() {
        return getArguments() != null ? getArguments().getInt(BUNDLE_REASON_ID,-1) : -1;
    }

    private int getRating() {
        return getArguments() != null ? getArguments().getInt(BUNDLE_RATING,-1) : -1;
    }

    private long getMessageId() {
        return getArguments() != null ? getArguments().getLong(BUNDLE_MESSAGE_ID,-1) : -1;
    }

    private long getMsedId() {
        return getArguments() != null ? getArguments().getLong(BUNDLE_MSED_ID,-1) : -1;
    }

    private UserRouteAnswerForMessage getRouteAnswer() {
        return getArguments() != null ? getArguments().getParcelable(BUNDLE_ROUTE_ANSWER) : null;
    }

    private String getAnswer() {
        return getArguments() != null ? getArguments().getString(BUNDLE_ANSWER) : "";
    }

    private ArrayList<PhoneMultimedia> getAttachPhoto() {
        return getArguments() != null ? getArguments().getParcelableArrayList(BUNDLE_ATTACH_PHOTO) : new ArrayList<>();
    }

    public String getTagParentFragment() {
        return getArguments() != null ? getArguments().getString(BUNDLE_TAG_PARENT_FRAGMENT) : "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // With a tag the listener is the fragment registered under it; without one the activity
        // context must implement OnConfirmActionListener or the cast throws. A tag that matches no
        // fragment leaves the listener null, and confirming then does nothing.
        if (!TextUtils.isEmpty(getTagParentFragment())) {
            if (getFragmentManager() != null) {
                onConfirmActionListener = (OnConfirmActionListener) getFragmentManager().findFragmentByTag(getTagParentFragment());
            }
        } else onConfirmActionListener = (OnConfirmActionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a button click handled after detach cannot reach the old listener.
        onConfirmActionListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // -1 only when there are no arguments; a Bundle without the key gives 0, which is
        // TYPE_ACTION_CLOSE_CLAIM.
        final int typeAction = getArguments() != null ? getArguments().getInt(BUNDLE_TYPE_ACTION) : -1;

        String message = "";

        // A value outside 0 to 4 matches no case and leaves the message empty, yet the dialog
        // below is still built for it.
        switch (typeAction) {
            case TYPE_ACTION_CLOSE_CLAIM:{
                message = getString(R.string.confirm_action_claim_message_close_claim_dialog);
            } break;
            case TYPE_ACTION_ACCEPT_SOLUTION:{
                message = getString(R.string.confirm_action_claim_message_accept_solution_dialog);
            } break;
            case TYPE_ACTION_REJECT_SOLUTION:{
                message = getString(R.string.confirm_action_claim_message_reject_solution_dialog);
            } break;
            case TYPE_ACTION_SEND_ANSWER_CIOGV:
            case TYPE_ACTION_SEND_ANSWER_ECUR: {
                message = getString(R.string.confirm_action_claim_message_send_answer_dialog);
            } break;

        }

        FragmentActivity activity = getActivity();

        // Without an activity, or with typeAction -1, the plain dialog from super is returned
        // instead of the confirmation.
        if (activity != null && typeAction > -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setPositiveButton(R.string.yes_dialog_button, (dialog, which) -> {
                        if (onConfirmActionListener != null) {
                            onConfirmActionListener.onConfirmAction(typeAction,getRating(),getReasonId(),getMessageId(),getMsedId(),getRouteAnswer(),getAnswer(),getAttachPhoto());
                        }
                    })
                    .setNegativeButton(R.string.cancel_dialog_btn,
                            (dialog, which) -> dismiss())
                    .setMessage(message);

            // Together with setCanceledOnTouchOutside(false) below, back presses and outside taps
            // do not dismiss, leaving the two buttons as the only way out.
            setCancelable(false);

            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);

            return alertDialog;
        }

        return super.onCreateDialog(savedInstanceState);
    }
}
