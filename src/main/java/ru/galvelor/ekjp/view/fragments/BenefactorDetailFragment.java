/*
 * Shows the profile of a user passed in the arguments: avatar, name, district, statistics and a
 * paged claim list, filtered by the district and category the host activity has selected. setView,
 * run from onCreateView, reads the user, builds the list adapter and requests statistics and
 * district from the presenter. onResume then requests the first claim page, and the adapter's
 * load-more callback requests later pages. The presenter answers through the BenefactorDetailsView
 * callbacks, which fill the views or open claim details, images or video.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AllClaims;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.presenter.BenefactorDetailsPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.ClaimLoadMoreAdapter;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;
import ru.galvelor.ekjp.view.dialogs.ExternalApplicationNotFoundDialogFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseRealmFragment;

public class BenefactorDetailFragment extends BaseRealmFragment implements BenefactorDetailsView, BaseLoadMoreRecyclerAdapter.OnLoadMoreListener,
        ExternalApplicationNotFoundDialogFragment.OnOpenPlayMarketSearchListener{

    /**
     * Tag for the missing-app dialog, used to find and remove an earlier instance before a new one
     * is shown.
     */
    private static final String MARKET_SEARCH_DIALOG = "MARKET_SEARCH_DIALOG";
    private OnFragmentInteractionListener onFragmentInteractionListener;
    private BenefactorDetailsPresenter presenter;

    private ClaimLoadMoreAdapter adapter;

    /**
     * User read from the arguments by setView. onResume only requests claims when it is non-null,
     * and onLoadDistrict falls back to its rating.
     */
    private User user;
    /**
     * Root layout inflated in onCreateView and handed to the base class through getParentView.
     */
    private View view;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerViewCatalog)
    RecyclerView recyclerViewCatalog;

    @BindView(R.id.userAvatar)
    SimpleDraweeView userAvatarView;
    @BindView(R.id.userName)
    TextView userNameView;
    @BindView(R.id.district)
    TextView districtView;
    @BindView(R.id.goodDeedsCount)
    TextView goodDeedsCountView;
    @BindView(R.id.goodDeedsLabel)
    TextView goodDeedsLabel;
    @BindView(R.id.claimsCount)
    TextView claimsCountView;
    @BindView(R.id.claimsLabel)
    TextView claimsLabel;
    @BindView(R.id.ratingView)
    TextView ratingView;
    @BindView(R.id.claimsOnModerationCount)
    TextView claimsOnModerationCountView;

    /**
     * Stores the user under BUNDLE_USER, the key that setView and onLoadMoreList read back.
     */
    public static BenefactorDetailFragment newInstance(User user) {
        BenefactorDetailFragment fragment = new BenefactorDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_USER", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener; otherwise attaching fails
        // with a ClassCastException whose message names the required interface.
        try {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implements " + OnFragmentInteractionListener.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here because onCreate runs before onCreateView, and setView
        // already calls the presenter.
        presenter = new BenefactorDetailsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_benefactor_details, container, false);
        // Binding must happen before setView, which writes to the bound views. The unbinder is
        // stored in the inherited field.
        unbinder = ButterKnife.bind(this, view);
        setView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        toolbar.setTitle(getString(R.string.benefactor_title));
        // The host activity is cast to BaseActivity, so it must extend that class for the toolbar
        // setup.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen reloads the first page with
        // whatever filters are selected at that point. A missing district or category is sent as
        // an empty id.
        if (user != null) {
            District district = onFragmentInteractionListener.getSelectedDistrict();
            EcurSyntheticGroup category = onFragmentInteractionListener.getSelectedCategory();
            String userId = String.valueOf(user.getId());
            String districtId = district != null ? String.valueOf(district.getId()) : "";
            String categoryId = category != null ? String.valueOf(category.getId()) : "";
            presenter.loadFirstPageUsers(districtId, categoryId, userId);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering this fragment as load-more listener and removing the adapter from the list
        // let the adapter go with the destroyed view. The null adapter also makes later presenter
        // callbacks skip their list updates.
        if (adapter != null) {
            adapter.setOnLoadMoreListener(null);
            adapter = null;
        }
        recyclerViewCatalog.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Cleared so that the detached fragment no longer holds a reference to the host activity.
        onFragmentInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items already in the menu, so only the items from menu_filter
        // remain.
        if (menu != null) menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for other items lets them be handled elsewhere, such as by the activity.
        if (item.getItemId() != R.id.action_filter) {
            return false;
        }
        onFragmentInteractionListener.onReplaceToFiltersFragment();
        return true;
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
    public void showError(String text) {
        makeToastShort(text);
    }

    @Override
    public void onLoadFirstPageClaims(AllClaims claims) {
        // The adapter is null once the view is destroyed, so a late response is ignored. The first
        // page goes through setItems together with the total record count, whereas later pages go
        // through addNewItems.
        if (adapter != null) {
            adapter.setMaxCount(claims.getTotalRecordCount());
            adapter.setItems(claims.getClaims());
        }
    }

    @Override
    public void onLoadNextPageClaims(AllClaims claims) {
        if (adapter != null) {
            adapter.addNewItems(claims.getClaims());
        }
    }

    @Override
    public void onLoadUserStatistic(UserStatistic userStatistic) {
        // Requests the district for the statistic's district id. onLoadDistrict then rewrites
        // districtView and ratingView.
        presenter.getUserDistrict(userStatistic.getDistrict().getId());

        if (ratingView != null) {
            // The rating text names the district selected in the filters, not the user's own
            // district, and falls back to the default district name when none is selected.
            District district = onFragmentInteractionListener.getSelectedDistrict();
            ratingView.setText(String.format(Locale.getDefault(), getResources().getString(R.string.rating_in_district),
                    userStatistic.getRatingInDistrict(),
                    district != null ? district.getAltName() : getString(R.string.district_name_default)));
        }
        if (claimsOnModerationCountView != null) {
            claimsOnModerationCountView.setText(WordCountFormUtil.getCountOnModerationClaims(getContext(), userStatistic.getOnModerationClaimsCount()));
        }
        // Each count is shown as a number next to a label whose wording WordCountFormUtil chooses
        // for that count.
        goodDeedsCountView.setText(String.valueOf(userStatistic.getSolvedClaimsCount()));
        goodDeedsLabel.setText(WordCountFormUtil.getCountGoodDeedsLabelString(getContext(), userStatistic.getSolvedClaimsCount()));
        claimsCountView.setText(String.valueOf(userStatistic.getClaimsRequestCount()));
        claimsLabel.setText(WordCountFormUtil.getCountRequestClaimsLabelString(getContext(), userStatistic.getClaimsRequestCount()));
    }

    @Override
    public void startClaimDetailActivity(PointCluster pointCluster) {
        Activity activity = getActivity();
        // Without an attached activity, the claim tap does nothing.
        if (activity != null) {
            Intent intent = new Intent(activity, AppealDetailActivity.class);
            intent.putExtra("BUNDLE_MAP_POINT", pointCluster);
            activity.startActivity(intent);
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
    public void onLoadDistrict(District district) {
        if (districtView != null) {
            districtView.setText(district.getAltName());
        }
        if (ratingView != null) {
            District selectedDistrict = onFragmentInteractionListener.getSelectedDistrict();
            // The rating prefers the statistic the presenter holds. Before that statistic has
            // loaded, the user's rating from the arguments is shown instead.
            ratingView.setText(String.format(Locale.getDefault(), getResources().getString(R.string.rating_in_district),
                    presenter.getUserStatistic() != null ? presenter.getUserStatistic().getRatingInDistrict() : user.getRating(),
                    selectedDistrict != null ? selectedDistrict.getAltName() : getString(R.string.district_name_default)));
        }
    }

    @Override
    public void startShowVideo(String urlVideo) {
        // Example: "clip.mp4" splits on literal dots into "clip" and "mp4", giving the suffix
        // "mp4" and its MIME type. A name without a dot uses the whole name as the suffix.
        String[] splitName = urlVideo.split("\\.");
        String suffix = splitName[splitName.length - 1];
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);

        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        // The video name is placed into the portal video path to build the URI.
        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        Uri data = Uri.parse(String.format("https://portal.example/video/%s", urlVideo));
        newIntent.setDataAndType(data, mimeType);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        FragmentActivity activity =  getActivity();
        if (activity != null) {

            PackageManager manager = activity.getPackageManager();
            // Only default-category activities that can handle this data and type are counted. Any
            // match leads to a chooser, and no match leads to the missing-app dialog.
            List<ResolveInfo> infos = manager.queryIntentActivities(newIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (infos.size() > 0) {
                try {
                    // Failures while starting the chooser are printed and otherwise ignored.
                    startActivity(Intent.createChooser(newIntent, getString(R.string.open_file)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // An earlier dialog with the same tag is removed in the same transaction, so
                // repeated calls show a single dialog.
                Fragment previous = activity.getSupportFragmentManager().findFragmentByTag(MARKET_SEARCH_DIALOG);
                if (previous != null) {
                    transaction.remove(previous);
                }
                // The dialog receives the suffix no handler was found for, the message text and
                // this class's canonical name.
                ExternalApplicationNotFoundDialogFragment dialog =
                        ExternalApplicationNotFoundDialogFragment.newInstance(suffix,
                                getString(R.string.external_app_not_found_for_open_file_text),
                                getClass().getCanonicalName());
                dialog.show(transaction,MARKET_SEARCH_DIALOG);
            }
        }
    }

    @Override
    public void onLoadMoreList() {
        // Invoked through the adapter's load-more listener. The offset is the number of items
        // already loaded, so with 20 claims shown the next request starts at 20.
        if (adapter != null) {
            User user = null;
            // The user is read again from the arguments, and the same filters as in onResume are
            // sent, with empty ids when none is selected.
            if (getArguments() != null) {
                user = getArguments().getParcelable("BUNDLE_USER");
            }
            if (user != null) {
                District district = onFragmentInteractionListener.getSelectedDistrict();
                EcurSyntheticGroup category = onFragmentInteractionListener.getSelectedCategory();
                String userId = String.valueOf(user.getId());
                String districtId = district != null ? String.valueOf(district.getId()) : "";
                String categoryId = category != null ? String.valueOf(category.getId()) : "";
                presenter.loadNextPageUsers(adapter.getItems().size(), districtId, categoryId, userId);
            }
        }
    }

    @Override
    public void onOpenPlayMarket(String extension) {
        // Example: the extension "mp4" yields a store search for "mp4" limited to apps. If no
        // activity handles the URI, the exception is printed and ignored.
        Uri marketUri = Uri.parse(String.format("market://search?q=%s&c=apps", extension));
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setView() {
        // The user comes from the arguments. Without one, no views are filled, no adapter is
        // created and nothing is requested.
        User user = null;
        if (getArguments() != null) {
            user = getArguments().getParcelable("BUNDLE_USER");
        }
        this.user = user;
        if (user != null) {
            if (!TextUtils.isEmpty(user.getPhoto())) {
                // Fresco shows the first available image among the requests ImageServer builds
                // from the photo. Passing the old controller lets Fresco reuse it.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setFirstAvailableImageRequests(
                                ImageServer.getImageRequestUrl(user.getPhoto())
                        )
                        .setOldController(userAvatarView.getController())
                        .build();
                userAvatarView.setController(controller);
            } else {
                userAvatarView.setImageURI("");
            }


            userNameView.setText(user.getPseudonym());
            districtView.setText(user.getDistrictShortName());

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerViewCatalog.setLayoutManager(layoutManager);

            // The adapter receives the presenter and the list itself, and this fragment becomes
            // its load-more listener.
            adapter = new ClaimLoadMoreAdapter(getContext(), presenter, recyclerViewCatalog);
            adapter.setOnLoadMoreListener(this);
            recyclerViewCatalog.setAdapter(adapter);

            District district = onFragmentInteractionListener.getSelectedDistrict();
            EcurSyntheticGroup category = onFragmentInteractionListener.getSelectedCategory();

            // Statistics use district id "1" when no district is selected and a null category,
            // unlike the empty ids that claim requests send.
            String districtId = (district != null) ? String.valueOf(district.getId()) : "1";
            String categoryId = (category != null) ? String.valueOf(category.getId()) : null;
            presenter.getUserStatistic(String.valueOf(user.getId()), districtId, categoryId);
            presenter.getUserDistrict(user.getDistrictId());
        }
    }

    /**
     * Host activity contract checked in onAttach. It supplies the district and category filters
     * read before each request and opens the filter screen from the menu.
     */
    public interface OnFragmentInteractionListener {
        void onReplaceToFiltersFragment();

        District getSelectedDistrict();

        EcurSyntheticGroup getSelectedCategory();
    }
}
