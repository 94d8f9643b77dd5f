/*
 * Holds one housing services calculation result: tariffs, normative volumes, payment totals and
 * the accommodation inputs, filled by Gson from the JSON keys given in @SerializedName and passed
 * between Android components as a Parcelable. Gson can build it through the public no-argument
 * constructor, while the Parcel constructor is private and reached only through CREATOR. Every
 * field has a getter and a setter, and no method computes anything from the others, so the totals
 * are exactly what the JSON or a setter supplied.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HousingServicesResult implements Parcelable {

    /**
     * Нормативный объем по базовому периоду
     */
    @SerializedName("BP_NORM_N")
    private double bpNormN;

    /**
     * Тариф по базовому периоду
     */
    @SerializedName("BP_TAR")
    private double bpTar;

    /**
     * Итоговая сумма оплаты по нормативу базового периода, рублей
     */
    @SerializedName("BP_TAR_N")
    private double bpTarN;

    /**
     * Случай расчета 0 - по норме, 1 - по счетчику
     */
    @SerializedName("FLAG")
    private int flag;

    /**
     * Максимальный размер платы, рублей
     */
    @SerializedName("MAX_NORM")
    private double maxNorm;

    /**
     * Максимальный тариф
     */
    @SerializedName("MAX_TAR")
    private double maxTar;

    /**
     * Нормативный объем
     */
    @SerializedName("NORM_N")
    private double normN;

    /**
     * Название показателя, по которому производится расчет
     */
    @SerializedName("NORM_S")
    private String normS;

    /**
     * Единица устройства
     */
    @SerializedName("NORM_UNIT")
    private String normUnit;

    /**
     * Уровень расчета
     */
    @SerializedName("RAZM_S")
    private String razmS;

    /**
     * Темп роста тарифа
     */
    @SerializedName("ROST")
    private double rost;

    /**
     * Текущий тариф
     */
    @SerializedName("TAR")
    private double tar;

    /**
     * Итоговая сумма оплаты по нормативу, рублей
     */
    @SerializedName("TAR_N")
    private double tarN;

    /**
     * Название вида тарифа
     */
    @SerializedName("TAR_S")
    private String tarS;

    /**
     * Единица тарифа
     */
    @SerializedName("TAR_UNIT")
    private String tarUnit;

    /**
     * Показание счетчика по базовому периоду
     */
    @SerializedName("_BP_counter_value")
    private double bpCounterValue;

    /**
     * Общая площадь жилого помещения
     */
    @SerializedName("_accommodation_area")
    private double accommodationArea;

    /**
     * Количество проживающих в помещении
     */
    @SerializedName("_accommodation_humans_count")
    private int accommodationHumansCount;

    /**
     * Текущее показание индивидуального прибора учета
     */
    @SerializedName("_counter_value")
    private double counterValue;

    public void setAccommodationArea(double accommodationArea) {
        this.accommodationArea = accommodationArea;
    }

    public void setAccommodationHumansCount(int accommodationHumansCount) {
        this.accommodationHumansCount = accommodationHumansCount;
    }

    public void setBpCounterValue(double bpCounterValue) {
        this.bpCounterValue = bpCounterValue;
    }

    public void setBpNormN(double bpNormN) {
        this.bpNormN = bpNormN;
    }

    public void setBpTar(double bpTar) {
        this.bpTar = bpTar;
    }

    public void setBpTarN(double bpTarN) {
        this.bpTarN = bpTarN;
    }

    public void setCounterValue(double counterValue) {
        this.counterValue = counterValue;
    }

    /**
     * flag is a plain int rather than HousingServicesCalculationType; its documented 0 and 1
     * values line up with that enum's STANDARD and COUNTER indices, but nothing here converts
     * between them.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMaxNorm(double maxNorm) {
        this.maxNorm = maxNorm;
    }

    public void setMaxTar(double maxTar) {
        this.maxTar = maxTar;
    }

    public void setNormN(double normN) {
        this.normN = normN;
    }

    public void setNormS(String normS) {
        this.normS = normS;
    }

    public void setNormUnit(String normUnit) {
        this.normUnit = normUnit;
    }

    public void setRazmS(String razmS) {
        this.razmS = razmS;
    }

    public void setRost(double rost) {
        this.rost = rost;
    }

    public void setTar(double tar) {
        this.tar = tar;
    }

    public void setTarN(double tarN) {
        this.tarN = tarN;
    }

    public void setTarS(String tarS) {
        this.tarS = tarS;
    }

    public void setTarUnit(String tarUnit) {
        this.tarUnit = tarUnit;
    }

    /**
     * Gson uses this constructor when present, so fields missing from the JSON keep Java defaults:
     * 0 for numbers and null for strings; a missing FLAG therefore reads as 0.
     */
    public HousingServicesResult() {
    }

    public double getBpNormN() {

        return bpNormN;
    }

    public double getBpTar() {
        return bpTar;
    }

    public double getBpTarN() {
        return bpTarN;
    }

    public int getFlag() {
        return flag;
    }

    public double getMaxNorm() {
        return maxNorm;
    }

    public double getMaxTar() {
        return maxTar;
    }

    public double getNormN() {
        return normN;
    }

    public String getNormS() {
        return normS;
    }

    public String getNormUnit() {
        return normUnit;
    }

    public String getRazmS() {
        return razmS;
    }

    public double getRost() {
        return rost;
    }

    public double getTar() {
        return tar;
    }

    public double getTarN() {
        return tarN;
    }

    public String getTarS() {
        return tarS;
    }

    public String getTarUnit() {
        return tarUnit;
    }

    public double getBpCounterValue() {
        return bpCounterValue;
    }

    public double getAccommodationArea() {
        return accommodationArea;
    }

    public int getAccommodationHumansCount() {
        return accommodationHumansCount;
    }

    public double getCounterValue() {
        return counterValue;
    }

    /**
     * Reads nineteen values in exactly the order writeToParcel writes them, mixing doubles, ints
     * and strings; reading one slot out of place shifts every later value, because a Parcel
     * carries no field names.
     */
    private HousingServicesResult(Parcel in) {
        bpNormN = in.readDouble();
        bpTar = in.readDouble();
        bpTarN = in.readDouble();
        // flag is read with readInt to match writeInt; reading it as a double would consume eight
        // bytes instead of four and misalign everything after it.
        flag = in.readInt();
        maxNorm = in.readDouble();
        maxTar = in.readDouble();
        normN = in.readDouble();
        normS = in.readString();
        normUnit = in.readString();
        razmS = in.readString();
        rost = in.readDouble();
        tar = in.readDouble();
        tarN = in.readDouble();
        tarS = in.readString();
        tarUnit = in.readString();
        bpCounterValue = in.readDouble();
        accommodationArea = in.readDouble();
        // accommodationHumansCount is the second and last int in the stream; the other numeric
        // fields are doubles.
        accommodationHumansCount = in.readInt();
        counterValue = in.readDouble();
    }

    /**
     * Defines the wire format as twelve doubles, two ints and five strings in the fixed sequence
     * the private constructor reads; a new field must go at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeDouble(bpNormN);
        dest.writeDouble(bpTar);
        dest.writeDouble(bpTarN);
        dest.writeInt(flag);
        dest.writeDouble(maxNorm);
        dest.writeDouble(maxTar);
        dest.writeDouble(normN);
        // normS, normUnit and razmS may be null; writeString records null, so readString returns
        // null rather than an empty string.
        dest.writeString(normS);
        dest.writeString(normUnit);
        dest.writeString(razmS);
        dest.writeDouble(rost);
        dest.writeDouble(tar);
        dest.writeDouble(tarN);
        dest.writeString(tarS);
        dest.writeString(tarUnit);
        dest.writeDouble(bpCounterValue);
        dest.writeDouble(accommodationArea);
        dest.writeInt(accommodationHumansCount);
        dest.writeDouble(counterValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, which is the
     * only way the private Parcel constructor is reached from outside the class.
     */
    public static final Parcelable.Creator<HousingServicesResult> CREATOR = new Parcelable.Creator<HousingServicesResult>() {

        public HousingServicesResult createFromParcel(Parcel in) {

            return new HousingServicesResult(in);
        }

        public HousingServicesResult[] newArray(int size) {

            return new HousingServicesResult[size];
        }
    };
}
