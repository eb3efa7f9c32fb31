package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelTransformCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelTransformCType", propOrder = {
    "xPath"
})
public class MixvelTransformCType {

    // Required element; its text is kept unchanged since there is no adapter.
    @XmlElement(name = "XPath", required = true)
    protected String xPath;
    // Required attribute; null means it is omitted when written.
    @XmlAttribute(name = "Algorithm", required = true)
    protected String algorithm;

    /**
     * Gets the value of the xPath property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXPath() {
        return xPath;
    }

    /**
     * Sets the value of the xPath property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXPath(final String value) {
        this.xPath = value;
    }

    /**
     * Gets the value of the algorithm property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * Sets the value of the algorithm property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAlgorithm(final String value) {
        this.algorithm = value;
    }

}
