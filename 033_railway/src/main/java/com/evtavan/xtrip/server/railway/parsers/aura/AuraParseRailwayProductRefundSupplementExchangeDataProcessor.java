/*
 * Fills the holder's current AuraRailwayProductData from an exchange XML document and always
 * labels it as a railway refund supplement. process picks the sale data element, or else the
 * return data element, and passes it to parse. parse resolves the blank owner and supplier, then
 * collects service-fee commissions from up to four ELM children. It builds forms of payment from
 * up to seven PAY children, resolving payers into client and mediator, and spreads the commissions
 * over the client payments. Unparseable or unknown values only produce warnings, which are
 * collected locally and replace the data's message list at the end together with all other fields.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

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
import com.evtavan.xtrip.server.parsers2.aura.AuraHelper.PayerType;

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

import static com.evtavan.xtrip.common.l10n.model.L10nResourcesManager.getStr;
import static com.evtavan.xtrip.common.model.booking.commission.ProductType.RAILWAY_PRODUCT;
import static com.evtavan.xtrip.common.model.dict.ContractType.CLIENT;
import static com.evtavan.xtrip.common.model.dict.ContractType.SUBAGENCY;
import static com.evtavan.xtrip.common.model.dict.ContractType.VENDOR;
import static com.evtavan.xtrip.common.model.helpers.ProfileHelper.isOrganizationCode;
import static com.evtavan.xtrip.common.model.profile.OrganizationType.BLANK_OWNER;
import static com.evtavan.xtrip.common.model.profile.OrganizationType.CORPORATE_CLIENT;
import static com.evtavan.xtrip.common.parsers.model.AuraDataType.SUPPLEMENT;
import static com.evtavan.xtrip.common.parsers.model.AuraSupplementType.SERVICE_FEE;
import static com.evtavan.xtrip.common.parsers.model.TransactionType.REFUND;
import static com.evtavan.xtrip.common.util.TextUtil.isBlank;
import static java.lang.Math.max;
import static java.lang.String.format;

/**
 * Declares no fields of its own, so every result of a call ends up in the holder taken from the
 * message context.
 */
