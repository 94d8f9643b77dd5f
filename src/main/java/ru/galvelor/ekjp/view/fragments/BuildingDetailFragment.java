/*
 * Shows the detail screen for one building, which can be a regular construction object, an illegal
 * one or an emergency one, chosen by the type string in the fragment arguments. On every resume it
 * asks BuildingDetailPresenter to load the object. The presenter then calls back into the view
 * methods here (onLoadBuildObjectDetails, createViewPagerWithIndicator, the toolbar colour setters
 * and the favourite toggles). Those methods fill the ButterKnife-bound views, put one marker on a
 * non-interactive map and recolour the toolbar and status bar. The loaded details item is kept for
 * sharing and for the claim button, and the gallery page picked in the full-screen preview returns
 * through onActivityResult, to be applied on the next resume or gallery rebuild.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;

import java.text.DecimalFormat;
import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.BuildingObjectDetails;
import ru.galvelor.ekjp.model.data.BuildingObjectDetailsItem;
import ru.galvelor.ekjp.model.data.BuildingPurposeType;
import ru.galvelor.ekjp.model.data.EmergencyBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuildingDetails;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.BuildingDetailPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.utils.YandexMetricaUtils;
import ru.galvelor.ekjp.view.activities.BuildingImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.BuildingProcessInformationActivity;
import ru.galvelor.ekjp.view.activities.CreateClaimActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.BuildingGalleryAdapter;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapBuildingFragment;

/**
 * Fragment for one building's details, and also the BuildingDetailView that its presenter drives.
 * The map and clustering helpers (mapView, addNewPointClustersOnMap, moveMap, unbinder) come from
 * ClusteredMapBuildingFragment.
 */
