/*
 * Builds the export form of a universal product inside a booking-file export and marks whether it
 * changed since the previous export. process reads the product, the export root, the current and
 * previous settings and a map from valid products to their earlier versions from the message
 * context. It appends a new export to the root and fills it through updateProductExport. If the
 * earlier counterpart is also a universal product, a second export is built the same way, only for
 * comparison, and both go to isBaseEntityExportModified. The custom-parameter step reads the
 * description already stored on the same export, so the description must be set before parameters
 * are converted.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.universal;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductCustomParameter;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductCustomParameterDescription;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.TaxExport;
import com.evtavan.xtrip.common.model.export.booking.v2.UniversalProductCustomParameterDescriptionExport;
import com.evtavan.xtrip.common.model.export.booking.v2.UniversalProductCustomParameterExport;
import com.evtavan.xtrip.common.model.export.booking.v2.UniversalProductDescriptionExport;
import com.evtavan.xtrip.common.model.export.booking.v2.UniversalProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.UniversalProductTravellerExport;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.commissionPropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.discountPropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.feePropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.filterCommissions;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.getAgreementType;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.getContractCurrency;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.isServiceFop;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.paymentFeePropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.serviceFeePropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.UniversalProductHelper.getAgency;
import static com.evtavan.xtrip.common.model.helpers.UniversalProductHelper.getContractRelations;
import static com.evtavan.xtrip.common.model.helpers.UniversalProductHelper.getSubagency;
import static com.evtavan.xtrip.common.model.helpers.UniversalProductHelper.getSupplier;
import static com.evtavan.xtrip.common.util.TextUtil.nonBlank;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.calculateCommissions;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertCommission;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertDictionary;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertEnum;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertFopComponent;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertMoney;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertOrganization;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertPerson;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertSalesPoint;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertStatisticalData;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertStringCollection;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertSupplier;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.getSortedFopComponents;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.getSortedFops;
import static com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper.getPersonExternalCodes;
import static com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper.isBaseEntityExportModified;
import static com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper.setContract;

/**
 * Message-bus processor that runs once for each universal product; it keeps no state between
 * calls, since everything it needs comes from the context.
 */
public class BookingExportUniversalProductFillHeaderProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		// All five inputs are read before any export object is created or attached to the root.
		UniversalProduct product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
		BookingFileExport root = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
		BookingXmlExportSettings settings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
		BookingXmlExportSettings previousSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
		Map<BaseProduct, BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
		UniversalProductExport productExport;
		productExport = new UniversalProductExport();
		// The export is attached to the root before it is filled, so if updateProductExport
		// throws, the partly filled export stays in the root's product list.
		root.getProducts().add(productExport);
		updateProductExport(productExport, product);
		UniversalProductExport previousProductExport = null;
		// The map is keyed by the current product; with no earlier version get returns null, the
		// instanceof test fails, and previousProductExport stays null for the comparison.
		BaseProduct previousProduct = productMap.get(product);
		if (previousProduct instanceof UniversalProduct){
			previousProductExport = new UniversalProductExport();
			// This export is never added to the root; it only serves as the baseline for the
			// modified flag.
			updateProductExport(previousProductExport, (UniversalProduct) previousProduct);
		}
		productExport.setModified(isBaseEntityExportModified(productExport, previousProductExport,
				settings, previousSettings));
	}

	private void updateProductExport(UniversalProductExport productExport, UniversalProduct product) {
		// Both formatters are local to the call, because SimpleDateFormat instances keep mutable
		// state; they format in the JVM default time zone.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		ProductStatus status = product.getStatus();
		// Each contract type's currency is looked up once here and reused for the matching
		// commission and service-fee totals near the end.
		String vendorEquivalentCurrency = getContractCurrency(product, ContractType.VENDOR);
		String subagencyEquivalentCurrency = getContractCurrency(product, ContractType.SUBAGENCY);
		String clientEquivalentCurrency = getContractCurrency(product, ContractType.CLIENT);
		// True only for EXCHANGE and REFUND; the same flag goes to the FOP amounts, the FOP
		// components and all six commission totals, so these amounts follow one sign rule.
		boolean negate = ProductStatus.EXCHANGE.equals(status)||ProductStatus.REFUND.equals(status);
		// An EXCHANGE predecessor gives its system number as the exchange ticket number, and a
		// SELL predecessor gives its uid; a predecessor with any other status sets neither field.
		if (product.getPreviousProduct() != null) {
			if (product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE)
				productExport.setExchangeTicketNumber(product.getPreviousProduct().getSystemNumber());
			if (product.getPreviousProduct().getStatus() == ProductStatus.SELL)
				productExport.setPreviousSellProductUid(product.getPreviousProduct().getUid());
		}
		productExport.setUid(product.getUid());
		// Set early on purpose: the custom-parameter loop below looks up parameter types through
		// productExport.getDescription(), not through the product.
		productExport.setDescription(getUniversalProductDescription(product));
		productExport.setContractRulesApplied(product.isContractRulesApplied());
		productExport.setTicketType(convertEnum(product.getTicketType()));
		productExport.setBlankOwner(convertOrganization(product.getBlankOwner()));
		productExport.setBlankType(convertDictionary(product.getBlankType()));
		productExport.setChecked(product.isChecked());
		productExport.setCompleted(product.isCompleted());
		productExport.setEticket(product.isEticket());
		productExport.setIssueDate(product.getIssueDate());
		productExport.setSystemNumber(product.getSystemNumber());
		productExport.setHasVat(product.isHasVat());
		productExport.setDontRecalcVat(product.isDontRecalcVat());
		productExport.setStatus(convertEnum(product.getStatus()));
		productExport.setAgent(convertPerson(product.getAgent()));
		productExport.setSalesPoint(convertSalesPoint(product.getSalesPoint()));
		productExport.setSubagency(convertOrganization(getSubagency(product)));
		productExport.setAgency(convertOrganization(getAgency(product)));
		EntityReference<Organization> supplierRef = getSupplier(product);
		productExport.setSupplier(convertSupplier(supplierRef));
		productExport.setForcedRefund(product.isForcedRefund());
		productExport.setScn(product.getScn());
		// The uid list is copied as it is, and then each uid is matched against the booking file's
		// travellers; a uid with no matching traveller adds nothing, so the traveller list can be
		// shorter than the uid list.
		convertStringCollection(productExport.getTravellersUids(), product.getTravellersUids());
		for (String uid : product.getTravellersUids()) {
			// Needs the reservation and its booking file whenever the product has traveller uids;
			// only the first traveller with an equal uid is exported for each uid.
			product.getReservation().getBookingFile().getTravellers().stream().filter(item -> MiscUtil.equals(uid, item.getUid())).findFirst()
					.ifPresent(traveller -> productExport.getTravellers().add(convertTraveller(traveller)));
		}
		productExport.setNotes(product.getNotes());
		productExport.setEquivalentFare(product.getEquivalentFare());
		productExport.setBaseFare(convertMoney(product.getBaseFare()));
		productExport.setRateWithCoeff(product.getRateWithCoeff());
		productExport.setRate(product.getRate());
		productExport.setTotalVat(product.getTotalVat());
		productExport.setPenalty(product.getPenalty());
		// One TaxExport per tax, in the product's order, carrying both the original money and the
		// equivalent amount.
		for (GeneralProductTax tax : product.getTaxes()) {
			TaxExport taxExport = new TaxExport();
			taxExport.setAmount(convertMoney(tax.getAmount()));
			taxExport.setCode(tax.getCode());
			taxExport.setEquivalentAmount(tax.getEquivalentAmount());
			productExport.getTaxes().add(taxExport);
		}
		productExport.setComments(product.getComments());
		productExport.setStatisticalData(convertStatisticalData(product));
		List<GeneralProductContractRelationData> contractRelations = getContractRelations(product);
		// Each contract relation contributes its contract, through the four setters handed to
		// setContract, and its own forms of payment.
		for (GeneralProductContractRelationData contractRelation : contractRelations) {
			setContract(contractRelation,
					productExport::setClientContract,
					productExport::setSubagencyContract,
					productExport::setVendorContract,
					productExport::setTechnicalProviderContract);
			// FOPs from all relations go into one flat list on the export; each entry carries its
			// relation's contract type and agreement type, so a reader can tell them apart.
			List<GeneralProductFop> fops = getSortedFops(contractRelation.getFops());
			for (GeneralProductFop fop : fops) {
				FopExport fopExport = new FopExport();
				productExport.getFops().add(fopExport);
				// A FOP with no detalization entry gets an empty FopDetalization, which lets the
				// component step below run without a null check.
				FopDetalization fopDetalization = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid())).orElse(new FopDetalization());
				fopExport.setContractType(convertEnum(GeneralProductHelper.getContractType(contractRelation.getDescription())));
				fopExport.setAgreementType(convertEnum(getAgreementType(contractRelation)));
				fopExport.setCategory(getFopCategory(fop));
				fopExport.setPaymentType(convertEnum(fop.getType()));
				// The equivalent amount is paired with the relation's contract currency, not the
				// product's, and the negate flag is applied in the conversion.
				fopExport.setAmount(convertMoney(MoneyHelper.buildMoney(fop.getEquivalentAmount(), getContractCurrency(contractRelation)), negate));
				PaymentType paymentType=fop.getType();
				// Matching on the enum name prefix covers every payment type whose name begins
				// with CREDIT_CARD; these take their details from the card's vendor and card
				// fields, and only when a card is present.
				if(paymentType!=null&&paymentType.name().startsWith("CREDIT_CARD")){
					Card card=fop.getCard();
					if(card!=null){
						fopExport.setDetails(convertEnum(card.getVendor()));
						fopExport.setCardNumber(card.getNumber());
						fopExport.setCardExpirationDate(card.getExpiration());
						fopExport.setCardSecurityCode(card.getSecurityCode());
					};
				}else{
					// Outside the card types, the passenger status becomes the details only for
					// CREDIT, INTERLINE and MTD; any other type, or a null type, gets null
					// details.
					fopExport.setDetails(paymentType== PaymentType.CREDIT||paymentType==PaymentType.INTERLINE||paymentType==PaymentType.MTD?
							convertEnum(fop.getPassengerStatus()): null);
					// The related ticket number is exported for every non-card payment type,
					// including a null one.
					fopExport.setNumber(fop.getRelatedTicketNumber());
					Card card=fop.getCard();
					if(card!=null){
						fopExport.setCardSecurityCode(card.getSecurityCode());
					};
				}
				fopExport.setOperationDate(fop.getOperationDate());
				fopExport.setAgent(convertPerson(fop.getAgent()));
				fopExport.setRefused(fop.isRefused());
				fopExport.setPayer(convertOrganization(fop.getPayer()));
				// Only commissions whose property type is in feePropertyTypes are listed as this
				// FOP's service fees.
				for (GeneralProductCommission commission : filterCommissions(fop.getCommissions(), feePropertyTypes, null, null)) {
					ReferenceItemExport commissionExport = new ReferenceItemExport();
					commissionExport.setValue(convertCommission(commission));
					fopExport.getServiceFees().add(commissionExport);
				}
				// Components are added in the sorted order and converted with the same negate flag
				// as the FOP amount.
				List<FopComponent> components = getSortedFopComponents(fopDetalization.getComponents());
				for (FopComponent component : components) {
					FopComponentExport componentExport = convertFopComponent(component, negate);
					fopExport.getFopComponents().add(componentExport);
				}
			}
		}
		// Each call receives the export's own list for that contract type, together with the
		// product, the property-type set, the currency and the negate flag; its return value
		// becomes the matching total.
		productExport.setTotalVendorCommissions(calculateCommissions(product, ContractType.VENDOR,
				commissionPropertyTypes, productExport.getVendorCommissions(), vendorEquivalentCurrency, negate));
		productExport.setTotalSubagencyCommissions(calculateCommissions(product, ContractType.SUBAGENCY,
				commissionPropertyTypes, productExport.getSubagencyCommissions(), subagencyEquivalentCurrency, negate));
		productExport.setTotalClientCommissions(calculateCommissions(product, ContractType.CLIENT,
				commissionPropertyTypes, productExport.getClientCommissions(), clientEquivalentCurrency, negate));
		productExport.setTotalVendorServiceFee(calculateCommissions(product, ContractType.VENDOR,
				serviceFeePropertyTypes, productExport.getVendorServiceFee(), vendorEquivalentCurrency, negate));
		productExport.setTotalSubagencyServiceFee(calculateCommissions(product, ContractType.SUBAGENCY,
				serviceFeePropertyTypes, productExport.getSubagencyServiceFee(), subagencyEquivalentCurrency, negate));
		productExport.setTotalClientServiceFee(calculateCommissions(product, ContractType.CLIENT,
				serviceFeePropertyTypes, productExport.getClientServiceFee(), clientEquivalentCurrency, negate));
		productExport.setClientShipmentsDate(product.getShipmentsDate());
		// A parameter is exported only when its type can be found in the description and its value
		// converts to non-blank text.
		for ( UniversalProductCustomParameter customParameter: product.getCustomParameters()) {
			UniversalProductCustomParameterExport customParameterExport=new UniversalProductCustomParameterExport();
			String caption=customParameter.getId();
			customParameterExport.setName(caption);
			Object value=customParameter.getValue();
			// the parameter's type is taken from the matching description entry
			UniversalProductCustomParameterDescriptionExport description=null;
			// With no description, which happens when the product has none or it does not resolve,
			// the type stays null and the parameter is dropped by the check at the end of the
			// loop.
			if(productExport.getDescription()!=null) {
				for(UniversalProductCustomParameterDescriptionExport item: productExport.getDescription().getCustomParameters()) {
					// Ids are compared with TextUtil.isSame, and the first matching description
					// entry wins.
					if(TextUtil.isSame(item.getId(), caption)) {
						description=item;
						break;
					}
				}
			}
			String type=null;
			if(description!=null && description.getType()!=null)
				type=description.getType().getCode();
			// The switch runs only for a non-blank type and a non-null value, so the casts below
			// never see null; each value must still be an instance of the class its declared type
			// expects.
			if(nonBlank(type) && value!=null)
			switch (type) {
			case "STRING":
				customParameterExport.setValue((String)value);
				break;
			// For example, an Integer 42 declared as NUMBER is exported as the text "42".
			case "NUMBER":
				Number t=(Number)value;
				customParameterExport.setValue(t.toString());
				break;
			// Dates are written without time as yyyy-MM-dd, and DATE_TIME as yyyy-MM-dd'T'HH:mm:ss
			// with no zone suffix.
			case "DATE":
				Date d=(Date) value;
				String m=dateFormatter.format(d);
				customParameterExport.setValue(m);
				break;
			case "DATE_TIME":
				Date dx=(Date) value;
				String mx=dateTimeFormatter.format(dx);
				customParameterExport.setValue(mx);
				break;
			// The exported value is the caption of the converted reference; geo-location and
			// country references also get a city or country code resolved from the dictionary
			// cache.
			case "DICTIONARY":
				DictionaryReference<? extends BaseDictionary> reference=(DictionaryReference<? extends BaseDictionary>) value;
				customParameterExport.setValue(convertDictionary(reference).getCaption());
				if (value instanceof GeoLocationReference){
					customParameterExport.setCityCode(getCityCode((GeoLocationReference) value));}
								if (value instanceof CountryReference){customParameterExport.setCountryCode(getCountryCode((CountryReference) value));}
				break;
			case "BOOLEAN":
				Boolean n=(Boolean)value;
				customParameterExport.setValue(n.toString());
				break;
			// Any other type code falls back to the value's toString.
			default:
				customParameterExport.setValue(value.toString());
				break;
			}
			// Both name and value must be non-blank; a STRING parameter holding "" or only spaces
			// is left out of the export.
			if(TextUtil.nonBlank(customParameterExport.getName())&&TextUtil.nonBlank(customParameterExport.getValue()))
			 productExport.getCustomParameters().add(customParameterExport);
		}
		// Set last; it is read from the product alone and does not depend on anything filled
		// above.
		productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
	}
	
	/**
	 * Returns null when the product has no description reference or when resolving it through
	 * EntityStorage yields no container or no entity; callers then skip type lookups for custom
	 * parameters.
	 */
	private UniversalProductDescriptionExport getUniversalProductDescription(UniversalProduct product) {
		if(product.getDescription()==null) return null;
		EntityContainer<UniversalProductDescription> cont = EntityStorage.get().resolve(product.getDescription());
		UniversalProductDescription description=null;
		if(cont!=null)
			description = cont.getEntity();
		if (description == null) {
			return null;
		}
		UniversalProductDescriptionExport descriptionExport=new UniversalProductDescriptionExport();
		descriptionExport.setAutoGeneratedSystemNumbers(description.isAutoGeneratedSystemNumbers());
		descriptionExport.setBaseFareSupported(description.isBaseFareSupported());
		descriptionExport.setBlankOwnerAndSupplierAreAgency(description.isBlankOwnerAndSupplierAreAgency());
		descriptionExport.setBlankTypePolicy(convertEnum(description.getBlankTypePolicy()));
		descriptionExport.setExchangeSupported(description.isExchangeSupported());
		descriptionExport.setExportTagName(description.getExportTagName());
		descriptionExport.setFewTravellersSupported(description.isFewTravellersSupported());
		descriptionExport.setName(description.getName());
		descriptionExport.setNotesSupported(description.isNotesSupported());
		descriptionExport.setRefundSupported(description.isRefundSupported());
		descriptionExport.setRelatedDocumentsSupported(description.isRelatedDocumentsSupported());
		descriptionExport.setRulesSupported(description.isRulesSupported());
		descriptionExport.setTaxesSupported(description.isTaxesSupported());
		// Parameter descriptions keep the source order; their converted type codes are what
		// updateProductExport switches on.
		description.getCustomParameters().forEach(parameter->descriptionExport.getCustomParameters().add(convertCustomParameterDescription(parameter)));
		return  descriptionExport;
	}

	/**
	 * A service FOP is always PRODUCT; other FOPs are classified by the first commission whose
	 * property type is in the payment-fee or discount set, so if a discount comes before a payment
	 * fee the result is DISCOUNT. Commissions with null properties are skipped, and with no match
	 * at all the result is SERVICE_FEE.
	 */
	private static ObjectReferenceExport getFopCategory(GeneralProductFop fop) {
		ObjectReferenceExport result = new ObjectReferenceExport();
		if (!isServiceFop(fop)) {
			boolean payment = false;
			boolean discount = false;
			for (GeneralProductCommission commission : fop.getCommissions()) {
				if (commission.getCommissionProperties() != null && paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())) {
					payment = true;
					break;
				} else if (commission.getCommissionProperties() != null && discountPropertyTypes.contains(commission.getCommissionProperties().getType())) {
					discount = true;
					break;
				}
			}
			if (payment) {
				result.setCode("PAYMENT_FEE");
				result.setCaption("Сбор за оплату");
			} else if (discount) {
				result.setCode("DISCOUNT");
				result.setCaption("Скидка");
			} else {
				result.setCode("SERVICE_FEE");
				result.setCaption("Сбор");
			}
		} else {
			result.setCode("PRODUCT");
			result.setCaption("Продукт");
		}
		return result;
	}
	
	private UniversalProductCustomParameterDescriptionExport convertCustomParameterDescription(UniversalProductCustomParameterDescription customParameterDescription) {
		UniversalProductCustomParameterDescriptionExport  customParameterDescriptionExport = new UniversalProductCustomParameterDescriptionExport();
		customParameterDescriptionExport.setId(customParameterDescription.getId());
		customParameterDescriptionExport.setDisplayName(customParameterDescription.getDisplayName());
		customParameterDescriptionExport.setType(convertEnum(customParameterDescription.getType()));
		// The role string is passed as both arguments of createReference.
		customParameterDescriptionExport.setRole(com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.createReference(customParameterDescription.getRole(), customParameterDescription.getRole()));
		return customParameterDescriptionExport;
	}
	
	/**
	 * Without a passenger, only the traveller's uid and name are exported, with no passenger uid
	 * and no external codes.
	 */
	private UniversalProductTravellerExport convertTraveller(Traveller traveller) {
		UniversalProductTravellerExport travellerExport = new UniversalProductTravellerExport();
		travellerExport.setUid(traveller.getUid());
		travellerExport.setName(traveller.getName());
		if (traveller.getPassenger() != null) {
			travellerExport.setPassengerUid(traveller.getPassenger().getUid());
			travellerExport.getExternalCodes().addAll(getPersonExternalCodes(traveller.getPassenger()));
		}
		return travellerExport;
	}
	/**
	 * Gives a code only for CITY or AIRPORT locations and null for any other type or an unresolved
	 * reference. A city uses its dictionary code, or else its plain code. An airport uses its own
	 * dictionary code first, and only without one falls back to its parent, which must resolve to
	 * a CITY.
	 */
	private String getCityCode(GeoLocationReference geoLocationReference){
		String code = null;
		GeoLocation geoLocation= DictionaryCache.get().resolveReference(geoLocationReference);
		if (geoLocation != null) {
			if (!LocationType.CITY.equals(geoLocation.getType()) && !LocationType.AIRPORT.equals(geoLocation.getType())) {
				return null;
			}
			code=getDictionaryCode(geoLocation);
			if(code==null&&LocationType.CITY.equals(geoLocation.getType())){
				code=geoLocation.getCode();
			}
			if (code == null&&LocationType.AIRPORT.equals(geoLocation.getType())) {
				if (geoLocation.getParent() != null) {
					GeoLocation parent=DictionaryCache.get().resolveReference(geoLocation.getParent());
					if (parent != null&&LocationType.CITY.equals(parent.getType()) ) {
						code=getDictionaryCode(parent);
						if(code==null){
							code=parent.getCode();
						}
					}
				}
			}
		}
		return code;
	}
	/**
	 * Returns null when the reference does not resolve in the dictionary cache; otherwise the
	 * usual IATA, then CRT, then any-variant lookup applies.
	 */
	private String getCountryCode(CountryReference countryReference){
		String code = null;
		Country country=DictionaryCache.get().resolveReference(countryReference);
		if (country != null) {
			code=getDictionaryCode(country);
		}
		return code;
	}
	/**
	 * Asks DictHelper for an IATA or CRT code variant; when neither exists, it takes the first
	 * non-blank variant in the map's iteration order, or null if all are blank or the map is
	 * empty.
	 */
	private String getDictionaryCode(BaseDictionary dictionary){
		String code=DictHelper.getCodeVariant(dictionary,CodeSystem.IATA, CodeSystem.CRT);
		if(code==null){
			code= dictionary.getCodeVariants().values().stream().filter(TextUtil::nonBlank).findFirst().orElse(null);
		}
		return code;
	}
}
