/*
 * Holds six claim counters across three stages, moderation, decision and execution, each with a
 * total and an expired count. Instances come from the no-arg constructor and setters, or from a
 * Parcel through CREATOR, which calls the protected Parcel constructor. writeToParcel and that
 * constructor move the six ints in field declaration order, so the parcel layout is six
 * consecutive ints.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InWorkClaimsStatistic implements Parcelable {

    /**
     * An unset counter stays 0, the int default, so a fresh instance reports zero for every stage.
     */
    int onModerationClaimsCount;
    int onModerationExpiredClaimsCount;
    int onDecisionClaimsCount;
    int onDecisionExpiredClaimsCount;
    int onExecutionClaimsCount;
    int onExecutionExpiredClaimsCount;

    public void setOnDecisionClaimsCount(int onDecisionClaimsCount) {
        this.onDecisionClaimsCount = onDecisionClaimsCount;
    }
    public void setOnDecisionExpiredClaimsCount(int onDecisionExpiredClaimsCount) {
        this.onDecisionExpiredClaimsCount = onDecisionExpiredClaimsCount;
    }
    public void setOnExecutionClaimsCount(int onExecutionClaimsCount) {
        this.onExecutionClaimsCount = onExecutionClaimsCount;
    }
    public void setOnExecutionExpiredClaimsCount(int onExecutionExpiredClaimsCount) {
        this.onExecutionExpiredClaimsCount = onExecutionExpiredClaimsCount;
    }
    public void setOnModerationClaimsCount(int onModerationClaimsCount) {
        this.onModerationClaimsCount = onModerationClaimsCount;
    }
    public void setOnModerationExpiredClaimsCount(int onModerationExpiredClaimsCount) {
        this.onModerationExpiredClaimsCount = onModerationExpiredClaimsCount;
    }

    public int getOnModerationClaimsCount() {
        return onModerationClaimsCount;
    }
    public int getOnModerationExpiredClaimsCount() {
        return onModerationExpiredClaimsCount;
    }
    public int getOnDecisionClaimsCount() {
        return onDecisionClaimsCount;
    }
    public int getOnDecisionExpiredClaimsCount() {
        return onDecisionExpiredClaimsCount;
    }
    public int getOnExecutionClaimsCount() {
        return onExecutionClaimsCount;
    }
    public int getOnExecutionExpiredClaimsCount() {
        return onExecutionExpiredClaimsCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the protected constructor. All six values are ints, so swapping two
        // writes raises no error and silently swaps those counts on the reading side.
        dest.writeInt(this.onModerationClaimsCount);
        dest.writeInt(this.onModerationExpiredClaimsCount);
        dest.writeInt(this.onDecisionClaimsCount);
        dest.writeInt(this.onDecisionExpiredClaimsCount);
        dest.writeInt(this.onExecutionClaimsCount);
        dest.writeInt(this.onExecutionExpiredClaimsCount);
    }
    public InWorkClaimsStatistic() {
    }

    /**
     * Each read takes the next int in the order written, so the third int read becomes
     * onDecisionClaimsCount. Outside the package and subclasses, instances come through CREATOR.
     */
    protected InWorkClaimsStatistic(Parcel in) {
        this.onModerationClaimsCount = in.readInt();
        this.onModerationExpiredClaimsCount = in.readInt();
        this.onDecisionClaimsCount = in.readInt();
        this.onDecisionExpiredClaimsCount = in.readInt();
        this.onExecutionClaimsCount = in.readInt();
        this.onExecutionExpiredClaimsCount = in.readInt();
    }

    public static final Creator<InWorkClaimsStatistic> CREATOR = new Creator<InWorkClaimsStatistic>() {
        @Override
        public InWorkClaimsStatistic createFromParcel(Parcel source) {
            return new InWorkClaimsStatistic(source);
        }

        @Override
        public InWorkClaimsStatistic[] newArray(int size) {
            return new InWorkClaimsStatistic[size];
        }
    };
}
