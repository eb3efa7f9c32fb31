/*
 * Extends the base contract relation data with the air product's forms of payment and its
 * commissions, kept as two lists. Both lists are final and handed out live. toXML writes them
 * after the base class state, and fromXML clears each one before refilling it from the element,
 * leaving it empty when the read yields null.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class AirProductContractRelationData extends BaseContractRelationData {

    private static final long serialVersionUID = -198955903313064497L;
    private final List<ProductFop> fops = new ArrayList<>();
    private final List<Commission> commissions = new ArrayList<>();


    public List<ProductFop> getFops() {
        return fops;
    }

    public List<Commission> getCommissions() {
        return commissions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "fops", fops);
        XHelper.writeObject(elm, "commissions", commissions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing keeps a reused object from stacking old and new entries.
        fops.clear();
        List<ProductFop> fopsValue = XHelper.readObject(elm, "fops");
        if (fopsValue != null)
            fops.addAll(fopsValue);
        commissions.clear();
        List<Commission> commissionsValue = XHelper.readObject(elm, "commissions");
        if (commissionsValue != null)
            commissions.addAll(commissionsValue);
    }
}
