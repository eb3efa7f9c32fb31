package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XUtil;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Synchronization of the elements of a dictionary with a remote dictionary: which elements are
 * taken, how a remote element finds its local one (by code) and how its data goes into it. The
 * bookkeeping of an element (uid, remote uid, data source, creation and modification marks) stays
 * local.
 */
public class DictionaryHandler<D extends BaseDictionary> {

    /**
     * Tag names in the toXML output of the bookkeeping; these are never taken from the remote
     * element and never compared.
     */
    private static final List<String> LOCAL_PROPERTIES = Arrays.asList("uid", "code", "remoteUid", "notUpdatable", "dataSource",
            "created", "createdBy", "modified", "modifiedBy");

    private final Class<D> dictionaryClass;

    public DictionaryHandler(Class<D> dictionaryClass) {
        this.dictionaryClass = dictionaryClass;
    }

    public Class<D> getDictionaryClass() {
        return dictionaryClass;
    }

    /**
     * Classes of the dictionaries the elements refer to, synchronized with them.
     */
    public Collection<Class<? extends BaseDictionary>> getRelatedDictionaryClasses() {
        return Collections.emptyList();
    }

    /**
     * References of the element to elements of the related dictionaries.
     */
    public Collection<DictionaryReference<?>> getRelatedDictionaries(D element) {
        return Collections.emptyList();
    }

    /**
     * Every element is taken by default.
     */
    public boolean isForRemoteUpdate(D element) {
        return true;
    }

    /**
     * The local element of the code of the remote one.
     */
    public D search(D remote) {
        // A remote element without a code finds no local element.
        return remote.getCode() == null ? null : DictionaryCache.get().findByCode(dictionaryClass, remote.getCode());
    }

    /**
     * Takes the data of the remote element into the local one.
     */
    public void merge(D local, D remote, Set<? extends BaseDictionary> related, List<String> messages) throws Exception {
        // The remote data without bookkeeping, with the local bookkeeping appended, is read back
        // into the local element, so it keeps its uid, code and marks and takes all else from the
        // remote one.
        Element data = data(remote);
        Element own = XUtil.createElement(XUtil.ROOT);
        local.toXML(own);
        for (Node item = own.getFirstChild(); item != null; item = item.getNextSibling()) {
            if (item instanceof Element && LOCAL_PROPERTIES.contains(((Element) item).getTagName())) {
                // importNode is needed because own belongs to another document than data.
                data.appendChild(data.getOwnerDocument().importNode(item, true));
            }
        }
        local.fromXML(data);
        messages.add(String.format("element %s updated from the remote element %s", local, remote.getUid()));
    }

    /**
     * True when the data of the remote element differs from that of the local one.
     */
    public boolean isChanged(D local, D remote, Collection<? extends BaseDictionary> related) throws Exception {
        // Compares the XML text without bookkeeping, so any difference in the written order counts
        // as a change.
        return !XUtil.toString(data(local)).equals(XUtil.toString(data(remote)));
    }

    private static Element data(BaseDictionary element) throws Exception {
        Element result = XUtil.createElement(XUtil.ROOT);
        element.toXML(result);
        // The next sibling is taken before a removal, which detaches the node from its siblings.
        for (Node item = result.getFirstChild(); item != null; ) {
            Node next = item.getNextSibling();
            if (item instanceof Element && LOCAL_PROPERTIES.contains(((Element) item).getTagName())) {
                result.removeChild(item);
            }
            item = next;
        }
        return result;
    }
}
