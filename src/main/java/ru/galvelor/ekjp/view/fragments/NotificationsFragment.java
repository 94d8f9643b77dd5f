/*
 * Shows the notification list with a toolbar spinner choosing the notification type,
 * pull-to-refresh, paging on scroll and a delete-all menu action confirmed by a dialog. The
 * presenter holds the selected type position and is asked for every load; it answers through the
 * NotificationsView callbacks, which fill either a personal PushInfo list or a mass MassPushInfo
 * list. Each first-page callback builds a new adapter and attaches it to the RecyclerView,
 * replacing whatever was shown, and later pages append to that adapter. The fragment is the
 * load-more listener, and onLoadMoreList reads the size of whichever adapter is attached.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MassPushInfo;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.PushInfo;
import ru.galvelor.ekjp.presenter.NotificationsPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.MassPushNotificationsAdapter;
import ru.galvelor.ekjp.view.adapters.NotificationLoadMoreAdapter;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class NotificationsFragment extends BaseFragment implements NotificationsView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseLoadMoreRecyclerAdapter.OnLoadMoreListener {

    private NotificationsPresenter presenter;

    private NotificationLoadMoreAdapter adapter;

    private MassPushNotificationsAdapter massPushNotificationsAdapter;

    /**
     * Both dialogs are built once in onCreate, reused after that, and dismissed in onDetach.
     */
    private AlertDialog loadingDialog, confirmCleanDialog;

    private View view;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.typeNotificationsSpinner)
    AppCompatSpinner typeNotificationsSpinner;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.loadProgressBar)
    ProgressBar loadProgressBar;

    @BindView(R.id.notificationsRecyclerView)
    RecyclerView notificationsRecyclerView;

    @BindView(R.id.emptyListTextView)
    TextView emptyListTextView;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new NotificationsPresenter(this);
        // Built in onCreate because getActivity is already attached here; setCancelable(false)
        // keeps a back press from closing the wait dialog.
        loadingDialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.please_wait))
                .setView(new ProgressBar(getActivity()))
                .setCancelable(false)
                .create();

        // No message yet: showCleanConfirmDialog sets it each time before showing. Only the
        // positive button asks the presenter to clean the list.
        confirmCleanDialog = new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.profile_dialog_positive, (dialogInterface, i) -> {
                    presenter.onClickCleanNotificationsList();
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.profile_dialog_negative, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setCancelable(false)
                .create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notifications, container, false);
        unbinder = ButterKnife.bind(this, view);

        ArrayAdapter<CharSequence> typeNotificationsSpinnerAdapter =
                ArrayAdapter.createFromResource(this.getContext(), R.array.type_notifications_list, R.layout.spinner_item_for_toolbar_white);
        typeNotificationsSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_for_toolbar);
        typeNotificationsSpinner.setAdapter(typeNotificationsSpinnerAdapter);
        typeNotificationsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner also reports its initial selection through this listener after layout,
                // so the presenter can get this call in addition to the one from onResume; the
                // flags differ, (false, true) here against (true, true) there.
                presenter.onTypeNotificationsSelected(position, false, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_accent);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        notificationsRecyclerView.setLayoutManager(manager);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called; the unchecked cast requires a BaseActivity
        // host.
        setHasOptionsMenu(true);
        ((BaseActivity) getActivity()).setupToolbar(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the spinner to the type the presenter remembers, then reloads that type on
        // every resume, so the list is current after returning from a detail screen.
        typeNotificationsSpinner.setSelection(presenter.getTypeNotificationsPosition());
        presenter.onTypeNotificationsSelected(presenter.getTypeNotificationsPosition(), true, true);
    }

    @Override
    public void onDestroyView() {
        // Drops the listeners and the adapter so the spinner, refresh layout and RecyclerView keep
        // no reference back to this fragment once its view is gone; later next-page personal
        // callbacks then find the adapter null and do nothing.
        typeNotificationsSpinner.setOnItemSelectedListener(null);
        swipeRefreshLayout.setOnRefreshListener(null);
        if (this.adapter != null) {
            this.adapter.setOnLoadMoreListener(null);
            this.adapter = null;
        }
        notificationsRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Dismissing here keeps neither dialog attached to the activity window after the fragment
        // leaves it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (confirmCleanDialog != null) {
            confirmCleanDialog.dismiss();
        }
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null) {
            // Clears items added by the activity or other fragments, so only this screen's menu
            // shows.
            menu.clear();
        }
        inflater.inflate(R.menu.menu_notifications, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for other items lets the activity or other fragments handle them.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_delete_all:
                presenter.cleanNotificationsList();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void onRefresh() {
        // Reloads the type the spinner shows; the third flag is false here, unlike in the spinner
        // and onResume calls.
        presenter.onTypeNotificationsSelected(presenter.getTypeNotificationsPosition(), true, false);
    }

    @Override
    public void onLoadMoreList() {
        // The list shown is the personal or the common one, whichever type was loaded last.
        if (notificationsRecyclerView.getAdapter() instanceof BaseLoadMoreRecyclerAdapter) {
            // Passes the number of items already loaded, for example 40 after two pages of 20.
            this.presenter.getNextNotificationsList(((BaseLoadMoreRecyclerAdapter<?>) notificationsRecyclerView.getAdapter()).getItems().size());
        }
    }

    @Override
    public void showError(String errorMessage) {
        makeToastShort(errorMessage);
    }

    @Override
    public void progressBarVisibility(boolean visibility) {
        // Hiding also stops the pull-to-refresh animation if it is running, so one hide call ends
        // either kind of indicator.
        if (visibility) {
            loadProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadProgressBar.setVisibility(View.GONE);
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void progressDialogVisibility(boolean visibility) {
        // Ignored if the dialog was never built, that is before onCreate.
        if (loadingDialog != null) {
            if (visibility) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onLoadFirstPageNotifications(ArrayList<PushInfo> notifications, boolean isLastPage) {
        // notifications must not be null. An empty first page shows the empty-list text but still
        // attaches an empty adapter.
        if (notifications.size() <= 0) {
            emptyListTextView.setVisibility(View.VISIBLE);
        } else {
            emptyListTextView.setVisibility(View.GONE);
        }
        // A fresh adapter each time replaces any adapter attached earlier, including the mass one,
        // and resets the list to this page.
        adapter = new NotificationLoadMoreAdapter(getContext(), presenter, notificationsRecyclerView);
        adapter.setOnLoadMoreListener(this);
        notificationsRecyclerView.setAdapter(adapter);
        if (this.adapter != null) {
            // Max count is the item count, plus one while more pages remain: a first page of 20
            // with more to come gives 21, a last page of 20 gives 20.
            if (isLastPage) {
                this.adapter.setMaxCount(notifications.size());
            } else {
                this.adapter.setMaxCount(notifications.size() + 1);
            }
            this.adapter.setItems(notifications);
        }
    }

    @Override
    public void onLoadNextPageNotifications(ArrayList<PushInfo> notifications, boolean isLastPage) {
        if (this.adapter != null) {
            // Builds on the items already held: 20 loaded plus 20 new gives 41 if more remain, 40
            // on the last page. The page is dropped when no personal adapter exists, as after
            // onDestroyView.
            int count = this.adapter.getItems().size();
            if (isLastPage) {
                this.adapter.setMaxCount(count + notifications.size());
            } else {
                this.adapter.setMaxCount(count + notifications.size() + 1);
            }
            this.adapter.addNewItems(notifications);
        }
    }

    @Override
    public void onLoadFirstPageMassNotifications(ArrayList<MassPushInfo> notifications, boolean isLastPage) {
        // Same rules as onLoadFirstPageNotifications, applied to the mass notification adapter.
        if (notifications.size() <= 0) {
            emptyListTextView.setVisibility(View.VISIBLE);
        } else {
            emptyListTextView.setVisibility(View.GONE);
        }
        massPushNotificationsAdapter = new MassPushNotificationsAdapter(getContext(), presenter, notificationsRecyclerView);
        massPushNotificationsAdapter.setOnLoadMoreListener(this);
        notificationsRecyclerView.setAdapter(massPushNotificationsAdapter);
        if (this.massPushNotificationsAdapter != null) {
            if (isLastPage) {
                this.massPushNotificationsAdapter.setMaxCount(notifications.size());
            } else {
                this.massPushNotificationsAdapter.setMaxCount(notifications.size() + 1);
            }
            this.massPushNotificationsAdapter.setItems(notifications);
        }
    }

    @Override
    public void onLoadNextPageMassNotifications(ArrayList<MassPushInfo> notifications, boolean isLastPage) {
        // Same arithmetic as onLoadNextPageNotifications, on the mass adapter's item count.
        if (this.massPushNotificationsAdapter != null) {
            int count = this.massPushNotificationsAdapter.getItems().size();
            if (isLastPage) {
                this.massPushNotificationsAdapter.setMaxCount(count + notifications.size());
            } else {
                this.massPushNotificationsAdapter.setMaxCount(count + notifications.size() + 1);
            }
            this.massPushNotificationsAdapter.addNewItems(notifications);
        }
    }

    @Override
    public void showCleanConfirmDialog(String confirmMessage) {
        // The message comes from the caller each time; the buttons were set up in onCreate.
        confirmCleanDialog.setMessage(confirmMessage);
        confirmCleanDialog.show();
    }

    @Override
    public void startClaimDetailActivity(long claimId) {
        // The claim is sent as a PointCluster under BUNDLE_MAP_POINT, carrying only the id, with
        // both coordinates set to 0.0.
        PointCluster pointCluster = new PointCluster();
        pointCluster.setClaimId(claimId);
        pointCluster.setPointX(0.0);
        pointCluster.setPointY(0.0);
        Intent intent = new Intent(getContext(), AppealDetailActivity.class);
        intent.putExtra("BUNDLE_MAP_POINT", pointCluster);
        startActivity(intent);
    }

    @Override
    public void startBuildingObjectDetailFragment(long objectId) {
        // Starts an activity, not a fragment, passing the id under BUNDLE_BUILDING_ID.
        Intent intent = new Intent(getContext(), BuildingDetailActivity.class);
        intent.putExtra("BUNDLE_BUILDING_ID", objectId);
        startActivity(intent);
    }
}
