/*
 * Holds one sales point of an agency as a profile entity: its names and kind, references to its
 * agency and branch, owned lists of communications, addresses, PCCs and validators, and the rule
 * set its sales use. toXML writes the BaseProfile part first and then each field under its own
 * element name. fromXML reads the same names back in the same order, so a name changed in one
 * method must also change in the other. The lists are final and handed out live through getters,
 * so callers edit them in place and fromXML refills them rather than replacing them.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Sales point of an agency: an office or a web site.
 */
public class SalesPoint extends BaseProfile {

    private static final long serialVersionUID = 78271833497485894L;

    /**
     * Returned directly by the getMetadata override, so callers add to and remove from this very
     * list instance.
     */
    private final List<Metadata> metadata = new ArrayList<>();
    private String fullName;
    private String shortName;
    private SalesPointType type;
    private EntityReference<Organization> agency;
    private EntityReference<Branch> branch;
    /**
     * The four owned lists are final and have no setters, so code changes them through their
     * getters, and fromXML clears and refills each one instead of assigning a new list.
     */
    private final List<Communication> communications = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Pcc> pccs = new ArrayList<>();
    private final List<Validator> validators = new ArrayList<>();
    /**
     * Starts as an empty RuleSet so a new sales point has rules to edit right away; setRuleSet can
     * still replace it with any value, null included.
     */
    private RuleSet ruleSet = new RuleSet();

    public SalesPoint() {
        super();
    }

    public SalesPoint(String uid) {
        super(uid);
    }

    @Override
    public List<Metadata> getMetadata() {
        return metadata;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String value) {
        fullName = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        shortName = value;
    }

    public SalesPointType getType() {
        return type;
    }

    public void setType(SalesPointType value) {
        type = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public List<Communication> getCommunications() {
        return communications;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<Pcc> getPccs() {
        return pccs;
    }

    public List<Validator> getValidators() {
        return validators;
    }

    /**
     * The rules of the sales point (the site's rules): which GDS accounts and parameters its sales
     * use.
     */
    public RuleSet getRuleSet() {
        return ruleSet;
    }

    public void setRuleSet(RuleSet value) {
        ruleSet = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base part goes first so its elements come before the sales point's own; fromXML
        // reads in the same order.
        super.toXML(elm);
        XHelper.writeObject(elm, "fullName", fullName);
        XHelper.writeObject(elm, "shortName", shortName);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeCollection(elm, "communications", communications);
        XHelper.writeCollection(elm, "addresses", addresses);
        XHelper.writeCollection(elm, "pccs", pccs);
        XHelper.writeCollection(elm, "validators", validators);
        XHelper.writeObject(elm, "ruleSet", ruleSet);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        fullName = XHelper.readObject(elm, "fullName");
        shortName = XHelper.readObject(elm, "shortName");
        type = XHelper.readObject(elm, "type");
        agency = XHelper.readObject(elm, "agency");
        branch = XHelper.readObject(elm, "branch");
        // Clear before addAll so that reading into an object already in use replaces old entries
        // rather than appending to them; for example, two addresses already held and one in the
        // XML leave exactly one.
        communications.clear();
        communications.addAll(XHelper.<Communication>readCollection(elm, "communications"));
        addresses.clear();
        addresses.addAll(XHelper.<Address>readCollection(elm, "addresses"));
        pccs.clear();
        pccs.addAll(XHelper.<Pcc>readCollection(elm, "pccs"));
        validators.clear();
        validators.addAll(XHelper.<Validator>readCollection(elm, "validators"));
        // When readObject returns null, a fresh empty RuleSet is used, so getRuleSet returns a
        // non-null value right after fromXML.
        RuleSet ruleSetValue = XHelper.readObject(elm, "ruleSet");
        ruleSet = ruleSetValue == null ? new RuleSet() : ruleSetValue;
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Delegates the whole copy to XCloneModelHelper with this object as the target; newUids
        // and the uids map are passed through unchanged.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
