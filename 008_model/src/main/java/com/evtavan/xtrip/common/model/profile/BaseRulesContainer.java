/*
 * Abstract base for entities that carry a RuleSet. The RuleSet starts as an empty instance and is
 * written to and read from the "ruleSet" element after the BaseEntity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Entity holding a set of rules.
 */
public abstract class BaseRulesContainer extends BaseEntity {

    private static final long serialVersionUID = 465849700733804149L;

    /**
     * Initialized here so that a newly built container returns a RuleSet without an explicit
     * setter call.
     */
    private RuleSet ruleSet = new RuleSet();

    protected BaseRulesContainer() {
        super();
    }

    protected BaseRulesContainer(String uid) {
        super(uid);
    }

    public RuleSet getRuleSet() {
        return ruleSet;
    }

    public void setRuleSet(RuleSet value) {
        ruleSet = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "ruleSet", ruleSet);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The read value replaces the field outright, with no fallback to a new RuleSet.
        ruleSet = XHelper.readObject(elm, "ruleSet");
    }
}
