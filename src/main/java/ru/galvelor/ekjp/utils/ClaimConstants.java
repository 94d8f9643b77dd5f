package ru.galvelor.ekjp.utils;

import java.util.HashMap;
import java.util.Map;

import ru.galvelor.ekjp.R;

public class ClaimConstants {
    /**
     * Public status code values for other code to compare against; they are plain ints, separate
     * from the keys of the icon table below.
     */
    public static final int STATUS_REJECT_MODERATOR = 56;
    public static final int STATUS_ASSIGNED_DATE_EXPIRED = 57;
    public static final int STATUS_MOVED_INTO_CONFIRM = 58;
    public static final int STATUS_ASSIGNED_DATE = 54;
    public static final int STATUS_MOVED_INTO_DECLINE = 45;
    public static final int STATUS_REJECT = 42;
    public static final int STATUS_EXPANDED_INVITE_SOLUTION = 38;
    public static final int STATUS_CLARIFY = 320;
    public static final int STATUS_ON_CONSIDERATION = 310;
    public static final int STATUS_INVITE_SOLUTION = 34;
    public static final int STATUS_RESOLVED = 35;
    public static final int STATUS_CLOSED = 53;
    public static final int STATUS_CLOSED_SENT_TO_EDC = 531;
    public static final int STATUS_COLLECTIVE_CLAIM = 61;
    public static final int STATUS_ON_MODERATION = 30;

    /**
     * Several status numbers share one icon: 12 and 13 both give the canceled icon, and 10, 11, 16
     * and 25 give the stopped icon. Keys run from 1 to 28, with 3 absent.
     */
    private static Map<Integer, String> claimStatusTypeUri = new HashMap<>();

    static {
        claimStatusTypeUri.put(12, "res:///" +R.drawable.icon_claim_status_canceled);
        claimStatusTypeUri.put(13, "res:///" +R.drawable.icon_claim_status_canceled);
        claimStatusTypeUri.put(16, "res:///" +R.drawable.icon_claim_status_stopped);
        claimStatusTypeUri.put(11, "res:///" +R.drawable.icon_claim_status_stopped);
        claimStatusTypeUri.put(25, "res:///" +R.drawable.icon_claim_status_stopped);
        claimStatusTypeUri.put(10, "res:///" +R.drawable.icon_claim_status_stopped);
        claimStatusTypeUri.put(1, "res:///" +R.drawable.icon_claim_status_editing);
        claimStatusTypeUri.put(2, "res:///" +R.drawable.icon_claim_status_editing);
        claimStatusTypeUri.put(18, "res:///" +R.drawable.icon_claim_status_solution_accepted);
        claimStatusTypeUri.put(20, "res:///" +R.drawable.icon_claim_status_solution_accepted);
        claimStatusTypeUri.put(22, "res:///" +R.drawable.icon_claim_status_solution_accepted);
        claimStatusTypeUri.put(8, "res:///" +R.drawable.icon_claim_status_solution_accepted);
        claimStatusTypeUri.put(17, "res:///" +R.drawable.icon_claim_status_solution_accepted);
        claimStatusTypeUri.put(27, "res:///" +R.drawable.icon_claim_status_solution_accepted);
        claimStatusTypeUri.put(15, "res:///" +R.drawable.icon_claim_status_solved);
        claimStatusTypeUri.put(14, "res:///" +R.drawable.icon_claim_status_solved);
        claimStatusTypeUri.put(21, "res:///" +R.drawable.icon_claim_status_solved);
        claimStatusTypeUri.put(23, "res:///" +R.drawable.icon_claim_status_solved);
        claimStatusTypeUri.put(24, "res:///" +R.drawable.icon_claim_status_on_execution);
        claimStatusTypeUri.put(19, "res:///" +R.drawable.icon_claim_status_on_execution);
        // 9 is the only key mapped to the plain status drawable.
        claimStatusTypeUri.put(9, "res:///" +R.drawable.icon_claim_status);
        claimStatusTypeUri.put(4, "res:///" +R.drawable.icon_claim_status_on_consideration);
        claimStatusTypeUri.put(5, "res:///" +R.drawable.icon_claim_status_on_consideration);
        claimStatusTypeUri.put(6, "res:///" +R.drawable.icon_claim_status_on_consideration);
        claimStatusTypeUri.put(28, "res:///" +R.drawable.icon_claim_status_on_consideration);
        claimStatusTypeUri.put(7, "res:///" +R.drawable.icon_claim_status_solution_invited);
        claimStatusTypeUri.put(26, "res:///" +R.drawable.icon_claim_status_transfered_to_organizations);
    }

    /**
     * None of the STATUS_ values above (all 30 or higher) is a key in the table, so passing
     * STATUS_CLOSED (53), for example, returns the fallback URI.
     */
    public static String getStatusIconUriByStatusType(int statusType) {
        if(claimStatusTypeUri.containsKey(statusType)) {
            return claimStatusTypeUri.get(statusType);
        }

        // The fallback is the on-execution icon, the same URI that 19 and 24 yield, so from the
        // result alone a caller cannot tell an unknown type from those two.
        return "res:///" + R.drawable.icon_claim_status_on_execution; // fallback for unknown status type
    }
}
