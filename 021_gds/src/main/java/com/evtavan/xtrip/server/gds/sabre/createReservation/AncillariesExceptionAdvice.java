/*
 * Exception advice for a failed ancillary booking. It logs the incident, adds the MCO category
 * configured for this advice to the context's set of requested MCO categories, and reports the
 * exception as handled.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Обработчик/игнорировщик неудачного выставления услуг
 */
public class AncillariesExceptionAdvice extends BaseAdvice {
    private MCOCategory mcoCategory;

    @Override
    public void configure(Map<String, String> params) throws Exception {
        // The "mco-category" parameter must name an MCOCategory constant exactly. A missing or
        // unknown value makes valueOf throw and fails configuration.
        mcoCategory = MCOCategory.valueOf(params.get("mco-category"));
    }

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        IncidentsLog.reportException("failed booking ancillaries", e);
        @SuppressWarnings("unchecked")
        Set<MCOCategory> requestedMcoCategories = ctx.getObject(IBusMidofficeContextKeys.REQUESTED_MCO_CATEGORIES);
        // When no set exists yet, one is created and stored in the context, so later steps read
        // the same instance that receives the category.
        if (requestedMcoCategories == null) {
            requestedMcoCategories = new HashSet<MCOCategory>();
            ctx.putObject(IBusMidofficeContextKeys.REQUESTED_MCO_CATEGORIES, requestedMcoCategories);
        }
        requestedMcoCategories.add(mcoCategory);
        // Returning true signals that the failure is absorbed rather than propagated.
        return true;
    }
}
