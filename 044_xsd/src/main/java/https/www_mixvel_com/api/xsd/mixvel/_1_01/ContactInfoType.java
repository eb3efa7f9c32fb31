/*
 * Maps one ContactInfo element: an optional identifier plus repeatable email, other address, phone
 * and emergency entries, which JAXB writes in propOrder sequence. Each list field stays null until
 * its getter or unmarshalling fills it.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactInfoType", propOrder = {
    "contactInfoID",
    "emailAddress",
    "otherAddress",
    "phone",
    "emergency"
})
public class ContactInfoType {

    // On unmarshal the adapter trims the token and collapses runs of inner whitespace, so " ab  12
    // " is read as "ab 12".
    @XmlElement(name = "ContactInfoID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String contactInfoID;

    @XmlElement(name = "EmailAddress")
    protected List<EmailAddressType> emailAddress;

    @XmlElement(name = "OtherAddress")
    protected List<OtherAddressType> otherAddress;

    @XmlElement(name = "Phone")
    protected List<PhoneType> phone;

    @XmlElement(name = "Emergency")
    protected List<EmergencyType> emergency;

    public String getContactInfoID() {
        return contactInfoID;
    }

    // The value is stored without any check, so null clears the ID and the element is left out
    // when marshalling.
    public void setContactInfoID(String value) {
        this.contactInfoID = value;
    }

    // Each list getter here works the same way: it creates an empty ArrayList once, then returns
    // that instance, so changes made through it are kept and marshalled.
    public List<EmailAddressType> getEmailAddress() {
        if (emailAddress == null) {
            emailAddress = new ArrayList<EmailAddressType>();
        }
        return this.emailAddress;
    }

    public List<OtherAddressType> getOtherAddress() {
        if (otherAddress == null) {
            otherAddress = new ArrayList<OtherAddressType>();
        }
        return this.otherAddress;
    }

    public List<PhoneType> getPhone() {
        if (phone == null) {
            phone = new ArrayList<PhoneType>();
        }
        return this.phone;
    }

    public List<EmergencyType> getEmergency() {
        if (emergency == null) {
            emergency = new ArrayList<EmergencyType>();
        }
        return this.emergency;
    }
    
}