public class BuildingDetailFragment extends ClusteredMapBuildingFragment implements BuildingDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.houseToolbarImageView)
    ImageView houseToolbarImageView;

    @BindView(R.id.topColorConstraintLayout)
    ConstraintLayout topColorConstraintLayout;

    @BindView(R.id.buildingGalleryViewPager)
    ViewPager buildingGalleryViewPager;

    @BindView(R.id.buildingCirclePageIndicator)
    CirclePageIndicator buildingCirclePageIndicator;

    @BindView(R.id.imageCounter)
    TextView imageCounter;

    @BindView(R.id.buildingDefaultImageConstraintLayout)
    ConstraintLayout buildingDefaultImageConstraintLayout;

    @BindView(R.id.buildingStatus)
    TextView buildingStatus;

    @BindView(R.id.buildingTitle)
    TextView buildingTitle;

    @BindView(R.id.buildingAddress)
    TextView buildingAddress;

    @BindView(R.id.escrowTextView)
    TextView escrowTextView;

    @BindView(R.id.escrowIcon)
    ImageView escrowIcon;

    @BindView(R.id.dduTextView)
    TextView dduTextView;

    @BindView(R.id.dduIcon)
    ImageView dduIcon;

    @BindView(R.id.nationalProjectIcon)
    ImageView nationalProjectIcon;

    @BindView(R.id.buildingStreamConstraintLayout)
    ConstraintLayout buildingStreamConstraintLayout;

    @BindView(R.id.buildingProcessInformationConstraintLayout)
    ConstraintLayout buildingProcessInformationConstraintLayout;

    @BindView(R.id.buildingInformationAboutObjectConstraintLayout)
    ConstraintLayout buildingInformationAboutObjectConstraintLayout;

    @BindView(R.id.createIllegalBuildingClaimButton)
    Button createIllegalBuildingClaimButton;

    @BindView(R.id.buildingHousingComplex)
    TextView buildingHousingComplex;

    @BindView(R.id.buildingRealEstateName)
    TextView buildingRealEstateName;

    @BindView(R.id.buildingRealEstateNameHeader)
    TextView buildingRealEstateNameHeader;

    @BindView(R.id.buildingHousingComplexHeader)
    TextView buildingHousingComplexHeader;

    @BindView(R.id.buildingInvestorName)
    TextView buildingInvestorName;

    @BindView(R.id.buildingInvestorNameHeader)
    TextView buildingInvestorNameHeader;

    @BindView(R.id.buildingPlannedDate)
    TextView buildingPlannedDate;

    @BindView(R.id.buildingPlannedDateHeader)
    TextView buildingPlannedDateHeader;

    @BindView(R.id.buildingCovidRating)
    TextView buildingCovidRating;

    @BindView(R.id.buildingCovidRatingHeader)
    TextView buildingCovidRatingHeader;

    @BindView(R.id.buildingDelayInScheduleHeader)
    TextView buildingDelayInScheduleHeader;

    @BindView(R.id.buildingDelayInSchedule)
    TextView buildingDelayInSchedule;

    //интересанты: указатель на раздел "Данные о проекте - стройка под контролем"
    @BindView(R.id.buildingUnderControlParentConstraintLayout)
    ConstraintLayout buildingUnderControlParentConstraintLayout;

    //интересанты: поле "Решение интересантов"
    @BindView(R.id.decisionAboutInterestHolders)
    TextView decisionAboutInterestHolders;

    //интересанты: заголовок поля "Решение интересантов"
    @BindView(R.id.decisionAboutInterestHoldersHeader)
    TextView decisionAboutInterestHoldersHeader;

    //интересанты: контактная информация арбитражного управляющего
    @BindView(R.id.arbitrageManagerContact)
    TextView arbitrageManagerContact;

    //интересанты:  заголовок контактной информации арбитражного управляющего
    @BindView(R.id.arbitrageManagerContactHeader)
    TextView arbitrageManagerContactHeader;

    //интересанты: ссылка на карточку дела
    @BindView(R.id.arbitrageCaseCardConstraintLayout)
    ConstraintLayout arbitrageCaseCardConstraintLayout;

    //интересанты: номер дела в арбитражном суде
    @BindView(R.id.arbitrageCaseNumber)
    TextView arbitrageCaseNumber;

    //интересанты: заголовок номера дела в арбитражном суде
    @BindView(R.id.arbitrageCaseNumberHeader)
    TextView arbitrageCaseNumberHeader;

    @BindView(R.id.closeMoreArbitrageInfoTextView)
    TextView closeMoreArbitrageInfoTextView;

    @BindView(R.id.showMoreArbitrageInfoTextView)
    TextView showMoreArbitrageInfoTextView;

    @BindView(R.id.shadowView)
    View shadowView;

    //блокировка регистрации ДДУ
    @BindView(R.id.realEstateBlockedRegistrationConstraintLayout)
    ConstraintLayout realEstateBlockedRegistrationConstraintLayout;

    //незаконные и аварийные стройки: дата ликвидации
    @BindView(R.id.liquidationDate)
    TextView liquidationDate;

    //незаконные и аварийные стройки: заголовок даты ликвидации
    @BindView(R.id.liquidationDateHeader)
    TextView liquidationDateHeader;

    //незаконные и аварийные стройки: контрол даты ликвидации
    @BindView(R.id.LiquidationDateConstraintLayout)
    ConstraintLayout LiquidationDateConstraintLayout;

    //дата съемки текущего изображения галереи
    @BindView(R.id.imageTimeStamp)
    TextView imageTimeStamp;

    @BindView(R.id.mapViewConstraintLayoutWrapper)
    ConstraintLayout mapViewConstraintLayoutWrapper;

    /**
     * Last details item delivered to onLoadBuildObjectDetails; null until the first load
     * completes, so sharing does nothing before then. The claim button casts it to
     * IllegalBuildingDetails, which matches the only branch that makes that button visible.
     */
    private BuildingObjectDetailsItem buildingObjectDetailsItem;
    private BuildingDetailPresenter presenter;
    private BuildingGalleryAdapter buildingGalleryAdapter;
    /**
     * Kept so that a later gallery rebuild can detach the previous listener before attaching a new
     * one; without this each reload would add another listener that still reads an older image
     * list.
     */
    private ViewPager.OnPageChangeListener galleryPageChangeListener;
    /**
     * Page number returned by the full-screen preview, or -1 when none has come back; onResume and
     * createViewPagerWithIndicator both subtract one before selecting the page.
     */
    private int viewPagerPosition = -1;

    /**
     * Assigned only in onAttach, and only when the host activity implements the interface; map
     * taps and the map wrapper click call it without a null check.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Root view inflated in onCreateView, handed to the base class through getParentView.
     */
    private View view;
    /**
     * Both star items are looked up in onCreateOptionsMenu; showDeleteFromFavoriteButton and
     * showAddToFavoriteButton show one and hide the other.
     */
    private MenuItem fullColoredStarButton;
    private MenuItem emptyStarButton;
    private Menu toolbarMenu;
    /**
     * Target of the arbitrage case card click; assigned only when the card string is non-empty,
     * and the card row is hidden otherwise.
     */
    private Uri arbitrageCardUri;
    /**
     * Target of the blocked-registration click; assigned in the same step that makes that row
     * visible.
     */
    private Uri ddyUri;
    /**
     * Stream address loaded by showBuildingVideoStream; set only when the object has a non-empty
     * camera link, which is also the only case where the stream row is shown.
     */
    private String cameraLink = null;

    /**
     * Any tap on the small map opens the full map screen for this building, the same as clicking
     * the map wrapper; long taps do nothing.
     */
    private InputListener buildingDetailsMapInputListener = new InputListener() {
        @Override
        public void onMapTap(@NonNull Map map, @NonNull Point point) {
            onFragmentInteractionListener.startBuildingMapLocationFragment(getBuildingId(), getBuildingType());
        }

        @Override
        public void onMapLongTap(@NonNull Map map, @NonNull Point point) {

        }
    };

    /**
     * Stores the id and type under the keys that getBuildingId and getBuildingType read back.
     * onResume treats a null or "default" type as a regular building, "illegal" as illegal and any
     * other value as emergency.
     */
    public static BuildingDetailFragment newInstance(long buildingId, String buildingType) {
        BuildingDetailFragment fragment = new BuildingDetailFragment();
        Bundle args = new Bundle();
        args.putLong("BUNDLE_BUILDING_ID", buildingId);
        args.putString("BUNDLE_BUILDING_TYPE", buildingType);
        fragment.setArguments(args);
        return fragment;
    }

    public BuildingDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view exists; the presenter gets this
        // fragment as its view.
        presenter = new BuildingDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates through a context wrapped in AppTheme_Orange so the layout's theme attributes
        // resolve against that style instead of the activity theme.
        Context styledContext = new ContextThemeWrapper(getActivity(), R.style.AppTheme_Orange);
        LayoutInflater orangeLayoutInflater = inflater.cloneInContext(styledContext);

        view = orangeLayoutInflater.inflate(R.layout.fragment_building_deatail, container, false);
        // Binding has to happen here, before onViewCreated and later callbacks touch the @BindView
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected BaseRealmPresenter getPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mapView belongs to the base class and can be null. The listener is attached and the map
        // made non-interactive so that the preview acts as a button rather than a pannable map.
        if (mapView != null) {
            mapView.getMap().addInputListener(buildingDetailsMapInputListener);
            mapView.setNoninteractive(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without setHasOptionsMenu, onCreateOptionsMenu is not called and the star and share
        // items never appear. The cast requires the host to be a BaseActivity.
        setHasOptionsMenu(true);
        toolbar.setTitle(getString(R.string.building_details_title));
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the listener null.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so the data is fetched again after returning from the preview,
        // the claim screen or the process screen. Only the regular load takes no id argument.
        String buildingType = getBuildingType();
        if (buildingType == null || "default".equals(buildingType)) {
            presenter.loadBuildingById();
        } else if ("illegal".equals(buildingType)) {
            presenter.loadIllegalBuildingById(getBuildingId());
        } else {
            presenter.loadEmergencyBuildingById(getBuildingId());
        }

        // Restores the page picked in the full-screen preview; -1 means no result came back. The
        // preview reports a moved page one-based, and 0 when it stayed on the first page.
        if (viewPagerPosition != -1) {
            buildingGalleryViewPager.setCurrentItem(viewPagerPosition - 1);
        }
    }

    //Прорисовка меню в тулбаре
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Keeps references to the menu and both star items so the presenter's favourite callbacks
        // can switch which star is visible.
        toolbarMenu = menu;
        inflater.inflate(R.menu.menu_building_details, toolbarMenu);
        fullColoredStarButton = toolbarMenu.findItem(R.id.deleteFromMyFavoriteButton);
        emptyStarButton = toolbarMenu.findItem(R.id.addToMyFavoriteButton);
        super.onCreateOptionsMenu(toolbarMenu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids outside these three still go to super, and super's result is returned for the
        // handled ones as well.
        switch (item.getItemId()) {
            case R.id.addToMyFavoriteButton:
                //Добавление объекта в избранное
                presenter.checkBuildingTypeAndAddToFavorite();
                break;

            case R.id.deleteFromMyFavoriteButton:
                //Удаление объекта из избранного
                presenter.checkBuildingTypeAndDeleteFromFavorite();
                break;

            case R.id.shareBuildingLinkButton:
                //Открытие диалога выбора приложения для поделиться ссылкой
                shareLinkWithAppChooserDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        // The status bar colour belongs to the activity window and outlives this fragment, so it
        // is reset to the buildings section colour that the colour setters below replaced.
        changePrimaryDarkColor(R.color.color_buildings_section_toolbar);
        super.onDestroy();
    }

    @OnClick(R.id.buildingProcessInformationConstraintLayout)
    void onClickBuildingProcessInformationConstraintLayout() {
        presenter.openBuildingProcessInformation();
    }

    @OnClick(R.id.buildingStreamConstraintLayout)
    void onClickBuildingStreamVideo() {
        presenter.onClickBuildingStreamVideoButton();
    }

    @OnClick(R.id.mapViewConstraintLayoutWrapper)
    void onClickMapView() {
        // Same navigation as a tap on the map itself.
        onFragmentInteractionListener.startBuildingMapLocationFragment(getBuildingId(), getBuildingType());
    }

    @OnClick(R.id.arbitrageCaseCardConstraintLayout)
    void onClickArbitrageCaseCardTextView() {
        // Reachable only when arbitrageCardUri was set, because the card row is hidden when the
        // card link is empty.
        startActivity(new Intent(Intent.ACTION_VIEW, arbitrageCardUri));
    }

    @OnClick(R.id.realEstateBlockedRegistrationConstraintLayout)
    void onClickRealEstateBlockedRegistrationTextView() {
        // The row is made visible only in the same step that assigns ddyUri.
        startActivity(new Intent(Intent.ACTION_VIEW, ddyUri));
    }

    @OnClick(R.id.createIllegalBuildingClaimButton)
    void onClickCreateIllegalBuildingClaim() {
        // Records the click metric, then starts claim creation with the building type and the
        // coordinates from the stored illegal/emergency details. It needs
        // buildingObjectDetailsItem to be an IllegalBuildingDetails, which holds because the
        // button is shown only for those types.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            YandexMetricaUtils.countClicksOnUsersAttemptsToCreateBuildingClaim();
            Intent createClaimIntent = new Intent(fragmentActivity, CreateClaimActivity.class);
            createClaimIntent.putExtra("BUNDLE_BUILDING_TYPE", getBuildingType());
            createClaimIntent.putExtra("BUNDLE_BUILDING_LATITUDE", ((IllegalBuildingDetails) buildingObjectDetailsItem).getLocation().getLat());
            createClaimIntent.putExtra("BUNDLE_BUILDING_LONGITUDE", ((IllegalBuildingDetails) buildingObjectDetailsItem).getLocation().getLon());
            startActivity(createClaimIntent);
        }
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public long getBuildingId() {
        // Returns -1 when the fragment was created without arguments; newInstance always supplies
        // them.
        return (getArguments() != null) ? getArguments().getLong("BUNDLE_BUILDING_ID") : -1;
    }

    @Override
    public String getBuildingType() {
        return (getArguments() != null) ? getArguments().getString("BUNDLE_BUILDING_TYPE") : null;
    }

    @Override
    public void onMapMarkerTap(SourceMapItem sourceMapItem) {
    }


    @Override
    public void onLoadBuildObjectDetails(BuildingObjectDetailsItem buildingObjectDetailsItem, String buildingType) {
        // Places the marker first, then fills the views, and only after both stores the item for
        // sharing and claims.
        setMarkerOnMap(buildingObjectDetailsItem, buildingType);
        setAllBuildingData(buildingObjectDetailsItem, buildingType);
        this.buildingObjectDetailsItem = buildingObjectDetailsItem;
    }

    @Override
    public void showDeleteFromFavoriteButton() {
        //показываем действие удаления из избранного
        fullColoredStarButton.setVisible(true);
        emptyStarButton.setVisible(false);
    }

    @Override
    public void showAddToFavoriteButton() {
        //показываем действие добавления в избранное
        emptyStarButton.setVisible(true);
        fullColoredStarButton.setVisible(false);
    }

    @Override
    public void startShowFullImages(ArrayList<BuildingImages> images, int position) {
        // Opens the preview on the tapped image. Request code 1000 is the one onActivityResult
        // checks when the returned page comes back.
        Intent intent = new Intent(getContext(), BuildingImagePreviewActivity.class);
        intent.putParcelableArrayListExtra("BUNDLE_BUILDING_IMAGES_LIST", images);
        intent.putExtra("BUNDLE_IMAGE_POSITION", position);

        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 1000 updates the position; a missing extra gives -1, which
        // leaves the current page alone. The value is applied in onResume and on the next gallery
        // rebuild.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            viewPagerPosition = data.getIntExtra("BUNDLE_IMAGE_POSITION", -1);
        }
    }

    private void shareLinkWithAppChooserDialog() {
        // Does nothing until details are loaded. The subject is the name and the address, each
        // followed by a newline, and the text is a portal link whose query carries this fragment's
        // id and type, for example id=42&type=illegal.
        if (buildingObjectDetailsItem != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String firebaseLinkSecond = "https://portal.example/construction?id=" + getBuildingId() + "&type=" + getBuildingType();
            intent.putExtra(Intent.EXTRA_SUBJECT, buildingObjectDetailsItem.getName() + "\n" + buildingObjectDetailsItem.getAddress() + "\n");
            intent.putExtra(Intent.EXTRA_TEXT, firebaseLinkSecond);
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.building_details_share_dialog_message)));
        }
    }

    //Определение месторасположения объекта на карте
    private void setMarkerOnMap(BuildingObjectDetailsItem item, String buildingType) {
        // "default" details carry the coordinates directly, while the illegal and emergency
        // details carry them in getLocation(). Any type other than "default" and "illegal" is
        // drawn as an emergency building. Each branch wraps its single object in a one-element
        // list because the clustering helper takes a collection, then centres the map on it.
        if ("default".equals(buildingType)) {
            BuildingObjectDetails objectDetails = (BuildingObjectDetails) item;
            Point buildingObjectLocation = new Point(objectDetails.getLatitude(), objectDetails.getLongitude());
            BuildingObject buildingObject = new BuildingObject(objectDetails);

            ArrayList list = new ArrayList<>();
            list.add(buildingObject);

            addNewPointClustersOnMap(list);
            centerPointOnMap(buildingObjectLocation);
        } else if ("illegal".equals(buildingType)) {
            IllegalBuildingDetails objectDetails = (IllegalBuildingDetails) item;
            double lat = objectDetails.getLocation().getLat();
            double lon = objectDetails.getLocation().getLon();
            Point buildingObjectLocation = new Point(lat, lon);
            IllegalBuilding illegalBuilding = new IllegalBuilding(objectDetails);
            ArrayList list = new ArrayList<>();
            list.add(illegalBuilding);

            addNewPointClustersOnMap(list);
            centerPointOnMap(buildingObjectLocation);
        } else {
            IllegalBuildingDetails objectDetails = (IllegalBuildingDetails) item;
            double lat = objectDetails.getLocation().getLat();
            double lon = objectDetails.getLocation().getLon();
            Point buildingObjectLocation = new Point(lat, lon);
            EmergencyBuilding emergencyBuilding = new EmergencyBuilding(objectDetails);
            ArrayList list = new ArrayList<>();
            list.add(emergencyBuilding);

            addNewPointClustersOnMap(list);
            centerPointOnMap(buildingObjectLocation);
        }
    }

    private void centerPointOnMap(Point point) {
        // Delegates to the base class moveMap with fixed arguments.
        moveMap(point, 10, false, true);
    }

    //Определение всех данных объекта
    private void setAllBuildingData(BuildingObjectDetailsItem item, String buildingType) {
        // "default" fills the full set of project fields. "illegal" and "emergency" fill a smaller
        // set and hide the project sections. Any other type fills nothing.
        if ("default".equals(buildingType)) {
            BuildingObjectDetails objectDetails = (BuildingObjectDetails) item;
            String buildingObjectName = objectDetails.getName();

            // An empty name leaves whatever title the layout already shows.
            if (buildingObjectName != null && !TextUtils.isEmpty(buildingObjectName)) {
                buildingTitle.setText(buildingObjectName);
            }

            ArrayList<BuildingImages> buildingImages = objectDetails.getBuildingImages();
            // The images go to the presenter; the gallery itself is filled through the
            // createViewPagerWithIndicator and hideViewPagerGallery callbacks.
            presenter.checkBuildingImages(buildingImages);
            Context context = getContext();

            String type = objectDetails.getDdu();

            // Code "1" hides both badges, "2" shows only the escrow badge, and "3" shows only the
            // ДДУ badge. A missing code hides both. Any other non-empty code leaves the layout's
            // visibility unchanged.
            if (type != null && !TextUtils.isEmpty(type)) {

                if (type.equals("1")) {
                    escrowTextView.setVisibility(View.GONE);
                    escrowIcon.setVisibility(View.GONE);
                    dduTextView.setVisibility(View.GONE);
                    dduIcon.setVisibility(View.GONE);
                }
                if (type.equals("2")) {
                    escrowTextView.setVisibility(View.VISIBLE);
                    escrowIcon.setVisibility(View.VISIBLE);
                    dduTextView.setVisibility(View.GONE);
                    dduIcon.setVisibility(View.GONE);
                }
                if (type.equals("3")) {
                    escrowTextView.setVisibility(View.GONE);
                    escrowIcon.setVisibility(View.GONE);
                    dduTextView.setVisibility(View.VISIBLE);
                    dduIcon.setVisibility(View.VISIBLE);
                }
            } else {
                escrowTextView.setVisibility(View.GONE);
                escrowIcon.setVisibility(View.GONE);
                dduTextView.setVisibility(View.GONE);
                dduIcon.setVisibility(View.GONE);
            }

            int nationProjectType = objectDetails.getNationalProjectType();

            // Only a positive type gets an icon, whose drawable the presenter picks; zero or a
            // negative type leaves the icon as the layout defines it.
            if (nationProjectType > 0) {
                int resource = presenter.getNationalProjectTypeIcon(nationProjectType);
                nationalProjectIcon.setImageDrawable(getResources().getDrawable(resource));
                nationalProjectIcon.setVisibility(View.VISIBLE);
            }

            // Status text and its colour are set only while a context is attached. The colour
            // comes from the presenter based on the zone id, not on the status text.
            if (context != null) {
                String buildingStatusText = objectDetails.getConstructionStatusMA();

                if (buildingStatusText != null && !TextUtils.isEmpty(buildingStatusText)) {
                    buildingStatus.setText(buildingStatusText);
                    presenter.setColorForStatus(objectDetails.getZoneId());
                }
            }

            String housingComplex = objectDetails.getHousingComplex();

            // The same pattern follows for each text field: show a non-empty value, otherwise hide
            // both the header and the value through hideViewsIfEmpty.
            if (housingComplex != null && !TextUtils.isEmpty(housingComplex)) {
                buildingHousingComplex.setText(housingComplex);
            } else {
                hideViewsIfEmpty(buildingHousingComplexHeader, buildingHousingComplex);
            }

            String developer = objectDetails.getDeveloper();

            if (developer != null && !TextUtils.isEmpty(developer)) {
                buildingRealEstateName.setText(developer);
            } else {
                hideViewsIfEmpty(buildingRealEstateNameHeader, buildingRealEstateName);
            }

            String investorName = objectDetails.getInvestorName();

            if (investorName != null && !TextUtils.isEmpty(investorName)) {
                buildingInvestorName.setText(investorName);
            } else {
                hideViewsIfEmpty(buildingInvestorNameHeader, buildingInvestorName);
            }

            String plannedDate = objectDetails.getPlannedDate();

            if (plannedDate != null && !TextUtils.isEmpty(plannedDate)) {
                buildingPlannedDate.setText(plannedDate);
            } else {
                hideViewsIfEmpty(buildingPlannedDateHeader, buildingPlannedDate);
            }

            String covidRating = objectDetails.getCovidRate();

            // The string must parse as a double. "#.0" keeps one decimal and drops a leading zero,
            // so "7" becomes "7.0" and "0.5" becomes ".5". A comma decimal separator from the
            // locale is replaced with a dot, and the text colour comes from the presenter based on
            // the numeric value.
            if (covidRating != null && !TextUtils.isEmpty(covidRating)) {

                double dblCovidRating = Double.parseDouble(covidRating);
                String convertedCovidRating = new DecimalFormat("#.0").format(dblCovidRating).replace(',', '.');
                int color = presenter.getCovidRatingColor(dblCovidRating);

                buildingCovidRating.setTextColor(color);
                buildingCovidRating.setText(convertedCovidRating);

                buildingCovidRatingHeader.setVisibility(View.VISIBLE);
                buildingCovidRating.setVisibility(View.VISIBLE);

            } else {
                buildingCovidRatingHeader.setVisibility(View.GONE);
                buildingCovidRating.setVisibility(View.GONE);
            }

            // The delay block appears only when the delay is non-zero and the status text is
            // exactly "Не в графике". The integer delay is turned into words by WordCountFormUtil,
            // for example 5 gives that utility's phrase for five units. In other cases the block
            // keeps its layout visibility.
            String delay = String.valueOf(objectDetails.getDelay());

            //проверка, находятся ли в графике
            if (delay != null
                    && !TextUtils.isEmpty(delay)
                    && !delay.equals("0")
                    && objectDetails.getConstructionStatusMA().equals("Не в графике")
            ) {
                buildingDelayInScheduleHeader.setVisibility(View.VISIBLE);
                buildingDelayInSchedule.setVisibility(View.VISIBLE);
                buildingDelayInSchedule.setText(WordCountFormUtil.getDelayInScheduleString(getContext(), Integer.parseInt(delay)));
            }

            String recoveryStage = objectDetails.getRecoveryStage();

            // Only "поиск решения" and "решение найдено" reveal the under-control section, with
            // the decision shown in the stopped-status colour or the accent colour. Any other
            // non-empty stage leaves the section as the layout has it but still fills the
            // arbitrage fields below.
            if (recoveryStage != null && !TextUtils.isEmpty(recoveryStage)) {
                switch (recoveryStage) {
                    case "поиск решения":
                        buildingUnderControlParentConstraintLayout.setVisibility(View.VISIBLE);
                        decisionAboutInterestHolders.setText(R.string.building_details_searching_solution);
                        decisionAboutInterestHolders.setTextColor(getResources().getColor(R.color.color_building_status_stopped));
                        break;

                    case "решение найдено":
                        buildingUnderControlParentConstraintLayout.setVisibility(View.VISIBLE);
                        decisionAboutInterestHolders.setText(R.string.building_details_solution_found);
                        decisionAboutInterestHolders.setTextColor(getResources().getColor(R.color.color_accent));
                        break;
                }

                String arbitrageManagerContactInfo = objectDetails.getContactsArbitrationManager();

                if (arbitrageManagerContactInfo != null && !TextUtils.isEmpty(arbitrageManagerContactInfo)) {
                    arbitrageManagerContact.setText(arbitrageManagerContactInfo);

                    // The line count is only known after layout, so the check is posted to run
                    // after the text has been measured. Over three lines, the text is clamped to
                    // three and the "show more" link and shadow appear; the two links then switch
                    // between the full count and three. Example: five lines show as three, expand
                    // to five and collapse back to three.
                    arbitrageManagerContact.post(new Runnable() {
                        @Override
                        public void run() {
                            int lineCount = arbitrageManagerContact.getLineCount();
                            if (lineCount > 3) {
                                arbitrageManagerContact.setMaxLines(3);
                                showMoreArbitrageInfoTextView.setVisibility(View.VISIBLE);
                                shadowView.setVisibility(View.VISIBLE);
                                showMoreArbitrageInfoTextView.setOnClickListener(view -> {
                                    arbitrageManagerContact.setMaxLines(lineCount);
                                    showMoreArbitrageInfoTextView.setVisibility(View.GONE);
                                    closeMoreArbitrageInfoTextView.setVisibility(View.VISIBLE);
                                    shadowView.setVisibility(View.GONE);
                                });
                                closeMoreArbitrageInfoTextView.setOnClickListener(view -> {
                                    arbitrageManagerContact.setMaxLines(3);
                                    closeMoreArbitrageInfoTextView.setVisibility(View.GONE);
                                    showMoreArbitrageInfoTextView.setVisibility(View.VISIBLE);
                                    shadowView.setVisibility(View.VISIBLE);
                                });
                            }
                        }
                    });
                } else {
                    hideViewsIfEmpty(arbitrageManagerContactHeader, arbitrageManagerContact);
                }

                String arbitrageNumber = objectDetails.getArbitrationNumber();
                if (arbitrageNumber != null && !TextUtils.isEmpty(arbitrageNumber)) {
                    arbitrageCaseNumber.setText(arbitrageNumber);
                } else {
                    hideViewsIfEmpty(arbitrageCaseNumberHeader, arbitrageCaseNumber);
                }

                String arbitrageCard = objectDetails.getArbitrationCard();

                // With no card link the whole card row is hidden, so its click handler cannot run
                // with a null Uri.
                if (arbitrageCard != null && !TextUtils.isEmpty(arbitrageCard)) {
                    arbitrageCardUri = Uri.parse(arbitrageCard);
                } else {
                    arbitrageCaseCardConstraintLayout.setVisibility(View.GONE);
                }
            }

            String registrationDduIsBlocked = objectDetails.getRegistrationDduIsBlocked();
            String purpose = objectDetails.getPurpose();

            // The blocked-registration row needs the purpose to equal the CONDO or HOUSE purpose
            // type and a non-empty blocked-registration value. That value itself is parsed as the
            // link to open.
            if ((purpose.equals(BuildingPurposeType.CONDO.getPurposeType()) || purpose.equals(BuildingPurposeType.HOUSE.getPurposeType())) && registrationDduIsBlocked != null && !TextUtils.isEmpty(registrationDduIsBlocked)) {
                realEstateBlockedRegistrationConstraintLayout.setVisibility(View.VISIBLE);
                ddyUri = Uri.parse(registrationDduIsBlocked);
            }

            String buildingObjectAddress = objectDetails.getAddress();

            if (buildingObjectAddress != null && !TextUtils.isEmpty(buildingObjectAddress)) {
                buildingAddress.setText(buildingObjectAddress);
            } else {
                buildingAddress.setVisibility(View.GONE);
            }

            //проверка наличия в избранном
            presenter.checkIfBuildingObjectIsFavorite(objectDetails.isFavorite());

            //проверка наличия кнопки для перехода на камеру видеонаблюдения
            if (objectDetails.getCameraLink() != null && !TextUtils.isEmpty(objectDetails.getCameraLink())) {
                buildingStreamConstraintLayout.setVisibility(View.VISIBLE);
                cameraLink = objectDetails.getCameraLink();
            } else {
                buildingStreamConstraintLayout.setVisibility(View.GONE);
            }
        } else if ("illegal".equals(buildingType) || "emergency".equals(buildingType)) {

            // Illegal and emergency objects share the IllegalBuildingDetails type, so one cast
            // serves both.
            IllegalBuildingDetails illegalBuildingDetails = (IllegalBuildingDetails) item;

            //скрыть для "проблемных участков" (незаконная, аварийная) строек следующие виджеты
            buildingInformationAboutObjectConstraintLayout.setVisibility(View.GONE);
            buildingProcessInformationConstraintLayout.setVisibility(View.GONE);
            //показать новые поля для "проблемных участков" аварийных/незаконных строек
            liquidationDateHeader.setVisibility(View.VISIBLE);
            liquidationDate.setVisibility(View.VISIBLE);

            ArrayList<BuildingImages> buildingObjectImages = illegalBuildingDetails.getBuildingImages();
            presenter.checkBuildingImages(buildingObjectImages);

            //Название объекта
            String objectTitle = illegalBuildingDetails.getName();

            if (objectTitle != null && !TextUtils.isEmpty(objectTitle)) {
                buildingTitle.setText(objectTitle);
            }

            // Both kinds get the claim button; the emergency kind also recolours it, along with
            // its own toolbar icon and colours.
            createIllegalBuildingClaimButton.setVisibility(View.VISIBLE);
            if ("illegal".equals(buildingType)) {
                houseToolbarImageView.setImageResource(R.drawable.ic_illegal_building_toolbar);
                setToolBarColorForIllegalBuildingObject();
            } else {
                houseToolbarImageView.setImageResource(R.drawable.ic_emergency_building_toolbar);
                setToolBarColorForEmergencyBuildingObject();//цвет тулбара и TextView
                createIllegalBuildingClaimButton.setBackgroundColor(getResources().getColor(R.color.color_building_status_emergency));//цвет кнопки подачи заявления
            }

            //Добавление изображений
            ArrayList<BuildingImages> imageList = illegalBuildingDetails.getBuildingImages();
            presenter.checkBuildingImages(imageList);

            //статус объекта
            String objectStatus = illegalBuildingDetails.getStepName();

            if (objectStatus != null && !TextUtils.isEmpty(objectStatus)) {
                buildingStatus.setText(objectStatus);
            }

            // The presenter formats the liquidation date, and the row becomes visible only for a
            // non-empty result.
            String liquidationDateString = presenter.formatDate(illegalBuildingDetails.getLiquidationDate());

            if (liquidationDateString != null && !TextUtils.isEmpty(liquidationDateString)) {
                LiquidationDateConstraintLayout.setVisibility(View.VISIBLE);
                liquidationDate.setText(liquidationDateString);
            }

            //Адрес объекта строительства
            String buildingObjectAddress = illegalBuildingDetails.getAddress();

            if (buildingObjectAddress != null && !TextUtils.isEmpty(buildingObjectAddress)) {
                buildingAddress.setText(buildingObjectAddress);
            } else {
                buildingAddress.setVisibility(View.GONE);
            }

            //проверка наличия в избранном
            if ("illegal".equals(buildingType)) {
                // Unlike the regular branch, the favourite state is not read from a flag on the
                // object; the presenter loads all stored favourites of that kind.
                presenter.getAllFavoritesIllegalBuildings();
            } else {
                presenter.getAllFavoritesEmergencyBuildings();
            }
        }
    }

    /**
     * Paints the top area, the status badge, the status bar and the toolbar in the illegal
     * colours; the status bar gets the stopped-status dark colour.
     */
    private void setToolBarColorForIllegalBuildingObject() {
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_illegal));
        buildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_illegal_text));
        buildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_illegal));
        changePrimaryDarkColor(R.color.color_building_status_stopped_primary_color_dark);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_illegal));
    }

    /**
     * Same four targets as the illegal variant, in the emergency colour, with a translucent
     * emergency colour behind the status badge.
     */
    private void setToolBarColorForEmergencyBuildingObject() {
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_emergency));
        buildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_emergency_with_alpha91));
        buildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_emergency));
        changePrimaryDarkColor(R.color.color_building_status_emergency);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_emergency));
    }

    /**
     * The four status colour setters are called by the presenter and follow one scheme: the top
     * area, toolbar and badge text use the "_text" colour, the badge background uses "_bg", and
     * the status bar uses "_primary_color_dark".
     */
    @Override
    public void setToolBarColorToGreen() {
        //Установка зеленого цвета toolbar
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_finished_text));
        buildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_finished_bg));
        buildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_finished_text));
        changePrimaryDarkColor(R.color.color_building_status_finished_primary_color_dark);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_finished_text));
    }

    /**
     * Yellow variant, using the not-in-schedule colour set.
     */
    @Override
    public void setToolBarColorToYellow() {
        //Установка желтого цвета
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_in_schedule_text));
        buildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_in_schedule_bg));
        buildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_not_in_schedule_text));
        changePrimaryDarkColor(R.color.color_building_status_not_in_schedule_primary_color_dark);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_in_schedule_text));
    }

    /**
     * Red variant, using the stopped colour set.
     */
    @Override
    public void setToolBarColorToRed() {
        //Установка красного цвета
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_stopped_text));
        buildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_stopped_bg));
        buildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_stopped_text));
        changePrimaryDarkColor(R.color.color_building_status_stopped_primary_color_dark);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_stopped_text));
    }

    /**
     * Blue variant, using the not-started colour set.
     */
    @Override
    public void setToolBarColorToBlue() {
        //Установка синего цвета
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_started_text));
        buildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_started_bg));
        buildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_not_started_text));
        changePrimaryDarkColor(R.color.color_building_status_not_started_primary_color_dark);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_started_text));
    }

    @Override
    public void createViewPagerWithIndicator(ArrayList<BuildingImages> buildingImagesList) {

        // Detaches the listener from a previous build so repeated loads on each resume do not
        // leave several listeners updating the counter.
        if (galleryPageChangeListener != null) {
            buildingGalleryViewPager.removeOnPageChangeListener(galleryPageChangeListener);
            galleryPageChangeListener = null;
        }
        buildingGalleryAdapter = new BuildingGalleryAdapter(getContext(), buildingImagesList, presenter);
        buildingGalleryViewPager.setAdapter(buildingGalleryAdapter);
        buildingCirclePageIndicator.setViewPager(buildingGalleryViewPager);

        // Reapplies the page returned by the preview to the new adapter, since setting an adapter
        // starts at its first page.
        if (viewPagerPosition != -1) {
            buildingGalleryViewPager.setCurrentItem(viewPagerPosition - 1);
        }

        // Counter and indicator are used only for two or more images. The first text shows the
        // total count, and the timestamp starts from the first image.
        if (buildingImagesList != null && buildingImagesList.size() > 1) {
            imageCounter.setVisibility(View.VISIBLE);
            imageCounter.setText(getResources()
                    .getString(R.string.buildings_previews_gallery_image_counter,
                            String.valueOf(buildingImagesList.size())));

            hideTimeStampViewIfEmpty(buildingImagesList.get(0).getTimeStamp());

            // Updates the counter on scroll using the leftmost visible page. With three images,
            // resting on index 1 shows 2 of 3, and the timestamp follows the same index.
            galleryPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    imageCounter.setText(getResources()
                            .getString(R.string.building_gallery_image_counter,
                                    String.valueOf(position + 1),
                                    String.valueOf(buildingImagesList.size())));

                    hideTimeStampViewIfEmpty(buildingImagesList.get(position).getTimeStamp());
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            buildingGalleryViewPager.addOnPageChangeListener(galleryPageChangeListener);
        } else {
            // With no images or a single one, the indicator and counter are hidden; the timestamp
            // view is not touched in this case.
            buildingCirclePageIndicator.setVisibility(View.GONE);
            imageCounter.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideViewPagerGallery() {
        // Replaces the gallery with the default image block.
        buildingGalleryViewPager.setVisibility(View.GONE);
        buildingDefaultImageConstraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void startBuildingProcessInformationActivity() {
        FragmentActivity fragmentActivity = getActivity();
        // The building id goes under ARG_INSPECTION_ID, together with the type, for the process
        // information screen.
        Intent intent = new Intent(fragmentActivity, BuildingProcessInformationActivity.class);
        intent.putExtra("ARG_INSPECTION_ID", getBuildingId());
        intent.putExtra("BUNDLE_BUILDING_TYPE", getBuildingType());
        startActivity(intent);
    }

    @Override
    public void showBuildingVideoStream() {
        // Inflates a WebView, keeps navigation inside it through a plain WebViewClient, enables
        // JavaScript and allows playback without a user gesture so the stream can start on its
        // own. It then shows the WebView in a cancelable dialog. Any exception is printed and
        // swallowed, and then no dialog appears.
        try {
            //Создание диалога просмотра видеопотока на строительном объекте
            WebView webView = (WebView) getLayoutInflater().inflate(R.layout.view_video_stream, null);

            webView.setWebViewClient(new WebViewClient());

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.setWebChromeClient(new WebChromeClient());

            webView.loadUrl(cameraLink);

            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setView(webView)
                    .setCancelable(true)
                    .create();

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String err) {
        makeToastLong(err);
    }

    public void hideViewsIfEmpty(View fieldHeader, View fieldValue) {
        // Hides a header together with its value so that no empty label is left on screen.
        fieldHeader.setVisibility(View.GONE);
        fieldValue.setVisibility(View.GONE);
    }

    public void changePrimaryDarkColor(int color) {
        // Does nothing when detached or below Lollipop. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for setStatusBarColor to take effect.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(color));
            }
        }
    }

    @Override
    public void showError(int err_string_id) {
        // Resolves the string resource, then shows it the same way as the text overload.
        makeToastLong(getResources().getString(err_string_id));
    }

    private String cutAccurateTime(String timeStamp) {
        // Keeps only the text before the first space, so "date time" becomes "date"; a value
        // without a space is returned whole.
        String[] splittedTimeStamp = timeStamp.split(" ", 2);
        String onlyDate = splittedTimeStamp[0];
        return onlyDate;
    }

    /**
     * Функция скрывает timestamp при скроле изображений, если поле пустое
     */
    private void hideTimeStampViewIfEmpty(String timestamp) {
        // A null or empty timestamp hides the view; otherwise the view shows only the date part.
        if (TextUtils.isEmpty(timestamp)) {
            imageTimeStamp.setVisibility(View.GONE);
        } else {
            imageTimeStamp.setVisibility(View.VISIBLE);
            imageTimeStamp.setText(cutAccurateTime(timestamp));
        }
    }

    /**
     * Implemented by the host activity to open the full map screen for the given building id and
     * type.
     */
    public interface OnFragmentInteractionListener {
        void startBuildingMapLocationFragment(long buildingObjectId, String buildingType);
    }
}
