/*
 * Checks how GeneralProductHelper.setContractor places an organization into a role slot of a
 * SalesChain: supplier, technical provider, agency, or a subagency at a zero-based level. The
 * chain's shape comes from a SalesChainDescription. init builds one shared description that links
 * supplier and technical provider to an agency, then four subagencies in a row, then a client, and
 * most tests make a fresh chain from it. The tests fix the order of getContractors, replacement of
 * a slot, clearing a slot with null, and independence from call order through shuffled Runnables.
 * They also cover dropping a downstream slot when one organization is placed twice, and the
 * exceptions for bad arguments or for roles the description lacks. checkContractor compares each
 * resulting contractor with the expected description and organization.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.test.TestContractRelationDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestContractorDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestSalesChainBuilder;
import com.evtavan.xtrip.server.model.test.TestSalesChainDescriptionBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

/**
 * Each test builds its own SalesChain from the shared description, so no contractor state carries
 * over between tests; only the fields set up in init are shared, and they are rebuilt before every
 * test.
 */
public class GeneralProductHelperTest extends ModelTestBase {

	/**
	 * Organizations come in two sets, a first one and an "another" one, so replacement tests can
	 * tell an overwritten slot from an untouched one by equality alone.
	 */
	private final EntityReference<Organization> supplier =
			new EntityReference<>("supplier", Organization.class, "Поставщик");
	private final EntityReference<Organization> anotherSupplier =
			new EntityReference<>("another-supplier", Organization.class,
					"Другой поставщик");
	private final EntityReference<Organization> technicalProvider =
			new EntityReference<>("technical-provider", Organization.class, "Технический провайдер");
	private final EntityReference<Organization> anotherTechnicalProvider =
			new EntityReference<>("another-technical-provider", Organization.class,
					"Другой технический провайдер");
	private final EntityReference<Organization> agency =
			new EntityReference<>("agency", Organization.class, "Aгентство");
	private final EntityReference<Organization> anotherAgency =
			new EntityReference<>("another-agency", Organization.class, "Другое агентство");
	/**
	 * subagency1 to subagency4 are meant for levels 0 to 3 of the four-subagency description.
	 * Reusing one of them at a second level is how setContractorTest07 and setContractorTest08
	 * create a duplicate.
	 */
	private final EntityReference<Organization> subagency1 =
			new EntityReference<>("subagency-1", Organization.class, "Субагентство 1");
	private final EntityReference<Organization> anotherSubagency1 =
			new EntityReference<>("another-subagency-1", Organization.class, "Другое субагентство 1");
	private final EntityReference<Organization> subagency2 =
			new EntityReference<>("subagency-2", Organization.class, "Субагентство 2");
	private final EntityReference<Organization> anotherSubagency2 =
			new EntityReference<>("another-subagency-2", Organization.class, "Другое субагентство 2");
	private final EntityReference<Organization> subagency3 =
			new EntityReference<>("subagency-3", Organization.class, "Субагентство 3");
	private final EntityReference<Organization> anotherSubagency3 =
			new EntityReference<>("another-subagency-3", Organization.class, "Другое субагентство 3");
	private final EntityReference<Organization> subagency4 =
			new EntityReference<>("subagency-4", Organization.class, "Субагентство 4");
	private final EntityReference<Organization> anotherSubagency4 =
			new EntityReference<>("another-subagency-4", Organization.class, "Другое субагентство 4");

