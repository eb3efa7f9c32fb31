/*
 * Tests GeneralProductHelper on sales chains, commissions and forms of payment, with an
 * EntityStorage proxy published in Environment for the whole class. References built by the
 * helpers below resolve through that proxy to containers in the static stored map. The helper
 * therefore sees the actual commission properties and chain descriptions, while references made up
 * from a name alone resolve to null.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class GeneralProductHelperTest {

    /**
     * Map from uid to container, read by the proxy's resolve; the tests fill it and never clear
     * it, so entries stay for the whole class.
     */
    private static final Map<String, EntityContainer<?>> stored = new HashMap<>();

    @BeforeClass
    public static void publishStorage() {
        // Any call to a method named resolve returns the stored container for the reference's uid,
        // or null when none is stored; every other method returns null.
        Environment.publish(EntityStorage.class, Proxy.newProxyInstance(EntityStorage.class.getClassLoader(), new Class<?>[] {EntityStorage.class},
                (proxy, method, args) -> method.getName().equals("resolve") ? stored.get(((EntityReference<?>) args[0]).getUid()) : null));
    }

    @AfterClass
    public static void unpublishStorage() {
        Environment.unpublish(EntityStorage.class);
    }

    /**
     * Stores the properties in a container so the helper can resolve them and see flags such as
     * bonus or bspCommission.
     */
    private static GeneralProductCommission commission(CommissionProperties properties, String amount) {
        EntityContainer<CommissionProperties> container = EntityContainer.create(properties);
        stored.put(container.getUid(), container);
        GeneralProductCommission result = new GeneralProductCommission();
        result.setCommissionProperties(new EntityReference<>(container.getUid(), CommissionProperties.class, null));
        result.setEquivalentAmount(new BigDecimal(amount));
        return result;
    }

    /**
     * Builds a reference whose uid is just the type's simple name and stores nothing, so only the
     * reference's type tells the helper the kind; a null amount stays null.
     */
    private static <P extends BaseCommissionProperties> GeneralProductCommission commission(Class<P> type, String amount) {
        GeneralProductCommission result = new GeneralProductCommission();
        result.setCommissionProperties(new EntityReference<>(type.getSimpleName(), type, null));
        result.setEquivalentAmount(amount == null ? null : new BigDecimal(amount));
        return result;
    }

    /**
     * Stores the entity and returns a reference that the proxy resolves back to its container.
     */
    private static <E extends BaseEntity> EntityReference<E> store(E entity) {
        EntityContainer<E> container = EntityContainer.create(entity);
        stored.put(container.getUid(), container);
        return container.toReference();
    }

    /**
     * Setting the agency of a chain keeps its client, whom no slot of the chain description holds.
     */
    @Test
    public void settingAgencyKeepsClient() {
        // The chain description holds just one SUPPLIER_TO_AGENCY relation of supplier and agency,
        // while the chain's one contractor is a client outside it.
        ContractRelationDescription relation = new ContractRelationDescription();
        relation.setPredefinedType(PredefinedContractRelationType.SUPPLIER_TO_AGENCY);
        relation.setSupplier(new EntityReference<>("contractor-SUPPLIER", ContractorDescription.class, null));
        relation.setCustomer(new EntityReference<>("contractor-AGENCY", ContractorDescription.class, null));
        SalesChainDescription description = new SalesChainDescription();
        description.getContractRelations().add(store(relation));
        SalesChain chain = new SalesChain();
        chain.setDescription(store(description));
        Contractor client = new Contractor();
        client.setDescription(new EntityReference<>("contractor-CLIENT", ContractorDescription.class, null));
        client.setContractor(new EntityReference<>("client", Organization.class, null));
        chain.getContractors().add(client);

        GeneralProductHelper.setContractor(chain, PredefinedContractorType.AGENCY, new EntityReference<>("agency", Organization.class, null));

        // The agency entry is added, and the test expects it before the untouched client: two
        // contractors, with the client at index 1.
        Assert.assertEquals(2, chain.getContractors().size());
        Assert.assertSame(client, chain.getContractors().get(1));
    }

    @Test
    public void commissionsAreFilteredByPropertiesAndType() {
        GeneralProductCommission standard = commission(new CommissionProperties(), "100");
        CommissionProperties bonusProperties = new CommissionProperties();
        bonusProperties.setBonus(true);
        GeneralProductCommission bonus = commission(bonusProperties, "20");
        CommissionProperties bspProperties = new CommissionProperties();
        bspProperties.setBspCommission(true);
        GeneralProductCommission bsp = commission(bspProperties, "7");
        // The standard, bonus and bsp commissions differ by their stored flags; the discount one
        // differs by its DiscountProperties type.
        GeneralProductCommission discount = commission(DiscountProperties.class, "5");
        List<GeneralProductCommission> all = Arrays.asList(standard, bonus, bsp, discount);

        // Of the four, only the standard commission passes both the property-type and the
        // commission-type filter.
        Collection<GeneralProductCommission> result = GeneralProductHelper.filterCommissions(all,
                GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null);
        Assert.assertEquals(Arrays.asList(standard), result);
        Assert.assertEquals(Arrays.asList(bonus), GeneralProductHelper.filterCommissions(all, null, GeneralProductHelper.bonusCommissionTypes, null));
        Assert.assertEquals(Arrays.asList(bsp), GeneralProductHelper.filterCommissions(all, null, GeneralProductHelper.bspCommissionTypes, null));
        Assert.assertEquals(Arrays.asList(discount), GeneralProductHelper.filterCommissions(all, GeneralProductHelper.discountPropertyTypes, null, null));
        // A null filter puts no limit on its criterion, so with all filters null the four
        // commissions are returned.
        Assert.assertEquals(4, GeneralProductHelper.filterCommissions(all, null, null, null).size());
    }

    @Test
    public void equivalentValueSumsAmountsAndIsNullWithoutThem() {
        // 100 + 20 = 120, with the null amount skipped; a list with only null amounts gives null,
        // not zero.
        Assert.assertEquals(new BigDecimal("120"), GeneralProductHelper.calculateCommissionsEquivalentValue(
                Arrays.asList(commission(CommissionProperties.class, "100"), commission(CommissionProperties.class, "20"),
                        commission(CommissionProperties.class, null))));
        Assert.assertNull(GeneralProductHelper.calculateCommissionsEquivalentValue(Arrays.asList(commission(CommissionProperties.class, null))));
    }

    @Test
    public void fopWithoutCommissionsPaysTheProduct() {
        GeneralProductFop fop = new GeneralProductFop();
        // A form of payment with no commissions pays the product and counts as a service one; a
        // single discount commission makes it DISCOUNT and no longer a service one.
        Assert.assertEquals(FopType.PRODUCT, GeneralProductHelper.getFopType(fop));
        Assert.assertTrue(GeneralProductHelper.isServiceFop(fop));
        fop.getCommissions().add(commission(DiscountProperties.class, "5"));
        Assert.assertEquals(FopType.DISCOUNT, GeneralProductHelper.getFopType(fop));
        Assert.assertFalse(GeneralProductHelper.isServiceFop(fop));
    }
}
