package com.evtavan.xtrip.common.gen;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.util.ObjectFilter;

import java.io.File;

/**
 * What a {@link CodeGen} works on: the metadata, the types to generate for and the source folder
 * written into.
 */
public class GenerationContext {

    private final MetaRegistry metaRegistry;
    private final File outFolder;
    /**
     * Decides which types get code generated.
     */
    private final ObjectFilter<Object> typeFilter;

    /**
     * Nothing is checked or copied; null arguments are kept as given.
     */
    public GenerationContext(MetaRegistry metaRegistry, File outFolder, ObjectFilter<Object> typeFilter) {
        this.metaRegistry = metaRegistry;
        this.outFolder = outFolder;
        this.typeFilter = typeFilter;
    }

    public MetaRegistry getMetaRegistry() {
        return metaRegistry;
    }

    public File getOutFolder() {
        return outFolder;
    }

    public ObjectFilter<Object> getTypeFilter() {
        return typeFilter;
    }
}
