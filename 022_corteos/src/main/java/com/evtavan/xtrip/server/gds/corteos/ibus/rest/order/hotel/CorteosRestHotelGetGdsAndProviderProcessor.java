/*
 * Translates the booking-system id of the hotel extended booking into context values for the
 * reservation step. RECORD_LOCATOR_TYPE is always set to DEFAULT first. A null id stops there and
 * leaves GDS_NAME and HOTEL_PROVIDER unset. Any other id writes both keys, and ids outside the
 * five listed cases write null for both. Id 46 is the only one that changes the locator type and
 * adds RECORD_LOCATOR_PROVIDER_TYPE.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedBooking;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRestHotelGetGdsAndProviderProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        // This is set before the null check, so every booking gets a locator type even when the id
        // is missing.
        ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.DEFAULT);
        // идентификатор системы бронирования в Corteos
        Integer id = extendedBooking.getIdSystem();
        if (id == null) {
            return;
        }
        GdsName gdsName = null;
        // Unboxing here cannot fail, because null was returned on above.
        switch (id) {
            case 3:
                gdsName = GdsName.ACADEMSERVICE;
                break;
            case 33:
                gdsName = GdsName.A_AND_A;
                break;
            case 35:
                gdsName = GdsName.HOTELBOOK;
                break;
            case 46:
                ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.OSTROVOK_ORDER_ID);
                gdsName = GdsName.OSTROVOK;
                break;
            case 72:
                gdsName = GdsName.BRONEVIK;
                break;
        }
        // For an id with no case, this key is written as null rather than left absent.
        ctx.putObject(IbusCorteosContextKeys.GDS_NAME, gdsName);


        HotelProvider hotelProvider = null;
        switch (id) {
            case 3:
                hotelProvider = HotelProvider.ACADEMSERVICE;
                break;
            case 33:
                hotelProvider = HotelProvider.A_AND_A;
                break;
            case 35:
                hotelProvider = HotelProvider.HOTELBOOK;
                break;
            case 46:
                // When the id is not 46 this key is never written, so the reservation records its
                // locator only once.
                ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_PROVIDER_TYPE, RecordLocatorType.OSTROVOK_PARTNER_ORDER_ID);
                hotelProvider = HotelProvider.OSTROVOK;
                break;
            case 72:
                hotelProvider = HotelProvider.BRONEVIK;
                break;
        }
        ctx.putObject(IbusCorteosContextKeys.HOTEL_PROVIDER, hotelProvider);
    }
}
