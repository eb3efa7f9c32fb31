/*
 * Keeps what is known of an installation: a last update date, the macAddresses, ipAddresses,
 * installationIds, hostNames and userNames lists, plus agencies, osName and a note. It implements
 * Serializable and XSerializable instead of extending BaseEntity, so it has no uid and no
 * copyFrom. LicenceDocument holds it and writes it through writeObject as one child. toXML and
 * fromXML map each field to a child under its own name.
 */
package com.evtavan.xtrip.common.support.model.licence;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * What the support installation learnt of the installation of a licence document from its
 * requests: the addresses, installation ids, host and user names it came from, its agencies and
 * operating system, when it was last updated, and a note.
 */
public class LicenceDocumentMetadata implements Serializable, XSerializable {

    private static final long serialVersionUID = 574571148917412216L;

    private Date installationLastDateUpdated;
    /**
     * The five lists are final, start empty and have no setters. They are filled through the lists
     * that the getters return.
     */
    private final List<String> macAddresses = new ArrayList<>();
    private final List<String> ipAddresses = new ArrayList<>();
    private final List<String> installationIds = new ArrayList<>();
    private final List<String> hostNames = new ArrayList<>();
    private final List<String> userNames = new ArrayList<>();
    /**
     * agencies is a single String, not a list, and is read and written whole.
     */
    private String agencies;
    private String osName;
    private String note;

    public Date getInstallationLastDateUpdated() {
        return installationLastDateUpdated;
    }

    public void setInstallationLastDateUpdated(Date value) {
        installationLastDateUpdated = value;
    }

    public List<String> getMacAddresses() {
        return macAddresses;
    }

    public List<String> getIpAddresses() {
        return ipAddresses;
    }

    public List<String> getInstallationIds() {
        return installationIds;
    }

    public List<String> getHostNames() {
        return hostNames;
    }

    public List<String> getUserNames() {
        return userNames;
    }

    public String getAgencies() {
        return agencies;
    }

    public void setAgencies(String value) {
        agencies = value;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String value) {
        osName = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String value) {
        note = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // There is no super call, since the class only implements interfaces and has no inherited
        // XML state to write.
        XHelper.writeDate(elm, "installationLastDateUpdated", installationLastDateUpdated);
        // Lists go through writeCollection, paired with readCollection in fromXML.
        // DictRemoteDocument writes its collections with writeObject instead.
        XHelper.writeCollection(elm, "macAddresses", macAddresses);
        XHelper.writeCollection(elm, "ipAddresses", ipAddresses);
        XHelper.writeCollection(elm, "installationIds", installationIds);
        XHelper.writeCollection(elm, "hostNames", hostNames);
        XHelper.writeCollection(elm, "userNames", userNames);
        XHelper.writeString(elm, "agencies", agencies);
        XHelper.writeString(elm, "osName", osName);
        XHelper.writeString(elm, "note", note);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        installationLastDateUpdated = XHelper.readDate(elm, "installationLastDateUpdated");
        // Each list is cleared and then refilled, so reading into a used instance replaces its
        // entries instead of appending to them. addAll throws NullPointerException if
        // readCollection gives null.
        macAddresses.clear();
        macAddresses.addAll(XHelper.<String>readCollection(elm, "macAddresses"));
        ipAddresses.clear();
        ipAddresses.addAll(XHelper.<String>readCollection(elm, "ipAddresses"));
        installationIds.clear();
        installationIds.addAll(XHelper.<String>readCollection(elm, "installationIds"));
        hostNames.clear();
        hostNames.addAll(XHelper.<String>readCollection(elm, "hostNames"));
        userNames.clear();
        userNames.addAll(XHelper.<String>readCollection(elm, "userNames"));
        agencies = XHelper.readString(elm, "agencies");
        osName = XHelper.readString(elm, "osName");
        note = XHelper.readString(elm, "note");
    }
}
