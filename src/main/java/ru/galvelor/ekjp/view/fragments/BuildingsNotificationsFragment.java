/*
 * Container screen that hosts a NotificationsFragment as a child and, on destruction, sends the
 * host back to the screen that opened it. The opener passes its tag to newInstance, which stores
 * it in the arguments; onDestroy reads it back and calls the matching listener method on the host
 * activity. While resumed, the fragment paints the status bar with the primary dark colour, and on
 * destroy it restores the buildings-section colour.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class BuildingsNotificationsFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the tag of the calling screen.
     */
    public static final String BUILDINGS_PREVIOUS_FRAGMENT_KEY="BUILDINGS_PREVIOUS_FRAGMENT_KEY";
    /**
     * onDestroy reacts only to these four tags; any other string, or a missing argument, leads to
     * no navigation.
     */
    public static final String BUILDINGS_MAP_FRAGMENT="BUILDINGS_MAP_FRAGMENT";
    public static final String BUILDINGS_ADDITIONAL_FRAGMENT="BUILDINGS_ADDITIONAL_FRAGMENT";
    public static final String BUILDINGS_MY_FAVORITES_FRAGMENT="BUILDINGS_MY_FAVORITES_FRAGMENT";
    public static final String BUILDINGS_SEARCH_FRAGMENT="BUILDINGS_SEARCH_FRAGMENT";
    private View view;
    public interface OnFragmentInteractionListener{
        void startAdditionalFragment();
        void startSearchFragment();
        void startBuildingsMapFragment();
        void startMyFavoritesFragment();
    }

    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Callers pass one of the tag constants; for example, the favourites screen passes
     * BUILDINGS_MY_FAVORITES_FRAGMENT so that closing notifications reopens favourites.
     */
    public static BuildingsNotificationsFragment newInstance(String args){
        BuildingsNotificationsFragment fragment=new BuildingsNotificationsFragment();
        Bundle bundle=new Bundle();
        bundle.putString(BUILDINGS_PREVIOUS_FRAGMENT_KEY,args);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only this fragment's layout is inflated with the orange theme; the activity keeps its
        // own theme.
        final ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(getActivity(), R.style.AppTheme_Orange);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        view = localInflater.inflate(R.layout.fragment_buildings_notifications_framgent,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new child is built on every view creation and placed in this fragment's own
        // content_frame.
        NotificationsFragment notificationsFragment= new NotificationsFragment();
        FragmentActivity activity=getActivity();
        // When detached, no child is committed and content_frame stays empty.
        if(activity!=null) {
            // The child manager finds this fragment's own container and removes the list with it.
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace, not add, so a later view creation swaps out the previous child instead of
            // stacking a second one.
            fragmentTransaction.replace(R.id.content_frame, notificationsFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here lets onDestroy call the listener without a null check.
        if (context instanceof BuildingsNotificationsFragment.OnFragmentInteractionListener) {
            onFragmentInteractionListener = (BuildingsNotificationsFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The colour is set in onResume, so it is applied again each time the screen comes
            // back to the foreground, and only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_primary_dark));
            }
        }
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
    public void onDestroy() {
        FragmentActivity activity=getActivity();
        if(activity!=null){
            // This restores the same buildings-section colour the favourites screen sets, before
            // the host is told where to navigate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_building_section_primary_color_dark));
            }
        }
        // Example: opened with BUILDINGS_SEARCH_FRAGMENT, this returns that tag and the switch
        // calls startSearchFragment.
        String previousFragment=getPreviousFragmentInfo();
        // A switch on a null String would throw NullPointerException, hence this check.
        if (previousFragment!=null){
            switch (previousFragment){
                case BUILDINGS_MAP_FRAGMENT:{
                    onFragmentInteractionListener.startBuildingsMapFragment();
                }break;
                case BUILDINGS_SEARCH_FRAGMENT:{
                    onFragmentInteractionListener.startSearchFragment();
                }break;
                case BUILDINGS_ADDITIONAL_FRAGMENT:{
                    onFragmentInteractionListener.startAdditionalFragment();
                }break;
                case BUILDINGS_MY_FAVORITES_FRAGMENT:{
                    onFragmentInteractionListener.startMyFavoritesFragment();
                }break;
                default:{}
            }
        }

        super.onDestroy();
    }
    private String getPreviousFragmentInfo(){
        // Returns null when the fragment was built without arguments, for example by its
        // constructor instead of newInstance, or when the key is absent.
        return getArguments()!=null?getArguments().getString(BUILDINGS_PREVIOUS_FRAGMENT_KEY):null;
    }
}
