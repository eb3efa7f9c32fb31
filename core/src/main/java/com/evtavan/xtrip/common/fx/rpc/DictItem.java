package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of a dictionary found by a {@link DictQuery}: its reference and the values of the
 * properties the query asked for, by property.
 */
public class DictItem<D extends BaseDictionary> implements Serializable {

    private static final long serialVersionUID = -2783114539602913620L;

    private DictionaryReference<D> reference;
    /**
     * The LinkedHashMap keeps values in the order they were put; the map is final and created
     * empty, and is filled through the getter.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * The reference stays null until setReference.
     */
    public DictItem() {
    }

    public DictItem(DictionaryReference<D> reference) {
        this.reference = reference;
    }

    public DictionaryReference<D> getReference() {
        return reference;
    }

    public void setReference(DictionaryReference<D> value) {
        reference = value;
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
