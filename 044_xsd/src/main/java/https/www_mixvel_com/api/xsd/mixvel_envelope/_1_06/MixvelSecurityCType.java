package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelSecurityCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelSecurityCType", propOrder = {
    "signature"
})
public class MixvelSecurityCType {

    // Required means at least one Signature in the schema; an empty list still marshals to
    // nothing.
    @XmlElement(name = "Signature", required = true)
    protected List<MixvelSignatureCType> signature;

    /**
     * Gets the value of the signature property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the signature property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getSignature().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link MixvelSignatureCType }
     *
     *
     * @return Signature
     */
    public List<MixvelSignatureCType> getSignature() {
        // Created on first access so callers can add directly; the returned list is the stored
        // one.
        if (signature
                == null) {
            signature = new ArrayList<MixvelSignatureCType>();
        }
        return this.signature;
    }

}
