package com.zendanix.eps.schemas;

import java.util.Date;

/**
 * Stand-in for the Sabre web service message part class AssociatedFiltersType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class AssociatedFiltersType implements java.io.Serializable {

    private String clientCode;
    private String clientContextCode;
    private Date createDateTime;
    private String displaySequenceNo;
    private String domainID;
    private String filterID;
    private String filterName;
    private String orderSequenceNo;
    private String templateInheritInd;
    private Date updateDateTime;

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

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date value) {
        createDateTime = value;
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

    public String getFilterID() {
        return filterID;
    }

    public void setFilterID(String value) {
        filterID = value;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String value) {
        filterName = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public String getTemplateInheritInd() {
        return templateInheritInd;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date value) {
        updateDateTime = value;
    }
}
