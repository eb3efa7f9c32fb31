/*
 * Builds a Sirena EMD refund-cancel request for the booking whose Regnum is in the context and
 * stores it under SIRENA_REQUEST, replacing any earlier value. process reads the Regnum,
 * buildRequest wraps the query with privileged and secure turned off, and buildQuery fills the
 * query.
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundAncillaryFees;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.Regnum;
import com.evtavan.xtrip.server.gds.sirena2000.model.SvcEmdRefundCancelQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Создаёт запрос {@link SirenaRequest} с параметрами
 * из контекста {@link MessageContext}:<br>
 * <ul>
 * <li>{@link IBusGdsSirenaContextKeys#REGNUM},</li>
 * </ul>
 * далее заполняет параметры запроса и помещает
 * его в текущий контекст {@link MessageContext} под ключом {@link IBusGdsSirenaContextKeys#SIRENA_REQUEST}
 */
public class SvcEmdRefundCancelQueryBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Regnum regnum = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.REGNUM);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, buildRequest(regnum));
    }

    private SirenaRequest<SvcEmdRefundCancelQuery> buildRequest(Regnum regnum) {
        SirenaRequest<SvcEmdRefundCancelQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(regnum));
        request.setPrivileged(false);
        request.setSecure(false);
        return request;
    }

    /**
     * The query gets its own Regnum instance with value and version copied, so later edits to the
     * query do not touch the object held in the context.
     */
    private SvcEmdRefundCancelQuery buildQuery(Regnum regnum) {
        SvcEmdRefundCancelQuery query = new SvcEmdRefundCancelQuery();
        Regnum cancelRegnum = new Regnum();
        cancelRegnum.setValue(regnum.getValue());
        cancelRegnum.setVersion(regnum.getVersion());
        query.setRegnum(cancelRegnum);
        return query;
    }
}
