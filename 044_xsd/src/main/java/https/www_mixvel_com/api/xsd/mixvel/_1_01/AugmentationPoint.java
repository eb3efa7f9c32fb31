package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AugmentationPoint complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AugmentationPoint", propOrder = {
    "any"
})
public class AugmentationPoint {

    // With lax = true, elements whose type JAXB knows are unmarshalled to that class, and the
    // others are kept as DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * Gets the value of the any property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<Object> getAny() {
        // Created on first access, so callers never get null. There is no setter, so callers add
        // to this list.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

}
