package ru.galvelor.ekjp.model.data;

/**
 * A section of the privacy policy (assets/privacy_policy.json).
 */
public class Confidentiality {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
