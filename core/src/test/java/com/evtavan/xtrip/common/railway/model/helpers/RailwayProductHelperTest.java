/*
 * Tests that the subagent contract relation of a railway product is created once and then found
 * again rather than added twice. Before each test an EntityStorage built as a JDK dynamic proxy is
 * published into Environment to answer the helper's lookups of contract relation descriptions.
 * After each test Environment is disposed, so the proxy does not reach other tests.
 */
package com.evtavan.xtrip.common.railway.model.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class RailwayProductHelperTest {

    /**
     * A storage holding one description of each predefined contract relation type, found by that type.
     */
    @Before
    public void publishStorage() {
        // One handler serves the whole interface: findReference makes a reference whose uid is the
        // text of its third argument, and resolve turns that uid back into a description of the
        // predefined type with that name. That third argument must therefore print as a
        // PredefinedContractRelationType constant name, or valueOf throws when the reference is
        // resolved.
        Environment.publish(EntityStorage.class, Proxy.newProxyInstance(EntityStorage.class.getClassLoader(), new Class<?>[] {EntityStorage.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("findReference")) {
                        return new EntityReference<>(args[2].toString(), ContractRelationDescription.class, null);
                    }
                    if (method.getName().equals("resolve")) {
                        ContractRelationDescription description = new ContractRelationDescription();
                        description.setPredefinedType(PredefinedContractRelationType.valueOf(((EntityReference<?>) args[0]).getUid()));
                        return EntityContainer.create(description);
                    }
                    return null;
                }));
    }

    @After
    public void tearDown() {
        Environment.dispose();
    }

    /**
     * The subagency relation created for a ticket is the one found afterwards: it is not added again.
     */
    @Test
    public void createdSubagencyRelationIsFoundAgain() {
        RailwayProduct product = new RailwayProduct();

        // The first call, with true, adds the relation; the second call, with false, must return
        // the very same object.
        RailwayProductContractRelationData relation = RailwayProductHelper.getSubagentContractRelation(product, true);

        Assert.assertSame(relation, RailwayProductHelper.getSubagentContractRelation(product, false));
        // Three relations after both calls: the call with false must not have added to the list
        // that the first call filled.
        Assert.assertEquals(3, product.getContractRelations().size());
    }
}
