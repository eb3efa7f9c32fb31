/*
 * Holds four quota counters as a JAXB bean bound to unsignedByte elements.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuotaBalanceType", propOrder = {
    "available",
    "issued",
    "refunded",
    "used"
})
public class QuotaBalanceType {

    // unsignedByte spans 0 to 255, which fits in a short but not in a byte. The setters do not
    // check this range, so a value such as 300 or -1 is stored as is.
    @XmlElement(name = "Available")
    @XmlSchemaType(name = "unsignedByte")
    protected short available;
    @XmlElement(name = "Issued")
    @XmlSchemaType(name = "unsignedByte")
    protected short issued;
    @XmlElement(name = "Refunded")
    @XmlSchemaType(name = "unsignedByte")
    protected short refunded;
    @XmlElement(name = "Used")
    @XmlSchemaType(name = "unsignedByte")
    protected short used;

    
    // Returns 0 when the field was never set or the element was absent, since a primitive short
    // cannot be null and so an unset counter looks the same as an explicit 0. The other three
    // getters behave the same way.
    public short getAvailable() {
        return available;
    }

    
    public void setAvailable(short value) {
        this.available = value;
    }

    
    public short getIssued() {
        return issued;
    }

    
    public void setIssued(short value) {
        this.issued = value;
    }

    
    public short getRefunded() {
        return refunded;
    }

    
    public void setRefunded(short value) {
        this.refunded = value;
    }

    
    public short getUsed() {
        return used;
    }

    
    public void setUsed(short value) {
        this.used = value;
    }

}
