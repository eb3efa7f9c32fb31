/*
 * Checks that a flight property set built for one passenger type reports only the fare bases filed
 * for that type. One segment carries fare basis "fb1" for children and "fb2" for infants. The
 * property set is created for the child type with an invoice payment, a bare rule proxy and a
 * sales context of the test agency, subagency and client. It must yield exactly the single entry
 * "fb1".
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.bof.midoffice.TestSalesContextBuilder;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightCommissionActionSet;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.test.GDSTestBase;
import com.evtavan.xtrip.server.gds.test.TestFlightBuilder;

import org.junit.Assert;
import org.junit.Test;

public class FlightPropertySetFareBasisTest extends GDSTestBase {

    @Test
    public void testFareBasis() throws Exception {
        DictionaryReference<PassengerType> childPassengerType=DictHelper.getChildPassengerType();
        DictionaryReference<PassengerType> infantPassengerType=DictHelper.getInfantPassengerType();
        Flight flight=new TestFlightBuilder()
                .segmentTariff()
                    .segment()
                        .airline("UN").locationBegin("SVO").locationEnd("CDG")
                        .fareInfo(childPassengerType, "fb1")
                        .fareInfo(infantPassengerType, "fb2")
                    .end()
                .end().getEntity();
        SalesContext sc=new TestSalesContextBuilder(false)
                .agency(agency).subagency(subagency).client(client).getEntity();
        RuleProxy<FlightPropertySet, FlightCommissionActionSet> ruleProxy=new RuleProxy<>();
        FlightPropertySet fps=FlightPropertySet.create(flight,
                childPassengerType, PaymentType.INVOICE, "001", ruleProxy, sc);
        // The infant's "fb2" sits on the same segment, so a size of 1 shows that fare bases are
        // filtered by passenger type and not collected per segment.
        Assert.assertEquals(1, fps.getFareBasises().size());
        Assert.assertEquals("fb1", fps.getFareBasises().get(0));
    }
}
