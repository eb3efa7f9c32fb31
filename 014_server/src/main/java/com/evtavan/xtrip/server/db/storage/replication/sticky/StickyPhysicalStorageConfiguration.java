/*
 * Holds a sticky storage's uid, one configuration entry per substorage and the routing policy, and
 * writes or reads them as XML. Each substorage element carries the implementation class name as an
 * attribute plus a nested configuration object. On reading, entries are keyed by that nested
 * configuration's own uid attribute. The policy is set only by fromXML, since there is no setter.
 */
package com.evtavan.xtrip.server.db.storage.replication.sticky;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class StickyPhysicalStorageConfiguration implements XSerializable {
    private String uid;

    public static final class SubstorageConfiguration {
        public String className;
        public XSerializable configuration;
    }

    private final Map<String, SubstorageConfiguration> substorageConfigurations = new HashMap<>();

    private StickyPhysicalStoragePolicy policy;

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        this.uid = value;
    }

    public Map<String, SubstorageConfiguration> getSubstorageConfigurations() {
        return substorageConfigurations;
    }

    public StickyPhysicalStoragePolicy getPolicy() {
        return policy;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        elm.setAttribute("uid", uid);
        for (Map.Entry<String, SubstorageConfiguration> entry : substorageConfigurations.entrySet()) {
            Element substorageElm = XmlUtil.addElement(elm, "substorage");
            substorageElm.setAttribute("className", entry.getValue().className);
            XHelper.writeObject(substorageElm, "configuration", entry.getValue().configuration);
        }
        XHelper.writeObject(elm, "policy", policy);
    }

    public void fromXML(Element elm) throws Exception {
        uid = elm.getAttribute("uid");
        for (Element substorageElm : XmlUtil.getElements(elm, "substorage")) {
            SubstorageConfiguration substorageConfiguration = new SubstorageConfiguration();
            substorageConfiguration.className = substorageElm.getAttribute("className");
            substorageConfiguration.configuration = (XSerializable) XHelper.readObject(substorageElm, "configuration");
            // The key comes from the configuration element's uid attribute, not from className, so
            // several elements with the same uid leave only the last; the map is not cleared
            // first, so a second fromXML call adds to the earlier entries.
            substorageConfigurations.put(XHelper.readString(substorageElm, "configuration@uid"), substorageConfiguration);
        }
        policy = (StickyPhysicalStoragePolicy) XHelper.readObject(elm, "policy");
    }
}
