package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Maps CarrierType. Both identifiers are optional, so either or both may be null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierType", propOrder = {
    "airlineDesigCode",
    "mixvelAirlineID"
})
public class CarrierType {

    // Whitespace is collapsed on read. Unlike CarrierFlightType, this element is optional here.
    @XmlElement(name = "AirlineDesigCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String airlineDesigCode;
    // The XML element name includes the underscore, and the field name does not.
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
