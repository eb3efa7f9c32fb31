/*
 * Result of a dictionary download, carried as XML: the changed elements of the requested classes,
 * plus related dictionary elements. Each set is written as repeated child elements, one per
 * dictionary object, and read back the same way into the matching set.
 */
package com.evtavan.xtrip.server.model.synchronization.dictionaries;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;

public class DictSynchronizationResponse implements XSerializable {
    /**
     * Hash sets, so elements that are equal under BaseDictionary equality are kept once.
     */
    private final Set<BaseDictionary> dictionariesToUpdate = new HashSet<>();
    private final Set<BaseDictionary> relatedDictionaries = new HashSet<>();

    public Set<BaseDictionary> getDictionariesToUpdate() {
        return dictionariesToUpdate;
    }

    public Set<BaseDictionary> getRelatedDictionaries() {
        return relatedDictionaries;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        for (BaseDictionary dictElement : dictionariesToUpdate) {
            XHelper.writeObject(elm, "dictionaryToUpdate", dictElement);
        }
        for (BaseDictionary dictElement : relatedDictionaries) {
            XHelper.writeObject(elm, "relatedDictionary", dictElement);
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Adds to the existing sets without clearing them, so reading twice into one instance
        // merges both payloads.
        for (Element dict : XmlUtil.getElements(elm, "dictionaryToUpdate")) {
            BaseDictionary dictElement = XHelper.readObject(dict, ".");
            dictionariesToUpdate.add(dictElement);
        }
        for (Element dict : XmlUtil.getElements(elm, "relatedDictionary")) {
            BaseDictionary dictElement = XHelper.readObject(dict, ".");
            relatedDictionaries.add(dictElement);
        }
    }

}
