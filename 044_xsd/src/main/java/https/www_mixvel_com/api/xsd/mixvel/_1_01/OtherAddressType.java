package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OtherAddressType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OtherAddressType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ContactTypeCode" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}ContactTypeEnum" minOccurs="0"/>
 *         &lt;element name="ContactTypeText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OtherAddressText" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "OtherAddressType",
        propOrder = {
                "contactTypeCode",
                "contactTypeText",
                "otherAddressText"
        }
)
public class OtherAddressType {

    // Both contact-type elements are optional, and nothing here ties the code to the free text.
    @XmlElement(name = "ContactTypeCode")
    protected ContactTypeEnum contactTypeCode;
    // These are plain xs:string fields with no adapter, so whitespace is kept exactly as read.
    @XmlElement(name = "ContactTypeText")
    protected String contactTypeText;
    // OtherAddressText is required by the schema; a null value omits the element.
    @XmlElement(name = "OtherAddressText", required = true)
    protected String otherAddressText;

    /**
     * Gets the value of the contactTypeCode property.
     *
     * @return possible object is
     * {@link ContactTypeEnum }
     */
    public ContactTypeEnum getContactTypeCode() {
        return contactTypeCode;
    }

    /**
     * Sets the value of the contactTypeCode property.
     *
     * @param value allowed object is
     *              {@link ContactTypeEnum }
     */
    public void setContactTypeCode(ContactTypeEnum value) {
        this.contactTypeCode = value;
    }

    /**
     * Gets the value of the contactTypeText property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getContactTypeText() {
        return contactTypeText;
    }

    /**
     * Sets the value of the contactTypeText property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setContactTypeText(String value) {
        this.contactTypeText = value;
    }

    /**
     * Gets the value of the otherAddressText property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOtherAddressText() {
        return otherAddressText;
    }

    /**
     * Sets the value of the otherAddressText property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOtherAddressText(String value) {
        this.otherAddressText = value;
    }
}
