/*
 * Builds a complete set of stored entities, runs the finance-documents creation task over a date
 * window, and checks that it produced exactly one shipment and one invoice. The setup gives the
 * agency invoice settings and a chosen bank account, then defines a model contract with three
 * rules: one maps air-ticket billing items to a shipment category, one takes the shipment date
 * from the issue date, and one attaches invoice document data. It then adds a client contract
 * bound to that model, a nomenclature rule, and a booking file with one invoiced air product
 * issued a week earlier. Every entity is created before the task is configured and run, and the
 * assertions then read the task's output back from storage.
 */
package com.evtavan.xtrip.server.model.shipments;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ExtendedProductType;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.ProductDateData;
import com.evtavan.xtrip.common.model.booking.ProductDateType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.dict.ShipmentCategoryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentRecordIndex;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentsCreateTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentIndex;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.finance.Actions;
import com.evtavan.xtrip.common.model.rules.finance.Properties;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.NomenclatureActions;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.StandardNomenclatureTargets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ResourceUtil;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.finance.FinanceTestBase;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestModelContractBuilder;
import com.evtavan.xtrip.server.model.test.TestNomenclatureBuilder;
import com.evtavan.xtrip.server.model.test.TestNomenclatureSettingsBuilder;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.junit.Test;

public class ShipmentsAutoCreateTaskTest extends FinanceTestBase {

	/**
	 * Template reference shared by the rule's document data and the agency's invoice settings; the
	 * template entity itself comes from the setup file added in getEntitiesSetupFiles.
	 */
	private static final EntityReference<TemplateDocument> invoiceTemplate = new EntityReference<TemplateDocument>("invoiceTemplate", TemplateDocument.class,"Invoice Template");

	@Override
	public void setUp() throws Exception {
		super.setUp();
		// Sets the simple-log level for the integration-bus package to debug.
		setSysProp("org.apache.commons.logging.simplelog.log.com.evtavan.xtrip.server.ibus", "debug");
	}

