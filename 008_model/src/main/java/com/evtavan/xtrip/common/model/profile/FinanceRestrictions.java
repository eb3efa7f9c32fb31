/*
 * Holds a profile's list of credit limits and writes it under creditLimits after the inherited
 * identity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Credit restrictions of a profile.
 */
public class FinanceRestrictions extends BaseIdentity {

    private static final long serialVersionUID = 704728362492298606L;

    /**
     * The list is final and the getter returns it directly, so callers edit it in place. fromXML
     * clears it first, so reading into a reused object replaces the limits instead of appending to
     * them.
     */
    private final List<CreditLimitInfo> creditLimits = new ArrayList<>();

    public FinanceRestrictions() {
        super();
    }

    public FinanceRestrictions(String uid) {
        super(uid);
    }

    public List<CreditLimitInfo> getCreditLimits() {
        return creditLimits;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "creditLimits", creditLimits);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        creditLimits.clear();
        creditLimits.addAll(XHelper.<CreditLimitInfo>readCollection(elm, "creditLimits"));
    }
}
