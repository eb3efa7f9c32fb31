/*
 * Holds the rule settings and rule proxy given at construction and exposes the settings to rules.
 * Both fields are final, so an instance always refers to the same settings object.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.io.Serializable;

public class RuleSettingsPropertySet implements Serializable {
    private static final long serialVersionUID = -422737491526231318L;

    private final RuleProxy<RuleSettingsPropertySet, ?> proxy;
    private final RuleSettings ruleSettings;

    public RuleSettingsPropertySet(RuleSettings rs,
                                   RuleProxy<RuleSettingsPropertySet, ?> aProxy) {
        super();
        this.proxy = aProxy;
        this.ruleSettings = rs;
    }

    public RuleSettings getRuleSettings(){
        return ruleSettings;
    }
}
