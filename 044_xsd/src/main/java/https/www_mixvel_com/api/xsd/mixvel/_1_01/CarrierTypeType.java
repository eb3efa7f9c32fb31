package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Maps CarrierTypeType, a code and name pair. Both are optional tokens.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierTypeType", propOrder = {
    "carrierTypeCode",
    "carrierTypeName"
})
public class CarrierTypeType {

    // The token is collapsed on read, so comparisons see normalized text.
    @XmlElement(name = "CarrierTypeCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String carrierTypeCode;
    // Collapsing also affects display names: interior runs of spaces become a single space.
    @XmlElement(name = "CarrierTypeName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String carrierTypeName;

    /**
     * Gets the value of the carrierTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCarrierTypeCode() {
        return carrierTypeCode;
    }

    /**
     * Sets the value of the carrierTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCarrierTypeCode(String value) {
        this.carrierTypeCode = value;
    }

    /**
     * Gets the value of the carrierTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCarrierTypeName() {
        return carrierTypeName;
    }

    /**
     * Sets the value of the carrierTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCarrierTypeName(String value) {
        this.carrierTypeName = value;
    }

}
