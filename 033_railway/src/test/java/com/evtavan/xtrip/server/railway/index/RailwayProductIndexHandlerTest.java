/*
 * Checks how RailwayProductIndexHandler indexes the client's payment amount of a railway MCO,
 * depending on the product's status. Before the class, Environment gets an EntityStorage proxy
 * that returns an empty result for search and resolves the one client contract relation by uid.
 * Environment also gets an IndexUsageHandler with statistics turned off. clientFopAmount builds an
 * MCO whose client relation pays 100, runs updateFromRailwayMco on fresh index data and returns
 * the client amount of the resulting index row.
 */
package com.evtavan.xtrip.server.railway.index;

import static org.junit.Assert.assertEquals;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndexData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The index rows of railway products.
 */
public class RailwayProductIndexHandlerTest {

    /**
     * The one client contract relation, shared by the storage proxy and every product
     * clientFopAmount builds; the two are linked only by its uid.
     */
    private static final EntityContainer<ContractRelationDescription> CLIENT = client();

    /**
     * The predefined type AGENCY_TO_CLIENT is what marks this relation as the client's in these
     * tests.
     */
    private static EntityContainer<ContractRelationDescription> client() {
        ContractRelationDescription description = new ContractRelationDescription();
        description.setPredefinedType(PredefinedContractRelationType.AGENCY_TO_CLIENT);
        return EntityContainer.create(description);
    }

    @BeforeClass
    public static void publishStorage() {
        // The proxy answers by method name: search gives an empty SearchResult, and resolve gives
        // CLIENT for an EntityReference with CLIENT's uid; any other call, and resolve of any
        // other uid, gives null.
        Environment.publish(EntityStorage.class, Proxy.newProxyInstance(EntityStorage.class.getClassLoader(), new Class<?>[] {EntityStorage.class},
                (proxy, method, args) -> method.getName().equals("search") ? new SearchResult<>()
                        : method.getName().equals("resolve") && args[0] instanceof EntityReference
                        && CLIENT.getUid().equals(((EntityReference<?>) args[0]).getUid()) ? CLIENT : null));
        // Statistics are reported as disabled and the three stat callbacks do nothing.
        Environment.publish(IndexUsageHandler.class, new IndexUsageHandler() {
            public boolean isStatEnabled() {
                return false;
            }

            public void statRetrieving(String indexId, String fieldId) {
            }

            public void statSorting(String indexId, String fieldId) {
            }

            public void statFiltering(String indexId, String fieldId) {
            }
        });
    }

    /**
     * Both services are withdrawn so that the proxy and the handler do not remain published for
     * later test classes.
     */
    @AfterClass
    public static void unpublishStorage() {
        Environment.unpublish(EntityStorage.class);
        Environment.unpublish(IndexUsageHandler.class);
    }

    /**
     * Builds an MCO of the given status in a reservation with an empty booking file, with one
     * contract relation holding a single payment of equivalent amount 100. It then indexes the MCO
     * and returns the client amount of the index row.
     */
    private static BigDecimal clientFopAmount(ProductStatus status) {
        RailwayMcoProduct product = new RailwayMcoProduct();
        product.setStatus(status);
        Reservation reservation = new Reservation();
        reservation.setBookingFile(new BookingFile());
        product.setReservation(reservation);
        GeneralProductContractRelationData relation = new GeneralProductContractRelationData();
        // The reference holds only CLIENT's uid, so the description can be reached only by
        // resolving it through EntityStorage, which the proxy answers with CLIENT.
        relation.setDescription(new EntityReference<>(CLIENT.getUid(), ContractRelationDescription.class, null));
        GeneralProductFop fop = new GeneralProductFop();
        fop.setEquivalentAmount(new BigDecimal("100"));
        relation.getFops().add(fop);
        product.getContractRelations().add(relation);
        RailwayProductIndexData data = new RailwayProductIndexData();
        data.setEntityType(BookingFile.class.getName());
        new RailwayProductIndexHandler().updateFromRailwayMco(data, new DataAggregator(), product);
        return data.toIndex(Collections.emptySet()).getClientFopAmount();
    }

    /**
     * The client's payment of a refunded MCO is indexed negative, and of an exchanged one as paid.
     */
    @Test
    public void clientPaymentOfARefundedMcoIsNegative() {
        // The same payment of 100 comes out as -100 for REFUND but stays 100 for EXCHANGE, so the
        // sign flips for the refund alone.
        assertEquals(new BigDecimal("-100"), clientFopAmount(ProductStatus.REFUND));
        assertEquals(new BigDecimal("100"), clientFopAmount(ProductStatus.EXCHANGE));
    }
}
