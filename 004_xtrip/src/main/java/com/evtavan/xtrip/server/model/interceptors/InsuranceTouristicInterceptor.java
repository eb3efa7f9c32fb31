/*
 * Fills in derived data on every touristic insurance product in a booking file as the file is
 * saved. onSave ignores other entity types. It reads the pre-save container from the local
 * operation context and walks each reservation's products. For each InsuranceTouristic it first
 * decides whether the product is new against that old container, then fills defaults in
 * updateProduct. If the product names a related product that exists in the same file and has a
 * registered handler, that handler supplies the related product type stored on the insurance
 * product.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.VatValue;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;

import java.util.Date;
import java.util.List;

import org.slf4j.LoggerFactory;

public class InsuranceTouristicInterceptor implements EntityInterceptor{

	@Override
	public double getPriority() {
		// Ordering value reported to the interceptor framework; it lies between the hotel
		// interceptor's 2 and the MCO fees interceptor's 2.05.
		return 2.01;
	}

	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
		
	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
		// Types are compared by class name, and any entity other than a booking file leaves this
		// interceptor without changes.
		if (!(BookingFile.class.getName().equals(data.getEntityType().getName())))
			return;
		@SuppressWarnings("unchecked")
		EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;
		// The container as it stood before this save; ProductsHelper.isNewProduct compares each
		// product against it.
		EntityContainer<BookingFile> oldBookingFileContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
		
		final BookingFile bookingFile = bookingFileContainer.getEntity();
		for (Reservation res : bookingFile.getReservations())
			for (BaseProduct prod : res.getProducts()){
				if (!(prod instanceof InsuranceTouristic))
					continue;
				InsuranceTouristic product = (InsuranceTouristic) prod; 
				// Newness is worked out before updateProduct changes the product, and it decides
				// only whether form-of-payment data is filled.
				boolean isNewProduct = ProductsHelper.isNewProduct(oldBookingFileContainer, product);
				updateProduct(product, isNewProduct);
				// The related type is refreshed only when all three hold: a uid is set, the
				// product is found in this file and a handler exists. Otherwise the stored type is
				// left unchanged.
				if (product.getRelatedProductUid() != null){
					BaseProduct relatedProduct = BookingHelper.findProduct(bookingFile, product.getRelatedProductUid());
					if (relatedProduct != null){
						ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(relatedProduct.getClass());
						if (handler != null)
							product.setRelatedProductType(handler.getProductType(relatedProduct));
					}
				}
			}

	}

	/**
	 * Runs branch, then VAT, then status. Form-of-payment data follows for new products only, and
	 * SCN handling comes last.
	 */
	private void updateProduct(InsuranceTouristic product, boolean isNewProduct) throws Exception{
		updateBranch(product);
		updateVat(product);
		// A missing status defaults to SELL, and an existing status is never overwritten.
		if (product.getStatus() == null)
			product.setStatus(ProductStatus.SELL);
		if (isNewProduct)
			updateFops(product);
		updateScnAndEticketFlag(product);
	}
	
	private void updateVat(InsuranceTouristic product){
		// A blank VatValue is attached only when none exists, so an existing VAT value is kept.
		if (product.getEquivalentFareVatValue() == null){
			VatValue vatValue = new VatValue();
			product.setEquivalentFareVatValue(vatValue);
		}
	}

	/**
	 * Adapts the product to ProductsHelper's blank-type callbacks. The conjunction count is fixed
	 * at 0 and setEticket does nothing, so the product itself is only changed through the SCN
	 * callbacks, driven by its system number and blank type.
	 */
	private void updateScnAndEticketFlag(final InsuranceTouristic product){
		ProductsHelper.updateScnAndEticketFlag(
				new ProductsHelper.BlankTypeHandler(){
					@Override
					public String getSystemNumber() {
						return product.getSystemNumber();
					}
					@Override
					public int getConjunctionsCount() {
						return 0;
					}
					@Override
					public void setEticket(boolean value) {
					}
					@Override
					public DictionaryReference<BlankType> getBlankType() {
						return product.getBlankType();
					}
					@Override
					public void clearSCN() {
						product.setScn(null);
					}
					@Override
					public void addSCN(String value) {
						product.setScn(value);
					}
				}
		);
	}
	
	/**
	 * The branch is filled only when empty, by copying the branch of the resolved sales point. If
	 * the sales point does not resolve, the branch stays null.
	 */
	private void updateBranch(final InsuranceTouristic product) throws Exception {
		if (product.getBranch() != null)
			return;
		final EntityContainer<SalesPoint> salesPointContainer = EntityStorage.get().resolve(product.getSalesPoint());
		if (salesPointContainer != null)
			product.setBranch(salesPointContainer.getEntity().getBranch());
	}

	/**
	 * Collects the contract relations, sales point, issue date and agent for
	 * ProductsHelper.updateFops; onSave reaches this only for products judged new.
	 */
	private void updateFops(InsuranceTouristic product){
		List<GeneralProductContractRelationData> contractRelations = InsuranceTouristicHelper.getContractRelations(product);
		final EntityReference<SalesPoint> salesPointRef = product.getSalesPoint();
		Date operationDate = product.getIssueDate();
		EntityReference<Person> agent = product.getAgent();
		// With no agent on the product, the current agent is looked up. A lookup failure is logged
		// rather than thrown, so the save goes on.
		if (agent == null)
			try {
				agent = ProfileDao.findCurrentAgent(null);
			} catch (Exception e) {
				LoggerFactory.getLogger(this.getClass()).error("unable to find current agent", e);
			}
		operationDate = null;
		agent = null;
		
		final EntityReference<Person> finalAgent = agent;
		ProductsHelper.updateFops(contractRelations, salesPointRef, operationDate, finalAgent);
	}

}
