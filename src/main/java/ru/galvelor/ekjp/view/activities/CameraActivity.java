/*
 * Hosts the camera screen and returns the photos the user picks, either from the camera fragment
 * or from an external file picker. onCreate reads the launch extras and hands them to
 * CameraFragment. Files picked externally come back through onActivityResult and go to
 * CameraActivityPresenter along with the entry point. The presenter then reports through the
 * CameraActivityView methods, which either set this activity's result or send a broadcast. When
 * launched from the claim screen, it can also open CreateClaimActivity and close itself once that
 * activity reports RESULT_OK.
 */
package ru.galvelor.ekjp.view.activities;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.DraftData;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.presenter.CameraActivityPresenter;
import ru.galvelor.ekjp.utils.ToastsManager;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.dialogs.ExternalApplicationNotFoundDialogFragment;
import ru.galvelor.ekjp.view.fragments.CameraFragment;

public class CameraActivity extends BaseActivity implements CameraActivityView, CameraFragment.OnFragmentInteractionListener, ExternalApplicationNotFoundDialogFragment.OnOpenPlayMarketSearchListener {

    /**
     * The entry-point extra defaults to 0 when absent, which matches neither constant below, so
     * such launches always return their selection as an activity result.
     */
    public static final String CAMERA_ENTRY_POINT = "CAMERA_ENTRY_POINT";
    public static final int CREATE_CLAIM_ACTIVITY_POINT = 1;//Была запущена из CreateClaimActivity
    public static final int CREATE_CLAIM_FRAGMENT_POINT = 2;//Была запущена из CreateClaimFragment

    public static final String GALLERY_PHOTO_BROADCAST_RECEIVER = "GALLERY_PHOTO_BROADCAST_RECEIVER";
    public static final String INTENT_MULTIMEDIA_LIST = "INTENT_MULTIMEDIA_LIST";
    public static final String PHOTO_LATITUDE = "PHOTO_LATITUDE";
    public static final String PHOTO_LONGITUDE = "PHOTO_LONGITUDE";

    private static final String MARKET_SEARCH_DIALOG = "MARKET_SEARCH_DIALOG";
    private static final int FILE_SELECT_FROM_FILE_MANAGER_CODE = 0;
    public static final String RESULT_MULTIMEDIA = "RESULT_MULTIMEDIA";

    /**
     * Built once in onCreate and non-cancelable, so only progressDialogVisibility(false) or
     * onDestroy can hide it.
     */
    private AlertDialog loadingDialog;

    private CameraActivityPresenter presenter;

