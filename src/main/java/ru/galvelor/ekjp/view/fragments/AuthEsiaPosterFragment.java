/*
 * Shows an ESIA sign-in prompt with a themed toolbar and a cancel menu action. A click on the
 * sign-in button goes to the presenter, and the goToWebEsia callback asks the host activity to
 * open the linking screen. Cancelling, from the menu or with the back key, reports
 * onCancelAuthEsiaPoster with the isStayInCallFragment flag read from the arguments, or false when
 * none is stored.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.AuthEsiaPosterPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class AuthEsiaPosterFragment extends BaseFragment implements AuthEsiaPosterView{

    private View view;
    private AuthEsiaPosterPresenter presenter;
    private OnFragmentInteractionListener mInteractionListener;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Arguments key for the flag that is handed back unchanged when the user cancels.
     */
    private static final String BUNDLE_IS_STAY_IN_CALL_FRAGMENT = "BUNDLE_IS_STAY_IN_CALL_FRAGMENT";

    /**
     * The flag only travels through this fragment; the listener decides what it means.
     */
    public static AuthEsiaPosterFragment newInstance(boolean isStayInCallFragment) {
        AuthEsiaPosterFragment fragment = new AuthEsiaPosterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_IS_STAY_IN_CALL_FRAGMENT, isStayInCallFragment);
        fragment.setArguments(bundle);
        return fragment;
    }

    public AuthEsiaPosterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new AuthEsiaPosterPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cloned inflater applies AppTheme_DarkToolBarControl to this layout, toolbar
        // included, without changing the activity's theme.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme_DarkToolBarControl));
        view = inflater.inflate(R.layout.fragment_auth_esia_poster, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //setup toolbar
        setHasOptionsMenu(true);
        // The title is blanked, so the toolbar shows none of its own.
        toolbar.setTitle("");
        // The cast requires the host activity to extend BaseActivity; any other host fails here
        // with a ClassCastException.
        if(getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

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
        super.onDetach();
    }

    @Override
    public boolean isInterceptBackPressed() {
        // While a listener is attached, back is always consumed and treated as cancel; the base
        // class only decides after detach.
        if (mInteractionListener != null) {
            mInteractionListener.onCancelAuthEsiaPoster(getArguments() != null && getArguments().getBoolean(BUNDLE_IS_STAY_IN_CALL_FRAGMENT, false));
            return true;
        }
        else
            return super.isInterceptBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only this screen's menu items showing.
        if (menu != null)
            menu.clear();
        inflater.inflate(R.menu.menu_auth_esia_poster, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Same outcome as pressing back, including the flag read from the arguments.
        if (id == R.id.action_cancel) {
            if (mInteractionListener != null) {
                mInteractionListener.onCancelAuthEsiaPoster(getArguments() != null && getArguments().getBoolean(BUNDLE_IS_STAY_IN_CALL_FRAGMENT, false));
            }
            return true;
        }

        // Other item ids are left for other handlers.
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @OnClick(R.id.signInEsiaButton)
    void onClickSignInEsiaButton(){
        // presenter is set in onCreate, which runs before the view and this click binding exist.
        presenter.onClickSignInEsia();
    }

    @Override
    public void goToWebEsia() {
        if(mInteractionListener != null){
            mInteractionListener.startAuthEsiaLinkingFragment();
        }
    }

    @Override
    public void showError(String error) {}

    /**
     * Contract the host activity must implement; onAttach enforces it.
     */
    public interface OnFragmentInteractionListener {
        void startAuthEsiaLinkingFragment();
        void onCancelAuthEsiaPoster(boolean isStayInCallFragment);
    }
}
