/*
 * Extends the base contract relation data with two lists, forms of payment and commissions, and
 * keeps them in XML beside the base fields.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class HotelProductContractRelationData extends BaseContractRelationData {

    private static final long serialVersionUID = -262894436411582554L;
    /**
     * Final and created once, so the getter returns this same list and any change a caller makes
     * to it changes this object.
     */
    private final List<HotelProductFop> fops = new ArrayList<>();
    private final List<GeneralProductCommission> commissions = new ArrayList<>();


    public List<HotelProductFop> getFops() {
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
        // Clearing before adding makes a second fromXML on the same object replace the lists
        // rather than append to them, and a null read leaves the list empty.
        fops.clear();
        List<HotelProductFop> fopsValue = XHelper.readObject(elm, "fops");
        if (fopsValue != null)
            fops.addAll(fopsValue);
        commissions.clear();
        List<GeneralProductCommission> commissionsValue = XHelper.readObject(elm, "commissions");
        if (commissionsValue != null)
            commissions.addAll(commissionsValue);
    }
}
