package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for FranchiseCarrierType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FranchiseCarrierType", propOrder = {
    "carrierDesigCode",
    "franchiseCarrierFlightNumberText",
    "franchiseCarrierName",
    "mixvelCarrierID",
    "operationalSuffixText"
})
public class FranchiseCarrierType {

    // The adapter collapses whitespace on unmarshal, so leading, trailing and repeated inner
    // spaces are removed before the code is stored.
    @XmlElement(name = "CarrierDesigCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String carrierDesigCode;
    // No adapter here, so whitespace in the flight number text is kept exactly as received.
    @XmlElement(name = "FranchiseCarrierFlightNumberText")
    protected String franchiseCarrierFlightNumberText;
    @XmlElement(name = "FranchiseCarrierName")
    protected String franchiseCarrierName;
    // Collapsed like a schema token; the element name uses an underscore, which must match the XML
    // exactly.
    @XmlElement(name = "Mixvel_CarrierID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelCarrierID;
    // Kept as raw text with no whitespace handling.
    @XmlElement(name = "OperationalSuffixText")
    protected String operationalSuffixText;

    /**
     * Gets the value of the carrierDesigCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCarrierDesigCode() {
        return carrierDesigCode;
    }

    /**
     * Sets the value of the carrierDesigCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCarrierDesigCode(String value) {
        // The setter stores the value as given; required and whitespace rules apply only when JAXB
        // reads or validates XML.
        this.carrierDesigCode = value;
    }

    /**
     * Gets the value of the franchiseCarrierFlightNumberText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFranchiseCarrierFlightNumberText() {
        return franchiseCarrierFlightNumberText;
    }

    /**
     * Sets the value of the franchiseCarrierFlightNumberText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFranchiseCarrierFlightNumberText(String value) {
        this.franchiseCarrierFlightNumberText = value;
    }

    /**
     * Gets the value of the franchiseCarrierName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFranchiseCarrierName() {
        return franchiseCarrierName;
    }

    /**
     * Sets the value of the franchiseCarrierName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFranchiseCarrierName(String value) {
        this.franchiseCarrierName = value;
    }

    /**
     * Gets the value of the mixvelCarrierID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMixvelCarrierID() {
        return mixvelCarrierID;
    }

    /**
     * Sets the value of the mixvelCarrierID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMixvelCarrierID(String value) {
        this.mixvelCarrierID = value;
    }

    /**
     * Gets the value of the operationalSuffixText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationalSuffixText() {
        return operationalSuffixText;
    }

    /**
     * Sets the value of the operationalSuffixText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationalSuffixText(String value) {
        this.operationalSuffixText = value;
    }

}
