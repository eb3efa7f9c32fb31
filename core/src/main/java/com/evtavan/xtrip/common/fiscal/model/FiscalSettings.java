/*
 * Holds fiscal settings on top of the base system settings and keeps six fields in step across
 * toXML, fromXML and copyFrom. Each of these first calls the base class and then handles the
 * fields in the same order.
 */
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
 * the rules applied to the receipt lines, and the remote fiscal service provider's settings (whether
 * it is enabled, its server address, whether its worklog is disabled).
 */
public class FiscalSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 4905183207264620183L;

    /**
     * Keys are the system payment types, written fully qualified because the imported PaymentType
     * is the fiscal one used as values. LinkedHashMap keeps the entries in insertion order.
     */
    private final Map<com.evtavan.xtrip.common.model.system.PaymentType, PaymentType> availablePaymentTypes = new LinkedHashMap<>();
    private boolean useMidofficeCashier;
    private RuleSet ruleSet = new RuleSet();
    private boolean enabled;
    private String serverAddress;
    private boolean disableWorklog;

    /**
     * Returns the live map: with no setter, callers change the entries through it.
     */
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

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void setServerAddress(String value) {
        serverAddress = value;
    }

    public void setDisableWorklog(boolean value) {
        disableWorklog = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	// These element names must match the names read in fromXML, field by field.
	XHelper.writeMap(elm, "availablePaymentTypes", availablePaymentTypes);
	XHelper.writeBoolean(elm, "useMidofficeCashier", useMidofficeCashier);
	XHelper.writeObject(elm, "ruleSet", ruleSet);
	XHelper.writeBoolean(elm, "enabled", enabled);
	XHelper.writeString(elm, "serverAddress", serverAddress);
	XHelper.writeBoolean(elm, "disableWorklog", disableWorklog);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// The map is final, so it is cleared before refilling; otherwise entries from the earlier
	// state would remain next to the stored ones.
	availablePaymentTypes.clear();
	availablePaymentTypes.putAll(XHelper.readMap(elm, "availablePaymentTypes"));
	useMidofficeCashier = XHelper.readBoolean(elm, "useMidofficeCashier");
	// The rule set is replaced by the object read, not filled like the map.
	ruleSet = XHelper.readObject(elm, "ruleSet");
	enabled = XHelper.readBoolean(elm, "enabled");
	serverAddress = XHelper.readString(elm, "serverAddress");
	disableWorklog = XHelper.readBoolean(elm, "disableWorklog");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// A source of another class fails this cast with ClassCastException.
	FiscalSettings src = (FiscalSettings) source;
	availablePaymentTypes.clear();
	availablePaymentTypes.putAll(src.availablePaymentTypes);
	useMidofficeCashier = src.useMidofficeCashier;
	// Only the rule set goes through XCloneHelper.clone; the map entries, the string and the
	// booleans are taken over as they are.
	ruleSet = XCloneHelper.clone(src.ruleSet);
	enabled = src.enabled;
	serverAddress = src.serverAddress;
	disableWorklog = src.disableWorklog;
    }
}
