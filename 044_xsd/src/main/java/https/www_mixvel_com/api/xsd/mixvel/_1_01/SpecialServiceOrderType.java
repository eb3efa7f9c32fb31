package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SpecialServiceOrderType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialServiceOrderType", propOrder = {"freeText", "specialServiceCode"})
public class SpecialServiceOrderType {

    // Free text is not collapsed, so spacing and line breaks are kept as sent, unlike the code
    // below.
    @XmlElement(name = "FreeText", required = true)
    protected String freeText;
    // Required token; surrounding whitespace is dropped on read.
    @XmlElement(name = "SpecialServiceCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String specialServiceCode;

    /**
     * Gets the value of the freeText property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFreeText() {
        return freeText;
    }

    /**
     * Sets the value of the freeText property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFreeText(String value) {
        this.freeText = value;
    }

    /**
     * Gets the value of the specialServiceCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSpecialServiceCode() {
        return specialServiceCode;
    }

    /**
     * Sets the value of the specialServiceCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSpecialServiceCode(String value) {
        this.specialServiceCode = value;
    }

}
