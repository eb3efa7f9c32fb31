/*
 * Checks the P3D booking value that SirenaP3DProcessor writes into a product's statistical data,
 * given a MessageContext holding that product, the P3D AFS type and a false ticketing flag.
 */
package com.evtavan.xtrip.server.gds.sirena2000.afs20;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.afs20.IBusGdsAfsKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * The P3D value grosses a fare in whole units up by the discount of its fare basis.
 */
public class SirenaP3DProcessorTest {

    /**
     * Builds the smallest object graph the processor reads: the fare basis goes on the only
     * segment of the only tariff, and the fare string is parsed exactly into the only fare's
     * equivalent amount.
     */
    private static double p3d(String fareBasis, String fare) throws Exception {
        Segment segment = new Segment();
        segment.setFareBasis(fareBasis);
        SegmentTariff tariff = new SegmentTariff();
        tariff.getSegments().add(segment);
        Product product = new Product();
        product.getSegmentTariffs().add(tariff);
        ProductFare productFare = new ProductFare();
        productFare.setEquivalentFare(new BigDecimal(fare));
        product.getFares().add(productFare);
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsContextKeys.PRODUCT, product);
        ctx.putObject(IBusGdsAfsKeys.AFS_TYPE, AFSType.P3D);
        ctx.putObject(IBusGdsAfsKeys.AFS_IS_TICKETING, Boolean.FALSE);
        new SirenaP3DProcessor().process(ctx);
        // The processor works on the product in place, so the result is read back from the same
        // instance that was put into the context.
        return product.getStatisticalData().getP3dBkg();
    }

    @Test
    public void grossesUpWholeUnitFares() throws Exception {
        // 8000 / (1 - 0.20) = 10000 and 5000 / (1 - 0.50) = 10000; the zero delta demands exact
        // equality of the doubles.
        assertEquals(10000d, p3d("YCL/AD20", "8000"), 0d);
        assertEquals(10000d, p3d("YCL/AD50", "5000"), 0d);
    }
}
