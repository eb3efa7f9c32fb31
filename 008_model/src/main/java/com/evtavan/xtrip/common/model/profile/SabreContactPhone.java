/*
 * Holds one phone entry of a Sabre profile as plain fields and carries it through XML: toXML
 * writes the base identity data and then each field under its own element name, and fromXML reads
 * the same names back in the same order. The two methods must list the same names, or a written
 * value is not restored.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Phone contact of a Sabre profile.
 */
public class SabreContactPhone extends BaseIdentity {

    private static final long serialVersionUID = 537808702444939975L;

    private CommunicationType type;
    private String sense;
    private String countryCode;
    private String cityCode;
    private String internalNumber;
    private String contactName;
    private String contactFirstName;
    /**
     * Plain boolean, so it starts false and, unlike the other fields, can never be null; it goes
     * through writeBoolean and readBoolean rather than the object methods.
     */
    private boolean primaryContact;

    public SabreContactPhone() {
        super();
    }

    /**
     * Passes the given uid to the base class; the no-argument form leaves the uid to the base
     * class.
     */
    public SabreContactPhone(String uid) {
        super(uid);
    }

    public CommunicationType getType() {
        return type;
    }

    public void setType(CommunicationType value) {
        type = value;
    }

    public String getSense() {
        return sense;
    }

    public void setSense(String value) {
        sense = value;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        countryCode = value;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String value) {
        cityCode = value;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public void setInternalNumber(String value) {
        internalNumber = value;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String value) {
        contactName = value;
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public void setContactFirstName(String value) {
        contactFirstName = value;
    }

    public boolean isPrimaryContact() {
        return primaryContact;
    }

    public void setPrimaryContact(boolean value) {
        primaryContact = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base class writes its own data first; fromXML also reads the base first, so both
        // sides stay symmetric.
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "sense", sense);
        XHelper.writeObject(elm, "countryCode", countryCode);
        XHelper.writeObject(elm, "cityCode", cityCode);
        XHelper.writeObject(elm, "internalNumber", internalNumber);
        XHelper.writeObject(elm, "contactName", contactName);
        XHelper.writeObject(elm, "contactFirstName", contactFirstName);
        XHelper.writeBoolean(elm, "primaryContact", primaryContact);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readObject is generic, so its result type comes from the field it is assigned to.
        type = XHelper.readObject(elm, "type");
        sense = XHelper.readObject(elm, "sense");
        countryCode = XHelper.readObject(elm, "countryCode");
        cityCode = XHelper.readObject(elm, "cityCode");
        internalNumber = XHelper.readObject(elm, "internalNumber");
        contactName = XHelper.readObject(elm, "contactName");
        contactFirstName = XHelper.readObject(elm, "contactFirstName");
        // The third argument, false, is the same value a new instance starts with.
        primaryContact = XHelper.readBoolean(elm, "primaryContact", false);
    }
}
