/*
 * Goes straight from a SubsDirectList to a ClaimLiteList in one pass, wrapping each record's claim
 * in a ClaimLite and copying the total record count. It does the work of the two separate claim
 * mappers without building an intermediate AllClaims.
 */
package ru.galvelor.ekjp.presenter.mappers;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.ClaimLiteList;
import ru.galvelor.ekjp.model.data.SubsDirectList;

import rx.Observable;
import rx.functions.Func1;

public class ClaimLiteListFromSubsDirectListMapper implements Func1<SubsDirectList, ClaimLiteList> {
    @Override
    public ClaimLiteList call(SubsDirectList subsDirectList) {
        ClaimLiteList claimLiteList = new ClaimLiteList();
        claimLiteList.setClaims(new ArrayList<>(Observable.from(subsDirectList.getRecords())
                .map(record -> new ClaimLite(record.getClaim())).toList().toBlocking().first()));
        claimLiteList.setTotalCount(subsDirectList.getTotalRecordCount());
        return claimLiteList;
    }
}
