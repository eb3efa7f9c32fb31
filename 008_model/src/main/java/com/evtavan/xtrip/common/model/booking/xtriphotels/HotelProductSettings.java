/*
 * Keeps a rule set within the system settings, writing it to XML, reading it back and taking it
 * over when copying from another instance.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Rules of the hotel product settings, stored among the system settings.
 */
public class HotelProductSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -144410651240790511L;
    /**
     * Starts as an empty RuleSet, but setRuleSet and fromXML replace it with whatever value they
     * are given or read.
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

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Takes the source's RuleSet object itself, so both settings share one instance; the cast
        // throws ClassCastException if the source is another type.
        ruleSet = ((HotelProductSettings) source).ruleSet;
    }
}
