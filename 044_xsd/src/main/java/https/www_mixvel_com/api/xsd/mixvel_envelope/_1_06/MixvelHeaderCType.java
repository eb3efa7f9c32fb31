package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelHeaderCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelHeaderCType", propOrder = {
    "security"
})
public class MixvelHeaderCType {

    // Optional, so a header may be sent with no Security element at all.
    @XmlElement(name = "Security")
    protected MixvelSecurityCType security;

    /**
     * Gets the value of the security property.
     *
     * @return
     *     possible object is
     *     {@link MixvelSecurityCType }
     *
     */
    public MixvelSecurityCType getSecurity() {
        return security;
    }

    /**
     * Sets the value of the security property.
     *
     * @param value
     *     allowed object is
     *     {@link MixvelSecurityCType }
     *
     */
    public void setSecurity(final MixvelSecurityCType value) {
        this.security = value;
    }

}
