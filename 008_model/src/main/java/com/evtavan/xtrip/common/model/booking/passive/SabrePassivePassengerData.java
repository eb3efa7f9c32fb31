/*
 * Carries one passenger's name number, first and last names, infant flag and passenger type. Each
 * is written and read under matching keys after the BaseIdentity data.
 */
package com.evtavan.xtrip.common.model.booking.passive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class SabrePassivePassengerData extends BaseIdentity {

    private static final long serialVersionUID = 956198361225320111L;
    /**
     * Kept as a String rather than a number, so it is stored exactly as it is set.
     */
    private String nameNumber;
    private String firstName;
    private String lastName;
    /**
     * This is a primitive boolean, so it is false until set and never null.
     */
    private boolean infant;
    private String passengerType;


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

    public boolean isInfant() {
        return infant;
    }

    public void setInfant(boolean value) {
        infant = value;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String value) {
        passengerType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "nameNumber", nameNumber);
        XHelper.writeObject(elm, "firstName", firstName);
        XHelper.writeObject(elm, "lastName", lastName);
        // The flag goes through writeBoolean here and readBoolean on the way back, rather than the
        // generic object calls used for the other fields.
        XHelper.writeBoolean(elm, "infant", infant);
        XHelper.writeObject(elm, "passengerType", passengerType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        nameNumber = XHelper.readObject(elm, "nameNumber");
        firstName = XHelper.readObject(elm, "firstName");
        lastName = XHelper.readObject(elm, "lastName");
        // The false passed here matches the value the field holds in a new instance.
        infant = XHelper.readBoolean(elm, "infant", false);
        passengerType = XHelper.readObject(elm, "passengerType");
    }
}
