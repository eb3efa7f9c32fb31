/*
 * Typed pointer to an Airline entry that holds only its code and reports Airline as its target
 * type.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to an Airline by its code.
 */
public class AirlineReference extends DictionaryReference<Airline> {

    private static final long serialVersionUID = 3540207375667690681L;

    public AirlineReference() {
    }

    public AirlineReference(String code) {
        super(code);
    }

    @Override
    public Class<Airline> getType() {
        return Airline.class;
    }
}
