package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for PTCOfferParametersType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PTCOfferParametersType", propOrder = {
    "pricedPaxNumber",
    "ptcPricedCode",
    "ptcRequestedCode",
    "requestedPaxNumber"
})
public class PTCOfferParametersType {

    // This field is boxed so that an absent element stays null. Unboxing it into an int without a
    // check throws NullPointerException. Nothing here rejects negatives or ties it to
    // RequestedPaxNumber.
    @XmlElement(name = "PricedPaxNumber")
    protected Integer pricedPaxNumber;

    // The accessors write PTC in capitals while the field is ptcPricedCode. With field access, the
    // XML name comes only from @XmlElement, so renaming a getter does not change the document.
    @XmlElement(name = "PTCPricedCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String ptcPricedCode;

    @XmlElement(name = "PTCRequestedCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String ptcRequestedCode;

    // This is boxed like PricedPaxNumber. Null means the element is absent, not zero.
    @XmlElement(name = "RequestedPaxNumber")
    protected Integer requestedPaxNumber;

    /**
     * Gets the value of the pricedPaxNumber property.
     */
    public Integer getPricedPaxNumber() {
        return pricedPaxNumber;
    }

    /**
     * Sets the value of the pricedPaxNumber property.
     */
    public void setPricedPaxNumber(Integer value) {
        this.pricedPaxNumber = value;
    }

    /**
     * Gets the value of the ptcPricedCode property.
     */
    public String getPTCPricedCode() {
        return ptcPricedCode;
    }

    /**
     * Sets the value of the ptcPricedCode property.
     */
    public void setPTCPricedCode(String value) {
        this.ptcPricedCode = value;
    }

    /**
     * Gets the value of the ptcRequestedCode property.
     */
    public String getPTCRequestedCode() {
        return ptcRequestedCode;
    }

    /**
     * Sets the value of the ptcRequestedCode property.
     */
    public void setPTCRequestedCode(String value) {
        this.ptcRequestedCode = value;
    }

    /**
     * Gets the value of the requestedPaxNumber property.
     */
    public Integer getRequestedPaxNumber() {
        return requestedPaxNumber;
    }

    /**
     * Sets the value of the requestedPaxNumber property.
     */
    public void setRequestedPaxNumber(Integer value) {
        this.requestedPaxNumber = value;
    }

}
