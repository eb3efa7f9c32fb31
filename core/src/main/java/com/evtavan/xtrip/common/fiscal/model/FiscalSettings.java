package com.evtavan.xtrip.common.fiscal.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.fiscal.PaymentType;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Fiscal receipt settings, stored among the system settings under the uid "fiscal-settings": the
 * fiscal payment type of each payment type, whether the midoffice cashier signs the receipts, and
 * the rules applied to the receipt lines.
 */
public class FiscalSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 4905183207264620183L;

    /**
     * Keys are the system payment types and values the fiscal ones of the same simple name; entry
     * order is kept in the XML.
     */
    private final Map<com.evtavan.xtrip.common.model.system.PaymentType, PaymentType> availablePaymentTypes = new LinkedHashMap<>();
    private boolean useMidofficeCashier;
    /**
     * Not null on a new instance, but setRuleSet accepts null.
     */
    private RuleSet ruleSet = new RuleSet();

    public Map<com.evtavan.xtrip.common.model.system.PaymentType, PaymentType> getAvailablePaymentTypes() {
        return availablePaymentTypes;
    }

    public boolean isUseMidofficeCashier() {
        return useMidofficeCashier;
    }

    public void setUseMidofficeCashier(boolean value) {
        useMidofficeCashier = value;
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
	XHelper.writeMap(elm, "availablePaymentTypes", availablePaymentTypes);
	XHelper.writeBoolean(elm, "useMidofficeCashier", useMidofficeCashier);
	XHelper.writeObject(elm, "ruleSet", ruleSet);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// Cleared first, so entries of a reused instance do not survive.
	availablePaymentTypes.clear();
	availablePaymentTypes.putAll(XHelper.readMap(elm, "availablePaymentTypes"));
	useMidofficeCashier = XHelper.readBoolean(elm, "useMidofficeCashier");
	ruleSet = XHelper.readObject(elm, "ruleSet");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	FiscalSettings src = (FiscalSettings) source;
	availablePaymentTypes.clear();
	// Map entries are shared by reference; the rule set is cloned, so changing the copy's rules
	// leaves the source alone.
	availablePaymentTypes.putAll(src.availablePaymentTypes);
	useMidofficeCashier = src.useMidofficeCashier;
	ruleSet = XCloneHelper.clone(src.ruleSet);
    }
}
