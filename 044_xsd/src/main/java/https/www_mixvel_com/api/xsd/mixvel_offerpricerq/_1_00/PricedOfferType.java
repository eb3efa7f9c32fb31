/*
 * Wraps the offer chosen for pricing in an optional SelectedOffer element.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricedOfferType", propOrder = {
    "selectedOffer"
})
public class PricedOfferType {

    // Unlike the release notification request, this element is optional here, so a null value
    // leaves it out of the XML.
    @XmlElement(name = "SelectedOffer")
    protected SelectedOfferType selectedOffer;

    
    public SelectedOfferType getSelectedOffer() {
        return selectedOffer;
    }

     
    public void setSelectedOffer(SelectedOfferType value) {
        this.selectedOffer = value;
    }

}
