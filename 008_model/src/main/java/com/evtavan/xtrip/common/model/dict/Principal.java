package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of principals.
 */
public class Principal extends BaseDictionary {

    private static final long serialVersionUID = -1792559042962731742L;

    @Override
    public PrincipalReference toReference() {
        return new PrincipalReference(getCode());
    }
}
