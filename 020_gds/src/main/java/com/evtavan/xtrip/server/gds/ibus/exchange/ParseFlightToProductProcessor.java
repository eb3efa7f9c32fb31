/*
 * Turns a chosen flight into new booking products for an exchange, working on the booking-file
 * clone. process stamps the first reservation with current dates and the flight's time limit. For
 * each product uid in the exchange parameters it finds the original product, builds a new SELL
 * product from the flight with buildNewSellProduct, and builds an exchange product with
 * ExchangeHelper. It chains them original → exchange → new sell and records the produced products
 * in EXCHANGE_FLIGHT_PRODUCTS_MAP under the flight. updateOrAddTaxToProductByTaxCode folds flight
 * taxes into a product's tax list by code.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Процессор замены Перелета в родительском Продукте
 * Находит Продукты из Параметров обмена в клоне дейтограмы (BOOKING_FILE_CLONE)
 * Создает для каждого Продукта 2 новых и устанавливает между ними 2-связи (NEXT/PREVIOUS)
 */
public class ParseFlightToProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_CLONE);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        ExchangeParameters exchangeParams = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);
        Map<Flight, List<Product>> flightProductsMap = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_FLIGHT_PRODUCTS_MAP);
        // The first reservation of the clone receives every new product.
        // PrepareToConvertFlightProcessor removes all other reservations from the clone, so after
        // it has run this is the reservation under exchange.
        Reservation reservation = bfCtr.getEntity().getReservations().get(0);
        // Pricing, refresh and reservation dates each get the current time from their own new
        // Date. The time limit is taken from the flight.
        reservation.setPricingDate(new Date());
        reservation.setRefreshFromGdsDate(new Date());
        reservation.setResDate(new Date());
        reservation.setTimeLimit(flight.getTimeLimit());
        final List<Product> flightProducts = new ArrayList<>();
        for (final String productUid : exchangeParams.getProductUids()) {
            // The original product is searched in every reservation of the clone and cast to an
            // air Product. An unknown uid raises a developer Xeption, and a product of another
            // class fails the cast.
            Product mainProduct = bfCtr.getEntity().getReservations().stream()
                    .flatMap(r -> r.getProducts().stream())
                    .filter(p -> p.getUid().equals(productUid))
                    .map(p -> (Product) p)
                    .findFirst().orElseThrow(() -> Xeption.forDeveloper("can't find product with uid {0}", productUid));
            Product newSellProduct = buildNewSellProduct(flight, mainProduct);
            BookingHelper.addProduct(reservation, newSellProduct);
            Product exchangeProduct = ExchangeHelper.buildExchangeProduct(newSellProduct, mainProduct);
            BookingHelper.addProduct(reservation, exchangeProduct);
            // These four links form the chain original → exchange → new sell, with back links, so
            // the chain can be walked in both directions.
            mainProduct.setNextProduct(exchangeProduct);
            exchangeProduct.setPreviousProduct(mainProduct);
            exchangeProduct.setNextProduct(newSellProduct);
            newSellProduct.setPreviousProduct(exchangeProduct);
            // Products are added in pairs, the exchange product first and then the new sell
            // product, in the order of the requested uids.
            flightProducts.add(exchangeProduct);
            flightProducts.add(newSellProduct);
        }
        // Forms of payment are refreshed only after all pairs exist. The list then replaces any
        // entry the shared map already holds under this flight key.
        flightProducts.forEach(AirProductHelper::updateFops);
        flightProductsMap.put(flight, flightProducts);
    }

    /**
     * Метод создания Перелета в Новом Продукте <p>
     * Из Flight достаем заголовок, перелеты (флайтсегменты) и стоимости <p>
     * ! Используем Перелеты (Segments) заполняем только основные поля (Avia, FareBasis ...)
     */
    private Product buildNewSellProduct(Flight flight, Product mainProduct) {
        List<FlightSegment> flightSegments = FlightHelper.getSegments(flight);
        final Product product = new Product();
        // Subagency, agency, supplier, sales point, passenger type, traveller and GDS id are
        // copied from the original product. The rest comes from the flight or is fixed: an own
        // e-ticket in SELL status, AIR category, regular tariff, issued now.
        AirProductHelper.setSubagency(product, AirProductHelper.getSubagency(mainProduct));
        AirProductHelper.setAgency(product, AirProductHelper.getAgency(mainProduct));
        AirProductHelper.setSupplier(product, AirProductHelper.getSupplier(mainProduct));
        product.setSalesPoint(mainProduct.getSalesPoint());
        product.setTicketType(TicketType.OWN);
        product.setPassengerType(mainProduct.getPassengerType());
        product.setEticket(true);
        product.setIssueDate(new Date());
        product.setStatus(ProductStatus.SELL);
        product.setCarrier(flight.getCarrier());
        product.setProductCategory(ProductCategory.AIR);
        product.setTariffType(TariffType.REGULAR);
        product.setTraveller(mainProduct.getTraveller());
        product.setGdsCurrency(flight.getGdsCurrencyCode());
        product.setGdsId(mainProduct.getGdsId());
        //set flight
        //segments
        SegmentTariff st = new SegmentTariff();
        // A single SegmentTariff holds every segment of the flight, and the one ProductFare built
        // below points to it.
        product.getSegmentTariffs().add(st);
        List<Segment> segmentList = new ArrayList<>();
        for (FlightSegment flightSegment : flightSegments) {
            Segment seg = new Segment();
            seg.setAirline(flightSegment.getAirline());
            seg.setArriveLocation(flightSegment.getLocationEnd());
            seg.setDepartureLocation(flightSegment.getLocationBegin());
            seg.setEndDate(flightSegment.getDateEnd());
            seg.setFlightDuration(flightSegment.getTravelDuration());
            seg.setFlightNo(flightSegment.getFlightNumber());
            seg.setStartDate(flightSegment.getDateBegin());
            // Fare basis comes from the first fare info of each segment. An empty fare info list
            // throws IndexOutOfBoundsException.
            seg.setFareBasis(flightSegment.getFareInfos().get(0).getFareBasis());
            //codeshare
            if (flightSegment.getOperatingAirline() != null) {
                seg.setCodeShareCarrier(flightSegment.getOperatingAirline());
                seg.setCodeShare(!seg.getCodeShareCarrier().equals(seg.getAirline()));
            } else {
                seg.setCodeShareCarrier(seg.getAirline());
                seg.setCodeShare(false);
            }
            seg.setGdsId(flightSegment.getGdsId());
            seg.setServiceClass(flightSegment.getServiceClass());
            seg.setClassOfSvcCode(flightSegment.getBookingClass());
            segmentList.add(seg);
        }
        segmentList.sort((sOne, sTwo) -> sOne.getEndDate().compareTo(sTwo.getStartDate()));
        st.getSegments().addAll(segmentList);
        ProductFare pf = new ProductFare();
        //charge
        FlightFare fare = flight.getFares().stream().filter(f -> f.getPassengerType().equals(product.getPassengerType()))
                .findFirst().orElseThrow(() -> Xeption.forDeveloper("can't find flightFare for {0}", product.getPassengerType()));
        pf.setBaseFare(fare.getBaseAmount());
        pf.setEquivalentFare(fare.getEquivalentAmount());
        //taxes
        for (FlightTax tax : flight.getTaxes()) {
            if (!MiscUtil.equals(tax.getPassengerType(), product.getPassengerType())) {
                continue;
            }
            updateOrAddTaxToProductByTaxCode(product, tax.getCode(), tax.getEquivalentAmount(), flight.getGdsCurrencyCode());
        }
        pf.setSegmentTariff(st);
        product.getFares().add(pf);
        // The penalty is optional. It is set only when the exchange data has a penalty for this
        // passenger type, and then takes that penalty's equivalent amount.
        flight.getExchangeData().getPenalties().stream().filter(f -> f.getPassengerType().equals(product.getPassengerType()))
                .findFirst().ifPresent(penalty -> product.setPenalty(penalty.getEquivalentAmount()));
        return product;
    }

    /**
     * Метод для разбивки налогов по кодам
     */
    private void updateOrAddTaxToProductByTaxCode(Product product, String taxCode, BigDecimal equivalentAmount, String currencyCode) {
        // A tax with the same code is reused; otherwise a new Tax is appended to the product's
        // list. The incoming amount is combined with the stored one through MiscUtil.sum, so
        // several flight taxes sharing a code end in one entry. That entry's money amount is
        // rebuilt in the given currency.
        Tax tax = product.getTaxes().stream().filter(t -> t.getCode().equals(taxCode))
                .findFirst().orElseGet(() -> {
                    Tax t = new Tax();
                    product.getTaxes().add(t);
                    return t;
                });
        tax.setCode(taxCode);
        BigDecimal taxAmount = MiscUtil.sum(tax.getEquivalentAmount(), equivalentAmount);
        tax.setEquivalentAmount(taxAmount);
        tax.setAmount(MoneyHelper.buildMoney(taxAmount, currencyCode));
    }
}
