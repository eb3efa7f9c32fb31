package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FlightRequestOriginDestinationsCriteriaType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightRequestOriginDestinationsCriteriaType", propOrder = {
    "originDestCriteria"
})
public class FlightRequestOriginDestinationsCriteriaType {

    // Marked required, yet an empty list is still possible here; nothing in this class checks that
    // at least one entry exists.
    @XmlElement(name = "OriginDestCriteria", required = true)
    protected List<OriginDestCriteriaType> originDestCriteria;

    /**
     * Gets the value of the originDestCriteria property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the originDestCriteria property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOriginDestCriteria().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OriginDestCriteriaType }
     * 
     * 
     */
    public List<OriginDestCriteriaType> getOriginDestCriteria() {
        // Creates the list on first access, so an object built in code starts empty and is filled
        // through the returned reference.
        if (originDestCriteria == null) {
            originDestCriteria = new ArrayList<OriginDestCriteriaType>();
        }
        return this.originDestCriteria;
    }

}
