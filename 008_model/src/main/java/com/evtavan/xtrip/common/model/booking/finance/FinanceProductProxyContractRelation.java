/*
 * One contract relation of a finance product proxy, grouping forms of payment, a contract relation
 * description reference, service data and commissions. The lists and the service data object are
 * final, created with the instance and exposed through getters for in-place changes. fromXML
 * refills them rather than replacing them.
 */
package com.evtavan.xtrip.common.model.booking.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class FinanceProductProxyContractRelation extends BaseIdentity {

    private static final long serialVersionUID = 1028234139126466706L;
    private final List<FinanceProductProxyFop> fops = new ArrayList<>();
    private EntityReference<ContractRelationDescription> description;
    /**
     * Never null, because it is created here and has no setter; callers change it through
     * getServiceData.
     */
    private final FinanceProductProxyServiceData serviceData = new FinanceProductProxyServiceData();
    private final List<FinanceProductProxyCommission> commissions = new ArrayList<>();


    public List<FinanceProductProxyFop> getFops() {
        return fops;
    }

    public EntityReference<ContractRelationDescription> getDescription() {
        return description;
    }

    public void setDescription(EntityReference<ContractRelationDescription> value) {
        description = value;
    }

    public FinanceProductProxyServiceData getServiceData() {
        return serviceData;
    }

    public List<FinanceProductProxyCommission> getCommissions() {
        return commissions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "fops", fops);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "serviceData", serviceData);
        XHelper.writeObject(elm, "commissions", commissions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        fops.clear();
        List<FinanceProductProxyFop> fopsValue = XHelper.readObject(elm, "fops");
        if (fopsValue != null)
            fops.addAll(fopsValue);
        description = XHelper.readObject(elm, "description");
        // The service data that was read is not stored. Only its totalPrice is copied into the
        // existing instance, so any other value the read object carries, including its
        // BaseIdentity data, is dropped. A field added to FinanceProductProxyServiceData must also
        // be copied here to survive a read.
        FinanceProductProxyServiceData serviceDataValue = XHelper.readObject(elm, "serviceData");
        if (serviceDataValue != null)
            serviceData.setTotalPrice(serviceDataValue.getTotalPrice());
        commissions.clear();
        List<FinanceProductProxyCommission> commissionsValue = XHelper.readObject(elm, "commissions");
        if (commissionsValue != null)
            commissions.addAll(commissionsValue);
    }
}
