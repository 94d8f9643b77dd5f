/*
 * Shows the user's own claims or subscribed claims both as a paged list and as clustered points on
 * a map, filtered by category, claim id, status, date, district and sort order. The fragment is a
 * passive view: spinner, menu, map, text-field and button events go to a CatalogMyClaimsPresenter
 * built in onCreate, and the presenter answers through the CatalogMyClaimsView methods that fill
 * the adapters, the map and the labels. The lifecycle order matters. onStart registers three
 * broadcast receivers and binds the geolocation service, and onStop undoes both. onDestroyView
 * detaches what onCreateView attached. Widths of the two filter fields are measured after the
 * first layout and drive the animations that swap the category filter and the claim-id search
 * field.
 */
package ru.galvelor.ekjp.view.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.ClaimLiteList;
import ru.galvelor.ekjp.model.data.DateFilterType;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.CatalogMyClaimsPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.utils.Constants;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.MainNavigationInterface;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.CategoryAdapter;
import ru.galvelor.ekjp.view.adapters.ClaimLiteLoadMoreAdapter;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;
import ru.galvelor.ekjp.view.dialogs.ClusterMapClaimDetailDialogFragment;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.dialogs.ExternalApplicationNotFoundDialogFragment;
import ru.galvelor.ekjp.view.dialogs.PermissionRationaleDialogFragment;
import ru.galvelor.ekjp.view.dialogs.SortClaimsDialog;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapClaimFragment;

/**
 * Implements the listener interfaces of the load-more adapter, the category adapter and three
 * dialogs, so those objects can call back into this fragment. The cluster and rationale dialogs
 * receive getTag() and the market dialog receives the class name when they are created.
 */
