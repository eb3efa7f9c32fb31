/*
 * Checks with a single JUnit test that TaxiProductSupplementHandler, when it saves contract
 * relations from a product's UI data, leaves the commission rows already on the product's relation
 * in place.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import java.util.Collections;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.uidata.TaxiProductUIData;

public class GeneralProductSupplementHandlerTest {

    @After
    public void tearDown() {
        // Disposes the shared Environment after each test, so that nothing set up during one test
        // carries into the next.
        Environment.dispose();
    }

    /**
     * Saving a product's UI data keeps the discount rows of its contract relations, which are not
     * taken from the UI data.
     */
    @Test
    public void savedRelationKeepsItsDiscounts() {
        TaxiProduct product = new TaxiProduct();
        GeneralProductContractRelationData relation = new GeneralProductContractRelationData();
        GeneralProductCommission discount = new GeneralProductCommission();
        // The commission refers to DiscountProperties by the code "discount", which makes it the
        // discount row the assertion looks for.
        discount.setCommissionProperties(new EntityReference<>("discount", DiscountProperties.class, null));
        relation.getCommissions().add(discount);
        product.getContractRelations().add(relation);

        // The UI data is empty, so the commission can only be there afterwards if the handler
        // leaves the relation's commissions as they were.
        new TaxiProductSupplementHandler().saveContractRelations(product, new TaxiProductUIData());

        // This is list equality, so a dropped or duplicated row fails the test as well as a
        // changed one.
        Assert.assertEquals(Collections.singletonList(discount), product.getContractRelations().get(0).getCommissions());
    }
}
