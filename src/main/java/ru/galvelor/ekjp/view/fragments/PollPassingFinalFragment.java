/*
 * Final screen shown after passing a poll. The presenter is created in onCreate, and data is
 * requested once in onActivityCreated. onLoadPoll fills the screen: a tokened poll gets a fixed
 * text and no sharing block; any other poll gets its result publication date in two fonts plus
 * share buttons. The share buttons choose a ShareManager subclass and hand the work to
 * ShareManager.Factory. This fragment forwards activity results to the factory and clears it in
 * onDestroyView. The catalog button goes through the presenter to the host's
 * OnFragmentInteractionListener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.presenter.PollPassingFinalPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CustomTypefaceSpan;
import ru.galvelor.ekjp.utils.ShareUtils;
import ru.galvelor.ekjp.utils.share.ShareManager;
import ru.galvelor.ekjp.utils.share.ShareOk;
import ru.galvelor.ekjp.utils.share.ShareVk;
import ru.galvelor.ekjp.view.dialogs.PackageNotExistDialogFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class PollPassingFinalFragment extends BaseFragment implements PollPassingFinalView, PackageNotExistDialogFragment.OnOpenPlayMarketListener {

    private PollPassingFinalPresenter presenter;
    /**
     * Fragment tag for the missing-package dialog, used to find and remove an earlier copy before
     * a new one is shown.
     */
    private static final String PACKAGE_NOT_EXIST_DIALOG = "PACKAGE_NOT_EXIST_DIALOG";

    @BindView(R.id.dateResultPublicationTextView)
    TextView dateResultPublicationTextView;

    @BindView(R.id.descriptionSocialNetworksTextView)
    TextView descriptionSocialNetworksTextView;

    @BindView(R.id.goToCatalogButton)
    Button goToCatalogButton;

    @BindView(R.id.socialNetworksLayout)
    LinearLayout socialNetworksLayout;

    private View view;

    /**
     * Host activity cast in onAttach; goToCatalog does nothing while it is null.
     */
    private OnFragmentInteractionListener mInteractionListener;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PollPassingFinalPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_poll_passing_final, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Unlike the description screen, data is requested once per activity creation, not on
        // every resume.
        presenter.getPollData();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result delivered to this fragment is passed on to ShareManager.Factory,
        // which sharePoll uses to start sharing.
        ShareManager.Factory.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Called as the view is torn down, the counterpart of the startSharing calls made while
        // the view existed.
        ShareManager.Factory.clear();
        super.onDestroyView();
    }

    @OnClick(R.id.goToCatalogButton)
    void onGoToCatalogButton() {
        presenter.onClickGoToCatalog();
    }

    @OnClick({R.id.socialVkButton, R.id.socialOkButton})
    void onShareFromSocialNetworkButton(View view) {
        // Stays ShareManager.class only for an unmatched id; the two bound ids each select their
        // own subclass.
        Class<? extends ShareManager> shareClass = ShareManager.class;
        switch (view.getId()) {
            case R.id.socialVkButton:
                shareClass = ShareVk.class;
                break;
            case R.id.socialOkButton:
                shareClass = ShareOk.class;
                break;
            default:
                break;
        }
        sharePoll(shareClass);
    }

    @Override
    public void showError(String errorText) {
        makeToastShort(errorText);
    }

    @Override
    public PollNoViewFragment getDataStorage() {
        return getActivity() != null ? (PollNoViewFragment) getActivity().getSupportFragmentManager().findFragmentByTag(PollNoViewFragment.class.getCanonicalName()) : null;
    }

    @Override
    public void onLoadPoll(Poll poll) {
        // A tokened poll replaces the date text with poll_finish_your_opinion_text, hides the
        // social block and relabels the catalog button.
        if (presenter.isTokenedPoll()) {
            dateResultPublicationTextView.setText(R.string.poll_finish_your_opinion_text);
            descriptionSocialNetworksTextView.setVisibility(View.GONE);
            socialNetworksLayout.setVisibility(View.GONE);
            goToCatalogButton.setText(R.string.poll_question_finish_button);
        } else {
            // Starts at now and stays there if the end date fails to parse, so a bad date shows
            // today's day and month.
            DateTime tillDate = DateTime.now();
            try {
                tillDate = DateTime.parse(poll.getDateEnd(), DateTimeFormat.forPattern("yyyy-MM-dd"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Day number and full month name in the default locale; its length marks where the
            // regular-font span starts.
            String date = tillDate.toString("dd MMMM");
            int length = date.length();
            // The resource receives the date through String.format; the spans below assume that
            // the date is the final part of the result.
            SpannableStringBuilder text = new SpannableStringBuilder(String.format(getString(R.string.date_result_publication_text), date));
            Context context = getContext();
            // Without a context no fonts are loaded and the text is set without spans.
            if (context != null) {
                Typeface robotoLight = ResourcesCompat.getFont(context, R.font.roboto_light);
                Typeface robotoRegular = ResourcesCompat.getFont(context, R.font.roboto_regular);
                // Light font for the leading text, regular for the trailing date
                text.setSpan(new CustomTypefaceSpan("", robotoLight), 0, text.length() - length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The split point is one character before the date. For example, if the text has
                // 30 characters and the date has 8, the light span covers 0 to 21 and the regular
                // span covers 21 to 30, which is the character just before the date plus the date
                // itself.
                text.setSpan(new CustomTypefaceSpan("", robotoRegular), text.length() - length - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            dateResultPublicationTextView.setText(text);
            descriptionSocialNetworksTextView.setVisibility(View.VISIBLE);
            socialNetworksLayout.setVisibility(View.VISIBLE);
            goToCatalogButton.setText(R.string.back_to_catalog_button);
        }
    }

    @Override
    public void goToCatalog() {
        if (mInteractionListener != null) {
            mInteractionListener.goToCatalog();
        }
    }

    /**
     * Always reports that this screen intercepts the back press.
     */
    @Override
    public boolean isInterceptBackPressed() {
        return true;
    }

    /**
     * Callback from PackageNotExistDialogFragment; it opens the market page for the missing
     * package only while a context is available.
     */
    @Override
    public void onOpenPlayMarketByAppPackage(String appPackage) {
        if (getContext() != null) {
            ShareUtils.goToMarket(getContext(), appPackage);
        }
    }

    @Deprecated
    private void sharePoll(String appPackage) {
        FragmentActivity activity = getActivity();
        Poll poll = presenter.getPoll();
        if (activity == null || poll == null) {
            makeToastShort(getString(R.string.share_poll_data_problem_error));
        } else if (ShareUtils.isPackageExisted(activity, appPackage)) {
            ShareUtils.shareViaSpecificApp(activity, poll.getTitle(), String.format("https://citizen-portal.example/polls/stats/%s", poll.getId()), appPackage);
        } else {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(PACKAGE_NOT_EXIST_DIALOG);
            if (prev != null) {
                ft.remove(prev);
            }

            PackageNotExistDialogFragment packageNotExistDialogFragment = PackageNotExistDialogFragment.newInstance(appPackage, getClass().getCanonicalName());
            packageNotExistDialogFragment.show(ft, PACKAGE_NOT_EXIST_DIALOG);
        }
    }

    /**
     * Shows a toast when the activity or poll is missing; otherwise it starts sharing the poll's
     * stats address and title with the chosen ShareManager subclass.
     */
    private void sharePoll(Class<? extends ShareManager> shareClass) {
        FragmentActivity activity = getActivity();
        Poll poll = presenter.getPoll();
        if (activity == null || poll == null) {
            makeToastShort(getString(R.string.share_poll_data_problem_error));
        } else {
            ShareManager.Factory.startSharing(getActivity(), String.format("https://citizen-portal.example/polls/stats/%s", poll.getId()), poll.getTitle(), shareClass, new ShareManager.OnShareCallback() {
                @Override
                public void onSharingSuccess() {
                    makeToastShort(getString(R.string.share_manager_success));
                }

                @Override
                public void onSharingCancel() {
                    makeToastShort(getString(R.string.share_manager_cancel));
                }

                @Override
                public void onSharingError(String errorMessage) {
                    // The error message passed in is ignored, and the user sees only the generic
                    // share_manager_error text.
                    makeToastShort(getString(R.string.share_manager_error));
                }

                @Override
                public void onStartSharingFail() {
                    makeToastShort(getString(R.string.share_manager_start_fail));
                }
            });
        }
    }

    /**
     * Implemented by the host activity, which performs the move back to the catalog.
     */
    public interface OnFragmentInteractionListener {
        void goToCatalog();
    }
}
