/*
 * Fills a railway product record in the exchange data holder from a supplement sale document. It
 * reads the MCO_SALE data element, or the MCO_RET one when no sale element exists. From that
 * element it takes the blank owner, service fee commissions from ELM1 to ELM4 and forms of payment
 * from PAY1 to PAY7. Organizations and payment details are resolved against the document's NSI
 * reference sections through AuraHelper. Service fees are then spread over client forms of
 * payment, and every collected value, warnings included, is written to the record in one final
 * step.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.model.AuraDataType;
import com.evtavan.xtrip.common.parsers.model.AuraSupplementType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.aura.AuraDataHolder;
import com.evtavan.xtrip.server.parsers2.aura.AuraHelper;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads the exchange document and the data holder from the shared message context, and writes its
 * results into the holder's record rather than returning them.
 */
@SuppressWarnings("unchecked")
public class AuraParseRailwayProductSellSupplementExchangeDataProcessor extends BaseProcessor {

	/**
	 * Both the document and the holder are mandatory, and a missing REGISTRATION_PHASE flag counts
	 * as false. Only one data element is parsed: the sale one when present, otherwise the MCO_RET
	 * one. With neither, the record is left untouched.
	 */
	@Override
	public void process(MessageContext context) throws Exception {
		Document document = (Document) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
		AuraDataHolder<AuraRailwayProductData> holder = (AuraDataHolder<AuraRailwayProductData>) context
				.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		Boolean registrationPhase = (Boolean) context.getObject(IBusParsersContextKeys.REGISTRATION_PHASE);
		boolean registration = registrationPhase != null && registrationPhase;
		Element sellDataElement = XmlUtil.getElement(document.getDocumentElement(), "REPS/DATA/MCO_SALE/DATA");
		Element refundDataElement = XmlUtil.getElement(document.getDocumentElement(), "REPS/DATA/MCO_RET/DATA");	
		if (sellDataElement!=null) {
			parse(holder, document, sellDataElement, registration, false);
		} else if (refundDataElement != null) {
			parse(holder, document, refundDataElement, registration, false);
		}
		if (log.isDebugEnabled()) {
			log.debug(holder.toString());
		}
	}
	