	/**
	 * These description references are built directly instead of through a builder.
	 * checkContractor compares with assertEquals, so each one must be equal to the description
	 * that the helper attaches to the contractor in the matching slot.
	 */
	private final EntityReference<ContractorDescription> supplierContractorDescription =
			new EntityReference<>("contractor-SUPPLIER",
					ContractorDescription.class, "Поставщик");
	private final EntityReference<ContractorDescription> technicalProviderContractorDescription =
			new EntityReference<>("contractor-TECHNICAL_PROVIDER",
					ContractorDescription.class, "Технический провайдер");
	private final EntityReference<ContractorDescription> agencyContractorDescription =
			new EntityReference<>("contractor-AGENCY",
					ContractorDescription.class, "Aгентство");
	/**
	 * The client description only appears as the customer of the last relation. No test places a
	 * contractor in it, and the expected count of 7 leaves it out.
	 */
	private final EntityReference<ContractorDescription> clientContractorDescription =
			new EntityReference<>("contractor-CLIENT",
					ContractorDescription.class, "Клиент");
	/**
	 * The supplier and technical provider relations both end at the agency. That makes them two
	 * separate roles at the head of the chain, each with its own slot and level 0 in every call.
	 */
	private final EntityReference<ContractRelationDescription> supplierToAgencyContractRelationDescription =
			new EntityReference<>("relation-SUPPLIER_TO_AGENCY",
					ContractRelationDescription.class, "Договор поставщика с агентством");
	private final EntityReference<ContractRelationDescription> technicalProviderToAgencyContractRelationDescription
			= new EntityReference<>("relation-TECHNICAL_PROVIDER_TO_AGENCY",
			ContractRelationDescription.class, "Договор технического провайдера с агентством");
	/**
	 * The subagency descriptions are made in init because all four share the SUBAGENCY type and
	 * differ only by name. They are told apart by the reference each builder returns, and the
	 * relation chain below maps them to levels 0 to 3.
	 */
	private EntityReference<ContractorDescription> subagency1ContractorDescription;
	private EntityReference<ContractorDescription> subagency2ContractorDescription;
	private EntityReference<ContractorDescription> subagency3ContractorDescription;
	private EntityReference<ContractorDescription> subagency4ContractorDescription;

	/**
	 * Shared by every test that fills slots. setContractorTest12 to setContractorTest15 use an
	 * empty description instead, to reach the unsupported-role errors.
	 */
	private EntityReference<SalesChainDescription> salesChainDescription;

	/**
	 * ExpectedException.none() expects nothing by default. A test that calls expect must do so
	 * before the failing call, because the exception ends the method and the rule then checks the
	 * exception's type and message.
	 */
	@Rule
	public ExpectedException expectedException = ExpectedException.none();

