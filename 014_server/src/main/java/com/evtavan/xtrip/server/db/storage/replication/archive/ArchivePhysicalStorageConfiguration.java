/*
 * Holds the settings that ArchivePhysicalStorage needs to build itself and converts them to and
 * from an XML element. The element carries a uid attribute, mainStorage and archiveStorage
 * children that each have a className attribute and a nested configuration object, and an
 * archivedTypes collection of class names. fromXML reads back the same layout that toXML writes.
 */
package com.evtavan.xtrip.server.db.storage.replication.archive;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Configuration class for {@link ArchivePhysicalStorage}.
 */
public class ArchivePhysicalStorageConfiguration implements XSerializable{
    private String uid;
    private String mainStorageClassName;
    private String archiveStorageClassName;
    /**
     * The runtime class of this object selects the substorage constructor, so it must match a
     * constructor parameter type of the class named by mainStorageClassName; the archive pair
     * follows the same rule.
     */
    private XSerializable mainStorageConfiguration;
    private XSerializable archiveStorageConfiguration;
    /**
     * Fully qualified class names, each loaded by the storage with Class.forName. The getter
     * returns this live set, so callers can add entries directly.
     */
    private final Set<String> archivedTypes=new HashSet<>();

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMainStorageClassName() {
        return mainStorageClassName;
    }

    public XSerializable getMainStorageConfiguration() {
        return mainStorageConfiguration;
    }

    public String getArchiveStorageClassName() {
        return archiveStorageClassName;
    }

    public XSerializable getArchiveStorageConfiguration() {
        return archiveStorageConfiguration;
    }

    public Set<String> getArchivedTypes() {
        return archivedTypes;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        elm.setAttribute("uid",uid);
        Element mainStorageElm = XmlUtil.addElement(elm, "mainStorage");
        mainStorageElm.setAttribute("className", mainStorageClassName);
        XHelper.writeObject(mainStorageElm, "configuration", mainStorageConfiguration);
        Element archiveStorageElm = XmlUtil.addElement(elm, "archiveStorage");
        archiveStorageElm.setAttribute("className", archiveStorageClassName);
        XHelper.writeObject(archiveStorageElm, "configuration", archiveStorageConfiguration);
        XHelper.writeCollection(elm, "archivedTypes",archivedTypes);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void fromXML(Element elm) throws Exception {
        uid=elm.getAttribute("uid");
        Element mainStorageElm = XmlUtil.getElement(elm, "mainStorage");
        mainStorageClassName = mainStorageElm.getAttribute("className");
        mainStorageConfiguration = (XSerializable) XHelper.readObject(mainStorageElm, "configuration");
        Element archiveStorageElm = XmlUtil.getElement(elm, "archiveStorage");
        archiveStorageClassName = archiveStorageElm.getAttribute("className");
        archiveStorageConfiguration = (XSerializable) XHelper.readObject(archiveStorageElm, "configuration");
        // Entries are added without clearing the set first, so a second fromXML call merges with
        // the earlier types. The raw cast assumes the collection holds strings, which the storage
        // constructor relies on when it iterates the set.
        archivedTypes.addAll((Collection)XHelper.readCollection(elm,"archivedTypes"));
    }
}
