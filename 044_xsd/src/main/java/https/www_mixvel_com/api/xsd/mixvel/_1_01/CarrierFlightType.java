package https.www_mixvel_com.api.xsd.mixvel._1_01;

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
 * Maps CarrierFlightType: one airline code plus any number of marketing flight number strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierFlightType", propOrder = {
    "airlineDesigCode",
    "marketingCarrierFlightNumberText",
    "mixvelAirlineID"
})
public class CarrierFlightType {

    // "Required" is a schema hint only; a null is still accepted here. Surrounding whitespace is
    // stripped when the value is read.
    @XmlElement(name = "AirlineDesigCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String airlineDesigCode;
    // Flight numbers are plain strings with no collapsing adapter, so any whitespace inside them
    // is kept as it is.
    @XmlElement(name = "MarketingCarrierFlightNumberText")
    protected List<String> marketingCarrierFlightNumberText;
    // The Java name drops the underscore, but the XML name must stay "Mixvel_AirlineID" to match
    // the schema.
    @XmlElement(name = "Mixvel_AirlineID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelAirlineID;

    /**
     * Gets the value of the airlineDesigCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAirlineDesigCode() {
        return airlineDesigCode;
    }

    /**
     * Sets the value of the airlineDesigCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAirlineDesigCode(String value) {
        this.airlineDesigCode = value;
    }

    /**
     * Gets the live list of the marketingCarrierFlightNumberText property, creating it on first access.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public List<String> getMarketingCarrierFlightNumberText() {
        // Created lazily. Add items to the returned list, because there is no setter.
        if (marketingCarrierFlightNumberText == null) {
            marketingCarrierFlightNumberText = new ArrayList<String>();
        }
        return this.marketingCarrierFlightNumberText;
    }

    /**
     * Gets the value of the mixvelAirlineID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMixvelAirlineID() {
        return mixvelAirlineID;
    }

    /**
     * Sets the value of the mixvelAirlineID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMixvelAirlineID(String value) {
        this.mixvelAirlineID = value;
    }

}
