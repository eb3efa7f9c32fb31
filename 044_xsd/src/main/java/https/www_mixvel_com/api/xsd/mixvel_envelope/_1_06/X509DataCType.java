package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for X509DataCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "X509DataCType", propOrder = {
    "x509Certificate"
})
public class X509DataCType {

    // byte[] maps to base64Binary: raw bytes in Java, base64 text in the XML. The getter and
    // setter hand over the same array without copying it.
    @XmlElement(name = "X509Certificate", required = true)
    protected byte[] x509Certificate;

    /**
     * Gets the value of the x509Certificate property.
     */
    public byte[] getX509Certificate() {
        return x509Certificate;
    }

    /**
     * Sets the value of the x509Certificate property.
     */
    public void setX509Certificate(byte[] value) {
        this.x509Certificate = value;
    }

}
