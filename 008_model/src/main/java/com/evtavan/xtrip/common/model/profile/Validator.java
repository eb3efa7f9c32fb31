/*
 * Mutable model of a validator: its number, the agency, supplier and blank-owner organizations, a
 * Pcc, an airline reference, the opened and closed dates and free notes. toXML writes the
 * BaseIdentity fields through super and then each field as a named child element through the
 * generic XHelper.writeObject. fromXML first lets super read the identity and then reads each
 * field back under the same name. The element names, such as "pCC", are the only link between the
 * two methods, so renaming one on only one side breaks the round trip for that field.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Validator of a sales point: the stamp of a supplier for its blanks.
 */
public class Validator extends BaseIdentity {

    private static final long serialVersionUID = 258693492289166236L;

    private String number;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> blankOwner;
    /**
     * Held as a Pcc object here, while ValidatorIndex stores pcc as a plain String.
     */
    private Pcc pCC;
    private DictionaryReference<Airline> airline;
    /**
     * No check ties opened to closed; either may be null, and closed may precede opened as far as
     * this class is concerned.
     */
    private Date opened;
    private Date closed;
    private String notes;

    public Validator() {
        super();
    }

    public Validator(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public Pcc getPCC() {
        return pCC;
    }

    public void setPCC(Pcc value) {
        pCC = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public Date getOpened() {
        return opened;
    }

    public void setOpened(Date value) {
        opened = value;
    }

    public Date getClosed() {
        return closed;
    }

    public void setClosed(Date value) {
        closed = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Every field, including dates and strings, goes through writeObject, so readObject in
        // fromXML is the matching reader for all of them.
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "pCC", pCC);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "opened", opened);
        XHelper.writeObject(elm, "closed", closed);
        XHelper.writeObject(elm, "notes", notes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readObject(elm, "number");
        agency = XHelper.readObject(elm, "agency");
        supplier = XHelper.readObject(elm, "supplier");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        pCC = XHelper.readObject(elm, "pCC");
        airline = XHelper.readObject(elm, "airline");
        opened = XHelper.readObject(elm, "opened");
        closed = XHelper.readObject(elm, "closed");
        notes = XHelper.readObject(elm, "notes");
    }
}
