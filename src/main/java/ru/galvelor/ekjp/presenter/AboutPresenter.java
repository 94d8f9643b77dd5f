/*
 * Fetches the list of rule pages for the "android" source, keeps the full RulePage objects in a
 * cache and gives the view only their names, in the same order. Later lookups by name or by
 * address search that cache, take the matching page's id and fetch that page's HTML for the view.
 * Both lookups find nothing until getAllRulePages has succeeded, because the cache starts empty.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.RulePage;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.AboutView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutPresenter extends BasePresenter {

    private AboutView view;

    /**
     * Filled by getAllRulePages in the same order as the name list sent to the view, so an index
     * here is also a spinner position.
     */
    private ArrayList<RulePage> cachedRulePageList = new ArrayList<>();

    public ArrayList<RulePage> getCachedRulePageList() {
        return cachedRulePageList;
    }

    private static final String RULES_SOURCE_TYPE = "android";

    public AboutPresenter(@NonNull AboutView view) {
        this.view = view;
    }

    public AboutView getView() {
        return view;
    }

    /**
     * The progress dialog shown here is hidden in both the success and the error callback.
     */
    public void getAllRulePages() {

        view.progressDialogVisibility(true);

        addSubscription(networkRepository.getRulesPageList(RULES_SOURCE_TYPE)
                .observeOn(AndroidSchedulers.mainThread())
                .map(rulesPagesListResponse -> {

                    // Clearing first makes a repeated call replace the earlier list instead of
                    // appending to it.
                    cachedRulePageList.clear();
                    cachedRulePageList.addAll(rulesPagesListResponse.getPages());

                    ArrayList<String> rulePageNameList = new ArrayList<>();

                    for (RulePage rulePage : rulesPagesListResponse.getPages()) {
                        rulePageNameList.add(rulePage.getNamePage());
                    }

                    return rulePageNameList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rulePageNameList -> {

                            view.loadRulePagesList(rulePageNameList);
                            view.progressDialogVisibility(false);
                        },
                        throwable -> {

                            view.showError(throwable.getMessage());
                            view.progressDialogVisibility(false);
                        }));
    }

    public void getRulePage(long ruleId) {

        addSubscription(networkRepository.getRulePage(ruleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(html -> {

                            view.showRule(html);
                        },
                        throwable -> {

                            view.showError(throwable.getMessage());
                        }));
    }

    public void findAndLoadRulesPageByName(String namePage) {

        // The scan stops at the first exact name match; with no match nothing is requested and the
        // view is not told.
        for (int i = 0; i < cachedRulePageList.size(); i++) {

            RulePage rulePage = cachedRulePageList.get(i);
            if (rulePage.getNamePage().equals(namePage)) {
                getRulePage(rulePage.getId());
                break;
            }
        }
    }

    public void findAndLoadRulesPageByAddress(String address) {

        for (int i = 0; i < cachedRulePageList.size(); i++) {

            RulePage rulePage = cachedRulePageList.get(i);
            if (rulePage.getAddress().equals(address)) {
                getRulePage(rulePage.getId());
                // i indexes the cache, which has the same order as the name list, so the spinner
                // moves to the page being loaded.
                view.setTypeAboutSpinner(i);
                break;
            }
        }
    }
}
