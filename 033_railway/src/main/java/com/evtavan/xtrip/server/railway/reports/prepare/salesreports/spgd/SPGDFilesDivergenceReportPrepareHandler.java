/*
 * Builds a divergence report that compares railway products sold in a period with SPGD archive
 * exchange documents for the same agency. prepareData validates the parameters in the shared data
 * map and stores the standard period and agency data. It then loads and sorts both sides, pairs
 * them, and files every differing or unpaired item into one batch under "key-batch-data-list".
 * Messages collect in one list kept under "key-messages", and an ERROR message after validation or
 * after loading ends preparation early. A product pairs with the first remaining document that has
 * the same system number and transaction type.
 */
package com.evtavan.xtrip.server.railway.reports.prepare.salesreports.spgd;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.SPGDArchiveExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.SPGDArchiveExchangeDocumentIndex;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParsersHelper;
import com.evtavan.xtrip.common.railway.reports.render.salesreports.spgd.SPGDDivergenceReportTicket;
import com.evtavan.xtrip.common.reports.model.BaseReportParameters;
import com.evtavan.xtrip.common.reports.model.DivergenceReportParameters;
import com.evtavan.xtrip.common.reports.model.ReportBatchData;
import com.evtavan.xtrip.common.reports.model.ReportParameters;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;
import com.evtavan.xtrip.server.railway.reports.prepare.salesreports.SalesReportPrepareHelper;
import com.evtavan.xtrip.server.reports.prepare.BaseReportPrepareHandler;
import com.evtavan.xtrip.server.reports.prepare.ReportPrepareHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SPGDFilesDivergenceReportPrepareHandler implements ReportPrepareHandler {

	protected final Logger log = LoggerFactory.getLogger(getClass());
	
	/**
	 * Fixed identifier this handler reports through the ReportPrepareHandler interface.
	 */
	public String getId() {
		return "spgd-files-report";
	}

	@Override
	public void prepareData(Map<String, Object> data) throws Exception {
		// The list goes into the map before validation because checkReportParameters reads the
		// same instance back from the map rather than taking it as an argument.
		List<Message> messages  = new ArrayList<Message>();
		data.put("key-messages", messages);
		checkReportParameters(data);
		// Returning here keeps putGlobalData from casting and dereferencing missing parameters.
		if (isHasErrors(messages)) {
			return;
		}

		putGlobalData(data);
		List<SPGDDivergenceReportTicket> tickets = getData(data, messages);
		// Errors at this point come from loading, for example a missing profile, an unresolvable
		// document, or both sides being empty.
		if (isHasErrors(messages)) {
			return;
		}
		// No divergences is reported as an informational message, not an error, and the loop below
		// then adds nothing, so no batch list is created.
		if (tickets.isEmpty()) {
			SystemHelper.addMessage(messages, "Расхождения не найдены", null, MessageType.MESSAGE);
		}
		for (SPGDDivergenceReportTicket ticket : tickets) {
			addTicketToReportData(ticket, data, messages);
		}		
	}

	@SuppressWarnings("unchecked")
	private void checkReportParameters(Map<String, Object> data) throws Exception {
		List<Message> messages = (List<Message>)data.get("key-messages");
		if (data.get("key-report-params") == null) {
			SystemHelper.addMessage(messages, "BaseSalesReportPrepareHandler_Messages_NoReportParameters", null, MessageType.ERROR);
			log.error("Sales report parameters are absent");
		}
		else {
			DivergenceReportParameters reportParams = (DivergenceReportParameters) data.get("key-report-params");
			if (reportParams.getPeriodBegin() == null) {
				SystemHelper.addMessage(messages, "Begin date is undefined", null, MessageType.ERROR);
				log.error("Begin date is undefined");
			}
			if (reportParams.getPeriodEnd() == null) {
				SystemHelper.addMessage(messages, "End date is undefined", null, MessageType.ERROR);
				log.error("End date is undefined");
			}
			if (reportParams.getAgency() == null) {
				SystemHelper.addMessage(messages, "Organization is undefined", null, MessageType.ERROR);
				log.error("Organization is undefined");
			}
		}		
	}
	
	
	/**
	 * Runs only after validation passed, so the parameters, both dates and the agency are known to
	 * be present.
	 */
	private void putGlobalData(Map<String, Object> data) throws Exception {
		BaseReportParameters params = (BaseReportParameters)data.get("key-report-params");
		BaseReportPrepareHandler.putStandardReportParameters(params.getPeriodBegin(), params.getPeriodEnd(), data, null);
		BaseReportPrepareHandler.putStandardAgencyData(params.getAgency(), data, null);
	}	
	
	/**
	 * Both sides are loaded before checking, so each reports its own warnings. Only two empty
	 * lists is an error; if just one side is empty, every item of the other side becomes a
	 * divergence.
	 */
	public List<SPGDDivergenceReportTicket> getData(Map<String, Object> data, List<Message> messages) throws Exception {
		List<RailwayProduct> products = getProductData(data, messages);
		List<SPGDArchiveExchangeDocument> documents = getDocumentsData(data, messages);
		if (products.isEmpty() && documents.isEmpty()) {
			SystemHelper.addMessage(messages, Messages.SPGDFilesDivergenceReportPrepareHandler_reportNoTicketNoFile, 
					null, MessageType.ERROR);
			log.warn("There are no tickets and no documents in the report");
			return Collections.emptyList();
		}
		return compare(products, documents, messages);
	}
	
	/**
	 * The nested loop consumes both lists, and whatever is left is reported as unpaired. Example:
	 * products A(sale) and B(sale) with documents A(sale) and A(refund) give any field differences
	 * of the A pair, then B, then the A refund document. Output order follows product order, then
	 * leftover products, then leftover documents.
	 */
	private List<SPGDDivergenceReportTicket> compare(
			List<RailwayProduct> products,
			List<SPGDArchiveExchangeDocument> documents, List<Message> messages) {
		List<SPGDDivergenceReportTicket> divergences = new ArrayList<>();
		for (Iterator<RailwayProduct> productIterator = products.iterator(); productIterator.hasNext(); ) {
			RailwayProduct product = productIterator.next();
			String productSystemNumber = product.getSystemNumber();
			TransactionType productTransactionType = RailwayProductParsersHelper.getTransactionType(product.getStatus());
			// A product with no system number, or whose status maps to no transaction type, is
			// never paired and so is always reported as unpaired below.
			if (productSystemNumber == null || productTransactionType == null) {
				continue;
			}
			for (Iterator<SPGDArchiveExchangeDocument> documentIterator=documents.iterator(); documentIterator.hasNext(); ) {
				SPGDArchiveExchangeDocument document = documentIterator.next();
				String documentSystemNumber = document.getSystemNumber();
				TransactionType documentTransactionType = document.getTransactionType();
				// A document is skipped only when both values are null; one null value still goes
				// through the comparison below.
				if (documentSystemNumber == null && documentTransactionType == null) {
					continue;
				}
				if (!TextUtil.isSame(documentSystemNumber, productSystemNumber)
					|| documentTransactionType != productTransactionType) {
					continue;
				}
				divergences.addAll(compare(product, document, messages));
				// Removing through the iterators avoids a concurrent modification error. The break
				// means each product pairs with at most one document and each document with at
				// most one product.
				productIterator.remove();
				documentIterator.remove();
				break;
			}
		}

		for (RailwayProduct product : products) {
			divergences.add(new SPGDDivergenceReportTicket(product, messages));
		}
		for (SPGDArchiveExchangeDocument document : documents) {
			divergences.add(new SPGDDivergenceReportTicket(document, messages));
		}
		return divergences;
	}
	
	/**
	 * Both tickets are built up front and returned together on the first difference in validating
	 * carrier, equivalent fare or the TCH tax. Amounts are compared with compareTo, so values that
	 * compare as equal count as a match. A pair with no difference contributes nothing.
	 */
	private List<SPGDDivergenceReportTicket> compare(RailwayProduct product, SPGDArchiveExchangeDocument document,
			List<Message> messages) {
		List<SPGDDivergenceReportTicket> tickets = new ArrayList<>();
		SPGDDivergenceReportTicket productTicket = new SPGDDivergenceReportTicket(product, messages);
		SPGDDivergenceReportTicket documentTicket = new SPGDDivergenceReportTicket(document, messages);
		tickets.add(productTicket);
		tickets.add(documentTicket);

		if (!TextUtil.isSame(productTicket.getValidatingCarrier(), documentTicket.getValidatingCarrier())) {
			return tickets;
		}
		
		if (productTicket.getEquivalentFare().compareTo(documentTicket.getEquivalentFare()) != 0 ) {
			return tickets;
		}
		
		if(productTicket.getTaxTch().compareTo(documentTicket.getTaxTch()) != 0 ) {
			return tickets;
		}
		return Collections.emptyList();
	}

	@SuppressWarnings("unchecked")
	private List<RailwayProduct> getProductData(Map<String, Object> data, List<Message> messages) throws Exception {
		ReportParameters params = (ReportParameters) data.get("key-report-params");
		//TODO хардкод
		List<EntityReference<Organization>> blankOwners = ProfileDao.getProfileReferenceByCode("Ш1", OrganizationIndex.class);
		if (blankOwners.size() == 0) {
			SystemHelper.addMessage(messages, 
					Messages.SPGDFilesDivergenceReportPrepareHandler_cantLoadProfile, null, MessageType.ERROR);
			log.warn("unable to load profile with code \"Ш1\"");
			return Collections.emptyList();
		}
		if (blankOwners.size() > 1) {
			SystemHelper.addMessage(messages, 
					Messages.SPGDFilesDivergenceReportPrepareHandler_findedMorOneProfile, null, MessageType.WARNING);
			log.warn("found more than one profiles with code \"Ш1\"");
		}
		// This sets the blank owner on the parameter object held in the data map, and it must
		// happen before the query is built so the query includes it.
		params.setBlankOwner(blankOwners.iterator().next());
		SearchQuery query = SalesReportPrepareHelper.createQuery(params);
		// Copied into a new list so entries can be removed and sorted below.
		List<RailwayProduct> products = new ArrayList<RailwayProduct>(SalesReportPrepareHelper.getProducts(query, messages));
		for (Iterator<RailwayProduct> productIterator = products.iterator(); productIterator.hasNext(); ) {
			RailwayProduct product = productIterator.next();
			// Voided electronic tickets are left out of the comparison entirely.
			if (product.isEticket() && product.getStatus() == ProductStatus.VOID) {
				productIterator.remove();
			}
		}

		if (products.isEmpty()) {
			SystemHelper.addMessage(messages, Messages.SPGDFilesDivergenceReportPrepareHandler_reportNoTicket, 
					null, MessageType.WARNING);
			log.warn("There are no tickets in the report");
		} else {
			// Sorting by system number fixes the order in which divergences appear. Matching does
			// not depend on it.
			Collections.sort(products, new Comparator<RailwayProduct>() {
				@Override
				public int compare(RailwayProduct o1, RailwayProduct o2) {
					return TextUtil.compare(o1.getSystemNumber(), o2.getSystemNumber(), false, true);
				}
			});
		}
		return products;
	}	
	
	@SuppressWarnings("unchecked")
	private List<SPGDArchiveExchangeDocument> getDocumentsData(Map<String, Object> data, List<Message> messages) throws Exception {
		List<SPGDArchiveExchangeDocument> result = new ArrayList<SPGDArchiveExchangeDocument>();
		ReportParameters params = (ReportParameters) data.get("key-report-params");
		EntityStorage entityStorage = EntityStorage.get();
		SearchQuery query = new SearchQuery();
		if (params.getAgency() != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(SPGDArchiveExchangeDocumentIndex.Property.agency.name(), params.getAgency()));
		}
		query.getCriteria().getCriterions()
				.add(SearchCriterion.and(
						SearchCriterion.ge(SPGDArchiveExchangeDocumentIndex.Property.issueDate.name(),
								MiscUtil.clearTime(params.getPeriodBegin())),
						SearchCriterion.le(SPGDArchiveExchangeDocumentIndex.Property.issueDate.name(),
								MiscUtil.setDayEndTime(params.getPeriodEnd()))));
		query.getCriteria().getCriterions()
		.add(SearchCriterion.ne(SPGDArchiveExchangeDocumentIndex.Property.transactionType.name(),
				TransactionType.REFERENCE));
		query.getCriteria().getCriterions().addAll(params.getAdditionalCriterions());
		
		List<SPGDArchiveExchangeDocumentIndex> indexes = entityStorage.search(SPGDArchiveExchangeDocumentIndex.class, query).getData();
		for (SPGDArchiveExchangeDocumentIndex index : indexes) {
			EntityReference<SPGDArchiveExchangeDocument> documentReference = (EntityReference<SPGDArchiveExchangeDocument>) index.getSource();
			EntityContainer<SPGDArchiveExchangeDocument> documentContainer = entityStorage.resolve(documentReference);
			// A single unresolvable document discards all documents and adds an error, which later
			// stops prepareData.
			if (documentContainer == null) {
				SystemHelper.addMessage(messages, "BaseSalesReportPrepareHandler_Messages_FailedLoadingEntity", 
						null, MessageType.ERROR, documentReference);
				log.debug("Unable to load spgd archive file container " + documentReference.getUid() + ". All of the spgd archive files will be excluded from report");
				return Collections.emptyList();
			}
			SPGDArchiveExchangeDocument document = documentContainer.getEntity();

			result.add(document);
		}

		if (result.isEmpty()) {
			SystemHelper.addMessage(messages, Messages.SPGDFilesDivergenceReportPrepareHandler_reportNoFile, 
					null, MessageType.WARNING);
			log.warn("There are no SPGD archive files in the report");
		} else {
			Collections.sort(result, new Comparator<SPGDArchiveExchangeDocument>() {
				@Override
				public int compare(SPGDArchiveExchangeDocument o1, SPGDArchiveExchangeDocument o2) {
					return TextUtil.compare(o1.getSystemNumber(), o2.getSystemNumber(), false, true);
				}
			});
		}

		return result;
	}
	
	@SuppressWarnings("unchecked")
	private void addTicketToReportData(SPGDDivergenceReportTicket ticket, Map<String, Object> data, List<Message> messages) throws Exception {
		List<ReportBatchData<SPGDDivergenceReportTicket>> batchDataList = 
				(List<ReportBatchData<SPGDDivergenceReportTicket>>) data.get("key-batch-data-list");
		if (batchDataList == null) {
			batchDataList = new ArrayList<ReportBatchData<SPGDDivergenceReportTicket>>();
			data.put("key-batch-data-list", batchDataList);
		}
		ReportBatchData<SPGDDivergenceReportTicket> batch = selectBatch("batch_is_spgd", batchDataList);
		batch.getTickets().add(ticket);
	}

	/**
	 * Linear search by batch id. If the id is absent, a new batch with that id is appended and
	 * returned, so later calls find it.
	 */
	private ReportBatchData<SPGDDivergenceReportTicket> selectBatch(
			String batchId, List<ReportBatchData<SPGDDivergenceReportTicket>> batchList) {
		for (ReportBatchData<SPGDDivergenceReportTicket> batch : batchList) {
			if (batch.getBatchId().equals(batchId)) {
				return batch;
			}
		}
		ReportBatchData<SPGDDivergenceReportTicket> batch = new ReportBatchData<SPGDDivergenceReportTicket>();
		batch.setBatchId(batchId);
		batchList.add(batch);
		return batch;
	}

	/**
	 * Only ERROR messages count, so warnings such as a duplicate profile or an empty side do not
	 * stop the report.
	 */
	private boolean isHasErrors(List<Message> messages) {
		if (messages == null || messages.isEmpty()) {
			return false;
		}
		for (Message message : messages) {
			if (message.getType() == MessageType.ERROR) {
				return true;
			}
		}
		return false;
	}
}
