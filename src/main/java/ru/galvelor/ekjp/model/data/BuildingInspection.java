/*
 * Models one inspection of a building: its status, schedule lag, worker and equipment counts,
 * findings, dates, news and image links, read through getters. The only constructor reads a Parcel
 * and there are no setters. writeToParcel emits the same fields in the same order: a long, then
 * strings and ints, then the image list. BuildingObjectDetails keeps lists of these and rebuilds
 * them with CREATOR.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Модель по свойству объекта УРЖ: Обследование
 * - данные по любому обследованию
 */
public class BuildingInspection implements Parcelable {
    /**
     * These fields have no access modifier, so code in this package can read and assign them
     * directly, bypassing the getters.
     */
    long id;
    String status;              // Статус: Обследование
    /**
     * Lag is text here, while BuildingObjectDetails keeps its own delay as an int.
     */
    String delay;               // Отставание
    String delayInSchedule;     // Отставание от графика
    String name;                // Объект
    String expectedEndDate;     // Плановая дата завершения строительства объекта
    /**
     * Kept as a raw int with no range check; nothing here bounds it.
     */
    int readinessPercentage;    // Процент строительной готовности
    int numberOfWorkers;        // Количество задейственных работников в день посещения
    int numberOfEquipment;      // Количество задействованной техники в день посещения
    String violation;           // Выявленные нарушения/отклонения
    String takenMeasures;       // Принятые меры
    String nextInspectionDate;  // Дата и время следующего онаблюдения
    String examinationConclusion;   // Заключение обследования
    String inspectionDueDate;   // Срок выполнения требования
    String inspectionStartDate; // Начало выполнения сроков
    String news;                // Новости
    String constructionProgress;// Текущий ход строительства
    ArrayList<String> images;   // Ссылки на изображения

    public long getId() { return id; }

    public String getStatus() { return status; }

    public String getDelay() { return delay; }

    public String getDelayInSchedule() { return delayInSchedule; }

    public String getName() { return name; }

    public String getExpectedEndDate() { return expectedEndDate; }

    public int getReadinessPercentage() { return readinessPercentage; }

    public int getNumberOfWorkers() { return numberOfWorkers; }

    public int getNumberOfEquipment() { return numberOfEquipment; }

    public String getViolation() { return violation; }

    public String getTakenMeasures() { return takenMeasures; }

    public String getNextInspectionDate() { return nextInspectionDate; }

    public String getExaminationConclusion() { return examinationConclusion; }

    public String getInspectionDueDate() { return inspectionDueDate; }

    public String getInspectionStartDate() { return inspectionStartDate; }

    public String getNews() { return news; }

    public String getConstructionProgress() { return constructionProgress; }

    /**
     * Returns the stored list itself, so changes the caller makes show in this object; it is null
     * when the parcel carried a null list.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Each read takes the next value in sequence, so this must match writeToParcel exactly: a long
     * id, five strings, three ints, eight strings, then the string list. A new field must go at
     * the same position in both methods.
     */
    public BuildingInspection(Parcel in) {
        id = in.readLong();
        status = in.readString();
        delay = in.readString();
        delayInSchedule = in.readString();
        name = in.readString();
        expectedEndDate = in.readString();
        readinessPercentage = in.readInt();
        numberOfWorkers = in.readInt();
        numberOfEquipment = in.readInt();
        violation = in.readString();
        takenMeasures = in.readString();
        nextInspectionDate = in.readString();
        examinationConclusion = in.readString();
        inspectionDueDate = in.readString();
        inspectionStartDate = in.readString();
        news = in.readString();
        constructionProgress = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a null list
        // comes back as null rather than empty.
        images = in.createStringArrayList();
    }

    public static final Creator<BuildingInspection> CREATOR = new Creator<BuildingInspection>() {
        @Override
        public BuildingInspection createFromParcel(Parcel in) {
            return new BuildingInspection(in);
        }

        @Override
        public BuildingInspection[] newArray(int size) {
            return new BuildingInspection[size];
        }
    };

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; every field is written the same way.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(status);
        parcel.writeString(delay);
        parcel.writeString(delayInSchedule);
        parcel.writeString(name);
        parcel.writeString(expectedEndDate);
        parcel.writeInt(readinessPercentage);
        parcel.writeInt(numberOfWorkers);
        parcel.writeInt(numberOfEquipment);
        parcel.writeString(violation);
        parcel.writeString(takenMeasures);
        parcel.writeString(nextInspectionDate);
        parcel.writeString(examinationConclusion);
        parcel.writeString(inspectionDueDate);
        parcel.writeString(inspectionStartDate);
        parcel.writeString(news);
        parcel.writeString(constructionProgress);
        parcel.writeStringList(images);
    }
}
