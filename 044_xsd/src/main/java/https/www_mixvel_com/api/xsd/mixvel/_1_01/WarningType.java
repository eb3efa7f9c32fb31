package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for WarningType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WarningType", propOrder = {
    "code",
    "descText",
    "typeCode"
})
public class WarningType {

    // All three elements are optional, null when absent and not written when null.
    @XmlElement(name = "Code")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String code;

    // DescText has no adapter, so its free text keeps whitespace as read, while Code and TypeCode
    // are collapsed.
    @XmlElement(name = "DescText")
    protected String descText;

    // propOrder writes Code, DescText, TypeCode in that order, whatever the field order in this
    // class.
    @XmlElement(name = "TypeCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String typeCode;

    /**
     * Gets the value of the code property.
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the descText property.
     */
    public String getDescText() {
        return descText;
    }

    /**
     * Sets the value of the descText property.
     */
    public void setDescText(String value) {
        this.descText = value;
    }

    /**
     * Gets the value of the typeCode property.
     */
    public String getTypeCode() {
        return typeCode;
    }

    /**
     * Sets the value of the typeCode property.
     */
    public void setTypeCode(String value) {
        this.typeCode = value;
    }

}
