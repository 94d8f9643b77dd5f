/*
 * Lists the sending states of a violation record, each tied to a fixed integer code that is stored
 * in place of the enum; fromInt turns a stored code back into its constant.
 */
package ru.galvelor.ekjp.model.data;

public enum ViolationSendingStatus {
    UNDEFINED(0),
    BUILDING_START(1),
    BUILDING_NON_CANCELABLE(2),
    READY_TO_SEND(3),
    SENT_FINISH(4),
    ERROR_VIDEO(5),
    ERROR_SEND(6),

    ;

    private int status;
    public int getStatus() {
        return status;
    }
    ViolationSendingStatus(int status) {
        this.status = status;
    }

    /**
     * Maps a code back to its constant. default shares the case 0 branch, so unknown codes such as
     * -1 or 7 become UNDEFINED. A new constant needs its own case here, or records holding its
     * code will read back as UNDEFINED.
     */
    public static ViolationSendingStatus fromInt(int rawStatus) {
        ViolationSendingStatus status;

        switch (rawStatus) {
            default:
            case 0:
                status = UNDEFINED;
                break;
            case 1:
                status = BUILDING_START;
                break;
            case 2:
                status = BUILDING_NON_CANCELABLE;
                break;
            case 3:
                status = READY_TO_SEND;
                break;
            case 4:
                status = SENT_FINISH;
                break;
            case 5:
                status = ERROR_VIDEO;
                break;
            case 6:
                status = ERROR_SEND;
                break;
        }

        return status;
    }
}
