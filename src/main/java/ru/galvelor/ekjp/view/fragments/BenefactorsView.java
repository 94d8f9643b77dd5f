/*
 * Callbacks the benefactors presenter uses to hand back the first and next pages of users, the
 * district list and the chosen district, and to open a user's detail screen.
 */
package ru.galvelor.ekjp.view.fragments;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.AllUsers;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface BenefactorsView extends View {
    void onLoadFirstPageUsers(@NonNull AllUsers benefactors);
    void onLoadNextPageUsers(@NonNull AllUsers benefactors);
    void startUserDetailActivity(@NonNull User user);
    void onLoadDistricts(@NonNull ArrayList<District> districts);
    void onDistrictSelected(@NonNull District district);
    void setSelectedDistrictName(@NonNull String name);
}
