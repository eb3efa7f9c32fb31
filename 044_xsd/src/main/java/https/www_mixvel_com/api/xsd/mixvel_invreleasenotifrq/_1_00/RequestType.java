/*
 * Holds the single SelectedOffer element that this release notification request carries.
 */
package https.www_mixvel_com.api.xsd.mixvel_invreleasenotifrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "selectedOffer"
})
public class RequestType {

    // Required by the schema, yet the setter still accepts null and nothing here rejects it.
    @XmlElement(name = "SelectedOffer", required = true)
    protected SelectedOfferType selectedOffer;

    
    public SelectedOfferType getSelectedOffer() {
        return selectedOffer;
    }

    
    public void setSelectedOffer(SelectedOfferType value) {
        this.selectedOffer = value;
    }

}
