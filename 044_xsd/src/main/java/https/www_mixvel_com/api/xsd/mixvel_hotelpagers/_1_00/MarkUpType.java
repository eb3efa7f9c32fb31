package https.www_mixvel_com.api.xsd.mixvel_hotelpagers._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Признак наценки
 * 
 * <p>Java class for MarkUpType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MarkUpType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IsMarkupAllowed" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkUpType", propOrder = {
    "isMarkupAllowed"
})
public class MarkUpType {

    // The field is a Boolean, not a boolean, so three states are possible: null when the element
    // is absent, otherwise true or false. Unboxing a null throws NullPointerException.
    @XmlElement(name = "IsMarkupAllowed")
    protected Boolean isMarkupAllowed;

    /**
     * Gets the value of the isMarkupAllowed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsMarkupAllowed() {
        // The "isIs" prefix comes from the JAXB rule of adding "is" to Boolean getters on top of a
        // property already named isMarkupAllowed.
        return isMarkupAllowed;
    }

    /**
     * Sets the value of the isMarkupAllowed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsMarkupAllowed(Boolean value) {
        this.isMarkupAllowed = value;
    }

}
