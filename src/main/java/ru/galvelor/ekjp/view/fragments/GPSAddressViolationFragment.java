/*
 * Runs the step of creating a violation in which the user's position is found by GPS, shown on a
 * map and turned into an address through GPSAddressViolationPresenter. onStart registers a
 * receiver for the "BROADCAST_GPS_LOCATION" action and binds GpsOnlyService, and onStop undoes
 * both, so fixes only arrive while the fragment is started. The receiver picks a branch by task
 * name: new fixes move the map and feed the presenter, provider changes start the Google settings
 * check or close the prompt, signal reports go to the presenter, and permission errors request
 * fine location. The presenter calls back through the viewStatus methods,
 * onFindAddressByCoordinates and the dialog methods. Returns from the settings screens, the
 * permission request and the Google resolution lead to gpsOnlyService.reconnect() when the service
 * is bound. The host activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
package ru.galvelor.ekjp.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Alignment;
import com.yandex.mapkit.logo.HorizontalAlignment;
import com.yandex.mapkit.logo.VerticalAlignment;

import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.GPSAddressViolationPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.services.GpsOnlyService;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.dialogs.EnabledGpsProviderDialogFragment;
import ru.galvelor.ekjp.view.dialogs.MessageDialog;
import ru.galvelor.ekjp.view.dialogs.PermissionRationaleDialogFragment;
import ru.galvelor.ekjp.view.dialogs.ViolationVideoProcessingDialogFragment;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment;

/**
 * Шаг создания нового нарушения. Позиция места по GPS.
 */
