/*
 * Wraps the list of Commission entries that sit under a CommissionIncluded element.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommissionIncludedType", propOrder = {
    "commission"
})
public class CommissionIncludedType {

    @XmlElement(name = "Commission", required = true)
    protected List<CommissionType> commission;

    
    // Creates the list on the first call and returns the live list, not a copy. With no setter,
    // callers fill it by adding to the result, and an empty list writes no Commission element.
    public List<CommissionType> getCommission() {
        if (commission == null) {
            commission = new ArrayList<CommissionType>();
        }
        return this.commission;
    }

}
