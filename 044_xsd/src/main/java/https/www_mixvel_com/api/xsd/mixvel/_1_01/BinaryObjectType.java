package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for BinaryObjectType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BinaryObjectType")
public class BinaryObjectType {

    /**
     * The element's text content. JAXB maps byte[] to base64Binary by default, so the text is
     * base64-decoded on read and encoded on write.
     */
    @XmlValue
    protected byte[] value;

    /**
     * Written as the MIMECode attribute, not a child element, with its whitespace collapsed.
     */
    @XmlAttribute(name = "MIMECode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mimeCode;

    /**
     * Gets the value of the value property.
     */
    public byte[] getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(byte[] value) {
        this.value = value;
    }

    /**
     * Gets the value of the mimeCode property.
     */
    public String getMIMECode() {
        return mimeCode;
    }

    /**
     * Sets the value of the mimeCode property.
     */
    public void setMIMECode(String value) {
        this.mimeCode = value;
    }

}
