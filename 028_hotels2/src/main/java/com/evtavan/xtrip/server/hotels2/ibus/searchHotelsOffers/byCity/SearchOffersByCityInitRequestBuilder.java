/*
 * Builds the request data that starts a hotel search by city on the hotels aggregator service. It
 * reads the search parameters, an optional client tariff code and the sales context from the
 * message context, and creates an invocation context through InvocationContextFactory. It stores a
 * HotelsAggregatorRequestData under the request-data key for a later step to send. The argument
 * list holds the invocation context and a HotelsSearchQuery.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byCity;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.HotelsSabreClientIds;
import com.evtavan.hotels.web.ws.HotelsSearchQuery;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.OfferRequestType;
import com.evtavan.hotels.web.ws.Region;
import com.evtavan.xtrip.common.hotels2.model.SearchOffersParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.InvocationContextFactory;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/*создать общий контекст InvocationContext;
создает запрос поиска (HotelsSearchQuery),
внести данные запроса поиска в контекст*/
public class SearchOffersByCityInitRequestBuilder extends BaseProcessor {
    /**
     * Service operation that starts the search. Later chunks are fetched with a separate operation
     * by the next-step builder.
     */
    private static final String METHOD = "initiateHotelsSearch";
    public void process(MessageContext ctx) throws Exception {
        SearchOffersParameters params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_PARAMS);
        // Read with getObject because the code is optional. It exists only when the tripartite
        // rules step matched a contract; otherwise null goes into the query.
        String clientTariffCode = ctx.getObject(IBusMidofficeContextKeys.CLIENT_TARIFF_CODE);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        InvocationContextFactory icFactory = new InvocationContextFactory(ctx);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA,
                buildRequestData(params,salesContext, icFactory.createSearchOffersContext(),clientTariffCode));
    }

    private HotelsAggregatorRequestData buildRequestData(SearchOffersParameters params,SalesContext salesContext, InvocationContext context, String clientTariffCode) {
        HotelsSearchQuery query = new HotelsSearchQuery();

        query.setLocation(HotelsBaseHelper.convertLocationToGds(params.getCity()));

        // The region filter is added only when a radius is given. Latitude and longitude are
        // copied as they are.
        if (params.getRadius() != null) {
            Region region = new Region();
            region.setLatitude(params.getLatitude());
            region.setLongitude(params.getLongitude());
            region.setRadius(params.getRadius());
            query.setRegion(region);
        }
        // Sabre ids are attached when at least one list is non-empty. Both lists are copied, so
        // one of them may be empty. Both must be non-null, since isEmpty is called on each.
        if (!params.getSabreContractedIds().isEmpty() || !params.getSabreNegotiatedIds().isEmpty()) {
            HotelsSabreClientIds soapSabreClientIds = new HotelsSabreClientIds();
            soapSabreClientIds.getContractedId().addAll(params.getSabreContractedIds());
            soapSabreClientIds.getNegotiatedId().addAll(params.getSabreNegotiatedIds());
            query.setSabreClientIds(soapSabreClientIds);
        }

        query.setCheckInDate(HotelsBaseHelper.toXMLGregorianCalendar(params.getCheckInDate()));

        query.setCheckOutDate(HotelsBaseHelper.toXMLGregorianCalendar(params.getCheckOutDate()));

        query.setRoomInfo(new HotelsSearchQuery.RoomInfo());
        // Each requested room is converted to the service type. The raw Collection cast lets the
        // converted list be added to the generated list.
        query.getRoomInfo().getRoomInfo().addAll((Collection) params.getRoomsInfo().stream()
                .map(HotelsHelper::convertRoomInfoToGds).collect(Collectors.toList()));

        // The subagency reference is resolved through EntityStorage to get its short name, so the
        // sales context must hold a subagency that resolves.
        query.setSubagencyName(EntityStorage.get().resolve(salesContext.getSubagency()).getEntity().getShortName().getStringValue());
        // Asks for all offers in mixed mode. In that mode the first reply may already contain
        // hotels, which the init response parser keeps.
        query.setRequestType(OfferRequestType.ALL_OFFERS);
        query.setMixMode(true);
        query.setClientTariffCode(clientTariffCode);

        // Order matters: the invocation context comes first, then the query, as the operation's
        // arguments. The same context is also passed separately.
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(query);
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }
}
