/*
 * Adds a client-code special service request to an outgoing Sirena booking query, as one step in a
 * message-processing chain. process reads the booking request and the sales context from the
 * shared MessageContext. It resolves the sales context's client reference to an Organization
 * through EntityStorage. When that organization's code passes the nonBlank check, it makes sure
 * the query has an SSR section and appends one SSR built by buildSsr. The query object is changed
 * in place; nothing is returned or put back into the context.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ssrClientCode;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class BookingQueryAddSsrClientCodeProcessor extends BaseProcessor {

    /**
     * Fixed SSR type given to every client-code SSR this processor adds.
     */
    private static final String SSR_TYPE = "ПРОЧ";
    /**
     * Joined directly to the client code, with no separator, to form the SSR text.
     */
    private static final String SSR_TEXT_PREFIX = "РМРКНК";

    @SuppressWarnings("unchecked")
	public void process(MessageContext ctx)
            throws Exception {
        SirenaRequest<BookingQuery> request =
                (SirenaRequest<BookingQuery>)
                        ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        // Получить объект sales context
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // Определить код клиента
        Organization client = getClient(salesContext);
        String clientCode = client.getCode();
        // Если код задан
        if (TextUtil.nonBlank(clientCode)) {
            // Добавить секцию SSR для запроса request
            BookingQuery query = request.getQuery();
            // Must run before the list lookup below, since that
            // getSpecialServices().getSsrs().getSsrs() chain reads the SSR section without a check
            // of its own.
            SirenaServerHelper.addSsrSectionIfMissing(query);
            // Сформировать объект SSR
            BookingQuery.SpecialServices.Ssrs.Ssr ssr = buildSsr(clientCode);
            // Добавить объект SSR в список SSR запроса
            query.getSpecialServices().getSsrs().getSsrs().add(ssr);
        }
    }

    @SuppressWarnings("unchecked")
	private Organization getClient(SalesContext salesContext) {
        EntityReference<Organization> clientRef = salesContext.getClient();
        EntityContainer<Organization> clientEtc = EntityStorage.get().resolve(clientRef);
        return clientEtc.getEntity();
    }

    /**
     * Builds one SSR with the fixed type and with text equal to the prefix followed by the code,
     * so a code of ABC gives the prefix immediately followed by ABC.
     */
    private BookingQuery.SpecialServices.Ssrs.Ssr buildSsr(String clientCode) {
        BookingQuery.SpecialServices.Ssrs.Ssr ssr = new BookingQuery.SpecialServices.Ssrs.Ssr();
        ssr.setType(SSR_TYPE);
        ssr.setText(SSR_TEXT_PREFIX + clientCode);
        return ssr;
    }
}
