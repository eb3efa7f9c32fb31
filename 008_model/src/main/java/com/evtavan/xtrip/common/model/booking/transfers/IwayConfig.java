/*
 * A saved entity that pairs a list of per-supplier settings with a reference to commission
 * properties, and writes both to XML and reads them back.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.profile.IwaySupplierSettings;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class IwayConfig extends BaseEntity {

    private static final long serialVersionUID = 794743851114477601L;
    /**
     * Final and handed out as is, so callers change the settings through getSupplierSettings and
     * the list object itself is never replaced.
     */
    private final List<IwaySupplierSettings> supplierSettings = new ArrayList<>();
    private EntityReference<CommissionProperties> commissionProperties;


    public List<IwaySupplierSettings> getSupplierSettings() {
        return supplierSettings;
    }

    public EntityReference<CommissionProperties> getCommissionProperties() {
        return commissionProperties;
    }

    public void setCommissionProperties(EntityReference<CommissionProperties> value) {
        commissionProperties = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "supplierSettings", supplierSettings);
        XHelper.writeObject(elm, "commissionProperties", commissionProperties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared first, so reading into an existing object replaces the settings instead of
        // adding to the old ones. When no list is read, the result is empty.
        supplierSettings.clear();
        List<IwaySupplierSettings> supplierSettingsValue = XHelper.readObject(elm, "supplierSettings");
        if (supplierSettingsValue != null)
            supplierSettings.addAll(supplierSettingsValue);
        commissionProperties = XHelper.readObject(elm, "commissionProperties");
    }
}
