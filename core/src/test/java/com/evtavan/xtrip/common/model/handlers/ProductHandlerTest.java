/*
 * Tests three product kinds through ProductHandler.of: an air product's contract relations as
 * general relations, a taxi product's MCO fee source, and the passenger list of a railway ticket.
 * Products and handlers are built inside each test, and Environment is disposed after each one.
 */
package com.evtavan.xtrip.common.model.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.system.Money;

public class ProductHandlerTest {

    /**
     * Runs after every test, pass or fail, so whatever the Environment holds does not carry over.
     */
    @After
    public void tearDown() {
        Environment.dispose();
    }

    /**
     * The relations of an air product come as general relations with its commissions and forms of
     * payment, in a list the caller may reorder without changing the product.
     */
    @Test
    public void airProductRelationsComeAsGeneralRelations() {
        Product product = new Product();
        // Two relations, each with one commission of rate 5 and one form of payment of 100.00,
        // told apart by their description uids.
        for (String description : new String[] {"relation-SUPPLIER_TO_AGENCY", "relation-AGENCY_TO_CLIENT"}) {
            AirProductContractRelationData relation = new AirProductContractRelationData();
            relation.setDescription(new EntityReference<>(description, ContractRelationDescription.class, null));
            Commission commission = new Commission();
            commission.setRate(5d);
            relation.getCommissions().add(commission);
            ProductFop fop = new ProductFop();
            fop.setEquivalentAmount(new BigDecimal("100.00"));
            relation.getFops().add(fop);
            product.getContractRelations().add(relation);
        }

        List<GeneralProductContractRelationData> relations = ProductHandler.of(product).getUnmodifiableContractRelations(product);
        // After the reversal the returned list starts with AGENCY_TO_CLIENT while the product's
        // list still starts with SUPPLIER_TO_AGENCY, which only holds if the returned list is not
        // the product's own.
        Collections.reverse(relations);

        assertEquals("relation-AGENCY_TO_CLIENT", relations.get(0).getDescription().getUid());
        // assertSame: the commissions inside are the product's own objects, so only the list is
        // new.
        assertSame(product.getContractRelations().get(1).getCommissions().get(0), relations.get(0).getCommissions().get(0));
        assertEquals(new BigDecimal("100.00"), relations.get(0).getFops().get(0).getEquivalentAmount());
        assertEquals("relation-SUPPLIER_TO_AGENCY", product.getContractRelations().get(0).getDescription().getUid());
    }

    /**
     * A product whose equivalent fare is money gives that fare to its MCO fee source.
     */
    @Test
    public void mcoFeesSourceCarriesMoneyFare() {
        TaxiProduct product = new TaxiProduct();
        product.setEquivalentFare(MoneyHelper.buildMoney(new BigDecimal("1500.00"), "EUR"));

        // The test expects at least one source; the first one carries 1500.00 EUR as its value and
        // currency.
        Money fare = ProductHandler.of(product).getMcoFeesSources(product).get(0).getFare();

        assertEquals(new BigDecimal("1500.00"), fare.getValue());
        assertEquals("EUR", fare.getCurrency());
    }

    /**
     * The travellers of a railway ticket are its passengers: they are added and replaced there.
     */
    @Test
    public void railwayTravellersAreItsPassengers() {
        RailwayProduct product = new RailwayProduct();
        ProductHandler<RailwayProduct> handler = ProductHandler.of(product);
        Traveller first = new Traveller();
        Traveller second = new Traveller();
        Traveller merged = new Traveller();

        handler.setOrReplaceTraveller(product, first);
        handler.setOrReplaceTraveller(product, second);
        // The two set calls keep both travellers in order, and the replace puts merged in first's
        // place: [merged, second].
        handler.replaceTraveller(product, first, merged);

        assertEquals(Arrays.asList(merged, second), product.getPassengers());
        // isNoTraveller is read on the railway handler without a product and is expected to be
        // false.
        assertFalse(handler.isNoTraveller());
    }
}
