/*
 * Checks that SuNdcServiceListRQBuilder, asked for flight insurance, prices it from the
 * reservation's ticket fares. The context holds a GDS account, a reservation with one traveller
 * and one product fare, and the preference text. Unlike the order change test, no request object
 * is put in beforehand: after process, the request is taken from the context under SU_NDC_REQUEST,
 * marshalled with JAXB and matched with a regular expression.
 */
package com.evtavan.xtrip.server.gds.sundc.getAncillaryFees;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.math.BigDecimal;

import javax.xml.bind.JAXBContext;

import org.iata.iata._2015._00._2018_2.iata_servicelistrq.IATAServiceListRQ;
import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SuNdcServiceListRQBuilderTest {

    /**
     * Flight insurance asked for a reservation whose traveller's ticket has a fare of 1000 roubles:
     * the request asks for pricing with that amount.
     */
    @Test
    public void asksForInsurancePricingFromTheReservationTickets() throws Exception {
        Traveller traveller = new Traveller();
        Product product = new Product();
        // The traveller is linked from the product and also listed in the booking file, so either
        // path reaches the same traveller.
        product.setTraveller(traveller);
        product.setGdsCurrency("RUB");
        ProductFare fare = new ProductFare();
        // This equivalent fare of 1000 is the amount the request is expected to carry.
        fare.setEquivalentFare(new BigDecimal("1000"));
        product.getFares().add(fare);
        Reservation reservation = new Reservation();
        reservation.setBookingFile(new BookingFile());
        reservation.getBookingFile().getTravellers().add(traveller);
        reservation.getProducts().add(product);
        // The account goes in wrapped in an EntityContainer, with an agency id and country set on
        // the entity.
        EntityContainer<SuNdcGdsAccount> account = EntityContainer.create(new SuNdcGdsAccount());
        account.getEntity().setAgencyId("12345675");
        account.getEntity().setCountry(new CountryReference("RU"));
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, account);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        // This text is what makes the request one for flight insurance.
        ctx.putObject(IBusGdsSuNdcContextKeys.PREFCONTEXTTEXT_KEY, "Flight Insurance");

        new SuNdcServiceListRQBuilder().process(ctx);

        StringWriter xml = new StringWriter();
        // getMandatoryObject takes the request the builder stored; the type witness casts it to
        // IATAServiceListRQ.
        JAXBContext.newInstance(IATAServiceListRQ.class).createMarshaller()
                .marshal(ctx.<IATAServiceListRQ>getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST), xml);
        // A TaxExemption element must come somewhere before an Amount in the product's currency,
        // RUB, whose value is exactly 1000. (?s) lets .* cross line breaks, and (\\w+:)? accepts
        // any prefix.
        assertTrue(xml.toString(), xml.toString().matches("(?s).*<(\\w+:)?TaxExemption>.*<(\\w+:)?Amount CurCode=\"RUB\">1000</.*"));
    }
}
