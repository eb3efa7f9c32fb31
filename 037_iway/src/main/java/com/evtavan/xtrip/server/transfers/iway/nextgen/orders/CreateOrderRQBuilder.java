/*
 * Builds the create-order request for the iway next-generation API from the reservation parameters
 * and the GDS account found in the message context, then stores it there, wrapped with the
 * CreateOrder operation, for a later processor to send. It produces one Trip, taken from a helper
 * and then overwritten field by field, and makes it the only trip of the request.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.orders;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferType;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.CreateOrderRQ;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.Trip;

import java.util.Collections;
import java.util.stream.Collectors;

/**
 * Message processor to prepare request for creating order in the GDS system.
 */
public class CreateOrderRQBuilder extends BaseProcessor {

    /**
     * Method to prepare request for creating order in the GDS system.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        TransferReservationCreationParameters parameters = (TransferReservationCreationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // Unchecked cast: the context entry is assumed to wrap an IwayGdsAccount, whose string
        // user id is parsed further down.
        EntityContainer<IwayGdsAccount> gdsAccountCtr = (EntityContainer<IwayGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        CreateOrderRQ request = new CreateOrderRQ();
        Trip trip = IwayAPIHelper.convertTripDetails2Rest(parameters, gdsAccountCtr.getEntity());
        // Passengers are mapped in list order; a null passenger list would throw a
        // NullPointerException here.
        trip.setPassengers(parameters.getPassengers().stream().map(IwayAPIHelper::convertContactPerson2Rest).collect(Collectors.toList()));
        trip.setCustomer(IwayAPIHelper.convertContactPerson2Rest(parameters.getCustomer()));
        trip.setRent(TransferType.RENT == parameters.getTransferType());
        trip.setComment(parameters.getNotes());
        // Integer.parseInt throws NumberFormatException if the account user id is not a plain
        // decimal integer, which aborts the whole build before anything is stored in the context.
        trip.setUserId(Integer.parseInt(gdsAccountCtr.getEntity().getUserId()));
        trip.setPassengersNumber(parameters.getPassengersCount());
        trip.setAdultsAmount(parameters.getTripDetails().getAdultCount());
        trip.setChildrenAmount(parameters.getTripDetails().getChildCount());
        trip.setCurrency("RUB");
        trip.setFlexibleTariff(parameters.getTripDetails().isFlexibleTariff());
        trip.setFlexibleTariffAgreement(parameters.getTripDetails().isFlexibleTariffAgreement());
        request.setTrips(Collections.singletonList(trip));
        // Language is copied only when non-blank, so an empty or whitespace value leaves the
        // request's language unset by this method.
        if (TextUtil.nonBlank(parameters.getLang())) {
            request.setLang(parameters.getLang());
        }
        request.setCurrency("RUB");
        request.setUserId(Integer.parseInt(gdsAccountCtr.getEntity().getUserId()));

        IwayNgRequestParams requestParams = new IwayNgRequestParams();
        requestParams.setOperation(IwayNgOperation.CreateOrder);
        requestParams.setRequest(request);
        // Stored last, so the context only receives fully built parameters; a failure above leaves
        // this key untouched.
        ctx.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS, requestParams);
    }
}
