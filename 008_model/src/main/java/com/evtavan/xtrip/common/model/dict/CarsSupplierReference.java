/*
 * Typed pointer to a CarsSupplier entry that holds only its code and reports CarsSupplier as its
 * target type.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a CarsSupplier by its code.
 */
public class CarsSupplierReference extends DictionaryReference<CarsSupplier> {

    private static final long serialVersionUID = -8321958884631371175L;

    public CarsSupplierReference() {
    }

    public CarsSupplierReference(String code) {
        super(code);
    }

    @Override
    public Class<CarsSupplier> getType() {
        return CarsSupplier.class;
    }
}