	@Test
	public void testTask() throws Exception {

		LocaleManager.get().setCurrentLocale(LocaleHelper.RU_LOCALE);

		DictionaryReference<ShipmentCategory> category01 = new ShipmentCategoryReference("air");

		// Carries only the air-ticket product type with no description; it becomes the
		// billing-item restriction value, wrapped in a singleton list.
		ExtendedProductType productType01 = new ExtendedProductType();
		productType01.setProductType(ProductType.AIR_TICKET);
		productType01.setProductDescription(null);

		Date date = new Date();
		TestModelContractBuilder modelContractBuilder = new TestModelContractBuilder();

		ProductDateData dateData = new ProductDateData();
		dateData.setProductDateType(ProductDateType.ISSUE_DATE);

		FinanceDocumentData documentData = new FinanceDocumentData();
		documentData.setType(FinanceDocumentType.INVOICE);
		documentData.setTemplate(invoiceTemplate);
		documentData.setUseFacsimile(true);
		documentData.setUseDelegate(true);

		EntityContainer<Organization> agencyctr = EntityStorage.get().resolve(TestBookingFileBuilder.agency);
		// Agency-level invoice settings are switched on and point at the same template as the
		// model contract's document data.
		FinanceDocumentSettings invoiceSettings = new FinanceDocumentSettings();
		invoiceSettings.setUseSettings(true);
		invoiceSettings.setType(FinanceDocumentType.INVOICE);
		invoiceSettings.setTemplate(invoiceTemplate);
		agencyctr.getEntity().getFinanceDocumentProperties().getFinanceDocumentsSettings().add(invoiceSettings);

		// Three accounts are built, but only the one at index 1 is set as the agency's account, so
		// the final check can tell it apart from accounts 0 and 2.
		List<BankAccount> accounts = new ArrayList<>();
		for (int n = 0; n< 3; n++) {
			BankAccount ba = new BankAccount();
			ba.setBankName("bank "+n);
			ba.setCorrespondentAccount("correspondentAccount"+n);
			ba.setSettlementAccount("settlementAccount"+n);
			accounts.add(ba);
		}
		agencyctr.getEntity().getFinanceDocumentProperties().setBankAccount(accounts.get(1));
		// The agency must be saved before the task runs, or the settings and bank account changes
		// would exist only in memory.
		EntityStorage.get().save(agencyctr, true);

		// First rule: a billing item whose product type equals the air type gets category "air".
		// Second rule: the shipments date comes from the issue date. Third rule: each shipment
		// gets the invoice data whose facsimile and delegate flags are read back at the end.
		EntityContainer<ModelContract> modelContractContainer = modelContractBuilder
				.ruleSet().rule()
				.target(Targets.BILLING_ITEM).restriction(Properties.BILLING_ITEM_PRODUCT_TYPE, Conditions.EQUALS, Collections.singletonList(productType01)).result(Actions.SHIPMENT_CATEGORY, category01).end()
				.rule().target(Targets.SHIPMENTS_DATE).result(Actions.SHIPMENTS_DATE, dateData).end()
				.rule().target(Targets.SHIPMENT).result(Actions.FINANCE_DOCUMENT_DATA, documentData).end()
				.end().create();

		EntityReference<ModelContract> modelContract = modelContractContainer.toReference();

		TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();

		// A client contract with the agency as supplier and the test client as customer, bound to
		// the model contract so its rules can apply to this client's bookings.
		contractBuilder.newModel(Boolean.TRUE).contractType(ContractType.CLIENT).supplier(TestBookingFileBuilder.agency).
				customerNewContract(TestBookingFileBuilder.client).modelContract(modelContract).create();

		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();

		// A product nomenclature assigned through an air nomenclature rule for the agency.
		DictionaryReference<Nomenclature> productNomenclature = new TestNomenclatureBuilder("PRODUCT").create();
		TestNomenclatureSettingsBuilder nsb = new TestNomenclatureSettingsBuilder();
		nsb.agency(TestBookingFileBuilder.agency).ruleSettings(StandardNomenclatureTargets.NOMENCLATURE_AIR)
				.result(NomenclatureActions.PRODUCT_NOMENCLATURE, productNomenclature).end()
				.end().create();

		Product airProduct = new Product();
		// With the time cleared, the issue date falls inside the task window: if now is the 30th,
		// the issue date is the 23rd at 00:00 and the window runs from the 10th to the 30th.
		Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7)); // заказ проводиться неделю назад
		Traveller traveller = new Traveller();

		String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);

		// The same date is also set directly as the product's shipments date.
		airProduct.setShipmentsDate(issueDate);

		ProductFop clientFop = new ProductFop();

		// One reservation with one air product, one traveller and one segment; the vendor side and
		// the client side each have an invoice payment of 6700.0.
		bookingFileBuilder.reservation().airProduct(airProduct).traveller(traveller)
				.issueDate(issueDateString)
				.segmentTariff().segment().end().end()
				.vendorContractRelation().fop().paymentType(PaymentType.INVOICE).amount(6700.0).end().end()
				.clientContractRelation().fop(clientFop).paymentType(PaymentType.INVOICE).amount(6700.0).end().end()
				.end().end().create();

		FinanceDocumentsCreateTaskForTesting task = new FinanceDocumentsCreateTaskForTesting();

		FinanceDocumentsCreateTaskConfiguration conf = new FinanceDocumentsCreateTaskConfiguration();
		// The window starts 20 days back and ends now, which covers the week-old issue date; the
		// document date is also now.
		conf.setStartDate(new Date(System.currentTimeMillis()- TimeUnit.DAYS.toMillis(20)));
		conf.setEndDate(date);
		conf.setDate(date);

		// The configuration must be applied before doJob is called.
		task.configure(conf);

		// The callback ignores events and progress; the results are checked through storage
		// instead.
		task.doJob(new LongRunningTask.EventsCallback() {
			@Override public void addEvent(String eventId, Message description) {

			}
			@Override public void updateProgress(byte progress) {

			}
			@Override public void taskFinished() {

			}
		});

		// An empty query returns every stored shipment, so a size of 1 means the whole store holds
		// exactly one shipment.
		List<EntityContainer<Shipment>> shipments = StorageHelper.getEntityContainers(new SearchQuery(), ShipmentIndex.class);

		Assert.assertEquals(1, shipments.size());

		List<EntityContainer<FinanceDocument>> financeDocuments = StorageHelper.getEntityContainers(new SearchQuery(), FinanceDocumentRecordIndex.class);

		Assert.assertEquals(1, financeDocuments.size());

		FinanceDocument invoice = financeDocuments.get(0).getEntity();

		// The invoice's supplier account must be the agency's selected account (index 1), matched
		// through the nested-entity uid.
		Assert.assertEquals(accounts.get(1).getUid(), invoice.getSupplierBankAccount().getNestedEntityUid());

		Assert.assertTrue(invoice.isUseDelegate());

		Assert.assertTrue(invoice.isUseFacsimile());

	}

	/**
	 * Adds the invoice template resource to the base class's entity setup files so that
	 * invoiceTemplate resolves.
	 */
	@Override
	protected List<URL> getEntitiesSetupFiles() throws Exception {
		List<URL> result = super.getEntitiesSetupFiles();
		result.add(ResourceUtil.getResource(this.getClass(), "Template-Invoice.xml", true));
		return result;
	}
}
