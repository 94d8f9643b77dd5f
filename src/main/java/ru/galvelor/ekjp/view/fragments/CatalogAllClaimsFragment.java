package ru.galvelor.ekjp.view.fragments;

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
import android.view.GestureDetector;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.core.view.MenuCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AppBarLayoutState;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.ClaimLiteList;
import ru.galvelor.ekjp.model.data.DateFilterType;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.model.data.SubCatClaimsStatistics;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.CatalogAllClaimsPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.FilterCategoryActivity;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.MainNavigationInterface;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.ClaimLiteLoadMoreAdapter;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.adapters.StatisticHorizontalAdapter;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;
import ru.galvelor.ekjp.view.dialogs.ClusterMapClaimDetailDialogFragment;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.dialogs.ExternalApplicationNotFoundDialogFragment;
import ru.galvelor.ekjp.view.dialogs.PermissionRationaleDialogFragment;
import ru.galvelor.ekjp.view.dialogs.SortClaimsDialog;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapClaimFragment;
import ru.galvelor.ekjp.view.views.VerticalSwipeOnGestureListener;

public class CatalogAllClaimsFragment extends ClusteredMapClaimFragment implements CatalogAllClaimsView,
    BaseLoadMoreRecyclerAdapter.OnLoadMoreListener, PermissionRationaleDialogFragment.OnOpenApplicationSettingsListener,
    ExternalApplicationNotFoundDialogFragment.OnOpenPlayMarketSearchListener, ClusterMapClaimDetailDialogFragment.OnSelectClusterItemListener, VerticalSwipeOnGestureListener.OnVerticalMovementListener
{
    //RecyclerView
    @BindView(R.id.recyclerViewCatalog)
    RecyclerView recyclerViewCatalog;
    @BindView(R.id.statisticRecyclerView)
    RecyclerView statisticRecyclerView;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.statisticLayout)
    ConstraintLayout statisticLayout;
    @BindView(R.id.scrollContent)
    NestedScrollView scrollContent;
    @BindView(R.id.sortClaimsLayout)
    ConstraintLayout sortClaimsLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.filterCategoryAndIdLayoutAllClaims)
    ConstraintLayout filterCategoryAndIdLayoutAllClaims;
    @BindView(R.id.closedCategoryFilterLayout)
    ConstraintLayout closedCategoryFilterLayout;
    @BindView(R.id.openedCategoryFilterLayout)
    ConstraintLayout openedCategoryFilterLayout;
    @BindView(R.id.closedFilterIdClaimLayout)
    ConstraintLayout closedFilterIdClaimLayout;
    @BindView(R.id.openedFilterIdClaimLayout)
    ConstraintLayout openedFilterIdClaimLayout;
    @BindView(R.id.typeIdClaimEditTextAllClaims)
    EditText typeIdClaimEditTextAllClaims;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sortClaimsTextView)
    TextView sortClaimsTextView;
    @BindView(R.id.filterCategoryTextView)
    TextView filterCategoryTextView;
    @BindView(R.id.countAppealsFoundTextView)
    TextView countAppealsFoundTextView;
    @BindView(R.id.categoryIconView)
    SimpleDraweeView categoryIconView;
    @BindView(R.id.loadProgressLayout)
    FrameLayout loadProgressLayout;
    @BindView(R.id.clearClaimIdSearchButtonAllClaims)
    ImageButton clearClaimIdSearchButtonAllClaims;
    @BindView(R.id.clearFilterCategoryButton)
    ImageButton clearFilterCategoryButton;
    @BindView(R.id.selectDistrictButton)
    SimpleDraweeView selectDistrictButton;

    /**
     * Request codes that tell the results apart in onActivityResult.
     */
    private static final int REQUEST_CODE_CATEGORY_FILTER = 1000;
    private static final int REQUEST_CODE_APPLICATION_SETTINGS = 2000;
    /**
     * Duration in ms of each animation phase; a filter swap runs two phases.
     */
    private static final int ANIMATION_DURATION = 100;
    /**
     * Dialog tags are used to find and replace an existing instance, so at most one of each is
     * shown.
     */
    private static final String PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG";
    private static final String MARKET_SEARCH_DIALOG = "MARKET_SEARCH_DIALOG";
    private static final String CLUSTER_CLAIMS_DIALOG = "CLUSTER_CLAIMS_DIALOG";

    private StatisticHorizontalAdapter adapterStatistic;
    private ClaimLiteLoadMoreAdapter adapterClaims;
    private DistrictAdapter districtAdapter;
    private DistrictsDialog districtsDialog;
    private SortClaimsDialog sortClaimsDialog;
    private LinearLayoutManager linearLayoutManager;
    private AppBarLayoutState appBarLayoutState;
    private VerticalSwipeOnGestureListener verticalSwipeOnGestureListener;
    private GestureDetector gestureDetector;
    private CatalogAllClaimsPresenter presenter;
    private MainNavigationInterface mInteractionListener;
    private MenuItem menuFilterStatusButton;
    private View view;
    /**
     * Widths measured once on first layout. Each becomes the target width of the other filter
     * during a swap.
     */
    private int openedCategoryFilterLayoutWidth;
    private int openedFilterIdClaimLayoutWidth;
    private GeolocationService geolocationService;
    /**
     * True only between onServiceConnected and either onServiceDisconnected or onStop. It guards
     * every use of geolocationService.
     */
    private boolean isBindGeolocationService = false;

    /**
     * Keeps appBarLayoutState in step with the app bar. An offset of 0 means EXPANDED, and an
     * absolute offset of at least the total scroll range means COLLAPSED. With a range of 300, an
     * offset of -300 gives COLLAPSED and -150 gives IDLE. The vertical gesture callbacks only act
     * in EXPANDED or COLLAPSED.
     */
    private AppBarLayout.OnOffsetChangedListener appBarLayoutOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener()
    {
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
	{
	    if (appBarLayout != null)
	    {
		if (verticalOffset == 0)
		{
		    appBarLayoutState = AppBarLayoutState.EXPANDED;
		    // Отображать панель со статистикам только в том случае если первый элемент списка заявок полностью отображен на экране, также необходимо проеверить не отоборажена ли панель статистики заранее
		    if (linearLayoutManager != null && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
			    && adapterStatistic.getItemCount() > 0 && clearFilterCategoryButton != null && clearFilterCategoryButton.getVisibility() == View.VISIBLE)
		    {
			showStatisticLayout();
		    }
		}
		else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange())
		{
		    appBarLayoutState = AppBarLayoutState.COLLAPSED;
		}
		else
		{
		    appBarLayoutState = AppBarLayoutState.IDLE;
		}
	    }
	}
    };

    private ServiceConnection gpsServiceConnection = new ServiceConnection()
    {
	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
	    GeolocationService.GeolocationBinder geolocationBinder = (GeolocationService.GeolocationBinder) service;
	    geolocationService = geolocationBinder.getService();
	    isBindGeolocationService = true;
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0)
	{
	    isBindGeolocationService = false;
	}
    };

    /**
     * Broadcasts without a task name, or with an unknown one, are ignored. A new location is
     * applied only when present.
     */
    private BroadcastReceiver gpsLocationReceiver = new BroadcastReceiver()
    {
	@Override
	public void onReceive(Context context, Intent intent)
	{
	    String taskName = intent.getStringExtra("BROADCAST_GPS_LOCATION_TASK_NAME");
	    if (taskName == null)
	    {
		return;
	    }
	    switch (taskName)
	    {
		case "BROADCAST_GPS_LOCATION_TASK_NEW_LOCATION":
		    Location location = intent.getParcelableExtra("BROADCAST_GPS_LOCATION_PARAM_LOCATION");
		    // Задаем координаты пользователя
		    if (location != null)
		    {
			setNewUserLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy());
		    }
		    break;

		case "BROADCAST_GPS_LOCATION_TASK_ERROR_PERMISSION":
		    // Запрашиваем разрешения у пользователя
		    String[] permissions = { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };
		    // This request code is checked in onRequestPermissionsResult.
		    requestPermissions(permissions, Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION);
		    break;
	    }
	}
    };

    /**
     * Map movement only refreshes data outside ID search mode, and pure zoom changes without a
     * center shift are ignored. Above zoom 4 claims are requested for the visible box. From 0 to 4
     * the presenter is told the zoom is too small. A negative zoom does neither.
     */
    @Override
    public void onMapAction(Point centerMapPoint, boolean centerPointChanged, boolean zoomChanged)
    {
	if (presenter != null && !presenter.isSearchByIdMode())
	{
	    //Если это не зум, а движение карты
	    if (centerPointChanged)
	    {
		if (getMapZoom() > 4)
		{
		    executeUpdateClaimsByMapBox();
		}
		else if (getMapZoom() >= 0)
		{
		    presenter.smallZoomLevel();
		}
	    }
	}
    }

    /**
     * Метод вызывается при нажатии на маркер кластера. В данном методе можна вызвать подробное инфо по точке.
     * 
     * @param sourceMapItem - class PointCluster - элемент наведения для добавления на карту
     */
    @Override
    public void onMapMarkerTap(SourceMapItem sourceMapItem)
    {
	// Слушатель реагирует на маркер
	presenter.onSelectMarkerOnMap((PointCluster) sourceMapItem);
    }

    /**
     * Метод вызывается при нажатии на кластер.
     * В данном методе можна вызвать подробный список всех точем кластера в диалоговом окне.
     * 
     * @param topLeftPoint - точка самого левоого верхнего угла кластера
     * @param bottomRightPoint - точка самого правого нижнего угла кластера
     * @param pointArrayList - список точек, которые находятся внутри кластера в коллекции SourceMapItem (не используется)
     */
    @Override
    public void onMapClusterTap(Point topLeftPoint, Point bottomRightPoint, ArrayList<SourceMapItem> pointArrayList)
    {
	//Вызываем при нажатии слушатель кластера
	FragmentActivity fragmentActivity = getActivity();
	// Any previous cluster dialog is removed in the same transaction before the new one is shown,
	// so repeated taps replace it rather than stacking. The back stack entry lets Back dismiss it.
	if (fragmentActivity != null)
	{
	    FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
	    Fragment prevDialog = fragmentActivity.getSupportFragmentManager().findFragmentByTag(CLUSTER_CLAIMS_DIALOG);
	    if (prevDialog != null)
	    {
		fragmentTransaction.remove(prevDialog);
	    }
	    fragmentTransaction.addToBackStack(null);
	    // The dialog receives the current status, category, subcategory, sort, district and date
	    // filters, so its list matches the filters applied on the map.
	    ClusterMapClaimDetailDialogFragment dialogFragment = ClusterMapClaimDetailDialogFragment.newInstance(0, topLeftPoint, bottomRightPoint, presenter.getStatuses(),
		    presenter.getSelectedSyntheticGroup(), presenter.getSelectedSubcategory(), presenter.getSortClaimsType().getSortType(), presenter.getSelectedDistrictString(),
		    presenter.getDateFilterString(), getTag());
	    dialogFragment.show(fragmentTransaction, CLUSTER_CLAIMS_DIALOG);
	}
    }

    /**
     * The presenter must exist before the district adapter, which takes it. The dialogs and the
     * statistics adapter are created only when a context is available, so other code must
     * null-check them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	presenter = new CatalogAllClaimsPresenter(this);
	districtAdapter = new DistrictAdapter(presenter);
	if (getContext() != null)
	{
	    districtsDialog = new DistrictsDialog(getContext(), districtAdapter);
	    sortClaimsDialog = new SortClaimsDialog(getContext(), presenter);
	    adapterStatistic = new StatisticHorizontalAdapter(getContext());
	}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	// Inflate the layout for this fragment
	view = inflater.inflate(R.layout.fragment_catalog_all_claims, container, false);
	unbinder = ButterKnife.bind(this, view);

	// A custom Behavior whose canDrag returns false, so touching the app bar cannot drag it and it
	// moves only through nested scrolling. onDestroyView removes this behavior.
	final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
	AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
	behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback()
	{
	    @Override
	    public boolean canDrag(AppBarLayout appBarLayout)
	    {
		return false;
	    }
	});
	layoutParams.setBehavior(behavior);
	setOnMapActionListener();
	// The map starts at the stored district location at zoom 17 before any presenter data arrives.
	moveMap(Settings.getInstance().getDistrictUserLocation(), DEFAULT_MAP_ZOOM, false, false);
	// Настраиваем адаптер для статистики (для количество заявок в каждой подкатегории)
	Context context = getContext();
	if (context != null)
	{
	    countAppealsFoundTextView.setText(WordCountFormUtil.getCountFoundClaimsString(context, 0));

	    LinearLayoutManager linearLayoutManagerStatistic = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

	    // SnapHelper для StatisticRecyclerView
	    SnapHelper snapHelper = new PagerSnapHelper();
	    statisticRecyclerView.setLayoutManager(linearLayoutManagerStatistic);
	    // PagerSnapHelper makes the horizontal statistics list settle on one card at a time.
	    snapHelper.attachToRecyclerView(statisticRecyclerView);
	    statisticRecyclerView.setAdapter(adapterStatistic);

	    // Настраиваем адаптер для полученных заявок

	    // LinearLayout для recycler view
	    linearLayoutManager = new LinearLayoutManager(context);

	    recyclerViewCatalog.setLayoutManager(linearLayoutManager);
	    adapterClaims = new ClaimLiteLoadMoreAdapter(context, presenter, recyclerViewCatalog);
	    // The load-more listener is cleared again in onDestroyView.
	    adapterClaims.setOnLoadMoreListener(this);
	    recyclerViewCatalog.setAdapter(adapterClaims);
	    // Слушатель скроллинга списка для показа и скрытия панели статистики
	    recyclerViewCatalog.addOnScrollListener(new RecyclerView.OnScrollListener()
	    {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy)
		{
		    super.onScrolled(recyclerView, dx, dy);
		    // Панель статистики видна, только пока первый элемент списка полностью отображен на экране
		    if (adapterStatistic.getItemCount() > 0 && clearFilterCategoryButton != null && clearFilterCategoryButton.getVisibility() == View.VISIBLE && linearLayoutManager != null)
		    {
			// A result of -1 (no item fully visible) also passes this check, so the panel is shown
			// in that case as well.
			if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() <= 0)
			{
			    showStatisticLayout();
			    recyclerView.scrollTo(dx, dy);
			}
			else
			{
			    if (appBarLayoutState == AppBarLayoutState.COLLAPSED)
			    {
				//Если appBarLayout свернут, оставляем его свернутым
				appBarLayout.setExpanded(false, true);
			    }
			    hideStatisticLayout();
			    recyclerView.scrollTo(dx, dy);
			}
		    }
		}
	    });
	}
	// слушатель ввода текста в строке поиска по ID обращения
	typeIdClaimEditTextAllClaims.addTextChangedListener(new TextWatcher()
	{
	    @Override
	    public void beforeTextChanged(CharSequence s, int start, int count, int after)
	    {

	    }

	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count)
	    {

	    }

	    @Override
	    public void afterTextChanged(Editable text)
	    {
		// Посылаем запрос Presenter-у для поиска обращения по ID
		if (presenter != null)
		{
		    // Every edit triggers a search with the trimmed text. The keyboard search action sends
		    // the same text with the second argument false.
		    presenter.searchByClaimId(text.toString().trim(), true);
		}
	    }
	});
	// Слушатель нажатия кнопки поиска клавиатуры
	typeIdClaimEditTextAllClaims.setOnEditorActionListener((v, actionId, event) ->
	{
	    // Only the search action is consumed. Other IME actions return false and get default
	    // handling.
	    if (actionId == EditorInfo.IME_ACTION_SEARCH)
	    {
		if (typeIdClaimEditTextAllClaims != null)
		{
		    typeIdClaimEditTextAllClaims.clearFocus();
		}
		KeyboardUtil.hideKeyboard(getActivity());
		if (presenter != null)
		{
		    presenter.searchByClaimId(v.getText().toString().trim(), false);
		}
		return true;
	    }
	    return false;
	});
	return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
	super.onViewCreated(view, savedInstanceState);
	// A null savedInstanceState means first creation, so categories are not requested again after
	// recreation.
	if (savedInstanceState == null)
	{
	    // Запрашиваем данный запрос только при инициализации экрана каталога обращений
	    presenter.getCategoriesFirstTime();
	}
	//Получаем ширину родителя из rootView, этот метод вызовется только один раз при инициализации экрана
	rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
	{
	    @Override
	    public void onGlobalLayout()
	    {
		//Если ширина родителя больше 0 значит родитель инициализировался
		if (rootView.getWidth() > 0)
		{
		    if (adapterStatistic != null)
		    {
			//Получаем ширину родительского вью и передаем ее адаптеру статистики, чтобы назначить ширину внутренним вью
			adapterStatistic.setParentWidth(rootView.getWidth());
		    }
		    //Удаляем слушатель иначе он будет вызываться каждый раз когда вью создастся, а он нам нужен один раз
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		    {
			rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		    }
		    else
		    {
			rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		    }
		}
	    }
	});
	//Получаем начальную ширину элемента фильтра категории, чтобы применить ее к другому фильтру когда он закрылся
	openedCategoryFilterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
	{
	    @Override
	    public void onGlobalLayout()
	    {
		// Because the listener removes itself after the first call, this width is the one from the
		// first layout pass.
		openedCategoryFilterLayoutWidth = openedCategoryFilterLayout.getWidth();
		//Удаляем слушатель иначе он будет вызываться каждый раз когда вью создастся, а он нам нужен один раз
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
		    openedCategoryFilterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		else
		{
		    openedCategoryFilterLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	    }
	});
	//Получаем начальную ширину элемента фильтра ID, чтобы применить ее к другому фильтру когда он закрылся
	openedFilterIdClaimLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
	{
	    @Override
	    public void onGlobalLayout()
	    {
		// Same as above, for the ID filter's width.
		openedFilterIdClaimLayoutWidth = openedFilterIdClaimLayout.getWidth();
		//Удаляем слушатель иначе он будет вызываться каждый раз когда вью создастся, а он нам нужен один раз
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
		    openedFilterIdClaimLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		else
		{
		    openedFilterIdClaimLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}

	    }
	});

	// The gesture and offset listeners attached here are removed in onDestroyView.
	setGestureListener();
	appBarLayout.addOnOffsetChangedListener(appBarLayoutOnOffsetChangedListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
	super.onActivityCreated(savedInstanceState);
	setHasOptionsMenu(true);
	// Устанавливаем текст заголовка тоулбара
	toolbar.setTitle(getString(R.string.catalog_all_claims_title));
	//Подключаем тулбар к активити
	if (getActivity() != null)
	{
	    ((BaseActivity) getActivity()).setupToolbar(toolbar);
	}

	presenter.getUserDistrictGeoLocation();
    }

    @Override
    public void onAttach(Context context)
    {
	super.onAttach(context);
	// The host must implement MainNavigationInterface; any other context makes onAttach throw.
	if (context instanceof MainNavigationInterface)
	{
	    mInteractionListener = (MainNavigationInterface) context;
	}
	else
	{
	    throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
	}
    }

    /**
     * Listeners, the adapter and the app bar behavior are detached before super.onDestroyView,
     * while the bound views are still set.
     */
    @Override
    public void onDestroyView()
    {
	if (adapterClaims != null)
	{
	    adapterClaims.setOnLoadMoreListener(null);
	    adapterClaims = null;
	}
	if (recyclerViewCatalog != null)
	{
	    recyclerViewCatalog.setAdapter(null);
	}
	if (appBarLayout != null)
	{
	    //Удаляем слушатель скроллинга для appBarLayout
	    appBarLayout.removeOnOffsetChangedListener(appBarLayoutOnOffsetChangedListener);

	    //Удаляем слушатель поведения appBarLayout с CoordinatorLayout
	    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
	    layoutParams.setBehavior(null);
	}
	//Удаляем GesturesListener для ScrollView
	destroyGestureListener();
	super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
	mInteractionListener = null;
	super.onDetach();
    }

    /**
     * The receiver only accepts broadcasts from this app (not exported). BIND_AUTO_CREATE starts
     * the geolocation service if it is not running. Both are undone in onStop.
     */
    @Override
    public void onStart()
    {
	super.onStart();
	//При старте (возвращении) фрагмента подключаем Receiver для обдновления геолокации сверху на данном фрагменте
	Activity activity = getActivity();
	if (activity != null)
	{
	    // регистрируем (включаем) BroadcastReceiver для GPS_geolocation
	    ContextCompat.registerReceiver(activity, gpsLocationReceiver, new IntentFilter("BROADCAST_GPS_LOCATION"), ContextCompat.RECEIVER_NOT_EXPORTED);

	    //Подключаем к активити сервис гелолокации
	    Intent intent = new Intent(activity, GeolocationService.class);
	    activity.bindService(intent, gpsServiceConnection, Context.BIND_AUTO_CREATE);
	}
    }

    @Override
    public void onResume()
    {
	super.onResume();
	presenter.getSelectedSyntheticGroupTitle();
	updateSelectedSortType();
    }

    @Override
    public void onStop()
    {
	Activity activity = getActivity();
	if (activity != null)
	{
	    // Выключаем BroadcastReceiver
	    activity.unregisterReceiver(gpsLocationReceiver);

	    // Отсоединяем сервис служб геолокации
	    // The binding made in onStart is always released here, and the flag is reset so
	    // geolocationService is not used afterwards.
	    activity.unbindService(gpsServiceConnection);
	    isBindGeolocationService = false;
	}
	super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
	//открепляем предыдущие на всякий случай, если вдруг пункты меню уже были добавлены, но это скорее всего не обязатлеьно
	if (menu != null)
	{
	    menu.clear();
	}

	// Добавляем меню
	inflater.inflate(R.menu.menu_appeals_catalog, menu);
	MenuCompat.setGroupDividerEnabled(menu, true);
	//Находим пункт фильтра - Статусы, так как надо его обрабатывать, и выставлять там относительно установленных настроек
	if (menu != null)
	{
	    // The status filter item is stored only here. hideFilterStatusMenuButton and
	    // showFilterStatusMenuButton dereference it without a null check, so they need the menu to
	    // have been created first.
	    menuFilterStatusButton = menu.findItem(R.id.action_filters_by_status);
	    menuFilterStatusButton.setVisible(true);
	    // The "all time" date option is always hidden on this screen.
	    menu.findItem(R.id.filter_date_all_time).setVisible(false);
	}

	super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
	switch (item.getItemId())
	{
	    case R.id.action_add_appeal:
		presenter.onCreateNewAppeal();
		return true;

	    case R.id.filter_date_day:
	    case R.id.filter_date_week:
	    case R.id.filter_date_3_months:
	    case R.id.filter_date_half_year:
	    case R.id.filter_date_year:
		// Re-selecting the already checked date item leaves it checked and sends nothing. Only a
		// newly checked item updates the presenter.
		if (item.isChecked())
		{
		    //Если мы выбрали выставленно данный пункт, ничего менять не надо, просто выставить состояние true
		    item.setChecked(item.isChecked());
		}
		else
		{
		    //Если данный пункт не был кликам, выставить на true, остальные пункты группы на false
		    item.setChecked(!item.isChecked());
		    onFilterDateItemChanged(item);
		}
		return true;

	    //Клики по чекбоксам состояния заявок
	    case R.id.filter_status_all:
		//Если пункт "Все" отмечается, то перебираем все остальные пункты и выставляем на них true
		//Если пункт "Все" снимается, то перебираем все остальные пункты и выставляем на них false
		//Потом вызываем метод пересчета данных на отображение списка категорий
		item.setChecked(!item.isChecked());
		onFilterStatusAllChanged(item.isChecked());
		return true;
	    case R.id.filter_status_deadline_indicated:
	    case R.id.filter_status_answer_received:
	    case R.id.filter_status_in_work:
	    case R.id.filter_status_problem_solved:
	    case R.id.filter_status_problem_closed:
		//Клики по чекбоксам состояния заявок устанавливаем клики и посылаем презетеру для пересчета данных
		//Если не все остальные пункты из группы чекбоксов отмечены или не отмечены, то выставляем на "Все" false
		item.setChecked(!item.isChecked());
		onFilterStatusItemChanged();
		return true;
	}
	return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
	super.onActivityResult(requestCode, resultCode, data);
	switch (requestCode)
	{
	    case REQUEST_CODE_CATEGORY_FILTER:
		// Only RESULT_OK applies the selected category and subcategory.
		if (resultCode == Activity.RESULT_OK)
		{
		    EcurSyntheticGroup ecurSyntheticGroup = data.getParcelableExtra("RESULT_BUNDLE_CATEGORY");
		    EcurSubCategory ecurSubcategory = data.getParcelableExtra("RESULT_BUNDLE_SUBCATEGORY");
		    presenter.onSelectCategoryWithSubcategory(ecurSyntheticGroup, ecurSubcategory);
		}
		break;

	    case REQUEST_CODE_APPLICATION_SETTINGS:
		// Вернулись из меню настроек приложения, необходимо пере подключить сервис, если он неактивен
		if (isBindGeolocationService)
		{
		    // Reconnect only if the service is currently bound.
		    geolocationService.reconnect();
		}
		break;
	}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	// Проверка полученных разрешений
	if (requestCode == Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION)
	{
	    if (grantResults.length > 0)
	    {
		// Granting either of the two requested location permissions is enough to restart
		// geolocation.
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)
		{
		    // Пользователь предоставил разрешения, начинем процесс геолокации
		    if (isBindGeolocationService)
		    {
			geolocationService.reconnect();
		    }
		}
		else
		{
		    // The rationale is shown only when the system reports it should be. After the user has
		    // chosen not to be asked again, no dialog appears.
		    if (permissions.length >= 1 && shouldShowRequestPermissionRationale(permissions[0]))
		    {
			// Показываем обоснование запроса разрешений пользователю
			showPermissionRationaleDialog();
		    }
		}
	    }
	}
    }

    /**
     * An open districts or sort dialog is closed first, and Back counts as handled.
     */
    @Override
    public boolean isInterceptBackPressed()
    {
	// Если открыт один из диалогов, закрываем его и сообщаем, что нажатие "Назад" перехвачено
	if (districtsDialog != null && districtsDialog.isShowing())
	{
	    districtsDialog.onCancelButton();
	    return true;
	}
	else if (sortClaimsDialog != null && sortClaimsDialog.isShowing())
	{
	    sortClaimsDialog.onCloseBottomSheetDialog();
	    return true;
	}

	return super.isInterceptBackPressed();
    }

    /**
     * Runs only while the app bar is collapsed. The swipe velocity is handed on to the list so
     * that the scroll continues at the same speed. Y is negated: an upward swipe with velocityY
     * -3000 becomes a fling of +3000, which moves the list content forward.
     */
    @Override
    public void onGestureTopMovement(float velocityX, float velocityY)
    {
	// Метод вызывается тогда, когда при появлении списка заявок, пользователь тянет вверх RecyclerView, при этом AppBarLayout уже скрыт
	// Нам необходимо докрутить RecyclerView с сохранением скорости на scrollContent ScrollView
	if (appBarLayoutState == AppBarLayoutState.COLLAPSED)
	{
	    // Скрываем панель статистики, если она есть и выбрана категория
	    if (adapterStatistic.getItemCount() > 0 && clearFilterCategoryButton != null && clearFilterCategoryButton.getVisibility() == View.VISIBLE)
	    {
		hideStatisticLayout();
	    }
	    recyclerViewCatalog.fling((int) velocityX, (int) -velocityY);
	}
    }

    /**
     * Runs only while the app bar is fully expanded. The velocity is handed to the list with Y
     * negated, as in onGestureTopMovement.
     */
    @Override
    public void onGestureBottomMovement(float velocityX, float velocityY)
    {
	// Метод вызывается тогда, когда при появлении списка заявок, пользователь тянет вниз RecyclerView, при этом AppBarLayout не скрыт и отображается целиком
	// Нам необходимо докрутить RecyclerView с сохранением скорости на ScrollView
	if (appBarLayoutState == AppBarLayoutState.EXPANDED)
	{
	    // Показываем панель статистики, если она есть и выбрана категория
	    if (adapterStatistic.getItemCount() > 0 && clearFilterCategoryButton != null && clearFilterCategoryButton.getVisibility() == View.VISIBLE)
	    {
		showStatisticLayout();
	    }
	    recyclerViewCatalog.fling((int) velocityX, (int) -velocityY);
	}
    }

    @Override
    protected BaseRealmPresenter getPresenter()
    {
	return presenter;
    }

    @Override
    protected View getParentView()
    {
	return view;
    }

    @Override
    public void onOpenPlayMarket(String queryURL)
    {
	Uri uri = Uri.parse(String.format("market://search?q=%s&c=apps", queryURL));
	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	// A failure to start the store activity is caught and logged, so the fragment keeps running.
	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	try
	{
	    startActivity(intent);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * The dialog opens at once, and its list is filled when the presenter answers through
     * onLoadDistricts.
     */
    @OnClick(R.id.selectDistrictButton)
    void onSelectNewDistrictButton()
    {
	if (districtsDialog != null)
	{
	    // Отображаем диалог выбора региона
	    districtsDialog.show();
	}
	// Запрашиваем список округов
	presenter.getDistricts();
    }

    @OnClick(R.id.clearFilterCategoryButton)
    void onClearFilterCategoryButton()
    {
	presenter.clearCategory();
    }

    @OnClick(R.id.filterCategoryAndIdLayoutAllClaims)
    void onCategoryButton()
    {
	//Создаем Pair переменную со значением категорий и подкатегорией по значениям в переменных
	Pair syntheticAndSubCategoryPair = presenter.getSyntheticGroupAndSubcategory();
	// Вызываем Activity выбора категории
	Intent intent = new Intent(getContext(), FilterCategoryActivity.class);
	intent.putExtra("BUNDLE_SELECTED_CATEGORY_ID", (Serializable) syntheticAndSubCategoryPair.first);
	intent.putExtra("BUNDLE_SELECTED_SUBCATEGORY_ID", (Serializable) syntheticAndSubCategoryPair.second);
	startActivityForResult(intent, REQUEST_CODE_CATEGORY_FILTER);
    }

    @OnClick(R.id.sortClaimsLayout)
    void onSortClaimsButton()
    {
	if (sortClaimsDialog != null)
	{
	    sortClaimsDialog.show();
	}
    }

    @OnClick(R.id.closedFilterIdClaimLayout)
    void onClosedFilterIdClaimLayout()
    {
	// Заставляем данный элемент исчезнуть, а на его месте появилось поле ввода ID с той же шириной
	// Скрываем текущий фильтр категории и запускаем анимацию для закрытого
	collapseLayoutAnimation(openedCategoryFilterLayout, closedCategoryFilterLayout, openedFilterIdClaimLayoutWidth);
	// Расскрываем фильтр ID, запускаем анимацию для открытого
	expandLayoutAnimation(openedFilterIdClaimLayout, closedFilterIdClaimLayout, openedCategoryFilterLayoutWidth);
	// Назначаем фокус на поле ввода ID
	typeIdClaimEditTextAllClaims.requestFocus();
	// Открываем клавиатуру
	KeyboardUtil.showKeyboard(typeIdClaimEditTextAllClaims);
    }

    @OnClick(R.id.closedCategoryFilterLayout)
    void onClosedCategoryFilterLayout()
    {
	// Setting the text to empty fires afterTextChanged, so the presenter also receives a search
	// with an empty ID.
	if (typeIdClaimEditTextAllClaims != null && !TextUtils.isEmpty(typeIdClaimEditTextAllClaims.getText()))
	{
	    // Очищаем поле ввода ID
	    typeIdClaimEditTextAllClaims.setText("");
	}

	// Появляется фильтр сортировки
	sortClaimsLayout.setVisibility(View.VISIBLE);

	// Скрываем открытый фильтр ID и запускаем анимацию для закрытого
	collapseLayoutAnimation(openedFilterIdClaimLayout, closedFilterIdClaimLayout, openedFilterIdClaimLayoutWidth);
	// расскрываем фильтр категории, запускаем анимацию для открытого
	expandLayoutAnimation(openedCategoryFilterLayout, closedCategoryFilterLayout, openedFilterIdClaimLayoutWidth);
	// Убираем клавиатуру
	KeyboardUtil.hideKeyboard(getActivity());
    }

    @OnClick(R.id.clearClaimIdSearchButtonAllClaims)
    void onClearClaimIdSearchButton()
    {
	// Clearing here also goes through afterTextChanged, which sends an empty ID search to the
	// presenter.
	if (typeIdClaimEditTextAllClaims != null && !TextUtils.isEmpty(typeIdClaimEditTextAllClaims.getText()))
	{
	    // Очищаем поле ввода ID
	    typeIdClaimEditTextAllClaims.setText("");
	}
    }

    @Override
    public void onOpenApplicationSettings(String permission)
    {
	makeToastLong(getString(R.string.settings_instruction_for_location_permission));
	if (getActivity() != null)
	{
	    // Opens this app's details page in system settings. The result returns under
	    // REQUEST_CODE_APPLICATION_SETTINGS, which reconnects geolocation.
	    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
	    Uri uri = Uri.parse("package:" + getActivity().getPackageName());
	    intent.setData(uri);
	    startActivityForResult(intent, REQUEST_CODE_APPLICATION_SETTINGS);
	}
    }

    @Override
    public void showError(String text)
    {
	makeToastShort(text);
    }

    @Override
    public void onDefinedDistrictGeoPoint(Point point)
    {
	// A null district point leaves the map where it is.
	if (point != null)
	{
	    // После определения локации округа перемещаем карту на эту точку
	    moveMap(point, false, true, status ->
	    {
	    });
	}
    }

    @Override
    public void onLoadClaimPoints(ArrayList<PointCluster> pointClusterArrayList)
    {
	addNewPointClustersOnMap(pointClusterArrayList);
    }

    @Override
    public void onLoadStatistics(ArrayList<SubCatClaimsStatistics> subCatClaimsStatisticsArrayList)
    {
	// Panel visibility is decided from the new list before the adapter receives it. An empty list
	// hides the panel.
	if (subCatClaimsStatisticsArrayList.isEmpty())
	{
	    hideStatisticLayout();
	}
	else
	{
	    showStatisticLayout();
	}
	adapterStatistic.setItems(subCatClaimsStatisticsArrayList);
    }

    /**
     * The total count sets both the found-count text and the adapter's maximum, and the adapter
     * uses that maximum as the upper bound for load-more.
     */
    @Override
    public void onLoadFirstPageLiteClaims(ClaimLiteList claimLiteList)
    {
	countAppealsFoundTextView.setText(WordCountFormUtil.getCountFoundClaimsString(getContext(), claimLiteList.getTotalCount()));
	// Таким образом получаем первую страницу списка заявок
	if (adapterClaims != null)
	{
	    adapterClaims.setMaxCount(claimLiteList.getTotalCount());
	    adapterClaims.setItems(claimLiteList.getClaims());
	}
    }

    @Override
    public void onLoadNextPageLiteClaims(ClaimLiteList claimLiteList)
    {
	// Таким образом получаем последующие страницы списка заявок
	if (adapterClaims != null)
	{
	    adapterClaims.addNewItems(claimLiteList.getClaims());
	}
    }

    @Override
    public void startCreateNewAppeal()
    {
	if (mInteractionListener != null)
	{
	    // ЗАпускаем фрагмент создания обращений
	    mInteractionListener.setNewPosition(R.id.createMenuItemButton);
	}
    }

    @Override
    public void startClaimDetailActivity(PointCluster pointCluster)
    {
	//Переходим к изучению выбранного обращения
	Activity activity = getActivity();
	if (activity != null)
	{
	    Intent intent = new Intent(activity, AppealDetailActivity.class);
	    intent.putExtra("BUNDLE_MAP_POINT", pointCluster);
	    activity.startActivity(intent);
	}
    }

    @Override
    public void onLoadDistricts(ArrayList<District> districts)
    {
	if (districtAdapter != null)
	{
	    // передаем в адаптер список регионов
	    districtAdapter.setOriginalItems(districts);
	}
    }

    @Override
    public void setSyntheticGroupTitle(String syntheticGroupTitle, long id, String memoName)
    {
	// Устанавливаем название КЖП на тьюлбар (на кнопку выбора КЖП) и Иконку категории заявки, управление отображением кнопки очистки фильтра
	filterCategoryTextView.setText(syntheticGroupTitle);
	Context context = getContext();
	if (context != null)
	{
	    // A negative id hides the clear button and shows the title in grey italics. The statistics
	    // panel logic elsewhere checks the clear button's visibility, so a negative id also keeps
	    // that panel from being shown on scroll or gesture.
	    if (id < 0)
	    {
		// Скрываем кнопку очистки фильтра + для id < 0 отображаем заголовок курсивом, для других обычным шрифтом
		clearFilterCategoryButton.setVisibility(View.GONE);
		filterCategoryTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black_alpha40));
		filterCategoryTextView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_italic));
	    }
	    else
	    {
		// Отображаем кнопку для очистки фильтрации по категории
		clearFilterCategoryButton.setVisibility(View.VISIBLE);
		filterCategoryTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black));
		filterCategoryTextView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
	    }
	}

	// An empty memo name clears the category icon.
	if (!TextUtils.isEmpty(memoName))
	{
	    Uri uri = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(memoName));
	    categoryIconView.setImageURI(uri);
	}
	else
	{
	    categoryIconView.setImageURI("");
	}
    }

    @Override
    public void startShowFullImages(ArrayList<Image> images)
    {
	//Запускаем просмотр изображений
	Activity activity = getActivity();
	if (activity != null)
	{
	    Intent intent = new Intent(activity, ImagePreviewActivity.class);
	    intent.putParcelableArrayListExtra("BUNDLE_IMAGES_OBJECT", images);
	    activity.startActivity(intent);
	}
    }

    @Override
    public void progressLoadDataVisibility(boolean visible)
    {
	if (loadProgressLayout != null)
	{
	    if (visible == true)
	    {
		loadProgressLayout.setVisibility(View.VISIBLE);
	    }
	    else
	    {
		loadProgressLayout.setVisibility(View.GONE);
	    }
	}
    }

    @Override
    public void closeDistrictDialog()
    {
	if (districtsDialog != null)
	{
	    districtsDialog.onCancelButton();
	}
    }

    @Override
    public void closeSortClaimsDialog()
    {
	if (sortClaimsDialog != null)
	{
	    sortClaimsDialog.onCloseBottomSheetDialog();
	}
    }

    @Override
    public void updateSelectedSortType()
    {
	// Unknown sort types show the "last added" label.
	switch (presenter.getSortClaimsType())
	{
	    case SORT_BY_LAST_ADDED:
		sortClaimsTextView.setText(R.string.filter_sort_by_last_added);
		break;
	    case SORT_BY_MOST_POPULAR:
		sortClaimsTextView.setText(R.string.filter_sort_by_most_popular);
		break;
	    case SORT_BY_LAST_UPDATE:
		sortClaimsTextView.setText(R.string.filter_sort_by_last_updated);
		break;
	    default:
		sortClaimsTextView.setText(R.string.filter_sort_by_last_added);
		break;
	}
    }

    @Override
    public void hideBottomSheetSortFilter()
    {
	sortClaimsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBottomSheetSortFilter()
    {
	sortClaimsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void startShowVideo(String filename)
    {
	// Метод показа файла по его имени, имя фала должно включать расширение
	String nameParts[] = filename.split("\\.");
	// Получаем расширение
	String extension = nameParts[nameParts.length - 1];
	// Получаем MimeType файла по расширению
	String mineType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

	// Проверяем, существуют ли приложения, с помощью которых можно просмотреть видео
	Intent file = new Intent(Intent.ACTION_VIEW);
	final String FULL_FILE_NAME = String.format("https://claims.example/video/%s", filename);
	file.setDataAndType(Uri.parse(FULL_FILE_NAME), mineType);
	// NO_HISTORY keeps the viewer activity out of the back stack once the user leaves it.
	file.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	FragmentActivity fragmentActivity = getActivity();
	if (fragmentActivity != null)
	{
	    // The chooser is launched only when at least one activity resolves the intent. Otherwise a
	    // dialog offers a store search for an app that handles the extension.
	    List<ResolveInfo> list = fragmentActivity.getPackageManager().queryIntentActivities(file, PackageManager.MATCH_DEFAULT_ONLY);
	    if (list.size() > 0)
	    {
		try
		{
		    startActivity(Intent.createChooser(file, getString(R.string.open_file)));
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    }
	    else
	    {
		FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction(); //получаем менеджер, и при создании диалога ему ставим тег name
		Fragment prevDialog = fragmentActivity.getSupportFragmentManager().findFragmentByTag(MARKET_SEARCH_DIALOG);
		if (prevDialog != null)
		{
		    fragmentTransaction.remove(prevDialog);
		}
		//Посылаем расширение файла, чтобы пользователю предложить найти приложение для его просмотра
		ExternalApplicationNotFoundDialogFragment externalApplicationNotFoundDialogFragment = ExternalApplicationNotFoundDialogFragment.newInstance(extension,
			getString(R.string.external_app_not_found_for_open_file_text), getClass().getCanonicalName());
		externalApplicationNotFoundDialogFragment.show(fragmentTransaction, MARKET_SEARCH_DIALOG);
	    }
	}
    }

    /**
     * Returns the lower-left and upper-right corners of the visible map. If either corner cannot
     * be read, a fixed default box is returned instead. Its points are latitude first, lower-left
     * then upper-right.
     */
    @Override
    public Pair<Point, Point> getCornersMapBox()
    {
	Pair<Point, Point> pair;
	//Получаем левый нижний угол карты
	Point leftBottomMapPoint = getLeftBottomMapPoint();
	//Получаем правый верхний угол карты
	Point rightTopMapPoint = getRightTopMapPoint();
	if (leftBottomMapPoint != null && rightTopMapPoint != null)
	{
	    pair = new Pair<>(leftBottomMapPoint, rightTopMapPoint);
	}
	else
	{
	    pair = new Pair<>(new Point(53.90, 35.0), new Point(57.0, 40.4));
	}
	return pair;
    }

    /**
     * The offset for the next page is the number of claims already held; with 20 loaded, the next
     * page is requested from 20.
     */
    @Override
    public void onLoadMoreList()
    {
	// Слушатель подгрузки очереди
	if (adapterClaims != null)
	{
	    presenter.getNextPageClaimsList(adapterClaims.getItems().size());
	}
    }

    @Override
    public void onSelectClusterItem(ClaimLite claimLite)
    {
	presenter.onSelectClaimInList(claimLite);
    }

    @Override
    public void showSearchedClaimOnMap(ClaimLite searchClaim)
    {
	// The map centres on the found claim at zoom 17, the same zoom used at startup.
	moveMap(searchClaim.getLocationPoint(), DEFAULT_MAP_ZOOM, false, true);
    }

    @Override
    public void hideFilterStatusMenuButton()
    {
	menuFilterStatusButton.setVisible(false);
    }

    @Override
    public void showFilterStatusMenuButton()
    {
	menuFilterStatusButton.setVisible(true);
    }

    @Override
    public void onDistrictSelect(District district)
    {
	if (district != null)
	{
	    //Передаем Uri иконки выбранного округа для отображения на кнопке
	    Uri uri = Uri.parse(String.format("https://claims.example/img/rd/districts-icons/%s", district.getIconFileName()));
	    selectDistrictButton.setImageURI(uri);
	}
	else
	{
	    // Устанавливаем пустую картинку для кнопки, чтобы сбросить изображение
	    selectDistrictButton.setImageURI("");
	}
    }

    /**
     * Any existing rationale dialog is replaced. The dialog is shown after a 1000 ms delay and
     * only if the fragment is still resumed; otherwise it is dropped. The transaction is built
     * before the delay and committed only inside the posted action.
     */
    private void showPermissionRationaleDialog()
    {
	FragmentActivity fragmentActivity = getActivity();
	if (fragmentActivity != null)
	{
	    FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction(); //получаем менеджер, и при создании диалога ему ставим тег name
	    Fragment prevDialog = fragmentActivity.getSupportFragmentManager().findFragmentByTag(PERMISSION_RATIONALE_DIALOG);
	    if (prevDialog != null)
	    {
		fragmentTransaction.remove(prevDialog);
	    }
	    // Если доступ к местоположению устройства был запрещен пользователем, необходимо проинформировать о значимости разрешения
	    PermissionRationaleDialogFragment dialogFragment = PermissionRationaleDialogFragment.newInstanceFromFragment(getString(R.string.permission_location_rationale_message), getTag());
	    if (getView() != null)
	    {
		getView().postDelayed(() ->
		{
		    // Показываем диалог, только если фрагмент активен
		    if (isResumed())
		    {
			dialogFragment.show(fragmentTransaction, PERMISSION_RATIONALE_DIALOG);
		    }
		}, 1000);
	    }
	}
    }

    /**
     * The ground distance covered by 8 pixels from the lower-left corner is sent to the presenter
     * together with the visible box, for example the number of metres that 8 px spans at the
     * current zoom. If any of the three points is unavailable, nothing is requested.
     */
    private void executeUpdateClaimsByMapBox()
    {
	// Получаем точку, смещенную от левого нижнего угла карты на 8 пикселей
	Point delta = getLeftBottomMapPointForDelta(8.0F);
	// Получаем левый нижний угол карты
	Point leftBottomMapPoint = getLeftBottomMapPoint();
	// Получаем правый верхний угол карты
	Point rightTopMapPoint = getRightTopMapPoint();
	if (delta != null && leftBottomMapPoint != null && rightTopMapPoint != null)
	{
	    presenter.updateClaimsByMapBox(Geo.distance(leftBottomMapPoint, delta), leftBottomMapPoint, rightTopMapPoint);
	}
    }

    // Создаем слушатель жестов на ScrollView для докрутки списка заявок
    private void setGestureListener()
    {
	if (scrollContent == null)
	{
	    return;
	}

	// Конструктор нового detector gesture, определяющего оповещение слушателя об обнаружении вертикального движения по событиям VerticalSwipeOnGestureListener
	verticalSwipeOnGestureListener = new VerticalSwipeOnGestureListener(this);
	gestureDetector = new GestureDetector(getContext(), verticalSwipeOnGestureListener);
	scrollContent.setOnTouchListener((v, event) ->
	{
	    // Для внедрения непосредственно в цикл касания
	    return gestureDetector.onTouchEvent(event);
	});
    }

    private void destroyGestureListener()
    {
	if (verticalSwipeOnGestureListener != null)
	{
	    verticalSwipeOnGestureListener.removeMovementListener();
	}
	if (scrollContent != null)
	{
	    scrollContent.setOnTouchListener(null);
	}
	if (gestureDetector != null)
	{
	    gestureDetector = null;
	}
    }

    private void showStatisticLayout()
    {
	if (statisticLayout != null)
	{
	    //Показываем панель статистики
	    statisticLayout.setVisibility(View.VISIBLE);
	}
    }

    private void hideStatisticLayout()
    {
	if (statisticLayout != null)
	{
	    //Скрываем панель статистики
	    statisticLayout.setVisibility(View.GONE);
	}
    }

    /**
     * Two-phase swap. The open filter first shrinks to 80% of its width; with a width of 500 px it
     * goes from 500 to 400 over ANIMATION_DURATION ms. It is then hidden, and the closed filter
     * grows from 400 to closedConstraintLayoutWidth while its alpha rises from 0 to 1. The whole
     * swap takes 2 × 100 = 200 ms.
     */
    private void collapseLayoutAnimation(final ConstraintLayout openedConstraintLayout, final ConstraintLayout closedConstraintLayout, final int closedConstraintLayoutWidth)
    {
	final int openedConstraintLayoutWidth = openedConstraintLayout.getWidth();
	// Постепенное сужение
	final int startAnimationWidth = (int) (openedConstraintLayoutWidth * 0.8f);
	final LinearInterpolator linearInterpolator = new LinearInterpolator();
	ValueAnimator valueAnimator = ValueAnimator.ofInt(openedConstraintLayoutWidth, startAnimationWidth);
	valueAnimator.setTarget(openedConstraintLayout);
	valueAnimator.setInterpolator(linearInterpolator);
	valueAnimator.setDuration(ANIMATION_DURATION);
	final ViewGroup.LayoutParams layoutParams;
	layoutParams = openedConstraintLayout.getLayoutParams();
	valueAnimator.addUpdateListener(animation ->
	{
	    int newValue = (int) animation.getAnimatedValue();
	    layoutParams.width = newValue;
	    openedConstraintLayout.requestLayout();
	});
	valueAnimator.addListener(new AnimatorListenerAdapter()
	{
	    @Override
	    public void onAnimationEnd(Animator animation)
	    {
		super.onAnimationEnd(animation);
		//заставляем текущий фильтр исчезнуть
		openedConstraintLayout.setVisibility(View.GONE);
		//Появление закрытого фильтра
		closedConstraintLayout.setVisibility(View.VISIBLE);

		ValueAnimator valueAnimator2 = ValueAnimator.ofInt(startAnimationWidth, closedConstraintLayoutWidth);
		valueAnimator2.setTarget(closedConstraintLayout);
		valueAnimator2.setInterpolator(linearInterpolator);
		valueAnimator2.setDuration(ANIMATION_DURATION);
		final ViewGroup.LayoutParams layoutParams = closedConstraintLayout.getLayoutParams();
		valueAnimator2.addUpdateListener(animation1 ->
		{
		    int newValue = (int) animation1.getAnimatedValue();
		    layoutParams.width = newValue;
		    closedConstraintLayout.setAlpha(animation1.getAnimatedFraction());
		    closedConstraintLayout.requestLayout();
		});
		valueAnimator2.addListener(new AnimatorListenerAdapter()
		{
		    @Override
		    public void onAnimationStart(Animator animation)
		    {
			super.onAnimationStart(animation);
			// Alpha is zeroed when the second phase starts, so the closed filter does not flash
			// fully opaque for a frame before the first update sets its alpha.
			closedConstraintLayout.setAlpha(0.0f);
		    }
		});
		valueAnimator2.start();
	    }
	});
	valueAnimator.start();
    }

    /**
     * Mirror of collapseLayoutAnimation. The closed filter grows to 120% of its width while fading
     * out; with a width of 100 px it goes from 100 to 120. It is then hidden, and the open filter
     * grows from 120 to openedConstraintLayoutWidth. The second phase starts from the enlarged
     * width so that the handover has no jump.
     */
    private void expandLayoutAnimation(final ConstraintLayout openedConstraintLayout, final ConstraintLayout closedConstraintLayout, final int openedConstraintLayoutWidth)
    {
	final int closedConstraintLayoutWidth = closedConstraintLayout.getWidth();
	final int endAnimationWidth = (int) (closedConstraintLayoutWidth * 1.2f);
	final LinearInterpolator linearInterpolator = new LinearInterpolator();
	ValueAnimator valueAnimator = ValueAnimator.ofInt(closedConstraintLayoutWidth, endAnimationWidth);
	valueAnimator.setTarget(closedConstraintLayout);
	valueAnimator.setInterpolator(linearInterpolator);
	valueAnimator.setDuration(ANIMATION_DURATION);
	final ViewGroup.LayoutParams layoutParams = closedConstraintLayout.getLayoutParams();
	valueAnimator.addUpdateListener(animation ->
	{
	    int newValue = (int) animation.getAnimatedValue();
	    layoutParams.width = newValue;
	    closedConstraintLayout.setAlpha(1.0f - animation.getAnimatedFraction());
	    closedConstraintLayout.requestLayout();
	});
	valueAnimator.addListener(new AnimatorListenerAdapter()
	{
	    @Override
	    public void onAnimationEnd(Animator animation)
	    {
		super.onAnimationEnd(animation);
		//Возвращаем прозрачность закрытому фильтру
		closedConstraintLayout.setAlpha(1.0f);
		//заставляем текущий фильтр исчезнуть
		closedConstraintLayout.setVisibility(View.GONE);
		//Появление открытого фильтра
		openedConstraintLayout.setVisibility(View.VISIBLE);

		ValueAnimator valueAnimator2 = ValueAnimator.ofInt(endAnimationWidth, openedConstraintLayoutWidth);
		valueAnimator2.setTarget(openedConstraintLayout);
		valueAnimator2.setInterpolator(linearInterpolator);
		valueAnimator2.setDuration(ANIMATION_DURATION);
		final ViewGroup.LayoutParams layoutParams = openedConstraintLayout.getLayoutParams();
		valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
		    @Override
		    public void onAnimationUpdate(ValueAnimator animation)
		    {
			int newValue = (int) animation.getAnimatedValue();
			layoutParams.width = newValue;
			openedConstraintLayout.requestLayout();
		    }
		});
		valueAnimator2.start();
	    }
	});
	valueAnimator.start();
    }

    /**
     * Only items in group_filter_status are changed, and the presenter is then updated through
     * onFilterStatusItemChanged.
     */
    private void onFilterStatusAllChanged(boolean allItemChecked)
    {
	if (menuFilterStatusButton != null)
	{
	    Menu subMenu = menuFilterStatusButton.getSubMenu();
	    if (subMenu != null)
	    {
		for (int i = 0; i < subMenu.size(); i++)
		{
		    MenuItem item = subMenu.getItem(i);
		    if (item != null)
		    {
			if (item.getGroupId() == R.id.group_filter_status)
			{
			    item.setChecked(allItemChecked);
			}
		    }
		}
	    }
	}
	//Отправляем запрос презентеру для перерасчета и записи состояния
	onFilterStatusItemChanged();
    }

    /**
     * Builds an item id to checked map for every item in group_filter_status and passes it to the
     * presenter. It then sets "All" to match whether every group item is checked. With no group
     * items, allItemsChecked stays true.
     */
    private void onFilterStatusItemChanged()
    {
	if (menuFilterStatusButton != null)
	{
	    Menu subMenu = menuFilterStatusButton.getSubMenu();
	    if (subMenu != null)
	    {
		// создание массива состояний статусов для презентера
		SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
		boolean allItemsChecked = true;

		for (int i = 0; i < subMenu.size(); i++)
		{
		    MenuItem item = subMenu.getItem(i);
		    if (item != null)
		    {
			if (item.getGroupId() == R.id.group_filter_status)
			{
			    //Если мы выбрали все пункты из группы чекбоксов (кроме пунта "Все") то выставляем true, если хотябы один остался false, то присваиваем false
			    allItemsChecked = allItemsChecked && item.isChecked();
			    sparseBooleanArray.append(item.getItemId(), item.isChecked());
			}
		    }
		}

		presenter.setNewStatusesNames(sparseBooleanArray);

		//Синхронизируем отметку пункта 'Все' с состоянием остальных пунктов
		if (subMenu.findItem(R.id.filter_status_all) != null && subMenu.findItem(R.id.filter_status_all).isChecked() != allItemsChecked)
		{
		    subMenu.findItem(R.id.filter_status_all).setChecked(allItemsChecked);
		}
	    }
	}
    }

    /**
     * Maps the checked date item to a filter type. An unchecked item gives DATE_NOTHING, and an
     * unknown checked id falls back to DATE_WEEK.
     */
    private void onFilterDateItemChanged(MenuItem item)
    {
	DateFilterType dateFilterType = DateFilterType.DATE_NOTHING;
	if (item.isChecked())
	{
	    switch (item.getItemId())
	    {
		case R.id.filter_date_day:
		    dateFilterType = DateFilterType.DATE_DAY;
		    break;

		case R.id.filter_date_week:
		    dateFilterType = DateFilterType.DATE_WEEK;
		    break;

		case R.id.filter_date_3_months:
		    dateFilterType = DateFilterType.DATE_3_MONTH;
		    break;
		case R.id.filter_date_half_year:
		    dateFilterType = DateFilterType.DATE_HALF_YEAR;
		    break;
		case R.id.filter_date_year:
		    dateFilterType = DateFilterType.DATE_YEAR;
		    break;
		default:
		    dateFilterType = DateFilterType.DATE_WEEK;
		    break;
	    }
	}
	presenter.setNewDateFilter(dateFilterType);
    }
}