	/**
	 * With related set, the holder's previous record is filled; otherwise the current one is.
	 * Unknown codes and unparsable numbers do not stop parsing. They become warnings in a local
	 * list, which is stored on the record at the end.
	 */
	private void parse(AuraDataHolder<AuraRailwayProductData> holder, Document document, Element element, 
			boolean registration, boolean related) {
		AuraRailwayProductData data = related ? (AuraRailwayProductData) holder.getPreviousData() :
			(AuraRailwayProductData) holder.getCurrentData();
		List<Message> messages = new ArrayList<Message>();
		String id = XmlUtil.getValue(element, "@ID");
		String pnr = XmlUtil.getValue(element, "@PNR");
		EntityReference<Organization> blankOwner = null;
		// The blank code links the sale to the NSI/EMI/DATA entry whose BLN_CODE matches it. The
		// blank owner is resolved only when that entry has a non-blank NSO_SID.
		String blankCode = XmlUtil.getValue(element, "MCO_OT/BL_PACK@BL_CODE");
		if (!TextUtil.isBlank(blankCode)) {
			Element blankOwnerElement = AuraHelper.find(XmlUtil.getElements(document.getDocumentElement(),
					"NSI/EMI/DATA"), "BLN_CODE", blankCode);
			if (blankOwnerElement != null) {
				String blankOwnerUid = XmlUtil.getValue(blankOwnerElement, "@NSO_SID");
				String blankOwnerName = XmlUtil.getValue(blankOwnerElement, "@NAME");
				if (!TextUtil.isBlank(blankOwnerUid)) {
					blankOwner = AuraHelper.getOrganization(blankOwnerUid, blankOwnerUid,
							blankOwnerName, OrganizationType.BLANK_OWNER, messages, !registration);
				}
			}
		}
		// Any non-blank blank code makes the blank owner the supplier, even when the owner could
		// not be resolved and is null. Only when there is no blank code does the record's agency
		// become the supplier.
		EntityReference<Organization> supplier = null;
		if (!TextUtil.isBlank(XmlUtil.getValue(element, "MCO_OT/BL_PACK@BL_CODE")))
			supplier = blankOwner;
		else 
			supplier = data.getAgency();
		String blankSeries = XmlUtil.getValue(element, "MCO_OT/BL_PACK@BL_SERIES");
		String blankNumber = XmlUtil.getValue(element, "MCO_OT/BL_PACK@BL_BEG_NO"); 
		String systemNumber = null;
		// Series and number are joined with no separator, so series "AB" and number "123" give
		// "AB123". When both are blank, the system number stays null.
		if (!TextUtil.isBlank(blankSeries) || !TextUtil.isBlank(blankNumber))
			systemNumber = TextUtil.join("", Arrays.asList(blankSeries, blankNumber), true);
		List<GeneralProductCommission> commissions = new ArrayList<GeneralProductCommission>();
		List<AuraSupplementType> supplementTypes = new ArrayList<AuraSupplementType>();
		// Looks at ELM1 through ELM4 and skips missing elements and those whose code is not a
		// supplement data type.
		for (int i=0; i<4; i++) {
			Element elementElement = XmlUtil.getElement(element, String.format("ELM%s", String.valueOf(i+1)));
			if (elementElement == null)
				continue;
			String dataTypeCode = XHelper.readString(elementElement, "@ACCN_CODE");
			AuraDataType dataType = AuraHelper.getDataType(dataTypeCode);
			if (dataType != AuraDataType.SUPPLEMENT)
				continue;
			String supplementTypeCode = XHelper.readString(elementElement, "@ACCN_CODE");
			AuraSupplementType supplementType = AuraHelper.getSupplementType(supplementTypeCode);
			// Each service fee element yields one commission, even when its fee properties are
			// unknown and only a warning is recorded.
			if (supplementType == AuraSupplementType.SERVICE_FEE) {
				EntityReference<FeeProperties> serviceFeeProperties = null;
				{
					String serviceFeeCode = XHelper.readString(elementElement, "@ACCN_CODE");
					if (!TextUtil.isBlank(serviceFeeCode)) {
						serviceFeeProperties = AuraHelper.getServiceFeeProperties(serviceFeeCode);
						if (serviceFeeProperties == null) {
							messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductServiceFeePropertiesDefineFailed, 
									L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_serviceFeePropertiesWithCodeNotSupported_railway, serviceFeeCode)));
						}
					}		
				}
				BigDecimal serviceFeeEquivalentAmount = null;
				{
					BigDecimal sericeFeeBaseAmountAmount = null;
					{
						String serviceFeeBaseAmountAmountString = XHelper.readString(elementElement, "@VAL");
						if (!TextUtil.isBlank(serviceFeeBaseAmountAmountString)) {
							try {
								sericeFeeBaseAmountAmount = (BigDecimal) AuraHelper.getNumberFormat().parse(serviceFeeBaseAmountAmountString);
							} catch (ParseException e) {
								messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductServiceFeeBaseAmountAmountDefineFailed, 
										L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_valueNotNumber_railway)));
							}
						}		
					}
					String serviceFeeBaseAmountCurrency = null;
					{
						String serviceFeeBaseAmountCurrencyCode = XHelper.readString(elementElement, "@CUR_CODE");
						if (!TextUtil.isBlank(serviceFeeBaseAmountCurrencyCode)) {
							try {
								serviceFeeBaseAmountCurrency = serviceFeeBaseAmountCurrencyCode;
							} catch (IllegalArgumentException e) {
								messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductServiceFeeBaseAmountCurrencyDefineFailed, 
										L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_currencyWithCodeNotSupported_railway, serviceFeeBaseAmountCurrencyCode)));
							}
						}
					}
					Money serviceFeeBaseAmount = null;
					// A Money is created only when a value or a currency was read, so an element
					// with neither gives a commission with a null amount.
					if (sericeFeeBaseAmountAmount != null || serviceFeeBaseAmountCurrency != null) {
						serviceFeeBaseAmount = new Money();
						serviceFeeBaseAmount.setValue(sericeFeeBaseAmountAmount);
						serviceFeeBaseAmount.setCurrency(serviceFeeBaseAmountCurrency);
					}
					// The equivalent amount is the parsed VAL figure itself, with no conversion.
					// These equivalents are what the later spreading over client forms of payment
					// adds up.
					serviceFeeEquivalentAmount = sericeFeeBaseAmountAmount;
					GeneralProductCommission serviceFee = new GeneralProductCommission();
					serviceFee.setAmount(serviceFeeBaseAmount);
					serviceFee.setEquivalentAmount(serviceFeeEquivalentAmount);
					serviceFee.setCommissionProperties(serviceFeeProperties);
					commissions.add(serviceFee);
				}	
			}
			// Each supplement type is kept once, in order of first appearance, and the first one
			// becomes the record's supplement type.
			if (supplementType != null && !supplementTypes.contains(supplementType))
				supplementTypes.add(supplementType);
		}
		EntityReference<Organization> regularClient = null;
		EntityReference<Organization> specialClient = null;
		EntityReference<Organization> mediator = null;
		List<RailwayProductFop> vendorFops = new ArrayList<RailwayProductFop>();
		List<RailwayProductFop> subagentFops = new ArrayList<RailwayProductFop>();
		List<RailwayProductFop> clientFops = new ArrayList<RailwayProductFop>();
		int count = 0;
		// Looks at PAY1 through PAY7. The count tallies the PAY elements found, not the forms of
		// payment created.
		for (int i = 0; i<7; i++) {
			Element payElement = XmlUtil.getElement(element, String.format("PAY%s", String.valueOf(i+1)));
			if (payElement == null)
				continue;			
			// Each PAY element is read once per contract type, because the payment type lookup
			// depends on the contract type. So one element can give up to three forms of payment:
			// one each for vendor, subagency and client.
			for (ContractType contractType:Arrays.asList(ContractType.VENDOR, ContractType.SUBAGENCY, ContractType.CLIENT)) {
				PaymentType paymentType = null;
				String paymentTypeCode =XHelper.readString(payElement, "@PYFO_CODE");
				if (!TextUtil.isBlank(paymentTypeCode)) {
					String paymentVariantCode = null;
					// For this one payment code, the lookup also takes a variant, chosen by
					// whether the blank owner carries a given organization code.
					if (paymentTypeCode.equals("К")) {
						if (ProfileHelper.isOrganizationCode(blankOwner, "Щ1"))
							paymentVariantCode = "B";
						else
							paymentVariantCode = "A";
					}
					paymentType = AuraHelper.getPaymentType(paymentTypeCode, paymentVariantCode, contractType);
					// An unresolved payment type is reported only when its code is not on the
					// ignore list for this contract type. A blank code means cash.
					if (paymentType == null && !AuraHelper.isIgnorePaymentType(paymentTypeCode, contractType)) {
						messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductFopPaymentTypeDefineFailed, 
								L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_paymentTypeWithCodeNotSupported_railway, paymentTypeCode)));
					}
				} else {
					paymentType = PaymentType.CASH;
				}
				Date operationDate = null;
				BigDecimal fopBaseAmountAmount = null;
				{
					String fopBaseAmountAmountString = XHelper.readString(payElement, "@VAL");
					if (!TextUtil.isBlank(fopBaseAmountAmountString)) {
						try {
							fopBaseAmountAmount = (BigDecimal) AuraHelper.getNumberFormat().parse(fopBaseAmountAmountString);
						} catch (ParseException e) {
							messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductFopBaseAmountAmountDefineFailed, 
									L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_valueNotNumber_railway)));
						}
					}		
				}
				String fopBaseAmountCurrency = null;
				{
					String fopBaseAmountCurrencyCode = XHelper.readString(payElement, "@CUR_CODE");
					if (!TextUtil.isBlank(fopBaseAmountCurrencyCode)) {
						try {
							fopBaseAmountCurrency = fopBaseAmountCurrencyCode;
						} catch (IllegalArgumentException e) {
							messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductFopBaseAmountCurrencyDefineFailed, 
									L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_currencyWithCodeNotSupported_railway, fopBaseAmountCurrencyCode)));
						}
					}
				}
				Money fopBaseAmount = null;
				if (fopBaseAmountAmount != null || fopBaseAmountCurrency != null) {
					fopBaseAmount = new Money();
					fopBaseAmount.setValue(fopBaseAmountAmount);
					fopBaseAmount.setCurrency(fopBaseAmountCurrency);
				}
				AuraHelper.PayerType payerType = null;
				{
					// A blank D_CONTR_KIND defaults to a regular payer. An unknown kind records a
					// warning and leaves the payer and passenger status null.
					String payerTypeCode = XHelper.readString(payElement, "@D_CONTR_KIND");
					if (!TextUtil.isBlank(payerTypeCode)) {
						payerType = AuraHelper.getPayerType(payerTypeCode);
						if (payerType == null) {
							messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductPayerTypeDefineFailed, 
									L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_payerTypeWithCodeNotSupported_railway, payerTypeCode)));
						}
					} else {
						payerType = AuraHelper.PayerType.REGULAR;
					}
				}
				EntityReference<Organization> payer = null;
				PassengerStatus passengerStatus = null;
				if (payerType != null) {
					// A regular payer's name is matched against NAME in NSI/CONT/DATA, and that
					// entry's DKNUMBER becomes the payer's code. With no name, the retail profile
					// is used.
					if (payerType == AuraHelper.PayerType.REGULAR) {
						String payerName = XmlUtil.getValue(payElement, "@D_CONTR_NAME");
						if (!TextUtil.isBlank(payerName)) {
							Element payerElement = AuraHelper.find(XmlUtil.getElements(document.getDocumentElement(),
									"NSI/CONT/DATA"), "NAME", payerName); 
							if (payerElement != null) {
								String payerUid = XmlUtil.getValue(payerElement, "@NSO_SID");
								String payerCode = XmlUtil.getValue(payerElement, "@DKNUMBER");
								if (!TextUtil.isBlank(payerUid))  
									payer = AuraHelper.getOrganization(payerUid, payerCode,
											payerName, OrganizationType.CORPORATE_CLIENT, messages, !registration);
							}
						} else {
							EntityContainer<Organization> payerContainer = ProfileHelper.getRetailProfileContainer();
							if (payerContainer != null)
								payer = payerContainer.toReference();
						}
					} else if (payerType == AuraHelper.PayerType.SPECIAL) {
						String payerName = XmlUtil.getValue(payElement, "@D_CONTR_NAME");
						if (!TextUtil.isBlank(payerName)) {
							Element payerElement = AuraHelper.find(XmlUtil.getElements(document.getDocumentElement(),
									"NSI/CTC/DATA"), "CTC_CODE", payerName);
							if (payerElement != null) {
								String payerUid = XmlUtil.getValue(payerElement, "@NSO_SID");
								XmlUtil.getValue(payerElement, "@DKNUMBER");
								if (!TextUtil.isBlank(payerUid)) {
									payerName = XmlUtil.getValue(payerElement, "@NAME");
									payer = AuraHelper.getOrganization(payerUid, payerUid,
											payerName, OrganizationType.CORPORATE_CLIENT, messages, !registration);
								}
							}
						} else {
							EntityContainer<Organization> payerContainer = ProfileHelper.getRetailProfileContainer();
							if (payerContainer != null)
								payer = payerContainer.toReference();
						}
						String passengerStatusCode = XHelper.readString(payElement, "@D_CONTR_NAME");
						if (!TextUtil.isBlank(passengerStatusCode)) {
							passengerStatus = AuraHelper.getPassengerStatus(passengerStatusCode);
							if (passengerStatus == null) {
								messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductPassengerStatusDefineFailed, 
										L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_passengerStatusWithCodeNotSupported_railway, passengerStatusCode)));
							}
						}
					}
				}
				// For each role, the first payer found across all PAY elements wins. A mediator
				// payment code claims the payer as mediator before any client role. Otherwise the
				// payer fills the empty regular or special client slot that matches its kind.
				if (payer != null) {
					if (AuraHelper.isMediatorPaymentType(paymentTypeCode)) {
						if (mediator == null)
							mediator = payer;
					} else if (regularClient == null && payerType == AuraHelper.PayerType.REGULAR) {
						regularClient = payer;
					} else if (specialClient == null && payerType == AuraHelper.PayerType.SPECIAL) {
						specialClient = payer;
					}
				}
				String relatedDocumentNumber = null;
				{
					String documentSeries = XmlUtil.getValue(payElement, "@D_SER");
					String documentNumber = XmlUtil.getValue(payElement, "@D_NO");
					// Series and number are joined with a space. Without them the NOTE is used,
					// and for service demand payment codes only the text after the first comma is
					// kept. For example, "X,12345" gives "12345", while a note with no comma stays
					// whole, because indexOf gives -1 and the start becomes 0.
					if (!TextUtil.isBlank(documentSeries) || !TextUtil.isBlank(documentNumber)) {
						relatedDocumentNumber = TextUtil.join(" ", Arrays.asList(documentSeries, documentNumber), true);
					} else {
						relatedDocumentNumber = XmlUtil.getValue(payElement, "@NOTE");
						if (relatedDocumentNumber != null && AuraHelper.isServiceDemandPaymentType(paymentTypeCode)) {
							relatedDocumentNumber = relatedDocumentNumber.substring(Math.max(0, relatedDocumentNumber.indexOf(",") + 1));
						}
					}
				}
				// The ignore check comes after payer handling, so an ignored payment still helps
				// choose the mediator and the clients but creates no form of payment.
				if (AuraHelper.isIgnorePaymentType(paymentTypeCode, contractType))
					continue;
				RailwayProductFop fop = new RailwayProductFop();
				fop.setType(paymentType);
				fop.setAmount(fopBaseAmount);
				fop.setAgent(data.getAgent());
				fop.setOperationDate(operationDate);
				fop.setPayer(payer);
				fop.setPassengerStatus(passengerStatus);
				fop.setRelatedTicketNumber(relatedDocumentNumber);
				// Vendor and subagency forms of payment are kept only when no service fee
				// commission was found. Client ones are always kept.
				if (contractType == ContractType.VENDOR && commissions.size() == 0) {
					vendorFops.add(fop);
				}else if (contractType == ContractType.SUBAGENCY && commissions.size() == 0) {
					subagentFops.add(fop);
				}else if (contractType == ContractType.CLIENT) {
					clientFops.add(fop);
				}
			}
			count++;
		}
		// A special client outranks a regular one. The retail profile is the fallback only when at
		// least one PAY element was present.
		EntityReference<Organization> client = specialClient != null ? specialClient : regularClient;
		if (client == null && count > 0) { 
			EntityContainer<Organization> clientContainer = ProfileHelper.getRetailProfileContainer();
			if (clientContainer != null)
				client = clientContainer.toReference();
		}
		// One iterator is shared by all client forms of payment, so commissions are handed out in
		// order and none is given twice. Each form takes commissions until MiscUtil.compare of its
		// amount value against the running sum of their equivalent amounts is zero or less; the
		// next form then continues from the next commission. If compare orders like compareTo,
		// forms of 100 and 50 with equivalents 60, 50 and 30 get 60 and 50, then 30.
		Iterator<GeneralProductCommission> commissionIterator = commissions.iterator();
		for (RailwayProductFop clientFop : clientFops) {
			while (commissionIterator.hasNext()) {
				GeneralProductCommission commission = commissionIterator.next();
				clientFop.getCommissions().add(commission);
				if (MiscUtil.compare(
					Optional
						.ofNullable(clientFop.getAmount())
						.map(item->item.getValue())
						.orElse(null),
					clientFop
						.getCommissions()
						.stream()
						.map(item->item.getEquivalentAmount())
						.reduce(null, (value,item)->MiscUtil.sum(value, item))
					) <= 0)
					break;
			}
		}
		// fill data
		{
			// The ticket type, data type, product type, transaction type and status are fixed for
			// every record this processor fills.
			TicketType ticketType =  TicketType.FAKE;
			AuraDataType dataType = AuraDataType.SUPPLEMENT;
			ProductType productType = ProductType.RAILWAY_PRODUCT;
			AuraSupplementType supplementType = supplementTypes.size()>0 ?supplementTypes.get(0) : null;
			TransactionType transactionType = TransactionType.SELL;
			ProductStatus status = ProductStatus.SELL;
			data.setId(id);
			data.setTicketType(ticketType); 
			data.setDataType(dataType);
			data.setProductType(productType);
			data.setSupplementType(supplementType); 
			data.setTransactionType(transactionType); 
			data.setStatus(status);
			data.setClient(client);
			data.setBlankOwner(blankOwner);
			data.setSupplier(supplier);
			data.setMediator(mediator);
			data.setPnr(pnr);
			data.setSystemNumber(systemNumber);
			// Each list is cleared before it is filled, so the record reflects only this parse and
			// never accumulates entries from an earlier run on the same holder.
			data.getCommissions().clear();
			data.getCommissions().addAll(commissions);
			data.getVendorFops().clear();
			data.getVendorFops().addAll(vendorFops);
			data.getSubagentFops().clear();
			data.getSubagentFops().addAll(subagentFops);
			data.getClientFops().clear();
			data.getClientFops().addAll(clientFops);
			data.getMessages().clear();
			data.getMessages().addAll(messages);
		}
	}
}
