package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ServiceRequestOriginDestinationsCriteriaType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ServiceRequestOriginDestinationsCriteriaType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OriginDestList" type="{https://www.mixvel.com/API/XSD/Mixvel_ServiceListRQ/1_00}OriginDestListType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceRequestOriginDestinationsCriteriaType", propOrder = {
    "originDestList"
})
public class ServiceRequestOriginDestinationsCriteriaType {

    // The schema demands at least one OriginDestList, but an empty list marshals silently to no
    // elements, so callers must add one themselves.
    @XmlElement(name = "OriginDestList", required = true)
    protected List<OriginDestListType> originDestList;

    /**
     * Gets the value of the originDestList property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the originDestList property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOriginDestList().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OriginDestListType }
     * 
     * 
     */
    public List<OriginDestListType> getOriginDestList() {
        // Until this getter runs, the field may be null, for example after unmarshalling a
        // document with no OriginDestList; code reading the field directly must handle that.
        if (originDestList == null) {
            originDestList = new ArrayList<OriginDestListType>();
        }
        // The live list is returned, so removing every item here produces a document that breaks
        // the minimum of one.
        return this.originDestList;
    }

}
