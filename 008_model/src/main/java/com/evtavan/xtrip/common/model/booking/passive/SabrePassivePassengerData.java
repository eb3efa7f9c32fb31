package com.evtavan.xtrip.common.model.booking.passive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class SabrePassivePassengerData extends BaseIdentity {

    private static final long serialVersionUID = 956198361225320111L;
    private String nameNumber;
    private String firstName;
    private String lastName;
    private String infant;
    private PassengerType passengerType;


    public String getNameNumber() {
        return nameNumber;
    }

    public void setNameNumber(String value) {
        nameNumber = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    public String isInfant() {
        return infant;
    }

    public void setInfant(String value) {
        infant = value;
    }

    public PassengerType getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(PassengerType value) {
        passengerType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "nameNumber", nameNumber);
        XHelper.writeObject(elm, "firstName", firstName);
        XHelper.writeObject(elm, "lastName", lastName);
        XHelper.writeObject(elm, "infant", infant);
        XHelper.writeObject(elm, "passengerType", passengerType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        nameNumber = XHelper.readObject(elm, "nameNumber");
        firstName = XHelper.readObject(elm, "firstName");
        lastName = XHelper.readObject(elm, "lastName");
        infant = XHelper.readObject(elm, "infant");
        passengerType = XHelper.readObject(elm, "passengerType");
    }
}
