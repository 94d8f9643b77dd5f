/*
 * Clustered map base fitted with a ClusteredMapClaimPresenter at creation. It reports
 * isOnlyScreenPoint as false and leaves the clustering hooks empty, with tap handling abstract for
 * subclasses.
 */
package ru.galvelor.ekjp.view.fragments.base;

import android.os.Bundle;

import ru.galvelor.ekjp.presenter.ClusteredMapClaimPresenter;

public abstract class ClusteredMapClaimFragment extends ClusteredMapBaseFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    clusteredMapPresenter = new ClusteredMapClaimPresenter(this);
  }

  @Override
  public void onStartClustered() {

  }

  @Override
  public boolean isOnlyScreenPoint() {
    return false;
  }

  @Override
  public void onFinishClustered() {

  }
}
