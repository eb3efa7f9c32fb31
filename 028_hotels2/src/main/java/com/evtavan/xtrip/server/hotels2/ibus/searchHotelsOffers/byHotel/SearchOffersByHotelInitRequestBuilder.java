/*
 * Builds the first aggregator request of a by-hotel offer search and stores it in the context as
 * request data. It reads the search parameters and the optional client tariff code. The request
 * carries the operation name, the invocation context and a query for all offers of one hotel over
 * the given dates and rooms.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers.byHotel;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.HotelOffersQuery;
import com.evtavan.hotels.web.ws.HotelsSabreClientIds;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.OfferRequestType;
import com.evtavan.xtrip.common.hotels2.model.SearchOffersParameters;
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

/**
 * Параметры: HOTELS_SEARCH_OFFERS_PARAMS, CLIENT_TARIFF_CODE(если надо)
 * Результат: HOTELS_AGGREGATOR_REQUEST_DATA
 */
public class SearchOffersByHotelInitRequestBuilder extends BaseProcessor {

    /**
     * Operation name passed to the aggregator together with the argument list.
     */
    private static final String METHOD = "initiateSearchByHotel";


    @Override
    public void process(MessageContext ctx) throws Exception {
        SearchOffersParameters params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_PARAMS);
        // This value is optional and may be null, in which case the query's client tariff code is
        // set to null.
        String clientTariffCode = (String) ctx.getObject(IBusMidofficeContextKeys.CLIENT_TARIFF_CODE);
        InvocationContextFactory icFactory = new InvocationContextFactory(ctx);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(params, icFactory.createSearchOffersContext(), clientTariffCode));
    }

    private HotelsAggregatorRequestData buildRequestData(SearchOffersParameters params, InvocationContext context, String clientTariffCode) {
        HotelOffersQuery query = new HotelOffersQuery();
        query.setCheckInDate(HotelsBaseHelper.toXMLGregorianCalendar(params.getCheckInDate()));
        query.setCheckOutDate(HotelsBaseHelper.toXMLGregorianCalendar(params.getCheckOutDate()));
        query.setHotelId(params.getHotelCardNumber());
        query.setProviderHotelCode(params.getProviderHotelCode());
        query.setRoomInfo(new HotelOffersQuery.RoomInfo());
        // Each requested room is converted to the GDS room type, one entry per room, in order. The
        // raw Collection cast lets the converted list be added to the generated list type.
        query.getRoomInfo().getRoomInfo().addAll((Collection) params.getRoomsInfo().stream().map(HotelsHelper::convertRoomInfoToGds).collect(Collectors.toList()));
        query.setRequestType(OfferRequestType.ALL_OFFERS);
        // Sabre ids are attached only if at least one of the two lists is non-empty. Both lists
        // must be non-null, since isEmpty or addAll is called on each.
        if (!params.getSabreContractedIds().isEmpty() || !params.getSabreNegotiatedIds().isEmpty()) {
            HotelsSabreClientIds soapSabreClientIds = new HotelsSabreClientIds();
            soapSabreClientIds.getContractedId().addAll(params.getSabreContractedIds());
            soapSabreClientIds.getNegotiatedId().addAll(params.getSabreNegotiatedIds());
            query.setSabreClientIds(soapSabreClientIds);
        }
        query.setClientTariffCode(clientTariffCode);
        // The argument list is positional, with the invocation context first and then the query.
        // The same context is also passed separately to the request data.
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(query);
		return new HotelsAggregatorRequestData(objects, METHOD, context);
    }
}
