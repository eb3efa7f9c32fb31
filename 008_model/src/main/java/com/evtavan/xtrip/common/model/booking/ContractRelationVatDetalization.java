/*
 * Holds the VAT components of a contract relation in one list and serializes it through XHelper
 * under the key components, after the BaseIdentity content.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class ContractRelationVatDetalization extends BaseIdentity {

    private static final long serialVersionUID = -860708872696716341L;
    private final List<VatComponent> components = new ArrayList<>();


    public List<VatComponent> getComponents() {
        return components;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "components", components);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared and refilled in place, so the final list keeps its identity and a null result
        // from readObject leaves it empty.
        components.clear();
        List<VatComponent> componentsValue = XHelper.readObject(elm, "components");
        if (componentsValue != null)
            components.addAll(componentsValue);
    }
}
