/*
 * Holds the status fields common to server answers and moves them through a Parcel in one fixed
 * order: result, message, error, errorCode. The Parcel constructor has to read in exactly the
 * order that writeToParcel writes. The Parcel holds no field tags, so a mismatch would put values
 * in the wrong fields without any error.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common part of the server's answers: {"result", "message", "error", "errorCode"}. Subclasses
 * parcel this part first (super.writeToParcel / super(in)).
 */
public class BaseModel implements Parcelable {

    /**
     * The expected values of result, compared as plain strings.
     */
    public static final String RESULT_OK = "ok";
    public static final String RESULT_ERROR = "error";
    public static final String RESULT_FAIL = "fail";

    /**
     * Values of errorCode. An answer with no errorCode leaves it at the int default 0, which none
     * of these constants equals.
     */
    public static final int ERROR_CODE_CAPTCHA = 1;
    public static final int ERROR_CODE_MO_DISTRICT = 2;
    public static final int ERROR_CODE_CLAIM_NOT_SUITABLE_STATUS = 3;
    public static final int ERROR_WRONG_BUS_NUMBER = 4;

    private String result;
    /**
     * For a created claim this holds its id.
     */
    private String message;
    private String error;
    private int errorCode;

    public BaseModel() {
    }

    public BaseModel(Parcel in) {
        result = in.readString();
        message = in.readString();
        error = in.readString();
        errorCode = in.readInt();
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The Parcel holds no file descriptors, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeString(message);
        dest.writeString(error);
        dest.writeInt(errorCode);
    }
}
