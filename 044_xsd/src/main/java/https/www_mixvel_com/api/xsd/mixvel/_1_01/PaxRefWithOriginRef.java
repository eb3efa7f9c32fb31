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
 * <p>Java class for PaxRefWithOriginRef complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxRefWithOriginRef")
public class PaxRefWithOriginRef {

    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;

    /**
     * Collapsed like the value; null leaves the attribute off.
     */
    @XmlAttribute(name = "OriginRef")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String originRef;

    /**
     * Gets the value of the value property.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the originRef property.
     */
    public String getOriginRef() {
        return originRef;
    }

    /**
     * Sets the value of the originRef property.
     */
    public void setOriginRef(String value) {
        this.originRef = value;
    }

}
