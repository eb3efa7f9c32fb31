/*
 * Identity record that names an organization as supplier for a period bounded by opened and closed
 * dates. Its XML round trip writes and reads the base fields first and then the three own fields,
 * each under a key equal to its field name.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * The supplier of the transfers sold through iway over a period of time.
 */
public class IwaySupplierSettings extends BaseIdentity {

    private static final long serialVersionUID = 2786012880741049262L;

    private EntityReference<Organization> supplier;
    /**
     * Neither date is checked or ordered against the other here; the setters store whatever they
     * are given, null included.
     */
    private Date opened;
    private Date closed;

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "supplier", supplier);
        // Dates use writeDate here and must be read back with readDate, the matching call in
        // fromXML.
        XHelper.writeDate(elm, "opened", opened);
        XHelper.writeDate(elm, "closed", closed);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        supplier = XHelper.readObject(elm, "supplier");
        opened = XHelper.readDate(elm, "opened");
        closed = XHelper.readDate(elm, "closed");
    }
}
