package https.www_mixvel_com.api.xsd.mixvel_invguaranteers._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "inventoryGuarantee",
    "warning"
})
public class ResponseType {

    // Required, but null whenever the XML lacks it.
    @XmlElement(name = "InventoryGuarantee", required = true)
    protected InventoryGuaranteeType inventoryGuarantee;
    // Warning may repeat; the list keeps the document order.
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    /**
     * Gets the value of the inventoryGuarantee property.
     * 
     * @return
     *     possible object is
     *     {@link InventoryGuaranteeType }
     *     
     */
    public InventoryGuaranteeType getInventoryGuarantee() {
        return inventoryGuarantee;
    }

    /**
     * Sets the value of the inventoryGuarantee property.
     * 
     * @param value
     *     allowed object is
     *     {@link InventoryGuaranteeType }
     *     
     */
    public void setInventoryGuarantee(InventoryGuaranteeType value) {
        this.inventoryGuarantee = value;
    }

    /**
     * Gets the value of the warning property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the warning property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWarning().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WarningType }
     * 
     * 
     */
    public List<WarningType> getWarning() {
        // Creates the list lazily, so callers never get null. An absent Warning element and an
        // empty list look the same.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        return this.warning;
    }

}
