/*
 * Builds a minimal in-memory air reservation that carries only the queue reference's record
 * locator, and stores it in the context under the midoffice RESERVATION key. Later steps that
 * expect a reservation object can then run without loading one from storage. The reservation holds
 * one air product with one segment tariff and one segment, filled with fixed placeholder values.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseQueueReservationReference;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

/**
 * Создаёт фиктивное бронирование с PNR из ссылки на бронирование в очереди.
 */
public class CreateFakeReservationProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseQueueReservationReference ref =
                ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCE);
        Reservation reservation = new Reservation();
        // The locator is always registered under SABRE with the DEFAULT locator type, whatever GDS
        // name or locator type the reference itself carries.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SABRE, RecordLocatorType.DEFAULT, ref.getRecordLocator());

        Product prod = new Product();
        prod.setProductCategory(ProductCategory.AIR);
        SegmentTariff st = new SegmentTariff();
        prod.getSegmentTariffs().add(st);
        Segment s = new Segment();
        // The departure location is looked up in the geo dictionary by the literal code variant
        // "SVO", and the start date is the current moment. The airline below is a new unsaved
        // Airline whose only field is the literal code "SU".
        s.setDepartureLocation((DictionaryReference) DictHelper.findGeoLocationByCodeVariant("SVO").toReference());
        s.setStartDate(new Date());
        st.getSegments().add(s);
        Airline airline = new Airline();
        airline.setCode("SU");
        s.setAirline((DictionaryReference) airline.toReference());
        reservation.getProducts().add(prod);
        // The sales point is a reference built from the literal id FAKE_SALES_POINT_REF with a
        // null third argument, not a sales point loaded from storage.
        reservation.setSalesPoint(new EntityReference<>("FAKE_SALES_POINT_REF", SalesPoint.class, null));

        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);

    }
}
