/*
 * Loads a flight from the Vip45070.xml resource and builds its property set. It uses an adult
 * passenger type, invoice payment, a null PCC, a fresh proxy and an empty sales context. It then
 * asserts that exactly three fare bases are collected.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import org.junit.Assert;
import org.junit.Test;

public class Vip45070Test extends ModelTestBase {
  @Test
  public void test() throws Exception {
    Flight flight = loadXSerializable("Vip45070.xml", Flight.class);
    FlightPropertySet ps = FlightPropertySet.create(flight,
      DictHelper.getAdultPassengerType(), PaymentType.INVOICE, null,
      new RuleProxy<>(), new SalesContext());
    Assert.assertEquals(3L, ps.getFareBasises().size());
  }
}