public class CatalogMyClaimsFragment extends ClusteredMapClaimFragment implements CatalogMyClaimsView,
        BaseLoadMoreRecyclerAdapter.OnLoadMoreListener, PermissionRationaleDialogFragment.OnOpenApplicationSettingsListener,
        ExternalApplicationNotFoundDialogFragment.OnOpenPlayMarketSearchListener, ClusterMapClaimDetailDialogFragment.OnSelectClusterItemListener, CategoryAdapter.OnAdapterChangeListener {

    /**
     * Duration in milliseconds of each ValueAnimator stage. A collapse or expand runs two stages
     * one after the other, so one swap lasts about 200 ms.
     */
    private static final int ANIMATION_DURATION = 100;
    /**
     * Fragment tags used with findFragmentByTag, so that a dialog still showing under the same tag
     * is removed in the same transaction before a new one is shown.
     */
    private static final String PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG";
    private static final String MARKET_SEARCH_DIALOG = "MARKET_SEARCH_DIALOG";
    private static final String CLUSTER_CLAIMS_DIALOG = "CLUSTER_CLAIMS_DIALOG";

    /**
     * Spinner positions for the two claim lists. onMapClusterTap compares
     * presenter.getTypeClaimsPosition() with TYPE_POSITION_MY_CLAIM to choose the cluster dialog
     * type, and any other value counts as subscriptions.
     */
    public static final int TYPE_POSITION_MY_CLAIM = 0;
    public static final int TYPE_POSITION_SUBSCRIPTION_CLAIM = 1;

    /**
     * Request code for the app-settings screen opened from onOpenApplicationSettings. When that
     * screen returns, onActivityResult reconnects the geolocation service.
     */
    private static final int REQUEST_CODE_APPLICATION_SETTINGS = 2000;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.typeClaimSpinner) AppCompatSpinner typeClaimSpinner;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.recyclerViewCatalog) RecyclerView recyclerViewCatalog;
    @BindView(R.id.categoriesBottomSheet) ConstraintLayout categoriesBottomSheet;
    @BindView(R.id.countAppealsFoundTextView) TextView countAppealsFoundTextView;
    @BindView(R.id.selectDistrictButton) SimpleDraweeView selectDistrictButton;
    @BindView(R.id.refreshMyClaimsButton) ImageButton refreshMyClaimsButton;

    @BindView(R.id.openedCategoryFilterLayout) ConstraintLayout openedCategoryFilterLayout;
    @BindView(R.id.closedCategoryFilterLayout) ConstraintLayout closedCategoryFilterLayout;
    @BindView(R.id.openedFilterIdClaimLayout) ConstraintLayout openedFilterIdClaimLayout;
    @BindView(R.id.closedFilterIdClaimLayout) ConstraintLayout closedFilterIdClaimLayout;
    @BindView(R.id.sortClaimsLayout) ConstraintLayout sortClaimsLayout;
    @BindView(R.id.clearFilterCategoryButton) ImageButton clearFilterCategoryButton;
    @BindView(R.id.clearClaimIdSearchButton) ImageButton clearClaimIdSearchButton;
    @BindView(R.id.emptyMyCategoriesResultTextView) TextView emptyMyCategoriesResultTextView;

    @BindView(R.id.filterCategoryAndClaimIdLayout) ConstraintLayout filterCategoryAndClaimIdLayout;
    @BindView(R.id.filterCategoryTextView) TextView filterCategoryTextView;
    @BindView(R.id.categoryIconView) SimpleDraweeView categoryIconView;
    @BindView(R.id.sortClaimsTextView) TextView sortClaimsTextView;

    @BindView(R.id.myClaimsFilterSearchView) SearchView myClaimsFilterSearchView;
    @BindView(R.id.categoriesRecyclerView) RecyclerView categoriesRecyclerView;
    @BindView(R.id.categoriesProgressBar) ProgressBar categoriesProgressBar;
    @BindView(R.id.loadProgressLayout) FrameLayout loadProgressLayout;
    @BindView(R.id.typeIdClaimEditText) EditText typeIdClaimEditText;

    /**
     * Created in onCreate and never cleared, so view callbacks can use it before and after the
     * view exists. The adapters and dialogs built here share this same presenter.
     */
    private CatalogMyClaimsPresenter presenter;
    private MainNavigationInterface mInteractionListener;
    private DistrictAdapter districtAdapter;
    private ClaimLiteLoadMoreAdapter adapter;
    private GeolocationService geolocationService;
    private CategoryAdapter adapterCategory;
    private DistrictsDialog districtsDialog;
    private SortClaimsDialog sortMyClaimsDialog;

    /**
     * Cached in onCreateOptionsMenu and null until the menu is created. The status handlers read
     * the status item's submenu, and the show/hide methods toggle both items.
     */
    private MenuItem menuFilterStatusButton;
    private MenuItem menuFilterByDateButton;

    /**
     * Drives the categories sheet. Its state decides whether the app bar keeps its behavior, and
     * isInterceptBackPressed closes it first when it is not hidden.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Root of the inflated layout, returned to the base class through getParentView.
     */
    private View view;

    /**
     * Widths of the opened category and claim-id layouts, measured once by global-layout listeners
     * in onViewCreated. They stay 0 until that first layout and serve as target widths for the
     * swap animations.
     */
    private int openedCategoryFilterLayoutWidth;
    private int openedFilterIdClaimLayoutWidth;

    /**
     * True only between onServiceConnected and onServiceDisconnected, or until onStop unbinds. It
     * guards every use of geolocationService.
     */
    private boolean isBindGeolocationService = false;

    /**
     * True from a successful bindService in onStart until onStop unbinds. It guards unbindService.
     */
    private boolean isGeolocationServiceBindRequested = false;

    /**
     * Binding to GeolocationService. The binder is cast to the service's own GeolocationBinder
     * type to reach the running instance.
     */
    private ServiceConnection gpsServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            GeolocationService.GeolocationBinder geolocBinder = (GeolocationService.GeolocationBinder) binder;
            geolocationService = geolocBinder.getService();
            // The flag is set only after geolocationService has been assigned, so code that checks
            // the flag before calling reconnect sees a service reference.
            isBindGeolocationService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared. The old service reference is kept, but every use is
            // guarded by isBindGeolocationService.
            isBindGeolocationService = false;
        }
    };

    /**
     * Receives push-message broadcasts while the fragment is started and asks the presenter for a
     * delayed reload of the claim lists.
     */
    private BroadcastReceiver fcmMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(presenter != null) {
                presenter.updateMyClaimsWithDelay();
            }
        }
    };

    /**
     * Receives the claim-sending broadcast while started. It triggers the same delayed reload, so
     * a newly sent claim can appear.
     */
    private BroadcastReceiver finishSendingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(presenter != null) {
                presenter.updateMyClaimsWithDelay();
            }
        }
    };

    /**
     * Dispatches on the task-name extra of the GPS broadcast: either a new fix or a report that
     * location permission is missing.
     */
    private BroadcastReceiver gpsLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("BROADCAST_GPS_LOCATION_TASK_NAME");
            switch (action) {
                case "BROADCAST_GPS_LOCATION_TASK_NEW_LOCATION":
                    Location location = intent.getParcelableExtra("BROADCAST_GPS_LOCATION_PARAM_LOCATION");
                    // Passes latitude, longitude and accuracy of the new fix to the map base
                    // class.
                    setNewUserLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                    break;
                case "BROADCAST_GPS_LOCATION_TASK_ERROR_PERMISSION":
                    // Asks for both fine and coarse location with one request code. The answer
                    // comes back to onRequestPermissionsResult, which reads results at index 0 and
                    // 1 in this order.
                    String [] permission = new String[2];
                    permission[0] = Manifest.permission.ACCESS_FINE_LOCATION;
                    permission[1] = Manifest.permission.ACCESS_COARSE_LOCATION;
                    requestPermissions(permission, Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION);
                    break;
            }
        }
    };

    @Override
    public void onMapAction(Point point, boolean moveFinished, boolean userAction) {
        if (presenter == null) return;
        if (!presenter.isSearchByIdMode() && moveFinished) {
            if(getMapZoom() > 4.0f) {
                executeUpdateClaimsByMapBox();

            } else if (getMapZoom() >= 0.0f) {
                presenter.smallZoomLevel();
            }
        }
    }

    @Override
    public void onMapMarkerTap(SourceMapItem markerMapItem) {
        // The cast assumes each tapped marker is a PointCluster, the type added to the map by
        // onLoadClaimPoints.
        if (presenter != null) {
            presenter.onSelectMarkerOnMap((PointCluster)markerMapItem);
        }
    }

    @Override
    public void onMapClusterTap(Point leftBottomPoint, Point rightTopPoint, ArrayList<SourceMapItem> clusterMapItem) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prevDialog = fragmentManager.findFragmentByTag(CLUSTER_CLAIMS_DIALOG);
            if (prevDialog != null) {
                ft.remove(prevDialog);
            }
            // Adding the transaction to the back stack lets Back close the dialog and bring back
            // the state before it.
            ft.addToBackStack(null);

            // Passes the cluster type, the two corner points, the presenter's filter values, a
            // null argument, the sort key and this fragment's tag, in the order newInstance
            // expects.
            ClusterMapClaimDetailDialogFragment claimListDialog = ClusterMapClaimDetailDialogFragment.newInstance(
                    presenter.getTypeClaimsPosition() == TYPE_POSITION_MY_CLAIM
                            ? ClusterMapClaimDetailDialogFragment.CLUSTER_TYPE_MY_CLAIM
                            : ClusterMapClaimDetailDialogFragment.CLUSTER_TYPE_SUBSCRIPTION_CLAIM,
                    leftBottomPoint, rightTopPoint, presenter.getStatuses(),
                    presenter.getSelectedSyntheticGroup(), null, presenter.getSortClaimsType().getSortType(),
                    presenter.getSelectedDistrictString(), presenter.getDateFilterString(), getTag());
            claimListDialog.show(ft, CLUSTER_CLAIMS_DIALOG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CatalogMyClaimsPresenter(this);
        districtAdapter = new DistrictAdapter(presenter);

        if (getContext() != null) {
            districtsDialog = new DistrictsDialog(getContext(), districtAdapter);
            sortMyClaimsDialog = new SortClaimsDialog(getContext(), presenter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_catalog_my_claims, container, false);
        // Binds the @BindView fields and @OnClick handlers to the new view and keeps the binding
        // in unbinder.
        unbinder = ButterKnife.bind(this, view);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // Replaces the app bar behavior with one whose canDrag returns false, so the bar cannot be
        // collapsed by dragging on it. The bottom sheet callback below captures this instance so
        // it can put it back.
        AppBarLayout.Behavior appBarBehavior = new AppBarLayout.Behavior();
        appBarBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        layoutParams.setBehavior(appBarBehavior);

        if (getContext() != null) {
            // Fills the type spinner from a string array resource. It is skipped without a
            // Context, which leaves the spinner empty.
            ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.type_my_claims_list, R.layout.spinner_item_for_toolbar_black);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_for_toolbar);
            typeClaimSpinner.setAdapter(spinnerAdapter);
        }

        typeClaimSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Forwards every selection with false as the second argument. onResume also sets
                // the selection from the presenter, which can call this listener again.
                presenter.onTypeClaimsSelected(position, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Registers the map listener before moving the map, so the move to the stored district
        // location reaches onMapAction.
        setOnMapActionListener();
        moveMap(Settings.getInstance().getDistrictUserLocation(), DEFAULT_MAP_ZOOM, false, false);

        bottomSheetBehavior = BottomSheetBehavior.from(categoriesBottomSheet);
        // The categories sheet starts hidden and opens only from onOpenedCategoryFilterLayout.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Captured once, when the callback is created, so the drag-disabled behavior set above
            // can be restored after the sheet hides.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();

            @Override
            public void onStateChanged(View view, int newState) {
                switch (newState) {
                    // Hidden: the app bar gets its behavior back and expands. Any other state
                    // removes the behavior, hides the keyboard and clears and unfocuses the
                    // category search.
                    case BottomSheetBehavior.STATE_HIDDEN:
                        ((CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams()).setBehavior(behavior);
                        appBarLayout.setExpanded(true, true);

                        break;
                    default:
                        ((CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams()).setBehavior(null);

                        KeyboardUtil.hideKeyboard(getActivity());
                        myClaimsFilterSearchView.setQuery("", false);
                        myClaimsFilterSearchView.clearFocus();
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

        LinearLayoutManager categoriesLayoutManager = new LinearLayoutManager(getContext());
        categoriesRecyclerView.setLayoutManager(categoriesLayoutManager);
        adapterCategory = new CategoryAdapter(presenter);
        categoriesRecyclerView.setAdapter(adapterCategory);
        // Shows the found-claims label for a count of 0 until the first page arrives in
        // onLoadFirstPageClaims.
        countAppealsFoundTextView.setText(WordCountFormUtil.getCountFoundClaimsString(getContext(), 0));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewCatalog.setLayoutManager(layoutManager);
        // The list adapter gets the presenter and the RecyclerView. When it needs more rows it
        // calls onLoadMoreList on this fragment.
        adapter = new ClaimLiteLoadMoreAdapter(getContext(), presenter, recyclerViewCatalog);
        adapter.setOnLoadMoreListener(this);
        recyclerViewCatalog.setAdapter(adapter);

        // Filters the category list on every change and on submit. Returning false leaves the
        // SearchView's default handling in place.
        myClaimsFilterSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapterCategory != null) {
                    adapterCategory.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapterCategory != null) {
                    adapterCategory.getFilter().filter(newText);
                }
                return false;
            }
        });
        // Lets the category adapter report through onFiltering whether the current query matched
        // anything.
        adapterCategory.setOnAdapterChangeListener(this);

        typeIdClaimEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null) {
                    presenter.searchByClaimId(s.toString().trim(), true);
                }
            }
        });

        // The IME search action clears focus, hides the keyboard and searches with false. It
        // returns true to consume the action; any other action returns false.
        typeIdClaimEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (typeIdClaimEditText != null) {
                    typeIdClaimEditText.clearFocus();
                }
                KeyboardUtil.hideKeyboard(getActivity());
                if (presenter != null) {
                    presenter.searchByClaimId(textView.getText().toString().trim(), false);
                }
                return true;
            }
            return false;
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load of both claim lists once the view exists.
        presenter.updateMyClaimsAndSubscription();
        // Records the opened category field's width after the first layout and then removes the
        // listener, so it is measured once. APIs before JELLY_BEAN only have the older removal
        // method name.
        openedCategoryFilterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                openedCategoryFilterLayoutWidth = openedCategoryFilterLayout.getWidth();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    openedCategoryFilterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    openedCategoryFilterLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // Same one-time measurement for the opened claim-id field.
        openedFilterIdClaimLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                openedFilterIdClaimLayoutWidth = openedFilterIdClaimLayout.getWidth();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    openedFilterIdClaimLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    openedFilterIdClaimLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables the options menu, lets the host activity set up the toolbar, then asks the
        // presenter for the district location. The answer comes back through
        // onDefinedDistrictGeoPoint.
        setHasOptionsMenu(true);

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
        presenter.getUserDistrictGeoLocation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MainNavigationInterface, otherwise attaching throws a
        // RuntimeException. startCreateNewClaim uses this listener.
        if (context instanceof MainNavigationInterface) {
            mInteractionListener = (MainNavigationInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        if (typeClaimSpinner != null) {
            typeClaimSpinner.setOnItemSelectedListener(null);
        }
        if (adapter != null) {
            adapter.setOnLoadMoreListener(null);
            adapter = null;
        }
        if (recyclerViewCatalog != null) {
            recyclerViewCatalog.setAdapter(null);
        }
        adapterCategory = null;
        if (categoriesRecyclerView != null) {
            categoriesRecyclerView.setAdapter(null);
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(null);
        }
        if (appBarLayout != null) {
            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Cleared so startCreateNewClaim does nothing once the fragment is detached.
        mInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            activity.registerReceiver(fcmMessageReceiver, new IntentFilter(Constants.ACTION_GCM_MESSAGE_RECEIVED));
            activity.registerReceiver(finishSendingReceiver, new IntentFilter("BROADCAST_CLAIM_SENDING"));
            ContextCompat.registerReceiver(activity, gpsLocationReceiver, new IntentFilter("BROADCAST_GPS_LOCATION"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            isGeolocationServiceBindRequested = activity.bindService(new Intent(activity, GeolocationService.class), gpsServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the selected category title and puts the spinner back on the presenter's
        // current list type.
        presenter.getSelectedSyntheticGroupTitle();
        typeClaimSpinner.setSelection(presenter.getTypeClaimsPosition());
    }

    @Override
    public void onStop() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.unregisterReceiver(fcmMessageReceiver);
            activity.unregisterReceiver(finishSendingReceiver);
            activity.unregisterReceiver(gpsLocationReceiver);
            // Unbinding is skipped when the binding was never made.
            if (isGeolocationServiceBindRequested) {
                activity.unbindService(gpsServiceConnection);
                isGeolocationServiceBindRequested = false;
            }
            isBindGeolocationService = false;
        }
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu before inflating, so repeated calls do not add the items twice.
        if(menu != null) menu.clear();
        inflater.inflate(R.menu.menu_appeals_catalog, menu);
        MenuCompat.setGroupDividerEnabled(menu, true);

        if (menu != null) {
            menuFilterStatusButton = menu.findItem(R.id.action_filters_by_status);
            menuFilterByDateButton = menu.findItem(R.id.action_filters_by_date);
            // The date-filter item starts hidden, and the show/hide methods below keep it hidden.
            menuFilterByDateButton.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The "all" status item toggles every status at once. Each single status toggles itself
        // and then recomputes the set. The date items act like radio buttons. The add item hands
        // off to the presenter.
        switch (item.getItemId()) {
            case R.id.filter_status_all:
                item.setChecked(!item.isChecked());
                onFilterStatusAllChanged(item.isChecked());
                return true;
            case R.id.filter_status_answer_received:
            case R.id.filter_status_deadline_indicated:
            case R.id.filter_status_in_work:
            case R.id.filter_status_problem_closed:
            case R.id.filter_status_problem_solved:
                item.setChecked(!item.isChecked());
                onFilterStatusItemChanged();
                return true;
            case R.id.filter_date_all_time:
            case R.id.filter_date_day:
            case R.id.filter_date_week:
            case R.id.filter_date_half_year:
            case R.id.filter_date_3_months:
            case R.id.filter_date_year:
                // Picking the date item that is already checked leaves it checked and sends no new
                // filter. Only a newly checked item reaches onFilterDateItemChanged.
                if (item.isChecked()) {
                    item.setChecked(item.isChecked());
                } else {
                    item.setChecked(!item.isChecked());
                    onFilterDateItemChanged(item);
                }
                return true;
            case R.id.action_add_appeal:
                presenter.onCreateNewClaim();
                return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coming back from the app settings screen, the service reconnects, provided it is
        // currently bound, so a permission granted there takes effect.
        if (requestCode == REQUEST_CODE_APPLICATION_SETTINGS) {
            if (isBindGeolocationService) {
                geolocationService.reconnect();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only when both the fine and coarse results are denied does it show the rationale
            // dialog, and only if the system says a rationale should be shown for the first
            // permission. Example: fine denied and coarse granted takes the else branch and
            // reconnects.
            case Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION:
                if(grantResults.length > 0) {
                    if(grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                        if (permissions.length >= 1 && shouldShowRequestPermissionRationale(permissions[0])) {
                            showPermissionRationaleDialog();
                        }

                    } else if(isBindGeolocationService) {
                        //переподключаемся к gps-службе, если есть хотя бы одно разрешение
                        geolocationService.reconnect();
                    }
                }
            break;
        }
    }

    @Override
    public boolean isInterceptBackPressed() {
        if (districtsDialog != null && districtsDialog.isShowing()) {
            districtsDialog.onCancelButton();
            return true;

        } else if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;

        } else if (sortMyClaimsDialog != null && sortMyClaimsDialog.isShowing()) {
            sortMyClaimsDialog.onCloseBottomSheetDialog();
            return true;

        } else {
            return super.isInterceptBackPressed();
        }
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    protected BaseRealmPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onOpenPlayMarket(String packageYouTube) {
        Uri uri = Uri.parse(String.format("market://search?q=%s&c=apps", packageYouTube));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.selectDistrictButton)
    void onSelectNewDistrictButton() {
        if (districtsDialog != null) {
            districtsDialog.show();
        }
        presenter.getDistricts();
    }

    @OnClick(R.id.clearFilterCategoryButton)
    void onClearFilterCategoryButton() {
        presenter.clearCategory();
    }

    @OnClick(R.id.openedCategoryFilterLayout)
    void onOpenedCategoryFilterLayout() {
        appBarLayout.setExpanded(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        presenter.getCategories();
    }

    @OnClick(R.id.refreshMyClaimsButton)
    void onRefreshMyClaimButton() {
        // The presenter receives the list view itself for the refresh.
        presenter.refreshMyClaimList(recyclerViewCatalog);
    }

    @OnClick(R.id.closeBottomSheetButton)
    void onClosedBottomSheetButton() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        KeyboardUtil.hideKeyboard(getActivity());
        myClaimsFilterSearchView.setQuery("", false);
        myClaimsFilterSearchView.clearFocus();
    }

    @OnClick(R.id.closedFilterIdClaimLayout)
    void onClosedFilterIdClaimLayout() {
        closedFilterIdClaimLayout.setVisibility(View.GONE);
        collapseLayoutAnimation(openedCategoryFilterLayout, closedCategoryFilterLayout, openedFilterIdClaimLayoutWidth);
        expandLayoutAnimation(openedFilterIdClaimLayout, closedFilterIdClaimLayout, openedCategoryFilterLayoutWidth);
        typeIdClaimEditText.requestFocus();
        KeyboardUtil.showKeyboard(typeIdClaimEditText);
    }

    @OnClick(R.id.closedCategoryFilterLayout)
    void onClosedCategoryFilterLayout() {
        // Clearing the id text first makes the TextWatcher send an empty search before the swap
        // back to the category filter. Both animations target openedFilterIdClaimLayoutWidth.
        if (typeIdClaimEditText != null && !TextUtils.isEmpty(typeIdClaimEditText.getText())) {
            typeIdClaimEditText.setText("");
        }
        closedCategoryFilterLayout.setVisibility(View.GONE);
        sortClaimsLayout.setVisibility(View.VISIBLE);
        collapseLayoutAnimation(openedFilterIdClaimLayout, closedFilterIdClaimLayout, openedFilterIdClaimLayoutWidth);
        expandLayoutAnimation(openedCategoryFilterLayout, closedCategoryFilterLayout, openedFilterIdClaimLayoutWidth);
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @OnClick(R.id.sortClaimsLayout)
    void onSortClaimsButton() {
        if (sortMyClaimsDialog != null) {
            sortMyClaimsDialog.show();
        }
    }

    @OnClick(R.id.clearClaimIdSearchButton)
    void onClearClaimIdSearchButton() {
        if (typeIdClaimEditText != null && !TextUtils.isEmpty(typeIdClaimEditText.getText())) {
            typeIdClaimEditText.setText("");
        }
    }

    @Override
    public void onOpenApplicationSettings(String message) {
        makeToastLong(getString(R.string.settings_instruction_for_location_permission));
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            startActivityForResult(intent, REQUEST_CODE_APPLICATION_SETTINGS);
        }
    }

    @Override
    public void showError(final String message) {
        makeToastShort(message);
    }

    @Override
    public void onDefinedDistrictGeoPoint(Point currentPoint) {
        // A null district point leaves the map as it is. Otherwise the map moves there with a
        // callback that does nothing.
        if (currentPoint != null) {
            moveMap(currentPoint, false, true, action -> {

            });
        }
    }

    @Override
    public void onLoadClaimPoints(ArrayList<PointCluster> points) {
        addNewPointClustersOnMap(points);
    }

    @Override
    public void onLoadFirstPageClaims(ClaimLiteList claimLiteResponse) {
        countAppealsFoundTextView.setText(WordCountFormUtil.getCountFoundClaimsString(getContext(), claimLiteResponse.getTotalCount()));

        if (adapter != null) {
            adapter.setMaxCount(claimLiteResponse.getTotalCount());
            adapter.setItems(claimLiteResponse.getClaims());
        }
    }

    @Override
    public void onLoadNextPageClaims(ClaimLiteList claimLiteResponse) {
        if (adapter != null) {
            adapter.addNewItems(claimLiteResponse.getClaims());
        }
    }

    @Override
    public void startCreateNewClaim() {
        // Switches the main navigation to the create-claim menu item instead of starting an
        // activity.
        if (mInteractionListener != null) {
            mInteractionListener.setNewPosition(R.id.createMenuItemButton);
        }
    }

    @Override
    public void startClaimDetailActivity(PointCluster pointCluster) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AppealDetailActivity.class);
            intent.putExtra("BUNDLE_MAP_POINT", pointCluster);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onLoadDistricts(ArrayList<District> districts) {
        if (districtAdapter != null) {
            districtAdapter.setOriginalItems(districts);
        }
    }

    @Override
    public void onLoadEcurSyntheticGroup(ArrayList<EcurSyntheticGroup> ecurSyntheticGroups) {
        if (adapterCategory != null) {
            adapterCategory.setOriginalItems(ecurSyntheticGroups);
            if (adapterCategory.getItemCount() > 0) {
                categoriesProgressBar.setVisibility(View.GONE);
            } else {
                categoriesProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setSelectedSyntheticGroupTitle(String title, long syntheticGroupId, String syntheticGroupMemo) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        filterCategoryTextView.setText(title);

        Context context = getContext();
        if (context != null) {
            if (syntheticGroupId < 0) {
                clearFilterCategoryButton.setVisibility(View.GONE);
                filterCategoryTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black_alpha40));
                filterCategoryTextView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_italic));

            } else {
                clearFilterCategoryButton.setVisibility(View.VISIBLE);
                filterCategoryTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black));
                filterCategoryTextView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
            }
        }

        // The category icon comes from CategoryIconsMapper by memo, and an empty memo clears the
        // icon.
        if (!TextUtils.isEmpty(syntheticGroupMemo)) {
            Uri iconCategory = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(syntheticGroupMemo));
            categoryIconView.setImageURI(iconCategory);

        } else {
            categoryIconView.setImageURI("");
        }
    }

    @Override
    public void startShowFullImages(ArrayList<Image> images) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putParcelableArrayListExtra("BUNDLE_IMAGES_OBJECT", images);
            activity.startActivity(intent);
        }
    }

    @Override
    public void progressLoadDataVisibility(boolean isVisible) {
        if (loadProgressLayout != null) {
            if (isVisible) {
                loadProgressLayout.setVisibility(View.VISIBLE);

            } else {
                loadProgressLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void closeDistrictDialog() {
        if (districtsDialog != null) {
            districtsDialog.onCancelButton();
        }
    }

    @Override
    public void startShowVideo(String fileUrl) {
        String [] fileNameParts = fileUrl.split("\\.");
        String fileExtension = fileNameParts[fileNameParts.length - 1];
        String mineType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Builds the video URL from a fixed host prefix and fileUrl. NO_HISTORY keeps the viewer
        // out of the back stack.
        intent.setDataAndType(Uri.parse(String.format("https://claims.example/video/%s", fileUrl)), mineType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            PackageManager packageManager = activity.getPackageManager();
            // If at least one activity matches, a chooser is shown. Otherwise a dialog offers a
            // store search for an app that opens this extension.
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            boolean isIntentSafe = activities.size() > 0;

            if (isIntentSafe) {
                try {
                    startActivity(Intent.createChooser(intent , getString(R.string.open_file)));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                Fragment prevDialog = fragmentManager.findFragmentByTag(MARKET_SEARCH_DIALOG);
                if (prevDialog != null) {
                    ft.remove(prevDialog);
                }
                ExternalApplicationNotFoundDialogFragment dialog =
                        ExternalApplicationNotFoundDialogFragment.newInstance(fileExtension,
                                getString(R.string.external_app_not_found_for_open_file_text), getClass().getCanonicalName());
                dialog.show(ft, MARKET_SEARCH_DIALOG);
            }
        }
    }

    @Override
    public void onLoadMoreList() {
        if (adapter != null) {
            presenter.getNextPageClaimsList(adapter.getItems().size());
        }
    }

    @Override
    public void onSelectClusterItem(ClaimLite clicked) {
        presenter.onSelectClaimInList(clicked);
    }

    @Override
    public void onFiltering(boolean isFoundItems) {
        if (emptyMyCategoriesResultTextView != null) {
            if (isFoundItems) {
                emptyMyCategoriesResultTextView.setVisibility(View.GONE);

            } else {
                emptyMyCategoriesResultTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showSearchedClaimOnMap(ClaimLite claim) {
        moveMap(claim.getLocationPoint(), DEFAULT_MAP_ZOOM, false, true);
    }

    @Override
    public void updateSelectedSortType() {
        switch (presenter.getSortClaimsType()) {
            case SORT_BY_LAST_ADDED:
                sortClaimsTextView.setText(R.string.filter_sort_by_last_added);
                break;
            case SORT_BY_LAST_UPDATE:
                sortClaimsTextView.setText(R.string.filter_sort_by_last_updated);
                break;
            case SORT_BY_MOST_POPULAR:
                sortClaimsTextView.setText(R.string.filter_sort_by_most_popular);
                break;
            default:
                sortClaimsTextView.setText(R.string.filter_sort_by_last_added);
                break;
        }
    }

    @Override
    public void closeSortMyClaimsDialog() {
        if (sortMyClaimsDialog != null) {
            sortMyClaimsDialog.onCloseBottomSheetDialog();
        }
    }

    @Override
    public void hideBottomSheetSortFilter() {
        sortClaimsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBottomSheetSortFilter() {
        sortClaimsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterStatusMenuButton() {
        menuFilterStatusButton.setVisible(false);
        menuFilterByDateButton.setVisible(false);
    }

    @Override
    public void showFilterStatusMenuButton() {
        menuFilterStatusButton.setVisible(true);
        menuFilterByDateButton.setVisible(false);
    }

    @Override
    public void onDistrictSelect(District districtItem) {
        if (districtItem != null) {
            Uri districtUrl = Uri.parse(String.format("https://claims.example/img/rd/districts-icons/%s", districtItem.getIconFileName()));
            selectDistrictButton.setImageURI(districtUrl);

        } else {
            selectDistrictButton.setImageURI("");
        }
    }

    @Override
    public void clearSearchClaimId() {
        if (typeIdClaimEditText != null && !TextUtils.isEmpty(typeIdClaimEditText.getText())) {
            typeIdClaimEditText.setText("");
        }
    }

    @Override
    public Pair<Point, Point> getCornersMapBox() {
        Point leftBottomPoint = getLeftBottomMapPoint();
        Point rightTopPoint = getRightTopMapPoint();

        if (leftBottomPoint != null && rightTopPoint != null) {
            return new Pair<>(leftBottomPoint, rightTopPoint);

        } else {
            return  new Pair<>(new Point(53.90, 35.00), new Point(57.00, 40.40));
        }
    }

    @Override
    public void isShowRefreshButton(boolean show) {
        if (refreshMyClaimsButton != null) {
            if (show) {
                refreshMyClaimsButton.setVisibility(View.VISIBLE);

            } else {
                refreshMyClaimsButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void applyFilteringAfterGettingCategories() {
        if (adapterCategory != null) {
            adapterCategory.getFilter().filter(myClaimsFilterSearchView.getQuery());
        }
    }

    /**
     * The transaction is created at once, but the dialog is shown after 1000 ms and only if the
     * fragment is still resumed. This avoids showing a dialog on a paused fragment.
     */
    private void showPermissionRationaleDialog() {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prevDialog = fragmentManager.findFragmentByTag(PERMISSION_RATIONALE_DIALOG);
            if (prevDialog != null) {
                ft.remove(prevDialog);
            }
            final PermissionRationaleDialogFragment rationaleDialog =
                    PermissionRationaleDialogFragment.newInstanceFromFragment(getString(R.string.permission_location_rationale_message), getTag());

            if (getView() != null) {
                getView().postDelayed(() -> {
                    if (isResumed()) {
                        rationaleDialog.show(ft, PERMISSION_RATIONALE_DIALOG);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Passes the presenter the Geo.distance between the current left-bottom corner and the point
     * that getLeftBottomMapPointForDelta(8) returns, along with both corners. Nothing is sent
     * while any of the three points is null.
     */
    private void executeUpdateClaimsByMapBox() {
        Point oldLeftBottomPoint = getLeftBottomMapPointForDelta(8);
        Point leftBottomPoint = getLeftBottomMapPoint();
        Point rightTopPoint = getRightTopMapPoint();

        if (oldLeftBottomPoint != null && leftBottomPoint != null && rightTopPoint != null) {
            presenter.updateClaimsByMapBox(Geo.distance(leftBottomPoint, oldLeftBottomPoint), leftBottomPoint, rightTopPoint);
        }
    }

    /**
     * Two-stage swap out. The opened layout narrows to 80% of its width, for example 300 to 240 px
     * over 100 ms. Then it is hidden, and the closed layout appears and widens from 240 to
     * defaultWidth while fading in from alpha 0 to 1.
     */
    private void collapseLayoutAnimation(final ConstraintLayout openedConstraintLayout,
                                         final ConstraintLayout closedConstraintLayout,
                                         final int defaultWidth) {
        //анимация сжатия открытого поля
        int value = openedConstraintLayout.getWidth();
        final int valueForClosedIdClaimLayout = (int)(value * 0.8f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();

        ValueAnimator closingIdClaimAnimator = ValueAnimator.ofInt(value, valueForClosedIdClaimLayout);
        closingIdClaimAnimator.setTarget(openedConstraintLayout);
        closingIdClaimAnimator.setInterpolator(linearInterpolator);
        closingIdClaimAnimator.setDuration(ANIMATION_DURATION);

        final ViewGroup.LayoutParams closingLayoutParams = openedConstraintLayout.getLayoutParams();
        closingIdClaimAnimator.addUpdateListener(updatedAnimation -> {
            closingLayoutParams.width = (int) updatedAnimation.getAnimatedValue();
            openedConstraintLayout.requestLayout();
        });

        closingIdClaimAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animator) {
                openedConstraintLayout.setVisibility(View.GONE);
                closedConstraintLayout.setVisibility(View.VISIBLE);

                //анимация подкрашивания поля для ввода и ее расширения к начальному размеру
                ValueAnimator fillingIdClaimAnimator = ValueAnimator.ofInt(valueForClosedIdClaimLayout, defaultWidth);
                fillingIdClaimAnimator.setTarget(closedConstraintLayout);
                fillingIdClaimAnimator.setInterpolator(linearInterpolator);
                fillingIdClaimAnimator.setDuration(ANIMATION_DURATION);

                final ViewGroup.LayoutParams fillingLayoutParams = closedConstraintLayout.getLayoutParams();
                fillingIdClaimAnimator.addUpdateListener(updatedAnimation -> {
                    fillingLayoutParams.width = (int) updatedAnimation.getAnimatedValue();
                    closedConstraintLayout.setAlpha(updatedAnimation.getAnimatedFraction());
                    closedConstraintLayout.requestLayout();
                });

                fillingIdClaimAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Alpha is forced to 0 at the start so the closed layout does not flash
                        // fully opaque before the first update.
                        closedConstraintLayout.setAlpha(0);
                    }
                });
                fillingIdClaimAnimator.start();
            }
        });

        closingIdClaimAnimator.start();
    }

    private void expandLayoutAnimation(final ConstraintLayout openedConstraintLayout,
                                       final ConstraintLayout closedConstraintLayout,
                                       final int defaultWidth) {
        //анимация расширения и исчезновения закрытого поля
        int value = closedConstraintLayout.getWidth();
        final int valueForClosedIdClaimLayout = (int)(value * 1.2f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();

        ValueAnimator expandingIdClaimAnimator = ValueAnimator.ofInt(value, valueForClosedIdClaimLayout);
        expandingIdClaimAnimator.setTarget(closedConstraintLayout);
        expandingIdClaimAnimator.setInterpolator(linearInterpolator);
        expandingIdClaimAnimator.setDuration(ANIMATION_DURATION);

        final ViewGroup.LayoutParams expandingLayoutParams = closedConstraintLayout.getLayoutParams();
        expandingIdClaimAnimator.addUpdateListener(updatedAnimation -> {
            expandingLayoutParams.width = (int) updatedAnimation.getAnimatedValue();
            closedConstraintLayout.setAlpha(1 - updatedAnimation.getAnimatedFraction());
            closedConstraintLayout.requestLayout();
        });

        expandingIdClaimAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animator) {
                // Alpha goes back to 1 before hiding, so the closed layout is opaque the next time
                // it is shown.
                closedConstraintLayout.setAlpha(1);
                closedConstraintLayout.setVisibility(View.GONE);
                openedConstraintLayout.setVisibility(View.VISIBLE);

                //анимация изменения ширины открытого поля к заданному размеру
                ValueAnimator fillingIdClaimAnimator = ValueAnimator.ofInt(valueForClosedIdClaimLayout, defaultWidth);
                fillingIdClaimAnimator.setTarget(openedConstraintLayout);
                fillingIdClaimAnimator.setInterpolator(linearInterpolator);
                fillingIdClaimAnimator.setDuration(ANIMATION_DURATION);

                final ViewGroup.LayoutParams fillingLayoutParams = openedConstraintLayout.getLayoutParams();
                fillingIdClaimAnimator.addUpdateListener(updatedAnimation -> {
                    fillingLayoutParams.width = (int) updatedAnimation.getAnimatedValue();
                    openedConstraintLayout.requestLayout();
                });
                fillingIdClaimAnimator.start();
            }
        });

        expandingIdClaimAnimator.start();
    }

    private void onFilterStatusAllChanged(boolean checked) {
        // Sets every item of group_filter_status to the "all" item's new checked state, then
        // recomputes and sends the statuses the same way a single toggle does.
        if (menuFilterStatusButton != null) {
            Menu menu = menuFilterStatusButton.getSubMenu();
            if (menu != null) {
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem filterItem = menu.getItem(i);
                    if (filterItem != null) {
                        if (filterItem.getGroupId() == R.id.group_filter_status) {
                            filterItem.setChecked(checked);
                        }
                    }
                }
            }
        }
        onFilterStatusItemChanged();
    }

    private void onFilterStatusItemChanged() {
        // Collects the checked state of each status item, keyed by menu item id, and sends the set
        // to the presenter. Example: five statuses with four checked gives isAllChecked false, so
        // the "all" item is unchecked to match.
        if (menuFilterStatusButton != null) {
            Menu menu = menuFilterStatusButton.getSubMenu();
            if (menu != null) {
                SparseBooleanArray newStatuses = new SparseBooleanArray();
                boolean isAllChecked = true;
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem filterItem = menu.getItem(i);
                    if (filterItem != null) {
                        if (filterItem.getGroupId() == R.id.group_filter_status) {
                            isAllChecked = isAllChecked && filterItem.isChecked();
                            newStatuses.append(filterItem.getItemId(), filterItem.isChecked());
                        }
                    }
                }
                presenter.setNewStatusesNames(newStatuses);

                // The "all" item is changed only when it differs from the computed state, so it
                // follows the single items.
                if (menu.findItem(R.id.filter_status_all) != null && menu.findItem(R.id.filter_status_all).isChecked() != isAllChecked) {
                    menu.findItem(R.id.filter_status_all).setChecked(isAllChecked);
                }
            }
        }
    }

    private void onFilterDateItemChanged(MenuItem item) {
        // Maps the checked date item to its DateFilterType. An unchecked item sends DATE_NOTHING,
        // and an unlisted id falls back to DATE_WEEK.
        DateFilterType type = DateFilterType.DATE_NOTHING;
        if (item.isChecked()) {
            switch (item.getItemId()) {
                case R.id.filter_date_all_time:
                    type = DateFilterType.DATE_ALL_TIME;
                    break;

                case R.id.filter_date_day:
                    type = DateFilterType.DATE_DAY;
                    break;

                case R.id.filter_date_week:
                    type = DateFilterType.DATE_WEEK;
                    break;

                case R.id.filter_date_half_year:
                    type = DateFilterType.DATE_HALF_YEAR;
                    break;

                case R.id.filter_date_3_months:
                    type = DateFilterType.DATE_3_MONTH;
                    break;

                case R.id.filter_date_year:
                    type = DateFilterType.DATE_YEAR;
                    break;

                default:
                    type = DateFilterType.DATE_WEEK;
                    break;
            }
        }

        presenter.setNewDateFilter(type);
    }

}
