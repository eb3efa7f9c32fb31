package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Критерии стоимости предложения.
 *
 * <p>Java class for FareCriteriaType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FareCriteriaType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="FareBasisCodes" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FareBasisCodesType" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="PrefLevel" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}PrefLevelType" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareCriteriaType", propOrder = {
    "fareBasisCodes",
    "prefLevel"
})
public class FareCriteriaType {

    // Repeated optional element. Each list entry becomes one FareBasisCodes element, in list
    // order.
    @XmlElement(name = "FareBasisCodes")
    protected List<FareBasisCodesType> fareBasisCodes;
    // Optional. Null leaves PrefLevel out of the output.
    @XmlElement(name = "PrefLevel")
    protected PrefLevelType prefLevel;

    /**
     * Gets the value of the fareBasisCodes property.
     *
     *
     * <p>To modify the contents of the returned list,
     * use the standard getter.</p>
     *
     * @return The returned collection is not a snapshot of the current contents.
     */
    public List<FareBasisCodesType> getFareBasisCodes() {
        // The list is created lazily, so the getter never returns null. Callers add to or remove
        // from the returned list directly, because there is no setter.
        if (fareBasisCodes == null) {
            fareBasisCodes = new ArrayList<FareBasisCodesType>();
        }
        // This is the live backing list, so changes made to it are written on the next marshal.
        return this.fareBasisCodes;
    }

    /**
     * Gets the value of the prefLevel property.
     *
     * @return possible object is {@link PrefLevelType }
     *
     */
    public PrefLevelType getPrefLevel() {
        return prefLevel;
    }

    /**
     * Sets the value of the prefLevel property.
     *
     * @param value allowed object is {@link PrefLevelType }
     *
     */
    public void setPrefLevel(PrefLevelType value) {
        this.prefLevel = value;
    }

}
