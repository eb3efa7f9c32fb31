/*
 * Adds a RuleSet and an agency reference to the base settings. toXML and fromXML handle both after
 * the base class does. copyFrom clones the rule set but shares the agency reference.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Nomenclature rules of one agency, stored among the system settings.
 */
public class NomenclatureSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 1145780249832817845L;
    /**
     * Starts as an empty RuleSet instead of null, but setRuleSet and fromXML replace it with
     * whatever value they are given or read.
     */
    private RuleSet ruleSet = new RuleSet();
    private EntityReference<Organization> agency;


    public RuleSet getRuleSet() {
        return ruleSet;
    }

    public void setRuleSet(RuleSet value) {
        ruleSet = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "ruleSet", ruleSet);
        XHelper.writeObject(elm, "agency", agency);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        ruleSet = XHelper.readObject(elm, "ruleSet");
        agency = XHelper.readObject(elm, "agency");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException if source is not a NomenclatureSettings; it runs only
        // after super.copyFrom has copied the base fields.
        NomenclatureSettings src = (NomenclatureSettings) source;
        // The rule set goes through XCloneHelper so the copy gets its own instance, while the
        // agency reference on the next line is the same object in both.
        ruleSet = XCloneHelper.clone(src.ruleSet);
        agency = src.agency;
    }
}
