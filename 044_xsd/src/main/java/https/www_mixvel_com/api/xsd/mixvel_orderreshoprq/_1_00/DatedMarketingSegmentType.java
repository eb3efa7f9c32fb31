package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Information on marketing flight
 *
 * <p>Java class for DatedMarketingSegmentType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DatedMarketingSegmentType"&gt;
 * &lt;complexContent&gt;
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 * &lt;sequence&gt;
 * &lt;element name="RBD" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRQ/1_00}RBDType"/&gt;
 * &lt;element name="CarrierDesigCode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}AirlineCodeType"/&gt;
 * &lt;element name="MarketingCarrierFlightNumberText" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRQ/1_00}MarketingFlightNumberType"/&gt;
 * &lt;element name="OperationalSuffixText" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRQ/1_00}OperationalSuffixType" minOccurs="0"/&gt;
 * &lt;element name="Mixvel_CarrierID" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}MixAirlineType" minOccurs="0"/&gt;
 * &lt;/sequence&gt;
 * &lt;/restriction&gt;
 * &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatedMarketingSegmentType", propOrder = {
                                                          "rbd",
                                                          "carrierDesigCode",
                                                          "marketingCarrierFlightNumberText",
                                                          "operationalSuffixText",
                                                          "mixvelCarrierID"
})
public class DatedMarketingSegmentType
{

    // The field is lower-case rbd, but the accessors are getRBD and setRBD; propOrder uses the
    // field name.
    @XmlElement(name = "RBD", required = true)
    protected RBDType rbd;
    // Required code with whitespace collapsing only; no length check.
    @XmlElement(name = "CarrierDesigCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String carrierDesigCode;
    // Here the flight number is a single required string, unlike the list in CarrierFlightType.
    @XmlElement(name = "MarketingCarrierFlightNumberText", required = true)
    protected String marketingCarrierFlightNumberText;
    // Optional and not trimmed by any adapter.
    @XmlElement(name = "OperationalSuffixText")
    protected String operationalSuffixText;
    // XML name Mixvel_CarrierID; optional token.
    @XmlElement(name = "Mixvel_CarrierID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelCarrierID;

    /**

     * @return
     *     possible object is
     *     {@link RBDType }
     *
     */
    public RBDType getRBD() {
        return rbd;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link RBDType }
     *
     */
    public void setRBD(RBDType value) {
        this.rbd = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCarrierDesigCode() {
        return carrierDesigCode;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCarrierDesigCode(String value) {
        this.carrierDesigCode = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMarketingCarrierFlightNumberText() {
        return marketingCarrierFlightNumberText;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMarketingCarrierFlightNumberText(String value) {
        this.marketingCarrierFlightNumberText = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOperationalSuffixText() {
        return operationalSuffixText;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOperationalSuffixText(String value) {
        this.operationalSuffixText = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMixvelCarrierID() {
        return mixvelCarrierID;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMixvelCarrierID(String value) {
        this.mixvelCarrierID = value;
    }

}
