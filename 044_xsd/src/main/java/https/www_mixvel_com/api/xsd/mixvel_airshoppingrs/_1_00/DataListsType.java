package https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggageAllowanceListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOfferListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDestListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PenaltyListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceClassListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ReservationDocListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RichContentTypeRS;
import https.www_mixvel_com.api.xsd.mixvel._1_01.SeatProfileListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceDefinitionListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ValidatingPartyListType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataListsType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DataListsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BaggageAllowanceList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}BaggageAllowanceListType" minOccurs="0"/>
 *         &lt;element name="MixOfferList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}MixOfferListType" minOccurs="0"/>
 *         &lt;element name="OriginDestList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OriginDestListType" minOccurs="0"/>
 *         &lt;element name="PaxJourneyList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaxJourneyListType" minOccurs="0"/>
 *         &lt;element name="PaxList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaxListType" minOccurs="0"/>
 *         &lt;element name="PaxSegmentList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaxSegmentListType" minOccurs="0"/>
 *         &lt;element name="PriceClassList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PriceClassListType" minOccurs="0"/>
 *         &lt;element name="ReservationDocList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ReservationDocListType" minOccurs="0"/>
 *         &lt;element name="ValidatingPartyList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ValidatingPartyListType" minOccurs="0"/>
 *         &lt;element name="SeatProfileList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}SeatProfileListType" minOccurs="0"/>
 *         &lt;element name="ServiceDefinitionList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ServiceDefinitionListType" minOccurs="0"/>
 *         &lt;element name="PenaltyList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PenaltyListType" minOccurs="0"/>
 *         &lt;element name="RichContent" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}RichContentType_RS" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "DataListsType",
        propOrder = {"baggageAllowanceList",
                "mixOfferList",
                "originDestList",
                "paxJourneyList",
                "paxList",
                "paxSegmentList",
                "priceClassList",
                "reservationDocList",
                "validatingPartyList",
                "seatProfileList",
                "serviceDefinitionList",
                "penaltyList",
                "richContent"
        })
public class DataListsType {

    // Field order here must match the propOrder list, which also fixes the element order when
    // marshalling. Renaming a field without updating propOrder makes JAXB reject the class when
    // the context is built.
    @XmlElement(name = "BaggageAllowanceList")
    protected BaggageAllowanceListType baggageAllowanceList;
    // Every element in this type is optional (minOccurs="0"), so any of these fields can be null
    // after unmarshalling when the element was absent.
    @XmlElement(name = "MixOfferList")
    protected MixOfferListType mixOfferList;
    // The XML name is set explicitly because the field name differs in case from the element name.
    // Drop the annotation and JAXB would look for "originDestList" instead.
    @XmlElement(name = "OriginDestList")
    protected OriginDestListType originDestList;
    // Held as a single object, not a list. The repetition of journeys is handled inside
    // PaxJourneyListType.
    @XmlElement(name = "PaxJourneyList")
    protected PaxJourneyListType paxJourneyList;
    // Like the other list wrappers, null here means the PaxList element was absent, not that it
    // was present and empty.
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    @XmlElement(name = "PaxSegmentList")
    protected PaxSegmentListType paxSegmentList;
    @XmlElement(name = "PriceClassList")
    protected PriceClassListType priceClassList;
    // The position of ReservationDocList in propOrder follows the schema sequence, which is not
    // alphabetical. Keep ValidatingPartyList after it.
    @XmlElement(name = "ReservationDocList")
    protected ReservationDocListType reservationDocList;
    // Schema order puts ValidatingPartyList before SeatProfileList. Reordering propOrder changes
    // the output order and may fail validation against the schema.
    @XmlElement(name = "ValidatingPartyList")
    protected ValidatingPartyListType validatingPartyList;
    @XmlElement(name = "SeatProfileList")
    protected SeatProfileListType seatProfileList;
    @XmlElement(name = "ServiceDefinitionList")
    protected ServiceDefinitionListType serviceDefinitionList;
    @XmlElement(name = "PenaltyList")
    protected PenaltyListType penaltyList;
    // The element is named RichContent, but its Java type is RichContentTypeRS, which maps the
    // schema type RichContentType_RS.
    @XmlElement(name = "RichContent")
    protected RichContentTypeRS richContent;

    /**
     * Gets the value of the baggageAllowanceList property.
     *
     * @return possible object is {@link BaggageAllowanceListType }
     */
    public BaggageAllowanceListType getBaggageAllowanceList() {
        // Returns null when the element was absent. Callers must check before dereferencing.
        return baggageAllowanceList;
    }

    /**
     * Sets the value of the baggageAllowanceList property.
     *
     * @param value allowed object is {@link BaggageAllowanceListType }
     */
    public void setBaggageAllowanceList(BaggageAllowanceListType value) {
        // Passing null removes the element from marshalled output rather than writing an empty
        // one.
        this.baggageAllowanceList = value;
    }

    /**
     * Gets the value of the mixOfferList property.
     *
     * @return possible object is {@link MixOfferListType }
     */
    public MixOfferListType getMixOfferList() {
        // Returns the stored reference directly. Changes to the returned object show in this
        // instance.
        return mixOfferList;
    }

    /**
     * Sets the value of the mixOfferList property.
     *
     * @param value allowed object is {@link MixOfferListType }
     */
    public void setMixOfferList(MixOfferListType value) {
        this.mixOfferList = value;
    }

    /**
     * Gets the value of the originDestList property.
     *
     * @return possible object is {@link OriginDestListType }
     */
    public OriginDestListType getOriginDestList() {
        // Null when the OriginDestList element was absent.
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
        // Null when PaxList was absent. Nothing here creates a default.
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
     * Gets the value of the reservationDocList property.
     *
     * @return possible object is {@link ReservationDocListType }
     */
    public ReservationDocListType getReservationDocList() {
        return reservationDocList;
    }

    /**
     * Sets the value of the reservationDocList property.
     *
     * @param value allowed object is {@link ReservationDocListType }
     */
    public void setReservationDocList(ReservationDocListType value) {
        this.reservationDocList = value;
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
     * Gets the value of the seatProfileList property.
     *
     * @return possible object is {@link SeatProfileListType }
     */
    public SeatProfileListType getSeatProfileList() {
        return seatProfileList;
    }

    /**
     * Sets the value of the seatProfileList property.
     *
     * @param value allowed object is {@link SeatProfileListType }
     */
    public void setSeatProfileList(SeatProfileListType value) {
        this.seatProfileList = value;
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
     * Gets the value of the penaltyList property.
     *
     * @return possible object is {@link PenaltyListType }
     */
    public PenaltyListType getPenaltyList() {
        return penaltyList;
    }

    /**
     * Sets the value of the penaltyList property.
     *
     * @param value allowed object is {@link PenaltyListType }
     */
    public void setPenaltyList(PenaltyListType value) {
        this.penaltyList = value;
    }

    /**
     * Gets the value of the richContent property.
     *
     * @return possible object is {@link RichContentTypeRS }
     */
    public RichContentTypeRS getRichContent() {
        // Null when RichContent was absent.
        return richContent;
    }

    /**
     * Sets the value of the richContent property.
     *
     * @param value allowed object is {@link RichContentTypeRS }
     */
    public void setRichContent(RichContentTypeRS value) {
        // Null clears the element. Nothing checks the value.
        this.richContent = value;
    }
}
