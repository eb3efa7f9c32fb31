package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class TelephoneType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class TelephoneType implements java.io.Serializable {

    private String deviceTypeCode;
    private String fullPhoneNumber;
    private String informationText;
    private String locationTypeCode;
    private String orderSequenceNo;
    private YesNoType pnrTelephoneTagIndicator;
    private ParsedPhoneNumberType parsedPhoneNumber;

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String value) {
        deviceTypeCode = value;
    }

    public String getFullPhoneNumber() {
        return fullPhoneNumber;
    }

    public void setFullPhoneNumber(String value) {
        fullPhoneNumber = value;
    }

    public String getInformationText() {
        return informationText;
    }

    public void setInformationText(String value) {
        informationText = value;
    }

    public String getLocationTypeCode() {
        return locationTypeCode;
    }

    public void setLocationTypeCode(String value) {
        locationTypeCode = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public YesNoType getPNRTelephoneTagIndicator() {
        return pnrTelephoneTagIndicator;
    }

    public void setPNRTelephoneTagIndicator(YesNoType value) {
        pnrTelephoneTagIndicator = value;
    }

    public ParsedPhoneNumberType getParsedPhoneNumber() {
        return parsedPhoneNumber;
    }

    public void setParsedPhoneNumber(ParsedPhoneNumberType value) {
        parsedPhoneNumber = value;
    }
}
