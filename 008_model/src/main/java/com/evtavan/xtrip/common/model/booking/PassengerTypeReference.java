/*
 * Names a PassengerType dictionary entry by code, optionally with a caption, and reports
 * PassengerType as its target class.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class PassengerTypeReference extends DictionaryReference<PassengerType> {

    private static final long serialVersionUID = 1520046266062060946L;

    public PassengerTypeReference() {
    }

    public PassengerTypeReference(String code) {
        super(code);
    }

    public PassengerTypeReference(String code, String caption) {
        super(code, caption);
    }

    /**
     * The fully qualified name refers to the same PassengerType class as the one in this package.
     */
    @Override
    public Class<com.evtavan.xtrip.common.model.booking.PassengerType> getType() {
        return com.evtavan.xtrip.common.model.booking.PassengerType.class;
    }
}
