/*
 * Holds the list of AdditionalService entries for one contract relation and moves it to and from
 * an XML element through XHelper, under the key additionalServices, after the inherited
 * BaseIdentity content.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class ContractRelationAdditionalServicesDetalization extends BaseIdentity {

    private static final long serialVersionUID = 4419317820649152870L;
    /**
     * Final and never replaced, so callers edit this list through the getter, and fromXML refills
     * it in place rather than swapping in a new one.
     */
    private final List<AdditionalService> additionalServices = new ArrayList<>();


    public List<AdditionalService> getAdditionalServices() {
        return additionalServices;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "additionalServices", additionalServices);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        additionalServices.clear();
        List<AdditionalService> additionalServicesValue = XHelper.readObject(elm, "additionalServices");
        if (additionalServicesValue != null)
            additionalServices.addAll(additionalServicesValue);
    }
}
