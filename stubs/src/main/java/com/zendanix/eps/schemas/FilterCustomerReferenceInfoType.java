package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterCustomerReferenceInfoType, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterCustomerReferenceInfoType {

    private String branchID;
    private String orderSequenceNo;
    private String referenceID;

    public String getBranchID() {
        return branchID;
    }

    public void setBranchID(String value) {
        branchID = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public void setReferenceID(String value) {
        referenceID = value;
    }
}
