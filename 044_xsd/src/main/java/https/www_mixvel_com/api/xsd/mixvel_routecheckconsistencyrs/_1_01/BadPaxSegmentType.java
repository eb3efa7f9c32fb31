/*
 * JAXB-bound pair of a required Reason text element and a required PaxSegmentIndex int attribute,
 * with plain getters and setters.
 */
package https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrs._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BadPaxSegmentType", propOrder = {
    "reason"
})
public class BadPaxSegmentType {

    @XmlElement(name = "Reason", required = true)
    protected String reason;
    // As a primitive int, an unset index reads as 0, the same as an explicit index of 0.
    @XmlAttribute(name = "PaxSegmentIndex", required = true)
    protected int paxSegmentIndex;

    public String getReason() {
        return reason;
    }

    public void setReason(String value) {
        this.reason = value;
    }

    public int getPaxSegmentIndex() {
        return paxSegmentIndex;
    }

    public void setPaxSegmentIndex(int value) {
        this.paxSegmentIndex = value;
    }

}
