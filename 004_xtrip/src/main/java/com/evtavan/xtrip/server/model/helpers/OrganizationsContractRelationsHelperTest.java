/*
 * Checks the route search in OrganizationsContractRelationsHelper. Given a client and a supplier
 * organization, it returns every chain of contracts that links them, each as a list of
 * organization references running from supplier to client. init builds one shared contract graph
 * and two placeholder organizations whose uids are stored as preferences. Each test adds a few
 * contracts of its own, or a query date, and lists the routes it expects. isRoutesEquals then
 * compares that list with the helper's result, ignoring route order but requiring equal counts.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Preference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import static com.evtavan.xtrip.common.model.profile.OrganizationType.AGENCY;
import static com.evtavan.xtrip.common.model.profile.OrganizationType.BLANK_OWNER;
import static com.evtavan.xtrip.common.model.profile.OrganizationType.CORPORATE_CLIENT;

/**
 * Every expected route is written supplier first and client last. For example, Supplier-3,
 * Agency-1, Client-1 stands for the VENDOR contract with Agency-1 as customer and Supplier-3 as
 * supplier, followed by the CLIENT contract with Client-1 as customer and Agency-1 as supplier.
 */
public class OrganizationsContractRelationsHelperTest extends ModelTestBase{

    /**
     * Placeholder organization with only a code set; its uid is registered under
     * ALL_AGENCIES_PROFILE_UID. The any-agency tests expect a contract naming it to stand for
     * organizations created with the AGENCY type.
     */
    private EntityContainer<Organization> anyAgency;
    /**
     * Placeholder registered under ALL_CLIENTS_PROFILE_UID. anyClientTest expects a CLIENT
     * contract with it as customer to yield a route ending at Client-1.
     */
    private EntityContainer<Organization> anyClient;
    /**
     * The names client, subagency and agency are labels only: subagencies and agencies alike are
     * created with the AGENCY type, and only the contract types differ.
     */
    private EntityContainer<Organization> client1;
    private EntityContainer<Organization> client2;
    private EntityContainer<Organization> subagency1;
    private EntityContainer<Organization> subagency2;
    private EntityContainer<Organization> subagency3;
    private EntityContainer<Organization> subagency4;
    private EntityContainer<Organization> subagency5;
    private EntityContainer<Organization> agency1;
    private EntityContainer<Organization> agency2;
    private EntityContainer<Organization> agency3;
    /**
     * Supplier-1 and Supplier-3 carry AGENCY as well as BLANK_OWNER, while Supplier-2 has
     * BLANK_OWNER alone. The any-agency expectations depend on this difference.
     */
    private EntityContainer<Organization> supplier1;
    private EntityContainer<Organization> supplier2;
    private EntityContainer<Organization> supplier3;
    /**
     * Kept as a field, unlike the other setup contracts, because closedContractTest sets its end
     * date and saves it again. It is the CLIENT contract with Client-1 as customer and Subagency-1
     * as supplier.
     */
    private EntityContainer<Contract> contract01;
    /**
     * Filled by each test with the routes it expects and handed to isRoutesEquals together with
     * the helper's result.
     */
    private List<List<EntityReference<Organization>>> routesExpected;

