/*
 * Turns the ancillary fees ordered for each GDS traveller into MCO products appended to the
 * reservation. For each traveller with fees, it finds that traveller's product in the reservation.
 * Then, for each ordered fee, it looks up the fee the flight offers with the same GDS id. The new
 * MCO product copies provider, sales origin and booking values from the main product and links
 * back to it. It also takes clones of the segments the fee covers, and the fee amounts are its
 * only fare.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeReservationParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.util.XCloneable;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Процессор формирования MCO продуктов по заказываемым сборам.
 */
public class CreateMcoProductsFromAncillaryFeesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        for (GdsTraveller gdsTraveller : parameters.getGdsTravellers()) {
            // Travellers with an empty fee list produce no MCO products and need no main product,
            // so the lookups below only run for travellers that ordered fees.
            if (!gdsTraveller.getAncillaryFees().isEmpty()) {
                Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
                // The product's traveller is matched by reference (==), not equals, so it must be
                // the same instance found in the context collection. findAny().get() throws
                // NoSuchElementException if no product matches, and with several matches any one
                // of them may be used.
                Product mainProduct = AirProductHelper.getProducts(reservation).stream()
                        .filter(p -> p.getTraveller() == traveller)
                        .findAny().get();
                for (AncillaryFeeReservationParameters afrp : gdsTraveller.getAncillaryFees()) {
                    // The ordered fee only supplies a GDS id; amounts, type, description and
                    // segment numbers come from the flight's offered fee with the same id. get()
                    // throws NoSuchElementException when the flight offers no such fee.
                    AncillaryFee af = flight.getAncillaryFees().stream()
                            .filter(af1 -> af1.getGdsId().equals(afrp.getGdsId()))
                            .findAny().get();
                    Product mcoProduct = new Product();
                    // Technical provider and sales origin are taken from the main product, so the
                    // MCO has the same sources as the product it belongs to.
                    AirProductHelper.setTechnicalProvider(mcoProduct, AirProductHelper.getTechnicalProvider(mainProduct));
                    mcoProduct.setSalesOriginContent(mainProduct.getSalesOriginContent());
                    mcoProduct.setSalesOriginProvider(mainProduct.getSalesOriginProvider());
                    copyValuesFromMainProduct(mcoProduct, mainProduct);
                    mcoProduct.setGdsId(af.getGdsId());
                    mcoProduct.setProductCategory(ProductCategory.MCO);
                    mcoProduct.setMcoCategory(GdsDictHelper.convertToMcoCategory(af.getType()));
                    mcoProduct.setAncillaryFeeDescription(af.getDescription());
                    // The related-product link ties the MCO to the traveller's main product; the
                    // MCO is also marked as allowed to be cancelled.
                    mcoProduct.getRelatedProducts().add(mainProduct);
                    mcoProduct.setMcoCancellationAllowed(true);
                    List<Segment> mainSegments = AirProductHelper.getSegments(mainProduct.getSegmentTariffs());
                    SegmentTariff st = new SegmentTariff();
                    mcoProduct.getSegmentTariffs().add(st);
                    // Segment numbers are used as indexes into the main product's segment list, so
                    // they count from zero: numbers [0, 2] put clones of the first and third
                    // segments into the single segment tariff. A number outside the list throws
                    // IndexOutOfBoundsException. Cloning keeps the MCO's segments separate objects
                    // from the main product's.
                    for (int n : af.getSegmentNumbers()) {
                        st.getSegments().add(XCloneHelper.clone(mainSegments.get(n), true));
                    }
                    // The fee's base and equivalent amounts become the MCO's only fare; no taxes
                    // are added.
                    ProductFare pf = new ProductFare();
                    pf.setBaseFare(af.getBaseAmount());
                    pf.setEquivalentFare(af.getEquivalentAmount());
                    mcoProduct.getFares().add(pf);
                    reservation.getProducts().add(mcoProduct);
                }
            }
        }
    }

    /**
     * Gives the MCO the main product's reservation, currency, carrier, tariff type, passenger
     * type, traveller and traveller GDS id, so both belong to the same traveller and reservation.
     */
    private static void copyValuesFromMainProduct(Product mco, Product mainProduct) {
        mco.setReservation(mainProduct.getReservation());
        mco.setGdsCurrency(mainProduct.getGdsCurrency());
        mco.setCarrier(mainProduct.getCarrier());
        mco.setTariffType(mainProduct.getTariffType());
        mco.setPassengerType(mainProduct.getPassengerType());
        mco.setTraveller(mainProduct.getTraveller());
        mco.setTravellerGdsId(mainProduct.getTravellerGdsId());
    }
}
