package com.evtavan.xtrip.common.gen;

/**
 * A generator of source files from the model metadata.
 */
public interface CodeGen {

    /**
     * Declared to throw any exception, so a generator passes I/O and metadata errors to its caller
     * without wrapping them.
     */
    void generate(GenerationContext ctx) throws Exception;
}
