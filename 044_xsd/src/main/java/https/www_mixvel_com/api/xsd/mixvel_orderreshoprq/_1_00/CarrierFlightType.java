package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Carrier criteria type for Offer
 *
 * <p>Java class for CarrierFlightType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="CarrierFlightType"&gt;
 * &lt;complexContent&gt;
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 * &lt;sequence&gt;
 * &lt;element name="AirlineDesigCode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}AirlineCodeType"/&gt;
 * &lt;element name="CarrierPrefID" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}MixPaxRefType" minOccurs="0"/&gt;
 * &lt;element name="MarketingCarrierFlightNumberText" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRQ/1_00}MarketingFlightNumberType" maxOccurs="unbounded" minOccurs="0"/&gt;
 * &lt;element name="Mixvel_AirlineID" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}MixAirlineType" minOccurs="0"/&gt;
 * &lt;/sequence&gt;
 * &lt;/restriction&gt;
 * &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierFlightType", propOrder = {
                                                  "airlineDesigCode",
                                                  "carrierPrefID",
                                                  "marketingCarrierFlightNumberText",
                                                  "mixvelAirlineID"
})
public class CarrierFlightType
{

    // Required code; the adapter trims and collapses whitespace, but no length or format check is
    // made here.
    @XmlElement(name = "AirlineDesigCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String airlineDesigCode;
    // Optional single reference ID, held as a token.
    @XmlElement(name = "CarrierPrefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String carrierPrefID;
    // Repeatable and optional; no adapter, so whitespace in flight numbers is kept exactly as
    // received.
    @XmlElement(name = "MarketingCarrierFlightNumberText")
    protected List<String> marketingCarrierFlightNumberText;
    // The XML name keeps its underscore, Mixvel_AirlineID, while the Java field drops it; rename
    // the field only together with propOrder.
    @XmlElement(name = "Mixvel_AirlineID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelAirlineID;

    /**

     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAirlineDesigCode() {
        return airlineDesigCode;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAirlineDesigCode(String value) {
        this.airlineDesigCode = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCarrierPrefID() {
        return carrierPrefID;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCarrierPrefID(String value) {
        this.carrierPrefID = value;
    }

    /**
     * Gets the value of the marketingCarrierFlightNumberText property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the marketingCarrierFlightNumberText property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     *     getMarketingCarrierFlightNumberText().add(newItem);
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getMarketingCarrierFlightNumberText() {
        // Lazy creation; an empty list writes no MarketingCarrierFlightNumberText elements.
        if (marketingCarrierFlightNumberText == null) {
            marketingCarrierFlightNumberText = new ArrayList<String>();
        }
        return this.marketingCarrierFlightNumberText;
    }

    /**

     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMixvelAirlineID() {
        return mixvelAirlineID;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMixvelAirlineID(String value) {
        this.mixvelAirlineID = value;
    }

}
