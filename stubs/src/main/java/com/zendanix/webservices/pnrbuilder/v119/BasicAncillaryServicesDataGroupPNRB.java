/*
 * Holds basic ancillary service codes and names as plain strings; every field but bookingIndicator
 * has a setter, and getEMDType and getSSRCode read emdType and ssrCode.
 */
package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class BasicAncillaryServicesDataGroupPNRB, with
 * only the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class BasicAncillaryServicesDataGroupPNRB {

    private String bookingIndicator;
    private String commercialName;
    private String emdType;
    private String owningCarrierCode;
    private String rficCode;
    private String rficSubcode;
    private String ssrCode;
    private String serviceType;

    public String getBookingIndicator() {
        return bookingIndicator;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String value) {
        commercialName = value;
    }

    public String getEMDType() {
        return emdType;
    }

    public void setEMDType(String value) {
        emdType = value;
    }

    public String getOwningCarrierCode() {
        return owningCarrierCode;
    }

    public void setOwningCarrierCode(String value) {
        owningCarrierCode = value;
    }

    public String getRficCode() {
        return rficCode;
    }

    public void setRficCode(String value) {
        rficCode = value;
    }

    public String getRficSubcode() {
        return rficSubcode;
    }

    public void setRficSubcode(String value) {
        rficSubcode = value;
    }

    public String getSSRCode() {
        return ssrCode;
    }

    public void setSSRCode(String value) {
        ssrCode = value;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String value) {
        serviceType = value;
    }
}
