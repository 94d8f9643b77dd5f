/*
 * Shows an ESIA sign-in prompt inside the violation flow, with a themed toolbar and a cancel menu
 * action. A click on the sign-in button goes to the presenter, and goToWebAuthEsia asks the host
 * activity to open the linking screen. Cancel reports onManualCancelViolation. Unlike the poster
 * screen, it takes no arguments and does not override back handling.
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
import ru.galvelor.ekjp.presenter.AuthEsiaPosterViolationPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class AuthEsiaPosterViolationFragment extends BaseFragment implements AuthEsiaPosterViolationView{

    private View view;
    private AuthEsiaPosterViolationPresenter presenter;
    private OnFragmentInteractionListener mInteractionListener;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public AuthEsiaPosterViolationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the view, so the click handler can use it without a null check.
        presenter = new AuthEsiaPosterViolationPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cloned inflater applies AppTheme_DarkToolBarControl to this layout without changing
        // the activity's theme.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme_DarkToolBarControl));
        view = inflater.inflate(R.layout.fragment_auth_esia_poster_violation, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //setup toolbar
        setHasOptionsMenu(true);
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

        // The host activity must implement the listener; any other host makes attach fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Cleared so a menu action after detach reaches no listener.
        mInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only this screen's menu items showing.
        if (menu != null)
            menu.clear();
        inflater.inflate(R.menu.menu_create_violation_finish, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // The cancel item is consumed even when no listener is attached.
        if (id == R.id.action_cancel) {
            if (mInteractionListener != null) {
                mInteractionListener.onManualCancelViolation();
            }
            return true;
        }

        // Other item ids are left for other handlers.
        return false;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.signInEsiaButton)
    void onClickSignInEsiaButton(){
        presenter.onClickSignInEsia();
    }

    @Override
    public void goToWebAuthEsia() {
        if(mInteractionListener != null){
            mInteractionListener.startAuthEsiaLinkingFragment();
        }
    }

    /**
     * Errors passed here are ignored on this screen.
     */
    @Override
    public void showError(String error) {}

    /**
     * Contract the host activity must implement; onAttach enforces it.
     */
    public interface OnFragmentInteractionListener {
        void onManualCancelViolation();

        void startAuthEsiaLinkingFragment();
    }
}
