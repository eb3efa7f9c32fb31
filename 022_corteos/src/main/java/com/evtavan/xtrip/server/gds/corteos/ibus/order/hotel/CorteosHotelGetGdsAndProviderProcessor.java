/*
 * Maps the Corteos system id of the extended booking to a GDS name and a hotel provider and writes
 * both into the context for the reservation step. The record locator type is first set to DEFAULT.
 * Only ids 46 and 88 replace it with the Ostrovok order-id type, and only those ids also set
 * RECORD_LOCATOR_PROVIDER_TYPE.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosBLExtendedBooking;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosHotelGetGdsAndProviderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosBLExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        // Written before the null check, so even a booking without a system id leaves DEFAULT in
        // the context.
        ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.DEFAULT);
        Integer id = extendedBooking.getIdSystem();
        // With no system id, neither GDS_NAME nor HOTEL_PROVIDER is put, so later steps read them
        // as absent.
        if (id == null)
            return;
        // Neither switch has a default, so an unlisted id stores null. For example, id 71 gets the
        // provider INTERNAL but a null GDS name, because the first switch has no case for it.
        GdsName gdsName = null;
        switch (id) {
            case 3:
                gdsName = GdsName.ACADEMSERVICE;
                break;
            case 33:
                gdsName = GdsName.A_AND_A;
                break;
            case 35:
            case 79:
                gdsName = GdsName.HOTELBOOK;
                break;

            case 72:
                gdsName = GdsName.BRONEVIK;
                break;
            case 46:
            case 88:
                ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.OSTROVOK_ORDER_ID);
                gdsName = GdsName.OSTROVOK;
                break;
            case 74:
                gdsName = GdsName.RCR;
                break;
        }
        ctx.putObject(IbusCorteosContextKeys.GDS_NAME, gdsName);

        HotelProvider hotelProvider = null;
        switch (id){
            case 3:
                hotelProvider = HotelProvider.ACADEMSERVICE;
                break;
            case 33:
                hotelProvider = HotelProvider.A_AND_A;
                break;
            case 35:
            case 79:
                hotelProvider = HotelProvider.HOTELBOOK;
                break;
            case 46:
            case 88:
                ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_PROVIDER_TYPE, RecordLocatorType.OSTROVOK_PARTNER_ORDER_ID);
                hotelProvider = HotelProvider.OSTROVOK;
                break;
            case 71://TODO проверить код 71!!!
                hotelProvider = HotelProvider.INTERNAL;
                break;
            case 72:
                hotelProvider = HotelProvider.BRONEVIK;
                break;
            case 74:
                hotelProvider = HotelProvider.RCR;
                break;
        }
        // The provider is stored even when it is null, unlike the early return above, which stores
        // nothing.
        ctx.putObject(IbusCorteosContextKeys.HOTEL_PROVIDER, hotelProvider);
    }
}
