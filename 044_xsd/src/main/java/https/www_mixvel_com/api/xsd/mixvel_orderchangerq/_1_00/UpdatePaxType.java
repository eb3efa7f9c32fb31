package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import java.util.ArrayList;
import java.util.List;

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

    @XmlElement(name = "Current")
    protected List<PaxRefType> current;
    // The leading underscore avoids the Java keyword new; the XML element name stays New and the
    // accessor is getNew.
    @XmlElement(name = "New")
    protected List<NewPaxRefType> _new;
    // Only one of these three lists is meant to be filled, as they form a choice; this class does
    // not enforce that.
    @XmlElement(name = "Delete")
    protected List<DeleteType> delete;

    /**
     * Gets the value of the current property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the current property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCurrent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PaxRefType }
     * 
     * 
     * @return
     *     The value of the current property.
     */
    public List<PaxRefType> getCurrent() {
        if (current == null) {
            current = new ArrayList<>();
        }
        return this.current;
    }

    /**
     * Gets the value of the new property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the new property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNew().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NewPaxRefType }
     * 
     * 
     * @return
     *     The value of the new property.
     */
    public List<NewPaxRefType> getNew() {
        if (_new == null) {
            _new = new ArrayList<>();
        }
        return this._new;
    }

    /**
     * Gets the value of the delete property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the delete property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDelete().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeleteType }
     * 
     * 
     * @return
     *     The value of the delete property.
     */
    public List<DeleteType> getDelete() {
        if (delete == null) {
            delete = new ArrayList<>();
        }
        return this.delete;
    }

}
