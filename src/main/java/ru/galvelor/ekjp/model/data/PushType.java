/*
 * Maps the integer codes 1 to 7 for push notification kinds to enum constants and back.
 * createFromInt turns a code into a constant and falls back to MESSAGE for any code outside 1 to
 * 7, so 0 and 8 both give MESSAGE. getPushType returns the code given in the constant's
 * declaration, so any code from 1 to 7 survives the round trip.
 */
package ru.galvelor.ekjp.model.data;

public enum PushType {
    MESSAGE(1),
    CLAIM_STATUS(2),
    MFC_POLL(3),
    MFC_MESSAGE(4),
    RATE_APP_IN_STORE(5),
    BUILDING_STATUS(6),
    MESSAGE_WITH_LINK(7);

    int pushType;

    PushType(int pushType) {
        this.pushType = pushType;
    }

    public int getPushType() {
        return pushType;
    }

    public static PushType createFromInt(int pushType) {
        switch (pushType) {
            case 1:
                return MESSAGE;
            case 2:
                return CLAIM_STATUS;
            case 3:
                return MFC_POLL;
            case 4:
                return MFC_MESSAGE;
            case 5:
                return RATE_APP_IN_STORE;
            case 6:
                return BUILDING_STATUS;
            case 7:
                return MESSAGE_WITH_LINK;
            default:
                return MESSAGE;
        }
    }
}
