package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class PassengerTypeReference extends DictionaryReference<PassengerType> {

    private static final long serialVersionUID = -1683820399988061243L;

    public PassengerTypeReference() {
    }

    public PassengerTypeReference(String code) {
        super(code);
    }

    @Override
    public Class<com.evtavan.xtrip.common.model.booking.PassengerType> getType() {
        return com.evtavan.xtrip.common.model.booking.PassengerType.class;
    }
}
