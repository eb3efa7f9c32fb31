/*
 * Shared validation for railway products, which rebuilds the product's validation messages in
 * place. First it drops OTHER and STATISTICS messages from the list the product handler returns
 * and stops for FAKE tickets. Next it runs the general checks through
 * GeneralProductValidationHelper with a RailwayProductIndex-based provider and stops for void
 * statuses. Finally it checks status, blank type, the validator code against agency, subagency and
 * sales point, and each segment's carrier. Subclasses supply the segments and may replace the
 * blank owner lookup.
 */
package com.evtavan.xtrip.server.railway.handlers.validation;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ValidatorHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.railway.model.validation.RailwayValidationMessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.validation.GeneralProductValidationHelper;
import com.evtavan.xtrip.server.model.handlers.validation.ProductValidationContext;
import com.evtavan.xtrip.server.model.handlers.validation.ProductValidationHandler;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public  abstract class BaseRailwayProductValidationHandler<P extends BaseProduct> implements ProductValidationHandler<P> {

	public void validate(P product, ProductValidationContext ctx) throws Exception {
		ProductHandler<P> ph = ProductHandler.of(product);

		List<ValidationMessage> messages = ph.getValidationMessages(product);
		// Clearing happens before the FAKE return, so FAKE tickets end with these two categories
		// empty. Messages of other categories are left untouched.
		MessageHelper.removeMessages(messages,ValidationMessageCategory.OTHER);
		MessageHelper.removeMessages(messages,ValidationMessageCategory.STATISTICS);
		if(ph.getTicketType(product)== TicketType.FAKE)
			return;

		// The provider tells the general helper which RailwayProductIndex properties hold system
		// number, status and ticket type. It adds no extra system-number criteria and reports that
		// railway products have equivalent fare, ticket type, blank owner and subagency.
		GeneralProductValidationHelper.getAllValidationMessages(product, new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, RailwayProductIndex>() {
			public Class<RailwayProductIndex> getIndexClass() {
				return RailwayProductIndex.class;
			}

			public String getSystemNumberIndexPropertyName() {
				return RailwayProductIndex.Property.systemNumber.name();
			}

			public String getStatusIndexPropertyName() {
				return RailwayProductIndex.Property.status.name();
			}

			public String getProductTypeIndexPropertyName() {
				return RailwayProductIndex.Property.ticketType.name();
			}

			public Collection<SearchCriterion> getAdditionalSystemNumberCriterions() {
				return Collections.emptyList();
			}

			public boolean hasEquivalentFare() {
				return true;
			}

			public boolean hasTicketType() {
				return true;
			}

			public boolean hasBlankOwner() {
				return true;
			}

			public boolean hasSubagency() {
				return true;
			}
		}, messages, ctx);

		ProductStatus productStatus = ph.getStatus(product);

		// Void products keep the general messages added above but skip every railway-specific
		// check below.
		if (ProductStatusHandler.getAllVoidStatuses().contains(productStatus))
			return;

		// A null status that got past the void check is reported, and validation continues.
		if (productStatus == null)
			messages.add(ValidationMessageHelper.createValidationMessage(RailwayValidationMessageType.RPI_PRODUCT_STATUS_UNDEFINED));

		DictionaryReference<BlankType> blankTypeReference = ph.getBlankType(product);
		// Void statuses have already returned at this point, so the blank checks run for every
		// remaining status, null included.
		if (!ProductStatusHandler.getAllVoidStatuses().contains(productStatus)) {
			if (blankTypeReference == null)
				messages.add(ValidationMessageHelper.createValidationMessage(RailwayValidationMessageType.RPI_BLANK_IS_EMPTY));
			else {
				// A reference that exists but does not resolve in the dictionary cache is reported
				// separately from a missing one.
				BlankType type = DictionaryCache.get().resolveReference(blankTypeReference);
				if (type == null)
					messages.add(ValidationMessageHelper.createValidationMessage(RailwayValidationMessageType.RPI_BLANK_TYPE_HAS_WRONG_VALUE));
			}
		}
		// The blank owner goes through the overridable hook, so subclasses can substitute another
		// organization before the validator lookup.
		EntityReference<Organization> blankOwner = getBlankOwner(product);

		String validatorCode = ph.getValidatorNumber(product);
		Date issueDate = ph.findIssueDate(product);
		String pcc = ph.getPCC(product);

		// Validator checks run only for a non-blank code. The lookup is filtered by code, blank
		// owner, PCC and issue date, and zero matches add no message at all.
		if (!TextUtil.isBlank(validatorCode)) {
			List<ValidatorIndex> validatorIndexes = ValidatorHelper.getValidatorIndexes(validatorCode, blankOwner,pcc,issueDate);
			if (validatorIndexes.size() != 0) {
				// Several matches add one warning, but the comparisons still use the first index.
				// For example, two matches give one MORE_THAN_ONE message plus up to three
				// mismatch messages against index 0.
				if (validatorIndexes.size() > 1)
					messages.add(ValidationMessageHelper.createValidationMessage(RailwayValidationMessageType.RPI_MORE_THAN_ONE_VALIDATOR, validatorCode));

				ValidatorIndex validatorIndex = validatorIndexes.get(0);
				EntityReference<Organization> productAgency = GeneralProductHelper.getAgency(product);
				EntityReference<Organization> validatorAgency = validatorIndex.getAgency();

				// Each mismatch adds its own message, carrying the product's value and the
				// validator code.
				if (!MiscUtil.equals(productAgency, validatorAgency)) {
					messages.add(ValidationMessageHelper.createValidationMessage(RailwayValidationMessageType.RPI_AGENCY_DOESNT_MATCH_VALIDATOR_CODE, productAgency, validatorCode));
				}

				EntityReference<Organization> productSubagency = GeneralProductHelper.getSubagency(product);
				EntityReference<Organization> validatorSubagency = validatorIndex.getSubagency();

				if (!MiscUtil.equals(productSubagency, validatorSubagency)) {
					messages.add(ValidationMessageHelper.createValidationMessage(RailwayValidationMessageType.RPI_SUBAGENCY_DOESNT_MATCH_VALIDATOR_CODE, productSubagency, validatorCode));
				}

				EntityReference<SalesPoint> productSalesPoint = ph.findSalesPoint(product);
				// The validator's sales point is the source of its index entry.
				EntityReference<SalesPoint> validatorSalesPoint = validatorIndex.getSource();

				if (!MiscUtil.equals(productSalesPoint, validatorSalesPoint)) {
					messages.add(ValidationMessageHelper.createValidationMessage(RailwayValidationMessageType.RPI_SALES_POINT_DOESNT_MATCH_VALIDATOR_CODE, productSalesPoint, validatorCode));
				}

			}

		}

		// The base hook returns an empty list, so the carrier loop does nothing unless a subclass
		// supplies segments.
		for (RailwaySegment segment : this.getRailwaySegments(product)) {

			DictionaryReference<RailwayCarrier> carrierRef = segment.getCarrier();

			// A missing carrier and an unresolvable carrier produce different messages, each
			// tagged with the segment number.
			if (carrierRef == null) {
				messages.add(ValidationMessageHelper.createValidationMessage(RailwayValidationMessageType.RPI_CARRIER_IN_SEGMENT_IS_EMPTY, segment.getNumber()));
			} else {

				RailwayCarrier carrier = DictionaryCache.get().resolveReference(carrierRef);
				if (carrier == null) {
					messages.add(ValidationMessageHelper.createValidationMessage(RailwayValidationMessageType.RPI_CARRIER_IN_SEGMENT_HAS_WRONG_VALUE, segment.getNumber()));
				}
			}
		}
	}
	protected EntityReference<Organization> getBlankOwner(P product) {
		return ProductHandler.of(product).getBlankOwner(product);
	}

	/**
	 * Returns no segments by default, which turns off the per-segment carrier checks.
	 */
	protected List<RailwaySegment> getRailwaySegments(P product) {
		return Collections.emptyList();
	}

}
