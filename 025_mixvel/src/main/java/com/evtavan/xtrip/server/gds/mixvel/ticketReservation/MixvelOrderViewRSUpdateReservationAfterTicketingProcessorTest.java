/*
 * Runs the post-ticketing processor on a Mixvel response and a booking file loaded from test
 * resources. It then checks the system numbers written into the first reservation's products,
 * keyed by carrier code.
 */
package com.evtavan.xtrip.server.gds.mixvel.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.junit.Assert;
import org.junit.Test;

public class MixvelOrderViewRSUpdateReservationAfterTicketingProcessorTest extends ModelTestBase {
    @Test
    public void testMixvelOrderViewRSUpdateReservationAfterTicketingProcessor() throws Exception {
        MessageContext ctx = new MessageContext();
        MixvelOrderViewRS mixvelOrderViewRS = readResponseFromFile(MixvelOrderViewRS.class, "OrderViewRS.xml");
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE, mixvelOrderViewRS);
        // The reservation placed in the context is the booking file's own first reservation, so
        // the processor's changes can be read back through bfCtr.
        EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>)loadXSerializable("BookingFile.xml", EntityContainer.class);
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bfCtr);
        SalesContext salesContext = new SalesContext();
        // The subagency field is inherited from ModelTestBase; its entity's receipt flag decides
        // whether the processor tries to download receipt URLs.
        salesContext.setSubagency(subagency);
        ctx.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, salesContext);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, bfCtr.getEntity().getReservations().get(0));
        MixvelOrderViewRSUpdateReservationAfterTicketingProcessor processor = new MixvelOrderViewRSUpdateReservationAfterTicketingProcessor();
        processor.process(ctx);

        Map<String, String> expected = new HashMap<>();
        expected.put("D2", "6171402572");
        expected.put("SU", "6171402573");
        // Every product is cast to an air Product; two products with the same carrier code would
        // make toMap throw IllegalStateException, and a product without a carrier would fail on
        // getCode.
        Map<String, String> result = bfCtr.getEntity().getReservations().get(0).getProducts().stream().map(bp -> (Product) bp)
                .collect(Collectors.toMap(p -> p.getCarrier().getCode(), BaseTicketProduct::getSystemNumber));
        Assert.assertEquals(expected, result);
    }

    /**
     * JAXB is initialised from the package of responseClass, and the file is looked up as a
     * resource relative to this test class's package.
     */
    private <T> MixvelOrderViewRS readResponseFromFile(Class<T> responseClass, String fileName) throws Exception {
        JAXBContext jaxbContext = JAXBContext.newInstance(responseClass.getPackage().getName());
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        Reader rdr = new InputStreamReader(getClass().getResourceAsStream(fileName));
        return (MixvelOrderViewRS) unmarshaller.unmarshal(rdr);
    }
}
