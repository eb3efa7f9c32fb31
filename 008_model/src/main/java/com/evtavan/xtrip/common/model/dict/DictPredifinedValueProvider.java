package com.evtavan.xtrip.common.model.dict;

/**
 * Provider of a predefined dictionary value.
 */
public interface DictPredifinedValueProvider {
}
