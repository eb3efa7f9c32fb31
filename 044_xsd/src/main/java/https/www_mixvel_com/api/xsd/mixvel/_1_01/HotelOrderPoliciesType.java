package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelOrderPoliciesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelOrderPoliciesType", propOrder = {
    "changesAvailable",
    "finesPolicies"
})
public class HotelOrderPoliciesType {

    // Both policy parts are optional and independently may be null.
    @XmlElement(name = "ChangesAvailable")
    protected OrderChangesAvailableType changesAvailable;
    @XmlElement(name = "FinesPolicies")
    protected FinesPoliciesType finesPolicies;

    /**
     * Gets the value of the changesAvailable property.
     * 
     * @return
     *     possible object is
     *     {@link OrderChangesAvailableType }
     *     
     */
    public OrderChangesAvailableType getChangesAvailable() {
        return changesAvailable;
    }

    /**
     * Sets the value of the changesAvailable property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderChangesAvailableType }
     *     
     */
    public void setChangesAvailable(OrderChangesAvailableType value) {
        this.changesAvailable = value;
    }

    /**
     * Gets the value of the finesPolicies property.
     * 
     * @return
     *     possible object is
     *     {@link FinesPoliciesType }
     *     
     */
    public FinesPoliciesType getFinesPolicies() {
        return finesPolicies;
    }

    /**
     * Sets the value of the finesPolicies property.
     * 
     * @param value
     *     allowed object is
     *     {@link FinesPoliciesType }
     *     
     */
    public void setFinesPolicies(FinesPoliciesType value) {
        this.finesPolicies = value;
    }

}
