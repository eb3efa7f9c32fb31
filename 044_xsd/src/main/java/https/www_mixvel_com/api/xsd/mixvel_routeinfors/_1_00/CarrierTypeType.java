package https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for CarrierTypeType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="CarrierTypeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CarrierTypeCode" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="CarrierTypeName" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierTypeType", propOrder = {
    "carrierTypeCode",
    "carrierTypeName"
})
public class CarrierTypeType {

    // The CollapsedStringAdapter trims the value and squeezes inner whitespace runs to one space
    // while unmarshalling, so " A  B " is read as "A B". Field order follows propOrder, which must
    // match the schema sequence.
    @XmlElement(name = "CarrierTypeCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String carrierTypeCode;
    // This field is optional in the schema, so it stays null when the element is absent. It is
    // collapsed the same way as the code above.
    @XmlElement(name = "CarrierTypeName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String carrierTypeName;

    /**
     * Gets the value of the carrierTypeCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCarrierTypeCode() {
        return carrierTypeCode;
    }

    /**
     * Sets the value of the carrierTypeCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCarrierTypeCode(String value) {
        this.carrierTypeCode = value;
    }

    /**
     * Gets the value of the carrierTypeName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCarrierTypeName() {
        return carrierTypeName;
    }

    /**
     * Sets the value of the carrierTypeName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCarrierTypeName(String value) {
        this.carrierTypeName = value;
    }

}
