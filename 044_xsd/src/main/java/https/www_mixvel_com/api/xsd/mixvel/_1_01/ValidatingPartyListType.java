package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ValidatingPartyListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ValidatingPartyListType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ValidatingParty" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ValidatingPartyType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidatingPartyListType", propOrder = {
    "validatingParty"
})
public class ValidatingPartyListType {

    // The schema asks for at least one entry, but neither the field nor the getter enforces that;
    // an empty list marshals with no ValidatingParty elements.
    @XmlElement(name = "ValidatingParty", required = true)
    protected List<ValidatingPartyType> validatingParty;

    /**
     * Gets the value of the validatingParty property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the validatingParty property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValidatingParty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ValidatingPartyType }
     * 
     * 
     */
    public List<ValidatingPartyType> getValidatingParty() {
        // The list is made on first access, so callers can add to it straight away; it is a live
        // list with no copy taken.
        if (validatingParty == null) {
            validatingParty = new ArrayList<ValidatingPartyType>();
        }
        return this.validatingParty;
    }

}
