/*
 * Holds the list of Pax entries that sit under an IncludeSubsidyQuota element.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IncludeSubsidyQuotaType", propOrder = {
    "pax"
})
public class IncludeSubsidyQuotaType {

    @XmlElement(name = "Pax", required = true)
    protected List<PaxType> pax;

    
    // Creates the list on first use and returns the live list; add passengers to it directly,
    // since there is no setter.
    public List<PaxType> getPax() {
        if (pax == null) {
            pax = new ArrayList<PaxType>();
        }
        return this.pax;
    }

}
