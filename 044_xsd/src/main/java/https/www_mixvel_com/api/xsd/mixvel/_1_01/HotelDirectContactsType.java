package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelDirectContactsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelDirectContactsType", propOrder = {
    "email",
    "phone"
})
public class HotelDirectContactsType {

    // Neither list has an adapter, so emails and phones keep their whitespace as read. No format
    // check is made on either.
    @XmlElement(name = "Email")
    protected List<String> email;

    @XmlElement(name = "Phone")
    protected List<String> phone;

    /**
     * Gets the value of the email property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getEmail() {
        // The list is created lazily and there is no setter. To replace the contents, clear the
        // returned list and add to it.
        if (email == null) {
            email = new ArrayList<String>();
        }
        return this.email;
    }

    /**
     * Gets the value of the phone property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getPhone() {
        // This follows the same live-list rule as getEmail. An absent Phone element yields an
        // empty list.
        if (phone == null) {
            phone = new ArrayList<String>();
        }
        return this.phone;
    }

}
