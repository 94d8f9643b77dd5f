/*
 * Holds snowfall-period statistics for one region as parsed by Gson. These cover a yard count,
 * user, worker and dispatcher counts split into total, active and inactive, task counts by
 * outcome, a short region name, a population type, a status, timestamps and a key. The class has
 * getters only, so its values come either from JSON or from a parcel. writeToParcel writes
 * twenty-three values and the public Parcel constructor reads them back in the same order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RegionalSnowfall implements Parcelable {

    long id;
    long omsu_id;
    /**
     * Counts are kept as separate ints with no relation enforced here; for example, activeUsers
     * plus inactiveUsers is never compared with totalUsers.
     */
    @SerializedName("total_yards")
    int totalYards;
    @SerializedName("total_users")
    int totalUsers;
    @SerializedName("total_workers")
    int totalWorkers;
    @SerializedName("total_dispatchers")
    int totalDispatchers;
    @SerializedName("active_users")
    int activeUsers;
    @SerializedName("active_workers")
    int activeWorkers;
    @SerializedName("active_dispatchers")
    int activeDispatchers;
    @SerializedName("inactive_users")
    int inactiveUsers;
    @SerializedName("inactive_workers")
    int inactiveWorkers;
    @SerializedName("inactive_dispatchers")
    int inactiveDispatchers;
    /**
     * The task outcome counts are independent as well: tasksCompleted, tasksInWork and tasksFailed
     * are never summed or checked against tasksTotal in this class.
     */
    @SerializedName("tasks_total")
    int tasksTotal;
    @SerializedName("tasks_completed")
    int tasksCompleted;
    @SerializedName("tasks_in_work")
    int tasksInWork;
    @SerializedName("tasks_failed")
    int tasksFailed;
    @SerializedName("short_name")
    String regionShortName;
    @SerializedName("population_type")
    int populationType;
    /**
     * Stored as a raw long, like createdAt and updatedAt, with no conversion done here.
     */
    @SerializedName("snowfall_started")
    long snowfallStarted;
    /**
     * The status string is passed through as received, with no check against a fixed set of
     * values.
     */
    @SerializedName("snowfall_status")
    String snowfallStatus;
    @SerializedName("created_at")
    long createdAt;
    @SerializedName("updated_at")
    long updatedAt;
    @SerializedName("primary_key")
    String primaryKey;

    public long getId() {
        return id;
    }

    public long getOmsu_id() {
        return omsu_id;
    }

    public int getTotalYards() {
        return totalYards;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    public int getTotalWorkers() {
        return totalWorkers;
    }

    public int getTotalDispatchers() {
        return totalDispatchers;
    }

    public int getActiveUsers() {
        return activeUsers;
    }

    public int getActiveWorkers() {
        return activeWorkers;
    }

    public int getActiveDispatchers() {
        return activeDispatchers;
    }

    public int getInactiveUsers() {
        return inactiveUsers;
    }

    public int getInactiveWorkers() {
        return inactiveWorkers;
    }

    public int getInactiveDispatchers() {
        return inactiveDispatchers;
    }

    public int getTasksTotal() {
        return tasksTotal;
    }

    public int getTasksCompleted() {
        return tasksCompleted;
    }

    public int getTasksInWork() {
        return tasksInWork;
    }

    public int getTasksFailed() {
        return tasksFailed;
    }

    public String getRegionShortName() {
        return regionShortName;
    }

    public int getPopulationType() {
        return populationType;
    }

    public long getSnowfallStarted() {
        return snowfallStarted;
    }

    public String getSnowfallStatus() {
        return snowfallStatus;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is id, omsu_id, then the fourteen counters from totalYards to
        // tasksFailed, then regionShortName, populationType, snowfallStarted, snowfallStatus,
        // createdAt, updatedAt and primaryKey. Longs and ints take different space in the parcel,
        // so any type or order mismatch with the constructor misreads every value after it.
        dest.writeLong(this.id);
        dest.writeLong(this.omsu_id);
        dest.writeInt(this.totalYards);
        dest.writeInt(this.totalUsers);
        dest.writeInt(this.totalWorkers);
        dest.writeInt(this.totalDispatchers);
        dest.writeInt(this.activeUsers);
        dest.writeInt(this.activeWorkers);
        dest.writeInt(this.activeDispatchers);
        dest.writeInt(this.inactiveUsers);
        dest.writeInt(this.inactiveWorkers);
        dest.writeInt(this.inactiveDispatchers);
        dest.writeInt(this.tasksTotal);
        dest.writeInt(this.tasksCompleted);
        dest.writeInt(this.tasksInWork);
        dest.writeInt(this.tasksFailed);
        // writeString and readString carry a null string through unchanged, so a missing short
        // name, status or key stays null after unparcelling.
        dest.writeString(this.regionShortName);
        dest.writeInt(this.populationType);
        dest.writeLong(this.snowfallStarted);
        dest.writeString(this.snowfallStatus);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeString(this.primaryKey);
    }

    /**
     * Reads must mirror writeToParcel exactly. For example, reading omsu_id with readInt would
     * leave four bytes behind, and totalYards and every later value would be taken from the wrong
     * place.
     */
    public RegionalSnowfall(Parcel in) {
        this.id = in.readLong();
        this.omsu_id = in.readLong();
        this.totalYards = in.readInt();
        this.totalUsers = in.readInt();
        this.totalWorkers = in.readInt();
        this.totalDispatchers = in.readInt();
        this.activeUsers = in.readInt();
        this.activeWorkers = in.readInt();
        this.activeDispatchers = in.readInt();
        this.inactiveUsers = in.readInt();
        this.inactiveWorkers = in.readInt();
        this.inactiveDispatchers = in.readInt();
        this.tasksTotal = in.readInt();
        this.tasksCompleted = in.readInt();
        this.tasksInWork = in.readInt();
        this.tasksFailed = in.readInt();
        this.regionShortName = in.readString();
        this.populationType = in.readInt();
        this.snowfallStarted = in.readLong();
        this.snowfallStatus = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.primaryKey = in.readString();
    }

    public static final Creator<RegionalSnowfall> CREATOR = new Creator<RegionalSnowfall>() {
        public RegionalSnowfall createFromParcel(Parcel source) {
            return new RegionalSnowfall(source);
        }

        public RegionalSnowfall[] newArray(int size) {
            return new RegionalSnowfall[size];
        }
    };
}
