package https.www_mixvel_com.api.xsd.mixvel_availabilityrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CabinTypeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RBDAvailType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Information on fare component.
 * 
 * <p>Java class for FareComponentType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FareComponentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}CabinType"/>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaxSegmentRefID"/>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}RBD"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareComponentType", propOrder = {
    "cabinType",
    "paxSegmentRefID",
    "rbd"
})
public class FareComponentType {

    // All three elements are required, but JAXB does not enforce required=true when unmarshalling
    // unless a schema is set. A missing element just leaves its field null.
    @XmlElement(name = "CabinType", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01", required = true)
    protected CabinTypeType cabinType;
    // The collapsing adapter trims the token and folds runs of whitespace into one space. For
    // example, "  SEG  1 " is read as "SEG 1", so comparisons against segment IDs see the
    // collapsed form.
    @XmlElement(name = "PaxSegmentRefID", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxSegmentRefID;
    // The getter and setter are named getRBD and setRBD, while the field and propOrder entry stay
    // "rbd". Keep propOrder in step with the field name, not the accessor names.
    @XmlElement(name = "RBD", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01", required = true)
    protected RBDAvailType rbd;

    /**
     * Gets the value of the cabinType property.
     * 
     * @return
     *     possible object is
     *     {@link CabinTypeType }
     *     
     */
    public CabinTypeType getCabinType() {
        return cabinType;
    }

    /**
     * Sets the value of the cabinType property.
     * 
     * @param value
     *     allowed object is
     *     {@link CabinTypeType }
     *     
     */
    public void setCabinType(CabinTypeType value) {
        this.cabinType = value;
    }

    /**
     * Gets the value of the paxSegmentRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    /**
     * Sets the value of the paxSegmentRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaxSegmentRefID(String value) {
        this.paxSegmentRefID = value;
    }

    /**
     * Gets the value of the rbd property.
     * 
     * @return
     *     possible object is
     *     {@link RBDAvailType }
     *     
     */
    public RBDAvailType getRBD() {
        return rbd;
    }

    /**
     * Sets the value of the rbd property.
     * 
     * @param value
     *     allowed object is
     *     {@link RBDAvailType }
     *     
     */
    public void setRBD(RBDAvailType value) {
        this.rbd = value;
    }

}
