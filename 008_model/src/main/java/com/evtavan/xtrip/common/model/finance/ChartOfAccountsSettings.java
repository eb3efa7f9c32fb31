package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Chart of accounts settings.
 */
public class ChartOfAccountsSettings extends BaseEntity {

    private static final long serialVersionUID = 7969036378000981823L;

    private final List<BasicChartOfAccountsElementSettings> customerSettings = new ArrayList<>();
    private final List<BasicChartOfAccountsElementSettings> supplierSettings = new ArrayList<>();
    private int balancesDepth;
    private EntityReference<Organization> organization;
    private boolean trackTransactionsChanges;

    public List<BasicChartOfAccountsElementSettings> getCustomerSettings() {
        return customerSettings;
    }

    public List<BasicChartOfAccountsElementSettings> getSupplierSettings() {
        return supplierSettings;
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
        XHelper.writeCollection(elm, "customerSettings", customerSettings);
        XHelper.writeCollection(elm, "supplierSettings", supplierSettings);
        XHelper.writeInt(elm, "balancesDepth", balancesDepth);
        XHelper.writeObject(elm, "organization", organization);
        XHelper.writeBoolean(elm, "trackTransactionsChanges", trackTransactionsChanges);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        customerSettings.clear();
        List<BasicChartOfAccountsElementSettings> customerSettingsValue = XHelper.readCollection(elm, "customerSettings");
        if (customerSettingsValue != null) {
            customerSettings.addAll(customerSettingsValue);
        }
        supplierSettings.clear();
        List<BasicChartOfAccountsElementSettings> supplierSettingsValue = XHelper.readCollection(elm, "supplierSettings");
        if (supplierSettingsValue != null) {
            supplierSettings.addAll(supplierSettingsValue);
        }
        balancesDepth = XHelper.readInt(elm, "balancesDepth", 0);
        organization = XHelper.readObject(elm, "organization");
        trackTransactionsChanges = XHelper.readBoolean(elm, "trackTransactionsChanges", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        ChartOfAccountsSettings src = (ChartOfAccountsSettings) source;
        customerSettings.clear();
        customerSettings.addAll(src.customerSettings);
        supplierSettings.clear();
        supplierSettings.addAll(src.supplierSettings);
        balancesDepth = src.balancesDepth;
        organization = src.organization;
        trackTransactionsChanges = src.trackTransactionsChanges;
    }
}
