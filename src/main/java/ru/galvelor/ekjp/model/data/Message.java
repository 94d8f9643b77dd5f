/*
 * Data model for one message tied to a complaint, filled by setters or by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must list the
 * fields in exactly the same order, because a Parcel carries no field names. The author and an
 * optional answer message are nested Parcelables, so an answer is written recursively together
 * with its own answer.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Message implements Parcelable {

    /**
     * Named values of the int type code, for comparison with getType.
     */
    public static int TYPE_MESSAGE_ANSWER = 25;
    public static int TYPE_SIMPLE = 2;
    public static int TYPE_USER_SPECIFY_WITH_PHOTO = 5;
    public static int TYPE_MESSAGE_PRECISE = 23;
    public static int TYPE_ECUR = 27;
    public static int TYPE_ECUR_SPECIFY = 28;
    public static int TYPE_ECUR_SPECIFY_AUTHOR_ANSWER = 29;
    public static int TYPE_MESSAGE_SPECIFIED_DEADLINE = 31;
    public static int TYPE_MESSAGE_REJECTED = 20;
    public static int TYPE_MODERATOR_TWO_LEVEL = 4;
    public static int TYPE_WITH_DOC = 12;

    /**
     * Fields have no access modifier, so code in this package can read and write them directly
     * without the setters.
     */
    long id;
    long complaintId;
    User author;
    long dateAdded;
    int type;
    int statusType;
    int accepted;
    String content;
    ArrayList<MessageFile> msedFiles;
    ArrayList<String> imageLinksForUserTwoLevel;
    String executorName;
    String curatorName;
    String moderatorName;

    long cardId;
    long msedId;
    long ecurId;
    /**
     * Gson maps the JSON key showForUser onto this field, even though the field name carries an is
     * prefix.
     */
    @SerializedName("showForUser")
    boolean isShowForUser;

    /**
     * Another Message nested inside this one. It is parcelled recursively, so a chain of answers
     * is copied as a whole.
     */
    Message authorAnswerMessage;

    public void setAccepted(int accepted) {
        this.accepted = accepted;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public void setAuthorAnswerMessage(Message authorAnswerMessage) {
        this.authorAnswerMessage = authorAnswerMessage;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setComplaintId(long complaintId) {
        this.complaintId = complaintId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCuratorName(String curatorName) {
        this.curatorName = curatorName;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setEcurId(long ecurId) {
        this.ecurId = ecurId;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageLinksForUserTwoLevel(ArrayList<String> imageLinksForUserTwoLevel) {
        this.imageLinksForUserTwoLevel = imageLinksForUserTwoLevel;
    }

    public void setModeratorName(String moderatorName) {
        this.moderatorName = moderatorName;
    }

    public void setMsedFiles(ArrayList<MessageFile> msedFiles) {
        this.msedFiles = msedFiles;
    }

    public void setMsedId(long msedId) {
        this.msedId = msedId;
    }

    public void setShowForUser(boolean showForUser) {
        isShowForUser = showForUser;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getComplaintId() {
        return complaintId;
    }

    public long getId() {
        return id;
    }

    public User getAuthor() {
        return author;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public int getType() {
        return type;
    }

    public int getStatusType() {
        return statusType;
    }

    public int getAccepted() {
        return accepted;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<MessageFile> getMsedFiles() {
        return msedFiles;
    }

    public ArrayList<String> getImageLinksForUserTwoLevel() {
        return imageLinksForUserTwoLevel;
    }

    public long getCardId() {
        return cardId;
    }

    public long getMsedId() {
        return msedId;
    }

    public long getEcurId() {
        return ecurId;
    }

    public boolean isShowForUser() {
        return isShowForUser;
    }

    public Message getAuthorAnswerMessage() {
        return authorAnswerMessage;
    }

    public String getExecutorName() {
        return executorName;
    }

    public String getCuratorName() {
        return curatorName;
    }

    public String getModeratorName() {
        return moderatorName;
    }

    /**
     * No-argument constructor for building a message through the setters or by reflection, as Gson
     * does.
     */
    public Message() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // complaintId comes before id here and in the reading constructor. This differs from the
        // declaration order, but only the match between the two methods matters.
        dest.writeLong(this.complaintId);
        dest.writeLong(this.id);
        // A null author or answer is written as a null marker and read back as null.
        dest.writeParcelable(this.author, flags);
        dest.writeLong(this.dateAdded);
        dest.writeInt(this.type);
        dest.writeInt(this.statusType);
        dest.writeInt(this.accepted);
        dest.writeString(this.content);
        // The typed list and the string list are written with their sizes, and a null list comes
        // back as null.
        dest.writeTypedList(this.msedFiles);
        dest.writeStringList(this.imageLinksForUserTwoLevel);
        dest.writeLong(this.cardId);
        dest.writeLong(this.msedId);
        dest.writeLong(this.ecurId);
        // The flag travels as a byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.isShowForUser ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.authorAnswerMessage, flags);
        dest.writeString(this.executorName);
        dest.writeString(this.curatorName);
        dest.writeString(this.moderatorName);
    }

    protected Message(Parcel in) {
        this.complaintId = in.readLong();
        this.id = in.readLong();
        // The class loader lets readParcelable instantiate the stored class. User's loader is
        // passed for the author and Message's for the nested answer.
        this.author = in.readParcelable(User.class.getClassLoader());
        this.dateAdded = in.readLong();
        this.type = in.readInt();
        this.statusType = in.readInt();
        this.accepted = in.readInt();
        this.content = in.readString();
        // MessageFile.CREATOR builds each element, so MessageFile's own write and read orders must
        // match as well.
        this.msedFiles = in.createTypedArrayList(MessageFile.CREATOR);
        this.imageLinksForUserTwoLevel = in.createStringArrayList();
        this.cardId = in.readLong();
        this.msedId = in.readLong();
        this.ecurId = in.readLong();
        this.isShowForUser = in.readByte() != 0;
        this.authorAnswerMessage = in.readParcelable(Message.class.getClassLoader());
        this.executorName = in.readString();
        this.curatorName = in.readString();
        this.moderatorName = in.readString();
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
