/*
 * Extends the building object with details: dates, permit, lag, readiness, contractors, two
 * inspection lists, investor, arbitration data and a camera link. In its parcel form the
 * BuildingObject block comes first and these fields follow it. The Parcel constructor starts with
 * super(in) and writeToParcel starts with super.writeToParcel, so both sides walk the same
 * sequence. getName and getAddress are inherited from BuildingObject, and through them the class
 * satisfies BuildingObjectDetailsItem.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BuildingObjectDetails extends BuildingObject implements BuildingObjectDetailsItem {
    /**
     * These fields have no access modifier, so classes in this package can set them without the
     * setters.
     */
    String created;                         // Дата создания
    String updated;                         // Дата обновления
    String buildingPermit;                  // Разрешение на строительство
    String dateOfNotification;              // Дата оповещения
    /**
     * An int here, unlike the String delay held by each BuildingInspection.
     */
    int delay;                              // Отставание
    int readinessPercentage;                // Процент строительной готовности
    String technicalCustomer;               // Технический заказчик
    String supervisionDepartment;           // Отдел надзора
    String generalContractor;               // Генеральный подрядчик
    /**
     * inspectionList and inspectionListNew are kept and parcelled independently; neither is built
     * from the other here.
     */
    ArrayList<BuildingInspection> inspectionList;       // Список обследований
    ArrayList<BuildingInspection> inspectionListNew;    // Новый список обследований
    String plannedDate;                     // Планируемая дата
    String investorName;                    // Имя инвестора
    String contactsArbitrationManager;      // Контактные данные арбитражного управляющего
    String arbitrationNumber;               // Номер арбитража
    String arbitrationCard;                 // Арбитражная карта
    String cameraLink;                      // Ссылка на камеру

    public void setArbitrationCard(String arbitrationCard) {
        this.arbitrationCard = arbitrationCard;
    }

    public void setArbitrationNumber(String arbitrationNumber) {
        this.arbitrationNumber = arbitrationNumber;
    }

    public void setBuildingPermit(String buildingPermit) {
        this.buildingPermit = buildingPermit;
    }

    public void setCameraLink(String cameraLink) {
        this.cameraLink = cameraLink;
    }

    public void setContactsArbitrationManager(String contactsArbitrationManager) {
        this.contactsArbitrationManager = contactsArbitrationManager;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDateOfNotification(String dateOfNotification) {
        this.dateOfNotification = dateOfNotification;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setGeneralContractor(String generalContractor) {
        this.generalContractor = generalContractor;
    }

    public void setInspectionList(ArrayList<BuildingInspection> inspectionList) {
        this.inspectionList = inspectionList;
    }

    public void setInspectionListNew(ArrayList<BuildingInspection> inspectionListNew) {
        this.inspectionListNew = inspectionListNew;
    }

    public void setInvestorName(String investorName) {
        this.investorName = investorName;
    }

    public void setPlannedDate(String plannedDate) {
        this.plannedDate = plannedDate;
    }

    public void setReadinessPercentage(int readinessPercentage) {
        this.readinessPercentage = readinessPercentage;
    }

    public void setSupervisionDepartment(String supervisionDepartment) {
        this.supervisionDepartment = supervisionDepartment;
    }

    public void setTechnicalCustomer(String technicalCustomer) {
        this.technicalCustomer = technicalCustomer;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /**
     * Inherited and own fields keep their defaults until Gson or the setters fill them.
     */
    public BuildingObjectDetails(){
    }

    public String getCreated() { return created; }

    public String getUpdated() { return updated; }

    public String getBuildingPermit() { return buildingPermit; }

    public String getDateOfNotification() { return dateOfNotification; }

    public int getDelay() { return delay; }

    public int getReadinessPercentage() { return readinessPercentage; }

    public String getTechnicalCustomer() { return technicalCustomer; }

    public String getSupervisionDepartment() { return supervisionDepartment; }

    public String getGeneralContractor() { return generalContractor; }

    /**
     * Returns the stored list, not a copy; it is null if never set or if it was parcelled as null.
     */
    public ArrayList<BuildingInspection> getInspectionList() { return inspectionList; }

    public ArrayList<BuildingInspection> getInspectionListNew() { return inspectionListNew; }

    public String getPlannedDate() {
        return plannedDate;
    }

    public String getInvestorName() {
        return investorName;
    }

    public String getContactsArbitrationManager() {
        return contactsArbitrationManager;
    }

    public String getArbitrationNumber() {
        return arbitrationNumber;
    }

    public String getArbitrationCard() {
        return arbitrationCard;
    }

    public String getCameraLink() {
        return cameraLink;
    }

    /**
     * super(in) must run first, because it consumes the BuildingObject fields and leaves the
     * parcel at created. Reading these fields earlier would load base values into detail fields.
     */
    protected BuildingObjectDetails(Parcel in) {
        super(in);
        created = in.readString();
        updated = in.readString();
        buildingPermit = in.readString();
        dateOfNotification = in.readString();
        delay = in.readInt();
        readinessPercentage = in.readInt();
        technicalCustomer = in.readString();
        supervisionDepartment = in.readString();
        generalContractor = in.readString();
        // Elements are rebuilt with BuildingInspection.CREATOR in the order writeTypedList wrote
        // them, and a list written as null comes back as null.
        inspectionList = in.createTypedArrayList(BuildingInspection.CREATOR);
        inspectionListNew = in.createTypedArrayList(BuildingInspection.CREATOR);
        plannedDate = in.readString();
        investorName = in.readString();
        contactsArbitrationManager = in.readString();
        arbitrationNumber = in.readString();
        arbitrationCard = in.readString();
        cameraLink = in.readString();
    }


    /**
     * This CREATOR hides BuildingObject.CREATOR. readParcelable looks up CREATOR on the class
     * named in the parcel, so a details instance comes back as a details instance, with both
     * blocks read.
     */
    public static final Creator<BuildingObjectDetails> CREATOR = new Creator<BuildingObjectDetails>() {
        @Override
        public BuildingObjectDetails createFromParcel(Parcel in) {
            return new BuildingObjectDetails(in);
        }

        @Override
        public BuildingObjectDetails[] newArray(int size) {
            return new BuildingObjectDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The base block goes first so that the layout matches the constructor, which starts with
        // super(in).
        super.writeToParcel(parcel, i);
        parcel.writeString(created);
        parcel.writeString(updated);
        parcel.writeString(buildingPermit);
        parcel.writeString(dateOfNotification);
        parcel.writeInt(delay);
        parcel.writeInt(readinessPercentage);
        parcel.writeString(technicalCustomer);
        parcel.writeString(supervisionDepartment);
        parcel.writeString(generalContractor);
        // writeTypedList writes a count, then each element through
        // BuildingInspection.writeToParcel; a null list writes a marker that reads back as null.
        parcel.writeTypedList(inspectionList);
        parcel.writeTypedList(inspectionListNew);
        parcel.writeString(plannedDate);
        parcel.writeString(investorName);
        parcel.writeString(contactsArbitrationManager);
        parcel.writeString(arbitrationNumber);
        parcel.writeString(arbitrationCard);
        parcel.writeString(cameraLink);
    }
}
