/*
 * Fills a HotelProduct taken from the message context using a Corteos reservation and one room of
 * an extended booking, and may then set the booking file's customer profile. The single process
 * call reads its inputs from the context and replaces the product's rooms with one new Room. It
 * then copies provider, traveller, hotel, location, stay, price and VAT data, and rebuilds the
 * daily rates and cancellation charges. The price step sets the haveVat flag, which the
 * cancellation charge step reads later, so that order must be kept. The product and booking file
 * are changed in place, and nothing is returned.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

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
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosBLExtendedBooking;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosExtendedCancelationPolicy;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosExtendedRoomDescription;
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
import ru.corteos.StableSimpleReserve;

public class CorteosHotelUpdateNewProductProcessor extends BaseProcessor {

    /**
     * Matches a whole daily price string: an amount with an optional fraction, then optional
     * spaces and an optional three-letter currency. For example, "1500.50 RUB" gives group 1
     * "1500.50" and group 3 "RUB", while "1500" leaves group 3 null; group 2 holds only the
     * fraction.
     */
    private final static Pattern DAILY_RATE_PATTERN = Pattern.compile("(\\d+(\\.\\d+)?)\\s*([a-zA-Z]{3})?");

    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosBLExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        CorteosExtendedRoomDescription roomDescription = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_ROOM_DESCRIPTION);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        HotelProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // The objects read with getObject from here on may be null; the provider and sub provider
        // are checked, while the others are passed on to the product as they are.
        HotelProvider hotelProvider = ctx.getObject(IbusCorteosContextKeys.HOTEL_PROVIDER);
        DictionaryReference<HotelSubProvider> hotelSubProvider = ctx.getObject(IbusCorteosContextKeys.HOTEL_SUBPROVIDER);
        EntityReference<Organization> agency = ctx.getObject(IbusCorteosContextKeys.AGENCY);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        String pcc = ctx.getObject(IbusCorteosContextKeys.PCC);
        String validator = ctx.getObject(IbusCorteosContextKeys.VALIDATOR);
        Map<Traveller, StablePassenger> passengersMapping = ctx.getMandatoryObject(IbusCorteosContextKeys.PASSENGERS_MAPPING);

        // Clearing the rooms before adding the new one replaces any earlier rooms, so the product
        // ends up with exactly this one room.
        Room room = new Room();
        product.getRooms().clear();
        product.getRooms().add(room);
        product.setTicketType(TicketType.OWN);
        product.setTariffType(HotelTariffType.REGULAR);
        product.setStatus(ProductStatus.SELL);
        product.setIssueDate(MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate()));
        // A null 3D flag in the room description is stored as false.
        product.setTripartiteAgreement(roomDescription.getIs3D() != null ? roomDescription.getIs3D() : false);
        HotelProductHelper.setAgency(product, agency);
        HotelProductHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setPcc(pcc);
        product.setValidatorCode(validator);
        product.setCashier(agent);

        // Provider, supplier and blank owner are only set when a provider is present; the supplier
        // reference is derived from the provider together with a sub provider that may be null.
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

        // Travellers are the keys of the passenger mapping, and the room's traveller UIDs are
        // rebuilt from that same list so both stay in step, in the mapping's key order.
        product.getTravellers().clear();
        product.getTravellers().addAll(passengersMapping.keySet());
        room.getRoomTravellersUids().clear();
        product.getTravellers().stream().map(BaseIdentity::getUid).forEach(room.getRoomTravellersUids()::add);

        // Builds the locator plus the 1-based position of this room in the booking's rooms, so
        // locator "ABC" with the second room gives "ABC-2"; a room not found by indexOf gives
        // "ABC-0".
        product.setSystemNumber(extendedBooking.getLocator() + "-" + (extendedBooking.getRooms().indexOf(roomDescription) + 1));
        // A location is only attached when both coordinates are present; otherwise any existing
        // location is left as it was.
        if (extendedBooking.getLatitude() != null && extendedBooking.getLongitude() != null) {
            Location location = new Location();
            location.setLatitude(extendedBooking.getLatitude());
            location.setLongitude(extendedBooking.getLongitude());
            product.setLoc(location);
        }
        product.setHotelStars(extendedBooking.getStars());
        // Hotel name and address are rendered with the Russian locale.
        product.setHotelName(extendedBooking.getHotelName().toString(LocaleHelper.RU_LOCALE));
        product.setHotelAddress(extendedBooking.getHotelAddress().toString(LocaleHelper.RU_LOCALE));
        product.setHotelPhone(extendedBooking.getPhone());
        product.setHotelEmail(extendedBooking.getEmail());

        // country & city
        DictionaryReference<Country> country = DictHelper.findCountryByName(extendedBooking.getRuCountryName());
        // The country is looked up by its Russian name first, falling back to the English name.
        if (country == null) {
            country = DictHelper.findCountryByName(extendedBooking.getEnCountryName());
        }
        // The city search is narrowed by the country code when a country was found; otherwise it
        // passes a null code. The English city name is the fallback here as well.
        GeoLocation city = DictHelper.findGeoLocationByName(extendedBooking.getRuCityName(), LocationType.CITY
                , country != null ? country.getCode() : null);
        if (city == null) {
            city = DictHelper.findGeoLocationByName(extendedBooking.getEnCityName(), LocationType.CITY
                    , country != null ? country.getCode() : null);
        }
        if (city != null) {
            // When neither country name matched, the country is taken from the city that was
            // found.
            if (country == null) {
                country = city.getCountry();
            }
            product.setHotelLocation(city.toReference());
        }
        // The hotel country is set even when it is null, which overwrites any earlier value.
        product.setHotelCountry(country);

        room.setRoomName(roomDescription.getRoomName().toString(LocaleHelper.RU_LOCALE));
        room.setStandardCheckInTime(MiscUtil.getMinutes(roomDescription.getDefaultCheckInTime()));
        room.setStandardCheckOutTime(MiscUtil.getMinutes(roomDescription.getDefaultCheckOutTime()));
        // Times come from the rate accessor, but check-in and check-out dates only come from its
        // inner accessor. Without those dates the nightly rate and the daily rates below are
        // skipped.
        if (roomDescription.getBaseHotelRateAccessor() != null) {
            room.setCheckInTime(MiscUtil.getMinutes(roomDescription.getBaseHotelRateAccessor().getCheckInTime()));
            room.setCheckOutTime(MiscUtil.getMinutes(roomDescription.getBaseHotelRateAccessor().getCheckOutTime()));
            if (roomDescription.getBaseHotelRateAccessor().getAccessor() != null) {
                room.setCheckInDate(roomDescription.getBaseHotelRateAccessor().getAccessor().getCheckIn());
                room.setCheckOutDate(roomDescription.getBaseHotelRateAccessor().getAccessor().getCheckOut());

                Integer adults = roomDescription.getBaseHotelRateAccessor().getAccessor().getAdults();
                Integer childs = roomDescription.getBaseHotelRateAccessor().getAccessor().getChild();
                // A null adult or child count counts as 0, so 2 adults with a null child count
                // give 2 people.
                room.setNumberOfPeople(adults != null ? adults + (childs != null ? childs : 0) : (childs != null ? childs : 0));
                product.setHotelPropertyId(roomDescription.getBaseHotelRateAccessor().getAccessor().getHotelCode());
            }
        }

        boolean haveVat = false;
        if (roomDescription.getExtendedRatePrice() != null) {
            // The room price is the total minus the service fee, so a total of 10000 with a fee of
            // 500 gives 9500.
            BigDecimal price = MiscUtil.sub(roomDescription.getExtendedRatePrice().getTotalPrice(),
                    roomDescription.getExtendedRatePrice().getServiceFee());
            String currencyCode = roomDescription.getExtendedRatePrice().getCurrencyCode();
            room.setEquivalentPrice(price);
            product.setGdsCurrency(currencyCode);
            room.setBasePrice(MoneyHelper.buildMoney(price, currencyCode));
            // The nightly rate is the price divided by the nights and rounded HALF_UP to 2 places,
            // so 9500 over 3 nights gives 3166.67. Zero nights skips this step, which avoids
            // dividing by zero.
            if ((price != null) && (room.getCheckInDate() != null) && (room.getCheckOutDate() != null)) {
                long nightsCount = MiscUtil.getDaysBetween(room.getCheckInDate(), room.getCheckOutDate());
                if (nightsCount != 0) {
                    BigDecimal rate = price.divide(BigDecimal.valueOf(nightsCount), 2, RoundingMode.HALF_UP);
                    room.setEquivalentRate(rate);
                    room.setBaseRate(MoneyHelper.buildMoney(rate, currencyCode));
                }
            }
            BigDecimal vatDouble = roomDescription.getExtendedRatePrice().getVatDouble();
            // A null VAT value leaves the VAT fields untouched, and 0 marks the room as having no
            // VAT. A value of -1 means VAT with a zero amount, and any other value is used as the
            // VAT amount; haveVat becomes true only in these last two cases.
            if (vatDouble != null) {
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
                    // The VAT rate is derived from the equivalent price and equivalent VAT price
                    // set just above.
                    room.setEquivVatRate(VatAmount.of(room.getEquivalentPrice(), room.getEquivalentVatPrice()).getVat());
                }
            }
        }

        // daily rates
        room.getDailyRates().clear();
        // Daily rates are only rebuilt when daily prices exist and both stay dates are known;
        // otherwise the room keeps an empty list.
        if (!roomDescription.getDailyPrices().isEmpty() && room.getCheckInDate() != null && room.getCheckOutDate() != null) {
            Queue<Date> days = new ArrayDeque<>();
            // Queues one date per night, starting from the check-in day with its time cleared and
            // stopping before check-out. For example, a stay from the 10th to the 13th queues the
            // 10th, 11th and 12th.
            if (room.getCheckInDate().before(room.getCheckOutDate())) {
                for (Date currentDate = MiscUtil.clearTime(room.getCheckInDate());
                     currentDate.before(room.getCheckOutDate()); currentDate = MiscUtil.addDaysToDate(currentDate, 1)) {
                    days.add(currentDate);
                }
            }

            for (String dailyPrice : roomDescription.getDailyPrices()) {
                Matcher matcher = DAILY_RATE_PATTERN.matcher(dailyPrice);
                // A string that fails the pattern is skipped without taking a date, so later
                // prices move onto earlier nights.
                if (!matcher.matches()) {
                    continue;
                }
                DailyRate dailyRate = new DailyRate();
                String currency = matcher.group(3);
                // Without a currency in the string, the product's GDS currency is used; it was set
                // only in the price block above.
                if (currency == null) {
                    currency = product.getGdsCurrency();
                }
                dailyRate.setRate(MoneyHelper.buildMoney(new BigDecimal(matcher.group(1)), currency));
                // Once the dates run out, any further rates are still added, but without dates or
                // a nights count.
                if (!days.isEmpty()) {
                    Date startDate = days.remove();
                    dailyRate.setStartDate(startDate);
                    dailyRate.setEndDate(MiscUtil.addDaysToDate(startDate, 1));
                    dailyRate.setNightsCount(1);
                }
                room.getDailyRates().add(dailyRate);
            }
        }

        // cancellation charges
        product.getCancellationCharges().clear();
        // Each policy becomes one charge, except when MiscUtil.isZero reports its refund fee as
        // zero.
        for (CorteosExtendedCancelationPolicy cancelationPolicy: roomDescription.getCancelationPolicies()) {
            if (MiscUtil.isZero(cancelationPolicy.getRefundFee(), true)) {
                continue;
            }
            CancellationCharge charge = new CancellationCharge();
            charge.setStartDate(cancelationPolicy.getDateStart());
            charge.setEndDate(cancelationPolicy.getDateEnd());
            charge.setWithTime(BooleanUtil.nullAsFalse(cancelationPolicy.getHasTimeInformation()));
            Money baseFare = MoneyHelper.buildMoney(cancelationPolicy.getRefundFee(), cancelationPolicy.getCurrencyCode());
            // The charge is filled from the refund fee in the policy's currency, and the room's
            // haveVat flag decides its VAT handling.
            CancellationChargeHelper.fillCancellationCharge(charge, baseFare, baseFare.getCurrency(), haveVat);
            product.getCancellationCharges().add(charge);
        }

        // customer profile for retail
        if (BookingHelper.getBaseProductsStream(bookingFile.getEntity())
                .noneMatch(ShipmentHelper::hasClientRelatedShipment)
                && (bookingFile.getEntity().getCustomerProfile() == null
                || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
            // The client is only looked up when no base product in the file has a client-related
            // shipment and the file's profile is absent or retail. If no client is found, the
            // profile is left unchanged.
            EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
            if (client != null) {
                bookingFile.getEntity().setCustomerProfile(client);
            }
        }

    }
}
