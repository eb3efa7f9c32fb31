/*
 * Holds one sales-point link of a person profile, with the dates it was opened and closed and a
 * flag for the organization default. The class writes these fields to XML and reads them back
 * through XHelper. toXML and fromXML each call the superclass first, so the base identity data
 * comes before these four fields. The element names must be the same in both methods for a value
 * to survive a round trip.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Sales point where a person works.
 */
public class PlaceOfSales extends BaseIdentity {

    private static final long serialVersionUID = -753317374739114415L;

    /**
     * Kept as a reference to the sales point entity, not as an embedded copy of it.
     */
    private EntityReference<SalesPoint> salesPoint;
    private Date opened;
    private Date closed;
    private boolean defaultForOrg;

    public PlaceOfSales() {
        super();
    }

    public PlaceOfSales(String uid) {
        super(uid);
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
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

    public boolean isDefaultForOrg() {
        return defaultForOrg;
    }

    public void setDefaultForOrg(boolean value) {
        defaultForOrg = value;
    }

    /**
     * The four element names written here are the ones fromXML reads. Renaming one on a single
     * side loses that field when the object is read back.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "opened", opened);
        XHelper.writeObject(elm, "closed", closed);
        XHelper.writeBoolean(elm, "defaultForOrg", defaultForOrg);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        salesPoint = XHelper.readObject(elm, "salesPoint");
        opened = XHelper.readObject(elm, "opened");
        closed = XHelper.readObject(elm, "closed");
        // Passes false as the fallback for the flag, which matches the field's value on a new
        // instance.
        defaultForOrg = XHelper.readBoolean(elm, "defaultForOrg", false);
    }
}
