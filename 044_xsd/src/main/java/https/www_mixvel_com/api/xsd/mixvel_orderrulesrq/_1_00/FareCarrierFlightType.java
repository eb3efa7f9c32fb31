package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Fare carrier flight details.
 *
 * <p>Java class for FareCarrierFlightType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareCarrierFlightType", propOrder = {"desigCode", "marketingCarrierFlightNumberText"})
public class FareCarrierFlightType {

    // The designator code is required and whitespace-collapsed, so " SU " and "SU" unmarshal to
    // the same value.
    @XmlElement(name = "DesigCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String desigCode;
    // This field has no adapter, so whitespace around the flight number text is kept exactly as
    // received.
    @XmlElement(name = "MarketingCarrierFlightNumberText")
    protected String marketingCarrierFlightNumberText;

    /**
     * Gets the value of the desigCode property.
     *
     * @return possible object is {@link String }
     */
    public String getDesigCode() {
        return desigCode;
    }

    /**
     * Sets the value of the desigCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDesigCode(String value) {
        this.desigCode = value;
    }

    /**
     * Gets the value of the marketingCarrierFlightNumberText property.
     *
     * @return possible object is {@link String }
     */
    public String getMarketingCarrierFlightNumberText() {
        return marketingCarrierFlightNumberText;
    }

    /**
     * Sets the value of the marketingCarrierFlightNumberText property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMarketingCarrierFlightNumberText(String value) {
        this.marketingCarrierFlightNumberText = value;
    }

}
