/*
 * Builds the taxi product for one taxi order and attaches it to the reservation already in the
 * context. It copies dates, parties, route, city, car class, and price with VAT from the Corteos
 * reserve, the taxi request and the order. Agency, subagency, sales point and agent are optional
 * context objects and may be stored as null. It may also set the booking file's customer from the
 * reserve. The product is put under PRODUCT, where the travellers and fops processors read it, so
 * this runs after the reservation processor and before those two.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.yandextaxi;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiHelper;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProductSettings;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.VatValue;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi.CorteosOrder;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi.CorteosYandexTaxi;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi.CorteosYandexTaxiRequest;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Optional;

import ru.corteos.StableSimpleReserve;

public class CorteosYandexTaxiCreateNewProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosYandexTaxiRequest yandexTaxiRequest = ctx.getMandatoryObject(IbusCorteosContextKeys.YANDEX_TAXI_REQUEST);
        CorteosOrder order = ctx.getMandatoryObject(IbusCorteosContextKeys.YANDEX_TAXI_ORDER);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        EntityReference<Organization> agency = ctx.getObject(IbusCorteosContextKeys.AGENCY);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        CorteosYandexTaxi yandexTaxi = yandexTaxiRequest.getYandexTaxi();
        TaxiProduct product = new TaxiProduct();
        BookingHelper.addProduct(reservation, product);
        product.setTicketType(TicketType.OWN);
        product.setStatus(ProductStatus.SELL);
        // The issue date is the reserve's creation date converted without time zone, the same
        // value the reservation processor uses as the reservation date.
        product.setIssueDate(MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate()));
        TaxiHelper.setAgency(product, agency);
        TaxiHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setAgent(agent);
        product.setDateStart(yandexTaxi.getDateStart());
        product.setDateEnd(yandexTaxi.getDateEnd());
        // The taxi profile organization from the taxi settings becomes both the blank owner and
        // the supplier.
        EntityReference<Organization> blankOwner = TaxiHelper.getSettings().getEntity().getYandexTaxiProfile();
        product.setBlankOwner(blankOwner);
        TaxiHelper.setSupplier(product, blankOwner);
        // The order id becomes the system number; the reservation processor uses the same id as
        // its record locator.
        product.setSystemNumber(order.getOrderId());
        if (yandexTaxi.getLimit() != null) {
            // The limit is always built in RUB, whatever the request carries.
            product.setLimit(MoneyHelper.buildMoney(yandexTaxi.getLimit(), "RUB")); // hardcode
        }
        if (yandexTaxi.getCanExtendedTime() != null) {
            product.setCanExtendedTime(yandexTaxi.getCanExtendedTime());
        }
        if (yandexTaxi.getLocation() != null) {
            // The location is looked up by name among CITY locations only; when no city matches,
            // both city and country stay unset.
            GeoLocation city = DictHelper.findGeoLocationByName(yandexTaxi.getLocation(), LocationType.CITY, null);
            if (city != null) {
                product.setCity(city.toReference());
                product.setCountry(city.getCountry());
            }
        }
        product.setFinishDate(order.getFinishDate());
        product.setSource(order.getSource());
        product.setDestination(order.getDestination());
        if (order.getClazz() != null) {
            // The order's class is matched against Yandex Taxi code variants; an unknown class
            // leaves the car class unset.
            CarClass carClass = DictHelper.findCarsClassByCodeVariant(order.getClazz(), CodeSystem.YANDEX_TAXI);
            if (carClass != null) {
                product.setCarClass(carClass.toReference());
            }
        }
        // Without a price the product gets no fare, equivalent fare or VAT, and the fops processor
        // then leaves the equivalent amount unset.
        if (order.getPrice() != null) {
            product.setFare(MoneyHelper.buildMoney(order.getPrice(), "RUB")); // hardcode
            product.setEquivalentFare(MoneyHelper.buildMoney(order.getPrice(), "RUB")); // hardcode
            VatValue vatValue = new VatValue();
            // The default VAT rate is taken for the order's finish date, or for the current date
            // when the order has none.
            BigDecimal rate = DictHelper.getDefaultVat(Optional.ofNullable(order.getFinishDate()).orElse(new Date()));
            vatValue.setRate(rate.doubleValue());
            // The rate is a percentage, e.g. price 1000 at rate 20 gives 1000 × 20 / 100 = 200.00,
            // rounded half up to two decimals.
            vatValue.setAmount(order.getPrice().multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            product.setEquivalentFareVatValue(vatValue);
        }
        // set client from req
        if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
                && (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
            // Reached only when no base product in the booking file has a client-related shipment
            // and the file has no customer or a retail one; a null lookup result keeps the current
            // customer.
            EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
            if (client != null) {
                bookingFile.getEntity().setCustomerProfile(client);
            }
        }
        // add product to context
        ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);

    }
}
