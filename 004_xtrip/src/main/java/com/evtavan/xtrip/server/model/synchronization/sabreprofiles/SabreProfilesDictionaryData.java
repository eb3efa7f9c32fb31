/*
 * Collects dictionary entries grouped by runtime class and then by code, so that a dictionary
 * reference can later be resolved from this object alone. Entries arrive directly, through
 * references resolved by DictionaryCache, or from XML. toXML writes them all flat as
 * dictionaries/item elements, and fromXML rebuilds the grouping by passing each item back through
 * add.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class SabreProfilesDictionaryData implements XSerializable {

    private Map<Class<? extends BaseDictionary>, Map<String, BaseDictionary>> dictionaries = new HashMap<>();

    public <D extends BaseDictionary> void add(D dict) {
        if (dict == null) return;
        // Keyed by getClass(), so a subclass instance is filed under its own class. putIfAbsent
        // keeps the first entry for a class and code and ignores a later one with the same code.
        dictionaries.computeIfAbsent(dict.getClass(), d -> new HashMap<>()).putIfAbsent(dict.getCode(), dict);
    }

    public <D extends BaseDictionary> void addRef(DictionaryReference<D> dictRef) {
        if (dictRef == null) return;
        // Resolved through the global DictionaryCache; the result then goes through add, which
        // ignores a null.
        D dict = DictionaryCache.get().resolveReference(dictRef);
        add(dict);
    }

    public void addAll(Iterable<BaseDictionary> dicts) {
        if (dicts == null) return;
        for (BaseDictionary dict : dicts) {
            add(dict);
        }
    }

    public void addAllRefs(Iterable<DictionaryReference<? extends BaseDictionary>> dictRefs) {
        if (dictRefs == null) return;
        for (DictionaryReference<? extends BaseDictionary> dictRef : dictRefs) {
            addRef(dictRef);
        }
    }

    public <D extends BaseDictionary> D resolve(DictionaryReference<D> dictRef) {
        if (dictRef == null) return null;
        // Looks up by the reference's type and then its code; null comes back for a null
        // reference, an unknown type or an unknown code.
        Map<String, D> dictionariesForClass = (Map<String, D>) dictionaries.get(dictRef.getType());
        return dictionariesForClass == null ? null : dictionariesForClass.get(dictRef.getCode());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Flattens the per-class maps into one sequence; the write order follows HashMap iteration
        // and is not fixed.
        for (BaseDictionary dict : (Iterable<BaseDictionary>) dictionaries.values().stream()
                .flatMap(v -> v.values().stream())::iterator)
            XHelper.writeObject(elm, "dictionaries/item", dict);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Cleared before reading, so the result holds only the items in elm, deduplicated by class
        // and code through add.
        dictionaries.clear();
        for (Element dictElement : XmlUtil.getElements(elm, "dictionaries/item")) {
            BaseDictionary dict = (BaseDictionary) XHelper.readObject(dictElement, ".");
            add(dict);
        }
    }
}
