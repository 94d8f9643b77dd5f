package ru.galvelor.ekjp.model.data;

/**
 * Answer to createUser: the BaseModel part, the new user and a text for the user.
 */
public class Register extends BaseModel {

    private User user;
    private String text;

    public User getUser() {
        return user;
    }

    public String getText() {
        return text;
    }
}
