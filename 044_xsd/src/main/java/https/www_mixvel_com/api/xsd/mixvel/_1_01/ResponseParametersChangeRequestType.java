package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResponseParametersChangeRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseParametersChangeRequestType", propOrder = {"pricingParameter", "showItinReceipt", "singleTicket"})
public class ResponseParametersChangeRequestType {

    @XmlElement(name = "PricingParameter")
    protected PricingParameterType pricingParameter;
    // The schema default "false" is not applied to the field; it stays null unless the element is
    // present, so callers must treat null as false themselves.
    @XmlElement(name = "ShowItinReceipt", defaultValue = "false")
    protected Boolean showItinReceipt;
    // No default is declared, so null here means unspecified and carries no implied value.
    @XmlElement(name = "SingleTicket")
    protected Boolean singleTicket;

    /**
     * Gets the value of the pricingParameter property.
     *
     * @return possible object is {@link PricingParameterType }
     */
    public PricingParameterType getPricingParameter() {
        return pricingParameter;
    }

    /**
     * Sets the value of the pricingParameter property.
     *
     * @param value allowed object is {@link PricingParameterType }
     */
    public void setPricingParameter(PricingParameterType value) {
        this.pricingParameter = value;
    }

    /**
     * Gets the value of the showItinReceipt property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isShowItinReceipt() {
        // Returns the boxed value, which can be null; unboxing it straight into a boolean throws
        // NullPointerException.
        return showItinReceipt;
    }

    /**
     * Sets the value of the showItinReceipt property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setShowItinReceipt(Boolean value) {
        this.showItinReceipt = value;
    }

    /**
     * Gets the value of the singleTicket property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isSingleTicket() {
        // Can return null when the element was absent; check before unboxing.
        return singleTicket;
    }

    /**
     * Sets the value of the singleTicket property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setSingleTicket(Boolean value) {
        this.singleTicket = value;
    }

}
