package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterAssociatedProfilesType, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterAssociatedProfilesType implements java.io.Serializable {

    private String assocProfileDescription;
    private String assocProfileName;
    private ProfileTypeInfo assocProfileTypeCode;
    private String assocUniqueID;
    private String clientCode;
    private String clientContextCode;
    private String displaySequenceNo;
    private String domainID;
    private String orderSequenceNo;
    private PNRMoveInfoType pnrMoveInfo;

    public String getAssocProfileDescription() {
        return assocProfileDescription;
    }

    public void setAssocProfileDescription(String value) {
        assocProfileDescription = value;
    }

    public String getAssocProfileName() {
        return assocProfileName;
    }

    public void setAssocProfileName(String value) {
        assocProfileName = value;
    }

    public ProfileTypeInfo getAssocProfileTypeCode() {
        return assocProfileTypeCode;
    }

    public void setAssocProfileTypeCode(ProfileTypeInfo value) {
        assocProfileTypeCode = value;
    }

    public String getAssocUniqueID() {
        return assocUniqueID;
    }

    public void setAssocUniqueID(String value) {
        assocUniqueID = value;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String value) {
        clientCode = value;
    }

    public String getClientContextCode() {
        return clientContextCode;
    }

    public void setClientContextCode(String value) {
        clientContextCode = value;
    }

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
    }

    public String getDomainID() {
        return domainID;
    }

    public void setDomainID(String value) {
        domainID = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public PNRMoveInfoType getPNRMoveInfo() {
        return pnrMoveInfo;
    }

    public void setPNRMoveInfo(PNRMoveInfoType value) {
        pnrMoveInfo = value;
    }
}
