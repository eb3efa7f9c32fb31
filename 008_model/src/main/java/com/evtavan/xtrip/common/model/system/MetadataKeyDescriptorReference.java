/*
 * Typed dictionary reference to a MetadataKeyDescriptor, identified by code; getType tells the
 * generic DictionaryReference which class the code belongs to.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * Reference to a MetadataKeyDescriptor by its code.
 */
public class MetadataKeyDescriptorReference extends DictionaryReference<MetadataKeyDescriptor> {

    private static final long serialVersionUID = -504159783342738581L;

    public MetadataKeyDescriptorReference() {
    }

    public MetadataKeyDescriptorReference(String code) {
        super(code);
    }

    @Override
    public Class<MetadataKeyDescriptor> getType() {
        return MetadataKeyDescriptor.class;
    }
}
