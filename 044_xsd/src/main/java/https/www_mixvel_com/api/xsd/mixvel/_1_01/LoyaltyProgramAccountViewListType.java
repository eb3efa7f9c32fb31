package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LoyaltyProgramAccountViewListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyProgramAccountViewListType", propOrder = {
    "loyaltyProgramAccount"
})
public class LoyaltyProgramAccountViewListType {

    // Marked required, yet nothing here stops the list from being empty. An empty list marshals
    // with no LoyaltyProgramAccount elements at all.
    @XmlElement(name = "LoyaltyProgramAccount", required = true)
    protected List<LoyaltyProgramAccountViewType> loyaltyProgramAccount;

    /**
     * Gets the value of the loyaltyProgramAccount property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<LoyaltyProgramAccountViewType> getLoyaltyProgramAccount() {
        // The list is created on first access so callers can add to it without a setter. A null
        // field and an empty list produce the same XML.
        if (loyaltyProgramAccount == null) {
            loyaltyProgramAccount = new ArrayList<LoyaltyProgramAccountViewType>();
        }
        return this.loyaltyProgramAccount;
    }

}
