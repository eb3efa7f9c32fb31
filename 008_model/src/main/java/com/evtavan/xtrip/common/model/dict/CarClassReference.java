/*
 * Typed pointer to a CarClass entry that holds only its code and reports CarClass as its target
 * type.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a CarClass by its code.
 */
public class CarClassReference extends DictionaryReference<CarClass> {

    private static final long serialVersionUID = -6369647933353230943L;

    public CarClassReference() {
    }

    public CarClassReference(String code) {
        super(code);
    }

    @Override
    public Class<CarClass> getType() {
        return CarClass.class;
    }
}
