/*
 * Builds a Reservation from the reserve and the hotel extended booking, adds it to the booking
 * file in the context and publishes it under RESERVATION. The GDS name, provider and locator types
 * are read with getObject and may be null. They come from whatever earlier steps put into the
 * context. The online GDS account is picked in three passes over the hotel provider settings, each
 * limited to entries whose provider is the resolved one. The first pass takes an account linked to
 * the client organization, the second an account whose holdings contain the client, and the third
 * the last account listed. A later pass runs only when the earlier ones found nothing.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.corteos.CorteosGdsAccountSettings;
import com.evtavan.xtrip.common.model.corteos.CorteosHotelProviderSettings;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedBooking;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Objects;

public class CorteosRestHotelCreateReservationProcessor extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        HotelProvider provider = ctx.getObject(IbusCorteosContextKeys.HOTEL_PROVIDER);
        GdsName gdsName = ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        RecordLocatorType recordLocatorType = ctx.getObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE);
        RecordLocatorType recordLocatorProviderType = ctx.getObject(IbusCorteosContextKeys.RECORD_LOCATOR_PROVIDER_TYPE);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        List<CorteosHotelProviderSettings> hotelProviderSettings = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_PROVIDER_SETTINGS);

        Reservation reservation = new Reservation();

        BookingHelper.addReservation(bookingFile.getEntity(), reservation);
        String pnr = extendedBooking.getLocator();

        // The locator is written under the default type first. When a provider type is present,
        // the same locator is written again under that type, so the reservation carries it under
        // both.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, recordLocatorType, pnr);

        if (recordLocatorProviderType != null) {
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, recordLocatorProviderType, pnr);
        }

        reservation.setResDate(simpleReserve.getCreated());
        reservation.setSubagency(subagency);
        reservation.setSalesPoint(salesPoint);

        reservation.setBookingAgent(agent);

        // The client found here drives the first two account passes.
        EntityReference<Organization> client = CorteosRestHelper.findClient(simpleReserve);
        // сначала ищем учётную запись, привязанную к организации клиента
        EntityReference<? extends BaseGdsAccount> gdsAccount = hotelProviderSettings.stream()
                .filter(hps -> hps.getProvider() == provider)
                .map(hps -> hps.getGdsAccountSettings().stream()
                        .filter(gas -> gas.getOrganizations().stream().anyMatch(o -> MiscUtil.equals(o, client, false)))
                        .findFirst().orElse(null))
                .filter(Objects::nonNull)
                .map(CorteosGdsAccountSettings::getGdsAccount)
                .findFirst()
                .orElse(null);
        // затем по холдингу, в который входит клиент
        if (gdsAccount == null) {
            // Only account settings with a non-empty holdings list are tried. For each one,
            // organizations are searched by those holdings, and the settings match if any result's
            // source equals the client. Within a provider entry the first matching settings win,
            // and across entries the first entry that yields a match wins.
            gdsAccount = hotelProviderSettings.stream()
                    .filter(hps -> hps.getProvider() == provider)
                    .map(hps -> hps.getGdsAccountSettings().stream()
                            .filter(gas -> !gas.getHoldings().isEmpty())
                            .filter(gas -> {
                                // A fresh query, and so a fresh storage search, is made for every
                                // candidate settings entry, in list order.
                                SearchQuery query = new SearchQuery();
                                query.getCriteria().getCriterions().add(
                                        SearchCriterion.in(OrganizationIndex.Property.holding.name(), gas.getHoldings().toArray()));
                                return EntityStorage.get().search(OrganizationIndex.class, query)
                                        .getData()
                                        .stream()
                                        .anyMatch(oi -> MiscUtil.equals(oi.getSource(), client, false));
                            })
                            .findFirst().orElse(null))
                    .filter(Objects::nonNull)
                    .map(CorteosGdsAccountSettings::getGdsAccount)
                    .findFirst()
                    .orElse(null);
        }
        // иначе берём последнюю учётную запись провайдера
        if (gdsAccount == null) {
            // The order of each settings list decides this pass: for example, a list of A, B, C
            // yields C. An entry with an empty list gives null, which is filtered out so that the
            // next matching entry is tried.
            gdsAccount = hotelProviderSettings.stream()
                    .filter(hps -> hps.getProvider() == provider)
                    .map(hps -> {
                        CorteosGdsAccountSettings gas = hps.getGdsAccountSettings().isEmpty() ? null
                                : hps.getGdsAccountSettings().get(hps.getGdsAccountSettings().size() - 1);
                        return gas == null ? null : gas.getGdsAccount();
                    })
                    .filter(Objects::nonNull)
                    .findFirst()
                    .orElse(null);
        }
        // This stays null when no pass found an account, including when no settings entry has the
        // resolved provider. With ==, a null provider matches only settings whose provider is also
        // null.
        reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccount);

        reservation.setType(ReservationType.CORTEOS);
        // The reserve's order id is kept on the reservation next to the locator.
        reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getCorteosId());

        // Later steps read the reservation from this key; the product-exists router uses it to
        // reach the booking file.
        ctx.putObject(IbusCorteosContextKeys.RESERVATION, reservation);
    }
}
