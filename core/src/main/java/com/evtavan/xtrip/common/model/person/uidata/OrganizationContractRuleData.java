/*
 * Describes one contract rule as display text. It holds the rule uid, name, target caption,
 * conditions, commission properties and values, all as strings, plus a reference to the container
 * that owns the rule. toXML and fromXML write and read each field in the same order under its own
 * field name, after the inherited identity.
 */
package com.evtavan.xtrip.common.model.person.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A rule of a contract of an organization, as the desktop client shows it: its target, name,
 * conditions, commission properties and values, and its rules container.
 */
public class OrganizationContractRuleData extends BaseIdentity {

    private static final long serialVersionUID = 402796249583279793L;

    /**
     * The rule uid is kept apart from the inherited identity, so one rule can be told apart from
     * the row that shows it.
     */
    private String ruleUid;
    private String name;
    private String ruleTargetCaption;
    /**
     * The conditions, commission properties and values arrive already rendered as text; nothing
     * here parses them back into rules.
     */
    private String conditions;
    private String commissionProperties;
    private String values;
    /**
     * The wildcard lets the reference point to any subtype of BaseRulesContainer. Code that reads
     * it gets back only the base type and must check the actual type itself.
     */
    private EntityReference<? extends BaseRulesContainer> ruleContainerRef;

    public String getRuleUid() {
        return ruleUid;
    }

    public void setRuleUid(String value) {
        ruleUid = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getRuleTargetCaption() {
        return ruleTargetCaption;
    }

    public void setRuleTargetCaption(String value) {
        ruleTargetCaption = value;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String value) {
        conditions = value;
    }

    public String getCommissionProperties() {
        return commissionProperties;
    }

    public void setCommissionProperties(String value) {
        commissionProperties = value;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String value) {
        values = value;
    }

    public EntityReference<? extends BaseRulesContainer> getRuleContainerRef() {
        return ruleContainerRef;
    }

    public void setRuleContainerRef(EntityReference<? extends BaseRulesContainer> value) {
        ruleContainerRef = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The string fields are written in the order they are declared. Changing a name here
        // without changing it in fromXML would leave that field unread.
        XHelper.writeString(elm, "ruleUid", ruleUid);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "ruleTargetCaption", ruleTargetCaption);
        XHelper.writeString(elm, "conditions", conditions);
        XHelper.writeString(elm, "commissionProperties", commissionProperties);
        XHelper.writeString(elm, "values", values);
        // The container reference is written with writeObject rather than writeString because it
        // is a reference object, not text.
        XHelper.writeObject(elm, "ruleContainerRef", ruleContainerRef);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        ruleUid = XHelper.readString(elm, "ruleUid");
        name = XHelper.readString(elm, "name");
        ruleTargetCaption = XHelper.readString(elm, "ruleTargetCaption");
        conditions = XHelper.readString(elm, "conditions");
        commissionProperties = XHelper.readString(elm, "commissionProperties");
        values = XHelper.readString(elm, "values");
        // The generic return of readObject is assigned straight to the wildcard field. The runtime
        // type therefore depends on what was stored under "ruleContainerRef".
        ruleContainerRef = XHelper.readObject(elm, "ruleContainerRef");
    }
}
