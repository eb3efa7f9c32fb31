/*
 * Carries a contact person's name, email and phone number as three optional string elements,
 * written in the order name, email, phone.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactPersonType", propOrder = {
    "name",
    "email",
    "phoneNumber"
})
public class ContactPersonType {

    // Only the name has its whitespace collapsed on unmarshal; email and phone keep their text
    // exactly as read, including surrounding spaces.
    @XmlElement(name = "Name")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String name;

    @XmlElement(name = "Email")
    protected String email;

    @XmlElement(name = "PhoneNumber")
    protected String phoneNumber;

    public String getName() {
        return name;
    }

    // Setters store values unchecked, and a null value leaves that element out when marshalling.
    public void setName(String value) {
        this.name = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }
    
}
