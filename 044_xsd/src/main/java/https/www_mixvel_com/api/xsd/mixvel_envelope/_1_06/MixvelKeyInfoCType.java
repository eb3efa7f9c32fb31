package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelKeyInfoCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelKeyInfoCType", propOrder = {
    "x509Data"
})
public class MixvelKeyInfoCType {

    // Required by the schema but not checked on assignment.
    @XmlElement(name = "X509Data", required = true)
    protected X509DataCType x509Data;

    /**
     * Gets the value of the x509Data property.
     *
     * @return
     *     possible object is
     *     {@link X509DataCType }
     *
     */
    public X509DataCType getX509Data() {
        return x509Data;
    }

    /**
     * Sets the value of the x509Data property.
     *
     * @param value
     *     allowed object is
     *     {@link X509DataCType }
     *
     */
    public void setX509Data(final X509DataCType value) {
        this.x509Data = value;
    }

}
