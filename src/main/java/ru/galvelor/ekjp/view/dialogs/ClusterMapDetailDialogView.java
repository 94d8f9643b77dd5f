package ru.galvelor.ekjp.view.dialogs;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.ClaimLiteList;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.SortClaimsType;
import ru.galvelor.ekjp.view.fragments.base.View;

/**
 * View в диалоге детального просмотра 1 пикчи на карте
 */
public interface ClusterMapDetailDialogView extends View {

    /**
     * The presenter reads its request parameters through these getters; the fragment serves them
     * from its arguments.
     */
    int getTypeClaims();
    /**
     * getLeftBottom and getRightTop return null when a corner is absent or has a coordinate of
     * zero or below.
     */
    Point getLeftBottom();
    Point getRightTop();
    /**
     * This may be null when no statuses were passed.
     */
    ArrayList<Integer> getStatuses();
    EcurSyntheticGroup getCategory();
    EcurSubCategory getSubcategory();
    SortClaimsType getSortClaimsType();
    String getDateFilterTypeString();
    String getDistrictIdString();

    /**
     * показываем список жалоб на диалоге
     */
    void onLoadFirstPageClaims(ClaimLiteList claimLiteList);

    /**
     * показываем слудующую страницу жалоб на диалоге
     */
    void onLoadNextPageClaims(ClaimLiteList claimLiteList);

    /**
     * вызывается по нажатию на определенную жалобу
     */
    void onSelectClusterItem(ClaimLite claim);

    /**
     * смена видимости загрузки у списка внутри диалога
     */
    void progressLoadDataVisibility(boolean visibility);
}
