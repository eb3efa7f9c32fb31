package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FreshFoodPropertiesRSType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreshFoodPropertiesRSType", propOrder = {
    "cost",
    "exists"
})
public class FreshFoodPropertiesRSType
    extends BaseAmenitiesRSType
{

    // Cost and Exists are written after any elements inherited from BaseAmenitiesRSType, in the
    // order set by propOrder.
    @XmlElement(name = "Cost")
    protected AmenityCostType cost;
    // A Boolean object, so null means the element was absent, distinct from true or false.
    @XmlElement(name = "Exists")
    protected Boolean exists;

    /**
     * Gets the value of the cost property.
     * 
     * @return
     *     possible object is
     *     {@link AmenityCostType }
     *     
     */
    public AmenityCostType getCost() {
        return cost;
    }

    /**
     * Sets the value of the cost property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmenityCostType }
     *     
     */
    public void setCost(AmenityCostType value) {
        this.cost = value;
    }

    /**
     * Gets the value of the exists property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExists() {
        // Returns Boolean and may return null; unboxing it directly into a boolean throws
        // NullPointerException when Exists was missing.
        return exists;
    }

    /**
     * Sets the value of the exists property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExists(Boolean value) {
        this.exists = value;
    }

}
