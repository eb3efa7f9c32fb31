/*
 * Stand-in of the IATA NDC 18.2 message class ContactInfoType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactInfoType", propOrder = {
    "contactInfoID",
    "emailAddress",
    "phone"
})
public class ContactInfoType {

    // Unlike the generated class, contactInfoID has only a setter here, with no getter to read it
    // back.
    @XmlElement(name = "ContactInfoID")
    protected String contactInfoID;
    @XmlElement(name = "EmailAddress")
    protected List<EmailAddressType> emailAddress;
    @XmlElement(name = "Phone")
    protected List<PhoneType> phone;

    public void setContactInfoID(String value) {
        this.contactInfoID = value;
    }

    public List<EmailAddressType> getEmailAddress() {
        if (emailAddress == null) {
            emailAddress = new ArrayList<>();
        }
        return this.emailAddress;
    }

    public List<PhoneType> getPhone() {
        if (phone == null) {
            phone = new ArrayList<>();
        }
        return this.phone;
    }
}
