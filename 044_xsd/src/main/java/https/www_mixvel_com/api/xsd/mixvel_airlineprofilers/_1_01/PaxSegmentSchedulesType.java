package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PaxSegmentSchedulesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PaxSegmentSchedulesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PaxSegmentSchedule" type="{http://www.mixvel.com/api/xsd/Mixvel_AirlineProfilers/1_01/}PaxSegmentScheduleType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentSchedulesType", propOrder = {
    "paxSegmentSchedule"
})
public class PaxSegmentSchedulesType {

    // The schema needs at least one PaxSegmentSchedule, but the empty list the getter returns is
    // not rejected until validation.
    @XmlElement(name = "PaxSegmentSchedule", required = true)
    protected List<PaxSegmentScheduleType> paxSegmentSchedule;

    /**
     * Gets the value of the paxSegmentSchedule property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paxSegmentSchedule property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPaxSegmentSchedule().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PaxSegmentScheduleType }
     * 
     * 
     */
    public List<PaxSegmentScheduleType> getPaxSegmentSchedule() {
        // Creating the list on first access lets callers add items without a null check. The
        // returned list is the stored field itself.
        if (paxSegmentSchedule == null) {
            paxSegmentSchedule = new ArrayList<PaxSegmentScheduleType>();
        }
        return this.paxSegmentSchedule;
    }

}