public class GPSAddressViolationFragment
        extends
        MapBaseFragment
        implements
        GPSAddressViolationView,
        EnabledGpsProviderDialogFragment.OnOpenLocationSettingsListener,
        PermissionRationaleDialogFragment.OnOpenApplicationSettingsListener,
        GoogleApiClient.OnConnectionFailedListener,
        ViolationVideoProcessingDialogFragment.OnInteractionListener,
        MessageDialog.OnInteractionListener
{
    /**
     * Created in onCreate with this fragment as its view and exposed to the base class by
     * getPresenter; onCreateView, onResume and onContinueButtonClick use it without a null check
     * because onCreate always runs before them.
     */
    private GPSAddressViolationPresenter presenter;
    /**
     * Root of the inflated layout, stored in onCreateView and returned by getParentView.
     */
    private View view;
    /**
     * Set from the host context in onAttach and cleared in onDetach, so every call through it
     * checks for null first.
     */
    private OnFragmentInteractionListener mInteractionListener;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //Строка для отображения адреса
    @BindView(R.id.addressTextView)
    TextView addressTextView;

    /**
     * Shown by viewStatusStartLocation and viewStatusBadSignal and hidden once the location is
     * defined.
     */
    @BindView(R.id.determineLocationLayout)
    LinearLayout determineLocationLayout;

    /**
     * Visible only in the bad-signal state set by viewStatusBadSignal.
     */
    @BindView(R.id.goToOpenSpaceTextView)
    TextView goToOpenSpaceTextView;

    /**
     * Visible only after viewStatusLocationDefined, together with the continue button below.
     */
    @BindView(R.id.addressLocationLayout)
    LinearLayout addressLocationLayout;

    /**
     * Holds the continue button, so the user can go on only in the location-defined state.
     */
    @BindView(R.id.continueButtonLayout)
    LinearLayout continueButtonLayout;

    /**
     * Что стоит проверить для запоминания собственной геопозиции пользователя:
     * 1) работает фоновый сервис с опросом Google API LocationProvider - установить актуальное значение provider
     * 2) проверить BROADCAST_GPS_LOCATION_TASK_NEW_LOCATION и провайдер
     *      2а) если новое местоположение определено по GPS провайдера, то принимаем текущее значение
     *      2б) если новое местоположение определено есть по не GPS провайдера, то если
     *              он больше 25 метров, то игнорируем текущее местоположение
     *              он меньше 25 метров, то принимаем за актуальное местоположение пользователя
     */
    private boolean isBindGpsOnlyService = false;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; every reconnect call
     * checks both this reference and isBindGpsOnlyService, since the flag is set before the
     * connection arrives.
     */
    private GpsOnlyService gpsOnlyService;
    // Определяем интерфейс для взаимодействия с Service
    private ServiceConnection gpsOnlyServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // приведение типа IBinder и получение LocalService
            GpsOnlyService.GpsBinder binder = (GpsOnlyService.GpsBinder) service;
            // The cast requires the service to hand back its GpsBinder, which is true for this
            // local bind to GpsOnlyService.
            gpsOnlyService = binder.getService();
            // The flag is already set in onStart when bindService is called; setting it again here
            // keeps it true once the service is reachable.
            isBindGpsOnlyService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the reference is dropped, so onStop still unbinds the connection, as the flag
            // stays set.
            gpsOnlyService = null;
        }
    };

    // Constants for DialogFragment
    private final static String PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG";
    /**
     * Each dialog tag is used to find an earlier instance in the activity's fragment manager, so
     * at most one dialog per tag is added by this fragment's helpers.
     */
    private final static String ENABLED_GPS_PROVIDER_DIALOG = "ENABLED_GPS_PROVIDER_DIALOG";
    private final static String PAUSE_VIOLATION_VIDEO_PROCESSING_DIALOG =
            "PAUSE_VIOLATION_VIDEO_PROCESSING_DIALOG";
    private final static String INTERNET_CONNECTION_PROBLEM_DIALOG = "INTERNET_CONNECTION_PROBLEM_DIALOG";

    /**
     * Request code passed to startResolutionForResult in tryEnabledGpsProvider; onActivityResult
     * checks it to tell whether the user accepted or declined turning location on.
     */
    public static final int REQUEST_CODE_GOOGLE_RESOLUTION_GPS = 2002;

    // Запросы от диалоговых окон перехода в настройки приложений и
    // настройки местоположения операционной системы Android:
    private static final int REQUEST_CODE_APPLICATION_SETTINGS = 2000;
    /**
     * Both settings request codes make onActivityResult reconnect the service whatever the
     * resultCode, because the user may have granted permission or turned on location in the
     * settings screen.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 2001;

    /**
     * Kept so the internet-problem dialog can be closed when an address arrives and on detach.
     */
    private MessageDialog messageDialog;
    /**
     * Kept so onCompleteVideoProcessing and onDetach can close the dialog shown by
     * videoProcessingDialogVisibility.
     */
    private ViolationVideoProcessingDialogFragment videoProcessingDialog;

    /**
     * Callbacks into the host activity, which must implement them; onAttach rejects any other
     * host.
     */
    public interface OnFragmentInteractionListener {
        void checkDataStorage();

        void startCameraVideoFragment();

        void onAlmostFinishedCreateViolation();

        void onManualCancelViolation();

        void toAuthEsiaPoster();
    }

    /**
     * Слушатель. Если поймана передача координат местоположения пользователя
     */
    private BroadcastReceiver gpsLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The task name extra selects the branch below; a name that matches no case leaves the
            // broadcast without effect.
            String taskName = intent.getStringExtra("BROADCAST_GPS_LOCATION_TASK_NAME");

            switch (taskName) {
                //Получено новое местоположение пользователя
                case "BROADCAST_GPS_LOCATION_TASK_NEW_LOCATION": {
                    // The fix travels as a Parcelable Location under this extra key.
                    Location newLocation = intent.getParcelableExtra(
                            "BROADCAST_GPS_LOCATION_PARAM_LOCATION");
                    Point point = new Point(newLocation.getLatitude(), newLocation.getLongitude());
                    // The marker and accuracy zone are updated with every fix, even one the
                    // presenter will ignore, so the map always shows the latest raw position.
                    setNewUserLocation(newLocation.getLatitude(), newLocation.getLongitude(),
                            newLocation.getAccuracy());
                    if (presenter != null) {
                        // GPS fixes are always accepted; others only when their accuracy is 25 m
                        // or better. A network fix with accuracy 40 m moves the marker but does
                        // not reach the presenter, and one with 20 m does.
                        if (newLocation.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER)
                                || newLocation.getAccuracy() <= 25.0f) {
                            presenter.setNewLocation(newLocation);
                        }

                        /*
                        Если пользователь сдвигает указатель на карте чтобы получить адрес по координатам
                        то пока он держит указатель не возвращаем указатель на позицию, определённую по GPS
                         */
                        if (presenter.isUserScrollingStatus()) {
                            // While the user is dragging the map to pick an address, the map is
                            // not recentred on the fix; the flag is set in onMapAction.
                            break;
                        }
                    }
                    //Перемещение центра карты в новую позицию
                    moveMap(point, DEFAULT_MAP_ZOOM, true, true);
                    // When there is no presenter, the map still follows the fix at the default
                    // zoom.
                    break;
                }
                //Если активность протестирует состояние GPS-провайдера местоположения
                case "BROADCAST_GPS_LOCATION_TASK_GPS_PROVIDER_CHANGED": {
                    // A missing extra counts as enabled, so only an explicit false starts the
                    // enable flow.
                    boolean isGpsProvider = intent.getBooleanExtra(
                            "BROADCAST_GPS_LOCATION_PARAM_GPS_PROVIDER", true);
                    // Если поддержка GPS отключена на устройстве - показываем диалог с рекомендацией включить:
                    if (!isGpsProvider) {
                        // Asks Google Play services to check location settings, then resets the
                        // presenter so stale location data is not kept while GPS is off.
                        tryEnabledGpsProvider();
                        if (presenter != null) {
                            presenter.resetData();
                        }
                    } else {
                        // Если есть окно приглашения пользователя включить GPS-провайдер - закрываем его:
                        if (getActivity() != null) {
                            // Looks up a prompt previously shown under ENABLED_GPS_PROVIDER_DIALOG
                            // so it can be closed now that GPS is on.
                            EnabledGpsProviderDialogFragment enabledGpsProviderDialogFragment =
                                    (EnabledGpsProviderDialogFragment) getActivity()
                                            .getSupportFragmentManager().findFragmentByTag(ENABLED_GPS_PROVIDER_DIALOG);
                            if (enabledGpsProviderDialogFragment != null) {
                                enabledGpsProviderDialogFragment.getDialog().dismiss();
                            }
                        }
                    }

                    break;
                }
                //Если активность протестирует состояние качества сигнала GPS
                case "BROADCAST_GPS_LOCATION_TASK_GPS_SIGNAL_STRENGTH": {
                    // A missing extra counts as a good signal.
                    boolean isGoodStrength = intent.getBooleanExtra(
                            "BROADCAST_GPS_LOCATION_PARAM_GPS_SIGNAL", true);
                    if (presenter != null) {
                        presenter.setGoodSignalStatus(isGoodStrength);
                    }
                    break;
                }
                //Если активность протестирует проблемы с разрешениями на пользование сенсорами телефона
                case "BROADCAST_GPS_LOCATION_TASK_ERROR_PERMISSION": {
                    // The answer comes back in onRequestPermissionsResult with the same request
                    // code.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION);
                    break;
                }
            }
        }
    };

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }


    /**
     * The following overrides configure the map of MapBaseFragment: detected-location marker icon,
     * accuracy zone and marker shown, no automatic move to a tapped point, and the logo at
     * bottom-left.
     */
    @Override
    public int getDrawableIdForUserLocationMarker() {
        return R.drawable.ic_map_detected_location;
    }

    @Override
    public boolean isNeedShowUserLocationZone() {
        return true;
    }

    @Override
    public boolean isNeedShowUserLocationMarker() {
        return true;
    }

    @Override
    public boolean isAutoMovedToTapPosition() {
        return false;
    }

    @Override
    public Alignment getMapLogoAlignment() {
        return new Alignment(HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM);
    }

    @Override
    public void onMapAction(Point point, boolean useByMe, boolean useFromMapAction) {
        // Only map actions flagged as coming from the map set user scrolling, which stops the
        // receiver from recentring the map on new fixes; useByMe is not used here.
        if (useFromMapAction && presenter != null) {
            presenter.setUserScrolling(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GPSAddressViolationPresenter(this);
        // onAttach runs before onCreate, so the listener is already set when the host is asked to
        // send the user to ESIA authorisation.
        if (presenter.isNeedAuthEsia()) {
            if (mInteractionListener != null) {
                mInteractionListener.toAuthEsiaPoster();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Clones the inflater with the dark toolbar theme so only this layout is styled by it.
        LayoutInflater darkThemeLayoutInflater = inflater.cloneInContext(new ContextThemeWrapper(
                getActivity(), R.style.AppTheme_DarkToolBarControl));

        // Inflate the layout for this fragment
        view = darkThemeLayoutInflater.inflate(R.layout.fragment_gps_address_violation, container, false);
        // The ButterKnife binding is kept in unbinder, from the base class, for later release.
        unbinder = ButterKnife.bind(this, view);

        // Registers this fragment so onMapAction receives the map's gestures.
        setOnMapActionListener();
        // Centres the map on the district location from Settings, without animation, before any
        // GPS fix arrives.
        moveMap(Settings.getInstance().getDistrictUserLocation(), DEFAULT_MAP_ZOOM, false, false);
        // Each time the view is recreated the presenter starts from its initial data.
        presenter.resetData();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

        toolbar.setTitle(getString(R.string.fixing_violation_title));
        // The cast requires the host to be a BaseActivity, which sets the toolbar up as its action
        // bar.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // True for returns from the application settings or location settings screens opened by
        // this fragment.
        boolean isRefreshGpsProvider =
                (requestCode == REQUEST_CODE_APPLICATION_SETTINGS
                        || requestCode == REQUEST_CODE_LOCATION_SETTINGS);
        if (isRefreshGpsProvider) {
            if (isBindGpsOnlyService && gpsOnlyService != null)
                gpsOnlyService.reconnect();
        }
        if (requestCode == REQUEST_CODE_GOOGLE_RESOLUTION_GPS) {
            // На выходе здесь:
            // 1) RESULT_CANCELED, если пользователь не включил GPS
            if (resultCode == Activity.RESULT_CANCELED && getView() != null) {
                // When the user declined, the app's own prompt is shown after one second, and only
                // if the fragment is resumed by then.
                getView().postDelayed(() -> {
                    if (isResumed()) {
                        showEnabledGpsProviderDialog();
                    }
                }, TimeUnit.SECONDS.toMillis(1));
            }
            // 2) RESULT_OK, если пользователь включил GPS
            if (resultCode == Activity.RESULT_OK && isBindGpsOnlyService && gpsOnlyService != null) {
                // Accepting the Google dialog turns location on, so the service reconnects to
                // start fixes again.
                gpsOnlyService.reconnect();
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on a host that does not implement the callbacks, since the flow depends on
        // them.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        if (messageDialog != null) {
            // dismissAllowingStateLoss avoids an exception when detach happens after the
            // activity's state was saved.
            messageDialog.dismissAllowingStateLoss();
        }
        if (videoProcessingDialog != null) {
            videoProcessingDialog.dismissAllowingStateLoss();
        }
        mInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the presenter check for a previous task still running each time the fragment
        // returns to the foreground.
        presenter.checkRunningNowPreviousTask();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // Not exported, so only broadcasts from this app with this action arrive; it is
            // unregistered in onStop.
            ContextCompat.registerReceiver(getActivity(), gpsLocationReceiver,
                    new IntentFilter("BROADCAST_GPS_LOCATION"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            // BIND_AUTO_CREATE creates the service if it is not running; the connection callbacks
            // then fill gpsOnlyService.
            getActivity().bindService(new Intent(getActivity(), GpsOnlyService.class),
                    gpsOnlyServiceConnection, Context.BIND_AUTO_CREATE);
            // Set at bind time, before connection, so onStop unbinds even if the service never
            // connected.
            isBindGpsOnlyService = true;
        }
    }

    @Override
    public void onStop() {
        if (getActivity() != null) {
            // Unregistering here pairs with registration in onStart, so no broadcasts reach a
            // stopped fragment.
            getActivity().unregisterReceiver(gpsLocationReceiver);
            // Unbind only while the flag is set. onServiceDisconnected keeps it, as the binding stays.
            if (isBindGpsOnlyService) {
                getActivity().unbindService(gpsOnlyServiceConnection);
                isBindGpsOnlyService = false;
            }
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted and is ignored; only the first
        // result is read because a single permission was requested.
        if (requestCode == Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, the service reconnects so it can start receiving location now that it
                // is allowed.
                if (isBindGpsOnlyService && gpsOnlyService != null)
                    gpsOnlyService.reconnect();
            } else {
                // On denial, a rationale dialog that can lead to the app's settings screen is
                // shown.
                showPermissionRationaleDialog();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null) {
            // Clears items added by the host or other fragments so only this step's menu is shown.
            menu.clear();
        }
        inflater.inflate(R.menu.menu_create_violation_finish, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Cancel hands the whole violation flow back to the host; any other item is left
            // unhandled.
            case R.id.action_cancel:
                if (mInteractionListener != null) {
                    mInteractionListener.onManualCancelViolation();
                }
                return true;
        }
        return false;
    }

    @Override
    public void onAcceptPositiveDialogAction() {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // If the service is not bound or not yet connected, the prompt is always scheduled. If it
        // is connected, the prompt is scheduled only when the service reports GPS disabled.
        if ((isBindGpsOnlyService && gpsOnlyService != null) ? !gpsOnlyService.isGpsProviderEnabled() : true) {
            if (getView() != null) {
                // As elsewhere, the prompt waits one second and is shown only if the fragment is
                // still resumed.
                getView().postDelayed(() -> {
                    if (isResumed()) {
                        showEnabledGpsProviderDialog();
                    }
                }, TimeUnit.SECONDS.toMillis(1));
            }
        }
    }

    @Override
    public void onOpenApplicationSettings(String command) {
        // A long toast tells the user what to change before the app details screen opens.
        makeToastLong(getString(R.string.settings_instruction_for_location_permission));
        if (getActivity() != null) {
            // Opens this package's application details settings; the return is handled in
            // onActivityResult under REQUEST_CODE_APPLICATION_SETTINGS.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE_APPLICATION_SETTINGS);
        }
    }

    @Override
    public void onOpenLocationSettings() {
        // Opens the system location source settings; returning triggers a service reconnect in
        // onActivityResult.
        startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), REQUEST_CODE_LOCATION_SETTINGS);
    }

    @Override
    public void showError(String message) {
        makeToastShort(message);
    }

    @Override
    public void onFindAddressByCoordinates(AddressAppeal addressAppeal) {
        // Shows the presenter's address as a single string built by Utils.addressToString.
        addressTextView.setText(Utils.addressToString(addressAppeal));
        if (messageDialog != null) {
            // An address has arrived, so an open internet-problem dialog no longer applies and is
            // closed.
            messageDialog.dismiss();
        }
    }

    @Override
    public void viewStatusStartLocation() {
        // Start state: only the locating block is visible.
        determineLocationLayout.setVisibility(View.VISIBLE);
        addressLocationLayout.setVisibility(View.GONE);
        goToOpenSpaceTextView.setVisibility(View.GONE);
        continueButtonLayout.setVisibility(View.GONE);
    }

    @Override
    public void viewStatusBadSignal() {
        // Bad signal: the locating block stays, with the hint to go to open space.
        determineLocationLayout.setVisibility(View.VISIBLE);
        addressLocationLayout.setVisibility(View.GONE);
        goToOpenSpaceTextView.setVisibility(View.VISIBLE);
        continueButtonLayout.setVisibility(View.GONE);
    }

    @Override
    public void viewStatusLocationDefined() {
        // Location defined: the address and continue button replace the locating block.
        determineLocationLayout.setVisibility(View.GONE);
        addressLocationLayout.setVisibility(View.VISIBLE);
        goToOpenSpaceTextView.setVisibility(View.GONE);
        continueButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public CreateViolationNoViewFragment getDataStorage() {
        // The shared data lives in a headless fragment found by its canonical class name tag; if
        // it is missing, the host is asked to create it and the lookup is repeated, and the result
        // can still be null.
        CreateViolationNoViewFragment dataStorageFragment = getDataStorageFragment();
        if (dataStorageFragment != null) {
            return dataStorageFragment;
        } else {
            if (mInteractionListener != null) {
                mInteractionListener.checkDataStorage();
            }
            return getDataStorageFragment();
        }
    }

    private CreateViolationNoViewFragment getDataStorageFragment() {
        // Returns null when the fragment is detached from its activity.
        return (getActivity() != null)
                ? (CreateViolationNoViewFragment) getActivity()
                        .getSupportFragmentManager()
                        .findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName())
                : null;
    }

    @Override
    public void startCameraVideoFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.startCameraVideoFragment();
        }
    }


    /**
     * Видимость диалогового окна на паузу процесса извлечения данных из видео,
     * для привязки GPS-координат места к событиям в видео
     *
     * @param isVisible показать или скрыть диалог
     */
    @Override
    public void videoProcessingDialogVisibility(boolean isVisible) {
        if (isVisible) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The old dialog is removed and the new one shown in one transaction, so two
                // dialogs with this tag are not stacked.
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                        .beginTransaction();
                Fragment previousVideoProcessingDialogFragment = activity.getSupportFragmentManager()
                        .findFragmentByTag(PAUSE_VIOLATION_VIDEO_PROCESSING_DIALOG);
                if (previousVideoProcessingDialogFragment != null) {
                    fragmentTransaction.remove(previousVideoProcessingDialogFragment);
                }
                videoProcessingDialog = ViolationVideoProcessingDialogFragment
                        .newInstance(1, getClass().getCanonicalName());
                videoProcessingDialog.show(fragmentTransaction, PAUSE_VIOLATION_VIDEO_PROCESSING_DIALOG);
            }
        } else {
            if (videoProcessingDialog != null) {
                // Hiding only works for the dialog this fragment created and kept.
                videoProcessingDialog.dismiss();
            }
        }
    }

    @Override
    public void onInternetConnectionProblem() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Same pattern as the video dialog: any earlier dialog with this tag is removed in the
            // transaction that shows the new message.
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            Fragment previousMessageDialogFragment = activity.getSupportFragmentManager()
                    .findFragmentByTag(INTERNET_CONNECTION_PROBLEM_DIALOG);
            if (previousMessageDialogFragment != null) {
                fragmentTransaction.remove(previousMessageDialogFragment);
            }
            // The message text comes from a resource; the kept reference lets
            // onFindAddressByCoordinates and onDetach close it.
            messageDialog = MessageDialog.newInstance(getString(R.string.violation_internet_connect_error),
                    getClass().getCanonicalName());
            messageDialog.show(fragmentTransaction, INTERNET_CONNECTION_PROBLEM_DIALOG);
        }
    }

    @Override
    public void onAcceptPositiveActionVideoProcessing() {
        if (mInteractionListener != null) {
            // The positive action of the video dialog hands the near-finished violation to the
            // host.
            mInteractionListener.onAlmostFinishedCreateViolation();
        }
    }

    @Override
    public void onManualCancelVideoProcessing() {
        if (mInteractionListener != null) {
            // Cancelling video processing cancels the whole violation through the host.
            mInteractionListener.onManualCancelViolation();
        }
    }

    @Override
    public void onCompleteVideoProcessing(boolean success) {
        // The dialog is hidden whether processing succeeded or not.
        videoProcessingDialogVisibility(false);
    }

    @OnClick(R.id.identifyAgainButton)
    void onIdentifyAgainButtonClick() {
        // Clearing the location layer, resetting the presenter and reconnecting the service
        // together start a fresh fix from scratch.
        clearUserLocationLayer();
        if (presenter != null) {
            presenter.resetData();
        }
        if (isBindGpsOnlyService && gpsOnlyService != null) {
            gpsOnlyService.reconnect();
        }
    }

    @OnClick(R.id.continueButton)
    void onContinueButtonClick() {
        // Authorisation is checked again on continue, so the presenter goes on only for an
        // authorised user.
        if (presenter.isNeedAuthEsia()) {
            if (mInteractionListener != null) {
                mInteractionListener.toAuthEsiaPoster();
            }
        } else {
            presenter.onClickContinue();
        }
    }

    private void showPermissionRationaleDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            Fragment previousPermissionRationaleDialogFragment = activity.getSupportFragmentManager()
                    .findFragmentByTag(PERMISSION_RATIONALE_DIALOG);
            if (previousPermissionRationaleDialogFragment != null) {
                fragmentTransaction.remove(previousPermissionRationaleDialogFragment);
            }
            // The dialog and its transaction are built now but shown one second later, and only if
            // the fragment is resumed then.
            PermissionRationaleDialogFragment rationaleDialog =
                    PermissionRationaleDialogFragment.newInstanceFromFragment(
                            getString(R.string.permission_location_rationale_message), getTag());
            if (getView() != null) {
                getView().postDelayed(() -> {
                    if (isResumed()) {
                        rationaleDialog.show(fragmentTransaction, PERMISSION_RATIONALE_DIALOG);
                    }
                }, TimeUnit.SECONDS.toMillis(1));
            }
        }
    }

    private void tryEnabledGpsProvider() {
        // A high-accuracy request makes the settings check require GPS, not just network location.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow(true) makes Play services offer the resolution dialog whenever the
        // settings are not satisfied.
        builder.setAlwaysShow(true);
        if (getContext() != null) {
            LocationServices.getSettingsClient(getContext())
                    .checkLocationSettings(builder.build())
                    .addOnCompleteListener(task -> {
                        try {
                            // getResult throws ApiException when settings are not satisfied; on
                            // success nothing more is done.
                            task.getResult(ApiException.class);
                        } catch (ApiException exception) {
                            switch (exception.getStatusCode()) {

                                // A resolvable failure opens the Google enable-location dialog
                                // with REQUEST_CODE_GOOGLE_RESOLUTION_GPS.
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                                        resolvable.startResolutionForResult(getActivity(),
                                                REQUEST_CODE_GOOGLE_RESOLUTION_GPS);
                                    } catch (Exception e) {
                                        // If the resolution cannot be started, the app's own
                                        // prompt is shown.
                                        showEnabledGpsProviderDialog();
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    // When settings cannot be changed from here, the app's own
                                    // prompt leads the user to system settings; any other status
                                    // code is ignored.
                                    showEnabledGpsProviderDialog();
                                    break;
                            }
                        }
                    });
        }
    }

    private void showEnabledGpsProviderDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Fragment previousDialogFragment = activity
                    .getSupportFragmentManager().findFragmentByTag(ENABLED_GPS_PROVIDER_DIALOG);
            // An existing prompt is shown again through its Dialog instead of adding a second one.
            if (previousDialogFragment != null) {
                ((EnabledGpsProviderDialogFragment) previousDialogFragment).getDialog().show();
            } else {
                EnabledGpsProviderDialogFragment dialog =
                        EnabledGpsProviderDialogFragment.newInstance(getTag());
                dialog.show(activity.getSupportFragmentManager().beginTransaction(),
                        ENABLED_GPS_PROVIDER_DIALOG);
            }
        }
    }
}
