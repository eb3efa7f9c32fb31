/*
 * Identifies a reservation found in a GDS queue by the account it came through, the GDS name, the
 * kind of record locator and the locator itself. toXML writes the four fields after the parent's
 * and fromXML reads them back under the same names; subclasses have to call these versions first
 * to keep the parent's fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Reservation found in a GDS queue: its record locator in the account's GDS.
 */
public abstract class BaseQueueReservationReference extends BaseIdentity {

    private static final long serialVersionUID = 312465238443013190L;

    /**
     * The wildcard bounds the reference only by BaseGdsAccount, so any account subtype may be
     * referenced.
     */
    private EntityReference<? extends BaseGdsAccount> gdsAccount;
    /**
     * Stored separately from gdsAccount, and this class does not keep it equal to the gds value of
     * that account.
     */
    private GdsName gdsName;
    /**
     * Tells which kind of locator recordLocator holds; the two fields are set independently.
     */
    private RecordLocatorType recordLocatorType;
    private String recordLocator;

    protected BaseQueueReservationReference() {
    }

    protected BaseQueueReservationReference(String uid) {
        super(uid);
    }

    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseGdsAccount> value) {
        gdsAccount = value;
    }

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public RecordLocatorType getRecordLocatorType() {
        return recordLocatorType;
    }

    public void setRecordLocatorType(RecordLocatorType value) {
        recordLocatorType = value;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
        XHelper.writeObject(elm, "gdsName", gdsName);
        XHelper.writeObject(elm, "recordLocatorType", recordLocatorType);
        XHelper.writeObject(elm, "recordLocator", recordLocator);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
        gdsName = XHelper.readObject(elm, "gdsName");
        recordLocatorType = XHelper.readObject(elm, "recordLocatorType");
        // The locator string is read with readObject, matching the writeObject call in toXML.
        recordLocator = XHelper.readObject(elm, "recordLocator");
    }
}
