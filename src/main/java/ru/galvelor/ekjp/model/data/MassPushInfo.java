package ru.galvelor.ekjp.model.data;

/**
 * A common (mass) notification: its text, date text and optional link.
 */
public class MassPushInfo {

    private String body;
    private String date;
    private MassPushInfoParams params;

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }

    public MassPushInfoParams getParams() {
        return params;
    }
}
