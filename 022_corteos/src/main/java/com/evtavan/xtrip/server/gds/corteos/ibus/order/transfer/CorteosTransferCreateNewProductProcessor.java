/*
 * Builds the Transfer product for a reservation from the reserve record, the transfer request and
 * the selected variant in the message context, and puts it in the context under PRODUCT. The
 * context must already hold the reservation under RESERVATION, which
 * CorteosTransferCreateReservationProcessor puts there. The product is attached to that
 * reservation first and then filled in with several kinds of data. These are agency data, the
 * system number from the locator, provider-dependent supplier and car class, fares, start and end
 * places and times from the first two geo points, and the sign text and comment. The booking
 * file's customer profile may also be set from the reserve.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.transfer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.PlaceType;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferProvider;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer.CorteosTransferRequest;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer.CorteosTransferSelectedVariantContainer;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer.CorteosUniversalTransferGeoPoint;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Optional;

import ru.corteos.ArrayOfStablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosTransferCreateNewProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosTransferRequest transferData = ctx.getMandatoryObject(IbusCorteosContextKeys.TRANSFER_REQUEST);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Reservation newReservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        // Agency, subagency, sales point and agent are optional context entries. Each one may be
        // null and is stored on the product unchanged.
        EntityReference<Organization> agency = ctx.getObject(IbusCorteosContextKeys.AGENCY);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);

        CorteosTransferSelectedVariantContainer variantContainer = transferData.getVariantContainer();

        Transfer product = new Transfer();
        // The product is linked to the reservation before any field is set. Every later setter
        // therefore fills in the object that the reservation already holds.
        BookingHelper.addProduct(newReservation, product);
        product.setTicketType(TicketType.OWN);
        product.setStatus(ProductStatus.SELL);
        product.setIssueDate(MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate()));
        TransferHelper.setAgency(product, agency);
        TransferHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setAgent(agent);

        // The locator is split on "-". For a locator "123-456", the system number here becomes
        // "456". The BSFR branch below overwrites it with the first part.
        String[] locatorSplit = simpleReserve.getLocator().split("-");
        if (locatorSplit.length > 1) {
            //Iway locator contains 2 parts
            product.setSystemNumber(locatorSplit[1]);
        }

        // Both dates stay null when the request carries no initial data, and then neither product
        // date is touched below.
        Date startDate = null;
        Date endDate = null;
        if (transferData.getInitialData() != null) {
            startDate = transferData.getInitialData().getDateDepart();
            endDate = transferData.getInitialData().getDateReturn();
        }
        //if not return transfer, set endDate = startDate
        if (endDate == null) {
            endDate = startDate;
        }

        // Counts the passengers in the reserve record. A missing passenger array, or a missing
        // list inside it, counts as 0 rather than failing.
        product.setPassengersCount(Optional.ofNullable(simpleReserve.getPassengers())
                .map(ArrayOfStablePassenger::getStablePassengerList).orElse(Collections.emptyList()).size());

        // Without a selected variant, no provider, blank owner, supplier, car class, fares or
        // places are set. Only the dates, comments and customer profile are handled.
        if (variantContainer.getVariant() != null) {
            // set transfer provider
            TransferProvider transferProvider;
            // Maps the provider id string: "1" becomes IWAY and "2" becomes BSFR. Any other id
            // leaves the provider null, and the supplier is then resolved for null.
            switch (variantContainer.getVariant().getProviderId()) {
                case "1":
                    transferProvider = TransferProvider.IWAY;
                    break;
                case "2":
                    transferProvider = TransferProvider.BSFR;

                    // For BSFR, the first locator part is used. With "123-456", the system number
                    // changes from "456" to "123", and the booker number also becomes "123".
                    if (locatorSplit.length > 0) {
                        product.setSystemNumber(locatorSplit[0]);
                        //booking number saved in both system number and iway booker number fields
                        product.setIwayBookerNumber(locatorSplit[0]);
                    }
                    break;
                default:
                    transferProvider = null;
            }

            // resolve blank owner and supplier by provider
            EntityReference<Organization> blankOwner = TransferHelper.getBlankOwnerFor(variantContainer.getVariant().getProviderId());
            EntityReference<Organization> supplier = TransferHelper.getSupplierFor(transferProvider);

            product.setProvider(transferProvider);
            product.setBlankOwner(blankOwner);
            TransferHelper.setSupplier(product, supplier);

            // find car class used for transfers IWAY or BSFR
            if (variantContainer.getVariant().getCarClassId() != null) {
                // The car class code is looked up in the IWAY code system whatever the provider
                // is. When nothing is found, the car class stays unset.
                CarClass carClass = DictHelper.findCarsClassByCodeVariant(variantContainer.getVariant().getCarClassId(), CodeSystem.TRANSFERS_IWAY);
                if (carClass != null) {
                    product.setCarClass(carClass.toReference());
                }
            }

            // set basic currency fare and equivalent fare
            if (variantContainer.getVariant().getPrice() != null) {
                // Both the fare and the equivalent fare are built in the fixed currency "RUB",
                // regardless of the provider.
                product.setFare(MoneyHelper.buildMoney(variantContainer.getVariant().getPrice(), "RUB"));
            }
            if (variantContainer.getVariant().getPriceEquiv() != null) {
                product.setEquivalentFare(MoneyHelper.buildMoney(variantContainer.getVariant().getPriceEquiv(), "RUB"));
            }

            if (variantContainer.getVariant().getGeoPoints() != null) {
                // get first point as start place
                Iterator<CorteosUniversalTransferGeoPoint> pointsIterator = variantContainer.getVariant().getGeoPoints().iterator();
                if (pointsIterator.hasNext()) {
                    CorteosUniversalTransferGeoPoint startPoint = pointsIterator.next();
                    // Replaces the time of day of the start date with the point's time and keeps
                    // the calendar day. For example, a point time of 09:30:15 gives a start at
                    // 09:30:15.000. When there is no departure date, the point's time is dropped.
                    if (startDate != null && startPoint.getTime() != null) {
                        startDate = MiscUtil.setTime(startDate,
                                MiscUtil.toLocalDateTime(startPoint.getTime()).getHour(),
                                MiscUtil.toLocalDateTime(startPoint.getTime()).getMinute(),
                                MiscUtil.toLocalDateTime(startPoint.getTime()).getSecond(),
                                0);
                    }
                    product.setStartType(getPlaceType(startPoint));
                    product.setStartCountry(getCountry(startPoint));
                    // The city is looked up by name and country code as a CITY location. When no
                    // match is found, the start city stays unset, but the place type, country and
                    // address are still stored.
                    Optional.ofNullable(DictHelper.findGeoLocationByName(startPoint.getCityName(), LocationType.CITY, startPoint.getCountryCode()))
                            .ifPresent(c -> product.setStartCity(c.toReference()));
                    product.setStartAddress(startPoint.getAddress());
                }
                // For a one-way transfer, endDate is the start day at this point, so the end
                // point's time is applied to that same day.
                if (pointsIterator.hasNext()) {
                    CorteosUniversalTransferGeoPoint endPoint = pointsIterator.next();
                    if (endDate != null) {
                        if (endPoint.getTime() != null) {
                            endDate = MiscUtil.setTime(endDate,
                                    MiscUtil.toLocalDateTime(endPoint.getTime()).getHour(),
                                    MiscUtil.toLocalDateTime(endPoint.getTime()).getMinute(),
                                    MiscUtil.toLocalDateTime(endPoint.getTime()).getSecond(),
                                    0);
                        } else {
                            // When the end point has no time, the end is placed at 23:59:00 of its
                            // day.
                            endDate = MiscUtil.setTime(endDate, 23, 59, 0, 0);
                        }
                    }
                    product.setEndType(getPlaceType(endPoint));
                    product.setEndCountry(getCountry(endPoint));
                    Optional.ofNullable(DictHelper.findGeoLocationByName(endPoint.getCityName(), LocationType.CITY, endPoint.getCountryCode()))
                            .ifPresent(c -> product.setEndCity(c.toReference()));
                    product.setEndAddress(endPoint.getAddress());
                }
            }
        }
        // A null date leaves the product's own date as it was, instead of overwriting it with
        // null.
        if (startDate != null) {
            product.setStartDate(startDate);
        }
        if (endDate != null) {
            product.setEndDate(endDate);
        }

        // add tablet text and comment
        if (variantContainer.getTabletText() != null) {
            // The sign text, behind a fixed label, replaces whatever comments the product had.
            product.setComments("Надпись на табличке: " + variantContainer.getTabletText());
        }
        if (variantContainer.getComment() != null) {
            // The variant comment is appended after the current comments, on a new line behind its
            // own label.
            product.setComments(product.getComments() + "\nКомментарий: " + variantContainer.getComment());
        }

        //Set customer profile if needed
        if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
                && (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {

            // The client taken from the reserve becomes the booking file's customer only when no
            // base product has a client-related shipment and the file has no customer or only a
            // retail one. A null lookup result leaves the profile unchanged.
            EntityReference<Organization> ibusClient = CorteosOrderHelper.findClient(simpleReserve);
            if (ibusClient != null) {
                bookingFile.getEntity().setCustomerProfile(ibusClient);
            }
        }

        // The fops and travellers steps read the product back from the context under this key.
        ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
    }

    /**
     * Flags are checked in a fixed order: airport, then railway station, then hotel. A point
     * flagged as both an airport and a hotel therefore becomes AIRPORT, and a point with no flag
     * becomes OTHER.
     */
    private PlaceType getPlaceType(CorteosUniversalTransferGeoPoint geoPoint) {
        if (geoPoint.isAirport()) {
            return PlaceType.AIRPORT;
        } else if (geoPoint.isRailwayStation()) {
            return PlaceType.RAILWAY_STATION;
        } else if (geoPoint.isHotel()) {
            return PlaceType.HOTEL;
        } else {
            return PlaceType.OTHER;
        }
    }

    /**
     * Returns null for a blank code. Otherwise the code is upper-cased, so "ru" and "RU" find the
     * same countries, and the first match is used, or null when there is none.
     */
    private DictionaryReference<Country> getCountry(CorteosUniversalTransferGeoPoint geoPoint) {
        String countryCode = geoPoint.getCountryCode();
        if (TextUtil.isBlank(countryCode)) {
            return null;
        }
        return DictHelper.findCountryByCode(countryCode.toUpperCase()).stream().map(Country::toReference).findFirst().orElse(null);
    }
}
