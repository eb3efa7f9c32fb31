/*
 * Pairs one traveller with a dictionary reference to that traveller's passenger type. Both are
 * written to or read from an XML element through XHelper, after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * The passenger type of one traveller of a railway product.
 */
public class PassengerTypeReference extends BaseIdentity {

    private static final long serialVersionUID = -1683820399988061243L;
    private Traveller traveller;
    private DictionaryReference<PassengerType> passengerType;

    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller value) {
        traveller = value;
    }

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base identity fields are written first, and fromXML calls super at the same point.
        super.toXML(elm);
        XHelper.writeObject(elm, "traveller", traveller);
        XHelper.writeObject(elm, "passengerType", passengerType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Both fields are overwritten with what readObject returns, so earlier values are not
        // merged or kept.
        traveller = XHelper.readObject(elm, "traveller");
        passengerType = XHelper.readObject(elm, "passengerType");
    }
}
