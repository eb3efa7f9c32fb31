package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ServiceFeatureType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceFeatureType", propOrder = {
    "code",
    "valueText"
})
public class ServiceFeatureType {

    // Code is whitespace-collapsed on read, e.g. "  A  B " becomes "A B".
    @XmlElement(name = "Code", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String code;

    // ValueText has no adapter, so its spaces and line breaks are kept exactly as read. It is
    // optional and null when absent.
    @XmlElement(name = "ValueText")
    protected String valueText;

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
     * Gets the value of the valueText property.
     */
    public String getValueText() {
        return valueText;
    }

    /**
     * Sets the value of the valueText property.
     */
    public void setValueText(String value) {
        this.valueText = value;
    }

}
