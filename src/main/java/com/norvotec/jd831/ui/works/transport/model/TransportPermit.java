/*
 * Carries a transport permit's fields between Android components as a Parcelable. The field
 * constructor sets fourteen string fields but leaves id and routeCities null, so those two come
 * only from setters or from a Parcel. writeToParcel emits fifteen strings and then the route list,
 * and the Parcel constructor reads them back in the same sequence; the two must change together or
 * every later field shifts. getValidDate is the only derived value, joining the start and end
 * dates when both exist.
 */
package com.norvotec.jd831.ui.works.transport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TransportPermit implements Parcelable {

    /**
     * id is written to the parcel first, so a permit passed through a Parcel keeps its id.
     */
    private String id;            //ID
    private String permitNumber;  //证件编号
    private String startDate;     //开始日期
    private String endDate;       //结束日期
    private String validTimes;    //有效次数
    private String shipper;       //发货方
    private String receiver;      //收货方
    private String applicant;     //申请人
    private String transportCompany; //运输单位
    private String transportPhone;   //运输联系电话
    private String goodsName;        //货物名称
    private String transportQuantity; //运输总量
    private String transportRoute;   //运输路线
    /**
     * Declared as ArrayList rather than List because it travels through writeSerializable, and
     * each RouteCity element must itself be serializable for that write to succeed.
     */
    private ArrayList<RouteCity> routeCities; //运输路线城市列表
    private String photoUrl;         //证件照片 URL
    private String policeStation;    //发证机关

    /**
     * Android finds this static field by the exact name CREATOR when rebuilding the object, so it
     * must keep that name and stay public static.
     */
    public static final Creator<TransportPermit> CREATOR = new Creator<TransportPermit>() {
        @Override
        public TransportPermit createFromParcel(Parcel source) {
            return new TransportPermit(source);
        }

        @Override
        public TransportPermit[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new TransportPermit[size];
        }
    };

    /**
     * id and routeCities are not parameters and stay null here; call setId and setRouteCities when
     * they are needed.
     */
    public TransportPermit(String permitNumber, String startDate, String endDate, String validTimes,
                          String shipper, String receiver, String applicant, String transportCompany,
                          String transportPhone, String goodsName, String transportQuantity, String transportRoute,
                          String photoUrl, String policeStation) {
        this.permitNumber = permitNumber;
        this.startDate = startDate;
        this.endDate = endDate;
        this.validTimes = validTimes;
        this.shipper = shipper;
        this.receiver = receiver;
        this.applicant = applicant;
        this.transportCompany = transportCompany;
        this.transportPhone = transportPhone;
        this.goodsName = goodsName;
        this.transportQuantity = transportQuantity;
        this.transportRoute = transportRoute;
        this.photoUrl = photoUrl;
        this.policeStation = policeStation;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels have no field names, so this write order is the contract with
        // TransportPermit(Parcel); adding a field means inserting it at the same position in both
        // methods.
        dest.writeString(this.id);
        dest.writeString(this.permitNumber);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.validTimes);
        dest.writeString(this.shipper);
        dest.writeString(this.receiver);
        dest.writeString(this.applicant);
        dest.writeString(this.transportCompany);
        dest.writeString(this.transportPhone);
        dest.writeString(this.goodsName);
        dest.writeString(this.transportQuantity);
        dest.writeString(this.transportRoute);
        dest.writeString(this.photoUrl);
        dest.writeString(this.policeStation);
        // The route list goes last and as a serialized object; a null list is written and later
        // read back as null.
        dest.writeSerializable(this.routeCities);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and a mismatch would silently
     * put values in the wrong fields.
     */
    public TransportPermit(Parcel parcel) {
        this.id = parcel.readString();
        this.permitNumber = parcel.readString();
        this.startDate = parcel.readString();
        this.endDate = parcel.readString();
        this.validTimes = parcel.readString();
        this.shipper = parcel.readString();
        this.receiver = parcel.readString();
        this.applicant = parcel.readString();
        this.transportCompany = parcel.readString();
        this.transportPhone = parcel.readString();
        this.goodsName = parcel.readString();
        this.transportQuantity = parcel.readString();
        this.transportRoute = parcel.readString();
        this.photoUrl = parcel.readString();
        this.policeStation = parcel.readString();
        // The cast is unchecked, so the stored object is trusted to be an ArrayList of RouteCity.
        this.routeCities = (ArrayList<RouteCity>) parcel.readSerializable();
    }

    public String getId() {
        return id;
    }

    public String getPermitNumber() {
        return permitNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getValidTimes() {
        return validTimes;
    }

    /**
     * 获取有效期：开始日期 至 结束日期
     * @return 有效期字符串
     */
    public String getValidDate() {
        // Both ends must be non-null, though empty strings pass; for example start "A" and end "B"
        // give "A 至 B", while a missing end gives null instead of a partial string.
        if (startDate != null && endDate != null) {
            return startDate + " 至 " + endDate;
        }
        return null;
    }

    public String getShipper() {
        return shipper;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getApplicant() {
        return applicant;
    }

    public String getTransportCompany() {
        return transportCompany;
    }

    public String getTransportPhone() {
        return transportPhone;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getTransportQuantity() {
        return transportQuantity;
    }

    public String getTransportRoute() {
        return transportRoute;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPoliceStation() {
        return policeStation;
    }

    public ArrayList<RouteCity> getRouteCities() {
        return routeCities;
    }

    /**
     * Besides unparceling, this is the only way to fill routeCities, since the field constructor
     * leaves it null.
     */
    public void setRouteCities(ArrayList<RouteCity> routeCities) {
        this.routeCities = routeCities;
    }

    public void setPermitNumber(String permitNumber) {
        this.permitNumber = permitNumber;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setValidTimes(String validTimes) {
        this.validTimes = validTimes;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setTransportCompany(String transportCompany) {
        this.transportCompany = transportCompany;
    }

    public void setTransportPhone(String transportPhone) {
        this.transportPhone = transportPhone;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setTransportQuantity(String transportQuantity) {
        this.transportQuantity = transportQuantity;
    }

    public void setTransportRoute(String transportRoute) {
        this.transportRoute = transportRoute;
    }

    public void setPoliceStation(String policeStation) {
        this.policeStation = policeStation;
    }
}
