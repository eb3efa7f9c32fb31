package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OtherServiceInfoChangeListType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OtherServiceInfoChangeListType", propOrder = {
    "otherServiceInfo"
})
public class OtherServiceInfoChangeListType {

    // Required with at least one entry: an empty list marshals as no OtherServiceInfo elements,
    // which the schema does not accept for this list type.
    @XmlElement(name = "OtherServiceInfo", required = true)
    protected List<OtherServiceInfoChangeType> otherServiceInfo;

    /**
     * Gets the value of the otherServiceInfo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the otherServiceInfo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOtherServiceInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link OtherServiceInfoChangeType }
     * 
     * 
     */
    public List<OtherServiceInfoChangeType> getOtherServiceInfo() {
        // Lazily created, so the getter never returns null; add items to the returned list
        // directly.
        if (otherServiceInfo == null) {
            otherServiceInfo = new ArrayList<OtherServiceInfoChangeType>();
        }
        return this.otherServiceInfo;
    }

}
