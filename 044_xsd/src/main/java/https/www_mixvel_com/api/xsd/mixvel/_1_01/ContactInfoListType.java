/*
 * Holds the repeatable ContactInfo elements that JAXB binds for the ContactInfoListType XML type.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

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

    @XmlElement(name = "ContactInfo", required = true)
    protected List<ContactInfoType> contactInfo;

    // Creates the list on the first call and then always returns that same live instance, so
    // callers add entries to it directly because there is no setter.
    public List<ContactInfoType> getContactInfo() {
        if (contactInfo == null) {
            contactInfo = new ArrayList<ContactInfoType>();
        }
        return this.contactInfo;
    }
    
}
