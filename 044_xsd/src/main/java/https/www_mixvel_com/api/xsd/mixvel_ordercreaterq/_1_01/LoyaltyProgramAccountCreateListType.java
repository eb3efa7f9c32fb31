package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Program Account List
 * 
 * <p>Java class for LoyaltyProgramAccountCreateListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LoyaltyProgramAccountCreateListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LoyaltyProgramAccount" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}LoyaltyProgramAccountCreateType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyProgramAccountCreateListType", propOrder = {
    "loyaltyProgramAccount"
})
public class LoyaltyProgramAccountCreateListType {

    // At least one LoyaltyProgramAccount is required, so an empty list produces an element the
    // schema rejects.
    @XmlElement(name = "LoyaltyProgramAccount", required = true)
    protected List<LoyaltyProgramAccountCreateType> loyaltyProgramAccount;

    /**
     * Gets the value of the loyaltyProgramAccount property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the loyaltyProgramAccount property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLoyaltyProgramAccount().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LoyaltyProgramAccountCreateType }
     * 
     * 
     * @return
     *     The value of the loyaltyProgramAccount property.
     */
    public List<LoyaltyProgramAccountCreateType> getLoyaltyProgramAccount() {
        // Lazily created; once made, the same list instance is returned and stays owned by this
        // object.
        if (loyaltyProgramAccount == null) {
            loyaltyProgramAccount = new ArrayList<>();
        }
        return this.loyaltyProgramAccount;
    }

}
