/*
 * Holds a phone contact for XML binding, written as code, then free-text type, then number. Only
 * PhoneNumber is required, and the two type fields may both be null.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *         <p>
 *         Stores phone number information.
 *         </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneType", propOrder = {
        "contactTypeCode",
        "contactTypeText",
        "phoneNumber"
})
public class PhoneType {

    // A null value leaves the ContactTypeCode element out when the object is marshalled.
    @XmlElement(name = "ContactTypeCode")
    protected ContactTypeEnum contactTypeCode;

    /**
     * Phone Number Type
     * 
     */
    @XmlElement(name = "ContactTypeText")
    protected String contactTypeText;

    // A plain String with no adapter, so unlike the token fields its whitespace reaches the caller
    // unchanged. Nothing here checks digits or format, and the setter accepts null.
    @XmlElement(name = "PhoneNumber", required = true)
    protected String phoneNumber;

    public ContactTypeEnum getContactTypeCode() {
        return contactTypeCode;
    }

    public void setContactTypeCode(ContactTypeEnum value) {
        this.contactTypeCode = value;
    }

    public String getContactTypeText() {
        return contactTypeText;
    }

    public void setContactTypeText(String value) {
        this.contactTypeText = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

}
