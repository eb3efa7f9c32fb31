package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OrderChangesAvailableType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderChangesAvailableType", propOrder = {
    "orderChange",
    "areChangesAllowed",
    "isCancellationAllowed"
})
public class OrderChangesAvailableType {

    // Plain strings, without the token adapter, so whitespace in each entry is kept as read.
    @XmlElement(name = "OrderChange")
    protected List<String> orderChange;
    // A null Boolean means the element was absent, which differs from an explicit false.
    @XmlElement(name = "AreChangesAllowed")
    protected Boolean areChangesAllowed;
    // The field name starts with "is", so the JAXB-style getter becomes isIsCancellationAllowed.
    @XmlElement(name = "IsCancellationAllowed")
    protected Boolean isCancellationAllowed;

    /**
     * Gets the value of the orderChange property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the orderChange property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getOrderChange().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     * @return The value of the orderChange property.
     */
    public List<String> getOrderChange() {
        // The getter never returns null; entries added here are marshalled as OrderChange elements
        // in list order.
        if (orderChange == null) {
            orderChange = new ArrayList<String>();
        }
        return this.orderChange;
    }

    /**
     * Gets the value of the areChangesAllowed property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isAreChangesAllowed() {
        return areChangesAllowed;
    }

    /**
     * Sets the value of the areChangesAllowed property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setAreChangesAllowed(Boolean value) {
        this.areChangesAllowed = value;
    }

    /**
     * Gets the value of the isCancellationAllowed property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isIsCancellationAllowed() {
        // May be null; check before unboxing.
        return isCancellationAllowed;
    }

    /**
     * Sets the value of the isCancellationAllowed property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setIsCancellationAllowed(Boolean value) {
        this.isCancellationAllowed = value;
    }

}
