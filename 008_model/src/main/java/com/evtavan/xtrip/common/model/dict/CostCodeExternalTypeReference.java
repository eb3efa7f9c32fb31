/*
 * Typed pointer to a CostCodeExternalType entry that holds only its code and reports
 * CostCodeExternalType as its target type.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a CostCodeExternalType by its code.
 */
public class CostCodeExternalTypeReference extends DictionaryReference<CostCodeExternalType> {

    private static final long serialVersionUID = -4189950000808320628L;

    public CostCodeExternalTypeReference() {
    }

    public CostCodeExternalTypeReference(String code) {
        super(code);
    }

    @Override
    public Class<CostCodeExternalType> getType() {
        return CostCodeExternalType.class;
    }
}
