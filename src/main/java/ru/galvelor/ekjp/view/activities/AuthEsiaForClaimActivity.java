/*
 * Runs an authorisation step for one claim inside a single fragment and turns its outcome into an
 * activity result. The claim id comes from the BUNDLE_CLAIM_ID extra, defaulting to -1. Each of
 * the three fragment callbacks sets a result and finishes the activity.
 */
package ru.galvelor.ekjp.view.activities;

import android.content.Intent;
import android.os.Bundle;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.AuthEsiaForClaimFragment;

public class AuthEsiaForClaimActivity extends BaseActivity implements AuthEsiaForClaimFragment.OnFragmentInteractionListener {
    public final static String BUNDLE_CLAIM_ID = "BUNDLE_CLAIM_ID";
    /**
     * Result extra key. It holds EXTRA_RESULT_SUCCESS or EXTRA_RESULT_NOT_CONFIRMED, and both go
     * out with RESULT_OK, so a caller must read this extra to tell them apart. An error returns
     * RESULT_CANCELED without it.
     */
    public final static String RESULT_EXTRA = "RESULT_EXTRA";

    public final static int EXTRA_RESULT_SUCCESS = 1;
    public final static int EXTRA_RESULT_NOT_CONFIRMED = 2;

    public AuthEsiaForClaimActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);
        // The fragment is replaced on every onCreate, with no check for saved state.
        replaceFragment(R.id.content_frame, AuthEsiaForClaimFragment.newInstance(getIntent().getLongExtra(BUNDLE_CLAIM_ID, -1)), AuthEsiaForClaimFragment.class.getCanonicalName(), false);
    }

    @Override
    public void onAuthEsiaForClaimSuccess() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_EXTRA, EXTRA_RESULT_SUCCESS);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAuthEsiaForClaimNotConfirmed() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_EXTRA, EXTRA_RESULT_NOT_CONFIRMED);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAuthEsiaForClaimError() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
