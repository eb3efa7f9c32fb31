package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Details of cabin type.
 *
 * <p>Java class for CabinTypeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CabinTypeType", propOrder = {"cabinTypeCode"})
public class CabinTypeType {

    // CollapsedStringAdapter trims leading and trailing whitespace and folds inner runs to one
    // space on unmarshal, so "  Y  " reads back as "Y". The element is optional, so null means it
    // was absent.
    @XmlElement(name = "CabinTypeCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String cabinTypeCode;

    /**
     * Gets the value of the cabinTypeCode property.
     *
     * @return possible object is {@link String }
     */
    public String getCabinTypeCode() {
        return cabinTypeCode;
    }

    /**
     * Sets the value of the cabinTypeCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCabinTypeCode(String value) {
        this.cabinTypeCode = value;
    }

}
