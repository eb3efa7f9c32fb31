/*
 * Pairs a traveller with a list of cost codes and copies both to and from an XML element through
 * XHelper, after the superclass has handled the base identity data.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class TravellerCostCodes extends BaseIdentity {

    private static final long serialVersionUID = 1356655865162608504L;
    private final List<CostCode> costCodes = new ArrayList<>();
    private Traveller traveller;


    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller value) {
        traveller = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "costCodes", costCodes);
        XHelper.writeObject(elm, "traveller", traveller);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first makes the list hold only what the element carries, so a repeated fromXML
        // does not append to old entries; when nothing is read, the list stays empty.
        costCodes.clear();
        List<CostCode> costCodesValue = XHelper.readObject(elm, "costCodes");
        if (costCodesValue != null)
            costCodes.addAll(costCodesValue);
        traveller = XHelper.readObject(elm, "traveller");
    }
}
