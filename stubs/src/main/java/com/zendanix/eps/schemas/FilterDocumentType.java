package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterDocumentType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterDocumentType {

    private String displaySequenceNo;
    private DocHolderNameType docHolder;
    private String orderSequenceNo;

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
    }

    public DocHolderNameType getDocHolder() {
        return docHolder;
    }

    public void setDocHolder(DocHolderNameType value) {
        docHolder = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }
}
