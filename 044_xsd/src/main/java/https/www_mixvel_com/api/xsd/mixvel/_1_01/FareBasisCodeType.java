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
 * Код тарифа согласно правилам IATA.
 *
 * <p>Java class for FareBasisCodeType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FareBasisCodeType">
 *   <simpleContent>
 *     <extension base="<http://www.w3.org/2001/XMLSchema>token">
 *       <attribute name="AirlineDesigCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="Mixvel_AirlineID" type="{http://www.w3.org/2001/XMLSchema}token" />
 *     </extension>
 *   </simpleContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareBasisCodeType", propOrder = {
    "value"
})
public class FareBasisCodeType {

    // The text content of the element is held here. CollapsedStringAdapter trims the ends and
    // folds internal whitespace runs to one space on read, so "  Y  OW " becomes "Y OW".
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // The adapter collapses whitespace here as well, even though the schema types this attribute
    // as a plain string.
    @XmlAttribute(name = "AirlineDesigCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String airlineDesigCode;
    // Token attribute. Null means the attribute is not written at all.
    @XmlAttribute(name = "Mixvel_AirlineID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelAirlineID;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValue() {
        // Because of the adapter, the value read back from parsed XML is the collapsed form rather
        // than the raw text.
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setValue(String value) {
        // The adapter is applied when marshalling as well, so any extra whitespace in the stored
        // value is collapsed on output.
        this.value = value;
    }

    /**
     * Gets the value of the airlineDesigCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAirlineDesigCode() {
        return airlineDesigCode;
    }

    /**
     * Sets the value of the airlineDesigCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAirlineDesigCode(String value) {
        this.airlineDesigCode = value;
    }

    /**
     * Gets the value of the mixvelAirlineID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMixvelAirlineID() {
        return mixvelAirlineID;
    }

    /**
     * Sets the value of the mixvelAirlineID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMixvelAirlineID(String value) {
        this.mixvelAirlineID = value;
    }

}
