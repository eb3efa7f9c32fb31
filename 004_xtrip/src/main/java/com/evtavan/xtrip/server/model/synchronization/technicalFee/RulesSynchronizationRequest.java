/*
 * Carries, for three kinds of rule entities, a map from each entity uid to its local last-modified
 * date, and writes it to or reads it from XML. The getters expose the live maps, so callers fill
 * them before calling toXML. toXML writes one item per entry under the modelContracts,
 * feeProperties and commissionProperties paths, each item holding a uid and a modified child.
 * fromXML reads the same paths and child names back, so any rename must be made in both methods.
 */
package com.evtavan.xtrip.server.model.synchronization.technicalFee;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class RulesSynchronizationRequest implements XSerializable {
    private final Map<String, Date> modelContracts = new HashMap<>();
    private final Map<String, Date> feeProperties = new HashMap<>();
    private final Map<String, Date> commissionProperties = new HashMap<>();

    public Map<String, Date> getModelContracts() {
        return modelContracts;
    }

    public Map<String, Date> getFeeProperties() {
        return feeProperties;
    }

    public Map<String, Date> getCommissionProperties() {
        return commissionProperties;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // HashMap iteration order is unspecified, so the order of items in the XML is arbitrary.
        // An empty map writes no items for its section.
        for (Map.Entry<String, Date> entry : modelContracts.entrySet()) {
            Element itemElm = XmlUtil.addElement(elm, "modelContracts/item");
            // The map key becomes the uid child, and the date becomes the modified child of the
            // same item.
            XHelper.writeString(itemElm, "uid", entry.getKey());
            XHelper.writeDate(itemElm, "modified", entry.getValue());
        }
        for (Map.Entry<String, Date> entry : feeProperties.entrySet()) {
            Element itemElm = XmlUtil.addElement(elm, "feeProperties/item");
            XHelper.writeString(itemElm, "uid", entry.getKey());
            XHelper.writeDate(itemElm, "modified", entry.getValue());
        }
        for (Map.Entry<String, Date> entry : commissionProperties.entrySet()) {
            Element itemElm = XmlUtil.addElement(elm, "commissionProperties/item");
            XHelper.writeString(itemElm, "uid", entry.getKey());
            XHelper.writeDate(itemElm, "modified", entry.getValue());
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The loop adds to the existing map contents and does not clear them first. When two items
        // carry the same uid, the later one overwrites the earlier date.
        for (Element itemElm : XmlUtil.getElements(elm, "modelContracts/item")) {
            Element element = XmlUtil.getElement(itemElm, ".");
            modelContracts.put(XHelper.readString(element, "uid"), XHelper.readDate(element, "modified"));
        }
        // This section is read the same way as modelContracts, under its own path.
        for (Element itemElm : XmlUtil.getElements(elm, "feeProperties/item")) {
            Element element = XmlUtil.getElement(itemElm, ".");
            feeProperties.put(XHelper.readString(element, "uid"), XHelper.readDate(element, "modified"));
        }
        // This section is read the same way, and the commission dates go into their own map.
        for (Element itemElm : XmlUtil.getElements(elm, "commissionProperties/item")) {
            Element element = XmlUtil.getElement(itemElm, ".");
            commissionProperties.put(XHelper.readString(element, "uid"), XHelper.readDate(element, "modified"));
        }
    }
}