    public static final int CAMERA_FACING_BACK_ONLY = 0;
    public static final int CAMERA_FACING_BACK_AND_FRONT = 1;
    public static final int CAMERA_MODE_PHOTO_ONLY = 0;
    public static final String ACTION_CAMERA_FACING = "ACTION_CAMERA_FACING";
    public static final String ACTION_CAMERA_MODE = "ACTION_CAMERA_MODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);
        presenter = new CameraActivityPresenter(this);
        loadingDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.please_wait))
                .setView(new ProgressBar(this))
                .setCancelable(false)
                .create();
        // Missing extras fall back to photo-only mode, back camera only, coordinates 0/0 and entry
        // point 0.
        replaceFragment(R.id.content_frame, CameraFragment.newInstance(
                getIntent().getIntExtra(ACTION_CAMERA_MODE, CAMERA_MODE_PHOTO_ONLY),
                getIntent().getIntExtra(ACTION_CAMERA_FACING, CAMERA_FACING_BACK_ONLY),
                getIntent().getDoubleExtra(PHOTO_LATITUDE, 0),
                getIntent().getDoubleExtra(PHOTO_LONGITUDE, 0),
                getIntent().getIntExtra(CAMERA_ENTRY_POINT, 0)),
                CameraFragment.class.getCanonicalName(), false);
    }

    @Override
    protected void onStop() {
        // The presenter is stopped before the Fresco image memory caches are cleared, which frees
        // decoded bitmaps while the screen is not visible.
        if (this.presenter != null) presenter.onStop();
        Fresco.getImagePipeline().clearMemoryCaches();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FILE_SELECT_FROM_FILE_MANAGER_CODE:
            {
                // The progress dialog is shown only once a real result exists; cancelling the
                // picker skips straight to the no-file toast.
                if (resultCode == RESULT_OK && data != null) {
                    progressDialogVisibility(true);

                    ArrayList<Uri> uris = new ArrayList<>();
                    // A single pick arrives in getData(); multiple picks (ACTION_OPEN_DOCUMENT
                    // with EXTRA_ALLOW_MULTIPLE) usually leave it null and fill ClipData instead.
                    // For example, three selected images give a ClipData of three items, so uris
                    // ends with size 3.
                    Uri mUri = data.getData();

                    if (mUri != null) {
                        uris.add(mUri);
                    } else {
                        ClipData mClipData = data.getClipData();
                        if (mClipData != null) {
                            for (int i = 0; i < mClipData.getItemCount(); i++) {
                                ClipData.Item item = mClipData.getItemAt(i);
                                if (item != null) {
                                    uris.add(item.getUri());
                                }
                            }
                        }
                    }
                    // When nothing was collected, the dialog opened above is hidden again here, so
                    // it is not left stuck on screen.
                    if (!uris.isEmpty() && this.presenter != null) {
                        this.presenter.getMultimediaFromUri(uris, getIntent().getIntExtra(CAMERA_ENTRY_POINT, 0));
                    } else {
                        progressDialogVisibility(false);
                        ToastsManager.getInstance().showToast(this, R.string.data_from_gallery_error,
                                ToastsManager.LENGTH_SHORT, this.getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
                    }
                } else {
                    ToastsManager.getInstance().showToast(this, R.string.no_file_selected_from_external_app_message,
                            ToastsManager.LENGTH_SHORT, this.getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
                }
                return;
            }
            // 1000 equals CreateClaimActivity.REQUEST_CODE_CAMERA; any result for that code closes
            // this activity, whatever the result code.
            case 1000:{
                finish();
                return;
            }
            // CreateClaimActivity sets RESULT_OK only from toClaimsCatalog. Backing out of it
            // gives RESULT_FIRST_USER, which keeps the camera open.
            case CreateClaimActivity.REQUEST_CODE_CAMERA_CREATE_CLAIM:{
                if(resultCode == RESULT_OK){
                    finish();
                }
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Toasts are tagged with this class name, so only this screen's pending toasts are
        // cancelled. The dialog is dismissed so its window does not outlive the activity.
        ToastsManager.getInstance().cancelByTag(this.getClass().getCanonicalName());
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        // Uses the application context so a toast does not hold on to this activity.
        ToastsManager.getInstance().showToast(DobrodelApplication.getInstance().getApplicationContext(), message,
                ToastsManager.LENGTH_SHORT, this.getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
    }

    @Override
    public void progressDialogVisibility(boolean visibility) {
        if (this.loadingDialog != null) {
            if (visibility) this.loadingDialog.show();
            else this.loadingDialog.dismiss();
        }
    }

    @Override
    public void selectedMultimediaList(ArrayList<PhoneMultimedia> multimediaList) {
        // When launched from CreateClaimActivity, no result is set and the activity stays open.
        Fresco.getImagePipeline().clearMemoryCaches();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(RESULT_MULTIMEDIA, multimediaList);

        if(getIntent().getIntExtra(CAMERA_ENTRY_POINT, 0) != CREATE_CLAIM_ACTIVITY_POINT){
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void sendBroadcastWithSelectedMultimediaList(ArrayList<PhoneMultimedia> multimediaList) {
        // The list goes out under INTENT_MULTIMEDIA_LIST to receivers registered for the
        // GALLERY_PHOTO_BROADCAST_RECEIVER action.
        Intent intent = new Intent(GALLERY_PHOTO_BROADCAST_RECEIVER);
        intent.putExtra(INTENT_MULTIMEDIA_LIST, multimediaList);
        sendBroadcast(intent);
    }

    @Override
    public void finishCameraFragment() {
        finish();
    }

    @Override
    public void selectedMultimedia(PhoneMultimedia multimedia) {
        // Wraps a single item so one-photo and multi-photo selections share the same result path.
        ArrayList<PhoneMultimedia> multimediaList = new ArrayList<>();
        multimediaList.add(multimedia);
        selectedMultimediaList(multimediaList);
    }

    @Override
    public void selectViaExternalApp() {
        Intent intent = new Intent();
        // ACTION_OPEN_DOCUMENT exists only from API 19, so older devices use ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT < 19) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Multi-select is requested only from API 18, where EXTRA_ALLOW_MULTIPLE exists.
        // NO_HISTORY keeps the picker out of the back stack, and the result comes back under
        // request code 0.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        startActivityForResult(intent, FILE_SELECT_FROM_FILE_MANAGER_CODE);
    }

    @Override
    public void onOpenPlayMarket(String query) {
        // The query is inserted into the market search URI as given. NEW_TASK starts the store in
        // its own task, and a failed launch is only logged.
        Uri marketUri = Uri.parse(String.format("market://search?q=%s&c=apps", query));
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openCreateClaimActivity(DraftData draftData) {
        Intent intent = new Intent(this, CreateClaimActivity.class);
        intent.putExtra(CreateClaimActivity.BUNDLE_IS_FROM_DRAFT, false);
        intent.putExtra(CreateClaimActivity.BUNDLE_DRAFT_DATA, draftData);
        // The result returns under REQUEST_CODE_CAMERA_CREATE_CLAIM (2000), which onActivityResult
        // uses to close this screen after a successful claim.
        startActivityForResult(intent, CreateClaimActivity.REQUEST_CODE_CAMERA_CREATE_CLAIM);
    }

}
