package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Список PaxSegmentRef с Remark.
 * 
 * <p>Java class for PaxSegmentRemarkCreateListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PaxSegmentRemarkCreateListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PaxSegmentRemark" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}PaxSegmentRemarkCreateType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentRemarkCreateListType", propOrder = {
    "paxSegmentRemark"
})
public class PaxSegmentRemarkCreateListType {

    // A null field and an empty list both marshal to no PaxSegmentRemark elements. The schema
    // wants at least one, and nothing here enforces it.
    @XmlElement(name = "PaxSegmentRemark", required = true)
    protected List<PaxSegmentRemarkCreateType> paxSegmentRemark;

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
     * {@link PaxSegmentRemarkCreateType }
     * 
     * 
     */
    public List<PaxSegmentRemarkCreateType> getPaxSegmentRemark() {
        // The list is created lazily so callers never get null. JAXB fills this same list during
        // unmarshal.
        if (paxSegmentRemark == null) {
            paxSegmentRemark = new ArrayList<PaxSegmentRemarkCreateType>();
        }
        // This returns the live list, so changes made through it are stored in the object. There
        // is no setter to replace it.
        return this.paxSegmentRemark;
    }

}
