/*
 * Describes a company group by localized full and short names and a reference to its Holding, with
 * XML mapping and entity copying. fromXML reads the base fields, then the three members; copyFrom
 * hands the whole copy to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Group of companies inside a holding.
 */
public class CompanyGroup extends BaseEntity {

    private static final long serialVersionUID = -1077529060118883867L;

    /**
     * Initialized empty so that a new group has non-null names before any setter or fromXML call.
     */
    private L10nString fullName = new L10nString();
    private L10nString shortName = new L10nString();
    private EntityReference<Holding> holding;

    public CompanyGroup() {
        super();
    }

    public CompanyGroup(String uid) {
        super(uid);
    }

    public L10nString getFullName() {
        return fullName;
    }

    public void setFullName(L10nString value) {
        fullName = value;
    }

    public L10nString getShortName() {
        return shortName;
    }

    public void setShortName(L10nString value) {
        shortName = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "fullName", fullName);
        XHelper.writeObject(elm, "shortName", shortName);
        XHelper.writeObject(elm, "holding", holding);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // A missing name element yields a fresh empty L10nString, so after reading, fullName and
        // shortName are never null; holding gets no such default.
        L10nString fullNameValue = XHelper.readObject(elm, "fullName");
        fullName = fullNameValue != null ? fullNameValue : new L10nString();
        L10nString shortNameValue = XHelper.readObject(elm, "shortName");
        shortName = shortNameValue != null ? shortNameValue : new L10nString();
        holding = XHelper.readObject(elm, "holding");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Passes the source, this object, the newUids flag and the uids map straight to the
        // helper; this method copies no field itself.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
