package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class NomenclatureSettings extends BaseIdentity {

    private static final long serialVersionUID = 1145780249832817845L;
    private String ruleSet;
    private String agency;


    public String getRuleSet() {
        return ruleSet;
    }

    public void setRuleSet(String value) {
        ruleSet = value;
    }

    public String getAgency() {
        return agency;
    }

    public void setAgency(String value) {
        agency = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "ruleSet", ruleSet);
        XHelper.writeObject(elm, "agency", agency);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        ruleSet = XHelper.readObject(elm, "ruleSet");
        agency = XHelper.readObject(elm, "agency");
    }
}
