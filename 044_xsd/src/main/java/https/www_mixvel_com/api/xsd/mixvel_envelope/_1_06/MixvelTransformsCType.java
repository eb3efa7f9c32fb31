package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelTransformsCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelTransformsCType", propOrder = {
    "transform"
})
public class MixvelTransformsCType {

    // Optional and repeatable; an empty list writes no Transform elements.
    @XmlElement(name = "Transform")
    protected List<MixvelTransformCType> transform;

    /**
     * Gets the value of the transform property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the transform property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getTransform().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link MixvelTransformCType }
     *
     */
    public List<MixvelTransformCType> getTransform() {
        // Created on first access; the stored list is returned so additions are kept.
        if (transform
                == null) {
            transform = new ArrayList<MixvelTransformCType>();
        }
        return this.transform;
    }

}
