/*
 * Holds zero or more selected offers under an AcceptOfferType element.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.SelectedOfferType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcceptOfferType", propOrder = {
        "selectedOffer"
})
public class AcceptOfferType {

    @XmlElement(name = "SelectedOffer")
    protected List<SelectedOfferType> selectedOffer;


    // Creates the list on the first call and returns the live list itself, so callers add offers
    // through it. There is no setter, and an empty list marshals to no SelectedOffer elements.
    public List<SelectedOfferType> getSelectedOffer() {
        if (selectedOffer == null) {
            selectedOffer = new ArrayList<>();
        }
        return this.selectedOffer;
    }

}
