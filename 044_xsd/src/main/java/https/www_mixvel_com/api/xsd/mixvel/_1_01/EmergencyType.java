/*
 * Holds emergency contact details as two optional plain strings, an email address and a phone
 * number. No validation or formatting is applied, either, both or neither may be set, and the
 * email element is written before the phone element.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmergencyType", propOrder = {
    "emailAddressText",
    "phoneNumber"
})
public class EmergencyType {

    @XmlElement(name = "EmailAddressText")
    protected String emailAddressText;
    @XmlElement(name = "PhoneNumber")
    protected String phoneNumber;

    public String getEmailAddressText() {
        return emailAddressText;
    }

    public void setEmailAddressText(String value) {
        this.emailAddressText = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

}
