/*
 * Holds the ClaimInfo of the appeal detail screen in a fragment that has no view. The value
 * survives state loss because it is written to the saved Bundle and read back in
 * onActivityCreated.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;

import ru.galvelor.ekjp.model.data.ClaimInfo;
import ru.galvelor.ekjp.view.fragments.base.NoViewFragment;

public class AppealDetailNoViewFragment extends NoViewFragment {
    private static final String BUNDLE_CLAIM_INFO = "BUNDLE_CLAIM_INFO";

    private ClaimInfo claimInfo;

    public void setClaimInfo(ClaimInfo claimInfo) {
        this.claimInfo = claimInfo;
    }

    public ClaimInfo getClaimInfo() {
        return claimInfo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // The value is restored only when a saved state exists. On first creation the field
            // keeps whatever setClaimInfo stored, or null.
            claimInfo = savedInstanceState.getParcelable(BUNDLE_CLAIM_INFO);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null claimInfo is written as null, so restoring it gives null again.
        outState.putParcelable(BUNDLE_CLAIM_INFO, claimInfo);

        super.onSaveInstanceState(outState);
    }
}
