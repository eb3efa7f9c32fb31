/*
 * Stores the settings of the task that loads persons from Corteos as an entity: a mode, a cost
 * code name and a list of organizations, written to and read from XML after the base entity's
 * fields and copied through the shared clone helper.
 */
package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Parameters of the task loading persons from Corteos: its mode, the name of the cost code that
 * identifies a person, and the organizations whose persons are loaded (all organizations of Corteos
 * where none is given).
 */
public class CorteosLoadPersonsTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 2290784510374665617L;

    /**
     * Null in a new instance; fromXML reads it back through the enum's class.
     */
    private LoadProfilesTaskMode mode;
    private String uniqueCostCodeName;
    /**
     * Final and never null; with no setter, callers fill it through the getter, which returns the
     * live list.
     */
    private final List<EntityReference<Organization>> organizations = new ArrayList<>();

    public LoadProfilesTaskMode getMode() {
        return mode;
    }

    public void setMode(LoadProfilesTaskMode value) {
        mode = value;
    }

    public String getUniqueCostCodeName() {
        return uniqueCostCodeName;
    }

    public void setUniqueCostCodeName(String value) {
        uniqueCostCodeName = value;
    }

    public List<EntityReference<Organization>> getOrganizations() {
        return organizations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "mode", mode);
        XHelper.writeString(elm, "uniqueCostCodeName", uniqueCostCodeName);
        // These element names must match the ones fromXML reads.
        XHelper.writeCollection(elm, "organizations", organizations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        mode = XHelper.readEnum(elm, "mode", LoadProfilesTaskMode.class);
        uniqueCostCodeName = XHelper.readString(elm, "uniqueCostCodeName");
        // Cleared first so that a second read replaces the list instead of appending to it.
        organizations.clear();
        organizations.addAll(XHelper.<EntityReference<Organization>>readCollection(elm, "organizations"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Hands the copy, with the new-uid flag and the uid map, to the clone helper instead of
        // copying the three fields here.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
