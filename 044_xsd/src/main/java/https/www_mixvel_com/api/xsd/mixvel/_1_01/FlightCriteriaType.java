package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FlightCriteriaType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightCriteriaType", propOrder = {
    "mixRBDInd",
    "rbd"
})
public class FlightCriteriaType {

    // A primitive boolean, so an absent MixRBDInd element reads as false and cannot be told apart
    // from an explicit false.
    @XmlElement(name = "MixRBDInd")
    protected boolean mixRBDInd;
    // Stays null until getRBD is first called or the unmarshaller fills it.
    @XmlElement(name = "RBD")
    protected List<RBDType> rbd;

    /**
     * Gets the value of the mixRBDInd property.
     * 
     */
    public boolean isMixRBDInd() {
        return mixRBDInd;
    }

    /**
     * Sets the value of the mixRBDInd property.
     * 
     */
    public void setMixRBDInd(boolean value) {
        this.mixRBDInd = value;
    }

    /**
     * Gets the value of the rbd property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rbd property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRBD().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RBDType }
     * 
     * 
     */
    public List<RBDType> getRBD() {
        // Lazily creating the list means callers never see null, only an empty list when no RBD
        // elements were present.
        if (rbd == null) {
            rbd = new ArrayList<RBDType>();
        }
        return this.rbd;
    }

}