    @Before
    public void init() throws Exception {
        // Recreated in every init, so routes listed by one test never add to another test's
        // expectation.
        routesExpected = new ArrayList<>();
        Preference preference = new Preference();
        anyAgency = new EntityContainer<>(Organization.class);
        anyAgency.getEntity().setCode("ANY-AGENCY");
        // The placeholder is saved before its uid is put into the preference, so the stored
        // preference value names an organization that already exists in storage.
        EntityStorage.get().save(anyAgency, true);

        preference.setKey(PreferenceKey.ALL_AGENCIES_PROFILE_UID);
        preference.setValue(anyAgency.getUid());
        // Saved through DictionaryStorage rather than EntityStorage; the any-agency expectations
        // below rely on this link between the key and the placeholder uid.
        DictionaryStorage.get().save(preference);
        Preference preference1 = new Preference();
        anyClient = new EntityContainer<>(Organization.class);
        anyClient.getEntity().setCode("ANY-CLIENT");
        EntityStorage.get().save(anyClient, true);
        preference1.setKey(PreferenceKey.ALL_CLIENTS_PROFILE_UID);
        preference1.setValue(anyClient.getUid());
        // Mirrors the any-agency registration for the client placeholder under its own key.
        DictionaryStorage.get().save(preference1);
        // create objects
        TestOrganizationBuilder client1Builder = new TestOrganizationBuilder();
        // Each builder gets a code, full and short names and the organization types, and create()
        // returns the container used below through toReference().
        client1 = client1Builder.code("CL1").fullName("Client-1").shortName("Client-1").types(CORPORATE_CLIENT).create();

        TestOrganizationBuilder client2Builder = new TestOrganizationBuilder();
        client2 = client2Builder.code("CL2").fullName("Client-2").shortName("Client-2").types(CORPORATE_CLIENT).create();


        TestOrganizationBuilder subagency1Builder = new TestOrganizationBuilder();
        subagency1 = subagency1Builder.code("SA1").fullName("Subagency-1").shortName("Subagency-1").types(AGENCY).create();

        TestOrganizationBuilder subagency2Builder = new TestOrganizationBuilder();
        subagency2 = subagency2Builder.code("SA2").fullName("Subagency-2").shortName("Subagency-2").types(AGENCY).create();

        TestOrganizationBuilder subagency3Builder = new TestOrganizationBuilder();
        subagency3 = subagency3Builder.code("SA3").fullName("Subagency-3").shortName("Subagency-3").types(AGENCY).create();

        TestOrganizationBuilder subagency4Builder = new TestOrganizationBuilder();
        subagency4 = subagency4Builder.code("SA4").fullName("Subagency-4").shortName("Subagency-4").types(AGENCY).create();

        TestOrganizationBuilder subagency5Builder = new TestOrganizationBuilder();
        subagency5 = subagency5Builder.code("SA5").fullName("Subagency-5").shortName("Subagency-5").types(AGENCY).create();

        TestOrganizationBuilder agency1Builder = new TestOrganizationBuilder();
        agency1 = agency1Builder.code("A1").fullName("Agency-1").shortName("Agency-1").types(AGENCY).create();

        TestOrganizationBuilder agency2Builder = new TestOrganizationBuilder();
        agency2 = agency2Builder.code("A2").fullName("Agency-2").shortName("Agency-2").types(AGENCY).create();

        TestOrganizationBuilder agency3Builder = new TestOrganizationBuilder();
        agency3 = agency3Builder.code("A3").fullName("Agency-3").shortName("Agency-3").types(AGENCY).create();

        TestOrganizationBuilder supplier1Builder = new TestOrganizationBuilder();
        supplier1 = supplier1Builder.code("S1").fullName("Supplier-1").shortName("Supplier-1")
                .types(BLANK_OWNER, AGENCY).create();

        TestOrganizationBuilder supplier2Builder = new TestOrganizationBuilder();
        supplier2 = supplier2Builder.code("S2").fullName("Supplier-2").shortName("Supplier-2")
                .types(BLANK_OWNER).create();

        TestOrganizationBuilder supplier3Builder = new TestOrganizationBuilder();
        supplier3 = supplier3Builder.code("S3").fullName("Supplier-3").shortName("Supplier-3")
                .types(BLANK_OWNER, AGENCY).create();

        //configurate client agencies for client1
        TestContractBuilderBuilder contract01Builder = new TestContractBuilderBuilder();
        // Shared graph, written customer <- supplier. CLIENT: Client-1 <- Subagency-1,
        // Subagency-2, Subagency-3, Subagency-4, Agency-1. SUBAGENCY: Subagency-1 <- Agency-1,
        // Subagency-2 <- Agency-2, Subagency-4 <- Subagency-5, Subagency-5 <- Agency-1. VENDOR:
        // Subagency-2 <- Supplier-1, Subagency-3 <- Supplier-2, Agency-1 <- Supplier-1 and
        // Supplier-3, Agency-2 <- Supplier-3.
        contract01 = contract01Builder.contractType(ContractType.CLIENT).customerNewContract(client1.toReference())
                .supplier(subagency1.toReference()).create();

        TestContractBuilderBuilder contract02Builder = new TestContractBuilderBuilder();
        // Only contract01's container is kept. The remaining contracts are built purely for their
        // effect on the graph, and the helper is expected to find them without being handed them.
        contract02Builder.contractType(ContractType.CLIENT).customerNewContract(client1.toReference())
                .supplier(subagency2.toReference()).create();

        TestContractBuilderBuilder contract03Builder = new TestContractBuilderBuilder();
        contract03Builder.contractType(ContractType.CLIENT).customerNewContract(client1.toReference())
                .supplier(subagency3.toReference()).create();

        TestContractBuilderBuilder contract04Builder = new TestContractBuilderBuilder();
        contract04Builder.contractType(ContractType.CLIENT).customerNewContract(client1.toReference())
                .supplier(subagency4.toReference()).create();

        TestContractBuilderBuilder contract05Builder = new TestContractBuilderBuilder();
        contract05Builder.contractType(ContractType.CLIENT).customerNewContract(client1.toReference())
                .supplier(agency1.toReference()).create();

        // subagency contracts
        TestContractBuilderBuilder contract06Builder = new TestContractBuilderBuilder();
        // Subagency contracts put an agency behind a subagency. These two give Client-1 the chains
        // through Subagency-1 to Agency-1 and through Subagency-2 to Agency-2.
        contract06Builder.contractType(ContractType.SUBAGENCY).customerNewContract(subagency1.toReference())
                .supplier(agency1.toReference()).create();

        TestContractBuilderBuilder contract07Builder = new TestContractBuilderBuilder();
        contract07Builder.contractType(ContractType.SUBAGENCY).customerNewContract(subagency2.toReference())
                .supplier(agency2.toReference()).create();

        //vendor contracts
        TestContractBuilderBuilder contract08Builder = new TestContractBuilderBuilder();
        // Supplier-1 and Supplier-2 only reach Client-1 through these subagencies, and neither is
        // the supplier queried in the base test. As a result, Subagency-3 appears on no base route
        // even though it has a CLIENT contract with Client-1.
        contract08Builder.contractType(ContractType.VENDOR).customerNewContract(subagency2.toReference())
                .supplier(supplier1.toReference()).create();

        TestContractBuilderBuilder contract09Builder = new TestContractBuilderBuilder();
        contract09Builder.contractType(ContractType.VENDOR).customerNewContract(subagency3.toReference())
                .supplier(supplier2.toReference()).create();


        TestContractBuilderBuilder contract10Builder = new TestContractBuilderBuilder();
        // Together with the next contract this forms the longest base chain: Client-1 <-
        // Subagency-4 <- Subagency-5 <- Agency-1 <- Supplier-3, five organizations in all.
        contract10Builder.contractType(ContractType.SUBAGENCY).customerNewContract(subagency4.toReference())
                .supplier(subagency5.toReference()).create();

        TestContractBuilderBuilder contract11Builder = new TestContractBuilderBuilder();
        contract11Builder.contractType(ContractType.SUBAGENCY).customerNewContract(subagency5.toReference())
                .supplier(agency1.toReference()).create();

        TestContractBuilderBuilder contract12Builder = new TestContractBuilderBuilder();
        contract12Builder.contractType(ContractType.VENDOR).customerNewContract(agency1.toReference())
                .supplier(supplier1.toReference()).create();

        TestContractBuilderBuilder contract13Builder = new TestContractBuilderBuilder();
        // Contract13 and contract14 are Supplier-3's only direct customers in the shared graph.
        // That is why every base route from Supplier-3 begins with Agency-1 or Agency-2.
        contract13Builder.contractType(ContractType.VENDOR).customerNewContract(agency1.toReference())
                .supplier(supplier3.toReference()).create();

        TestContractBuilderBuilder contract14Builder = new TestContractBuilderBuilder();
        contract14Builder.contractType(ContractType.VENDOR).customerNewContract(agency2.toReference())
                .supplier(supplier3.toReference()).create();
    }

