package https.www_mixvel_com.api.xsd.mixvel_availabilityrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The type of FlightCharterCriteriaType.
 * 
 * <p>Java class for FlightCharterCriteriaType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FlightCharterCriteriaType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CharterCriteria" type="{http://www.mixvel.com/API/XSD/Mixvel/1_01}AZ_NonEmptyStringWithoutPrefixSuffixWhitespacesType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightCharterCriteriaType", propOrder = {
    "charterCriteria"
})
public class FlightCharterCriteriaType {

    /**
     * The type of charter flights which should be returned.
     */
    @XmlElement(name = "CharterCriteria", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String charterCriteria;

    /**
     * Gets the value of the charterCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCharterCriteria() {
        // Value read from XML has been trimmed and collapsed by the adapter, so compare against
        // single-spaced text.
        return charterCriteria;
    }

    /**
     * Sets the value of the charterCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCharterCriteria(String value) {
        // The schema asks for a non-empty value with no edge whitespace; this setter does not
        // check that.
        this.charterCriteria = value;
    }

}
