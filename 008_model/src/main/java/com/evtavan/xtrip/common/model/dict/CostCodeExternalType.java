/*
 * Cost code external type entry with no fields of its own; toReference returns a
 * CostCodeExternalTypeReference built from its code.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of cost code external types.
 */
public class CostCodeExternalType extends BaseDictionary {

    private static final long serialVersionUID = -6729182528426544835L;

    @Override
    public CostCodeExternalTypeReference toReference() {
        return new CostCodeExternalTypeReference(getCode());
    }
}
