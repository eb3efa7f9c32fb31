package com.evtavan.xtrip.common.model.booking.transfers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class IwayConfig extends BaseIdentity {

    private static final long serialVersionUID = 794743851114477601L;
    private final List<String> supplierSettings = new ArrayList<>();
    private CommissionProperties commissionProperties;


    public List<String> getSupplierSettings() {
        return supplierSettings;
    }

    public CommissionProperties getCommissionProperties() {
        return commissionProperties;
    }

    public void setCommissionProperties(CommissionProperties value) {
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
        supplierSettings.clear();
        List<String> supplierSettingsValue = XHelper.readObject(elm, "supplierSettings");
        if (supplierSettingsValue != null)
            supplierSettings.addAll(supplierSettingsValue);
        commissionProperties = XHelper.readObject(elm, "commissionProperties");
    }
}