public class AuraParseRailwayProductRefundSupplementExchangeDataProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
        // The document and the holder must both be present in the context; the registration flag
        // is optional.
        Document document = (Document)context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
        @SuppressWarnings("unchecked")
		AuraDataHolder<AuraRailwayProductData> holder = (AuraDataHolder<AuraRailwayProductData>)context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        Boolean registrationPhase = (Boolean)context.getObject(IBusParsersContextKeys.REGISTRATION_PHASE);
        // A missing flag counts as false; the negated value is passed to every organization lookup
        // in parse.
        boolean registration = registrationPhase != null && registrationPhase;
        Element sellDataElement = XmlUtil.getElement(document.getDocumentElement(), "REPS/DATA/MCO_SALE/DATA");
        Element refundDataElement = XmlUtil.getElement(document.getDocumentElement(), "REPS/DATA/MCO_RET/DATA");
        // At most one element is parsed. If both exist, the sale element wins. If neither exists,
        // the holder is left unchanged and only logged.
        if(sellDataElement != null){
            parse(holder, document, sellDataElement, registration, false);
        }else if(refundDataElement != null){
            parse(holder, document, refundDataElement, registration, false);
        }
        if(log.isDebugEnabled()){
            log.debug(holder.toString());
        }
	}

	/**
	 * related chooses the holder's previous data over the current data, and process always passes
	 * false. Warnings go into a local list and are copied into data only at the very end,
	 * replacing the messages it already held.
	 */
	private void parse(AuraDataHolder<AuraRailwayProductData> holder, Document document, Element element, boolean registration, boolean related){
		AuraRailwayProductData data = related ? holder.getPreviousData() : holder.getCurrentData();
		List<Message> messages = new ArrayList<Message>();
		String id = XmlUtil.getValue(element, "@ID");
        String pnr = XmlUtil.getValue(element, "@PNR");
        EntityReference<Organization> blankOwner = null;
        // The blank owner is the NSI/EMI/DATA entry whose BLN_CODE matches this blank code. It
        // stays null when the code is blank, when no entry matches, or when the entry has no
        // NSO_SID.
        String blankCode = XmlUtil.getValue(element, "MCO_OT/BL_PACK@BL_CODE");
        if (!TextUtil.isBlank(blankCode)) {
            Element blankOwnerElement = AuraHelper.find(XmlUtil.getElements(document.getDocumentElement(), "NSI/EMI/DATA"), "BLN_CODE", blankCode);
            if (blankOwnerElement != null) {
            	String blankOwnerUid = XmlUtil.getValue(blankOwnerElement, "@NSO_SID");
	            String blankOwnerName = XmlUtil.getValue(blankOwnerElement, "@NAME");
	            if (!TextUtil.isBlank(blankOwnerUid))
	                blankOwner = AuraHelper.getOrganization(blankOwnerUid, blankOwnerUid, blankOwnerName, BLANK_OWNER, messages, !registration);
            }
        }
        // With a blank code present, the supplier is the blank owner even when that resolved to
        // null. Without one, it falls back to the agency already stored on data.
        EntityReference<Organization> supplier = !TextUtil.isBlank(XmlUtil.getValue(element, "MCO_OT/BL_PACK@BL_CODE")) ? blankOwner : data.getAgency();
        String blankSeries = XmlUtil.getValue(element, "MCO_OT/BL_PACK@BL_SERIES");
        String blankNumber = XmlUtil.getValue(element, "MCO_OT/BL_PACK@BL_BEG_NO");
        String systemNumber = null;
        // Series and number are joined with no separator, so series "AB" and number "123" give
        // "AB123". When both are blank, the system number stays null.
        if(!isBlank(blankSeries) || !isBlank(blankNumber))
            systemNumber = TextUtil.join("", Arrays.asList(blankSeries, blankNumber), true);
        List<GeneralProductCommission> commissions = new ArrayList<GeneralProductCommission>();
        List<AuraSupplementType> supplementTypes = new ArrayList<AuraSupplementType>();
	    // The loop scans ELM1 to ELM4 and skips absent ones. The same ACCN_CODE attribute is used
	    // for the data type, the supplement type and the fee-properties lookup. Only SUPPLEMENT
	    // elements are considered, and only SERVICE_FEE ones produce commissions.
	    for(int i = 0; i < 4; i++){
		    Element elementElement = XmlUtil.getElement(element, format("ELM%s", i+1));
		    if(elementElement != null) {
                String dataTypeCode = XHelper.readString(elementElement, "@ACCN_CODE");
                AuraDataType dataType = AuraHelper.getDataType(dataTypeCode);
                if(dataType == SUPPLEMENT){
                	String supplementTypeCode = XHelper.readString(elementElement, "@ACCN_CODE");
                	AuraSupplementType supplementType = AuraHelper.getSupplementType(supplementTypeCode);
                	if(supplementType == SERVICE_FEE){
                		EntityReference<FeeProperties> serviceFeeProperties = null;
                		String serviceFeeCode = XHelper.readString(elementElement, "@ACCN_CODE");
                		if(!isBlank(serviceFeeCode)){
                			serviceFeeProperties = AuraHelper.getServiceFeeProperties(serviceFeeCode);
                			// An unknown fee code only adds a warning; the commission is still
                			// created, with null properties.
                			if(serviceFeeProperties == null)
                				messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductServiceFeePropertiesDefineFailed,
                						getStr(Messages.AuraExchangeProcessor_serviceFeePropertiesWithCodeNotSupported_railway, serviceFeeCode)));
                		}
                        BigDecimal sericeFeeBaseAmountAmount = null;
                		String serviceFeeBaseAmountAmountString = XHelper.readString(elementElement, "@VAL");
                        if(!TextUtil.isBlank(serviceFeeBaseAmountAmountString)){
                        	try {
                                // The cast relies on AuraHelper's number format returning
                                // BigDecimal. On a ParseException the amount stays null and a
                                // warning is added.
                                sericeFeeBaseAmountAmount = (BigDecimal)AuraHelper.getNumberFormat().parse(serviceFeeBaseAmountAmountString);
                            }catch(ParseException e){
                                messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductServiceFeeBaseAmountAmountDefineFailed,
                                		getStr(Messages.AuraExchangeProcessor_valueNotNumber_railway)));
                            }
                        }
                        String serviceFeeBaseAmountCurrency = null;
                		String serviceFeeBaseAmountCurrencyCode = XHelper.readString(elementElement, "@CUR_CODE");
                        if(!TextUtil.isBlank(serviceFeeBaseAmountCurrencyCode)){
                        	try {
                        		// The currency code is stored as read, without any validation.
                        		serviceFeeBaseAmountCurrency = serviceFeeBaseAmountCurrencyCode;
                            }catch(IllegalArgumentException e){
                                messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductServiceFeeBaseAmountCurrencyDefineFailed,
                                		getStr(Messages.AuraExchangeProcessor_currencyWithCodeNotSupported_railway, serviceFeeBaseAmountCurrencyCode)));
                            }
                        }
                        Money serviceFeeBaseAmount = null;
                        // A Money value is created only if the amount or the currency is present,
                        // so the commission amount can be null.
                        if(sericeFeeBaseAmountAmount != null || serviceFeeBaseAmountCurrency != null) {
                            serviceFeeBaseAmount = new Money();
                            serviceFeeBaseAmount.setValue(sericeFeeBaseAmountAmount);
                            serviceFeeBaseAmount.setCurrency(serviceFeeBaseAmountCurrency);
                        }
                        // The equivalent amount is the base amount itself, with no currency
                        // conversion. The client-payment distribution below sums these values.
                        BigDecimal serviceFeeEquivalentAmount = sericeFeeBaseAmountAmount;
                        GeneralProductCommission serviceFee = new GeneralProductCommission();
                        serviceFee.setAmount(serviceFeeBaseAmount);
                        serviceFee.setEquivalentAmount(serviceFeeEquivalentAmount);
                        serviceFee.setCommissionProperties(serviceFeeProperties);
                        commissions.add(serviceFee);
                    }
                    // Supplement types are kept without duplicates, in the order first seen, and
                    // the first one becomes the data's supplement type. Non-fee supplements are
                    // recorded here too, although they produce no commission.
                    if (supplementType != null && !supplementTypes.contains(supplementType))
                        supplementTypes.add(supplementType);
                }
            }
        }
	    EntityReference<Organization> regularClient = null;
        EntityReference<Organization> specialClient = null;
        EntityReference<Organization> mediator = null;
        List<RailwayProductFop> vendorFops = new ArrayList<RailwayProductFop>();
        List<RailwayProductFop> subagentFops = new ArrayList<RailwayProductFop>();
        List<RailwayProductFop> clientFops = new ArrayList<RailwayProductFop>();
        int count = 0;
        // The loop scans PAY1 to PAY7. Each present element is processed three times, once per
        // contract type. Only the payment type and the ignore check differ between these passes,
        // and count increases once per element.
        for(int i = 0; i < 7; i++){
        	Element payElement = XmlUtil.getElement(element, format("PAY%s", i+1));
            if(payElement != null) {
                for(ContractType contractType : Arrays.asList(VENDOR, SUBAGENCY, CLIENT)) {
	                PaymentType paymentType = null;
	                String paymentTypeCode = XHelper.readString(payElement, "@PYFO_CODE");
	                if (!TextUtil.isBlank(paymentTypeCode)) {
	                	String paymentVariantCode = null;
	                	// For one particular payment code, the variant depends on whether the
	                	// blank owner has a particular organization code. For every other code the
	                	// variant stays null.
	                	if(paymentTypeCode.equals("\u041a")){
		                	if(isOrganizationCode(blankOwner, "\u04281"))
	            				paymentVariantCode = "B";
	            			else
	            				paymentVariantCode = "A";
	            		}
	                	paymentType = AuraHelper.getPaymentType(paymentTypeCode, paymentVariantCode, contractType);
	                	// An unresolved payment type is reported only when it is not ignored for
	                	// this contract type. A blank code defaults to CASH instead.
	                	if(paymentType == null && !AuraHelper.isIgnorePaymentType(paymentTypeCode, contractType))
	                		messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductFopPaymentTypeDefineFailed,
	                				getStr(Messages.AuraExchangeProcessor_paymentTypeWithCodeNotSupported_railway, paymentTypeCode)));
	                }else
	                	paymentType = PaymentType.CASH;
	                Date operationDate = null;
                    BigDecimal fopBaseAmountAmount = null;
                    String fopBaseAmountAmountString = XHelper.readString(payElement, "@VAL");
                    if(!TextUtil.isBlank(fopBaseAmountAmountString)){
                    	try {
                    		fopBaseAmountAmount = (BigDecimal)AuraHelper.getNumberFormat().parse(fopBaseAmountAmountString);
                    	}catch(ParseException e){
                    		messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductFopBaseAmountAmountDefineFailed,
                				getStr(Messages.AuraExchangeProcessor_valueNotNumber_railway)));
                    	}
                    }
                    String fopBaseAmountCurrency = null;
                	String fopBaseAmountCurrencyCode = XHelper.readString(payElement, "@CUR_CODE");
                    if(!TextUtil.isBlank(fopBaseAmountCurrencyCode)){
                    	try {
                    		fopBaseAmountCurrency = fopBaseAmountCurrencyCode;
                    	}catch(IllegalArgumentException e){
                    		messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductFopBaseAmountCurrencyDefineFailed,
                				getStr(Messages.AuraExchangeProcessor_currencyWithCodeNotSupported_railway, fopBaseAmountCurrencyCode)));
                    	}
                    }
                    Money fopBaseAmount = null;
                    if(fopBaseAmountAmount != null || fopBaseAmountCurrency != null) {
                        fopBaseAmount = new Money();
                        fopBaseAmount.setValue(fopBaseAmountAmount);
                        fopBaseAmount.setCurrency(fopBaseAmountCurrency);
                    }
                    PayerType payerType = null;
                    String payerTypeCode = XHelper.readString(payElement, "@D_CONTR_KIND");
                    // A missing payer-kind code defaults to REGULAR. An unknown code leaves
                    // payerType null, so no payer and no passenger status are resolved.
                    if (!TextUtil.isBlank(payerTypeCode)) {
                    	payerType = AuraHelper.getPayerType(payerTypeCode);
                    	if(payerType == null)
                    		messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductPayerTypeDefineFailed,
                				getStr(Messages.AuraExchangeProcessor_payerTypeWithCodeNotSupported_railway, payerTypeCode)));
                	}else
                		payerType = PayerType.REGULAR;
                    EntityReference<Organization> payer = null;
                    PassengerStatus passengerStatus = null;
                    if(payerType != null) {
                		// A regular payer is looked up in NSI/CONT/DATA by NAME, and its DKNUMBER
                		// is passed as the code. A blank name falls back to the retail profile, if
                		// one exists.
                		if(payerType == PayerType.REGULAR){
		                    String payerName = XmlUtil.getValue(payElement, "@D_CONTR_NAME");
		                    if(!TextUtil.isBlank(payerName)) {
		                        Element payerElement = AuraHelper.find(XmlUtil.getElements(document.getDocumentElement(), "NSI/CONT/DATA"), "NAME", payerName);
		                        if (payerElement != null) {
		                        	String payerUid = XmlUtil.getValue(payerElement, "@NSO_SID");
		        	                String payerCode = XmlUtil.getValue(payerElement, "@DKNUMBER");
		        	                if (!TextUtil.isBlank(payerUid)) 
		                                payer = AuraHelper.getOrganization(payerUid,payerCode, payerName, CORPORATE_CLIENT, messages, !registration);
		                        }
		                    }else{
		                    	EntityContainer<Organization> payerContainer = ProfileHelper.getRetailProfileContainer();
		                        if(payerContainer != null)
		                        	payer = payerContainer.toReference();
		                    }
		                }else if(payerType == PayerType.SPECIAL) {
		                	String payerName = XmlUtil.getValue(payElement, "@D_CONTR_NAME");
		                	if (!TextUtil.isBlank(payerName)) {
		                		// A special payer is looked up in NSI/CTC/DATA by CTC_CODE, using
		                		// the D_CONTR_NAME value. The name is then replaced by the entry's
		                		// NAME, and the UID serves as both identifier and code.
		                		Element payerElement = AuraHelper.find(XmlUtil.getElements(document.getDocumentElement(), "NSI/CTC/DATA"), "CTC_CODE", payerName);
		    			        if(payerElement != null) {
		    			        	String payerUid = XmlUtil.getValue(payerElement, "@NSO_SID");
		    	                    String payerCode = XmlUtil.getValue(payerElement, "@DKNUMBER");
		    			        	if(!TextUtil.isBlank(payerUid)) {
		    			        		payerName = XmlUtil.getValue(payerElement, "@NAME");
		    			        		payer = AuraHelper.getOrganization(payerUid, payerUid, payerName, CORPORATE_CLIENT, messages, !registration);
		    			        	}
		    			        }
		                	}else{
		                		EntityContainer<Organization> payerContainer = ProfileHelper.getRetailProfileContainer();
		                        if(payerContainer != null)
		                        	payer = payerContainer.toReference();
		                	}
		                	// The passenger status is read from the same D_CONTR_NAME attribute
		                	// that was used to find the special payer.
		                	String passengerStatusCode = XHelper.readString(payElement, "@D_CONTR_NAME");
		                	if(!TextUtil.isBlank(passengerStatusCode)){
		                		passengerStatus = AuraHelper.getPassengerStatus(passengerStatusCode);
		                		if(passengerStatus == null)
		                    		messages.add(MessageHelper.createWarningMessage(Messages.AuraExchangeProcessor_railwayProductPassengerStatusDefineFailed,
		                				getStr(Messages.AuraExchangeProcessor_passengerStatusWithCodeNotSupported_railway, passengerStatusCode)));
		                	}
		                }
                	}
                    if(payer != null){
                    	// Payers of mediator payment types never become clients, and only the
                    	// first one becomes the mediator. Otherwise the first regular payer and
                    	// the first special payer are kept. Because each element passes through
                    	// three times, the first non-null check stops later passes from
                    	// overwriting them.
                    	if(AuraHelper.isMediatorPaymentType(paymentTypeCode)){
                    		if(mediator == null)
                    			mediator = payer;
                    	}else{
		                    if(regularClient == null && payerType == PayerType.REGULAR)
		                        regularClient = payer;
		                    else if(specialClient == null && payerType == PayerType.SPECIAL)
		                        specialClient = payer;
	                    }
                	}
                	String relatedDocumentNumber = null;
                	String documentSeries = XmlUtil.getValue(payElement, "@D_SER");
                	String documentNumber = XmlUtil.getValue(payElement, "@D_NO");
                	// Without a series or number, the NOTE is used instead. For service-demand
                	// types, only the text after the first comma is kept. For example, "X,12345"
                	// gives indexOf 1, plus 1 is 2, giving "12345". With no comma, -1 plus 1 is 0
                	// and the whole note is kept.
                	if(isBlank(documentSeries) && isBlank(documentNumber)){
                		relatedDocumentNumber = XmlUtil.getValue(payElement, "@NOTE");
                		if(relatedDocumentNumber != null && AuraHelper.isServiceDemandPaymentType(paymentTypeCode)){
                			relatedDocumentNumber = relatedDocumentNumber.substring(max(0, relatedDocumentNumber.indexOf(",") + 1));
                		}
                	}else{
                        // Otherwise series and number are joined with a space.
                        relatedDocumentNumber = TextUtil.join(" ", Arrays.asList(documentSeries, documentNumber), true);
                	}
                    // Ignored payment types produce no form of payment for that contract type.
                    // Every form of payment gets data's agent, and its operation date is null.
                    // Vendor and subagency entries are kept only when no commission was parsed,
                    // while client entries are always kept.
                    if(!AuraHelper.isIgnorePaymentType(paymentTypeCode, contractType)) {
	                    RailwayProductFop fop = new RailwayProductFop();
	                    fop.setType(paymentType);
	                    fop.setAmount(fopBaseAmount);
	                    fop.setAgent(data.getAgent());
	                    fop.setOperationDate(operationDate);
	                    fop.setPayer(payer);
	                    fop.setPassengerStatus(passengerStatus);
	                    fop.setRelatedTicketNumber(relatedDocumentNumber);
	                    if(contractType == VENDOR && commissions.size() == 0)
	                        vendorFops.add(fop);
	                    else if(contractType == SUBAGENCY && commissions.size() == 0)
	                        subagentFops.add(fop);
	                    else if(contractType == CLIENT)
	                        clientFops.add(fop);
                    }
                }
                count++;
            }
        }
        // A special client takes precedence over a regular one. If there is neither, the retail
        // profile is used, but only when at least one PAY element existed; otherwise client stays
        // null.
        EntityReference<Organization> client = specialClient != null ? specialClient : regularClient;
        if(client == null && count > 0){
            EntityContainer<Organization> clientContainer = ProfileHelper.getRetailProfileContainer();
            if(clientContainer != null)
            	client = clientContainer.toReference();
        }
        // Distribute the fee commissions over the client payments until each payment amount is covered
        Iterator<GeneralProductCommission> commisssionIterator = commissions.iterator();
        // The iterator is shared across all client payments, so each commission is attached to
        // exactly one payment, in order. A payment takes commissions until their summed equivalent
        // amounts reach its amount, and the next payment continues from there. For example, with
        // payments of 100 and 50 and commissions of 60, 60 and 30: the first payment takes 60 and
        // 60 (120 is at least 100), and the second takes 30. Commissions left over when payments
        // run out stay only in data's commission list.
        for(RailwayProductFop clientFop : clientFops){
        	while(commisssionIterator.hasNext()){
    			GeneralProductCommission commission = commisssionIterator.next();
        		clientFop.getCommissions().add(commission);
        		 if(MiscUtil.compare(
                         Optional.ofNullable(clientFop.getAmount()).map(item -> item.getValue()).orElse(null),
                         clientFop.getCommissions().stream().map(item -> item.getEquivalentAmount()).reduce(null, (value, item) -> MiscUtil.sum(value, item))) <= 0)
                     break;
        	}
        }
        // These values are fixed, whichever of the sale or return element was parsed.
        TicketType ticketType = TicketType.FAKE;
        AuraDataType dataType = SUPPLEMENT;
        ProductType productType = RAILWAY_PRODUCT;
        AuraSupplementType supplementType = supplementTypes.size() > 0 ? supplementTypes.get(0) : null;
        TransactionType transactionType = REFUND;
        ProductStatus status = ProductStatus.REFUND;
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
        // Each list is cleared before it is refilled, so parsing the same data again replaces its
        // earlier contents instead of appending to them.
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
