/*
 * Shows a claim's comments in a vertical RecyclerView with an empty-list label, and lets the user
 * start adding a comment. The presenter is created in onCreate and the adapter in onCreateView.
 * Toolbar setup and presenter.getComments() run in onActivityCreated, so the view and adapter
 * exist by the time onLoadComments delivers the list. The presenter reads shared appeal data
 * through getDataStorage, which looks up a view-less fragment by its canonical class name. The add
 * button goes through the presenter's ban check, and startAddCommentFragment forwards to the host
 * activity.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Message;
import ru.galvelor.ekjp.presenter.CommentsListPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.CommentAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Фрагмент для списка комментариев
 */
public class CommentsListFragment extends BaseFragment implements CommentsListView {

    /**
     * Key under which newInstance stores the comment list in the arguments bundle.
     */
    private static final String BUNDLE_COMMENTS_LIST = "BUNDLE_COMMENTS_LIST";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commentsRecyclerView)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.emptyListTextView)
    TextView emptyListTextView;

    private CommentsListPresenter presenter;
    private OnFragmentInteractionListener mInteractionListener;
    private View view;

    private CommentAdapter adapter;

    /**
     * Factory
     *
     * @param arrayList - список комментариев
     * @return -> CommentsListFragment.
     */
    public static CommentsListFragment newInstance(ArrayList<Message> arrayList) {
        CommentsListFragment fragment = new CommentsListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(BUNDLE_COMMENTS_LIST, arrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new CommentsListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comments_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        commentsRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created with each view. onLoadComments checks it for null because it is
        // set only after onCreateView has run.
        adapter = new CommentAdapter();
        commentsRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setTitle(getString(R.string.comments_list_title));
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setupToolbar(toolbar);

        // Requested after the adapter and toolbar are ready, so the result has a list to fill.
        presenter.getComments();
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
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @OnClick(R.id.addCommentButton)
    void onAddCommentButton() {
        // The add screen is not opened directly here; this fragment opens it only when the
        // presenter calls startAddCommentFragment.
        presenter.checkIfUserIsBanned();
    }

    @Override
    public void showError(String message) {
        makeToastLong(message);
    }

    @Override
    public void showError(int messageResId) {
        // Turns a string resource id into text with this fragment's context before showing a long
        // toast.
        makeToastLong(getString(messageResId));
    }

    @Override
    public AppealDetailNoViewFragment getDataStorage() {
        // Gives null when the fragment is detached or no fragment is registered under that tag.
        return getActivity() != null ? (AppealDetailNoViewFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(AppealDetailNoViewFragment.class.getCanonicalName()) : null;
    }

    @Override
    public void onLoadComments(ArrayList<Message> messageArrayList) {
        if (adapter != null) {
            adapter.setItems(messageArrayList);
            // The count is read from the adapter after setItems. An empty list gives 0, so the
            // label is shown; three messages give 3, so it is hidden.
            if (adapter.getItemCount() > 0) emptyListTextView.setVisibility(View.GONE);
            else emptyListTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startAddCommentFragment() {
        // The listener is null after onDetach, so the request is then dropped.
        if (mInteractionListener != null) mInteractionListener.startAddCommentFragment();
    }

    public interface OnFragmentInteractionListener {
        void startAddCommentFragment();
    }
}
