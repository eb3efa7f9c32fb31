/*
 * Fills the hotel product held in the message context from a reservation, its extended booking and
 * one room description, and may then attach a client to the booking file. The single process call
 * reads all its inputs from the context. It replaces the product's rooms, travellers, daily rates
 * and cancellation charges with fresh values, and sets agency, supplier, hotel, location and price
 * fields. Room dates, which are set only inside the rate accessor block, gate the nightly rate and
 * daily rate steps. The VAT flag from the price block is passed to every cancellation charge.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.booking.xtriphotels.DailyRate;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Location;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.HotelTariffType;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CancellationChargeHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestAccessor;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedBooking;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedCancelationPolicy;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedRoomDescription;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.corteos.StablePassenger;

public class CorteosRestHotelUpdateNewProductProcessor extends BaseProcessor {

    /**
     * Matches an amount with an optional decimal part, optional whitespace and an optional
     * three-letter currency. Group 1 is the amount and group 3 is the currency: for "1500.50 RUB"
     * they are "1500.50" and "RUB", and for "1500" group 3 is null. Because matches() is used, the
     * whole string must fit, so "1,500" is rejected.
     */
    private static final Pattern DAILY_RATE_PATTERN = Pattern.compile("(\\d+(\\.\\d+)?)\\s*([a-zA-Z]{3})?");

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The reserve, booking, room description, booking file, product and passenger mapping are
        // read with getMandatoryObject. The rest use getObject, and of those the code null-checks
        // only the provider and subprovider.
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        CorteosRestExtendedRoomDescription roomDescription = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_ROOM_DESCRIPTION);

        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);

        HotelProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        HotelProvider hotelProvider = ctx.getObject(IbusCorteosContextKeys.HOTEL_PROVIDER);
        DictionaryReference<HotelSubProvider> hotelSubProvider = ctx.getObject(IbusCorteosContextKeys.HOTEL_SUBPROVIDER);
        EntityReference<Organization> agency = ctx.getObject(IbusCorteosContextKeys.AGENCY);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        String pcc = ctx.getObject(IbusCorteosContextKeys.PCC);
        String validator = ctx.getObject(IbusCorteosContextKeys.VALIDATOR);
        Map<Traveller, StablePassenger> passengersMapping =
                ctx.getMandatoryObject(IbusCorteosContextKeys.PASSENGERS_MAPPING);

        // The product ends up with exactly one room, the new one. Rooms left by an earlier pass
        // are dropped, so a second run rebuilds the product instead of appending to it.
        Room room = new Room();
        product.getRooms().clear();
        product.getRooms().add(room);

        // Ticket type, tariff type and status are fixed to own, regular and sell, whatever the
        // reservation holds.
        product.setTicketType(TicketType.OWN);
        product.setTariffType(HotelTariffType.REGULAR);
        product.setStatus(ProductStatus.SELL);

        product.setIssueDate(simpleReserve.getCreated());
        HotelProductHelper.setAgency(product, agency);
        HotelProductHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setPcc(pcc);
        product.setValidatorCode(validator);
        product.setCashier(agent);

        // The supplier is derived from the provider plus the optional subprovider. The same
        // reference becomes the blank owner, and the provider's name() becomes the blank owner
        // code. Without a provider, these fields keep their previous values.
        if (hotelProvider != null) {
            product.setProvider(hotelProvider);
            EntityReference<Organization> supplierRef = HotelProductHelper.getSupplierFor(hotelProvider, hotelSubProvider);
            HotelProductHelper.setSupplier(product, supplierRef);

            product.setBlankOwnerRef(supplierRef);
            product.setBlankOwnerCode(hotelProvider.name());
        }
        if (hotelSubProvider != null) {
            product.setSubProvider(hotelSubProvider);
        }

        // The travellers are the keys of the passenger mapping, in the map's iteration order. The
        // room's traveller uids are then copied from the product list, so both stay in the same
        // order.
        product.getTravellers().clear();
        product.getTravellers().addAll(passengersMapping.keySet());

        room.getRoomTravellersUids().clear();
        product.getTravellers().stream().map(BaseIdentity::getUid).forEach(room.getRoomTravellersUids()::add);

        // The system number is the locator plus this room's one-based position in the booking's
        // room list; locator "ABC123" and the second room give "ABC123-2". If the description is
        // not in the list, indexOf returns -1 and the suffix is 0.
        product.setSystemNumber(extendedBooking.getLocator() + "-" + (extendedBooking.getRooms().indexOf(roomDescription) + 1));

        // A location is built only when both coordinates are present; otherwise any earlier
        // location on the product stays.
        if (extendedBooking.getLatitude() != null && extendedBooking.getLongitude() != null) {
            Location location = new Location();
            location.setLatitude(extendedBooking.getLatitude());
            location.setLongitude(extendedBooking.getLongitude());

            product.setLoc(location);
        }

        product.setHotelStars(extendedBooking.getStars());
        // Localized hotel and room texts are rendered with the Russian locale.
        product.setHotelName(extendedBooking.getHotelName().toString(LocaleHelper.RU_LOCALE));
        product.setHotelAddress(extendedBooking.getHotelAddress().toString(LocaleHelper.RU_LOCALE));
        product.setHotelPhone(extendedBooking.getPhone());
        product.setHotelEmail(extendedBooking.getEmail());

        room.setRoomName(roomDescription.getRoomName().toString(LocaleHelper.RU_LOCALE));
        // The standard times come from the room description. The actual check-in and check-out
        // times are taken from the rate accessor below.
        room.setStandardCheckInTime(MiscUtil.getMinutes(roomDescription.getDefaultCheckInTime()));
        room.setStandardCheckOutTime(MiscUtil.getMinutes(roomDescription.getDefaultCheckOutTime()));

        if (roomDescription.getBaseHotelRateAccessor()!=null) {
            // TODO: Разобраться с ночами            в этом файле и описании

            room.setCheckInTime(MiscUtil.getMinutes(roomDescription.getBaseHotelRateAccessor().getCheckInTime()));
            room.setCheckOutTime(MiscUtil.getMinutes(roomDescription.getBaseHotelRateAccessor().getCheckOutTime()));

            // The country is looked up by code first, and the first match wins. If nothing is
            // found, it falls back to the Russian name and then to the English name.
            if (roomDescription.getBaseHotelRateAccessor().getAccessor() != null) {
                CorteosRestAccessor accessor = roomDescription.getBaseHotelRateAccessor().getAccessor();
                DictionaryReference<Country> country = DictHelper.findCountryByCode(accessor.getCountryCode()).stream().map(Country::toReference).findFirst().orElse(null);
                if (country == null) {
                    country = DictHelper.findCountryByName(accessor.getCountryNameRu());
                }
                if (country == null) {
                    country = DictHelper.findCountryByName(accessor.getCountryNameEn());
                }


                // The city is searched by its Russian name and then by its English name, narrowed
                // by country code when a country was found. A found city supplies the country when
                // the earlier lookups failed. setHotelCountry runs even when the country is still
                // null.
                GeoLocation city = DictHelper.findGeoLocationByName(accessor.getCityNameRu(), LocationType.CITY, country != null ? country.getCode() : null);
                if (city == null) {
                    city = DictHelper.findGeoLocationByName(accessor.getCityNameEn(), LocationType.CITY, country != null ? country.getCode() : null);
                }

                if (city != null) {
                    if (country == null) {
                        country = city.getCountry();
                    }
                    product.setHotelLocation(city.toReference());
                }

                product.setHotelCountry(country);

                // These are the only places the room dates are set. Without an accessor the new
                // room keeps null dates, which skips the nightly rate and daily rate steps below.
                room.setCheckInDate(roomDescription.getBaseHotelRateAccessor().getAccessor().getCheckIn());
                room.setCheckOutDate(roomDescription.getBaseHotelRateAccessor().getAccessor().getCheckOut());

                // The number of people is taken from the adult count alone.
                Integer adults = roomDescription.getBaseHotelRateAccessor().getAccessor().getAdults();
                room.setNumberOfPeople(adults);

                product.setHotelPropertyId(roomDescription.getBaseHotelRateAccessor().getAccessor().getHotelCode());
            }
        }

        // Becomes true only when the price block below marks the room as bearing VAT. It is then
        // passed to the fill of every cancellation charge.
        boolean haveVat = false;
        if (roomDescription.getExtendedRatePrice()!=null) {
            // The stored price excludes the service fee: a total of 10000 with a fee of 500 gives
            // 9500. The same figure becomes both the equivalent price and the base price, in the
            // reported currency.
            BigDecimal price = MiscUtil.sub(roomDescription.getExtendedRatePrice().getTotalPrice(), roomDescription.getExtendedRatePrice().getServiceFee());

            String currencyCode = roomDescription.getExtendedRatePrice().getCurrencyCode();

            room.setEquivalentPrice(price);
            product.setGdsCurrency(currencyCode);
            room.setBasePrice(MoneyHelper.buildMoney(price, currencyCode));

            // TODO: Total price или цена базового тарифа?
            if (price != null && room.getCheckInDate() != null && room.getCheckOutDate() != null) {
                // The nightly rate is the price divided by the nights, rounded half-up to two
                // decimals: 9500 over 3 nights gives 3166.67. Zero nights skips this step, because
                // the division would throw.
                long nightsCount = MiscUtil.getDaysBetween(room.getCheckInDate(), room.getCheckOutDate());
                if (nightsCount != 0) {
                    BigDecimal rate = price.divide(BigDecimal.valueOf(nightsCount), 2, RoundingMode.HALF_UP);
                    room.setEquivalentRate(rate);
                    room.setBaseRate(MoneyHelper.buildMoney(rate, currencyCode));
                }
            }

            // A VAT value of zero marks the room as having no VAT. A value of -1 marks it as
            // having VAT with a zero amount. Any other value is used as the VAT amount, and the
            // VAT rate is then derived from the equivalent price and that amount through
            // VatAmount.
            BigDecimal vatDouble = roomDescription.getExtendedRatePrice().getVatDouble();
            if (MiscUtil.equals(vatDouble, BigDecimal.ZERO)) {
                room.setVat(false);
            } else {
                if (MiscUtil.equals(vatDouble, new BigDecimal("-1"))) {
                    room.setVatAmount(BigDecimal.ZERO);
                    room.setEquivalentVatPrice(BigDecimal.ZERO);
                } else {
                    room.setVatAmount(vatDouble);
                    room.setEquivalentVatPrice(vatDouble);
                }

                room.setVat(true);
                haveVat = true;
                room.setEquivVatRate(VatAmount.of(room.getEquivalentPrice(), room.getEquivalentVatPrice()).getVat());
            }
        }

        // Daily rates are always cleared, but they are rebuilt only when daily prices and both
        // room dates exist.
        room.getDailyRates().clear();
        if (!roomDescription.getDailyPrices().isEmpty() && room.getCheckInDate() != null && room.getCheckOutDate() != null) {
            // Holds one date per day, starting at check-in with its time cleared and continuing
            // while that date is still before check-out. Check-in at 14:00 on day D with check-out
            // at midnight of D+2 gives D and D+1. If check-out is not after check-in, the queue
            // stays empty.
            Queue<Date> days = new ArrayDeque<>();
            if (room.getCheckInDate().before(room.getCheckOutDate())) {
               for(Date currentDate = MiscUtil.clearTime(room.getCheckInDate()); currentDate.before(room.getCheckOutDate()); currentDate = MiscUtil.addDaysToDate(currentDate, 1)) {
                   days.add(currentDate);
               }
            }

            // Each price string that matches the pattern becomes one daily rate, in input order.
            // Strings that do not match are skipped and use up no day. When the currency is
            // absent, the product's currency is used, which was set only if extended price data
            // existed.
            for(String dailyPrice : roomDescription.getDailyPrices()) {
                Matcher matcher = DAILY_RATE_PATTERN.matcher(dailyPrice);
                if (!matcher.matches()) {
                    continue;
                }

                DailyRate dailyRate = new DailyRate();
                String currency = matcher.group(3);
                if (currency == null) {
                    currency = product.getGdsCurrency();
                }
                dailyRate.setRate(MoneyHelper.buildMoney(new BigDecimal(matcher.group(1)), currency));
                // Days are handed out in order, one night each. Once the queue runs out, the
                // remaining rates are added without dates or a nights count.
                if(!days.isEmpty()) {
                    Date startDate = days.remove();
                    dailyRate.setStartDate(startDate);
                    dailyRate.setEndDate(MiscUtil.addDaysToDate(startDate, 1));
                    dailyRate.setNightsCount(1);
                }

                room.getDailyRates().add(dailyRate);
            }
        }

        product.getCancellationCharges().clear();

        // Policies whose refund fee counts as zero produce no charge. For each other policy, its
        // refund fee and currency form the base fare. That fare is passed with the VAT flag to
        // fillCancellationCharge.
        for(CorteosRestExtendedCancelationPolicy cancelationPolicy : roomDescription.getCancelationPolicies()) {
            if (MiscUtil.isZero(cancelationPolicy.getRefundFee(), true)) {
                continue;
            }
            CancellationCharge charge = new CancellationCharge();
            charge.setStartDate(cancelationPolicy.getDateStart());
            charge.setEndDate(cancelationPolicy.getDateEnd());
            charge.setWithTime(BooleanUtil.nullAsFalse(cancelationPolicy.getHasTimeInformation()));

            Money baseFare = MoneyHelper.buildMoney(cancelationPolicy.getRefundFee(), cancelationPolicy.getCurrencyCode());
            CancellationChargeHelper.fillCancellationCharge(charge, baseFare, baseFare.getCurrency(), haveVat);

            product.getCancellationCharges().add(charge);
        }

        // A client is attached only when no base product in the file has a client-related shipment
        // and the file has no customer profile or a retail one. If findClient returns null, the
        // existing profile is left unchanged.
        if (BookingHelper.getBaseProductsStream(bookingFile.getEntity())
                .noneMatch(ShipmentHelper::hasClientRelatedShipment)) {
            if (bookingFile.getEntity().getCustomerProfile() == null
                    || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile())) {
                EntityReference<Organization> client = CorteosRestHelper.findClient(simpleReserve);
                if (client != null) {
                    bookingFile.getEntity().setCustomerProfile(client);
                }
            }
        }
    }
}
