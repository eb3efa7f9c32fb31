/*
 * Reprices a reservation's air and MCO products from a Sirena order answer held in the message
 * context, and warns when the total cost changes. process reads the answer and reservation, sums
 * the cost, runs updatePrices and sums again. updatePrices splits the answer's prices into main
 * prices (no service id) and MCO prices grouped by ticket number, and clears every product's fares
 * and taxes. It then re-adds fares and taxes to the product whose segment tariff covers the
 * matched segment. MCO products whose service ids were not all priced are marked rejected.
 */
package com.evtavan.xtrip.server.gds.sirena2000.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.GDSRepriceHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.gds.sirena2000.model.SirenaModelHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class UpdateProductsAfterRepriceProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {

        OrderAnswer answer =ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);

        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        // Must run before updatePrices, which clears and rebuilds fares and taxes, so this total
        // reflects the prices held before repricing.
        BigDecimal oldCost = calculateCost(reservation);

        updatePrices(reservation, answer);

        BigDecimal newCost = calculateCost(reservation);

        // The difference is compared as a double against one cent, for example 1000.00 to 1000.005
        // gives no warning while 1000.00 to 1012.50 does; the message reports the record locator
        // and both totals.
        if (Math.abs(newCost.subtract(oldCost).doubleValue()) >= 0.01) {
            ctx.addMessage(SystemHelper.createMessage(
                    MessageType.WARNING,
                    "при фиксировании стоимости бронирования {0} в системе бронирования изменилось значение стоимости c {1} на {2}",
                    SirenaHelper.getRecordLocator(reservation),
                    oldCost,
                    newCost));
        }

    }

    /**
     * Main prices are applied per passenger product, and MCO prices per ticket to the product
     * whose GDS id joins that ticket's service ids; a price whose segment no tariff covers aborts
     * with a user-facing error.
     */
    private void updatePrices(Reservation reservation, OrderAnswer answer) {
        List<Pnr.Prices.Price> mainProductPrices = new ArrayList<>();
        Map<String, List<Pnr.Prices.Price>> mcoProductPrices = new HashMap<>();
        Set<String> svcIdsPriced = new HashSet<>();

        // Prices carrying a service id belong to MCO products and are grouped by ticket so one
        // product gets all its services; svcIdsPriced feeds the rejection check below.
        for (Pnr.Prices.Price price : answer.getPnr().getPrices().getPrices()) {

            if (TextUtil.nonBlank(price.getSvcId())) {
                if (!mcoProductPrices.containsKey(price.getTicket()))
                    mcoProductPrices.put(price.getTicket(), new ArrayList<>());

                mcoProductPrices.get(price.getTicket()).add(price);
                svcIdsPriced.add(price.getSvcId());
            } else {
                mainProductPrices.add(price);
            }
        }

        for (BaseProduct bp : reservation.getProducts()) {
            // Every reservation product must be an air Product, or this cast throws
            // ClassCastException.
            Product prod = (Product)bp;
            // Fares and taxes are rebuilt from scratch, so without clearing, repricing would add
            // duplicate fare and tax lines.
            prod.getFares().clear();
            prod.getTaxes().clear();
        }

        for (Pnr.Prices.Price price : mainProductPrices) {

            Collection<Product> prods = findProducts(reservation, price);

            Segment seg = findSegment(prods, price, answer);

            SegmentTariff st = null;

            Product theProd = null;

            // The break exits only the inner loop, so when several products match, the last
            // matching one is used.
            for (Product prod : prods) {
                for (SegmentTariff segtar : prod.getSegmentTariffs()) {
                    if (segtar.getSegments().contains(seg)) {
                        st = segtar;
                        theProd = prod;
                        break;
                    }
                }
            }

            if (theProd == null) {
                throw Xeption.forEndUser("Параметры полетных сегментов в заказе не соответствуют забронированным в системе бронирования. Внесите изменения в заказ или произведите выписку вручную");
            }

            SirenaModelHelper.addFareAndTaxes(theProd, st, price);


            // The matched segment takes its baggage allowance and fare basis from this price,
            // replacing earlier values.
            seg.setLuggageInfo(AirProductHelper.parseLuggageInfo(price.getBaggage()));
            seg.setFareBasis(price.getFare().getCode());

            // A blank tour code leaves the product's existing one, and a later non-blank one
            // replaces it.
            if (!StringUtils.isBlank(price.getTourCode())) {
                theProd.setTourCode(price.getTourCode());
            }
        }

        List<Product> mcoProductsToCheckIfPriced = GDSHelper.getProducts(reservation, ProductCategory.MCO);

        for (Product mcoPr : mcoProductsToCheckIfPriced) {
            // An MCO product's GDS id may list several service ids separated by commas; "5,6"
            // needs both 5 and 6 priced, and if only 5 was priced the product is rejected.
            List<String> idsToCheck = Arrays.asList(mcoPr.getGdsId().split(","));
            if (!svcIdsPriced.containsAll(idsToCheck)) {
                mcoPr.setMcoReservationRequestStatus(MCOReservationRequestStatus.REJECTED);
                mcoPr.setStatus(ProductStatus.REJECT);
            }
        }

        for (String ticketNumber : mcoProductPrices.keySet()) {
            String svcGdsId = "";
            List<Segment> segments = new ArrayList<>();

            for (Pnr.Prices.Price price : mcoProductPrices.get(ticketNumber)) {
                // Joins the ticket's service ids in price order, for example 5 then 6 gives "5,6",
                // which must equal the MCO product's GDS id for the lookup below to find it.
                svcGdsId = TextUtil.isBlank(svcGdsId) ? price.getSvcId() : svcGdsId + "," + price.getSvcId();
            }

            Collection<Product> mcoProducts = GDSHelper.getProductsByGdsId(reservation, svcGdsId);

            for (Pnr.Prices.Price price : mcoProductPrices.get(ticketNumber)) {
                // Each service resolves to a segment through its Svc entry, so one ticket can span
                // several segments.
                Segment seg = findSegment(mcoProducts, price, answer);
                segments.add(seg);
            }

            SegmentTariff st = null;

            Product theProd = null;

            for (Product prod : mcoProducts) {
                for (SegmentTariff segtar : prod.getSegmentTariffs()) {
                    // Unlike the main prices, one tariff must cover every segment of the ticket.
                    if (segtar.getSegments().containsAll(segments)) {
                        st = segtar;
                        theProd = prod;
                        break;
                    }
                }
            }

            if (theProd == null) {
                throw Xeption.forEndUser("Параметры полетных сегментов в заказе не соответствуют забронированным в системе бронирования. Внесите изменения в заказ или произведите выписку вручную");
            }

            for (Pnr.Prices.Price price : mcoProductPrices.get(ticketNumber)) {
                SirenaModelHelper.addFareAndTaxes(theProd, st, price);
                // The segment is searched only inside the chosen product.
                Segment seg = findSvcSegment(theProd, price, answer);
                seg.setLuggageInfo(AirProductHelper.parseLuggageInfo(price.getBaggage()));
                seg.setFareBasis(price.getFare().getCode());

                if (!StringUtils.isBlank(price.getTourCode())) {
                    theProd.setTourCode(price.getTourCode());
                }
            }

            // With several fares, zero-priced ones are dropped, for example fares 0 and 1500 leave
            // only 1500; a lone zero fare is kept.
            if (theProd.getFares().size() > 1) {
                removeFaresWithZeroPrice(theProd);
            }
        }
    }

    private void removeFaresWithZeroPrice (Product product) {
        // compareTo treats 0 and 0.00 as equal regardless of scale, which equals would not.
        product.getFares().removeIf(productFare -> productFare.getEquivalentFare().compareTo(BigDecimal.ZERO) == 0);
    }

    /**
     * Sums each product's vendor-contract total plus its hidden fee, so both sides of the warning
     * comparison use the same measure.
     */
    private static BigDecimal calculateCost(Reservation reservation) {
        BigDecimal result = BigDecimal.ZERO;
        for (BaseProduct bp : reservation.getProducts()) {
            Product product = (Product)bp;
            result = result.add(
                    BookingHelper.calculateProductPrice(product, ContractType.VENDOR).getTotal());

            result = result.add(GDSRepriceHelper.getHiddenFee(product));
        }

        return result;
    }

    private Segment findSegment(Collection<Product> prods, Pnr.Prices.Price price, OrderAnswer answer) {
        if (TextUtil.nonBlank(price.getSvcId())) {
            // The price refers to its segment indirectly through its service entry; get() throws
            // NoSuchElementException when no service in the answer has this id.
            Svc svc = answer.getPnr().getSvcs().getSvcs().stream().filter(currentSvc->price.getSvcId().equals(currentSvc.getId())).findFirst().get();
            return GDSHelper.findSegmentByGdsId(prods, svc.getSegmentId());
        }

        return GDSHelper.findSegmentByGdsId(prods, price.getSegmentId());
    }

    /**
     * Returns null for prices without a service id; it is called only with MCO prices, which
     * always carry one.
     */
    private Segment findSvcSegment(Product product, Pnr.Prices.Price price, OrderAnswer answer) {
        if (TextUtil.nonBlank(price.getSvcId())) {
            Svc svc = answer.getPnr().getSvcs().getSvcs().stream().filter(currentSvc->price.getSvcId().equals(currentSvc.getId())).findFirst().get();
            return GDSHelper.findSegmentByGdsId(product, svc.getSegmentId());
        }

        return null;
    }

    /**
     * MCO prices find products by service id, and main prices by passenger id.
     */
    private Collection<Product> findProducts(Reservation reservation, Pnr.Prices.Price price) {
        if (TextUtil.nonBlank(price.getSvcId())) {
            return GDSHelper.getProductsByGdsId(reservation, price.getSvcId());
        }

        return GDSHelper.getProductsByGdsId(reservation, price.getPassengerId());
    }
}
