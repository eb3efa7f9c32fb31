package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelSignatureReferenceCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelSignatureReferenceCType", propOrder = {
    "transforms",
    "digestMethod",
    "digestValue"
})
public class MixvelSignatureReferenceCType {

    // Transforms is optional; digest method and value are required.
    @XmlElement(name = "Transforms")
    protected MixvelTransformsCType transforms;
    @XmlElement(name = "DigestMethod", required = true)
    protected MixvelDigestMethodCType digestMethod;
    // Base64 in XML, raw bytes in Java.
    @XmlElement(name = "DigestValue", required = true)
    protected byte[] digestValue;
    // Java name uri is mapped to attribute URI; the accessors use the upper case spelling.
    @XmlAttribute(name = "URI", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String uri;

    /**
     * Gets the value of the transforms property.
     *
     * @return
     *     possible object is
     *     {@link MixvelTransformsCType }
     *
     */
    public MixvelTransformsCType getTransforms() {
        return transforms;
    }

    /**
     * Sets the value of the transforms property.
     *
     * @param value
     *     allowed object is
     *     {@link MixvelTransformsCType }
     *
     */
    public void setTransforms(final MixvelTransformsCType value) {
        this.transforms = value;
    }

    /**
     * Gets the value of the digestMethod property.
     *
     * @return
     *     possible object is
     *     {@link MixvelDigestMethodCType }
     *
     */
    public MixvelDigestMethodCType getDigestMethod() {
        return digestMethod;
    }

    /**
     * Sets the value of the digestMethod property.
     *
     * @param value
     *     allowed object is
     *     {@link MixvelDigestMethodCType }
     *
     */
    public void setDigestMethod(final MixvelDigestMethodCType value) {
        this.digestMethod = value;
    }

    /**
     * Gets the value of the digestValue property.
     *
     * @return
     *     possible object is
     *     byte[]
     *
     */
    public byte[] getDigestValue() {
        // The stored array is returned directly, not a copy.
        return digestValue;
    }

    /**
     * Sets the value of the digestValue property.
     *
     * @param value
     *     allowed object is
     *     byte[]
     *
     */
    public void setDigestValue(final byte[] value) {
        this.digestValue = value;
    }

    /**
     * Gets the value of the uri property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getURI() {
        return uri;
    }

    /**
     * Sets the value of the uri property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setURI(final String value) {
        this.uri = value;
    }

}
