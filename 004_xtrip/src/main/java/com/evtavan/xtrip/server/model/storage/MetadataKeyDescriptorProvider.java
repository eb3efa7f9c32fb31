/*
 * Serves MetadataKeyDescriptor entries preloaded from files bound to the MetadataFile point of
 * plugin com.evtavan.xtrip.server.model, and sends other codes to the standard provider.
 */
package com.evtavan.xtrip.server.model.storage;

import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptor;

public class MetadataKeyDescriptorProvider extends BaseDictionaryWithPredefinedValuesDataProvider<MetadataKeyDescriptor> {

    public String getId() {
        return "metadata-key-descriptor-provider";
    }

    @Override
    protected Class<MetadataKeyDescriptor> getDictClass() {
        return MetadataKeyDescriptor.class;
    }

    @Override
    protected String getExtensionPointId() {
        return "com.evtavan.xtrip.server.model.MetadataFile";
    }
}
