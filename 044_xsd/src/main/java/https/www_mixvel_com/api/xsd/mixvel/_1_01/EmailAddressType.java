/*
 * Binds one email contact: a required address text, plus an optional contact type given either as
 * a ContactTypeEnum code or as free text. The address is stored as given with no format check. The
 * code and text fields are independent, so both may be set at once.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddressType", propOrder = {
    "contactTypeCode",
    "contactTypeText",
    "emailAddressText"
})
public class EmailAddressType {

    @XmlElement(name = "ContactTypeCode")
    protected ContactTypeEnum contactTypeCode;
    @XmlElement(name = "ContactTypeText")
    protected String contactTypeText;
    // Required in the binding, yet a null passed to the setter is kept as is, because no check
    // happens in this class.
    @XmlElement(name = "EmailAddressText", required = true)
    protected String emailAddressText;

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

    public String getEmailAddressText() {
        return emailAddressText;
    }

    public void setEmailAddressText(String value) {
        this.emailAddressText = value;
    }

}
