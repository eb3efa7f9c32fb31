/*
 * Carries a dictionary change request as a BaseEntity: the client id, a status, a date, localized
 * names, the proposed element, a reference to the stored element, related elements and a
 * string-to-string code map. toXML and fromXML extend the base entity's XML with one child per
 * field under keys that match, and copyFrom takes these fields from another instance. The two
 * collections are final and belong to the instance, so the methods change their contents in place
 * instead of replacing them.
 */
package com.evtavan.xtrip.common.support.model.dictremote;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Request of a client to add or change an element of a dictionary: the element (and the stored
 * one it changes), its names, the elements it refers to and the status of the request.
 */
public class DictRemoteDocument extends BaseEntity {

    private static final long serialVersionUID = -3354108929897031155L;

    private String clientId;
    private DictRemoteRequestStatus status;
    private Date requestDate;
    /**
     * Starts as an empty L10nString rather than null. setNames, fromXML and copyFrom can replace
     * it.
     */
    private L10nString names = new L10nString();
    private BaseDictionary newDictionaryElement;
    private EntityReference<BaseDictionary> oldDictionaryElement;
    /**
     * This is an insertion-ordered set: elements keep the order in which they were added, and an
     * element equal to one already present is not added again.
     */
    private final Set<BaseDictionary> relatedDictionaries = new LinkedHashSet<>();
    private final Map<String, String> codes = new HashMap<>();

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String value) {
        clientId = value;
    }

    public DictRemoteRequestStatus getStatus() {
        return status;
    }

    public void setStatus(DictRemoteRequestStatus value) {
        status = value;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date value) {
        requestDate = value;
    }

    public L10nString getNames() {
        return names;
    }

    public void setNames(L10nString value) {
        names = value;
    }

    public BaseDictionary getNewDictionaryElement() {
        return newDictionaryElement;
    }

    public void setNewDictionaryElement(BaseDictionary value) {
        newDictionaryElement = value;
    }

    public EntityReference<BaseDictionary> getOldDictionaryElement() {
        return oldDictionaryElement;
    }

    public void setOldDictionaryElement(EntityReference<BaseDictionary> value) {
        oldDictionaryElement = value;
    }

    /**
     * Returns the live set, so callers add and remove related elements through it. There is no
     * setter.
     */
    public Set<BaseDictionary> getRelatedDictionaries() {
        return relatedDictionaries;
    }

    public Map<String, String> getCodes() {
        return codes;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base entity fields are written first. Then each field is written under the key that
        // fromXML reads it back from.
        super.toXML(elm);
        XHelper.writeString(elm, "clientId", clientId);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeDate(elm, "requestDate", requestDate);
        XHelper.writeObject(elm, "names", names);
        XHelper.writeObject(elm, "newDictionaryElement", newDictionaryElement);
        XHelper.writeObject(elm, "oldDictionaryElement", oldDictionaryElement);
        XHelper.writeObject(elm, "relatedDictionaries", relatedDictionaries);
        XHelper.writeObject(elm, "codes", codes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        clientId = XHelper.readString(elm, "clientId");
        // Plain fields take whatever readObject returns. names is among them, so unlike the two
        // collections it can become null if the reader yields null.
        status = XHelper.readObject(elm, "status");
        requestDate = XHelper.readDate(elm, "requestDate");
        names = XHelper.readObject(elm, "names");
        newDictionaryElement = XHelper.readObject(elm, "newDictionaryElement");
        oldDictionaryElement = XHelper.readObject(elm, "oldDictionaryElement");
        // Cleared before refilling, so a read replaces the old contents. If the element reads as
        // null, the set stays empty.
        relatedDictionaries.clear();
        Set<BaseDictionary> relatedDictionariesValue = XHelper.readObject(elm, "relatedDictionaries");
        if (relatedDictionariesValue != null) {
            relatedDictionaries.addAll(relatedDictionariesValue);
        }
        codes.clear();
        Map<String, String> codesValue = XHelper.readObject(elm, "codes");
        if (codesValue != null) {
            codes.putAll(codesValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is not a DictRemoteDocument.
        DictRemoteDocument src = (DictRemoteDocument) source;
        clientId = src.clientId;
        status = src.status;
        requestDate = src.requestDate;
        // Object fields take the source's references, so names and both elements end up shared
        // with the source.
        names = src.names;
        newDictionaryElement = src.newDictionaryElement;
        oldDictionaryElement = src.oldDictionaryElement;
        relatedDictionaries.clear();
        // The collections get their own copies of the source's entries, but the entries themselves
        // are shared.
        relatedDictionaries.addAll(src.relatedDictionaries);
        codes.clear();
        codes.putAll(src.codes);
    }
}
