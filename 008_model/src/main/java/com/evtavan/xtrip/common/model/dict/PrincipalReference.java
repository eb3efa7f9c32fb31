/*
 * Points to a Principal by its code alone; getType returns Principal.class for generic reference
 * resolution.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a Principal by its code.
 */
public class PrincipalReference extends DictionaryReference<Principal> {

    private static final long serialVersionUID = -3010235289334618209L;

    public PrincipalReference() {
    }

    public PrincipalReference(String code) {
        super(code);
    }

    @Override
    public Class<Principal> getType() {
        return Principal.class;
    }
}
