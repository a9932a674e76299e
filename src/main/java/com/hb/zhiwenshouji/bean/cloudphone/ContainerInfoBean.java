/*
 * Holds one container's reported device, SIM, network, location and storage details as plain
 * mutable fields. Each field is read and written through a matching getter and setter, with no
 * checks or conversions. No field is derived from another, so every value is exactly what the last
 * setter call, or whatever filled the object, put there. The class implements Serializable without
 * declaring a serialVersionUID, so the JVM derives the version from the class shape. Adding,
 * removing or retyping a field therefore makes instances serialized before the change unreadable.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class ContainerInfoBean implements Serializable {

    /**
     * Every String field starts as null until it is set. No getter supplies a default, so callers
     * reading any of them must handle null.
     */
    private String androidVersion;
    /**
     * Byte counts are longs, so sizes above 2147483647 bytes fit. For example, 64 GB is
     * 68719476736, which would overflow an int. A value that was never set reads as 0.
     */
    private long blockioTotalByte;
    /**
     * Used bytes are stored independently of the total. Nothing here checks that used stays at or
     * below total or that either is non-negative. A caller computing a usage ratio such as used /
     * total must guard against a total of 0.
     */
    private long blockioUsedByte;
    private String bluetoothMac;
    private String bluetoothName;
    private String carrierName;
    private String cid;
    private String city;
    private String cphoneImei;
    private String ctrMacAdd;
    private String ctrNameId;
    private String deviceBrand;
    private String deviceModel;
    private String deviceVendor;
    private String iccid;
    private String imsi;
    /**
     * Kept as free text with no address-format check.
     */
    private String ip;
    private String lac;
    private String language;
    /**
     * Coordinates are kept as text, not numbers. Any arithmetic on them needs the caller to parse
     * the strings and handle null or malformed values.
     */
    private String latitude;
    private String longitude;
    private String mcc;
    private String mnc;
    private String name;
    private String networkType;
    private String numeric;
    private String phoneNumber;
    private String postcode;
    private String region;
    /**
     * Kept as an unparsed string; nothing here checks that it is a well-formed URL.
     */
    private String roomUrl;
    private String simRegion;
    private String simStatus;
    /**
     * A free-form String rather than a fixed set of values, so nothing restricts what it may hold.
     */
    private String state;
    private String timezone;
    /**
     * Stored as given; no URI parsing or validation happens in this class.
     */
    private String turnServerUri;
    private String wifiName;

    /**
     * Getters return the field as stored. For String fields this is the same reference the setter
     * received, which is harmless because Strings are immutable.
     */
    public String getAndroidVersion() {
        return androidVersion;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from a genuine zero-byte total.
     */
    public long getBlockioTotalByte() {
        return blockioTotalByte;
    }

    public long getBlockioUsedByte() {
        return blockioUsedByte;
    }

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getCid() {
        return cid;
    }

    public String getCity() {
        return city;
    }

    public String getCphoneImei() {
        return cphoneImei;
    }

    public String getCtrMacAdd() {
        return ctrMacAdd;
    }

    public String getCtrNameId() {
        return ctrNameId;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceVendor() {
        return deviceVendor;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public String getIp() {
        return ip;
    }

    public String getLac() {
        return lac;
    }

    public String getLanguage() {
        return language;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getName() {
        return name;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getNumeric() {
        return numeric;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRegion() {
        return region;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public String getSimRegion() {
        return simRegion;
    }

    public String getSimStatus() {
        return simStatus;
    }

    public String getState() {
        return state;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTurnServerUri() {
        return turnServerUri;
    }

    public String getWifiName() {
        return wifiName;
    }

    /**
     * Setters assign without validation or trimming. A null, an empty string or any other value
     * replaces the previous one exactly as given.
     */
    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    /**
     * Accepts any long unchanged, including negative values.
     */
    public void setBlockioTotalByte(long blockioTotalByte) {
        this.blockioTotalByte = blockioTotalByte;
    }

    public void setBlockioUsedByte(long blockioUsedByte) {
        this.blockioUsedByte = blockioUsedByte;
    }

    public void setBluetoothMac(String bluetoothMac) {
        this.bluetoothMac = bluetoothMac;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCphoneImei(String cphoneImei) {
        this.cphoneImei = cphoneImei;
    }

    public void setCtrMacAdd(String ctrMacAdd) {
        this.ctrMacAdd = ctrMacAdd;
    }

    public void setCtrNameId(String ctrNameId) {
        this.ctrNameId = ctrNameId;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceVendor(String deviceVendor) {
        this.deviceVendor = deviceVendor;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setNumeric(String numeric) {
        this.numeric = numeric;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public void setSimRegion(String simRegion) {
        this.simRegion = simRegion;
    }

    public void setSimStatus(String simStatus) {
        this.simStatus = simStatus;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTurnServerUri(String turnServerUri) {
        this.turnServerUri = turnServerUri;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
