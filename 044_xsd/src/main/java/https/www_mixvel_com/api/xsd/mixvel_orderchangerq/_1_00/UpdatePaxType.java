package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Update Pax
 * 
 * <p>Java class for UpdatePaxType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UpdatePaxType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice>
 *         &lt;element name="Current" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderChangeRQ/1_00}PaxRefType" minOccurs="0" maxOccurs="unbounded"/>
 *         &lt;element name="New" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderChangeRQ/1_00}NewPaxRefType" minOccurs="0" maxOccurs="unbounded"/>
 *         &lt;element name="Delete" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderChangeRQ/1_00}DeleteType" minOccurs="0" maxOccurs="unbounded"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdatePaxType", propOrder = {
    "current",
    "_new",
    "delete"
})
public class UpdatePaxType {

    // The schema declares Current, New and Delete as repeatable choice members, but each is bound
    // to a single field here, so only one value per element is held.
    @XmlElement(name = "Current")
    protected PaxRefType current;
    // The leading underscore avoids the Java keyword new; the XML element name stays New and the
    // accessors are getNew and setNew.
    @XmlElement(name = "New")
    protected NewPaxRefType _new;
    // Only one of these three fields is meant to be set, as they form a choice; this class does
    // not enforce that.
    @XmlElement(name = "Delete")
    protected DeleteType delete;

    /**
     * Gets the value of the current property.
     * 
     * @return
     *     possible object is
     *     {@link PaxRefType }
     *     
     */
    public PaxRefType getCurrent() {
        return current;
    }

    /**
     * Sets the value of the current property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaxRefType }
     *     
     */
    public void setCurrent(PaxRefType value) {
        this.current = value;
    }

    /**
     * Gets the value of the new property.
     * 
     * @return
     *     possible object is
     *     {@link NewPaxRefType }
     *     
     */
    public NewPaxRefType getNew() {
        return _new;
    }

    /**
     * Sets the value of the new property.
     * 
     * @param value
     *     allowed object is
     *     {@link NewPaxRefType }
     *     
     */
    public void setNew(NewPaxRefType value) {
        this._new = value;
    }

    /**
     * Gets the value of the delete property.
     * 
     * @return
     *     possible object is
     *     {@link DeleteType }
     *     
     */
    public DeleteType getDelete() {
        return delete;
    }

    /**
     * Sets the value of the delete property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeleteType }
     *     
     */
    public void setDelete(DeleteType value) {
        this.delete = value;
    }

}
