/*
 * Code-only pointer to a MetroLine dictionary entry.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class MetroLineReference extends DictionaryReference<MetroLine> {

    private static final long serialVersionUID = -996347646578467263L;

    public MetroLineReference() {
    }

    public MetroLineReference(String code) {
        super(code);
    }

    /**
     * Supplies MetroLine.class at runtime, where the generic parameter is erased.
     */
    @Override
    public Class<com.evtavan.xtrip.common.model.delivery.MetroLine> getType() {
        return com.evtavan.xtrip.common.model.delivery.MetroLine.class;
    }
}
