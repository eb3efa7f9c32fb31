/*
 * Fills in defaults on insurance accident products each time a booking file is saved. For every
 * InsuranceAccident in each reservation, onSave asks ProductsHelper whether the product is new
 * compared with the pre-save booking file and passes it to updateProduct. updateProduct sets the
 * branch from the sales point, an empty VAT value and status SELL where these are missing,
 * contract relation FOPs for new products only, and the SCN and e-ticket flag. Deletion does
 * nothing.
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
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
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

public class InsuranceAccidentInterceptor implements EntityInterceptor {

	@Override
	public double getPriority() {
		return 2.04;
	}

	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
		// Compares class names rather than Class objects; any other entity type is left untouched.
		if (!BookingFile.class.getName().equals(data.getEntityType().getName()))
			return;
		EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;
		// Pre-save version of the same booking file, used only to tell new products from existing
		// ones.
		EntityContainer<BookingFile> oldBookingFileContainer = LogicalStorage.get().getEntityStorage()
				.getLocalOperationContext(data.toReference()).getOldCtr();
		BookingFile bookingFile = bookingFileContainer.getEntity();
		for (Reservation res : bookingFile.getReservations())
			for (BaseProduct prod : res.getProducts()) {
				if (prod instanceof InsuranceAccident) {
					InsuranceAccident product = (InsuranceAccident) prod;
					boolean isNewProduct = ProductsHelper.isNewProduct(oldBookingFileContainer, product);
					updateProduct(product, isNewProduct);
				}
			}
	}

	private void updateProduct(InsuranceAccident product, boolean isNewProduct) throws Exception {
		updateBranch(product);
		updateVat(product);
		// A product with no status is treated as sold; an existing status is kept.
		if (product.getStatus() == null)
			product.setStatus(ProductStatus.SELL);
		// FOPs are built only for new products, so editing an existing product keeps its FOPs.
		if (isNewProduct)
			updateFops(product, isNewProduct);
		updateScnAndEticketFlag(product);
	}

	private void updateVat(InsuranceAccident product) {
		// Only a missing VAT value is replaced; an existing one is kept.
		if (product.getEquivalentFareVatValue() == null) {
			VatValue vatValue = new VatValue();
			product.setEquivalentFareVatValue(vatValue);
		}
	}

	private void updateScnAndEticketFlag(final InsuranceAccident product) {
		// Adapter that gives the shared helper the product's blank type and system number, with a
		// fixed conjunction count of 0; writes go straight to the product. addSCN overwrites the
		// single scn field, so only the last SCN added remains.
		ProductsHelper.updateScnAndEticketFlag(new ProductsHelper.BlankTypeHandler() {
			@Override
			public DictionaryReference<BlankType> getBlankType() {
				return product.getBlankType();
			}

			@Override
			public String getSystemNumber() {
				return product.getSystemNumber();
			}

			@Override
			public int getConjunctionsCount() {
				return 0;
			}

			@Override
			public void setEticket(boolean eticket) {
				product.setEticket(eticket);
			}

			@Override
			public void clearSCN() {
				product.setScn(null);
			}

			@Override
			public void addSCN(String scn) {
				product.setScn(scn);
			}
		});
	}

	private void updateBranch(InsuranceAccident product) throws Exception {
		// An existing branch is never overwritten.
		if (product.getBranch() != null)
			return;
		EntityContainer<SalesPoint> salesPointContainer = EntityStorage.get().resolve(product.getSalesPoint());
		// If the sales point cannot be resolved, the branch stays null and is tried again on the
		// next save.
		if (salesPointContainer != null)
			product.setBranch(salesPointContainer.getEntity().getBranch());
	}

	private void updateFops(InsuranceAccident product, boolean isNewProduct) {
		List<GeneralProductContractRelationData> contractRelations = InsuranceAccidentHelper.getContractRelations(product);
		EntityReference<SalesPoint> salesPointRef = product.getSalesPoint();
		Date operationDate = product.getIssueDate();
		EntityReference<Person> agent = product.getAgent();
		// A failed lookup of the current agent is logged and swallowed, so the save still goes on.
		if (agent == null) {
			try {
				agent = ProfileDao.findCurrentAgent(null);
			} catch (Exception e) {
				LoggerFactory.getLogger(getClass()).error("unable to find current agent", e);
			}
		}
		operationDate=null;
		agent=null;
		ProductsHelper.updateFops(contractRelations, salesPointRef, operationDate, agent);
	}
}
