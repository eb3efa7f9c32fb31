/*
 * Binds the hotel part of a list request: an optional confirmation mode, a stay period, a provider
 * code and the search criteria, written in that propOrder sequence. JAXB fills the fields
 * directly. The setters accept null and check nothing, so the object's state is only tested
 * against the schema if the caller validates it.
 */
package https.www_mixvel_com.api.xsd.mixvel_hotellistrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CheckInCheckOutType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ConfirmationModeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ProviderCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="HotelRequestType", propOrder={"confirmationMode", "period", "providerCode", "searchCriteria"})
public class HotelRequestType {

    // This is the only optional element here. When it is null, it is left out of the output.
    @XmlElement(name="ConfirmationMode")
    protected ConfirmationModeType confirmationMode;
    // The required flag only shapes the schema. A null period is silently omitted, not rejected.
    @XmlElement(name="Period", required=true)
    protected CheckInCheckOutType period;
    @XmlElement(name="ProviderCode", required=true)
    protected ProviderCodeType providerCode;
    // The criteria object decides whether the search goes by coordinates, by a city, or both.
    @XmlElement(name="SearchCriteria", required=true)
    protected SearchCriteriaType searchCriteria;

    public ConfirmationModeType getConfirmationMode() {
        return confirmationMode;
    }

    public void setConfirmationMode(ConfirmationModeType value) {
        confirmationMode = value;
    }

    public CheckInCheckOutType getPeriod() {
        return period;
    }

    public void setPeriod(CheckInCheckOutType value) {
        period = value;
    }

    public ProviderCodeType getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(ProviderCodeType value) {
        providerCode = value;
    }

    public SearchCriteriaType getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(SearchCriteriaType value) {
        searchCriteria = value;
    }
}
