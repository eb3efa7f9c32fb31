/*
 * Puts a new empty set of requested MCO categories into the context under the midoffice key. A
 * fresh HashSet is created on every call, so no categories carry over between messages.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;
import java.util.Set;

/**
 * Помещение в контекст пустого множества запрошенных категорий MCO.
 */
public class PutEmptyRequestedMcoCategoriesToContextProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Set<MCOCategory> requestedMcoCategories = new HashSet<>();
        ctx.putObject(IBusMidofficeContextKeys.REQUESTED_MCO_CATEGORIES, requestedMcoCategories);
    }
}
