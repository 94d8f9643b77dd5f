/*
 * Callbacks a claim message view raises toward its owner: route clarification changes, adding and
 * deleting answer photos, answer length overflow, accepting or rejecting a solution, sending an
 * answer by CIOGV or ECUR, and opening attached documents or images. In ClaimMessageWithAnswerView
 * the route and photo callbacks carry the current trimmed answer text, so the owner receives
 * unsent input with each event.
 */
package ru.galvelor.ekjp.view.views;

import java.util.ArrayList;
import java.util.Calendar;

import ru.galvelor.ekjp.model.data.MessageFile;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.RouteInClaim;
import ru.galvelor.ekjp.model.data.UserAnswerForMessage;
import ru.galvelor.ekjp.model.data.UserRouteAnswerForMessage;

public interface ClaimMessageViewListener {

    /**
     * Called by ClaimMessageWithAnswerView only when no stored route answer exists for messageId,
     * before the route view is filled.
     */
    void initAllRouteParameters(long messageId, RouteInClaim routeInClaim, String answer);
    /**
     * May return null, or an answer whose route part is null; both cases trigger
     * initAllRouteParameters.
     */
    UserAnswerForMessage getUserAnswerForMessageId(long messageId);
    /**
     * ClaimMessageWithAnswerView passes on unchanged the id of the route picked in its route view.
     */
    void loadNewRouteStations(long messageId, long routeId, String text, UserRouteAnswerForMessage userAnswerRoute);
    /**
     * userAnswerRoute comes from RouteParametersClarificationView and is null when that view is
     * absent from the layout.
     */
    void setNewRouteDate(long messageId, Calendar date, String text, UserRouteAnswerForMessage userAnswerRoute);
    void setNewRouteTime(long messageId, Calendar time, String text, UserRouteAnswerForMessage userAnswerRoute);
    @Deprecated
    void onAddAdditionalPhoto();
    void onAddAdditionalPhoto(long messageId, String answer, UserRouteAnswerForMessage userAnswerRoute);
    /**
     * ClaimMessageWithAnswerView passes -1 as messageId here.
     */
    void onDeleteAdditionalPhoto(long messageId, String answer, PhoneMultimedia multimedia);
    /**
     * Receives an empty string when the view supplies no limit text.
     */
    void onAnswerLimitLength(String text);
    void onRejectSolution(long messageId, long claimId, String answer, ArrayList<PhoneMultimedia> multimediaList);
    void onAcceptSolution(int messageId, int claimId, long answerId, long entityId);

    void onSendAnswerViaCIOGV(long messageId, long claimId,
                              UserRouteAnswerForMessage userAnswerRoute, String answer, ArrayList<PhoneMultimedia> multimediaList);
    void onSendAnswerViaECUR(long messageId, long claimId,
                             UserRouteAnswerForMessage userAnswerRoute, String answer, ArrayList<PhoneMultimedia> multimediaList);

    void onClickPreviewDoc(int position, ArrayList<MessageFile> files);

    void onClickAdditionalImages(int position, ArrayList<String> files);

}
