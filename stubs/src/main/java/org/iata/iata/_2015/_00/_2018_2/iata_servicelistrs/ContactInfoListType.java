/*
 * Stand-in of the IATA NDC 18.2 message class ContactInfoListType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactInfoListType", propOrder = {
    "contactInfo"
})
public class ContactInfoListType {

    @XmlElement(name = "ContactInfo")
    protected List<ContactInfoType> contactInfo;

    public List<ContactInfoType> getContactInfo() {
        if (contactInfo == null) {
            contactInfo = new ArrayList<>();
        }
        return this.contactInfo;
    }
}
