/*
 * Points to one offer item by its reference ID.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedOfferItemType", propOrder = {
    "offerItemRefID"
})
public class SelectedOfferItemType {

    // Whitespace-collapsed on reading, so " OI-1 " becomes "OI-1"; unlike the ID strings in
    // PaxType, it is not typed as a token.
    @XmlElement(name = "OfferItemRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String offerItemRefID;

    
    public String getOfferItemRefID() {
        return offerItemRefID;
    }

    
    
    
    
    
    
    
    // Stores the value as passed, with no trimming applied here.
    public void setOfferItemRefID(String value) {
        this.offerItemRefID = value;
    }

}
