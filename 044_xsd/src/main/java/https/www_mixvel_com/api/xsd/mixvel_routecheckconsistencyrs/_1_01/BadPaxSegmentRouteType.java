/*
 * Holds, for JAXB binding, a list of BadPaxSegment elements plus the required InconsistentCount
 * attribute. The count is a separate int, and nothing here ties it to the list size.
 */
package https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrs._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BadPaxSegmentRouteType", propOrder = {
    "badPaxSegment"
})
public class BadPaxSegmentRouteType {

    @XmlElement(name = "BadPaxSegment")
    protected List<BadPaxSegmentType> badPaxSegment;
    // This is a primitive int, so an instance that never received the attribute reports 0 rather
    // than null.
    @XmlAttribute(name = "InconsistentCount", required = true)
    protected int inconsistentCount;

    // Returns the live list, created empty on the first call if absent. Callers add items to the
    // returned list, since there is no setter.
    public List<BadPaxSegmentType> getBadPaxSegment() {
        if (badPaxSegment == null) {
            badPaxSegment = new ArrayList<BadPaxSegmentType>();
        }
        return this.badPaxSegment;
    }

    /**
     * Gets the value of the inconsistentCount property.
     * 
     */
    public int getInconsistentCount() {
        return inconsistentCount;
    }

    /**
     * Sets the value of the inconsistentCount property.
     * 
     */
    public void setInconsistentCount(int value) {
        this.inconsistentCount = value;
    }

}
