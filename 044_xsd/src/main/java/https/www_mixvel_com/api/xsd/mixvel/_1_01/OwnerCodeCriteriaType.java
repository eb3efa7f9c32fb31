package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OwnerCodeCriteriaType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OwnerCodeCriteriaType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Required" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}OwnerProviderType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Excluded" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}OwnerProviderType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "OwnerCodeCriteriaType",
        propOrder = {
                "required",
                "excluded"
        }
)
public class OwnerCodeCriteriaType {

    // Required and Excluded are independent lists, and nothing here rejects the same owner
    // appearing in both.
    @XmlElement(name = "Required")
    protected List<OwnerProviderType> required;
    @XmlElement(name = "Excluded")
    protected List<OwnerProviderType> excluded;

    /**
     * Gets the value of the required property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the required property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getRequired().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link OwnerProviderType }
     */
    public List<OwnerProviderType> getRequired() {
        // Never returns null; an empty list marshals to no Required elements.
        if (required == null) {
            required = new ArrayList<>();
        }
        return this.required;
    }

    /**
     * Gets the value of the excluded property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the excluded property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getExcluded().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link OwnerProviderType }
     */
    public List<OwnerProviderType> getExcluded() {
        if (excluded == null) {
            excluded = new ArrayList<>();
        }
        return this.excluded;
    }
}
