package https.www_mixvel_com.api.xsd.mixvel_paymentrollbackrs._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "mixOrderRef",
    "warning"
})
public class ResponseType {

    // Optional; null when the reply names no order reference.
    @XmlElement(name = "MixOrderRef")
    protected MixOrderRefType mixOrderRef;
    // Holds every repeated Warning element; there is no setter, so the list is changed in place
    // through its getter.
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    /**
     * Gets the value of the mixOrderRef property.
     * 
     * @return
     *     possible object is
     *     {@link MixOrderRefType }
     *     
     */
    public MixOrderRefType getMixOrderRef() {
        return mixOrderRef;
    }

    /**
     * Sets the value of the mixOrderRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link MixOrderRefType }
     *     
     */
    public void setMixOrderRef(MixOrderRefType value) {
        this.mixOrderRef = value;
    }

    /**
     * Gets the value of the warning property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the warning property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWarning().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WarningType }
     * 
     * 
     */
    public List<WarningType> getWarning() {
        // The list is built on first access, so this getter never returns null and an absent
        // Warning gives an empty list.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        // The live field is returned, not a copy; changes made by the caller show up in the next
        // marshal.
        return this.warning;
    }

}