    @Test
    public void baseTest(){
        // From Supplier-3, Agency-1 reaches Client-1 directly through contract05. It also reaches
        // it through Subagency-1 (contract06 then contract01) and through Subagency-5 and
        // Subagency-4 (contract11, contract10, contract04). Agency-2 reaches Client-1 only through
        // Subagency-2 (contract07, contract02), giving four routes.
        List<EntityReference<Organization>> route1 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route2 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route3 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                subagency2.toReference(), client1.toReference());

        List<EntityReference<Organization>> route4 = Arrays.asList( supplier3.toReference(), agency1.toReference(), subagency5.toReference(),
                subagency4.toReference(), client1.toReference());


        routesExpected.add(route1);
        routesExpected.add(route2);
        routesExpected.add(route3);
        routesExpected.add(route4);
        // Two-argument form, with no query date passed; the client comes first and the supplier
        // second.
        List<List<EntityReference<Organization>>> routesResult = OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(client1.toReference(), supplier3.toReference());
        Assert.assertTrue(isRoutesEquals(routesExpected, routesResult));
    }

    @Test
    public void circleDependencyInRelationsTest() throws Exception{
        // The new contracts make Subagency-5 a CLIENT supplier of Client-1 and make Subagency-4
        // and Subagency-5 each other's supplier, together with contract10. The graph now holds a
        // cycle, yet the expected list stays finite at seven routes.
        TestContractBuilderBuilder contract1Builder = new TestContractBuilderBuilder();
        contract1Builder.contractType(ContractType.CLIENT).customerNewContract(client1.toReference())
                .supplier(subagency5.toReference()).create();

        TestContractBuilderBuilder contract2Builder = new TestContractBuilderBuilder();
        contract2Builder.contractType(ContractType.SUBAGENCY).customerNewContract(subagency5.toReference())
                .supplier(subagency4.toReference()).create();

        TestContractBuilderBuilder contract3Builder = new TestContractBuilderBuilder();
        contract3Builder.contractType(ContractType.SUBAGENCY).customerNewContract(subagency4.toReference())
                .supplier(agency1.toReference()).create();

        List<EntityReference<Organization>> route1 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route2 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency1.toReference(), client1.toReference());

        // Routes 3 and 4 use the new direct CLIENT and SUBAGENCY contracts, so Subagency-4 and
        // Subagency-5 now each reach Agency-1 in one step.
        List<EntityReference<Organization>> route3 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency4.toReference(), client1.toReference());

        List<EntityReference<Organization>> route4 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency5.toReference(), client1.toReference());

        List<EntityReference<Organization>> route5 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                subagency2.toReference(), client1.toReference());

        // Routes 6 and 7 pass the cycle once in each direction. No expected route visits
        // Subagency-4 or Subagency-5 twice, so a looping chain in the result would break the count
        // check.
        List<EntityReference<Organization>> route6 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency4.toReference(), subagency5.toReference(), client1.toReference());

        List<EntityReference<Organization>> route7 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency5.toReference(), subagency4.toReference(), client1.toReference());

        routesExpected.add(route1);
        routesExpected.add(route2);
        routesExpected.add(route3);
        routesExpected.add(route4);
        routesExpected.add(route5);
        routesExpected.add(route6);
        routesExpected.add(route7);
        List<List<EntityReference<Organization>>> routesResult = OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(client1.toReference(), supplier3.toReference());
        Assert.assertTrue(isRoutesEquals(routesExpected, routesResult));
    }

    @Test
    public void anyClientTest() throws Exception {
        TestContractBuilderBuilder contract1Builder = new TestContractBuilderBuilder();
        // The client placeholder gets Agency-3 as CLIENT supplier, and Agency-3 gets Supplier-3 as
        // vendor. The only route added to the four base routes is Supplier-3, Agency-3, Client-1,
        // so the placeholder's contract is expected to count for Client-1.
        contract1Builder.contractType(ContractType.CLIENT).customerNewContract(anyClient.toReference())
                .supplier(agency3.toReference()).create();

        TestContractBuilderBuilder contract2Builder = new TestContractBuilderBuilder();
        contract2Builder.contractType(ContractType.VENDOR).customerNewContract(agency3.toReference())
                .supplier(supplier3.toReference()).create();

        List<EntityReference<Organization>> route1 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route2 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route3 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route4 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                subagency2.toReference(), client1.toReference());

        List<EntityReference<Organization>> route5 = Arrays.asList( supplier3.toReference(), agency1.toReference(), subagency5.toReference(),
                subagency4.toReference(), client1.toReference());
        routesExpected.add(route1);
        routesExpected.add(route2);
        routesExpected.add(route3);
        routesExpected.add(route4);
        routesExpected.add(route5);
        List<List<EntityReference<Organization>>> routesResult = OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(client1.toReference(), supplier3.toReference());
        Assert.assertTrue(isRoutesEquals(routesExpected, routesResult));
    }

    @Test
    public void anyAgencyAsSupplierInClientContractTest() throws Exception{
        TestContractBuilderBuilder contract1Builder = new TestContractBuilderBuilder();
        // Client-1 gets the agency placeholder as CLIENT supplier. The expected list then treats
        // every AGENCY-typed organization reachable from Supplier-3 as a direct supplier of
        // Client-1, including Supplier-3 itself, Agency-2, Agency-3 and Subagency-5.
        contract1Builder.contractType(ContractType.CLIENT).customerNewContract(client1.toReference())
                .supplier(anyAgency.toReference()).create();

        TestContractBuilderBuilder contract2Builder = new TestContractBuilderBuilder();
        contract2Builder.contractType(ContractType.VENDOR).customerNewContract(agency3.toReference())
                .supplier(supplier3.toReference()).create();

        // A two-element route: Supplier-3 was created with the AGENCY type, so it stands in for
        // the placeholder and serves Client-1 with no intermediary.
        List<EntityReference<Organization>> route1 = Arrays.asList( supplier3.toReference(),
                client1.toReference());

        // Listed once, although both contract05 and the placeholder contract lead from Agency-1 to
        // Client-1. Because isRoutesEquals checks sizes, a duplicate copy in the result would fail
        // the test.
        List<EntityReference<Organization>> route2 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route3 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route4 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route5 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route6 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency5.toReference(), client1.toReference());

        List<EntityReference<Organization>> route7 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                subagency2.toReference(), client1.toReference());

        List<EntityReference<Organization>> route8 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency5.toReference(), subagency4.toReference(),client1.toReference());

        routesExpected.add(route1);
        routesExpected.add(route2);
        routesExpected.add(route3);
        routesExpected.add(route4);
        routesExpected.add(route5);
        routesExpected.add(route6);
        routesExpected.add(route7);
        routesExpected.add(route8);
        List<List<EntityReference<Organization>>> routesResult = OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(client1.toReference(), supplier3.toReference());
        Assert.assertTrue(isRoutesEquals(routesExpected, routesResult));
    }

    @Test
    public void anyAgencyAsSupplierInSubagencyContractTest() throws Exception{
        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        // Subagency-5 gets the placeholder as SUBAGENCY supplier. The expected routes ending in
        // Subagency-5, Subagency-4, Client-1 may now start from any AGENCY-typed organization on a
        // chain from Supplier-3, not just from Agency-1.
        contractBuilder.contractType(ContractType.SUBAGENCY).customerNewContract(subagency5.toReference())
                .supplier(anyAgency.toReference()).create();

        List<EntityReference<Organization>> route1 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route2 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route3 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                subagency2.toReference(), client1.toReference());

        // Supplier-3 itself, having the AGENCY type, supplies Subagency-5 directly through the
        // placeholder contract.
        List<EntityReference<Organization>> route4 = Arrays.asList( supplier3.toReference(), subagency5.toReference(),
                subagency4.toReference(),client1.toReference());
        // The base route through contract11 is listed once, though the placeholder contract also
        // links Agency-1 to Subagency-5.
        List<EntityReference<Organization>> route5 = Arrays.asList( supplier3.toReference(), agency1.toReference(), subagency5.toReference(),
                subagency4.toReference(), client1.toReference());
        // Routes 6 to 8 join an existing chain (Agency-2, Subagency-2 or Agency-1, Subagency-1) to
        // Subagency-5 through the placeholder, giving routes of up to six organizations.
        List<EntityReference<Organization>> route6 = Arrays.asList( supplier3.toReference(), agency2.toReference(), subagency2.toReference(),
                subagency5.toReference(), subagency4.toReference(), client1.toReference());
        List<EntityReference<Organization>> route7 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                subagency5.toReference(), subagency4.toReference(),client1.toReference());
        List<EntityReference<Organization>> route8 = Arrays.asList( supplier3.toReference(), agency1.toReference(), subagency1.toReference(),
                subagency5.toReference(), subagency4.toReference(), client1.toReference());

        routesExpected.add(route1);
        routesExpected.add(route2);
        routesExpected.add(route3);
        routesExpected.add(route4);
        routesExpected.add(route5);
        routesExpected.add(route6);
        routesExpected.add(route7);
        routesExpected.add(route8);
        List<List<EntityReference<Organization>>> routesResult = OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(client1.toReference(), supplier3.toReference());
        Assert.assertTrue(isRoutesEquals(routesExpected, routesResult));
    }

    @Test
    public void anyAgencyAsCustomerInSubagencyContractTest() throws Exception{
        TestContractBuilderBuilder contract1Builder = new TestContractBuilderBuilder();
        // Agency-3 becomes SUBAGENCY supplier of the placeholder and gets Supplier-3 as vendor. In
        // the expectations, Agency-3 may therefore precede any AGENCY-typed organization:
        // Subagency-1 to Subagency-5, Agency-1, Agency-2 and Supplier-1. That gives thirteen
        // routes on top of the four base ones.
        contract1Builder.contractType(ContractType.SUBAGENCY).customerNewContract(anyAgency.toReference())
                .supplier(agency3.toReference()).create();

        TestContractBuilderBuilder contract2Builder = new TestContractBuilderBuilder();
        contract2Builder.contractType(ContractType.VENDOR).customerNewContract(agency3.toReference())
                .supplier(supplier3.toReference()).create();

        List<EntityReference<Organization>> route1 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route2 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route3 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                subagency2.toReference(), client1.toReference());

        List<EntityReference<Organization>> route4 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                subagency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route5 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                subagency2.toReference(), client1.toReference());

        List<EntityReference<Organization>> route6 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                subagency3.toReference(), client1.toReference());

        List<EntityReference<Organization>> route7 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                subagency4.toReference(), client1.toReference());

        // Agency-3 can also precede Agency-1, after which the route follows Agency-1's CLIENT
        // contract; routes 10 and 15 follow Agency-1's subagency chains instead.
        List<EntityReference<Organization>> route8 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                agency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route9 = Arrays.asList( supplier3.toReference(), agency1.toReference(), subagency5.toReference(),
                subagency4.toReference(),client1.toReference());

        List<EntityReference<Organization>> route10 = Arrays.asList( supplier3.toReference(), agency3.toReference(), agency1.toReference(),
                subagency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route11 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                agency2.toReference(), subagency2.toReference(), client1.toReference());

        // Supplier-1 may follow Agency-3 because it carries the AGENCY type, and then continues
        // along its own VENDOR contracts to Agency-1 or Subagency-2. Supplier-2, which has only
        // BLANK_OWNER, appears on no route even though it supplies Subagency-3.
        List<EntityReference<Organization>> route12 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                supplier1.toReference(), agency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route13 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                supplier1.toReference(), subagency2.toReference(), client1.toReference());

        List<EntityReference<Organization>> route14 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                subagency5.toReference(), subagency4.toReference(), client1.toReference());

        List<EntityReference<Organization>> route15 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                agency1.toReference(), subagency5.toReference(),
                subagency4.toReference(), client1.toReference());

        List<EntityReference<Organization>> route16 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                supplier1.toReference(), agency1.toReference(), subagency1.toReference(),
                client1.toReference());

        // The longest expected route here has seven organizations: Agency-3 to Supplier-1 through
        // the placeholder, then Supplier-1 to Agency-1 by contract12 and down the Subagency-5,
        // Subagency-4 chain.
        List<EntityReference<Organization>> route17 = Arrays.asList( supplier3.toReference(), agency3.toReference(),
                supplier1.toReference(), agency1.toReference(), subagency5.toReference(),
                subagency4.toReference(), client1.toReference());

        routesExpected.add(route1);
        routesExpected.add(route2);
        routesExpected.add(route3);
        routesExpected.add(route4);
        routesExpected.add(route5);
        routesExpected.add(route6);
        routesExpected.add(route7);
        routesExpected.add(route8);
        routesExpected.add(route9);
        routesExpected.add(route10);
        routesExpected.add(route11);
        routesExpected.add(route12);
        routesExpected.add(route13);
        routesExpected.add(route14);
        routesExpected.add(route15);
        routesExpected.add(route16);
        routesExpected.add(route17);
        List<List<EntityReference<Organization>>> routesResult = OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(client1.toReference(), supplier3.toReference());
        Assert.assertTrue(isRoutesEquals(routesExpected, routesResult));
    }

    @Test
    public void anyAgencyAsCustomerInVendorContractTest() throws Exception{
        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        // Supplier-3 becomes vendor of the placeholder. The expected routes let it lead straight
        // into Subagency-1 to Subagency-5 and Supplier-1. No route Supplier-3, Agency-2, Client-1
        // appears, because Agency-2 has no CLIENT contract with Client-1.
        contractBuilder.contractType(ContractType.VENDOR).customerNewContract(anyAgency.toReference())
                .supplier(supplier3.toReference()).create();

        List<EntityReference<Organization>> route1 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                client1.toReference());

        // Routes 2 to 5 pair the placeholder step with the CLIENT contracts of Subagency-1 to
        // Subagency-4, one route each.
        List<EntityReference<Organization>> route2 = Arrays.asList( supplier3.toReference(), subagency1.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route3 = Arrays.asList( supplier3.toReference(), subagency2.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route4 = Arrays.asList( supplier3.toReference(), subagency3.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route5 = Arrays.asList( supplier3.toReference(), subagency4.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route6 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route7 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                subagency2.toReference(), client1.toReference());

        // Supplier-1's AGENCY type lets it follow Supplier-3 through the placeholder and then
        // continue along its VENDOR contracts with Agency-1 and Subagency-2.
        List<EntityReference<Organization>> route8 = Arrays.asList( supplier3.toReference(), supplier1.toReference(),
                agency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route9 = Arrays.asList( supplier3.toReference(), supplier1.toReference(),
                subagency2.toReference(), client1.toReference());

        List<EntityReference<Organization>> route10 = Arrays.asList( supplier3.toReference(), subagency5.toReference(),
                subagency4.toReference(), client1.toReference());
        // This base route appears once, though Supplier-3 reaches Agency-1 both through contract13
        // and through the placeholder contract.
        List<EntityReference<Organization>> route11 = Arrays.asList( supplier3.toReference(), agency1.toReference(), subagency5.toReference(),
                subagency4.toReference(), client1.toReference());
        List<EntityReference<Organization>> route12 = Arrays.asList( supplier3.toReference(), supplier1.toReference(),
                agency1.toReference(), subagency1.toReference(),client1.toReference());

        List<EntityReference<Organization>> route13 = Arrays.asList( supplier3.toReference(), supplier1.toReference(),
                agency1.toReference(), subagency5.toReference(), subagency4.toReference(), client1.toReference());



        routesExpected.add(route1);
        routesExpected.add(route2);
        routesExpected.add(route3);
        routesExpected.add(route4);
        routesExpected.add(route5);
        routesExpected.add(route6);
        routesExpected.add(route7);
        routesExpected.add(route8);
        routesExpected.add(route9);
        routesExpected.add(route10);
        routesExpected.add(route11);
        routesExpected.add(route12);
        routesExpected.add(route13);
        List<List<EntityReference<Organization>>> routesResult = OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(client1.toReference(), supplier3.toReference());
        Assert.assertTrue(isRoutesEquals(routesExpected, routesResult));
    }

    @Test
    public void anyClientAnyAgencyTest() throws Exception{
        TestContractBuilderBuilder contract1Builder = new TestContractBuilderBuilder();
        // The client placeholder gets the agency placeholder as CLIENT supplier. Client-1 thus
        // gains every AGENCY-typed organization as direct supplier, as in the earlier test that
        // names the placeholder in Client-1's own contract. There are no Agency-3 routes, because
        // here Agency-3 has no VENDOR contract with Supplier-3.
        contract1Builder.contractType(ContractType.CLIENT).customerNewContract(anyClient.toReference())
                .supplier(anyAgency.toReference()).create();

        TestContractBuilderBuilder contract2Builder = new TestContractBuilderBuilder();
        // Client-2's contract adds no expected route, since the query below asks for Client-1's
        // routes only.
        contract2Builder.contractType(ContractType.CLIENT).customerNewContract(client2.toReference())
                .supplier(agency1.toReference()).create();

        List<EntityReference<Organization>> route1 = Arrays.asList( supplier3.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route2 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route3 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route4 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency1.toReference(), client1.toReference());

        List<EntityReference<Organization>> route5 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                subagency5.toReference(), client1.toReference());

        List<EntityReference<Organization>> route6 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                subagency2.toReference(), client1.toReference());

        List<EntityReference<Organization>> route7 = Arrays.asList( supplier3.toReference(), agency1.toReference(), subagency5.toReference(),
                subagency4.toReference(), client1.toReference());

        routesExpected.add(route1);
        routesExpected.add(route2);
        routesExpected.add(route3);
        routesExpected.add(route4);
        routesExpected.add(route5);
        routesExpected.add(route6);
        routesExpected.add(route7);
        List<List<EntityReference<Organization>>> routesResult = OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(client1.toReference(), supplier3.toReference());
        Assert.assertTrue(isRoutesEquals(routesExpected, routesResult));
    }

    @Test
    public void noRouteTest() throws Exception{
        TestContractBuilderBuilder contract1Builder = new TestContractBuilderBuilder();
        // Client-2's suppliers are Agency-2, supplied only by Supplier-3, and Subagency-3,
        // supplied only by Supplier-2, so no chain reaches Supplier-1.
        contract1Builder.contractType(ContractType.CLIENT).customerNewContract(client2.toReference())
                .supplier(agency2.toReference()).create();

        TestContractBuilderBuilder contract2Builder = new TestContractBuilderBuilder();
        contract2Builder.contractType(ContractType.CLIENT).customerNewContract(client2.toReference())
                .supplier(subagency3.toReference()).create();

        List<List<EntityReference<Organization>>> routesResult = OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(client2.toReference(), supplier1.toReference());
        // The result must be an empty list; a null result would throw at isEmpty instead of
        // failing the assertion.
        Assert.assertTrue(routesResult.isEmpty());
    }

    @Test
    public void closedContractTest(){
        // The calendar is set twice, first to the query date and then to an earlier end date.
        // Calendar months count from zero, and both values keep the same time of day taken from
        // getInstance.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2023,3,12);
        Date date = calendar.getTime();
        calendar.set(2022,11,31);
        Date endDate = calendar.getTime();
        // contract01 is changed and saved again, so the stored CLIENT contract between Client-1
        // and Subagency-1 ends before the query date.
        contract01.getEntity().setEndDate(endDate);
        EntityStorage.get().save(contract01, true);
        // Only the base route Supplier-3, Agency-1, Subagency-1, Client-1 is dropped, because its
        // last step is contract01. The other three base routes remain.
        List<EntityReference<Organization>> route1 = Arrays.asList( supplier3.toReference(), agency1.toReference(),
                client1.toReference());

        List<EntityReference<Organization>> route2 = Arrays.asList( supplier3.toReference(), agency2.toReference(),
                subagency2.toReference(), client1.toReference());

        List<EntityReference<Organization>> route3 = Arrays.asList( supplier3.toReference(), agency1.toReference(), subagency5.toReference(),
                subagency4.toReference(), client1.toReference());

        routesExpected.add(route1);
        routesExpected.add(route2);
        routesExpected.add(route3);
        // The three-argument form passes the query date, and contracts that have ended by then are
        // expected to drop out of the routes.
        List<List<EntityReference<Organization>>> routesResult = OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(client1.toReference(), supplier3.toReference(), date);
        Assert.assertTrue(isRoutesEquals(routesExpected, routesResult));
    }

    /**
     * Compares two lists of routes as multisets. Sizes must match first, then each result route
     * consumes the first unmatched expected route that CollectionUtil.equals accepts, called with
     * false as its third argument. For example, expected [A, B] and result [A, A] pass the size
     * check; the first A removes A, the second finds only B and the method returns false.
     */
    private boolean isRoutesEquals(List<List<EntityReference<Organization>>> routesExpected, List<List<EntityReference<Organization>>> routesResult) {
        if(routesResult.size() != routesExpected.size()){
            return false;
        }
        // Works on a copy because matched routes are removed, which leaves the caller's list
        // unchanged.
        List<List<EntityReference<Organization>>> routes = new ArrayList<>(routesExpected);
        for (List<EntityReference<Organization>> routeResult : routesResult) {
            List<EntityReference<Organization>> route = routes.stream().filter(item -> CollectionUtil.equals(item, routeResult, false)).findFirst().orElse(null);
            if(route == null){
                return false;
            }
            // List.remove(Object) drops one element equal to the matched route, so a route listed
            // twice in the expectation must also be matched twice.
            routes.remove(route);
        }
        // With equal sizes and every result route matched, the copy is empty here.
        return routes.isEmpty();
    }
}
