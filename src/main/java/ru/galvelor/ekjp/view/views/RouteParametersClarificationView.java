/*
 * Shows a form that asks the user for the route details of a message: a route picker, a station
 * picker, a card field, and date and time buttons. setData stores the message id, a bitmask of
 * requested parts, prefill data and the listener. It then hides every field, reveals the ones the
 * mask asks for, and fills them from the answer or, failing that, from the claim. Picking a route
 * or station from a dropdown writes into the shared answer object, while date and time picking is
 * handed to the listener. isRouteParameterComplete validates the requested parts and resets the
 * others, and getUserRouteAnswer returns the answer.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Route;
import ru.galvelor.ekjp.model.data.RouteInClaim;
import ru.galvelor.ekjp.model.data.RouteStation;
import ru.galvelor.ekjp.model.data.UserRouteAnswerForMessage;
import ru.galvelor.ekjp.utils.ToastsManager;
import ru.galvelor.ekjp.view.adapters.RouteAutoCompleteAdapter;
import ru.galvelor.ekjp.view.adapters.RouteStationAutoCompleteAdapter;

public class RouteParametersClarificationView extends ConstraintLayout {
    /**
     * Kept so initView can build both dropdown adapters with it.
     */
    private Context context;

    @BindView(R.id.routeAutoCompleteTextView)
    AppCompatAutoCompleteTextView routeAutoCompleteTextView;

    @BindView(R.id.routeStationAutoCompleteTextView)
    AppCompatAutoCompleteTextView routeStationAutoCompleteTextView;

    @BindView(R.id.cardStrelkaEditText)
    EditText cardStrelkaEditText;

    @BindView(R.id.routeDateButton)
    Button routeDateButton;

    @BindView(R.id.routeTimeButton)
    Button routeTimeButton;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Passed back in every listener call, so each request names the message it belongs to.
     */
    private long messageId;
    /**
     * Set bits choose which fields are shown and validated; a value of zero makes
     * isRouteParameterComplete pass without any checks.
     */
    private byte needRouteBitmask;
    /**
     * Prefill source that setData reads only while userRouteAnswer is null.
     */
    private RouteInClaim routeInClaim;
    /**
     * Mutable answer shared with the host: dropdown picks and validation write into it, and while
     * it is null the view shows the progress bar and disables all input.
     */
    private UserRouteAnswerForMessage userRouteAnswer;

    private RouteParametersClarificationListener listener;

    private RouteAutoCompleteAdapter adapterRouteAutoComplete;
    private RouteStationAutoCompleteAdapter adapterRouteStationAutoComplete;

    public RouteParametersClarificationView(Context context) {
        this(context, null);
    }

    public RouteParametersClarificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout straight into this view with attachToRoot true, then binds the fields,
     * then wires the adapters. The order matters because binding looks the child views up by id,
     * and initView uses the bound fields.
     */
    public RouteParametersClarificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_route_parameters_clarification, this, true);
        }
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The station field stays non-focusable in touch mode until some route is known, so tapping it
     * then only shows a toast asking for the route first.
     */
    @OnClick(R.id.routeStationAutoCompleteTextView)
    void onRouteStationClick() {
        if (routeStationAutoCompleteTextView != null && !routeStationAutoCompleteTextView.isFocusableInTouchMode()) {
            showToast(R.string.specify_route_need);
        }
    }

    /**
     * Date picking is left to the listener, which receives the current selection, or null when
     * there is no answer or nothing has been selected yet.
     */
    @OnClick(R.id.routeDateButton)
    void onRouteDateButton() {
        if (listener != null) {
            listener.setNewRouteDate(messageId, userRouteAnswer != null ? userRouteAnswer.getSelectedCalendar() : null);
        }
    }

    /**
     * Works like the date button but asks the listener for the time; both share the same calendar.
     */
    @OnClick(R.id.routeTimeButton)
    void onRouteTimeButton() {
        if (listener != null) {
            listener.setNewRouteTime(messageId, userRouteAnswer != null ? userRouteAnswer.getSelectedCalendar() : null);
        }
    }

    /**
     * Call this before validating or reading the answer. Every field is cleared and hidden first,
     * so nothing from an earlier call stays visible. The mask then reveals only the requested
     * fields; for example, mask 5 (bits 1 and 4) shows the route field and both the date and time
     * buttons.
     */
    public void setData(long messageId, byte needRouteBitmask, RouteInClaim routeInClaim, UserRouteAnswerForMessage userRouteAnswer, RouteParametersClarificationListener listener) {
        this.messageId = messageId;
        this.needRouteBitmask = needRouteBitmask;
        this.routeInClaim = routeInClaim;
        this.userRouteAnswer = userRouteAnswer;
        this.listener = listener;

        hideRouteViews();
        // bit 1: route, 2: station, 8: card, 4: date and time
        if ((needRouteBitmask & 1) != 0) {
            routeAutoCompleteTextView.setVisibility(VISIBLE);
        }
        if ((needRouteBitmask & 2) != 0) {
            routeStationAutoCompleteTextView.setVisibility(VISIBLE);
        }
        if ((needRouteBitmask & 8) != 0) {
            cardStrelkaEditText.setVisibility(VISIBLE);
        }
        if ((needRouteBitmask & 4) != 0) {
            routeDateButton.setVisibility(VISIBLE);
            routeTimeButton.setVisibility(VISIBLE);
        }

        setData();
    }

    /**
     * Drops the listener; every callback checks for null, so later clicks and route picks no
     * longer reach the host.
     */
    public void destroyView() {
        listener = null;
    }

    /**
     * Checks the requested parts in the order route, station, card, date and time, and stops at
     * the first failure with a toast and false. Text counts as missing when it is empty or only
     * whitespace. A route or station also needs an id above zero; typing text without picking from
     * the list leaves the id as it was. Parts that were not requested are reset in the answer (-1,
     * empty text, null calendar), but an early return leaves the later resets undone. With a null
     * answer or a zero mask it returns true at once.
     */
    public boolean isRouteParameterComplete() {
        if (userRouteAnswer != null && needRouteBitmask != 0) {
            if ((needRouteBitmask & 1) != 0) {
                String routeText = routeAutoCompleteTextView.getText().toString();
                if (TextUtils.isEmpty(routeText) || TextUtils.isEmpty(routeText.trim())) {
                    showToast(R.string.send_answer_route_number_entered_need);
                    return false;
                } else if (userRouteAnswer.getSelectedRouteId() <= 0) {
                    showToast(R.string.route_must_be_selected_from_list);
                    return false;
                }
            } else {
                userRouteAnswer.setSelectedRouteId(-1);
                userRouteAnswer.setSelectedRouteText("");
            }
            if ((needRouteBitmask & 2) != 0) {
                String routeStationText = routeStationAutoCompleteTextView.getText().toString();
                if (TextUtils.isEmpty(routeStationText) || TextUtils.isEmpty(routeStationText.trim())) {
                    showToast(R.string.send_answer_route_station_entered_need);
                    return false;
                } else if (userRouteAnswer.getSelectedRouteStationId() <= 0) {
                    showToast(R.string.route_station_must_be_selected_from_list);
                    return false;
                }
            } else {
                userRouteAnswer.setSelectedRouteStationId(-1);
                userRouteAnswer.setSelectedRouteStationText("");
            }
            if ((needRouteBitmask & 8) != 0) {
                String cardStrelkaText = cardStrelkaEditText.getText().toString();
                if (TextUtils.isEmpty(cardStrelkaText) || TextUtils.isEmpty(cardStrelkaText.trim())) {
                    showToast(R.string.send_answer_route_card_strelka_entered_need);
                    return false;
                } else if (cardStrelkaText.length() != 11) {
                    showToast(R.string.route_card_strelka_length_need);
                    return false;
                }
                // The card value is written into the answer only once it has passed both checks.
                userRouteAnswer.setSelectedCardStrelka(cardStrelkaText);
            } else {
                userRouteAnswer.setSelectedCardStrelka("");
            }
            if ((needRouteBitmask & 4) != 0) {
                String routeDateText = routeDateButton.getText().toString();
                if (TextUtils.isEmpty(routeDateText) || TextUtils.isEmpty(routeDateText.trim())) {
                    showToast(R.string.send_answer_route_date_entered_need);
                    return false;
                }
                String routeTimeText = routeTimeButton.getText().toString();
                if (TextUtils.isEmpty(routeTimeText) || TextUtils.isEmpty(routeTimeText.trim())) {
                    showToast(R.string.send_answer_route_time_entered_need);
                    return false;
                } else if (userRouteAnswer.getSelectedCalendar() == null) {
                    showToast(R.string.send_answer_route_date_and_time_need);
                    return false;
                }
            } else {
                userRouteAnswer.setSelectedCalendar(null);
            }
        }
        return true;
    }

    /**
     * Copies the card field into the answer when the card is requested and it differs, ignoring
     * case. Text typed after validation is therefore still returned.
     */
    public UserRouteAnswerForMessage getUserRouteAnswer() {
        if (userRouteAnswer != null && (needRouteBitmask & 8) != 0 && cardStrelkaEditText != null && !cardStrelkaEditText.getText().toString()
                .equalsIgnoreCase(userRouteAnswer.getSelectedCardStrelka())) {
            userRouteAnswer.setSelectedCardStrelka(cardStrelkaEditText.getText().toString());
        }
        return userRouteAnswer;
    }

    /**
     * Both dropdowns get their adapters here; setData later fills the adapters from the answer's
     * lists.
     */
    private void initView() {
        adapterRouteAutoComplete = new RouteAutoCompleteAdapter(context);
        routeAutoCompleteTextView.setAdapter(adapterRouteAutoComplete);
        routeAutoCompleteTextView.setThreshold(0);
        // On a route pick, the listener is asked to load stations for the new route id. The field
        // then shows "number name", so route 12 named Central becomes "12 Central", and the cursor
        // moves to the end.
        routeAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            Route item = (Route) parent.getItemAtPosition(position);
            if (listener != null) {
                listener.loadNewRouteStations(messageId, item.getId());
            }

            String routeDataText = String.format("%s %s", item.getRouteNum(), item.getName());
            routeAutoCompleteTextView.setText(routeDataText);
            // setSelection throws when the index is out of range; a failure is only printed, so
            // the rest of the pick still runs.
            try {
                routeAutoCompleteTextView.setSelection(routeAutoCompleteTextView.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a different route changes the answer. The previous station is cleared from both
            // the answer and the field because it belonged to the old route, while picking the
            // same route again keeps it.
            if (userRouteAnswer != null && userRouteAnswer.getSelectedRouteId() != item.getId()) {
                userRouteAnswer.setSelectedRouteId(item.getId());
                userRouteAnswer.setSelectedRouteText(routeDataText);
                userRouteAnswer.setSelectedRouteStationId(-1);
                userRouteAnswer.setSelectedRouteStationText("");
                if (routeStationAutoCompleteTextView != null) {
                    routeStationAutoCompleteTextView.setText("");
                }
            }
            // A chosen route unlocks the station field for touch focus.
            setRouteStationFocusable(true);
        });

        adapterRouteStationAutoComplete = new RouteStationAutoCompleteAdapter(context);
        routeStationAutoCompleteTextView.setAdapter(adapterRouteStationAutoComplete);
        routeStationAutoCompleteTextView.setThreshold(0);
        // On a station pick, the id and name are stored in the answer only when the id differs; no
        // listener call is made.
        routeStationAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            RouteStation item = (RouteStation) parent.getItemAtPosition(position);
            routeStationAutoCompleteTextView.setText(item.getName());
            try {
                routeStationAutoCompleteTextView.setSelection(routeStationAutoCompleteTextView.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (userRouteAnswer != null && userRouteAnswer.getSelectedRouteStationId() != item.getId()) {
                userRouteAnswer.setSelectedRouteStationId(item.getId());
                userRouteAnswer.setSelectedRouteStationText(item.getName());
            }
        });
    }

    /**
     * Empties and hides all five inputs; setData then shows the ones the mask requests and refills
     * their texts.
     */
    private void hideRouteViews() {
        routeAutoCompleteTextView.setText("");
        routeAutoCompleteTextView.setVisibility(GONE);
        routeStationAutoCompleteTextView.setText("");
        routeStationAutoCompleteTextView.setVisibility(GONE);
        cardStrelkaEditText.setText("");
        cardStrelkaEditText.setVisibility(GONE);
        routeDateButton.setText("");
        routeDateButton.setVisibility(GONE);
        routeTimeButton.setText("");
        routeTimeButton.setVisibility(GONE);
    }

    /**
     * Runs in two phases. First it enables the inputs and loads the dropdown lists when an answer
     * exists, or shows the progress bar and disables the inputs when it does not. Then it picks
     * the field texts, preferring the answer and falling back to routeInClaim.
     */
    private void setData() {
        if (userRouteAnswer != null) {
            progressBar.setVisibility(GONE);
            routeAutoCompleteTextView.setEnabled(true);
            routeStationAutoCompleteTextView.setEnabled(true);
            cardStrelkaEditText.setEnabled(true);
            routeDateButton.setEnabled(true);
            routeTimeButton.setEnabled(true);
            if (adapterRouteAutoComplete != null) {
                adapterRouteAutoComplete.setOriginalItems(userRouteAnswer.getRoutes());
            }
            if (adapterRouteStationAutoComplete != null) {
                adapterRouteStationAutoComplete.setOriginalItems(userRouteAnswer.getRouteStations());
            }
        } else {
            progressBar.setVisibility(VISIBLE);
            routeAutoCompleteTextView.setEnabled(false);
            routeStationAutoCompleteTextView.setEnabled(false);
            cardStrelkaEditText.setEnabled(false);
            routeDateButton.setEnabled(false);
            routeTimeButton.setEnabled(false);
        }
        String routeData = "";
        String routeStationData = "";
        String cardStrelkaData = "";
        Calendar selectedDate = null;
        if (userRouteAnswer != null) {
            if (!TextUtils.isEmpty(userRouteAnswer.getSelectedRouteText())) {
                routeData = userRouteAnswer.getSelectedRouteText();
            }
            if (!TextUtils.isEmpty(userRouteAnswer.getSelectedRouteStationText())) {
                routeStationData = userRouteAnswer.getSelectedRouteStationText();
            }
            if (!TextUtils.isEmpty(userRouteAnswer.getSelectedCardStrelka())) {
                cardStrelkaData = userRouteAnswer.getSelectedCardStrelka();
            }
            if (userRouteAnswer.getSelectedCalendar() != null) {
                selectedDate = userRouteAnswer.getSelectedCalendar();
            }
        } else if (routeInClaim != null) {
            // The claim's route text needs both number and name; if either is missing, the field
            // stays empty and the station field stays locked.
            if (!TextUtils.isEmpty(routeInClaim.getRouteNum()) && !TextUtils.isEmpty(routeInClaim.getRouteName())) {
                routeData = String.format("%s %s", routeInClaim.getRouteNum(), routeInClaim.getRouteName());
            }
            if (!TextUtils.isEmpty(routeInClaim.getRouteStationName())) {
                routeStationData = routeInClaim.getRouteStationName();
            }
            if (!TextUtils.isEmpty(routeInClaim.getCardStrelka())) {
                cardStrelkaData = routeInClaim.getCardStrelka();
            }
            // A date of zero or below counts as unset; otherwise the millisecond value becomes a
            // Calendar in the default time zone.
            if (routeInClaim.getDate() > 0) {
                selectedDate = Calendar.getInstance();
                selectedDate.setTimeInMillis(routeInClaim.getDate());
            }
        }

        routeAutoCompleteTextView.setText(routeData);
        // Station focus follows whether any route text was shown, so a prefilled route unlocks the
        // station field without a pick.
        if (!TextUtils.isEmpty(routeData)) {
            setRouteStationFocusable(true);
        } else {
            setRouteStationFocusable(false);
        }

        routeStationAutoCompleteTextView.setText(routeStationData);
        cardStrelkaEditText.setText(cardStrelkaData);
        if (selectedDate != null) {
            // One calendar feeds both buttons: its date as dd.MM.yyyy and its time as HH:mm, read
            // by Joda from the calendar's fields.
            routeDateButton.setText(LocalDate.fromCalendarFields(selectedDate).toString("dd.MM.yyyy"));
            routeTimeButton.setText(LocalTime.fromCalendarFields(selectedDate).toString("HH:mm"));
        } else {
            routeDateButton.setText("");
            routeTimeButton.setText("");
        }
    }

    /**
     * Touch-mode focusability is the lock that onRouteStationClick checks.
     */
    private void setRouteStationFocusable(boolean isFocusable) {
        if (routeStationAutoCompleteTextView != null) {
            routeStationAutoCompleteTextView.setFocusableInTouchMode(isFocusable);
        }
    }

    /**
     * Toasts go through ToastsManager with the application context, a short duration, this class's
     * canonical name and base priority.
     */
    private void showToast(@StringRes int stringId) {
        ToastsManager.getInstance().showToast(DobrodelApplication.getInstance().getApplicationContext(), stringId,
                Toast.LENGTH_SHORT, getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
    }

    /**
     * Host callbacks, each carrying messageId; the date and time callbacks receive the current
     * selection, which may be null.
     */
    public interface RouteParametersClarificationListener {
        void loadNewRouteStations(long messageId, long selectedRouteId);
        void setNewRouteDate(long messageId, Calendar selectedRouteTime);
        void setNewRouteTime(long messageId, Calendar selectedRouteTime);
    }
}
