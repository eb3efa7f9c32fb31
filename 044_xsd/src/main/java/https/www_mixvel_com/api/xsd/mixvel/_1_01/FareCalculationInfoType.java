package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FareCalculationInfoType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FareCalculationInfoType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="AddInfoText" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareCalculationInfoType", propOrder = {
    "addInfoText"
})
public class FareCalculationInfoType {

    // Required by the schema, but nothing stops this from being null. A null is not written, and
    // the resulting document fails validation.
    @XmlElement(name = "AddInfoText", required = true)
    protected String addInfoText;

    /**
     * Gets the value of the addInfoText property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAddInfoText() {
        // Returns null if the element was missing or was never set.
        return addInfoText;
    }

    /**
     * Sets the value of the addInfoText property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAddInfoText(String value) {
        this.addInfoText = value;
    }

}
