/*
 * Builds the reservation-creation parameters for one chosen transfer offer and stores them in the
 * context. process reads the selected GDS response, the search request and the GDS account, and
 * the helper copies selected fields into a fresh TransferReservationCreationParameters with its
 * own TripDetails and a new SearchGdsResponse. Only the price subaddress, car-class data, tariff
 * flags, penalty hours, start time, start subaddresses and passenger counts are carried over.
 * Start and end places stay empty GdsPlaceInfo objects.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferType;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.transfers.GdsPlaceInfo;
import com.evtavan.xtrip.common.transfers.TripDetails;
import com.evtavan.xtrip.common.transfers.TripPoint;
import com.evtavan.xtrip.common.transfers.model.BaseTransferGdsAccount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.GdsCarClass;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.SearchRequest;
import com.evtavan.xtrip.server.transfers.SubaddressInfo;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

public class PrepareReservationParametersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {

        @SuppressWarnings("unchecked")
        SearchGdsResponse searchResponse = (SearchGdsResponse) ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_GDS_RESPONSE);
        // The helper reads the start date, start subaddresses and passenger counts from this
        // request, so it has to be in the context before this processor runs.
        SearchRequest searchRequest = (SearchRequest) ctx.getObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_REQUEST);
        EntityContainer<BaseTransferGdsAccount> accountCtr = (EntityContainer<BaseTransferGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);

        TransferReservationCreationParameters transferReservationCreationParameters = getTransferReservationCreationParameters(searchResponse, accountCtr, searchRequest);
        // Later reservation steps pick the result up from this shared key.
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS, transferReservationCreationParameters);
    }

    private TransferReservationCreationParameters getTransferReservationCreationParameters(SearchGdsResponse searchResponse, EntityContainer<BaseTransferGdsAccount> accountCtr, SearchRequest searchRequest) {

        // The transfer type is fixed to TRANSFER. Currency comes from the offer, and the account
        // is stored as a reference built from the container.
        TransferReservationCreationParameters trancferParametrs = new TransferReservationCreationParameters();
        trancferParametrs.setTransferType(TransferType.TRANSFER);
        trancferParametrs.setCurrency(searchResponse.getGdsCurrency());
        trancferParametrs.setGdsAccount(accountCtr.toReference());

        TripDetails tripDetails = new TripDetails();
        // Only the start point gets a time, taken from the request start date via MiscUtil.toDate;
        // the end point is an empty TripPoint.
        TripPoint startTripPoint = new TripPoint();
        startTripPoint.setTime(MiscUtil.toDate(searchRequest.getStartDate()));
        tripDetails.setStart(startTripPoint);
        tripDetails.setEnd(new TripPoint());

        // A new response object is filled instead of attaching the incoming one, so only the
        // fields copied below reach the reservation. The subaddress info is rebuilt to hold just
        // the price subaddress.
        SearchGdsResponse searchGdsResponse = new SearchGdsResponse();
        searchGdsResponse.setPrice(searchResponse.getPrice());
        SubaddressInfo subaddressInfo = new SubaddressInfo();
        subaddressInfo.setPriceSubaddress(searchResponse.getSubaddressInfo().getPriceSubaddress());
        searchGdsResponse.setSubaddressInfo(subaddressInfo);

        GdsCarClass carClass = new GdsCarClass();
        carClass.setCarClassDict(searchResponse.getCarClass().getCarClassDict());
        carClass.setImageUrl(searchResponse.getCarClass().getImageUrl());
        carClass.setCapacity(searchResponse.getCarClass().getCapacity());
        // The car models are joined into one string with ", ", so models A and B become "A, B".
        carClass.setModels(String.join(", ", searchResponse.getCarClass().getModels()));
        searchGdsResponse.setCarClass(carClass);

        searchGdsResponse.setStartPlace(new GdsPlaceInfo());
        searchGdsResponse.setEndPlace(new GdsPlaceInfo());

        searchGdsResponse.setFlexibleTariff(searchResponse.isFlexibleTariff());
        searchGdsResponse.setFlexibleTariffAgreement(searchResponse.isFlexibleTariffAgreement());
        searchGdsResponse.setCancellationNoPenaltyHours(searchResponse.getCancellationNoPenaltyHours());

        // The tariff flags and no-penalty cancellation hours are set on both the trip details and
        // the copied response, so either object reports the same values.
        tripDetails.setFlexibleTariff(searchResponse.isFlexibleTariff());
        tripDetails.setFlexibleTariffAgreement(searchResponse.isFlexibleTariffAgreement());
        tripDetails.setCancellationNoPenaltyHours(searchResponse.getCancellationNoPenaltyHours());

        // The request's start subaddresses are appended to the trip's subaddress collection rather
        // than replacing it.
        tripDetails.getSubAddresses().addAll(searchRequest.getStartSubadresses());

        tripDetails.setSearchGdsResponse(searchGdsResponse);
        tripDetails.setChildCount(searchRequest.getChildCount());
        tripDetails.setAdultCount(searchRequest.getAdultCount());
        trancferParametrs.setTripDetails(tripDetails);

        return trancferParametrs;
    }
}
