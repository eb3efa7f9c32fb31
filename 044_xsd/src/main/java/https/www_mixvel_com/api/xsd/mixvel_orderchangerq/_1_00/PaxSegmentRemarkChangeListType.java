package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Набор комментариев к пассажиру на сегмент полёта с указанием действий
 * (добавление или удаление)
 * 
 * <p>Java class for PaxSegmentRemarkChangeListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="PaxSegmentRemarkChangeListType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}PaxSegmentRemark" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentRemarkChangeListType", propOrder = {
    "paxSegmentRemark"
})
public class PaxSegmentRemarkChangeListType {

    // The schema requires at least one PaxSegmentRemark element, but JAXB does not check this on
    // marshal unless a schema is attached. An empty list is written as no elements at all.
    @XmlElement(name = "PaxSegmentRemark", required = true)
    protected List<PaxSegmentRemarkChangeType> paxSegmentRemark;

    /**
     * Gets the value of the paxSegmentRemark property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paxSegmentRemark property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPaxSegmentRemark().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PaxSegmentRemarkChangeType }
     * 
     * 
     */
    public List<PaxSegmentRemarkChangeType> getPaxSegmentRemark() {
        // The list is created on first access, so this getter never returns null. Absent elements
        // in the input and an untouched new object both give an empty list.
        if (paxSegmentRemark == null) {
            paxSegmentRemark = new ArrayList<PaxSegmentRemarkChangeType>();
        }
        // This returns the live backing list, so callers add or remove remarks through it. List
        // order is the order the elements are written.
        return this.paxSegmentRemark;
    }

}
