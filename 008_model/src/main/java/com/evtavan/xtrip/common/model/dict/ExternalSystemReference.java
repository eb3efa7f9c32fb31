/*
 * Reference to an ExternalSystem by code; getType makes equals tell it apart from references to
 * other dictionaries with the same code.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a ExternalSystem by its code.
 */
public class ExternalSystemReference extends DictionaryReference<ExternalSystem> {

    private static final long serialVersionUID = 3587210500315030847L;

    public ExternalSystemReference() {
    }

    public ExternalSystemReference(String code) {
        super(code);
    }

    /**
     * Keeps only the element's code; a null element throws NullPointerException.
     */
    public ExternalSystemReference(ExternalSystem externalSystem) {
        this(externalSystem.getCode());
    }

    @Override
    public Class<ExternalSystem> getType() {
        return ExternalSystem.class;
    }
}
