/*
 * Holds the uid of a replicated storage and one entry per substorage giving its implementation
 * class, its own nested configuration and whether it may be bound for reading. toXML writes each
 * entry as a physicalStorage element, and fromXML reads such elements back under freshly generated
 * map keys.
 */
package com.evtavan.xtrip.server.db.storage.replication;

import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Конфигурация размазывающего физического хранилища
 */
public class ReplicationPhysicalStorageConfiguration implements XSerializable {

    private String uid;

    /**
     * Describes one substorage: className is instantiated by reflection with configuration as the
     * constructor argument, and read makes it eligible for binding sessions.
     */
    public static final class SubstorageConfiguration {
        public String className;
        public XSerializable configuration;
        public boolean read;
    }

    /**
     * The keys are random UUIDs assigned in fromXML and never written by toXML, so a write/read
     * round trip gives new keys.
     */
    private final Map<String, SubstorageConfiguration> substorageConfigurations = new HashMap<>();

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        this.uid = value;
    }

    /**
     * Returns the live map, so callers can add entries that toXML will then write.
     */
    public Map<String, SubstorageConfiguration> getStorageConfigs() {
        return substorageConfigurations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        elm.setAttribute("uid", uid);
        for (Map.Entry<String, SubstorageConfiguration> entry: substorageConfigurations.entrySet()) {
            Element physicalStorageElm = XmlUtil.addElement(elm, "physicalStorage");
            physicalStorageElm.setAttribute("className", entry.getValue().className);
            physicalStorageElm.setAttribute("read", Boolean.toString(entry.getValue().read));
            XHelper.writeObject(physicalStorageElm, "configuration", entry.getValue().configuration);
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        uid = elm.getAttribute("uid");
        for (Element physicalStorageElm: XmlUtil.getElements(elm, "physicalStorage")) {
            SubstorageConfiguration config = new SubstorageConfiguration();
            config.className = physicalStorageElm.getAttribute("className");
            // Boolean.parseBoolean gives true only for the text true, ignoring case; any other
            // value makes the substorage not readable.
            config.read = Boolean.parseBoolean(physicalStorageElm.getAttribute("read"));
            config.configuration = (XSerializable) XHelper.readObject(physicalStorageElm, "configuration");
            // Entries are added to the existing map without clearing it, so calling fromXML twice
            // keeps the substorages from both calls.
            substorageConfigurations.put(UUIDGenerator.generate().toString(), config);
        }
    }

}
