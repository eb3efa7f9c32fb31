package https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggageAllowanceListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDestListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceClassListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RichContentTypeRS;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceDefinitionListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ValidatingPartyListType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reference lis values for re-used object
 * <p>
 * <p> Java class for DataListsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {"baggageAllowanceList", "originDestList", "paxJourneyList", "paxList", "paxSegmentList", "priceClassList",
        "serviceDefinitionList", "termsList", "validatingPartyList", "richContent"})
public class DataListsType {

    // Each list is an optional single element, so any getter below may return null and callers
    // must check before reading.
    @XmlElement(name = "BaggageAllowanceList")
    protected BaggageAllowanceListType baggageAllowanceList;
    // The order of the fields does not matter for XML. Output order comes from propOrder, which
    // must keep naming every field exactly or JAXB context creation fails.
    @XmlElement(name = "OriginDestList")
    protected OriginDestListType originDestList;
    @XmlElement(name = "PaxJourneyList")
    protected PaxJourneyListType paxJourneyList;
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    @XmlElement(name = "PaxSegmentList")
    protected PaxSegmentListType paxSegmentList;
    @XmlElement(name = "PriceClassList")
    protected PriceClassListType priceClassList;
    @XmlElement(name = "ServiceDefinitionList")
    protected ServiceDefinitionListType serviceDefinitionList;
    // TermsListType is the only list type defined in this response package. The others come from
    // the shared 1_01 schema package.
    @XmlElement(name = "TermsList")
    protected TermsListType termsList;
    @XmlElement(name = "ValidatingPartyList")
    protected ValidatingPartyListType validatingPartyList;
    // The declared type is the RS variant of rich content, not a request type.
    @XmlElement(name = "RichContent")
    protected RichContentTypeRS richContent;

    /**
     * Gets the value of the baggageAllowanceList property.
     *
     * @return possible object is {@link BaggageAllowanceListType }
     */
    public BaggageAllowanceListType getBaggageAllowanceList() {
        // Returns the stored reference, not a copy, so changes through it affect this object.
        return baggageAllowanceList;
    }

    /**
     * Sets the value of the baggageAllowanceList property.
     *
     * @param value allowed object is {@link BaggageAllowanceListType }
     */
    public void setBaggageAllowanceList(BaggageAllowanceListType value) {
        this.baggageAllowanceList = value;
    }

    /**
     * Gets the value of the originDestList property.
     *
     * @return possible object is {@link OriginDestListType }
     */
    public OriginDestListType getOriginDestList() {
        return originDestList;
    }

    /**
     * Sets the value of the originDestList property.
     *
     * @param value allowed object is {@link OriginDestListType }
     */
    public void setOriginDestList(OriginDestListType value) {
        this.originDestList = value;
    }

    /**
     * Gets the value of the paxJourneyList property.
     *
     * @return possible object is {@link PaxJourneyListType }
     */
    public PaxJourneyListType getPaxJourneyList() {
        return paxJourneyList;
    }

    /**
     * Sets the value of the paxJourneyList property.
     *
     * @param value allowed object is {@link PaxJourneyListType }
     */
    public void setPaxJourneyList(PaxJourneyListType value) {
        this.paxJourneyList = value;
    }

    /**
     * Gets the value of the paxList property.
     *
     * @return possible object is {@link PaxListType }
     */
    public PaxListType getPaxList() {
        return paxList;
    }

    /**
     * Sets the value of the paxList property.
     *
     * @param value allowed object is {@link PaxListType }
     */
    public void setPaxList(PaxListType value) {
        this.paxList = value;
    }

    /**
     * Gets the value of the paxSegmentList property.
     *
     * @return possible object is {@link PaxSegmentListType }
     */
    public PaxSegmentListType getPaxSegmentList() {
        return paxSegmentList;
    }

    /**
     * Sets the value of the paxSegmentList property.
     *
     * @param value allowed object is {@link PaxSegmentListType }
     */
    public void setPaxSegmentList(PaxSegmentListType value) {
        this.paxSegmentList = value;
    }

    /**
     * Gets the value of the priceClassList property.
     *
     * @return possible object is {@link PriceClassListType }
     */
    public PriceClassListType getPriceClassList() {
        return priceClassList;
    }

    /**
     * Sets the value of the priceClassList property.
     *
     * @param value allowed object is {@link PriceClassListType }
     */
    public void setPriceClassList(PriceClassListType value) {
        this.priceClassList = value;
    }

    /**
     * Gets the value of the serviceDefinitionList property.
     *
     * @return possible object is {@link ServiceDefinitionListType }
     */
    public ServiceDefinitionListType getServiceDefinitionList() {
        return serviceDefinitionList;
    }

    /**
     * Sets the value of the serviceDefinitionList property.
     *
     * @param value allowed object is {@link ServiceDefinitionListType }
     */
    public void setServiceDefinitionList(ServiceDefinitionListType value) {
        this.serviceDefinitionList = value;
    }

    /**
     * Gets the value of the termsList property.
     *
     * @return possible object is {@link TermsListType }
     */
    public TermsListType getTermsList() {
        // Returns null unless a TermsList element was present or one was set.
        return termsList;
    }

    /**
     * Sets the value of the termsList property.
     *
     * @param value allowed object is {@link TermsListType }
     */
    public void setTermsList(TermsListType value) {
        this.termsList = value;
    }

    /**
     * Gets the value of the validatingPartyList property.
     *
     * @return possible object is {@link ValidatingPartyListType }
     */
    public ValidatingPartyListType getValidatingPartyList() {
        return validatingPartyList;
    }

    /**
     * Sets the value of the validatingPartyList property.
     *
     * @param value allowed object is {@link ValidatingPartyListType }
     */
    public void setValidatingPartyList(ValidatingPartyListType value) {
        this.validatingPartyList = value;
    }

    /**
     * Gets the value of the richContent property.
     *
     * @return possible object is {@link RichContentTypeRS }
     */
    public RichContentTypeRS getRichContent() {
        return richContent;
    }

    /**
     * Sets the value of the richContent property.
     *
     * @param value allowed object is {@link RichContentTypeRS }
     */
    public void setRichContent(RichContentTypeRS value) {
        this.richContent = value;
    }

}
