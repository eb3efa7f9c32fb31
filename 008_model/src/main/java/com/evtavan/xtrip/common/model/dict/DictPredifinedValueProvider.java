package com.evtavan.xtrip.common.model.dict;

/**
 * Provider of a predefined dictionary value: the code of the predefined entry is the constant
 * name of the implementing enum.
 */
public interface DictPredifinedValueProvider {

    /**
     * Every enum already has name(), so an enum implements this with no body.
     */
    String name();
}
