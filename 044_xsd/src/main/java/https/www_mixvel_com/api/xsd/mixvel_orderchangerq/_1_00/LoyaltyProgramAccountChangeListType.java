/*
 * Holds the loyalty program account changes carried in a change request's data lists.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyProgramAccountChangeListType", propOrder = {
        "loyaltyProgramAccount"
})
public class LoyaltyProgramAccountChangeListType {

    @XmlElement(name = "LoyaltyProgramAccount", required = true)
    protected List<LoyaltyProgramAccountChangeType> loyaltyProgramAccount;


    // Returns the live list, creating it on the first call, so entries read from XML and entries
    // added by callers share one list. No setter replaces it.
    public List<LoyaltyProgramAccountChangeType> getLoyaltyProgramAccount() {
        if (loyaltyProgramAccount == null) {
            loyaltyProgramAccount = new ArrayList<>();
        }
        return this.loyaltyProgramAccount;
    }

}
