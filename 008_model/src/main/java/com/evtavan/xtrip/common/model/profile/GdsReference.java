/*
 * Records one entry of a person in a GDS: the GDS name, a reference string, an agency code,
 * remarks, links to an agency organization and to a sales point, and an opened and a closed date.
 * Plain getters and setters hold the state. toXML and fromXML move every field to and from a named
 * child element of one XML element, calling the base class first so its identity data comes along.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Agent's sign-in of a person in a GDS.
 */
public class GdsReference extends BaseIdentity {

    private static final long serialVersionUID = 448133873614896757L;

    private GdsName gdsName;
    private String reference;
    private String agencyCode;
    private String remarks;
    private EntityReference<Organization> agency;
    private EntityReference<SalesPoint> salesPoint;
    /**
     * These are two separate dates. Nothing in this class checks that either one is set or that
     * closed comes after opened.
     */
    private Date opened;
    private Date closed;

    public GdsReference() {
        super();
    }

    public GdsReference(String uid) {
        super(uid);
    }

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String value) {
        reference = value;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String value) {
        agencyCode = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        remarks = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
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

    @Override
    public void toXML(Element elm) throws Exception {
        // Every field goes through the generic writeObject, so the value's own type decides how it
        // is stored. The names used here are the keys fromXML looks up, so renaming one side alone
        // breaks the round trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "gdsName", gdsName);
        XHelper.writeObject(elm, "reference", reference);
        XHelper.writeObject(elm, "agencyCode", agencyCode);
        XHelper.writeObject(elm, "remarks", remarks);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "opened", opened);
        XHelper.writeObject(elm, "closed", closed);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Each field is assigned whatever readObject returns for its name. A reused object
        // therefore keeps none of its earlier values in these fields.
        super.fromXML(elm);
        gdsName = XHelper.readObject(elm, "gdsName");
        reference = XHelper.readObject(elm, "reference");
        agencyCode = XHelper.readObject(elm, "agencyCode");
        remarks = XHelper.readObject(elm, "remarks");
        agency = XHelper.readObject(elm, "agency");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        opened = XHelper.readObject(elm, "opened");
        closed = XHelper.readObject(elm, "closed");
    }
}
