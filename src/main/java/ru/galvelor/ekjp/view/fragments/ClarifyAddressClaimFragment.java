/*
 * Lets the user pick the address for a claim in three ways: dragging the map so its center is
 * resolved to an address, searching by name in a bottom sheet, or typing locality, street and
 * premise by hand with a district picked from a dialog. The presenter is created in onCreate,
 * receives every request, and answers through the view callbacks such as
 * onFindAddressByCoordinates, onFindAddressesByName, onLoadDistricts and setSelectedDistrictName.
 * Location fixes come from a GeolocationService that is bound in onStart and unbound in onStop,
 * and from a broadcast receiver registered over the same span. The receiver moves the camera to a
 * draft point, a building point or the user's fix, unless the user has already moved the map. When
 * a permission is refused or location settings need changing, the user is sent to a dialog or to
 * the settings screen, and on return the bound service is reconnected.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Alignment;
import com.yandex.mapkit.logo.HorizontalAlignment;
import com.yandex.mapkit.logo.VerticalAlignment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.ClarifyAddressClaimPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.AddressAdapter;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.dialogs.PermissionRationaleDialogFragment;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment;

/**
 * Фрагмент выбора адреса
 */
public class ClarifyAddressClaimFragment extends MapBaseFragment implements ClarifyAddressClaimView,
        PermissionRationaleDialogFragment.OnOpenApplicationSettingsListener {

    @BindView(R.id.addressTextView)
    TextView addressTextView;

    @BindView(R.id.continueButton)
    Button continueButton;

    @BindView(R.id.loadProgressLayout)
    FrameLayout loadProgressLayout;

    @BindView(R.id.titleDescriptionTextView)
    TextView titleDescriptionTextView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.searchAddressBottomSheet)
    ConstraintLayout searchAddressBottomSheet;

    @BindView(R.id.hintAddressLayout)
    LinearLayout hintAddressLayout;

    @BindView(R.id.addressRecyclerView)
    RecyclerView addressRecyclerView;

    @BindView(R.id.addressSearchView)
    SearchView addressSearchView;

    @BindView(R.id.emptyResultScrollView)
    NestedScrollView emptyResultScrollView;

    /**
     * Manual-entry fields. Their trimmed text is read back through getLocalityManual,
     * getThoroughfareManual and getPremiseManual, and onChangeAddressButton empties all three.
     */
    @BindView(R.id.localityManualEditText)
    EditText localityManualEditText;

    @BindView(R.id.thoroughfareManualEditText)
    EditText thoroughfareManualEditText;

    @BindView(R.id.premiseManualEditText)
    EditText premiseManualEditText;

    /**
     * Shows the name passed to setSelectedDistrictName. onChangeAddressButton resets it to the
     * generic district placeholder string.
     */
    @BindView(R.id.selectDistrictButton)
    Button selectDistrictButton;

    /**
     * Created in onCreate. Most callbacks here dereference it without a null check, so it must
     * exist before onCreateView and any receiver or click callback runs.
     */
    protected ClarifyAddressClaimPresenter presenter;
    /**
     * Root of the inflated layout, stored in onCreateView. getParentView returns it, and the
     * 5-second unlock runnable is posted on it.
     */
    private View view;
    private AddressAdapter adapter;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The same adapter instance backs districtsDialog. It is filled by onLoadDistricts after
     * onDistrictButton asks the presenter for districts.
     */
    private DistrictAdapter districtAdapter;
    private DistrictsDialog districtsDialog;
    /**
     * Non-cancelable "please wait" dialog, built only when an activity is available in onCreate,
     * so every use checks it for null. onDetach dismisses it.
     */
    private AlertDialog loadingDialog;
    /**
     * Set in onAttach from the host context and cleared in onDetach. startCreateClaimActivity
     * calls it only while it is non-null.
     */
    protected OnFragmentInteractionListener mInteractionListener;
    // Черновик геоточки
    private Point draftGeoPoint;

    /**
     * Код запроса открытия настроек приложения
     */
    private static final int REQUEST_CODE_APPLICATION_SETTINGS = 2000;

    /**
     * Код запроса на разрешение открыть настройки геолокации Google (см. onActivityResult)
     */
    private static final int REQUEST_CODE_GOOGLE_RESOLUTION_LOCATION = 3000;

    /**
     * Тэг диалоговогот окна о разрешении доступа определения местоположения
     */
    private static final String PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG";

    /**
     * Флаг подключения геолокации
     */
    private boolean isBindGeolocationService = false;

    /**
     * Флаг вызова bindService для службы геолокации
     */
    private boolean isGeolocationServiceBindRequested = false;

    /**
     * Сервис-обработчик определения местоположения
     */
    private GeolocationService geolocationService;

    /**
     * Обработчик подключения геолокации
     */
    private ServiceConnection geolocationServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
            // The binder is cast to the service's own binder type. geolocationService is read
            // elsewhere only after isBindGeolocationService has been checked.
            GeolocationService.GeolocationBinder localBinder = (GeolocationService.GeolocationBinder) serviceBinder;
            geolocationService = localBinder.getService();
            isBindGeolocationService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // geolocationService keeps its old reference here. The flag alone is what stops the
            // near-me, onActivityResult and permission handlers from calling it.
            isBindGeolocationService = false;
        }
    };

    /**
     * Приемник сообщений от геолокации
     */
    private BroadcastReceiver gpsLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing task name makes the broadcast a no-op. Each recognised name below maps to
            // one action, and unknown names fall through the switch without effect.
            String taskName = intent.getStringExtra("BROADCAST_GPS_LOCATION_TASK_NAME");
            if (taskName == null) {
                return;
            }
            switch (taskName) {

                // Определено новое местоположение
                case "BROADCAST_GPS_LOCATION_TASK_NEW_LOCATION":
                    // A broadcast without a location is ignored, so no map or adapter update
                    // happens for it.
                    Location lastLocation = intent.getParcelableExtra("BROADCAST_GPS_LOCATION_PARAM_LOCATION");
                    if (lastLocation == null) {
                        break;
                    }
                    // Built once so the same point serves the camera fallback below and the
                    // adapter at the end of this case.
                    Point userGeoPoint = new Point(lastLocation.getLatitude(), lastLocation.getLongitude());
                    // Заносим данные о местоположении в карту
                    setNewUserLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getAccuracy());

                    // если черновик геоточки не пустой, то выполним переход в черновик
                    if (draftGeoPoint != null) {
                        // The draft point wins over both the building point and the user's fix.
                        // draftGeoPoint is not cleared here, so every later fix moves the camera
                        // back to it until onMapAction sees a user gesture or the near-me item
                        // resets it.
                        progressLoadDataVisibility(false);
                        if (isLockedMapGestures()) {
                            lockedMapGestures(false);
                        }
                        moveMap(draftGeoPoint, DEFAULT_MAP_ZOOM, true, true);

                    }
                    // перемещение на определенное местоположение, только если пользователь сам не перемещал карту
                    else if (!presenter.isUserScrollingStatus()) {
                        // скрываем индикатор загрузки
                        progressLoadDataVisibility(false);
                        if (isLockedMapGestures()) {
                            lockedMapGestures(false);
                        }
                        // A building point from the presenter is preferred over the raw fix. Only
                        // when it is null does the camera go to the user's position.
                        Point buildingGeoPoint = presenter.getBuildingGeoPoint();
                        if(buildingGeoPoint != null) {
                            moveMap(buildingGeoPoint, DEFAULT_MAP_ZOOM, true, true);
                        }else {
                            moveMap(userGeoPoint, DEFAULT_MAP_ZOOM, true, true);                        }
                    }
                    // The adapter is created in onCreateView, so a broadcast arriving before that
                    // only updates the map.
                    if (adapter != null) {
                        // Заносим данные о местоположении
                        adapter.setCurrentLocation(userGeoPoint);
                    }
                    break;

                case "BROADCAST_GPS_LOCATION_TASK_CHECK_LOCATION_SETTINGS":
                    // When the extra is absent, high accuracy is used. checkLocationSettings also
                    // replaces any value outside the four known priorities with high accuracy.
                    checkLocationSettings(intent.getIntExtra("BROADCAST_GPS_LOCATION_PARAM_LOCATION_PRIORITY", LocationRequest.PRIORITY_HIGH_ACCURACY));
                    break;

                case "BROADCAST_GPS_LOCATION_TASK_ERROR_PERMISSION":
                    // Both fine and coarse location are requested under one code.
                    // onRequestPermissionsResult reads their results at index 0 and index 1 in
                    // this same order.
                    requestPermissions(
                            new String[]{
                                    "android.permission.ACCESS_FINE_LOCATION",
                                    "android.permission.ACCESS_COARSE_LOCATION"
                            }, Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION);
                    break;
            }
        }
    };

    @Override
    public Alignment getMapLogoAlignment() {
        return new Alignment(HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM);
    }

    @Override
    public int getDrawableIdForUserLocationMarker() {
        // No marker drawable id is supplied. The marker itself is switched off by
        // isNeedShowUserLocationMarker, while only the accuracy zone is shown.
        return 0;
    }

    @Override
    public boolean isNeedShowUserLocationZone() {
        return true;
    }

    @Override
    public boolean isNeedShowUserLocationMarker() {
        return false;
    }

    @Override
    public boolean isAutoMovedToTapPosition(){
        return true;
    }

    @Override
    public void onMapAction(Point point, boolean isButtonEnabled, boolean isUserAction) {
        if (isUserAction) {
            // также если ручное перемещение, то отменяем черновик геоточки
            if (draftGeoPoint != null) {
                draftGeoPoint = null;
            }
            // только при перемещении пользователя
            presenter.setUserScrollingStatus(true);
        }

        // обновляем доступность кнопки
        if (continueButton != null) {
            // The enable state is applied through the button's message queue. The null check is
            // repeated inside because the views may be unbound by the time the runnable runs.
            continueButton.post(() -> {
                if (continueButton != null) {
                    continueButton.setEnabled(isButtonEnabled);
                }
            });
        }

        // выбираем адрес, только если кнопка активирована
        if (isButtonEnabled) {
            // Reverse geocoding runs only when the button is enabled. Its result arrives in
            // onFindAddressByCoordinates, which sets the label and enables the button.
            presenter.searchAddressByCoordinates(point.getLatitude(), point.getLongitude());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the district adapter, because the adapter is constructed
        // with it.
        presenter = new ClarifyAddressClaimPresenter(this);
        districtAdapter = new DistrictAdapter(presenter);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Both dialogs need an activity context. If getActivity is null here, loadingDialog
            // and districtsDialog stay null and their later uses are skipped.
            loadingDialog = new AlertDialog.Builder(activity)
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(activity))
                    .setCancelable(false)
                    .create();

            districtsDialog = new DistrictsDialog(activity, districtAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        // Inflation goes through a cloned inflater using the AppTheme_DarkToolBarControl theme, so
        // the layout's views pick up that theme rather than the host activity's.
        Context themedInflateContext = new ContextThemeWrapper(context, R.style.AppTheme_DarkToolBarControl);
        LayoutInflater themeInflater = inflater.cloneInContext(themedInflateContext);
        view = themeInflater.inflate(R.layout.fragment_clarify_address_claim, container, false);
        // Binds the @BindView fields to this layout. The unbinder handle is kept in a field that
        // is not declared here.
        unbinder = ButterKnife.bind(this, view);

        // иннициализируем карту
        setOnMapActionListener();
        // перемещаем к центру района
        moveMap(Settings.getInstance().getDistrictUserLocation(), DEFAULT_MAP_ZOOM, false, false);

        // показываем загрузку и блокируем жесты карты на 5 сек
        progressLoadDataVisibility(true);
        lockedMapGestures(true);
        // Fallback unlock. If no fix arrives within 5 seconds (5000 ms), the spinner is hidden and
        // gestures are re-enabled anyway. An earlier broadcast or near-me result unlocks sooner,
        // and isLockedMapGestures keeps them from unlocking twice.
        view.postDelayed(() -> {
            progressLoadDataVisibility(false);
            lockedMapGestures(false);
        }, TimeUnit.SECONDS.toMillis(5));
        // скрываем bottomsheet
        bottomSheetBehavior = BottomSheetBehavior.from(searchAddressBottomSheet);
        // The search sheet starts hidden. It is opened only by onChangeAddressButton, and back
        // presses or the close button hide it again.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Any state other than expanded, including dragging or settling, hides the
                // keyboard so it does not stay over a collapsing sheet.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    KeyboardUtil.hideKeyboard(bottomSheet);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        // при вводе текста в поиске
        addressSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves SearchView's default submit handling in place. Because
                // text change also searches, every keystroke and every submit sends the query to
                // the presenter, whose results come back in onFindAddressesByName.
                presenter.searchAddressByName(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                presenter.searchAddressByName(newText);
                return true;
            }

        });

        // Заполняем адресами список
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        addressRecyclerView.setLayoutManager(layoutManager);
        // создание адаптера
        adapter = new AddressAdapter(getContext(), presenter);
        // текущее местоположение - центр карты
        adapter.setCurrentLocation(getPointMapCenter());

        addressRecyclerView.setAdapter(adapter);

        // получаем черновик введенных данных
        presenter.getUsersDraft();


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this call, onCreateOptionsMenu and the near-me item are not delivered to this
        // fragment.
        setHasOptionsMenu(true);

        // Настройка тулбара
        toolbar.setTitle(getString(R.string.clarify_address_appeal_title));
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }

        // The answer comes back in onDefinedDistrictGeoPoint, which moves the map only while no
        // address is set yet.
        presenter.getUserDistrictGeoLocation();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null) {
            // The menu is cleared first so items already added by the activity or other fragments
            // are not shown next to the GPS menu.
            menu.clear();
        }
        inflater.inflate(R.menu.menu_gps_address, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The near-me action drops the draft point and hides the search sheet. If the service is
        // not bound, the tap does nothing visible but still returns true.
        if (item.getItemId() == R.id.action_near_me) {
            // по GPS
            draftGeoPoint = null;
            hiddenBottomSheet();
            if (isBindGeolocationService) {
                // On a fix, the map is unlocked and centred and the scrolling status is reset to
                // false, so later broadcasts may recentre the camera again. A null fix only shows
                // a toast, and only while the fragment is resumed with a view.
                geolocationService.takeLastLocation((location) -> {
                    if (location != null) {
                        progressLoadDataVisibility(false);
                        if (isLockedMapGestures()) {
                            lockedMapGestures(false);
                        }
                        setNewUserLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                        moveMap(new Point(location.getLatitude(), location.getLongitude()), DEFAULT_MAP_ZOOM, false, true);
                        if (presenter != null) {
                            presenter.setUserScrollingStatus(false);
                        }
                    } else {
                        if (isResumed() && getView() != null) {
                            getView().post(() -> makeToastShort(getString(R.string.location_not_determined_text)));
                        }
                    }
                });
            }
        } else {
            // Every other item returns false, which leaves it to other handlers.
            return false;
        }

        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener. Otherwise attaching
        // fails with a RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        // Dismissed here so the dialog does not outlive the window of the activity it was built
        // with.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();

        // подключаем broadcast приемник
        Activity activity = getActivity();
        if (activity != null) {
            // RECEIVER_NOT_EXPORTED restricts the receiver to broadcasts sent from inside the app.
            // This registration and the bind below are undone in onStop under the same getActivity
            // check.
            ContextCompat.registerReceiver(activity, gpsLocationReceiver, new IntentFilter("BROADCAST_GPS_LOCATION"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            activity.bindService(new Intent(activity, GeolocationService.class), geolocationServiceConnection, Context.BIND_AUTO_CREATE);
            // Records that a bind was requested, separately from isBindGeolocationService, which
            // becomes true only once onServiceConnected runs.
            isGeolocationServiceBindRequested = true;
        }
    }

    @Override
    public void onStop() {
        Activity activity = getActivity();
        if (activity != null) {
            // Unregistration has the same activity-not-null condition as registration in onStart,
            // which keeps the two calls paired.
            activity.unregisterReceiver(gpsLocationReceiver);
            // Unbind whenever bindService was called in onStart. The flag is cleared here because
            // onServiceDisconnected is not called for an explicit unbind.
            if (isGeolocationServiceBindRequested) {
                activity.unbindService(geolocationServiceConnection);
                isGeolocationServiceBindRequested = false;
                isBindGeolocationService = false;
            }
        }
        super.onStop();
    }

    @Override
    public boolean isInterceptBackPressed() {
        // Back presses are handled in order: close the district dialog, then hide the search
        // sheet, then defer to the base class. Returning true consumes the press.
        KeyboardUtil.hideKeyboard(getActivity());

        // скрываем диалог если открыт
        if (districtsDialog != null && districtsDialog.isShowing()) {
            districtsDialog.onCancelButton();
            return true;
        }

        // сворачиваем поиск если открыт
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            hiddenBottomSheet();
            return true;
        }

        return super.isInterceptBackPressed();
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.selectDistrictButton)
    void onDistrictButton() {
        if (districtsDialog != null) {
            districtsDialog.show();
        }
        presenter.getDistricts();
    }

    @OnClick(R.id.changeAddressButton)
    void onChangeAddressButton() {
        // Scrolling status is set so location fixes do not move the map while the user edits the
        // address. setQuery with submit true runs the search with the current address text.
        presenter.setUserScrollingStatus(true);
        addressSearchView.setQuery(addressTextView.getText(), true);
        // чистим координаты и районы после ручного выбора адреса
        presenter.clearManualDistrict();
        // Clearing the manual district in the presenter goes together with resetting the button
        // text and the three manual fields, so the manual form starts empty.
        selectDistrictButton.setText(getString(R.string.district_or_county));
        localityManualEditText.setText("");
        thoroughfareManualEditText.setText("");
        premiseManualEditText.setText("");
        // обнуляем поля
        if (adapter != null) {
            adapter.clear();
        }
        // The list is shown and the hint and empty views are hidden until onFindAddressesByName
        // picks one of the three states.
        addressRecyclerView.setVisibility(View.VISIBLE);
        hintAddressLayout.setVisibility(View.GONE);
        emptyResultScrollView.setVisibility(View.GONE);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    @OnClick(R.id.closeButton)
    void onCloseBottomSheetButton() {
        hiddenBottomSheet();
    }

    @OnClick(R.id.continueButton)
    void onContinueButton() {
        // при тапе закрыть клавиатуру
        KeyboardUtil.hideKeyboard(searchAddressBottomSheet);
        presenter.onClickContinue();
    }

    @OnClick(R.id.searchAddressBottomSheet)
    void onSearchAddressBottomSheetClick() {
        // пустой обработчик для перехвата нажатий
    }

    @OnClick(R.id.applyAddressManual)
    void onApplyAddressManual() {
        presenter.setAddressManual();
    }


    @Override
    public void showError(String message) {
        makeToastShort(message);
    }

    private void hiddenBottomSheet() {
        // при тапе закрыть клавиатуру
        KeyboardUtil.hideKeyboard(searchAddressBottomSheet);
        // переместим поиск в скрытое состояние с небольшой задержкой
        if (searchAddressBottomSheet != null) {
            // The state change is posted 200 ms after the keyboard hide request.
            // bottomSheetBehavior is checked again because the runnable can run after the view
            // state changes.
            searchAddressBottomSheet.postDelayed(() -> {
                // переключаем только когда view инициализирован
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }, 200 /*200 милисекунд*/);

        }
    }

    @Override
    public void onFindAddressesByName(ArrayList<AddressAppeal> addresses, String query) {
        // когда вернулось сообщение от поиска адресов
        if (adapter != null) {

            // заносим в адаптер
            adapter.setItems(addresses);

            // если есть адреса, то показываем
            if (adapter.getItemCount() > 0) {
                addressRecyclerView.setVisibility(View.VISIBLE);
                hintAddressLayout.setVisibility(View.GONE);
                emptyResultScrollView.setVisibility(View.GONE);
            }
            // если адреса не найдены
            else {
                // The query is trimmed before the check, so whitespace alone counts as nothing
                // typed.
                if (addressSearchView != null && addressSearchView.getQuery() != null && !TextUtils.isEmpty(addressSearchView.getQuery().toString().trim())) {
                    // если что-то ввели в поиске Address
                    emptyResultScrollView.setVisibility(View.VISIBLE);
                    addressRecyclerView.setVisibility(View.GONE);
                    hintAddressLayout.setVisibility(View.GONE);

                } else {
                    // иначе "пусто"
                    hintAddressLayout.setVisibility(View.VISIBLE);
                    addressRecyclerView.setVisibility(View.GONE);
                    emptyResultScrollView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFindAddressByName(AddressAppeal address) {
        // A picked search result sets the label, hides the sheet, unlocks the map and moves the
        // camera to the address coordinates.
        setAddress(address);
        hiddenBottomSheet();

        progressLoadDataVisibility(false);
        if (isLockedMapGestures()) {
            lockedMapGestures(false);
        }
        moveMap(new Point(address.getLatitude(), address.getLongitude()), DEFAULT_MAP_ZOOM, false, true);
    }

    @Override
    public void onFindAddressManual(AddressAppeal address) {
        // Unlike the search path, the camera is not moved here. Manual addresses move the map
        // through onDefinedManualDistrictGeoPoint.
        setAddress(address);
        hiddenBottomSheet();

        progressLoadDataVisibility(false);
        if (isLockedMapGestures()) {
            lockedMapGestures(false);
        }
    }

    @Override
    public void onLoadDistricts(ArrayList<District> districts) {
        if (districtAdapter != null) {
            // Loads the list into the adapter shared with districtsDialog.
            districtAdapter.setOriginalItems(districts);
        }
    }

    @Override
    public void setSelectedDistrictName(String selectedDistrict) {
        // убираем диалог выбора районов
        if (districtsDialog != null) {
            // The district dialog is closed before the button shows the chosen name.
            districtsDialog.onCancelButton();
        }
        selectDistrictButton.setText(selectedDistrict);
    }

    @Override
    public void onFindAddressByCoordinates(AddressAppeal address) {
        // The button is enabled directly here, while onMapAction sets its state through a posted
        // runnable.
        setAddress(address);
        // включаем кнопку
        continueButton.setEnabled(true);

        progressLoadDataVisibility(false);
        if (isLockedMapGestures()) {
            lockedMapGestures(false);
        }
    }

    @Override
    public void startCreateClaimActivity(AddressAppeal address, District district) {
        // A null address shows a toast and keeps the user on this screen. Otherwise the host
        // listener is called, if attached.
        if (address == null) {
            makeToastShort(getString(R.string.must_select_address_problems_text));
            return;
        }
        if (mInteractionListener != null) {
            mInteractionListener.startCreateClaimFragment();
        }
    }

    @Override
    public String getLocalityManual() {
        // These three getters return trimmed text, so a field holding only spaces yields an empty
        // string.
        return localityManualEditText.getText().toString().trim();
    }

    @Override
    public String getThoroughfareManual() {
        return thoroughfareManualEditText.getText().toString().trim();
    }

    @Override
    public String getPremiseManual() {
        return premiseManualEditText.getText().toString().trim();
    }

    @Override
    public Point getMapCenter() {
        return getPointMapCenter();
    }


    @Override
    public void onDefinedDistrictGeoPoint(Point districtGeo) {
        // перемещаемся на геоточку только если адрес ещё не определён
        if (districtGeo != null && presenter.getAddress() == null) {
            moveMap(districtGeo, false, true);
        }
    }

    @Override
    public void onDefinedManualDistrictGeoPoint(Point manualGeo) {
        if (manualGeo != null) {
            moveMap(manualGeo, false, true);
        }
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {
        if (loadingDialog != null) {
            if (isVisible) {
                // The keyboard is hidden before the blocking, non-cancelable dialog appears.
                KeyboardUtil.hideKeyboard(getActivity());
                loadingDialog.show();

            }
            else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void progressLoadDataVisibility(boolean isVisible) {
        if (loadProgressLayout != null) {
            if (isVisible) {
                loadProgressLayout.setVisibility(View.VISIBLE);
            }
            else {
                loadProgressLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public CreateClaimNoViewFragment getDataStorage() {
        // Looks up the activity's CreateClaimNoViewFragment by its canonical class name as tag.
        // Returns null when the fragment is detached or no fragment with that tag is added.
        return getActivity() != null ? (CreateClaimNoViewFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CreateClaimNoViewFragment.class.getCanonicalName())
                : null;
    }

    @Override
    public void setDraftGeoPoint(Point geoPoint) {
        // Stored only. The next location broadcast moves the camera to this point, and a user
        // gesture or the near-me item clears it.
        draftGeoPoint = geoPoint;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // возврат из настроек приложения или после включения модуля геолокации
        if (requestCode == REQUEST_CODE_APPLICATION_SETTINGS || requestCode == REQUEST_CODE_GOOGLE_RESOLUTION_LOCATION) {
            // переподключаем службу геолокации, после возврата в приложение
            if (isBindGeolocationService) {
                geolocationService.reconnect();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // если разрешения получены, то включаем модуль контроля местоположения
        if (requestCode == Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION && grantResults.length > 0) {
            // Если разрешение не предоставлено.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showPermissionRationaleDialog();
            }
            // Разрешения предоставлены.
            else {
                // переподключаем службу геолокации, после возврата в приложение
                if (isBindGeolocationService) {
                    geolocationService.reconnect();
                }
            }
        }
    }

    @Override
    public void onOpenApplicationSettings(String requestName) {
        // After the toast, the app's details settings page is opened. Coming back arrives in
        // onActivityResult with REQUEST_CODE_APPLICATION_SETTINGS, which reconnects the service.
        makeToastLong(getString(R.string.settings_instruction_for_location_permission));
        if (getActivity() != null) {
            Intent intentSettings = new Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intentSettings, REQUEST_CODE_APPLICATION_SETTINGS);
        }
    }

    /**
     * Показать диалоговое окно для того, чтобы пользователь зашел в настройки и разрешил работу с геолокацией
     */
    private void showPermissionRationaleDialog() {
        FragmentActivity activity = getActivity();
        // Диалоговое окно с причиной запроса разрешения геолокации
        if (activity != null) {
            // A dialog already added under the same tag is removed in the same transaction that
            // will show the new one, so at most one stays under that tag.
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(PERMISSION_RATIONALE_DIALOG);
            if (dialog != null) {
                transaction.remove(dialog);
            }
            // The dialog is created with this fragment's tag and the rationale message.
            dialog = PermissionRationaleDialogFragment.newInstanceFromFragment(getString(R.string.permission_location_rationale_message), getTag());
            // задерживаем показ диалогового окна
            if (getView() != null) {
                Fragment finalDialog = dialog;
                // The dialog is shown after 1000 ms, and only if the fragment is resumed by then.
                // Otherwise the transaction is never committed and nothing is shown.
                getView().postDelayed(() -> {
                    if (isResumed()) {
                        ((PermissionRationaleDialogFragment) finalDialog).show(transaction, PERMISSION_RATIONALE_DIALOG);
                    }
                }, 1000);
            }
        }
    }

    private void setAddress(AddressAppeal address) {
        if (addressTextView != null) {
            // The address label is formatted through Utils.addressToString. The null check covers
            // calls made after the views are unbound.
            addressTextView.setText(Utils.addressToString(address));
        }
    }

    /**
     * Включение геолокации<br>
     * (через вызов диалогового окна)
     * @param priority какой точности хотим получить (по умолчанию PRIORITY_HIGH_ACCURACY)
     */
    private void checkLocationSettings(int priority) {
        // Any value other than the four known priority constants is replaced with high accuracy.
        if (priority != LocationRequest.PRIORITY_HIGH_ACCURACY
                && priority != LocationRequest.PRIORITY_LOW_POWER
                && priority != LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                && priority != LocationRequest.PRIORITY_NO_POWER) {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
        }

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(priority);
        // build запроса, в котором хранятся запрашиваемые настройки местоположения.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // setAlwaysShow(true) asks the settings client to show the enable-location dialog whenever
        // settings need to change.
        builder.setAlwaysShow(true);
        Context context = getContext();
        if (context != null) {
            // проверяем доступные настройки геолокации у пользователя
            Task<LocationSettingsResponse> locationSettingResponse = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build());
            // После проверки настроек геолокации получаем результат
            locationSettingResponse.addOnCompleteListener(task -> {
                try {
                    // getResult throws ApiException when the check fails. On success nothing
                    // further happens here.
                    task.getResult(ApiException.class);
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        // RESOLUTION_REQUIRED. Для изменения настроек
                        // требуется согласие пользователя.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Only RESOLUTION_REQUIRED is handled. Other status codes, and any
                            // failure to start the resolution, are dropped without notice.
                            try {
                                // Показывает диалоговое окно, результат проверяется в onActivityResult ().
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // The system dialog's result returns to onActivityResult with
                                // REQUEST_CODE_GOOGLE_RESOLUTION_LOCATION, which reconnects the
                                // bound service.
                                resolvable.startResolutionForResult(getActivity(), REQUEST_CODE_GOOGLE_RESOLUTION_LOCATION);
                            } catch (Exception e) {
                                // Игнорировать ошибку.
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host activity, as enforced in onAttach. Called from
     * startCreateClaimActivity once a non-null address is confirmed.
     */
    public interface OnFragmentInteractionListener {
        void startCreateClaimFragment();
    }

}