	/**
	 * Order matters here: subagency descriptions must exist before the relations refer to them,
	 * and all relations must exist before the sales chain description takes them.
	 */
	@Before
	public void init() throws Exception {
		subagency1ContractorDescription = new TestContractorDescriptionBuilder()
				.predefinedType(PredefinedContractorType.SUBAGENCY)
				.name("Субагентство 1")
				.create().toReference();
		subagency2ContractorDescription = new TestContractorDescriptionBuilder()
				.predefinedType(PredefinedContractorType.SUBAGENCY)
				.name("Субагентство 2")
				.create().toReference();
		subagency3ContractorDescription = new TestContractorDescriptionBuilder()
				.predefinedType(PredefinedContractorType.SUBAGENCY)
				.name("Субагентство 3")
				.create().toReference();
		subagency4ContractorDescription = new TestContractorDescriptionBuilder()
				.predefinedType(PredefinedContractorType.SUBAGENCY)
				.name("Субагентство 4")
				.create().toReference();

		// The relation references stay local because only the sales chain description needs them;
		// the assertions refer to contractor descriptions instead.
		EntityReference<ContractRelationDescription> agencyToSubagency1ContractRelationDescription
				= new TestContractRelationDescriptionBuilder()
				.predefinedType(PredefinedContractRelationType.AGENCY_TO_SUBAGENCY)
				.name("Договор агентства с субагентством 1")
				.supplier(agencyContractorDescription)
				.customer(subagency1ContractorDescription).create().toReference();
		// The customer of one subagency relation is the supplier of the next, which is what lets a
		// level number pick a subagency: level 0 is the customer of the agency, level 1 is the
		// customer of subagency 1, and so on.
		EntityReference<ContractRelationDescription> subagency1ToSubagency2ContractRelationDescription
				= new TestContractRelationDescriptionBuilder()
				.predefinedType(PredefinedContractRelationType.SUBAGENCY_TO_SUBAGENCY)
				.name("Договор субагентства 1 с субагентством 2")
				.supplier(subagency1ContractorDescription)
				.customer(subagency2ContractorDescription).create().toReference();
		EntityReference<ContractRelationDescription> subagency2ToSubagency3ContractRelationDescription
				= new TestContractRelationDescriptionBuilder()
				.predefinedType(PredefinedContractRelationType.SUBAGENCY_TO_SUBAGENCY)
				.name("Договор субагентства 2 с субагентством 3")
				.supplier(subagency2ContractorDescription)
				.customer(subagency3ContractorDescription).create().toReference();
		EntityReference<ContractRelationDescription> subagency3ToSubagency4ContractRelationDescription
				= new TestContractRelationDescriptionBuilder()
				.predefinedType(PredefinedContractRelationType.SUBAGENCY_TO_SUBAGENCY)
				.name("Договор субагентства 3 с субагентством 4")
				.supplier(subagency3ContractorDescription)
				.customer(subagency4ContractorDescription).create().toReference();
		// The chain ends with subagency 4 selling to the client. That leaves four subagency
		// descriptions, so levels 0 to 3 are valid and level 4 is not, which setContractorTest16
		// relies on.
		EntityReference<ContractRelationDescription> subagency4ToClientContractRelationDescription
				= new TestContractRelationDescriptionBuilder()
				.predefinedType(PredefinedContractRelationType.SUBAGENCY_TO_CLIENT)
				.name("Договор субагентства 4 с клиентом")
				.supplier(subagency4ContractorDescription)
				.customer(clientContractorDescription).create().toReference();

		// Relations are added in chain order from supplier to client. The expected contractor
		// order in the assertions follows the same sequence: supplier, technical provider, agency,
		// then subagencies 1 to 4.
		salesChainDescription = new TestSalesChainDescriptionBuilder()
				.name("Субагентская продажа (4 субагентства)")
				.contractRelation(supplierToAgencyContractRelationDescription)
				.contractRelation(technicalProviderToAgencyContractRelationDescription)
				.contractRelation(agencyToSubagency1ContractRelationDescription)
				.contractRelation(subagency1ToSubagency2ContractRelationDescription)
				.contractRelation(subagency2ToSubagency3ContractRelationDescription)
				.contractRelation(subagency3ToSubagency4ContractRelationDescription)
				.contractRelation(subagency4ToClientContractRelationDescription)
				.create().toReference();
	}

	/**
	 * Fills all seven slots in chain order. A subagency at level n is expected at list index 3 +
	 * n, so level 3 lands at index 6.
	 */
	@Test
	public void setContractorTest01() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();

