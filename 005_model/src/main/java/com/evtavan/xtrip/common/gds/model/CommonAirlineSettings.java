/*
 * Settings object that carries one RuleSet. It stores the RuleSet in XML under the key "ruleSet",
 * next to the fields of BaseSystemSettings.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Common settings of the airlines: the rules of branded fares, documents, voiding, exchange and search results; stored once.
 */
public class CommonAirlineSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 809545504670949893L;

    /**
     * Starts as an empty RuleSet, but fromXML assigns whatever XHelper.readObject returns, so the
     * initial instance does not survive reading.
     */
    private RuleSet ruleSet = new RuleSet();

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
        ruleSet = XHelper.readObject(elm, "ruleSet");
    }
}
