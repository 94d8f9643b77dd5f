/*
 * Shows the user's favourite buildings as a vertical list of profile cards, under an orange theme
 * and a toolbar with a notifications menu. The presenter created in onCreate gets this fragment as
 * its view. Each onResume asks it to load favourites, and it answers through
 * onLoadMyFavoriteBuildingObjectsToAdapter and progressLoadDataVisibility. The adapter gets the
 * same presenter and the data-storage fragment that getDataStorage finds by tag in the activity.
 * All navigation goes through the host activity, which must implement
 * OnFragmentInteractionListener, and destroying this fragment asks the host to show the map.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.BuildingsMyFavoritesPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.BuildingProfileCardAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class BuildingsMyFavoritesFragment extends BaseFragment implements BuildingsMyFavoritesView{
        /**
         * Root view kept from onCreateView so that getParentView can return it; it is null before
         * inflation.
         */
        private View view;
    /**
     * ButterKnife fills these three fields in onCreateView, and the generated binding sets them
     * back to null on unbind.
     */
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.myFavouriteBuildingsRecyclerView)RecyclerView myFavouriteBuildingsRecyclerView;
    @BindView(R.id.progressBar)ProgressBar progressBar;
    /**
     * Callbacks the host activity must provide; onAttach throws for any host that does not
     * implement them.
     */
    public interface OnFragmentInteractionListener{
        void startBuildingsNotificationsFragment(String previousFragmentTag);
        void startBuildingsMapFragment();
    }

    private BuildingsMyFavoritesPresenter presenter;
    private BuildingProfileCardAdapter myFavoritesBuildingProfileCardAdapter;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before onCreateView, so it already exists when onViewCreated
        // passes it to the adapter and when onResume calls it.
        presenter = new BuildingsMyFavoritesPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the activity in the orange theme and cloning the inflater gives only this
        // fragment's layout that theme, leaving the activity's own theme unchanged.
        final ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(getActivity(), R.style.AppTheme_Orange);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
         view = localInflater.inflate(R.layout.fragment_buildings_my_favorites,container,false);
        // The binding is stored in the inherited unbinder field; once this returns, toolbar, the
        // list and progressBar are non-null.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity=getActivity();
        if(activity!=null){
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_building_section_primary_color_dark));
            }
        }
        Context context=getContext();
        // The adapter is created only when a context is available; without one it stays null and
        // onLoadMyFavoriteBuildingObjectsToAdapter ignores incoming data.
        if(context!=null){
            // The adapter gets the same presenter instance and the shared storage fragment, which
            // can be null if none is registered under its tag.
            myFavoritesBuildingProfileCardAdapter=new BuildingProfileCardAdapter(context,presenter,getDataStorage(),
                    BuildingProfileCardAdapter.BUILDING_PROFILE_CARD_ORDINARY);
            LinearLayoutManager linearLayoutManager= new LinearLayoutManager(context);
            myFavouriteBuildingsRecyclerView.setLayoutManager(linearLayoutManager);
            myFavouriteBuildingsRecyclerView.setAdapter(myFavoritesBuildingProfileCardAdapter);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here means later calls on onFragmentInteractionListener can rely on it being
        // set.
        if (context instanceof BuildingsMyFavoritesFragment.OnFragmentInteractionListener) {
            onFragmentInteractionListener = (BuildingsMyFavoritesFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from the detail or image activity loads
        // the favourites again.
        presenter.checkBuildingsTypeBeforeDownloadingFavorites();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag, onCreateOptionsMenu would not be called for this fragment; the
        // toolbar is already bound because onActivityCreated follows onCreateView.
        setHasOptionsMenu(true);
        toolbar.setTitle(getString(R.string.buildings_my_favorites_title));
        FragmentActivity fragmentActivity=getActivity();
        if (fragmentActivity!=null) {
            ((BaseActivity)fragmentActivity).setupToolbar(toolbar);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added by other screens, so only this fragment's notifications
        // menu is shown.
        if(menu!=null){
            menu.clear();
        }
        inflater.inflate(R.menu.menu_buildings_with_notifications,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_open_notifications_fragment:{
                // This screen's tag is passed so that the notifications fragment, when destroyed,
                // calls startMyFavoritesFragment and returns here.
                onFragmentInteractionListener.startBuildingsNotificationsFragment(BuildingsNotificationsFragment.BUILDINGS_MY_FAVORITES_FRAGMENT);
            }
            default:{

            }
        }
        // The result always comes from the superclass, whichever item was selected.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The host is asked for the map screen before the superclass tears this fragment down.
        onFragmentInteractionListener.startBuildingsMapFragment();
        super.onDestroy();
    }

    @Nullable
    @Override
    protected View getParentView() {
        return view;
    }

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void startBuildingDetailActivity(long id, String type) {
        FragmentActivity activity=getActivity();
        // When the fragment is detached there is no activity to start from, and the request is
        // dropped.
        if(activity!=null) {
            Intent intent = new Intent(activity, BuildingDetailActivity.class);
            intent.putExtra("BUNDLE_BUILDING_ID", id);
            intent.putExtra("BUNDLE_BUILDING_TYPE", type);
            activity.startActivity(intent);
        }
    }

    @Override
    public void startShowFullImages(ArrayList<String> urls) {
        FragmentActivity activity=getActivity();
        if(activity!=null) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            // The whole URL list travels as one string-array extra under BUNDLE_IMAGES_PATH.
            intent.putStringArrayListExtra("BUNDLE_IMAGES_PATH", urls);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onLoadMyFavoriteBuildingObjectsToAdapter(ArrayList<SourceMapItem> objects) {
        if((myFavoritesBuildingProfileCardAdapter!=null) ){
            myFavoritesBuildingProfileCardAdapter.setItems(objects);
        }
    }

    @Override
    public void progressLoadDataVisibility(boolean visible) {
        // progressBar is null before binding and after unbind, so presenter calls that arrive then
        // are ignored.
        if(progressBar!=null) {
            if (visible) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden bar takes no room in the layout.
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public BuildingsFiltersNoViewFragment getDataStorage() {
        // Returns null when the fragment is detached or no fragment is registered under that
        // class-name tag; a fragment of another type under that tag causes a ClassCastException.
        return getActivity()!=null? (BuildingsFiltersNoViewFragment)getActivity().getSupportFragmentManager()
                .findFragmentByTag(BuildingsFiltersNoViewFragment.class.getCanonicalName()):null;
    }
}
