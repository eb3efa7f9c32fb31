/*
 * Describes one reason code of an organization: its name, localized remarks, kind, the fare it is
 * compared against, its Sabre name and its Corteos code. toXML and fromXML map each field to an
 * element of the same name, after the base identity. remarks starts as an empty L10nString, and
 * fromXML puts in a new empty one when it reads none. setRemarks, though, stores whatever value it
 * is given.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Reason code an organization asks for when a traveller declines a policy.
 */
public class ReasonCode extends BaseIdentity {

    private static final long serialVersionUID = -1103122655480126865L;

    private String name;
    /**
     * Starts as an empty object rather than null, so a new ReasonCode returns an L10nString from
     * getRemarks.
     */
    private L10nString remarks = new L10nString();
    private ReasonCodeType type;
    private ReasonCodeComparisonType comparisonType;
    private String sabreName;
    private String corteosCode;

    public ReasonCode() {
        super();
    }

    public ReasonCode(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public L10nString getRemarks() {
        return remarks;
    }

    public void setRemarks(L10nString value) {
        remarks = value;
    }

    public ReasonCodeType getType() {
        return type;
    }

    public void setType(ReasonCodeType value) {
        type = value;
    }

    public ReasonCodeComparisonType getComparisonType() {
        return comparisonType;
    }

    public void setComparisonType(ReasonCodeComparisonType value) {
        comparisonType = value;
    }

    public String getSabreName() {
        return sabreName;
    }

    public void setSabreName(String value) {
        sabreName = value;
    }

    /**
     * The id of the reason code in Corteos, where it was loaded from there.
     */
    public String getCorteosCode() {
        return corteosCode;
    }

    public void setCorteosCode(String value) {
        corteosCode = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "remarks", remarks);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "comparisonType", comparisonType);
        XHelper.writeObject(elm, "sabreName", sabreName);
        // corteosCode is the one field written with writeString, and it is read back with the
        // matching readString. The other fields use writeObject and readObject.
        XHelper.writeString(elm, "corteosCode", corteosCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        L10nString remarksValue = XHelper.readObject(elm, "remarks");
        // If the read gives null, an empty L10nString is stored instead. getRemarks after a read
        // then returns an object, just as it does on a new instance.
        remarks = remarksValue != null ? remarksValue : new L10nString();
        type = XHelper.readObject(elm, "type");
        comparisonType = XHelper.readObject(elm, "comparisonType");
        sabreName = XHelper.readObject(elm, "sabreName");
        corteosCode = XHelper.readString(elm, "corteosCode");
    }
}
