package com.evtavan.xtrip.common.model.rest;

import com.evtavan.xtrip.common.model.validation.ValidationMessage;

import java.util.Collection;
import java.util.Map;

/**
 * Validation messages of a REST object: one live collection per member and, for a collection of
 * simple values, one collection per item.
 */
public interface ValidationContext {

    Collection<ValidationMessage> getValidationMessages(String memberId);

    /**
     * For a collection of simple values, whose items have no member id of their own. The map keys
     * stand for the items.
     */
    Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId);
}