		// when
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, supplier, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.TECHNICAL_PROVIDER, technicalProvider, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, agency, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency1, 0);
		// Level 1 is the second subagency. It is expected at index 4 (3 + 1) with
		// subagency2ContractorDescription, not with the description of subagency 1.
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency2, 1);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency3, 2);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency4, 3);

		// then
		Assert.assertEquals(7, salesChain.getContractors().size());
		checkContractor(salesChain.getContractors().get(0),
				supplierContractorDescription, supplier);
		checkContractor(salesChain.getContractors().get(1),
				technicalProviderContractorDescription, technicalProvider);
		checkContractor(salesChain.getContractors().get(2),
				agencyContractorDescription, agency);
		checkContractor(salesChain.getContractors().get(3),
				subagency1ContractorDescription, subagency1);
		checkContractor(salesChain.getContractors().get(4),
				subagency2ContractorDescription, subagency2);
		checkContractor(salesChain.getContractors().get(5),
				subagency3ContractorDescription, subagency3);
		checkContractor(salesChain.getContractors().get(6),
				subagency4ContractorDescription, subagency4);
	}

	/**
	 * The same seven calls as setContractorTest01, run in random order. Identical assertions show
	 * that list order depends on the role's position in the chain, not on the order of the calls.
	 */
	@Test
	public void setContractorTest02() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();

		// when
		List<Runnable> runnables = Arrays.asList(
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUPPLIER, supplier, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.TECHNICAL_PROVIDER, technicalProvider, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.AGENCY, agency, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, subagency1, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, subagency2, 1),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, subagency3, 2),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, subagency4, 3)
		);
		// Arrays.asList returns a fixed-size list backed by an array. shuffle only swaps elements
		// through set, so it works on that list. No seeded Random is passed, so the order differs
		// between runs and an order-dependent fault may show up only on some runs.
		Collections.shuffle(runnables);
		for (Runnable runnable : runnables) {
			// Each lambda captures the effectively final salesChain, so all calls change the same
			// chain.
			runnable.run();
		}

		// then
		Assert.assertEquals(7, salesChain.getContractors().size());
		checkContractor(salesChain.getContractors().get(0),
				supplierContractorDescription, supplier);
		checkContractor(salesChain.getContractors().get(1),
				technicalProviderContractorDescription, technicalProvider);
		checkContractor(salesChain.getContractors().get(2),
				agencyContractorDescription, agency);
		checkContractor(salesChain.getContractors().get(3),
				subagency1ContractorDescription, subagency1);
		checkContractor(salesChain.getContractors().get(4),
				subagency2ContractorDescription, subagency2);
		checkContractor(salesChain.getContractors().get(5),
				subagency3ContractorDescription, subagency3);
		checkContractor(salesChain.getContractors().get(6),
				subagency4ContractorDescription, subagency4);
	}

	/**
	 * First fills every slot, then sets each slot again with the "another" organizations. The size
	 * stays 7, so setting an occupied slot replaces its organization instead of adding a second
	 * contractor.
	 */
	@Test
	public void setContractorTest03() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();

		// when - 1
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, supplier, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.TECHNICAL_PROVIDER, technicalProvider, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, agency, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency1, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency2, 1);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency3, 2);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency4, 3);

		// then - 1
		Assert.assertEquals(7, salesChain.getContractors().size());

		// when - 2
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, anotherSupplier, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.TECHNICAL_PROVIDER, anotherTechnicalProvider, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, anotherAgency, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, anotherSubagency1, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, anotherSubagency2, 1);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, anotherSubagency3, 2);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, anotherSubagency4, 3);

		// then - 2
		Assert.assertEquals(7, salesChain.getContractors().size());
		// Every description is unchanged after replacement; only the organization in each slot is
		// new.
		checkContractor(salesChain.getContractors().get(0),
				supplierContractorDescription, anotherSupplier);
		checkContractor(salesChain.getContractors().get(1),
				technicalProviderContractorDescription, anotherTechnicalProvider);
		checkContractor(salesChain.getContractors().get(2),
				agencyContractorDescription, anotherAgency);
		checkContractor(salesChain.getContractors().get(3),
				subagency1ContractorDescription, anotherSubagency1);
		checkContractor(salesChain.getContractors().get(4),
				subagency2ContractorDescription, anotherSubagency2);
		checkContractor(salesChain.getContractors().get(5),
				subagency3ContractorDescription, anotherSubagency3);
		checkContractor(salesChain.getContractors().get(6),
				subagency4ContractorDescription, anotherSubagency4);
	}

	/**
	 * Replacement as in setContractorTest03, but the second round is shuffled. This checks that a
	 * slot is found by role and level even after other slots have just been rewritten.
	 */
	@Test
	public void setContractorTest04() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();

		// when (1)
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, supplier, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.TECHNICAL_PROVIDER, technicalProvider, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, agency, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency1, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency2, 1);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency3, 2);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency4, 3);

		// then - 1
		Assert.assertEquals(7, salesChain.getContractors().size());

		// when - 2
		List<Runnable> runnables = Arrays.asList(
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUPPLIER, anotherSupplier, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.TECHNICAL_PROVIDER, anotherTechnicalProvider, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.AGENCY, anotherAgency, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, anotherSubagency1, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, anotherSubagency2, 1),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, anotherSubagency3, 2),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, anotherSubagency4, 3)
		);
		// The shuffle covers only the replacement round; the first round runs in fixed order so
		// the starting state is known.
		Collections.shuffle(runnables);
		for (Runnable runnable : runnables) {
			runnable.run();
		}

		// then - 2
		Assert.assertEquals(7, salesChain.getContractors().size());
		checkContractor(salesChain.getContractors().get(0),
				supplierContractorDescription, anotherSupplier);
		checkContractor(salesChain.getContractors().get(1),
				technicalProviderContractorDescription, anotherTechnicalProvider);
		checkContractor(salesChain.getContractors().get(2),
				agencyContractorDescription, anotherAgency);
		checkContractor(salesChain.getContractors().get(3),
				subagency1ContractorDescription, anotherSubagency1);
		checkContractor(salesChain.getContractors().get(4),
				subagency2ContractorDescription, anotherSubagency2);
		checkContractor(salesChain.getContractors().get(5),
				subagency3ContractorDescription, anotherSubagency3);
		checkContractor(salesChain.getContractors().get(6),
				subagency4ContractorDescription, anotherSubagency4);

	}

	/**
	 * A null organization clears a slot. After seven null calls, one per filled slot, the count
	 * goes from 7 to 0, so a cleared slot leaves no contractor entry behind.
	 */
	@Test
	public void setContractorTest05() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();

		// when - 1
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, supplier, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.TECHNICAL_PROVIDER, technicalProvider, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, agency, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency1, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency2, 1);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency3, 2);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency4, 3);

		// then - 1
		Assert.assertEquals(7, salesChain.getContractors().size());

		// when - 2
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, null, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.TECHNICAL_PROVIDER, null, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, null, 0);
		// Clearing subagency level 0 first still leaves levels 1 to 3 to be cleared by their own
		// calls; the final count of 0 is reached only after all four levels are nulled.
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, null, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, null, 1);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, null, 2);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, null, 3);

		// then - 2
		Assert.assertEquals(0, salesChain.getContractors().size());
	}

	/**
	 * Clearing as in setContractorTest05, in random order. For example, level 3 may be cleared
	 * before level 0, and the chain must still end empty.
	 */
	@Test
	public void setContractorTest06() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();

		// when - 1
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, supplier, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.TECHNICAL_PROVIDER, technicalProvider, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, agency, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency1, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency2, 1);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency3, 2);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency4, 3);

		// then - 1
		Assert.assertEquals(7, salesChain.getContractors().size());

		// when - 2
		List<Runnable> runnables = Arrays.asList(
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUPPLIER, null, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.TECHNICAL_PROVIDER, null, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.AGENCY, null, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, null, 0),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, null, 1),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, null, 2),
				() -> GeneralProductHelper.setContractor(salesChain,
						PredefinedContractorType.SUBAGENCY, null, 3)
		);
		Collections.shuffle(runnables);
		for (Runnable runnable : runnables) {
			runnable.run();
		}

		// then - 2
		Assert.assertEquals(0, salesChain.getContractors().size());
	}

	/**
	 * Places organizations that already hold a downstream slot. Setting SUPPLIER to agency puts
	 * agency in the supplier slot while the agency slot still holds it, and the test expects the
	 * agency slot to vanish, giving 6. Setting level 1 to subagency4 replaces subagency2, while
	 * level 3 also holds subagency4; level 3 vanishes, giving 5. Each time the slot earlier in the
	 * chain keeps the organization.
	 */
	@Test
	public void setContractorTest07() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();

		// when - 1
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, supplier, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.TECHNICAL_PROVIDER, technicalProvider, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, agency, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency1, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency2, 1);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency3, 2);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency4, 3);

		// then - 1
		Assert.assertEquals(7, salesChain.getContractors().size());

		// when - 2
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, agency, 0);
		// Level 1 maps to subagency2ContractorDescription. That is why index 3 below pairs that
		// description with subagency4.
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency4, 1);

		// then - 2
		Assert.assertEquals(5, salesChain.getContractors().size());
		// Index 0 still has the supplier description but now holds agency, and the agency
		// description appears nowhere in the list.
		checkContractor(salesChain.getContractors().get(0),
				supplierContractorDescription, agency);
		checkContractor(salesChain.getContractors().get(1),
				technicalProviderContractorDescription, technicalProvider);
		// With the agency slot gone, subagency1 moves from index 3 to index 2. Indexes are list
		// positions, not fixed role offsets.
		checkContractor(salesChain.getContractors().get(2),
				subagency1ContractorDescription, subagency1);
		checkContractor(salesChain.getContractors().get(3),
				subagency2ContractorDescription, subagency4);
		checkContractor(salesChain.getContractors().get(4),
				subagency3ContractorDescription, subagency3);
	}

	/**
	 * The mirror case of setContractorTest07: the organization is placed downstream of where it
	 * already sits. AGENCY set to supplier leaves the supplier slot unchanged and the agency slot
	 * empty. Level 2 set to subagency1, already at level 0, leaves level 2 empty. Count goes from
	 * 7 to 5. Together with setContractorTest07, the earlier position keeps the organization no
	 * matter which call came last.
	 */
	@Test
	public void setContractorTest08() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();

		// when - 1
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, supplier, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.TECHNICAL_PROVIDER, technicalProvider, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, agency, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency1, 0);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency2, 1);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency3, 2);
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency4, 3);

		// then - 1
		Assert.assertEquals(7, salesChain.getContractors().size());

		// when - 2
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, supplier, 0);
		// Level 2 is subagency3ContractorDescription. Because subagency1 already sits at level 0,
		// this slot is dropped rather than reassigned, so subagency3 disappears from the list.
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency1, 2);

		// then - 2
		Assert.assertEquals(5, salesChain.getContractors().size());
		checkContractor(salesChain.getContractors().get(0),
				supplierContractorDescription, supplier);
		checkContractor(salesChain.getContractors().get(1),
				technicalProviderContractorDescription, technicalProvider);
		checkContractor(salesChain.getContractors().get(2),
				subagency1ContractorDescription, subagency1);
		checkContractor(salesChain.getContractors().get(3),
				subagency2ContractorDescription, subagency2);
		// Index 4 holds the level 3 description because the level 2 entry was removed and the
		// later entries moved up by one.
		checkContractor(salesChain.getContractors().get(4),
				subagency4ContractorDescription, subagency4);
	}

	/**
	 * A null chain is rejected with IllegalArgumentException. expectMessage matches a substring of
	 * the message, not the whole text.
	 */
	@Test
	public void setContractorTest09() throws Exception {
		// given
		expectedException.expect(IllegalArgumentException.class);
		expectedException.expectMessage("sales chain can't be null");

		// when
		GeneralProductHelper.setContractor(null,
				PredefinedContractorType.SUPPLIER, supplier, 0);
	}

	/**
	 * A null type is rejected before any slot lookup, with an IllegalArgumentException and its own
	 * message.
	 */
	@Test
	public void setContractorTest10() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();
		expectedException.expect(IllegalArgumentException.class);
		expectedException.expectMessage("type can't be null");

		// when
		GeneralProductHelper.setContractor(salesChain,
				null, supplier, 0);
	}

	/**
	 * Level -1 is rejected as an argument error, so 0 is the lowest accepted level for every type,
	 * including SUPPLIER.
	 */
	@Test
	public void setContractorTest11() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();
		expectedException.expect(IllegalArgumentException.class);
		expectedException.expectMessage("level should be greater or equals 0");

		// when
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, supplier, -1);
	}

	/**
	 * A description built with only a name has no contract relations, so the chain offers no role.
	 * The failure is an IllegalStateException, not an IllegalArgumentException, because the
	 * arguments are valid but the chain's shape lacks the role.
	 */
	@Test
	public void setContractorTest12() throws Exception {
		// given
		EntityReference<SalesChainDescription> emptySalesChainDescription =
				new TestSalesChainDescriptionBuilder().
						name("Пустая продажа").create().toReference();
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(emptySalesChainDescription)
				.getEntity();
		expectedException.expect(IllegalStateException.class);
		expectedException.expectMessage("supplier is not supported");

		// when
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUPPLIER, supplier, 0);
	}

	/**
	 * Same empty description; the message names the technical provider role, so each role has its
	 * own unsupported-role message.
	 */
	@Test
	public void setContractorTest13() throws Exception {
		// given
		EntityReference<SalesChainDescription> emptySalesChainDescription =
				new TestSalesChainDescriptionBuilder().
						name("Пустая продажа").create().toReference();
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(emptySalesChainDescription)
				.getEntity();
		expectedException.expect(IllegalStateException.class);
		expectedException.expectMessage("technical provider is not supported");

		// when
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.TECHNICAL_PROVIDER, technicalProvider, 0);
	}

	/**
	 * Same empty description, with the message for the agency role.
	 */
	@Test
	public void setContractorTest14() throws Exception {
		// given
		EntityReference<SalesChainDescription> emptySalesChainDescription =
				new TestSalesChainDescriptionBuilder().
						name("Пустая продажа").create().toReference();
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(emptySalesChainDescription)
				.getEntity();
		expectedException.expect(IllegalStateException.class);
		expectedException.expectMessage("agency is not supported");

		// when
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.AGENCY, agency, 0);
	}

	/**
	 * Same empty description, for a subagency at level 0. The test expects the missing role to be
	 * reported, not an out-of-range level.
	 */
	@Test
	public void setContractorTest15() throws Exception {
		// given
		EntityReference<SalesChainDescription> emptySalesChainDescription =
				new TestSalesChainDescriptionBuilder().
						name("Пустая продажа").create().toReference();
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(emptySalesChainDescription)
				.getEntity();
		expectedException.expect(IllegalStateException.class);
		expectedException.expectMessage("subagency is not supported");

		// when
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency1, 0);
	}

	/**
	 * The shared description has four subagency levels, 0 to 3, so 4 is the first level out of
	 * range. The upper bound comes from the description and raises IllegalStateException, while
	 * the lower bound in setContractorTest11 is an argument check and raises
	 * IllegalArgumentException.
	 */
	@Test
	public void setContractorTest16() throws Exception {
		// given
		SalesChain salesChain = new TestSalesChainBuilder()
				.description(salesChainDescription)
				.getEntity();
		expectedException.expect(IllegalStateException.class);
		expectedException.expectMessage("level is greater than supported subagency count");

		// when
		GeneralProductHelper.setContractor(salesChain,
				PredefinedContractorType.SUBAGENCY, subagency1, 4);
	}

	/**
	 * Checks only the description and organization of a contractor, both with equals; other fields
	 * of Contractor are not compared. Callers assert the list size first, so a missing entry fails
	 * on the count instead of on an index error in get.
	 */
	private void checkContractor(Contractor contractor,
			EntityReference<ContractorDescription> contractorDescription,
			EntityReference<Organization> organization) throws Exception {
		Assert.assertEquals(contractorDescription, contractor.getDescription());
		Assert.assertEquals(organization, contractor.getContractor());
	}
}
