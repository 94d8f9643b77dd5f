/*
 * Wraps every claim of an AllClaims in a ClaimLite, keeping their order. The total record count is
 * carried over as the list's total count, whatever number of claims the list holds.
 */
package ru.galvelor.ekjp.presenter.mappers;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.AllClaims;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.ClaimLiteList;

import rx.Observable;
import rx.functions.Func1;

public class ClaimLiteListFromAllClaimsMapper implements Func1<AllClaims, ClaimLiteList> {
    @Override
    public ClaimLiteList call(AllClaims allClaims) {
        ClaimLiteList claimLiteList = new ClaimLiteList();
        claimLiteList.setClaims(new ArrayList<>(Observable.from(allClaims.getClaims())
                .map(ClaimLite::new)
                .toList()
                .toBlocking()
                .first()));
        claimLiteList.setTotalCount(allClaims.getTotalRecordCount());
        return claimLiteList;
    }
}
