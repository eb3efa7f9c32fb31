/*
 * Pairs a dictionary type with a map from code system to code, so one entry can carry codes from
 * several systems. The map is final and filled in place. Only dictionaryType can be set by name.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.EnumMap;
import java.util.Map;

public class ExtApiV2DictionaryWrapper extends BaseRestEntity {

    private static final long serialVersionUID=377310939164720864L;

    private ExtApiV2DictionaryType dictionaryType;

    public ExtApiV2DictionaryType getDictionaryType() {
        return dictionaryType;
    }

    public void setDictionaryType(ExtApiV2DictionaryType value) {
        dictionaryType = value;
    }

    /**
     * EnumMap iterates in the declaration order of ExtApiV2CodeSystem and rejects null keys. Each
     * system holds at most one code, and a second put replaces the first.
     */
    private final EnumMap<ExtApiV2CodeSystem,String> codes= new EnumMap<ExtApiV2CodeSystem,java.lang.String>(ExtApiV2CodeSystem.class);

    public Map<ExtApiV2CodeSystem,String> getCodes() {
        return codes;
    }

    @Override
    public Object getValue(String memberId) {
        // Returns the live map for "codes", so generic callers can change it directly.
        if ("dictionaryType".equals(memberId))return dictionaryType;
        else
          if ("codes".equals(memberId))return codes;
          else return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // There is no "codes" branch because the field is final. That name goes to the superclass,
        // and codes are changed through getCodes().
        if ("dictionaryType".equals(memberId))dictionaryType=(com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2DictionaryType) value;
        else super.setValue(memberId,value);
    }

}
