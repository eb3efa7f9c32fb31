/*
 * Records, for one product, its uid, an optional DebugInfo and the list of applied rules, and
 * round-trips them through XML by name. Each GdsProductRefexFinanceDetails owns one of these,
 * starting empty.
 */
package com.evtavan.xtrip.common.midoffice.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The trace of an unsell calculation for one product: the rules applied and the debug messages.
 */
public class UnsellProductFinanceDetailsDebugInfo extends BaseIdentity {

    private static final long serialVersionUID = 5873650291806127324L;

    private String productUid;
    /**
     * Has no default: unlike the owning details object's debugInfo, this field stays null until it
     * is set or read.
     */
    private DebugInfo debugInfo;
    /**
     * Final live list; callers append applied rules to the list that getAppliedRules returns.
     */
    private final List<AppliedRule> appliedRules = new ArrayList<>();

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public DebugInfo getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(DebugInfo value) {
        debugInfo = value;
    }

    public List<AppliedRule> getAppliedRules() {
        return appliedRules;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "productUid", productUid);
        XHelper.writeObject(elm, "debugInfo", debugInfo);
        XHelper.writeCollection(elm, "appliedRules", appliedRules);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        productUid = XHelper.readString(elm, "productUid");
        debugInfo = XHelper.readObject(elm, "debugInfo");
        // Cleared first, so repeated reads into one instance do not pile up rules.
        appliedRules.clear();
        appliedRules.addAll(XHelper.<AppliedRule>readCollection(elm, "appliedRules"));
    }
}
