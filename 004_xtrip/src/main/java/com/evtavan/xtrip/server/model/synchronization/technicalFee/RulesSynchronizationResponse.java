/*
 * Carries the server's answer to a rules synchronization request: for each of the three rule
 * kinds, a map from uid to the full entity object. It uses the same XML layout as the request,
 * with items under the modelContracts, feeProperties and commissionProperties paths, each holding
 * a uid. Each item also holds the serialized entity under modelContract, feeProperty or
 * commissionProperty. toXML and fromXML must agree on these paths and child names. The maps are
 * exposed live through the getters, and fromXML adds to them.
 */
package com.evtavan.xtrip.server.model.synchronization.technicalFee;

import com.evtavan.xtrip.common.model.booking.commission.BaseCategorizedCommissionProperties;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class RulesSynchronizationResponse implements XSerializable {
    private final Map<String, ModelContract> modelContracts = new HashMap<>();
    /**
     * Fee and commission entries share one value type, so the caller decides which concrete class
     * each map's entries belong to when applying them.
     */
    private final Map<String, BaseCategorizedCommissionProperties> feeProperties = new HashMap<>();
    private final Map<String, BaseCategorizedCommissionProperties> commissionProperties = new HashMap<>();

    public Map<String, ModelContract> getModelContracts() {
        return modelContracts;
    }

    public Map<String, BaseCategorizedCommissionProperties> getFeeProperties() {
        return feeProperties;
    }

    public Map<String, BaseCategorizedCommissionProperties> getCommissionProperties() {
        return commissionProperties;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // One item is written per entry, in unspecified HashMap order. An empty map produces no
        // items.
        for (Map.Entry<String, ModelContract> entry : modelContracts.entrySet()) {
            Element itemElm = XmlUtil.addElement(elm, "modelContracts/item");
            XHelper.writeString(itemElm, "uid", entry.getKey());
            // The whole entity is written as a nested object under the modelContract child, next
            // to its uid.
            XHelper.writeObject(itemElm, "modelContract", entry.getValue());
        }
        for (Map.Entry<String, BaseCategorizedCommissionProperties> entry : feeProperties.entrySet()) {
            Element itemElm = XmlUtil.addElement(elm, "feeProperties/item");
            XHelper.writeString(itemElm, "uid", entry.getKey());
            XHelper.writeObject(itemElm, "feeProperty", entry.getValue());
        }
        for (Map.Entry<String, BaseCategorizedCommissionProperties> entry : commissionProperties.entrySet()) {
            Element itemElm = XmlUtil.addElement(elm, "commissionProperties/item");
            XHelper.writeString(itemElm, "uid", entry.getKey());
            XHelper.writeObject(itemElm, "commissionProperty", entry.getValue());
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Entries are added to whatever the map already holds. A repeated uid keeps the last
        // object read.
        for (Element itemElm : XmlUtil.getElements(elm, "modelContracts/item")) {
            Element element = XmlUtil.getElement(itemElm, ".");
            // readObject's result is stored directly under the declared map value type, so the XML
            // must hold an object of that type.
            modelContracts.put(XHelper.readString(element, "uid"), XHelper.readObject(element, "modelContract"));
        }
        for (Element itemElm : XmlUtil.getElements(elm, "feeProperties/item")) {
            Element element = XmlUtil.getElement(itemElm, ".");
            // The child name here is feeProperty, matching the name toXML writes for this section.
            feeProperties.put(XHelper.readString(element, "uid"), XHelper.readObject(element, "feeProperty"));
        }
        for (Element itemElm : XmlUtil.getElements(elm, "commissionProperties/item")) {
            Element element = XmlUtil.getElement(itemElm, ".");
            // The child name here is commissionProperty, matching the name toXML writes for this
            // section.
            commissionProperties.put(XHelper.readString(element, "uid"), XHelper.readObject(element, "commissionProperty"));
        }
    }
}
