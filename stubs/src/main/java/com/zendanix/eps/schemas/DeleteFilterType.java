package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class DeleteFilterType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class DeleteFilterType {

    private String clientCode;
    private String clientContextCode;
    private String domainID;
    private String filterID;
    private String purgeDays;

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

    public String getPurgeDays() {
        return purgeDays;
    }

    public void setPurgeDays(String value) {
        purgeDays = value;
    }
}
