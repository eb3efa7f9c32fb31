/*
 * Creates finance documents by running synchronous integration bus routes that read and write one
 * shared string-keyed context map. There are five entry points, and they differ only in how the
 * first route is seeded. Ordinary and correction creation first build shipments and then documents
 * from them. Consolidated, prepayment and manual creation go straight to a document route. After
 * creation, every returned document reference is sent on its own through the render-and-save
 * route. Messages from each route go to the callback. The CHANGED_DATA left by the creation routes
 * is merged into one ChangeData, which is returned with the document references. The map is
 * cleared between route calls, so one route's outputs never reach the next.
 */
package com.evtavan.xtrip.server.model.finance.document;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.document.FinanceConsolidatedDocumentsCreateTaskParameters;
import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCorrectionCreateTaskParameters;
import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCreateFromShipmentTaskParameters;
import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCreateTaskParameters;
import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCreateTaskResult;
import com.evtavan.xtrip.common.model.system.ChangeData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state: every method builds its own context map and ChangeData, so calls do not share
 * anything except the callback the caller passes in.
 */
public class FinanceDocumentsCreateTaskHelper {

	/**
	 * Creates shipments for the given products, date and contract type, then creates
	 * non-consolidated, non-prepayment documents for those shipments and renders each one. The
	 * result holds the merged change data of both creation routes.
	 */
	@SuppressWarnings({"unchecked"})
	public static FinanceDocumentsCreateTaskResult create(FinanceDocumentsCreateTaskParameters parameters, FinanceDocumentsCreateTaskCallback callback) throws Exception {
		ChangeData changedData = new ChangeData();
		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.DATE.name(), parameters.getDate());
		context.put(IBusFinanceContextKeys.PRODUCT_REFERENCES.name(), parameters.getProducts());
		context.put(IBusFinanceContextKeys.CONTRACT_TYPE.name(), parameters.getContractType());
		context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), false);
		// The route runs synchronously and writes its outputs back into the same map: shipment
		// references, change data and messages are read from it right after this call.
		IntegrationBusFacade.get().processRouteSync("shipments:create", context);
		// The route is expected to leave a map under the "messages" key. Only its values, the
		// Message objects, are handed to the callback; its keys are ignored.
		callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
		Collection<EntityReference<Shipment>> shipments = (Collection<EntityReference<Shipment>>) context.get(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name());
		// A null or empty shipment collection ends the work here. No document route runs, and the
		// change data from the shipment route is not returned.
		if (CollectionUtil.isNotEmpty(shipments)) {
			ChangeData shipmentsChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
			if (shipmentsChangeData != null) {
				changedData.getChanged().addAll(shipmentsChangeData.getChanged());
				changedData.getDeleted().addAll(shipmentsChangeData.getDeleted());
			}
			// Clearing drops the shipment route's outputs, including its CHANGED_DATA and
			// messages. Without it, the document route could see stale keys, and the same shipment
			// change data would be merged a second time below.
			context.clear();
			context.put(IBusFinanceContextKeys.DATE.name(), parameters.getDate());
			context.put(IBusFinanceContextKeys.USE_DELEGATE.name(),parameters.getUseDelegate());
			context.put(IBusFinanceContextKeys.USE_FACSIMILE.name(), parameters.getUseFacsimile());
			// The shipment references produced by the first route are the only link between the
			// two creation steps.
			context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), shipments);
			context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_CONSOLIDATED.name(), false);
			context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), false);
			IntegrationBusFacade.get().processRouteSync("finance-documents:create", context);
			callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
			Collection<EntityReference<FinanceDocument>> documents = (Collection<EntityReference<FinanceDocument>>) context.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name());
			// A route may leave no change data; the null check lets that case add nothing instead
			// of failing.
			ChangeData documentsChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
			if (documentsChangeData != null) {
				changedData.getChanged().addAll(documentsChangeData.getChanged());
				changedData.getDeleted().addAll(documentsChangeData.getDeleted());
			}
			// Each document gets a fresh context holding only its own reference, so render outputs
			// from one document never leak into the next. Change data from rendering is not
			// collected.
			for (EntityReference<FinanceDocument> document : documents) {
				context.clear();
				context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), document);
				IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", context);
				callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
			}
			FinanceDocumentsCreateTaskResult result = new FinanceDocumentsCreateTaskResult();
			result.setChangeData(changedData);
			// The result's document list is emptied before the new references are added, so it
			// ends up holding exactly the documents from this run.
			result.getDocuments().clear();
			result.getDocuments().addAll(documents);
			return result;
		} else {
			// Returns a result with neither documents nor change data set beyond what the result's
			// constructor gives.
			return new FinanceDocumentsCreateTaskResult();
		}
	}

	/**
	 * Correction variant: the shipment route receives the original shipment reference instead of a
	 * contract type. The later steps match the first overload. Here the emptiness check calls
	 * size() directly, so the route must always put a collection under SHIPMENT_REFERENCES.
	 */
	@SuppressWarnings({"unchecked"})
	public static FinanceDocumentsCreateTaskResult create(FinanceDocumentsCorrectionCreateTaskParameters parameters, FinanceDocumentsCreateTaskCallback callback) throws Exception {
		ChangeData changedData = new ChangeData();
		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.DATE.name(), parameters.getDate());
		context.put(IBusFinanceContextKeys.PRODUCT_REFERENCES.name(), parameters.getProducts());
		context.put(IBusFinanceContextKeys.ORIGINAL_SHIPMENT_REFERENCE.name(), parameters.getShipment());
		context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), false);
		IntegrationBusFacade.get().processRouteSync("shipments:create-correction", context);
		callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
		Collection<EntityReference<Shipment>> shipments = (Collection<EntityReference<Shipment>>) context.get(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name());
		// An empty collection (size 0) returns an empty result, exactly as in the first overload.
		if (shipments.size() > 0) {
			ChangeData shipmentsChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
			if (shipmentsChangeData != null) {
				changedData.getChanged().addAll(shipmentsChangeData.getChanged());
				changedData.getDeleted().addAll(shipmentsChangeData.getDeleted());
			}
			// Same reason as the first overload: clearing keeps the correction route's outputs,
			// such as its change data, out of the document route.
			context.clear();
			context.put(IBusFinanceContextKeys.DATE.name(), parameters.getDate());
			context.put(IBusFinanceContextKeys.USE_DELEGATE.name(),parameters.getUseDelegate());
			context.put(IBusFinanceContextKeys.USE_FACSIMILE.name(), parameters.getUseFacsimile());
			context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), shipments);
			context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_CONSOLIDATED.name(), false);
			context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), false);
			IntegrationBusFacade.get().processRouteSync("finance-documents:create", context);
			callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
			Collection<EntityReference<FinanceDocument>> documents = (Collection<EntityReference<FinanceDocument>>) context.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name());
			ChangeData documentsChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
			if (documentsChangeData != null) {
				changedData.getChanged().addAll(documentsChangeData.getChanged());
				changedData.getDeleted().addAll(documentsChangeData.getDeleted());
			}
			for (EntityReference<FinanceDocument> document : documents) {
				context.clear();
				context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), document);
				IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", context);
				callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
			}
			FinanceDocumentsCreateTaskResult result = new FinanceDocumentsCreateTaskResult();
			result.setChangeData(changedData);
			result.getDocuments().clear();
			result.getDocuments().addAll(documents);
			return result;
		} else {
			return new FinanceDocumentsCreateTaskResult();
		}
	}

	/**
	 * Builds consolidated documents straight from caller-supplied shipments, with no shipment
	 * route and no emptiness check. The document route must therefore always leave a collection
	 * under FINANCE_DOCUMENT_REFERENCES for the render loop to iterate.
	 */
	@SuppressWarnings({"unchecked"})
	public static FinanceDocumentsCreateTaskResult createConsolidated(FinanceConsolidatedDocumentsCreateTaskParameters parameters, FinanceDocumentsCreateTaskCallback callback) throws Exception {
		ChangeData changedData = new ChangeData();
		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.DATE.name(), parameters.getDate());
		context.put(IBusFinanceContextKeys.USE_DELEGATE.name(),parameters.getUseDelegate());
		context.put(IBusFinanceContextKeys.USE_FACSIMILE.name(), parameters.getUseFacsimile());
		context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), parameters.getShipments());
		// The CONSOLIDATED flag is true here and false in every other path of this helper.
		context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_CONSOLIDATED.name(), true);
		context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), false);
		IntegrationBusFacade.get().processRouteSync("finance-documents:create", context);
		callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
		Collection<EntityReference<FinanceDocument>> documents = (Collection<EntityReference<FinanceDocument>>) context.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name());
		ChangeData documentsChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
		if (documentsChangeData != null) {
			changedData.getChanged().addAll(documentsChangeData.getChanged());
			changedData.getDeleted().addAll(documentsChangeData.getDeleted());
		}
		// Rendering mirrors the other paths: one route call per document, each with a freshly
		// cleared context.
		for (EntityReference<FinanceDocument> document : documents) {
			context.clear();
			context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), document);
			IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", context);
			callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
		}
		FinanceDocumentsCreateTaskResult result = new FinanceDocumentsCreateTaskResult();
		result.setChangeData(changedData);
		result.getDocuments().clear();
		result.getDocuments().addAll(documents);
		return result;
	}

	/**
	 * Prepayment documents are created by a dedicated route directly from products and contract
	 * type. No shipments are made first, and the PREPAYMENT flag is set to true only in this
	 * method.
	 */
	@SuppressWarnings({"unchecked"})
	public static FinanceDocumentsCreateTaskResult createPrepayment(FinanceDocumentsCreateTaskParameters parameters, FinanceDocumentsCreateTaskCallback callback) throws Exception {
		ChangeData changedData = new ChangeData();
		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.DATE.name(), parameters.getDate());
		context.put(IBusFinanceContextKeys.USE_DELEGATE.name(),parameters.getUseDelegate());
		context.put(IBusFinanceContextKeys.USE_FACSIMILE.name(), parameters.getUseFacsimile());
		context.put(IBusFinanceContextKeys.PRODUCT_REFERENCES.name(), parameters.getProducts());
		context.put(IBusFinanceContextKeys.CONTRACT_TYPE.name(), parameters.getContractType());
		context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), true);
		// The PREPAYMENT flag is passed as true even though the route name already differs.
		// Anything downstream that reads the flag will see this run as a prepayment.
		IntegrationBusFacade.get().processRouteSync("finance-documents:create-prepayment", context);
		callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
		Collection<EntityReference<FinanceDocument>> documents = (Collection<EntityReference<FinanceDocument>>) context.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name());
		ChangeData documentsChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
		if (documentsChangeData != null) {
			changedData.getChanged().addAll(documentsChangeData.getChanged());
			changedData.getDeleted().addAll(documentsChangeData.getDeleted());
		}
		// Same per-document render-and-save loop as the other entry points; its change data is not
		// merged into the result.
		for (EntityReference<FinanceDocument> document : documents) {
			context.clear();
			context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), document);
			IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", context);
			callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
		}
		FinanceDocumentsCreateTaskResult result = new FinanceDocumentsCreateTaskResult();
		result.setChangeData(changedData);
		result.getDocuments().clear();
		result.getDocuments().addAll(documents);
		return result;
	}

	/**
	 * Manually creates documents for one shipment. Every document option comes from the parameters
	 * and is packed into a FinanceDocumentData, which goes to the manual creation route under
	 * FINANCE_DOCUMENT_DATA.
	 */
	@SuppressWarnings({"unchecked"})
	public static FinanceDocumentsCreateTaskResult create(FinanceDocumentsCreateFromShipmentTaskParameters parameters, FinanceDocumentsCreateTaskCallback callback) throws Exception {
		ChangeData changedData = new ChangeData();
		Map<String, Object> context = new HashMap<>();
		EntityReference<Shipment> shipment = parameters.getShipmentReference();
		context.put(IBusFinanceContextKeys.DATE.name(), parameters.getDate());
		context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), false);
		context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_CONSOLIDATED.name(), false);
		context.put(IBusFinanceContextKeys.USE_DELEGATE.name(), parameters.getUseDelegate());
		context.put(IBusFinanceContextKeys.USE_FACSIMILE.name(), parameters.getUseFacsimile());
		// The single reference is wrapped in an immutable one-element set, so the route receives
		// the same SHIPMENT_REFERENCES shape as the multi-shipment paths.
		context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), Collections.singleton(shipment));
		// Each layout and grouping option is copied field by field. An option added to the
		// parameters but not set here will not reach the route.
		FinanceDocumentData financeDocumentData= new FinanceDocumentData();
		financeDocumentData.setType(parameters.getFinanceDocumentType());
		financeDocumentData.setTemplate(parameters.getTemplate());
		financeDocumentData.setBillingItemIncludeMode(parameters.getBillingItemIncludeMode());
		financeDocumentData.setVatViewMode(parameters.getVatViewMode());
		financeDocumentData.setGroupByTraveller(parameters.isGroupByTraveller());
		financeDocumentData.setNotGroupByProduct(parameters.isNotGroupByProduct());
		financeDocumentData.setMergeBillingItems(parameters.getMergeBillingItems());
		financeDocumentData.setDisableCustomerQuotes(parameters.isDisableCustomerQuotes());
		financeDocumentData.setDisplayContract(parameters.isDisplayContract());
		financeDocumentData.setNotDisplayTitleContractNumber(parameters.isNotDisplayTitleContractNumber());
		financeDocumentData.setNotGroupByServiceType(parameters.isNotGroupByServiceType());
		financeDocumentData.setInvertSign(parameters.isInvertSign());
		financeDocumentData.setVendorDocument(parameters.isVendorDocument());
		financeDocumentData.setCaptionTemplate(parameters.getCaptionTemplate());
		financeDocumentData.setUniversalDocumentStatus(parameters.getUniversalDocumentStatus());
		// Custom parameter entries are added into the data object's own map rather than replacing
		// it. Entries already there stay unless a key from the parameters overwrites them.
		financeDocumentData.getCustomParameters().putAll(parameters.getCustomParameters());
		context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_DATA.name(), financeDocumentData);
		IntegrationBusFacade.get().processRouteSync("finance-documents:create-manual", context);
		callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
		// The documents collection must be non-null, because the loop below iterates it without a
		// check.
		Collection<EntityReference<FinanceDocument>> documents = (Collection<EntityReference<FinanceDocument>>) context.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name());
		ChangeData documentsChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
		if (documentsChangeData != null) {
			changedData.getChanged().addAll(documentsChangeData.getChanged());
			changedData.getDeleted().addAll(documentsChangeData.getDeleted());
		}
		for (EntityReference<FinanceDocument> document : documents) {
			context.clear();
			context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), document);
			IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", context);
			callback.addMessages((Collection<Message>) ((Map<?, ?>) context.get("messages")).values());
		}
		// The result carries only change data from the manual creation route, since nothing here
		// creates shipments first.
		FinanceDocumentsCreateTaskResult result = new FinanceDocumentsCreateTaskResult();
		result.setChangeData(changedData);
		result.getDocuments().clear();
		result.getDocuments().addAll(documents);
		return result;
	}

	/**
	 * Lets the caller receive route messages as they arrive. Within this helper only addMessages
	 * is called; setProgress is never invoked.
	 */
	public interface FinanceDocumentsCreateTaskCallback {

		/**
		 * Percent is a byte, so values are limited to -128 through 127; a 0 to 100 range fits.
		 */
		void setProgress(byte percent, String message) throws Exception;
		/**
		 * Receives the values of each route's messages map. It is called once after every route
		 * run, including once per rendered document.
		 */
		void addMessages(Collection<Message> messages) throws Exception;
	}
}
