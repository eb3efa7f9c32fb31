/*
 * Holds two flags of the finance module on top of BaseSystemSettings. It writes itself to XML,
 * reads itself back and copies from another instance of the same type. Each of these calls the
 * BaseSystemSettings version first and then handles the two flags under their field names.
 */
package com.evtavan.xtrip.common.model.vip;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Settings of the finance module.
 */
public class NewFinanceModuleSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -3152606817297512214L;

    private boolean useNewTransactionRulesSettngs;
    private boolean notCreateOldProductTransactions;

    public boolean isUseNewTransactionRulesSettngs() {
        return useNewTransactionRulesSettngs;
    }

    public void setUseNewTransactionRulesSettngs(boolean value) {
        this.useNewTransactionRulesSettngs = value;
    }

    public boolean isNotCreateOldProductTransactions() {
        return notCreateOldProductTransactions;
    }

    public void setNotCreateOldProductTransactions(boolean value) {
        this.notCreateOldProductTransactions = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// The base settings are written first, then the flags; fromXML and copyFrom keep the same
	// super-first order.
	super.toXML(elm);
	XHelper.writeBoolean(elm, "useNewTransactionRulesSettngs", useNewTransactionRulesSettngs);
	XHelper.writeBoolean(elm, "notCreateOldProductTransactions", notCreateOldProductTransactions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// readBoolean is called here without a default argument, and both flags are overwritten on
	// every read.
	useNewTransactionRulesSettngs = XHelper.readBoolean(elm, "useNewTransactionRulesSettngs");
	notCreateOldProductTransactions = XHelper.readBoolean(elm, "notCreateOldProductTransactions");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// This cast throws ClassCastException when source is not a NewFinanceModuleSettings.
	NewFinanceModuleSettings src = (NewFinanceModuleSettings) source;
	useNewTransactionRulesSettngs = src.useNewTransactionRulesSettngs;
	notCreateOldProductTransactions = src.notCreateOldProductTransactions;
    }
}
