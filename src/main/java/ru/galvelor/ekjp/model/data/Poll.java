/*
 * Describes a poll: channel, vote and question counts, active flag, start and end dates as
 * strings, title, description, image, author, link, whether the user voted and a sort value. Gson
 * fills it from JSON, with the keys "active" and "voted" mapped to isActive and isVoted. It
 * travels as a Parcelable, and PollFull embeds it with writeParcelable. The Parcel constructor
 * must read fields in the same order writeToParcel writes them.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Poll implements Parcelable {

    public static final Creator<Poll> CREATOR = new Creator<Poll>() {
        @Override
        public Poll createFromParcel(Parcel in) {
            return new Poll(in);
        }

        @Override
        public Poll[] newArray(int size) {
            return new Poll[size];
        }
    };

    String channel;
    int voiceCount;
    int questCount;
    long id;
    long channelId;
    /**
     * Gson reads this under the JSON key "active"; the accessors are setActive and isActive().
     */
    @SerializedName("active") boolean isActive;
    /**
     * The timestamp and both dates are kept as raw strings; this class never parses them.
     */
    String timestampX;
    String dateStart;
    String dateEnd;
    int counter;
    String title;
    String description;
    String descriptionType;
    long imageId;
    String notify;
    long authorId;
    String url;
    String image;
    /**
     * Gson reads this under the JSON key "voted"; the accessors are setVoted and isVoted().
     */
    @SerializedName("voted") boolean isVoted;
    int csort;


    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCsort(int csort) {
        this.csort = csort;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionType(String descriptionType) {
        this.descriptionType = descriptionType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public void setQuestCount(int questCount) {
        this.questCount = questCount;
    }

    public void setTimestampX(String timestampX) {
        this.timestampX = timestampX;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoiceCount(int voiceCount) {
        this.voiceCount = voiceCount;
    }

    public void setVoted(boolean voted) {
        isVoted = voted;
    }

    public String getChannel() {
        return channel;
    }

    public int getVoiceCount() {
        return voiceCount;
    }

    public int getQuestCount() {
        return questCount;
    }

    public long getId() {
        return id;
    }

    public long getChannelId() {
        return channelId;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getTimestampX() {
        return timestampX;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public int getCounter() {
        return counter;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionType() {
        return descriptionType;
    }

    public long getImageId() {
        return imageId;
    }

    public String getNotify() {
        return notify;
    }

    public long getAuthorId() {
        return authorId;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public int getCsort() {
        return csort;
    }

    /**
     * Mirrors writeToParcel field by field: twenty values from channel through csort. A mismatch
     * in type or position on either side corrupts every field read after it.
     */
    protected Poll(Parcel in) {
        channel = in.readString();
        voiceCount = in.readInt();
        questCount = in.readInt();
        id = in.readLong();
        channelId = in.readLong();
        // Booleans come back from one byte, and any nonzero value counts as true.
        isActive = in.readByte() != 0;
        timestampX = in.readString();
        dateStart = in.readString();
        dateEnd = in.readString();
        counter = in.readInt();
        title = in.readString();
        description = in.readString();
        descriptionType = in.readString();
        imageId = in.readLong();
        notify = in.readString();
        authorId = in.readLong();
        url = in.readString();
        image = in.readString();
        isVoted = in.readByte() != 0;
        csort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in a fixed order that the Parcel constructor depends on. The order is: string, int,
     * int, long, long, byte, three strings, int, three strings, long, string, long, two strings,
     * byte, int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeInt(voiceCount);
        dest.writeInt(questCount);
        dest.writeLong(id);
        dest.writeLong(channelId);
        // Each boolean is stored as a single byte, 1 or 0, and decoded on read with != 0.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(timestampX);
        dest.writeString(dateStart);
        dest.writeString(dateEnd);
        dest.writeInt(counter);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(descriptionType);
        dest.writeLong(imageId);
        dest.writeString(notify);
        dest.writeLong(authorId);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeByte((byte) (isVoted ? 1 : 0));
        dest.writeInt(csort);
    }
}
