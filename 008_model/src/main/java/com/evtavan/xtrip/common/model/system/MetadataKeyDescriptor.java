package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

/**
 * Dictionary of metadata key descriptors.
 */
public class MetadataKeyDescriptor extends BaseDictionary {

    private static final long serialVersionUID = -2842905526165426838L;

    @Override
    public MetadataKeyDescriptorReference toReference() {
        return new MetadataKeyDescriptorReference(getCode());
    }
}
