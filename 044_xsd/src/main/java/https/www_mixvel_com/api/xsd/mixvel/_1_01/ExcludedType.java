package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExcludedType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="ExcludedType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="RFISC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExcludedType", propOrder = {
    "name",
    "rfisc"
})
public class ExcludedType {

    // Marked required, yet nothing in this class enforces it, so a null name is simply omitted
    // from the output. A schema-validating marshaller would then reject the document.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // Optional element, so null here means the RFISC element is left out entirely.
    @XmlElement(name = "RFISC")
    protected String rfisc;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        // Returns null when the Name element was absent from the parsed XML.
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the rfisc property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRFISC() {
        return rfisc;
    }

    /**
     * Sets the value of the rfisc property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRFISC(String value) {
        this.rfisc = value;
    }

}
