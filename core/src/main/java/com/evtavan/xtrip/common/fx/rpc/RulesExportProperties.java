package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.rules.RuleSet;

import java.io.Serializable;

/**
 * An export of a rule set, in the system's or the TCH format.
 */
public class RulesExportProperties implements Serializable {

    private static final long serialVersionUID = 597965864879901799L;

    private RuleSet ruleSet;
    /**
     * False by default, which exports in the system's own format instead of the TCH format.
     */
    private boolean exportInTchFormat;

    public RuleSet getRuleSet() {
        return ruleSet;
    }

    public void setRuleSet(RuleSet value) {
        ruleSet = value;
    }

    public boolean isExportInTchFormat() {
        return exportInTchFormat;
    }

    public void setExportInTchFormat(boolean value) {
        exportInTchFormat = value;
    }
}
