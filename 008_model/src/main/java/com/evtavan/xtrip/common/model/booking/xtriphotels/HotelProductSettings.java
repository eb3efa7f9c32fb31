package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class HotelProductSettings extends BaseIdentity {

    private static final long serialVersionUID = -144410651240790511L;
    private String ruleSet;


    public String getRuleSet() {
        return ruleSet;
    }

    public void setRuleSet(String value) {
        ruleSet = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "ruleSet", ruleSet);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        ruleSet = XHelper.readObject(elm, "ruleSet");
    }
}
