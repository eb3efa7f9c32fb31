/*
 * Builds the Corteos reservation for a hotel order inside the booking file and publishes it under
 * RESERVATION for the later product and traveller steps. The locator, creation date and order id
 * come from the Corteos booking objects. The GDS name, the locator types and the provider come
 * from values the GDS-and-provider processor put into the context. Subagency, sales point and
 * agent are optional context values. The online GDS account is chosen in up to three passes over
 * the provider settings whose provider matches. Each pass runs only when the previous ones found
 * nothing, and the account may still end up null.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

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
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosBLExtendedBooking;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Objects;

import ru.corteos.StableSimpleReserve;

public class CorteosHotelCreateReservationProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosBLExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        // Read as optional: when HOTEL_PROVIDER is absent, provider is null, and the == filters
        // below then match only settings whose provider is itself null.
        HotelProvider provider = ctx.getObject(IbusCorteosContextKeys.HOTEL_PROVIDER);
        GdsName gdsName = ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        RecordLocatorType recordLocatorType = ctx.getObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE);
        RecordLocatorType recordLocatorProviderType = ctx.getObject(IbusCorteosContextKeys.RECORD_LOCATOR_PROVIDER_TYPE);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        List<CorteosHotelProviderSettings> hotelProviderSettings = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_PROVIDER_SETTINGS);
        {
            Reservation reservation = new Reservation();
            // The reservation is attached to the booking file before its fields are filled in, so
            // the file holds it from this point on.
            BookingHelper.addReservation(bookingFile.getEntity(), reservation);
            String pnr = extendedBooking.getLocator();
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, recordLocatorType, pnr);
            // The provider-specific locator type is set only for some system ids. When it is
            // present, the same locator is stored a second time under that type.
            if (recordLocatorProviderType != null) {
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, recordLocatorProviderType, pnr);
            }
            reservation.setResDate(MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate()));
            reservation.setSubagency(subagency);
            reservation.setSalesPoint(salesPoint);
            reservation.setBookingAgent(agent);
            // ищем счет по заказчику, потом по холдингу, потом дефолтный счет

            //TODO переработать поиск гдс аккаунта!

            EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
            //ищем  счет с указанием в списке организаций заказчика
            EntityReference<? extends BaseGdsAccount> gdsAccount = hotelProviderSettings
                    .stream()
                    .filter(x -> x.getProvider() == provider)
                    .map(x -> x.getGdsAccountSettings()
                            .stream()
                            .filter(acc -> acc.getOrganizations().stream().anyMatch(o -> MiscUtil.equals(o, client, false)))
                            .findFirst()
                            .orElse(null))
                    .filter(Objects::nonNull)
                    .map(CorteosGdsAccountSettings::getGdsAccount).findFirst().orElse(null);
            // Reached only when no account of a matching provider lists the client among its
            // organizations. As in the first pass, each settings entry contributes its first
            // qualifying account, and the first entry that has one decides.
            if (gdsAccount == null) {
                //ищем счет с указанием в списке холдингов заказчика
                gdsAccount = hotelProviderSettings
                        .stream()
                        .filter(x -> x.getProvider() == provider)
                        .map(x -> x.getGdsAccountSettings()
                                .stream()
                                .filter(acc -> !acc.getHoldings().isEmpty())
                                .filter(acc -> {
                                    // For each account with holdings, the organization index is
                                    // searched for every organization in those holdings. The
                                    // account is accepted if any result's source equals the
                                    // client. This means one storage search per account, in list
                                    // order, until one matches. Accounts with empty holdings are
                                    // filtered out before any query is built.
                                    SearchQuery query = new SearchQuery();
                                    query.getCriteria().getCriterions().add(SearchCriterion.in(OrganizationIndex.Property.holding.name(), acc.getHoldings().toArray()));
                                    return EntityStorage.get().search(OrganizationIndex.class, query).getData().stream().anyMatch(oi -> MiscUtil.equals(oi.getSource(), client, false));
                                })
                                .findFirst()
                                .orElse(null))
                        .filter(Objects::nonNull)
                        .map(CorteosGdsAccountSettings::getGdsAccount).findFirst().orElse(null);
            }
            // This last fallback ignores the client entirely.
            if (gdsAccount == null) {
                //берём последний счет провайдера
                gdsAccount = hotelProviderSettings.stream().filter(x -> x.getProvider() == provider)
                        .map(x -> {
                            // An empty account list yields null for that entry, and so does an
                            // account setting without an account. The nonNull filter drops both
                            // cases, so the next matching settings entry is tried.
                            CorteosGdsAccountSettings gas = x.getGdsAccountSettings().isEmpty() ? null : x.getGdsAccountSettings().get(x.getGdsAccountSettings().size() - 1);
                            return gas == null ? null : gas.getGdsAccount();
                        })
                        .filter(Objects::nonNull)
                        .findFirst().orElse(null);
            }
            // Set even when all three passes fail, so the reservation can carry a null online
            // account.
            reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccount);
            reservation.setType(ReservationType.CORTEOS);
            // Keeps the Corteos reserve id on the reservation, linking it back to the source
            // order.
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
            ctx.putObject(IbusCorteosContextKeys.RESERVATION, reservation);
        }

    }
}
