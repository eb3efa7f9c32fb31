/*
 * Routes the flow on whether the service-deletion request built earlier has any services to
 * delete.
 */
package com.evtavan.xtrip.server.gds.sirena2000.cancelAncillaryFees;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.SvcDelQuery;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Проверяет в каком состоянии находится {@link SirenaRequest} с {@link SvcDelQuery} после {@link DeleteSvcQueryBuilder}
 */
public class HasSvcToDeleteProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SirenaRequest<SvcDelQuery> request = (SirenaRequest<SvcDelQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        // String.valueOf turns the check into the literal routing key "true" when the svc list has
        // entries and "false" otherwise.
        return String.valueOf(
                CollectionUtil.isNotEmpty(request.getQuery().getSvc())
        );
    }
}
