/*
 * Links one traveller, given as a uid string, to a dictionary reference of passenger type. It
 * carries both through XML next to the fields inherited from BaseIdentity. Writing and reading
 * call the superclass first, then handle the two fields under keys named after them.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class PassengerTypeReference extends BaseIdentity {

    private static final long serialVersionUID = -80292052349098022L;
    private String travellerUid;
    private DictionaryReference<PassengerType> passengerType;


    public String getTravellerUid() {
        return travellerUid;
    }

    public void setTravellerUid(String value) {
        travellerUid = value;
    }

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "travellerUid", travellerUid);
        XHelper.writeObject(elm, "passengerType", passengerType);
    }

    /**
     * Reads the keys that toXML writes. Each field is overwritten with whatever readObject returns
     * for its key, so values held before the call do not survive it.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        travellerUid = XHelper.readObject(elm, "travellerUid");
        passengerType = XHelper.readObject(elm, "passengerType");
    }
}
