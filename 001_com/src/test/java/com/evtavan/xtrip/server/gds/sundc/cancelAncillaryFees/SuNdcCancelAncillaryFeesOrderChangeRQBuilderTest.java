/*
 * Checks the request that SuNdcCancelAncillaryFeesOrderChangeRQBuilder builds when paid services
 * are cancelled. The test puts a reservation with two service products, the same products as the
 * cancelled list and an account into a MessageContext, and runs process. It then marshals the
 * SU_NDC_REQUEST object with JAXB and matches the resulting XML for the amount that is paid.
 */
package com.evtavan.xtrip.server.gds.sundc.cancelAncillaryFees;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IATAOrderChangeRQ;
import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SuNdcCancelAncillaryFeesOrderChangeRQBuilderTest {

    /**
     * Two paid services of 100.10 and 200.20 roubles cancelled: the request pays their sum,
     * 300.30, in decimal (summed in double it was sent as 300.29999999999995).
     */
    @Test
    public void paysTheExactSumOfTheCancelledServices() throws Exception {
        Reservation reservation = new Reservation();
        List<Product> cancelled = new ArrayList<>();
        // Each fare is built from a decimal string, so 100.10 and 200.20 are held exactly and
        // their sum has to be exactly 300.30.
        for (String fare : new String[] {"100.10", "200.20"}) {
            Product product = new Product();
            product.setGdsCurrency("RUB");
            // The ids come from the list size before each add, giving SRV0 and SRV1.
            product.setGdsId("SRV" + cancelled.size());
            ProductFare productFare = new ProductFare();
            productFare.setBaseFare(MoneyHelper.buildMoney(new BigDecimal(fare), "RUB"));
            product.getFares().add(productFare);
            reservation.getProducts().add(product);
            cancelled.add(product);
        }
        EntityContainer<SuNdcGdsAccount> account = EntityContainer.create(new SuNdcGdsAccount());
        // The builder reads the agency id and the country from the account in the context.
        account.getEntity().setAgencyId("12345675");
        account.getEntity().setCountry(new CountryReference("RU"));
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, account);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        // The cancelled products are the same objects the reservation holds.
        ctx.putObject(IBusMidofficeContextKeys.BASE_PRODUCTS, cancelled);

        new SuNdcCancelAncillaryFeesOrderChangeRQBuilder().process(ctx);

        StringWriter xml = new StringWriter();
        JAXBContext.newInstance(IATAOrderChangeRQ.class).createMarshaller()
                .marshal(ctx.<IATAOrderChangeRQ>getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST), xml);
        // The pattern allows any namespace prefix and either 300.3 or 300.30, so it checks only
        // the value and the RUB currency, not the number of decimal places.
        assertTrue(xml.toString(), xml.toString().matches("(?s).*<(\\w+:)?Amount CurCode=\"RUB\">300\\.30?</.*"));
    }
}
