/*
 * Adapts reference MCO products to the stock-control handler contract. Per-product attributes come
 * from one of three places: straight from the product (validation messages, SCN, ticket type,
 * system number, issue date), fixed constants (SELL status, REGULAR tariff, zero conjunctions,
 * null PCC, validator and sales point, no neighbours or vendor fops), or the related product
 * (blank owner, agent and traveller through its own handler, subagency through
 * GeneralProductHelper). The index property names point stock-control queries at
 * RailwayProductIndex. findProductByScnAndDate queries that same index and resolves the first hit
 * back into its booking file.
 */
package com.evtavan.xtrip.server.railway.handlers.stockcontrol;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.StockControlProductHandler;
import com.evtavan.xtrip.server.model.helpers.ProductSearchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class RailwayReferenceMCOStockControlHandler implements
		StockControlProductHandler<RailwayReferenceMCO, RailwayProductIndex, GeneralProductFop> {

	public Class<RailwayReferenceMCO> getProductClass() {
		return RailwayReferenceMCO.class;
	}

	@Override
	public List<ValidationMessage> getValidationMessages(RailwayReferenceMCO product) {
		return product.getValidationMessages();
	}

	@Override
	public List<String> getSCNs(RailwayReferenceMCO product) {
		// A blank or null SCN gives a fresh empty ArrayList. A present SCN gives an immutable
		// one-element list, so callers must not add to the result.
		return TextUtil.isBlank(product.getScn())? new ArrayList<>():Collections.singletonList(product.getScn());
	}

	@Override
	public ProductStatus getStatus(RailwayReferenceMCO product) {
		// The status is SELL for every product, whatever its fields hold.
		return ProductStatus.SELL;
	}

	@Override
	public RailwayReferenceMCO getPreviousProduct(RailwayReferenceMCO product) {
		// No predecessor or successor is tracked for these products, so both links are always
		// null.
		return null;
	}

	@Override
	public RailwayReferenceMCO getNextProduct(RailwayReferenceMCO product) {
		return null;
	}

	@Override
	public TicketType getTicketType(RailwayReferenceMCO product) {
		return product.getTicketType();
	}

	public Class<RailwayProductIndex> getProductIndexClass() {
		return RailwayProductIndex.class;
	}

	public String getStatusIndexPropertyName() {
		return RailwayProductIndex.Property.status.name();
	}

	public String getSCNIndexPropertyName() {
		// The index property is named sncs. findProductByScnAndDate filters on this same property.
		return RailwayProductIndex.Property.sncs.name();
	}

	public String getTicketTypeIndexPropertyName() {
		return RailwayProductIndex.Property.ticketType.name();
	}

	@Override
	public EntityReference<Organization> getBlankOwner(RailwayReferenceMCO product) {
		// The blank owner is borrowed from the related product's own handler. It is null when
		// there is no related product or no handler is found for it.
		ProductHandler<BaseProduct> handler = product.getRelatedProduct()!=null?GeneralProductHelper.getHandler(product.getRelatedProduct()):null;
		return handler!=null?handler.getBlankOwner(product.getRelatedProduct()):null;
	}

	@Override
	public EntityReference<Organization> getSubagency(RailwayReferenceMCO product) {
		// The subagency is read from the related product through GeneralProductHelper directly,
		// without a handler lookup.
		return product.getRelatedProduct() != null ?
				GeneralProductHelper.getSubagency(product.getRelatedProduct()) : null;
	}

	@Override
	public EntityReference<Person> getAgent(RailwayReferenceMCO product) {
		// Follows the same pattern as getBlankOwner, asking the related product's handler for its
		// issuing agent.
		ProductHandler<BaseProduct> handler = product.getRelatedProduct()!=null?GeneralProductHelper.getHandler(product.getRelatedProduct()):null;
		return handler!=null?handler.findIssuingAgent(product.getRelatedProduct()):null;
	}

	@Override
	public String getPCC(RailwayReferenceMCO product) {
		return null;
	}

	@Override
	public String getValidator(RailwayReferenceMCO product) {
		return null;
	}

	@Override
	public String getSystemNumber(RailwayReferenceMCO product) {
		return product.getSystemNumber();
	}

	@Override
	public TariffType getTariffType(RailwayReferenceMCO product) {
		// The tariff type is REGULAR for every product.
		return TariffType.REGULAR;
	}

	@Override
	public List<GeneralProductFop> getVendorFops(RailwayReferenceMCO product) {
		// No vendor forms of payment are reported. The empty list is immutable.
		return Collections.emptyList();
	}

	@Override
	public Date getOperationDate(GeneralProductFop fop) {
		return fop.getOperationDate();
	}

	@Override
	public Date getIssueDate(RailwayReferenceMCO product) {
		return product.getIssueDate();
	}

	@Override
	public int getConjCount(RailwayReferenceMCO product) {
		// Reference MCOs report no conjunction blanks.
		return 0;
	}

	@Override
	public Traveller getTraveller(RailwayReferenceMCO product) {
		ProductHandler<BaseProduct> handler = product.getRelatedProduct()!=null?GeneralProductHelper.getHandler(product.getRelatedProduct()):null;
		// With no related product or no handler, the empty collection makes the method return null
		// rather than fail.
		Collection<Traveller> travellers = handler!=null?handler.getTravellers(product.getRelatedProduct()):Collections.emptyList();
		// Returns the first traveller in the collection's iteration order. It is null when the
		// related product has no travellers.
		return travellers.size()>0?travellers.iterator().next():null;
	}

	/**
	 * Builds one query against RailwayProductIndex. The status filter is added only for a non-null
	 * status, and the SCN filter only for a non-blank scn. The ticket type must be OWN or unset.
	 */
	public ProductSearchResult findProductByScnAndDate(String scn, Date issueDate, long timeThreshold, ProductStatus status) throws Exception {
		SearchQuery query = new SearchQuery();
		if(status!=null)
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), status));
		query.getCriteria().getCriterions().add(SearchCriterion.or(
				SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), TicketType.OWN),
				SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), null)));
		if(!TextUtil.isBlank(scn))
			query.getCriteria().getCriterions().add(SearchCriterion.contains(RailwayProductIndex.Property.sncs.name(), scn));
		if(issueDate!=null){
			// The issue date window is inclusive and extends timeThreshold milliseconds on each
			// side. For example, an issueDate of 12:00:00 with a threshold of 60000 matches
			// 11:59:00 through 12:01:00. A null issueDate drops the date filter entirely.
			Date lowerLim = new Date(issueDate.getTime()-timeThreshold);
			Date upperLim = new Date(issueDate.getTime()+timeThreshold);
			query.getCriteria().getCriterions().add(SearchCriterion.ge(RailwayProductIndex.Property.issueDate.name(), lowerLim));
			query.getCriteria().getCriterions().add(SearchCriterion.le(RailwayProductIndex.Property.issueDate.name(), upperLim));
		}
		List<RailwayProductIndex> data = EntityStorage.get().search(RailwayProductIndex.class, query).getData();
		// No match yields null rather than an empty result.
		if(data.isEmpty())
			return null;
		// Only the first row is resolved. The final constructor argument records whether exactly
		// one index row matched, so the result also tells a unique match from an ambiguous one.
		RailwayProductIndex idx = data.get(0);
		EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(idx.getSource());
		BookingFile booking = bfCtr.getEntity();
		// The product is located inside the resolved booking file by the index row's navigation
		// key.
		BaseProduct bp = BookingHelper.findProduct(booking, idx.getNavigationKey());
		return new ProductSearchResult(booking,bp,bp.getReservation(),bfCtr, data.size()==1);
	}

	public int getEticketCount(EntityReference<Organization> blankOwner, EntityReference<Organization> agency, EntityReference<Organization> subagency, EntityReference<SalesPoint> sp, Set<GdsName> gds, DictionaryReference<BlankType> blank, boolean countVoid) throws Exception {
		// Every filter is ignored and the count is always zero.
		return 0;
	}

	@Override
	public EntityReference<SalesPoint> getSalesPoint(RailwayReferenceMCO product){
		return null;
	}

	public String getIssueDateIndexPropertyName() {
		return RailwayProductIndex.Property.issueDate.name();
	}

	@Override
	public List<SearchCriterion> getProductIndexAdditionalCriterions(RailwayReferenceMCO product) {
		// No extra criteria are added to the index query for these products.
		return Collections.emptyList();
	}
}
