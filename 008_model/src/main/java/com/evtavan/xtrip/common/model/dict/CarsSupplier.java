/*
 * Cars supplier entry with no fields of its own; toReference returns a CarsSupplierReference built
 * from its code.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of cars suppliers.
 */
public class CarsSupplier extends BaseDictionary {

    private static final long serialVersionUID = -7535085031225030895L;

    @Override
    public CarsSupplierReference toReference() {
        return new CarsSupplierReference(getCode());
    }
}
