/*
 * Builds the aggregator request for loading reservations. It reads the import parameters and the
 * GDS account from the message context, fills a LoadReservationsQuery with the date range, the
 * provider and the dictionary languages, and stores the query with a new InvocationContext under
 * HOTELS_AGGREGATOR_REQUEST_DATA. Both inputs are read with getMandatoryObject, so they must be in
 * the context before process runs.
 */
package com.evtavan.xtrip.server.hotels2.ibus.loadReservations;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.LoadReservationsQuery;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.LoadReservationsParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class LoadReservationsRequestBuilder extends BaseProcessor {

    /**
     * Operation name handed to HotelsAggregatorRequestData together with the argument list.
     */
    private static final String METHOD = "loadReservations";

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        LoadReservationsParameters params = (LoadReservationsParameters) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_IMPORT_BOOKING_PARAMS);
        EntityContainer<HotelsAggregatorGdsAccount> account = (EntityContainer<HotelsAggregatorGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(params, account.getEntity()));
    }

    private HotelsAggregatorRequestData buildRequestData(LoadReservationsParameters params, HotelsAggregatorGdsAccount account) {
        LoadReservationsQuery query = new LoadReservationsQuery();
        // Start and end go through the same conversion with the same second argument, so both
        // bounds of the range are treated alike.
        query.setStartDate(HotelsBaseHelper.toXMLGregorianCalendar(params.getStartDate(), 1));
        query.setEndDate(HotelsBaseHelper.toXMLGregorianCalendar(params.getEndDate(), 1));
        // The provider comes from the account, not from the parameters, so the query targets the
        // account's provider.
        query.setProvider(HotelsBaseHelper.convertProviderToGds(account.getProvider()));
        query.setDictionaryLanguages(buildDictionaryLanguages());

        InvocationContext context = new InvocationContext();
        // The argument order is invocation context first, then query; the same context instance is
        // also passed on its own to HotelsAggregatorRequestData, so both references point to one
        // object.
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(query);
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }

    private LoadReservationsQuery.DictionaryLanguages buildDictionaryLanguages() {
        LoadReservationsQuery.DictionaryLanguages result = new LoadReservationsQuery.DictionaryLanguages();
        // The helper fills the entry list of the new, empty wrapper in place.
        HotelsHelper.populateDictionaryLanguages(result.getEntry());
        return result;
    }
}
