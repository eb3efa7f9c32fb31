/*
 * Carries one RuleSettings, the references of the containers it is added to, and a flag for where
 * it goes. T bounds the references to subtypes of BaseRulesContainer.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.rules.RuleSettings;

import java.io.Serializable;
import java.util.List;

/**
 * One rule added to the rule sets of the referenced containers, on top or at the end.
 */
public class RulesAddProperties<T extends BaseRulesContainer> implements Serializable {

    private static final long serialVersionUID = -3417352960512254118L;

    /**
     * Null until set; the setter stores the list as given, so the caller's later changes to it
     * show here.
     */
    private List<EntityReference<T>> referenceList;
    private RuleSettings ruleSettings;
    /**
     * False when never set, so the placement that false stands for is the default.
     */
    private boolean addOnTop;

    public List<EntityReference<T>> getReferenceList() {
        return referenceList;
    }

    public void setReferenceList(List<EntityReference<T>> value) {
        referenceList = value;
    }

    public RuleSettings getRuleSettings() {
        return ruleSettings;
    }

    public void setRuleSettings(RuleSettings value) {
        ruleSettings = value;
    }

    public boolean isAddOnTop() {
        return addOnTop;
    }

    public void setAddOnTop(boolean value) {
        addOnTop = value;
    }
}
