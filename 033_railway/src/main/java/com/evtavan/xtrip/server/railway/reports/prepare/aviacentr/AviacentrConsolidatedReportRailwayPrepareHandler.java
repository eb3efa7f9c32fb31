/*
 * Adapts railway products to the Aviacentr consolidated report. An anonymous
 * AviacentrConsolidatedReportGeneralProductHandler tells shared code which RailwayProductIndex
 * properties to use and how to read prices, VAT, client payments and travel dates from a
 * RailwayProduct. The public methods pass that handler to the static routines of
 * AviacentrConsolidatedGeneralProductPrepareHandler, which load and validate the products and
 * build report tickets from them.
 */
package com.evtavan.xtrip.server.railway.reports.prepare.aviacentr;

import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex.Property;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.reports.model.AviacentrConsolidatedReportParameters;
import com.evtavan.xtrip.common.reports.render.aviacentr.AviacentrConsolidatedReportGeneralProductHandler;
import com.evtavan.xtrip.common.reports.render.aviacentr.AviacentrConsolidatedReportTicket;
import com.evtavan.xtrip.common.reports.render.aviacentr.AviacentrDateFormatUtils;
import com.evtavan.xtrip.server.reports.prepare.aviacentr.AviacentrConsolidatedGeneralProductPrepareHandler;
import com.evtavan.xtrip.server.reports.prepare.aviacentr.AviacentrConsolidatedReportPrepareUtil;
import com.evtavan.xtrip.server.reports.prepare.aviacentr.AviacentrConsolidatedReportProductPrepareHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AviacentrConsolidatedReportRailwayPrepareHandler implements AviacentrConsolidatedReportProductPrepareHandler<RailwayProduct> {

	/**
	 * The get…IndexPropertyName methods return RailwayProductIndex property names, which the
	 * shared prepare code uses to search and read status, client, cancellation, payment, issue
	 * date and ticket type.
	 */
	private final AviacentrConsolidatedReportGeneralProductHandler<RailwayProduct, RailwayProductIndex> handler=
		new AviacentrConsolidatedReportGeneralProductHandler<RailwayProduct, RailwayProductIndex>(){

		public ProductType getProductType() {
			return ProductType.RAILWAY_PRODUCT;
		}

		public String getStatusIndexPropertyName() {
			return Property.status.name();
		}

		public String getClientNameIndexPropertyName() {
			return Property.client.name();
		}

		public String getCancellationDateIndexPropertyName() {
			return Property.cancellationDate.name();
		}

		public String getPaymentDateIndexPropertyName() {
			return Property.dateOfClientPayment.name();
		}

		public String getIssueDateIndexPropertyName() {
			return Property.issueDate.name();
		}

		public String getTicketTypeIndexPropertyName() {
			return Property.ticketType.name();
		}

		public Class<RailwayProductIndex> getIndexClass() {
			return RailwayProductIndex.class;
		}

		public Class<RailwayProduct> getProductClass() {
			return RailwayProduct.class;
		}

		@Override
		public Date getIssueDate(RailwayProduct item) {
			return item.getIssueDate();
		}

		@Override
		public List<GeneralProductFop> getClientFops(RailwayProduct item) {
			// Each client form of payment is converted to the general type, keeping the order in
			// which RailwayProductHelper.getClientFops returns them.
			List<GeneralProductFop> clientFops=new ArrayList<>();
			for(RailwayProductFop fop:RailwayProductHelper.getClientFops(item)){
				clientFops.add(RailwayProductHelper.toGeneralProductFop(fop));
			}
			return clientFops;
		}

		@Override
		public List<Date> getClientFopsOperationDates(RailwayProduct item) {
			// Uses the same helper call as getClientFops, so each date sits at the same index as
			// its converted payment, provided the helper returns a stable order.
			List<Date> res=new ArrayList<>();
			for(RailwayProductFop fop:RailwayProductHelper.getClientFops(item)){
				res.add(fop.getOperationDate());
			}
			return res;
		}

		@Override
		public boolean isChecked(RailwayProduct item) {
			return item.isChecked();
		}

		@Override
		public List<ValidationMessage> getValidationMessages(RailwayProduct item) {
			return item.getValidationMessages();
		}

		@Override
		public String getSystemNumber(RailwayProduct item) {
			return item.getSystemNumber();
		}

		@Override
		public ProductStatus getStatus(RailwayProduct item) {
			return item.getStatus();
		}

		@Override
		public String getProductName(RailwayProduct item) {
			return BookingHelper.generateProductName(item);
		}

		public String getUnitOfMeasureForBaseProduct() {
			return unitOfMeasureBase;
		}

		@Override
		public Integer getAmountForBaseProduct(RailwayProduct item) {
			return amountBase;
		}

		public String getUnitOfMeasureForFees() {
			return "---";
		}

		public String getAmountForFees() {
			return "---";
		}

		@Override
		public BigDecimal getPrice(RailwayProduct item, boolean needVat) {
			// The equivalent fare already includes VAT; with needVat true the VAT is subtracted,
			// e.g. fare 120 and VAT 20 give 100. If either amount is null the fare is returned
			// unchanged.
			BigDecimal totalWithVat=RailwayProductHelper.calculateTotalEquivalentFare(item);
			if(!needVat){
				return totalWithVat;
			}
			BigDecimal vat=RailwayProductHelper.calculateTotalEquivalentVat(item);
			return totalWithVat!=null && vat!=null?totalWithVat.subtract(vat):totalWithVat;
		}

		@Override
		public Double getVatRate(RailwayProduct item, boolean needVat) {
			// Returns the standard VAT when the actual VAT-to-fare ratio rounds to the util's VAT
			// rate, null when VAT is non-zero but the ratio does not match (or the fare is zero),
			// and 0.0 when VAT is null or zero.
			if(!needVat){
				return null;
			}
			BigDecimal vat=RailwayProductHelper.calculateTotalEquivalentVat(item);
			BigDecimal totalWithVat=RailwayProductHelper.calculateTotalEquivalentFare(item);
			if(vat!=null && totalWithVat!=null && totalWithVat.compareTo(BigDecimal.ZERO)!=0){
				// Twenty decimal places keep the ratio precise; only afterwards are both sides
				// rounded half-up to two places, so 20 over 120 gives 0.1666… and is compared as
				// 0.17.
				BigDecimal rate=vat.divide(totalWithVat, 20, RoundingMode.HALF_UP);
				if(rate.setScale(2, RoundingMode.HALF_UP).compareTo(AviacentrConsolidatedReportPrepareUtil.getVatRateForValue().setScale(2, RoundingMode.HALF_UP))==0){
					return AviacentrConsolidatedReportPrepareUtil.getStandardVat();
				}
			}
			// Reached when there is no usable ratio or it did not match; a non-zero VAT then has
			// no known rate.
			if(vat!=null && BigDecimal.ZERO.compareTo(vat)!=0){
				return null;
			}
			return 0.0;
		}

		@Override
		public BigDecimal getVatAmount(RailwayProduct item, boolean needVat) {
			if(!needVat){
				return null;
			}
			return RailwayProductHelper.calculateTotalEquivalentVat(item);
		}

		@Override
		public BigDecimal getTotalPriceWithVat(RailwayProduct item) {
			return RailwayProductHelper.calculateTotalEquivalentFare(item);
		}

		@Override
		public String getDatesString(RailwayProduct item) {
			StringBuilder dates=new StringBuilder();
			// Builds "departure-arrival" per segment and joins segments with ";", e.g. two full
			// segments give "D1-A1;D2-A2". A segment with no departure date appends its arrival
			// after "-", and a null date is skipped.
			for(RailwaySegment seg:item.getSegments()){
				if(seg.getDepartureDate()!=null){
					if(dates.length()>0){
						dates.append(";");
					}
					// A new formatter is created for each date rather than shared.
					dates.append(AviacentrDateFormatUtils.createDf().format(seg.getDepartureDate()));
				}
				if(seg.getArriveDate()!=null){
					if(dates.length()>0){
						dates.append("-");
					}
					dates.append(AviacentrDateFormatUtils.createDf().format(seg.getArriveDate()));
				}
			}
			return dates.toString();
		}
		
	};
	
	
	public Class<RailwayProduct> getProductClass() {
		return RailwayProduct.class;
	}

	/**
	 * Searching and loading are done by the shared routine, driven by the railway handler's
	 * property names and index class.
	 */
	public ProductsListProxy<RailwayProduct> getProducts(AviacentrConsolidatedReportParameters params, List<Message> messages) throws Exception {
		return AviacentrConsolidatedGeneralProductPrepareHandler.getProducts(params, handler, messages);
	}

	/**
	 * Validation is also delegated; problems are expected to be reported through the messages
	 * list.
	 */
	public void validateProducts(Collection<RailwayProduct> products, List<Message> messages) throws Exception {
		AviacentrConsolidatedGeneralProductPrepareHandler.validateProductsToReport(handler, products, messages);
	}

	@Override
	public List<AviacentrConsolidatedReportTicket> createTickets(RailwayProduct product, Map<String, Object> data) {
		// The main product's ticket always comes first, followed by one or more fee tickets.
		List<AviacentrConsolidatedReportTicket> res=new ArrayList<>();
		AviacentrConsolidatedReportTicket t=AviacentrConsolidatedGeneralProductPrepareHandler.createTicketForMainProduct(product, handler, data);
		res.add(t);
		// Fee tickets are built from the product's commissions and reuse the main product's date
		// string and system number, so they line up with it in the report.
		res.addAll(AviacentrConsolidatedGeneralProductPrepareHandler.createTicketsForGeneralFees(RailwayProductHelper.getUnmodifiableCommissions(product, null), handler.getDatesString(product), handler.getSystemNumber(product)));
		return res;
	}

}
