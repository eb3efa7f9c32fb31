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

    @Override
    public Class<ExternalSystem> getType() {
        return ExternalSystem.class;
    }
}
