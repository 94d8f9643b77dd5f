/*
 * Represents one map marker: a claim id, a coordinate pair and counts of total, solution-proposed
 * and resolved claims, exposed as latitude and longitude through SourceMapItem. Gson can fill it
 * from JSON, where the key "count" maps to totalCount. Parcel can also rebuild it. Two
 * constructors turn a single PointOld or ClaimLite into a cluster of one, where the claim's status
 * sets at most one of the two sub-counts to 1.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ru.galvelor.ekjp.utils.ClaimConstants;

public class PointCluster implements SourceMapItem, Parcelable {

    public static final Creator<PointCluster> CREATOR = new Creator<PointCluster>() {

        @Override
        public PointCluster createFromParcel(Parcel in) {
            return new PointCluster(in);
        }

        @Override
        public PointCluster[] newArray(int size) {
            return new PointCluster[size];
        }
    };

    private long claimId;
    private double pointX;
    private double pointY;
    /**
     * Gson reads and writes this field under the JSON key "count", not "totalCount".
     */
    @SerializedName("count")
    private int totalCount;
    private int proposedSolutionCount;
    private int solvedCount;

    public void setClaimId(long claimId) {
        this.claimId = claimId;
    }

    public void setPointX(double pointX) {
        this.pointX = pointX;
    }

    public void setPointY(double pointY) {
        this.pointY = pointY;
    }

    public void setProposedSolutionCount(int proposedSolutionCount) {
        this.proposedSolutionCount = proposedSolutionCount;
    }

    public void setSolvedCount(int solvedCount) {
        this.solvedCount = solvedCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public PointCluster() {

    }

    public long getClaimId() {
        return claimId;
    }

    public double getPointX() {
        return pointX;
    }

    public double getPointY() {
        return pointY;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getProposedSolutionCount() {
        return proposedSolutionCount;
    }

    public int getSolvedCount() {
        return solvedCount;
    }

    /**
     * A null pointOld leaves every field at zero. Otherwise X and Y come from xy positions 0 and
     * 1, and an empty xy leaves both at 0.0.
     */
    public PointCluster(PointOld pointOld) {
        if (pointOld != null) {
            claimId = pointOld.getId();
            if (!pointOld.getXy().isEmpty()) {
                pointX = pointOld.getXy().get(0);
                pointY = pointOld.getXy().get(1);
            }
            totalCount = 1;
            // The long status is cast to int so it can be compared with the switch constants. A
            // resolved claim gives total 1, proposed 0, solved 1; a status matching neither case
            // gives 1, 0, 0.
            switch ((int) pointOld.getStatusId()) {
                case ClaimConstants.STATUS_INVITE_SOLUTION:
                    proposedSolutionCount = 1;
                    solvedCount = 0;
                    break;
                case ClaimConstants.STATUS_RESOLVED:
                    proposedSolutionCount = 0;
                    solvedCount = 1;
                    break;
                default:
                    proposedSolutionCount = 0;
                    solvedCount = 0;
                    break;
            }
        }
    }

    /**
     * A null claim leaves every field at zero, as in the PointOld constructor.
     */
    public PointCluster(ClaimLite claim) {
        if (claim != null) {
            claimId = claim.getId();
            // The larger of the two values always goes to pointX. Latitude 55.7 with longitude
            // 37.6 gives pointX 55.7 and pointY 37.6, and latitude 37.6 with longitude 55.7 gives
            // the same result.
            if (claim.getLatitude() > claim.getLongitude()) {
                pointX = claim.getLatitude();
                pointY = claim.getLongitude();
            } else {
                pointX = claim.getLongitude();
                pointY = claim.getLatitude();
            }
            totalCount = 1;
            // The status mapping is the same as in the PointOld constructor: one of
            // proposedSolutionCount or solvedCount becomes 1, or both stay 0.
            switch ((int) claim.getStatusId()) {
                case ClaimConstants.STATUS_INVITE_SOLUTION:
                    proposedSolutionCount = 1;
                    solvedCount = 0;
                    break;
                case ClaimConstants.STATUS_RESOLVED:
                    proposedSolutionCount = 0;
                    solvedCount = 1;
                    break;
                default:
                    proposedSolutionCount = 0;
                    solvedCount = 0;
                    break;
            }
        }
    }

    /**
     * Reads long, double, double, int, int, int in the order writeToParcel writes them; only
     * CREATOR calls this private constructor.
     */
    private PointCluster(Parcel parcel) {
        claimId = parcel.readLong();
        pointX = parcel.readDouble();
        pointY = parcel.readDouble();
        totalCount = parcel.readInt();
        proposedSolutionCount = parcel.readInt();
        solvedCount = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(claimId);
        out.writeDouble(pointX);
        out.writeDouble(pointY);
        out.writeInt(totalCount);
        out.writeInt(proposedSolutionCount);
        out.writeInt(solvedCount);
    }

    /**
     * Returns pointX, so after the ClaimLite constructor this is whichever of the claim's two
     * coordinates was larger.
     */
    @Override
    public double getLatitude() {
        return pointX;
    }

    /**
     * Returns pointY, the smaller coordinate when the ClaimLite constructor was used.
     */
    @Override
    public double getLongitude() {
        return pointY;
    }
}
