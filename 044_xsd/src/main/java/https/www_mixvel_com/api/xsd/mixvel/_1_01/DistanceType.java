package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for DistanceType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DistanceType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>int">
 *       &lt;attribute name="UnitCode" use="required" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}UnitCodeType" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistanceType", propOrder = {
        "value"
})
@SuppressWarnings("checkstyle:VisibilityModifier")
public class DistanceType {

    // Primitive int, so an unset value marshals as 0 rather than being omitted. The XML text
    // content must parse as xs:int.
    @XmlValue
    protected int value;
    // Declared required, but the field can still be null if it is never set. JAXB does not check
    // this unless schema validation is enabled.
    @XmlAttribute(name = "UnitCode", required = true)
    protected UnitCodeType unitCode;

    /**
     * Gets the value of the value property.
     *
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     */
    public void setValue(int value) {
        // Any int is accepted, including negatives. No range check is made on this side.
        this.value = value;
    }

    /**
     * Gets the value of the unitCode property.
     *
     * @return
     *     possible object is
     *     {@link UnitCodeType }
     *
     */
    public UnitCodeType getUnitCode() {
        return unitCode;
    }

    /**
     * Sets the value of the unitCode property.
     *
     * @param value
     *     allowed object is
     *     {@link UnitCodeType }
     *
     */
    public void setUnitCode(UnitCodeType value) {
        this.unitCode = value;
    }

}
