/*
 * System settings for a chart of accounts. It holds four blocks of element settings, one each for
 * customers, suppliers, agents and cash remains, plus a balances depth, an organization reference
 * and a flag for tracking transaction changes. toXML and fromXML handle the fields under matching
 * keys, each after the BaseSystemSettings part. copyFrom takes every field over from another
 * settings object of the same class. The four blocks start as fresh objects, but a read replaces
 * them with whatever XHelper.readObject returns for their keys.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Chart of accounts settings.
 */
public class ChartOfAccountsSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 7969036378000981823L;

    /**
     * These defaults only cover objects built directly; fromXML overwrites them, and the setters
     * accept any value, so callers cannot assume a block is non-null after a read or a set.
     */
    private BasicChartOfAccountsElementSettings customerSettings = new BasicChartOfAccountsElementSettings();
    private BasicChartOfAccountsElementSettings supplierSettings = new BasicChartOfAccountsElementSettings();
    private BasicChartOfAccountsElementSettings agentSettings = new BasicChartOfAccountsElementSettings();
    private BasicChartOfAccountsElementSettings cashRemainsSettings = new BasicChartOfAccountsElementSettings();
    /**
     * fromXML falls back to 0 when "balancesDepth" is absent.
     */
    private int balancesDepth;
    private EntityReference<Organization> organization;
    /**
     * fromXML falls back to false when "trackTransactionsChanges" is absent, so tracking is off by
     * default.
     */
    private boolean trackTransactionsChanges;

    public BasicChartOfAccountsElementSettings getCustomerSettings() {
        return customerSettings;
    }

    public void setCustomerSettings(BasicChartOfAccountsElementSettings value) {
        customerSettings = value;
    }

    public BasicChartOfAccountsElementSettings getSupplierSettings() {
        return supplierSettings;
    }

    public void setSupplierSettings(BasicChartOfAccountsElementSettings value) {
        supplierSettings = value;
    }

    public BasicChartOfAccountsElementSettings getAgentSettings() {
        return agentSettings;
    }

    public void setAgentSettings(BasicChartOfAccountsElementSettings value) {
        agentSettings = value;
    }

    public BasicChartOfAccountsElementSettings getCashRemainsSettings() {
        return cashRemainsSettings;
    }

    public void setCashRemainsSettings(BasicChartOfAccountsElementSettings value) {
        cashRemainsSettings = value;
    }

    public int getBalancesDepth() {
        return balancesDepth;
    }

    public void setBalancesDepth(int value) {
        balancesDepth = value;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> value) {
        organization = value;
    }

    public boolean isTrackTransactionsChanges() {
        return trackTransactionsChanges;
    }

    public void setTrackTransactionsChanges(boolean value) {
        trackTransactionsChanges = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "customerSettings", customerSettings);
        XHelper.writeObject(elm, "supplierSettings", supplierSettings);
        XHelper.writeObject(elm, "agentSettings", agentSettings);
        XHelper.writeObject(elm, "cashRemainsSettings", cashRemainsSettings);
        XHelper.writeInt(elm, "balancesDepth", balancesDepth);
        XHelper.writeObject(elm, "organization", organization);
        XHelper.writeBoolean(elm, "trackTransactionsChanges", trackTransactionsChanges);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        customerSettings = XHelper.readObject(elm, "customerSettings");
        supplierSettings = XHelper.readObject(elm, "supplierSettings");
        agentSettings = XHelper.readObject(elm, "agentSettings");
        cashRemainsSettings = XHelper.readObject(elm, "cashRemainsSettings");
        balancesDepth = XHelper.readInt(elm, "balancesDepth", 0);
        organization = XHelper.readObject(elm, "organization");
        trackTransactionsChanges = XHelper.readBoolean(elm, "trackTransactionsChanges", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast assumes the source is a ChartOfAccountsSettings and throws ClassCastException
        // for any other entity.
        ChartOfAccountsSettings src = (ChartOfAccountsSettings) source;
        // The four settings blocks are shared by reference with the source, so changing a block
        // through the copy, for example getCustomerSettings(), also changes it in the source.
        customerSettings = src.customerSettings;
        supplierSettings = src.supplierSettings;
        agentSettings = src.agentSettings;
        cashRemainsSettings = src.cashRemainsSettings;
        balancesDepth = src.balancesDepth;
        // The organization reference is shared as well, and the newUids flag and uid map are only
        // passed on to the superclass.
        organization = src.organization;
        trackTransactionsChanges = src.trackTransactionsChanges;
    }
}
