package ru.galvelor.ekjp.model.data;

import java.util.ArrayList;

/**
 * One page of the users' top with the total number of users.
 */
public class AllUsers {

    private ArrayList<User> users;
    private long totalCount;

    public ArrayList<User> getUsers() {
        return users;
    }

    public long getTotalCount() {
        return totalCount;
    }
}
