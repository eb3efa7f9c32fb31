/*
 * Extends the base contract relation with two owned lists, forms of payment and commissions, and
 * adds them to the XML form after the base class's part. Both lists are final, are returned live
 * by their getters, and are refilled in place by fromXML.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Contract relation of a railway product: its forms of payment are railway ones (amounts as money),
 * its commissions general ones.
 */
public class RailwayProductContractRelationData extends BaseContractRelationData {

    private static final long serialVersionUID = 1527194929834815395L;
    private final List<RailwayProductFop> fops = new ArrayList<>();
    private final List<GeneralProductCommission> commissions = new ArrayList<>();

    public List<RailwayProductFop> getFops() {
        return fops;
    }

    public List<GeneralProductCommission> getCommissions() {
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
        // Each list is cleared before the read so repeated calls don't append; a null read leaves
        // it empty.
        fops.clear();
        List<RailwayProductFop> fopsValue = XHelper.readObject(elm, "fops");
        if (fopsValue != null)
            fops.addAll(fopsValue);
        commissions.clear();
        List<GeneralProductCommission> commissionsValue = XHelper.readObject(elm, "commissions");
        if (commissionsValue != null)
            commissions.addAll(commissionsValue);
    }
}
