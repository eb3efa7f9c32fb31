/*
 * Binds a form-of-payment XML structure to Java objects and writes it back out, using the JiBX
 * runtime. The outer object holds three repeated groups: credit cards, other payments and traveler
 * element numbers. Nested static classes carry the card details, approval code, cardholder name
 * choice, total charge, payment plan and reporting data. Each class pairs a newinstance helper,
 * which reuses or creates the target object, with unmarshal and marshal helpers that read and
 * write child elements in one fixed order, plus unmarshalAttr and marshalAttr helpers where the
 * element has attributes. Elements with attributes are read as parseToStartTag, unmarshalAttr,
 * parsePastStartTag, unmarshal, parsePastCurrentEndTag, and written as startTagAttributes,
 * marshalAttr, closeStartContent, marshal, endTag. Each static read or write helper other than
 * newinstance pushes its object on the context's object stack and pops it before returning, so
 * nested helpers see a balanced stack.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Entry object for a form-of-payment element. Its three list fields start empty, but the static
 * unmarshal helper sets a list to null when that group's test fails, so code reading a parsed
 * object has to null-check each getter. A null list is also how a caller drops a whole group from
 * output, because the static marshal helper skips null lists.
 */
public class FormOfPayment implements Serializable, IUnmarshallable, IMarshallable  {

	/**
	 * Cards come first in both reading and writing. The read and write methods below handle the
	 * three groups in this field order, so the XML is expected to follow it.
	 */
	private List<FormOfPayment.CreditCard> creditCardList = new ArrayList<CreditCard>();
	private List<FormOfPayment.Other> otherList = new ArrayList<Other>();
	private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
	/**
	 * Names the binding factory class between vertical bars. The JiBX runtime reads this static
	 * field to find the factory that holds the marshallers and unmarshallers looked up by class
	 * name below.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	 * Returns the live list rather than a copy, so adding entries through the result changes what
	 * the next marshal writes.
	 */
	public List<FormOfPayment.CreditCard> getCreditCardList() {
		return creditCardList;
	}
	/**
	 * Keeps the given list itself rather than a copy, so later changes made through the caller's
	 * reference show up here. Passing null drops the credit-card group from marshalled output.
	 */
	public void setCreditCardList(List<FormOfPayment.CreditCard> creditCardList) {
		this.creditCardList = creditCardList;
	}
	public List<FormOfPayment.Other> getOtherList() {
		return otherList;
	}
	public void setOtherList(List<FormOfPayment.Other> otherList) {
		this.otherList = otherList;
	}
	public List<TravelerElementNumber> getTravelerElementNumberList() {
		return travelerElementNumberList;
	}
	public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
		this.travelerElementNumberList = travelerElementNumberList;
	}
	/**
	 * Returns the object passed in when there is one, so unmarshalling into an existing instance
	 * fills it in place. Only a null argument causes a new empty FormOfPayment to be built. The
	 * context argument is not used.
	 */
	public static FormOfPayment JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
		if(obj == null) {
			obj = new FormOfPayment();
		}
		
		return obj;
	}
	/**
	 * Reads the three repeated groups in order: credit cards, other payments, traveler element
	 * numbers. For each group, a test on the current parser position decides between reading the
	 * entries and storing null. When entries are read, the object's current list is handed in so
	 * it can be reused. Whenever a group's test fails, the field ends up null, not an empty list.
	 */
	public static FormOfPayment JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
		// Pushes this object so nested reads can reach their parent through the context. The
		// popObject at the end must run before returning, or the caller is left with an unbalanced
		// stack.
		ctx.pushTrackedObject(obj);
		List creditCardList;
		// A false result stores null in the field rather than keeping its prior value.
		if(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_46(ctx)) {
			creditCardList = null;
		} else {
			// Starting from the existing list lets the helper reuse it instead of allocating a new
			// one. The list returned by the next call is what gets stored.
			List object = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCreditCardList(), ctx);
			creditCardList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_48(object, ctx);
		}
		
		// The setter runs on both branches, so any list the object held before is replaced.
		obj.setCreditCardList(creditCardList);
		List otherList;
		// Same test-then-read pattern for the other-payment group, evaluated after the credit-card
		// step has moved the parser on.
		if(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_48(ctx)) {
			otherList = null;
		} else {
			List el = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getOtherList(), ctx);
			otherList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_49(el, ctx);
		}
		
		obj.setOtherList(otherList);
		List travelerElementNumberList;
		// Traveler element numbers are read last. Their entry type is declared outside this class.
		if(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_15(ctx)) {
			travelerElementNumberList = null;
		} else {
			List travelerElements = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTravelerElementNumberList(), ctx);
			travelerElementNumberList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(travelerElements, ctx);
		}
		
		obj.setTravelerElementNumberList(travelerElementNumberList);
		// Balances the pushTrackedObject at the start of this method.
		ctx.popObject();
		return obj;
	}
	/**
	 * Looks up the unmarshaller registered under this class's fully qualified name and lets it
	 * fill this instance. This needs a binding registered under that name in the context.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		IUnmarshaller unmarshaller;
		unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment");
		unmarshaller.unmarshal(this, ctx);
	}
	/**
	 * Returns the fully qualified class name, the same string used as the lookup key in marshal
	 * and unmarshal.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment";
	}

	/**
	 * Returns the same class-name string as JiBX_getName.
	 */
	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment";
	}
	/**
	 * Writes the three groups in the order they are read, so output from this method lines up with
	 * the unmarshal helper. A null list writes nothing for its group. An empty list is still
	 * passed to the writing helper.
	 */
	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment obj, MarshallingContext ctx) throws JiBXException {
		// Pushes the object for the duration of the writes; popObject at the end restores the
		// stack.
		ctx.pushObject(obj);
		List creditCardList = obj.getCreditCardList();
		if(creditCardList != null) {
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_52(creditCardList, ctx);
		}
		
		List otherList = obj.getOtherList();
		if(otherList != null) {
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_53(otherList, ctx);
		}
		
		List travelerElementNumberList = obj.getTravelerElementNumberList();
		if(travelerElementNumberList != null) {
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(travelerElementNumberList, ctx);
		}
		
		ctx.popObject();
	}
	/**
	 * Looks up the marshaller registered for this class name and has it write this instance. This
	 * is the counterpart of unmarshal above.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		IMarshaller marshaller;
		marshaller = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment");
		marshaller.marshal(this, ctx);
	}
	
	/**
	 * One credit-card payment. The child elements CCCode, CCNumber and a CCExpiration wrapper are
	 * required and the rest are optional. PartialAmount, ActualAmount and Type come from
	 * attributes. It has no instance marshal or unmarshal methods; its reading and writing live in
	 * the static helpers below.
	 */
	public static class CreditCard implements Serializable {
		
		/**
		 * Card code and number are plain strings read from required child elements.
		 */
		private String CCCode;
		private String CCNumber;
		/**
		 * Expiration month and year are stored flat, although the XML nests them in a CCExpiration
		 * element. Both must be non-null before marshalling, because the writer calls toString on
		 * them directly.
		 */
		private BigInteger CCExpirationMonth;
		private BigInteger CCExpirationYear;
		/**
		 * Each nested-type field from here on stays null when its optional element is absent on
		 * input, and a null field omits that element on output.
		 */
		private FormOfPayment.CreditCard.PaymentPlanInfo paymentPlanInfo;
		private ExtendedPayment extendedPayment;
		private ReportingData reportingData;
		private FormOfPayment.CreditCard.Choice choice;
		private FormOfPayment.CreditCard.ApprovalCode approvalCode;
		private CCAddressGroup CCAddressGroup;
		private FormOfPayment.CreditCard.AuthorizationData authorizationData;
		private Authorization authorization;
		private FormOfPayment.CreditCard.TotalCharge totalCharge;
		/**
		 * RequestID is the last child element and is optional.
		 */
		private String requestID;
		
		// Attributes
		private String partialAmount;
		/**
		 * Amount attributes are kept as the raw attribute text and never parsed into numbers, so
		 * their formatting passes through unchanged.
		 */
		private String actualAmount;
		private String type;
		
		public String getCCCode() {
			return CCCode;
		}
		public void setCCCode(String cCCode) {
			CCCode = cCCode;
		}
		public String getCCNumber() {
			return CCNumber;
		}
		public void setCCNumber(String cCNumber) {
			CCNumber = cCNumber;
		}
		public BigInteger getCCExpirationMonth() {
			return CCExpirationMonth;
		}
		public void setCCExpirationMonth(BigInteger cCExpirationMonth) {
			CCExpirationMonth = cCExpirationMonth;
		}
		public BigInteger getCCExpirationYear() {
			return CCExpirationYear;
		}
		public void setCCExpirationYear(BigInteger cCExpirationYear) {
			CCExpirationYear = cCExpirationYear;
		}
		public FormOfPayment.CreditCard.PaymentPlanInfo getPaymentPlanInfo() {
			return paymentPlanInfo;
		}
		public void setPaymentPlanInfo(FormOfPayment.CreditCard.PaymentPlanInfo paymentPlanInfo) {
			this.paymentPlanInfo = paymentPlanInfo;
		}
		public ExtendedPayment getExtendedPayment() {
			return extendedPayment;
		}
		public void setExtendedPayment(ExtendedPayment extendedPayment) {
			this.extendedPayment = extendedPayment;
		}
		public ReportingData getReportingData() {
			return reportingData;
		}
		public void setReportingData(ReportingData reportingData) {
			this.reportingData = reportingData;
		}
		public FormOfPayment.CreditCard.Choice getChoice() {
			return choice;
		}
		public void setChoice(FormOfPayment.CreditCard.Choice choice) {
			this.choice = choice;
		}
		public FormOfPayment.CreditCard.ApprovalCode getApprovalCode() {
			return approvalCode;
		}
		public void setApprovalCode(FormOfPayment.CreditCard.ApprovalCode approvalCode) {
			this.approvalCode = approvalCode;
		}
		public CCAddressGroup getCCAddressGroup() {
			return CCAddressGroup;
		}
		public void setCCAddressGroup(CCAddressGroup cCAddressGroup) {
			CCAddressGroup = cCAddressGroup;
		}
		public FormOfPayment.CreditCard.AuthorizationData getAuthorizationData() {
			return authorizationData;
		}
		public void setAuthorizationData(FormOfPayment.CreditCard.AuthorizationData authorizationData) {
			this.authorizationData = authorizationData;
		}
		public Authorization getAuthorization() {
			return authorization;
		}
		public void setAuthorization(Authorization authorization) {
			this.authorization = authorization;
		}
		public FormOfPayment.CreditCard.TotalCharge getTotalCharge() {
			return totalCharge;
		}
		public void setTotalCharge(FormOfPayment.CreditCard.TotalCharge totalCharge) {
			this.totalCharge = totalCharge;
		}
		public String getRequestID() {
			return requestID;
		}
		public void setRequestID(String requestID) {
			this.requestID = requestID;
		}
		public String getPartialAmount() {
			return partialAmount;
		}
		public void setPartialAmount(String partialAmount) {
			this.partialAmount = partialAmount;
		}
		public String getActualAmount() {
			return actualAmount;
		}
		public void setActualAmount(String actualAmount) {
			this.actualAmount = actualAmount;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		
		
		/**
		 * Reuses a card object that is already present, otherwise creates an empty one. The
		 * context is unused.
		 */
		public static FormOfPayment.CreditCard JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard obj, UnmarshallingContext ctx) throws JiBXException {
			if(obj == null) {
				obj = new FormOfPayment.CreditCard();
			}
			
			return obj;
		}
		/**
		 * Reads the card's three attributes. It must run while the parser is still on the card's
		 * start tag, before anything moves past it. All three are optional and come back null when
		 * absent.
		 */
		public static FormOfPayment.CreditCard JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FormOfPayment.CreditCard obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			// The null default makes a missing attribute yield null instead of an error.
			String partialAmount = ctx.attributeText((String)null, "PartialAmount", (String)null);
			obj.setPartialAmount(partialAmount);

			String actualAmount = ctx.attributeText((String)null,"ActualAmount", (String)null);
			obj.setActualAmount(actualAmount);
			
			String type = ctx.attributeText((String)null,"Type", (String)null);
			obj.setType(type);
			
			ctx.popObject();
			return obj;
		}
		/**
		 * Reads the card's children in a fixed order. First come the required CCCode, CCNumber and
		 * CCExpiration. Then come the optional PaymentPlanInfo, ExtendedPayment, ReportingData,
		 * the cardholder-name choice, ApprovalCode, CCAddressGroup, AuthorizationData,
		 * Authorization, TotalCharge and RequestID. Each optional step looks only at the element
		 * at the current position, so an element out of this order is not matched by its own step.
		 * Every optional field is set on both branches, so a value left from an earlier use of a
		 * reused object is replaced by null when its element is absent.
		 */
		public static FormOfPayment.CreditCard JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// No default is given, so a missing CCCode makes the context throw a JiBXException.
			// The same holds for CCNumber.
			String CCCode = ctx.parseElementText((String)null, "CCCode");
			obj.setCCCode(CCCode);

			String CCNumber = ctx.parseElementText((String)null, "CCNumber");
			obj.setCCNumber(CCNumber);
			// The wrapper has no Java object of its own. Its start tag is consumed here and its
			// end tag after Year.
			ctx.parsePastStartTag((String)null, "CCExpiration");
			// Whitespace is trimmed before parsing, so Month text of " 07 " becomes "07" and then
			// the BigInteger 7. Non-numeric text makes the BigInteger constructor throw
			// NumberFormatException. Leading zeros are lost, so the same value is written back as
			// 7.
			String month = WhitespaceConversions.trim(ctx.parseElementText((String)null, "Month"));
			BigInteger CCExpirationMonth = month == null ? null : new BigInteger(month);
			obj.setCCExpirationMonth(CCExpirationMonth);
			// Year is required inside the wrapper and is parsed the same way as Month.
			String year = WhitespaceConversions.trim(ctx.parseElementText((String)null, "Year"));
			BigInteger CCExpirationYear = year == null ? null : new BigInteger(year);
			obj.setCCExpirationYear(CCExpirationYear);
			ctx.parsePastCurrentEndTag((String)null, "CCExpiration");

			FormOfPayment.CreditCard.PaymentPlanInfo pp = null;
			// Only this element's start tag decides presence. The PaymentPlanInfo wrapper tags are
			// consumed here, and the nested helper reads just the children.
			if(((IUnmarshallingContext)ctx).isAt((String)null, "PaymentPlanInfo")) {
				ctx.parsePastStartTag((String)null, "PaymentPlanInfo");
				// The plan object already held, if any, is reused.
				FormOfPayment.CreditCard.PaymentPlanInfo paymentPlanInfo = FormOfPayment.CreditCard.PaymentPlanInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getPaymentPlanInfo(), ctx);
				pp = FormOfPayment.CreditCard.PaymentPlanInfo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(paymentPlanInfo, ctx);
				ctx.parsePastCurrentEndTag((String)null, "PaymentPlanInfo");
			} else {
				pp = null;
			}
			obj.setPaymentPlanInfo(pp);

			ExtendedPayment ep = null;
			// ExtendedPayment has its own registered mapping. Presence is therefore asked of that
			// unmarshaller instead of testing a tag name here, and the unmarshaller consumes the
			// element's tags itself.
			if(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ExtendedPayment").isPresent(ctx)) {
				ExtendedPayment extendedPayment = obj.getExtendedPayment();
				IUnmarshaller paymentUnmarshaller = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ExtendedPayment");
				// The unmarshaller may fill the existing object or return another; the returned
				// one is stored.
				ep = (ExtendedPayment) paymentUnmarshaller.unmarshal(extendedPayment, ctx);
			} else {
				ep = null;
			}
			obj.setExtendedPayment(ep);

			ReportingData reportingData = null;
			// ReportingData uses the same wrapper pattern as PaymentPlanInfo: this method consumes
			// the start and end tags around the nested read.
			if(((IUnmarshallingContext)ctx).isAt((String)null, "ReportingData")) {
				ctx.parsePastStartTag((String)null, "ReportingData");
				ReportingData rd = ReportingData.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getReportingData(), ctx);
				reportingData = ReportingData.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(rd, ctx);
				
				ctx.parsePastCurrentEndTag((String)null, "ReportingData");
			} else {
				reportingData = null;
			}
			obj.setReportingData(reportingData);

			FormOfPayment.CreditCard.Choice choice = null;
			// The choice has no wrapper element. Its test is true when the parser sits at
			// CardholderFirstName, CardholderLastName or CardholderFullName.
			if(!FormOfPayment.CreditCard.Choice.JiBX_binding_CommonTicketingTypes_test_1_0(ctx)) {
				choice = null;
			} else {
				// A Choice reused from an earlier read keeps its locked selector. Reading the
				// other alternative into it therefore raises IllegalStateException from its
				// setter.
				FormOfPayment.CreditCard.Choice cho = FormOfPayment.CreditCard.Choice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getChoice(), ctx);
				choice = FormOfPayment.CreditCard.Choice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(cho, ctx);
			}
			obj.setChoice(choice);

			FormOfPayment.CreditCard.ApprovalCode approvalCode = null;
			// ApprovalCode carries both attributes and text. The parser is first moved onto the
			// start tag without consuming it, so unmarshalAttr can read Type and SourceOfApproval.
			// Only then is the start tag passed and the text read. Passing the start tag first
			// would move the parser off the tag whose attributes are needed.
			if(((IUnmarshallingContext)ctx).isAt((String)null, "ApprovalCode")) {
				ctx.parseToStartTag((String)null, "ApprovalCode");
				FormOfPayment.CreditCard.ApprovalCode approvalCo = FormOfPayment.CreditCard.ApprovalCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getApprovalCode(), ctx);
				approvalCo = FormOfPayment.CreditCard.ApprovalCode.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(approvalCo, ctx);
				ctx.parsePastStartTag((String)null, "ApprovalCode");
				approvalCo = FormOfPayment.CreditCard.ApprovalCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(approvalCo, ctx);
				ctx.parsePastCurrentEndTag((String)null, "ApprovalCode");
				approvalCode = approvalCo;
			} else {
				approvalCode = null;
			}
			obj.setApprovalCode(approvalCode);
			CCAddressGroup ccAddressGroup = null;
			// CCAddressGroup is handled by its registered mapping, like ExtendedPayment.
			if(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CCAddressGroup").isPresent(ctx)) {
				CCAddressGroup cCAddressGroup = obj.getCCAddressGroup();
				IUnmarshaller ccAddressUnmarshaller = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CCAddressGroup");
				ccAddressGroup = (CCAddressGroup) ccAddressUnmarshaller.unmarshal(cCAddressGroup, ctx);
			} else {
				ccAddressGroup = null;
			}
			obj.setCCAddressGroup(ccAddressGroup);

			AuthorizationData authorizationData = null;
			// AuthorizationData has no attributes here, so the start tag is passed right away and
			// the helper reads children only.
			if(((IUnmarshallingContext)ctx).isAt((String)null, "AuthorizationData")) {
				ctx.parsePastStartTag((String)null, "AuthorizationData");
				AuthorizationData aum = AuthorizationData.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAuthorizationData(), ctx);
				authorizationData = AuthorizationData.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(aum, ctx);
				
				ctx.parsePastCurrentEndTag((String)null, "AuthorizationData");
			} else {
				authorizationData = null;
			}
			obj.setAuthorizationData(authorizationData);

			Authorization authorization1 = null;
			// Authorization is another registered mapping, tested and read through its own
			// unmarshaller.
			if(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization").isPresent(ctx)) {
				Authorization authorization = obj.getAuthorization();
				IUnmarshaller authorizationUnmarshaller = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization");
				authorization1 = (Authorization) authorizationUnmarshaller.unmarshal(authorization, ctx);
			} else {
				authorization1 = null;
			}
			obj.setAuthorization(authorization1);

			TotalCharge totalCharge = null;
			// TotalCharge follows the ApprovalCode pattern: attributes are read while positioned
			// on the start tag, then the text content.
			if(((IUnmarshallingContext)ctx).isAt((String)null, "TotalCharge")) {
				ctx.parseToStartTag((String)null, "TotalCharge");
				TotalCharge tc = TotalCharge.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTotalCharge(), ctx);
				tc = TotalCharge.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(tc, ctx);
				ctx.parsePastStartTag((String)null, "TotalCharge");
				tc = TotalCharge.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(tc, ctx);
				ctx.parsePastCurrentEndTag((String)null, "TotalCharge");
				totalCharge = tc;
			} else {
				totalCharge = null;
			}
			obj.setTotalCharge(totalCharge);

			// The null default makes RequestID optional; when it is absent the field becomes null.
			String requestID = ctx.parseElementText((String)null, "RequestID", (String)null);
			obj.setRequestID(requestID);
			// Balances the pushObject at the start of this method.
			ctx.popObject();
			return obj;
		}

		/**
		 * Writes the card's attributes, leaving out any that are null. It must be called after the
		 * card's start tag has been opened with startTagAttributes and before closeStartContent,
		 * the same way this class writes its own ApprovalCode and TotalCharge children.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FormOfPayment.CreditCard obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			
			if(obj.getPartialAmount() != null) {
				// Namespace index 0 matches the null namespace used when reading these attributes.
				ctx.attribute(0, "PartialAmount", obj.getPartialAmount());
			}
			if(obj.getActualAmount() != null) {
				ctx.attribute(0, "ActualAmount", obj.getActualAmount());
			}
			if(obj.getType() != null) {
				ctx.attribute(0, "Type", obj.getType());
			}
			
			ctx.popObject();
		}
		
		/**
		 * Writes the children in the same order unmarshal reads them, so a round trip keeps the
		 * structure. CCCode, CCNumber, Month and Year are written without null checks, while each
		 * optional child is skipped when null.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			ctx.element(0, "CCCode", obj.getCCCode());
			ctx.element(0, "CCNumber", obj.getCCNumber());
			// The flat month and year fields are regrouped under a CCExpiration element here.
			ctx.startTag(0, "CCExpiration");
			// For a month of 7 this yields a Month element with text 7. A null month makes
			// toString throw NullPointerException, so both expiration fields must be set before
			// marshalling.
			String cCExpirationMonth = obj.getCCExpirationMonth().toString();
			ctx.element(0, "Month", cCExpirationMonth);
			String cCExpirationYear = obj.getCCExpirationYear().toString();
			ctx.element(0, "Year", cCExpirationYear);
			ctx.endTag(0, "CCExpiration");
			// Written only when set. The wrapper tags are written here and the nested helper
			// writes the children.
			if(obj.getPaymentPlanInfo() != null) {
				FormOfPayment.CreditCard.PaymentPlanInfo paymentPlanInfo = obj.getPaymentPlanInfo();
				ctx.startTag(0, "PaymentPlanInfo");
				FormOfPayment.CreditCard.PaymentPlanInfo.JiBX_binding_CommonTicketingTypes_marshal_1_0(paymentPlanInfo, ctx);
				ctx.endTag(0, "PaymentPlanInfo");
			}

			// The registered ExtendedPayment marshaller writes its own element tags.
			if(obj.getExtendedPayment() != null) {
				ExtendedPayment extendedPayment = obj.getExtendedPayment();
				IMarshaller ExtendedPaymentmarshaller = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ExtendedPayment");
				ExtendedPaymentmarshaller.marshal(extendedPayment, ctx);
			}

			if(obj.getReportingData() != null) {
				ReportingData reportingData = obj.getReportingData();
				ctx.startTag(0, "ReportingData");
				ReportingData.JiBX_binding_CommonTicketingTypes_marshal_1_0(reportingData, ctx);
				ctx.endTag(0, "ReportingData");
			}

			// The choice is written inline with no wrapper, matching how it is read.
			FormOfPayment.CreditCard.Choice choice = obj.getChoice();
			if(choice != null) {
				FormOfPayment.CreditCard.Choice.JiBX_binding_CommonTicketingTypes_marshal_1_0(choice, ctx);
			}
			
			if(obj.getApprovalCode() != null) {
				FormOfPayment.CreditCard.ApprovalCode approvalCode = obj.getApprovalCode();
				// Opening the tag with startTagAttributes leaves it open for the attribute writes.
				// closeStartContent then ends the start tag so the text content can follow.
				ctx.startTagAttributes(0, "ApprovalCode");
				FormOfPayment.CreditCard.ApprovalCode.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(approvalCode, ctx);
				ctx.closeStartContent();
				FormOfPayment.CreditCard.ApprovalCode.JiBX_binding_CommonTicketingTypes_marshal_1_0(approvalCode, ctx);
				ctx.endTag(0, "ApprovalCode");
			}

			// CCAddressGroup is written by its registered marshaller, which produces its own tags.
			if(obj.getCCAddressGroup() != null) {
				CCAddressGroup cCAddressGroup = obj.getCCAddressGroup();
				IMarshaller CCAddressGroupMarshaller = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CCAddressGroup");
				CCAddressGroupMarshaller.marshal(cCAddressGroup, ctx);
			}

			// The AuthorizationData wrapper is written here and the nested helper fills in only
			// the non-null children.
			if(obj.getAuthorizationData() != null) {
				FormOfPayment.CreditCard.AuthorizationData authorizationData = obj.getAuthorizationData();
				ctx.startTag(0, "AuthorizationData");
				FormOfPayment.CreditCard.AuthorizationData.JiBX_binding_CommonTicketingTypes_marshal_1_0(authorizationData, ctx);
				ctx.endTag(0, "AuthorizationData");
			}

			// Authorization is written by its registered marshaller.
			if(obj.getAuthorization() != null) {
				Authorization authorization = obj.getAuthorization();
				IMarshaller authorizationmarshaller = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization");
				authorizationmarshaller.marshal(authorization, ctx);
			}

			// TotalCharge mirrors ApprovalCode: attributes first, then text content, then the end
			// tag.
			if(obj.getTotalCharge() != null) {
				FormOfPayment.CreditCard.TotalCharge totalCharge = obj.getTotalCharge();
				ctx.startTagAttributes(0, "TotalCharge");
				FormOfPayment.CreditCard.TotalCharge.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(totalCharge, ctx);
				ctx.closeStartContent();
				FormOfPayment.CreditCard.TotalCharge.JiBX_binding_CommonTicketingTypes_marshal_1_0(totalCharge, ctx);
				ctx.endTag(0, "TotalCharge");
			}
			// Omitted when null, matching the optional read.
			if(obj.getRequestID() != null) {
				ctx.element(0, "RequestID", obj.getRequestID());
			}
			ctx.popObject();
		}
		
		/**
		 * Authorization result details: nine optional string children in a fixed order. Each is
		 * left null when absent and omitted when null. The AuthorizationData wrapper tags are read
		 * and written by CreditCard, not here.
		 */
		public static class AuthorizationData implements Serializable {
			
			private String transactionIdentifier;
			private String authResCode;
			private String validationCode;
			private String authCharInd;
			private String ecommerceInd;
			private String bankNetRefDate;
			private String banknetReferenceNumber;
			private String paymentID;
			private String addVerfCode;
			
			public String getTransactionIdentifier() {
				return transactionIdentifier;
			}
			public void setTransactionIdentifier(String transactionIdentifier) {
				this.transactionIdentifier = transactionIdentifier;
			}
			public String getAuthResCode() {
				return authResCode;
			}
			public void setAuthResCode(String authResCode) {
				this.authResCode = authResCode;
			}
			public String getValidationCode() {
				return validationCode;
			}
			public void setValidationCode(String validationCode) {
				this.validationCode = validationCode;
			}
			public String getAuthCharInd() {
				return authCharInd;
			}
			public void setAuthCharInd(String authCharInd) {
				this.authCharInd = authCharInd;
			}
			public String getEcommerceInd() {
				return ecommerceInd;
			}
			public void setEcommerceInd(String ecommerceInd) {
				this.ecommerceInd = ecommerceInd;
			}
			public String getBankNetRefDate() {
				return bankNetRefDate;
			}
			public void setBankNetRefDate(String bankNetRefDate) {
				this.bankNetRefDate = bankNetRefDate;
			}
			public String getBanknetReferenceNumber() {
				return banknetReferenceNumber;
			}
			public void setBanknetReferenceNumber(String banknetReferenceNumber) {
				this.banknetReferenceNumber = banknetReferenceNumber;
			}
			public String getPaymentID() {
				return paymentID;
			}
			public void setPaymentID(String paymentID) {
				this.paymentID = paymentID;
			}
			public String getAddVerfCode() {
				return addVerfCode;
			}
			public void setAddVerfCode(String addVerfCode) {
				this.addVerfCode = addVerfCode;
			}
			
			
			/**
			 * Reuses the object already held when one is given, otherwise creates an empty one.
			 */
			public static FormOfPayment.CreditCard.AuthorizationData JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.AuthorizationData obj, UnmarshallingContext ctx) throws JiBXException {
				if(obj == null) {
					obj = new FormOfPayment.CreditCard.AuthorizationData();
				}
				
				return obj;
			}
			
			/**
			 * Each step reads one optional child with a null default, in the order
			 * TransactionIdentifier, AuthResCode, ValidationCode, AuthCharInd, EcommerceInd,
			 * BankNetRefDate, BanknetReferenceNumber, PaymentID, AddVerfCode. A step matches only
			 * the element at the current position, so the children must follow this order.
			 * Example: XML with only PaymentID leaves the other eight fields null.
			 */
			public static FormOfPayment.CreditCard.AuthorizationData JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.AuthorizationData obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				String transactionIdentifier = ctx.parseElementText((String)null, "TransactionIdentifier", (String)null);
				obj.setTransactionIdentifier(transactionIdentifier);

				String authResCode = ctx.parseElementText((String)null, "AuthResCode", (String)null);
				obj.setAuthResCode(authResCode);

				String validationCode = ctx.parseElementText((String)null, "ValidationCode", (String)null);
				obj.setValidationCode(validationCode);

				String authCharInd = ctx.parseElementText((String)null, "AuthCharInd", (String)null);
				obj.setAuthCharInd(authCharInd);

				String ecommerceInd = ctx.parseElementText((String)null, "EcommerceInd", (String)null);
				obj.setEcommerceInd(ecommerceInd);

				String bankNetRefDate = ctx.parseElementText((String)null, "BankNetRefDate", (String)null);
				obj.setBankNetRefDate(bankNetRefDate);
				String banknetReferenceNumber = ctx.parseElementText((String)null, "BanknetReferenceNumber", (String)null);
				obj.setBanknetReferenceNumber(banknetReferenceNumber);
				String paymentID = ctx.parseElementText((String)null, "PaymentID", (String)null);
				obj.setPaymentID(paymentID);
				String addVerfCode = ctx.parseElementText((String)null, "AddVerfCode", (String)null);
				obj.setAddVerfCode(addVerfCode);
				ctx.popObject();
				return obj;
			}

			/**
			 * Writes each non-null field as a child element in the same order it is read, so the
			 * output lines up with the helper above.
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.AuthorizationData obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				if(obj.getTransactionIdentifier() != null) {
					ctx.element(0, "TransactionIdentifier", obj.getTransactionIdentifier());
				}
				if(obj.getAuthResCode() != null) {
					ctx.element(0, "AuthResCode", obj.getAuthResCode());
				}
				if(obj.getValidationCode() != null) {
					ctx.element(0, "ValidationCode", obj.getValidationCode());
				}
				if(obj.getAuthCharInd() != null) {
					ctx.element(0, "AuthCharInd", obj.getAuthCharInd());
				}
				if(obj.getEcommerceInd() != null) {
					ctx.element(0, "EcommerceInd", obj.getEcommerceInd());
				}

				if(obj.getBankNetRefDate() != null) {
					ctx.element(0, "BankNetRefDate", obj.getBankNetRefDate());
				}

				if(obj.getBanknetReferenceNumber() != null) {
					ctx.element(0, "BanknetReferenceNumber", obj.getBanknetReferenceNumber());
				}

				if(obj.getPaymentID() != null) {
					ctx.element(0, "PaymentID", obj.getPaymentID());
				}
				if(obj.getAddVerfCode() != null) {
					ctx.element(0, "AddVerfCode", obj.getAddVerfCode());
				}

				ctx.popObject();
			}
		}
		
		
		/**
		 * Approval code text with optional Type and SourceOfApproval attributes. The text is held
		 * in the field named string.
		 */
		public static class ApprovalCode implements Serializable {
			private String string;
			private String type;
			private String sourceOfApproval;
			
			public String getString() {
				return string;
			}
			public void setString(String string) {
				this.string = string;
			}
			public String getType() {
				return type;
			}
			public void setType(String type) {
				this.type = type;
			}
			public String getSourceOfApproval() {
				return sourceOfApproval;
			}
			public void setSourceOfApproval(String sourceOfApproval) {
				this.sourceOfApproval = sourceOfApproval;
			}
			
			/**
			 * Reuses the held object when one is given, otherwise creates an empty one.
			 */
			public static FormOfPayment.CreditCard.ApprovalCode JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.ApprovalCode obj, UnmarshallingContext ctx) throws JiBXException {
				if(obj == null) {
					obj = new FormOfPayment.CreditCard.ApprovalCode();
				}
				
				return obj;
			}
			
			/**
			 * Must run while positioned on the ApprovalCode start tag, before it is passed. Both
			 * attributes default to null.
			 */
			public static FormOfPayment.CreditCard.ApprovalCode JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FormOfPayment.CreditCard.ApprovalCode obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				String type = ctx.attributeText((String)null, "Type", (String)null);
				obj.setType(type);
				String sourceOfApproval = ctx.attributeText((String)null,"SourceOfApproval", (String)null);
				obj.setSourceOfApproval(sourceOfApproval);
				
				ctx.popObject();
				return obj;
			}
			
			/**
			 * Reads the element's text content into string. It is called after the start tag has
			 * been passed and before the end tag is consumed.
			 */
			public static FormOfPayment.CreditCard.ApprovalCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.ApprovalCode obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				String string = ctx.parseContentText();
				obj.setString(string);
				ctx.popObject();
				return obj;
			}
			
			/**
			 * Writes only the non-null attributes. It belongs between startTagAttributes and
			 * closeStartContent.
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FormOfPayment.CreditCard.ApprovalCode obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				if(obj.getType() != null) {
					ctx.attribute(0, "Type", obj.getType());
				}
				if(obj.getSourceOfApproval() != null) {
					ctx.attribute(0, "SourceOfApproval", obj.getSourceOfApproval());
				}
				ctx.popObject();
			}

			/**
			 * Writes the text as the element content; it is called after closeStartContent.
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.ApprovalCode obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				ctx.content(obj.getString());
				ctx.popObject();
			}
		}
		
		/**
		 * Holds one of two cardholder-name forms: a first/last name pair or a single full name.
		 * The choiceSelect field records which form was set first. The setters allow only that
		 * form to be set again until clearChoiceSelect runs.
		 */
		public static class Choice implements Serializable {
			/**
			 * -1 means no alternative has been chosen yet; 0 and 1 are the two constants below.
			 */
			private int choiceSelect = -1;
			private final static int CARDHOLDER_FIRST_NAME_CHOICE = 0;
			private final static int CARDHOLDER_FULL_NAME_CHOICE = 1;
			
			private FormOfPayment.CreditCard.Choice.Sequence cardholderFirstName;
			private String cardholderFullName;
			
			/**
			 * Locks the selector on first use and allows repeat calls for the same alternative.
			 * Example: setCardholderFullName("A B") sets choiceSelect to 1. A later
			 * setCardholderFirstName call finds 1 instead of 0 and throws IllegalStateException,
			 * while another setCardholderFullName call passes.
			 */
			private void setChoiceSelect(final int unionNumber) {
				if (this.choiceSelect == -1) {
		            this.choiceSelect = unionNumber;
		        } else if (this.choiceSelect != unionNumber) {
		            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
		        }
			}
			
			/**
			 * Resets only the selector; the stored name values are left as they are.
			 */
			public void clearChoiceSelect() {
				this.choiceSelect = -1;
			}
			
			/**
			 * True only after setCardholderFirstName has been called since the last clear.
			 */
			public boolean ifCardholderFirstName() {
				return this.choiceSelect == CARDHOLDER_FIRST_NAME_CHOICE;
			}
			
			public FormOfPayment.CreditCard.Choice.Sequence getCardholderFirstName() {
				return cardholderFirstName;
			}
			/**
			 * The selector is locked even when the argument is null.
			 */
			public void setCardholderFirstName(FormOfPayment.CreditCard.Choice.Sequence cardholderFirstName) {
				this.setChoiceSelect(CARDHOLDER_FIRST_NAME_CHOICE);
				this.cardholderFirstName = cardholderFirstName;
			}
			
			/**
			 * True only after setCardholderFullName has been called since the last clear. The
			 * marshal helper uses this to decide whether to write the full name.
			 */
			public boolean ifCardholderFullName() {
				return this.choiceSelect == CARDHOLDER_FULL_NAME_CHOICE;
			}
			
			public String getCardholderFullName() {
				return cardholderFullName;
			}
			public void setCardholderFullName(String cardholderFullName) {
				this.setChoiceSelect(CARDHOLDER_FULL_NAME_CHOICE);
				this.cardholderFullName = cardholderFullName;
			}
			
			/**
			 * True when the parser sits at any element that can start either alternative: the
			 * first or last name of the pair, or the full name. CreditCard uses this to decide
			 * whether a choice is present at all.
			 */
			public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
				return (FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_CommonTicketingTypes_test_1_0( ctx)) || ((IUnmarshallingContext)ctx).isAt((String)null, "CardholderFullName");
			}
			public static FormOfPayment.CreditCard.Choice JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.Choice obj, UnmarshallingContext ctx) throws JiBXException {
				if(obj == null) {
					obj = new FormOfPayment.CreditCard.Choice();
				}
				
				return obj;
			}
			/**
			 * Reads whichever alternative starts at the current position, trying the name pair
			 * first. If neither matches, no setter runs, so the object's fields and selector are
			 * left unchanged.
			 */
			public static FormOfPayment.CreditCard.Choice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.Choice obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				if(FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_CommonTicketingTypes_test_1_0(ctx)) {
					FormOfPayment.CreditCard.Choice.Sequence cardholderFirstName;
					if(!FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_CommonTicketingTypes_test_1_0(ctx)) {
						cardholderFirstName = null;
					} else {
						// An existing Sequence is reused when the Choice already holds one.
						FormOfPayment.CreditCard.Choice.Sequence cardfirstName = FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCardholderFirstName(), ctx);
						cardholderFirstName = FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(cardfirstName, ctx);
					}
					
					// Goes through setChoiceSelect, so a reused Choice whose selector already
					// names the full-name form throws here.
					obj.setCardholderFirstName(cardholderFirstName);
				} else if(((IUnmarshallingContext)ctx).isAt((String)null, "CardholderFullName")) {
					// No default is given, but this branch runs only when isAt found the element,
					// so the read is not reached for an absent element.
					String cardholderFullName = ctx.parseElementText((String)null, "CardholderFullName");
					obj.setCardholderFullName(cardholderFullName);
				}
				
				ctx.popObject();
				return obj;
			}
			/**
			 * Writes the pair when its field is non-null and the full name when the selector says
			 * full name. There is no wrapper element.
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.Choice obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				FormOfPayment.CreditCard.Choice.Sequence cardfirstName = obj.getCardholderFirstName();
				if(cardfirstName != null) {
					FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_CommonTicketingTypes_marshal_1_0(cardfirstName, ctx);
				}
				if(obj.ifCardholderFullName()) {
					ctx.element(0, "CardholderFullName", obj.getCardholderFullName());
				}
				ctx.popObject();
			}
			
			/**
			 * The first/last name pair. CardholderFirstName is optional and CardholderLastName is
			 * required; they are read and written in that order.
			 */
			public static class Sequence implements Serializable {
				private String cardholderFirstName;
				private String cardholderLastName;
				
				public String getCardholderFirstName() {
					return cardholderFirstName;
				}
				public void setCardholderFirstName(String cardholderFirstName) {
					this.cardholderFirstName = cardholderFirstName;
				}
				public String getCardholderLastName() {
					return cardholderLastName;
				}
				public void setCardholderLastName(String cardholderLastName) {
					this.cardholderLastName = cardholderLastName;
				}
				
				/**
				 * Either name can start the pair, because the first name may be omitted.
				 */
				public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
					return  ((IUnmarshallingContext)ctx).isAt((String)null, "CardholderFirstName") || ((IUnmarshallingContext)ctx).isAt((String)null, "CardholderLastName");
				}
				public static FormOfPayment.CreditCard.Choice.Sequence JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.Choice.Sequence obj, UnmarshallingContext ctx) throws JiBXException {
					if(obj == null) {
						obj = new FormOfPayment.CreditCard.Choice.Sequence();
					}
					
					return obj;
				}
				public static FormOfPayment.CreditCard.Choice.Sequence JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.Choice.Sequence obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					// Optional: a missing first name leaves the field null and the parser stays at
					// the last name.
					String cardholderFirstName = ctx.parseElementText((String)null, "CardholderFirstName", (String)null);
					obj.setCardholderFirstName(cardholderFirstName);
					// Required: a missing last name makes the context throw a JiBXException.
					String cardholderLastName = ctx.parseElementText((String)null, "CardholderLastName");
					obj.setCardholderLastName(cardholderLastName);
					ctx.popObject();
					return obj;
				}
				public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.Choice.Sequence obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					if(obj.getCardholderFirstName() != null) {
						ctx.element(0, "CardholderFirstName", obj.getCardholderFirstName());
					}
					// Written without a null check because the element is required on input.
					ctx.element(0, "CardholderLastName", obj.getCardholderLastName());
					ctx.popObject();
				}
			}
		}
		
		/**
		 * Charge amount carried as element text, with an optional CurrencyCode attribute and a
		 * required NumberOfDecimals attribute parsed as a whole number. The text is kept as a
		 * string and is not combined with the decimal count anywhere in this class.
		 */
		public static class TotalCharge implements Serializable {
			private String string;
			private String currencyCode;
			private BigInteger numberOfDecimals;
			
			public String getString() {
				return string;
			}
			public void setString(String string) {
				this.string = string;
			}
			public String getCurrencyCode() {
				return currencyCode;
			}
			public void setCurrencyCode(String currencyCode) {
				this.currencyCode = currencyCode;
			}
			public BigInteger getNumberOfDecimals() {
				return numberOfDecimals;
			}
			public void setNumberOfDecimals(BigInteger numberOfDecimals) {
				this.numberOfDecimals = numberOfDecimals;
			}
			
			/**
			 * Reuses the held object when one is given, otherwise creates an empty one.
			 */
			public static FormOfPayment.CreditCard.TotalCharge JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.TotalCharge obj, UnmarshallingContext ctx) throws JiBXException {
				if(obj == null) {
					obj = new FormOfPayment.CreditCard.TotalCharge();
				}
				
				return obj;
			}
			
			/**
			 * Reads the attributes while positioned on the TotalCharge start tag.
			 */
			public static FormOfPayment.CreditCard.TotalCharge JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FormOfPayment.CreditCard.TotalCharge obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				String currencyCode = ctx.attributeText((String)null, "CurrencyCode", (String)null);
				obj.setCurrencyCode(currencyCode);
				// NumberOfDecimals has no default, so a missing attribute makes the context throw.
				// The text is trimmed first, so " 2 " becomes the BigInteger 2, and non-numeric
				// text throws NumberFormatException.
				String numberOfDecimals = WhitespaceConversions.trim(ctx.attributeText((String)null, "NumberOfDecimals"));
				obj.setNumberOfDecimals(numberOfDecimals == null ? null : new BigInteger(numberOfDecimals));
				
				ctx.popObject();
				return obj;
			}
			
			/**
			 * Reads the text content after the start tag has been passed.
			 */
			public static FormOfPayment.CreditCard.TotalCharge JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.TotalCharge obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				String string = ctx.parseContentText();
				obj.setString(string);
				ctx.popObject();
				return obj;
			}
			
			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FormOfPayment.CreditCard.TotalCharge obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				if(obj.getCurrencyCode() != null) {
					ctx.attribute(0, "CurrencyCode", obj.getCurrencyCode());
				}
				// NumberOfDecimals is written unconditionally, so it must be set before
				// marshalling or toString throws NullPointerException.
				ctx.attribute(0, "NumberOfDecimals", obj.getNumberOfDecimals().toString());
				ctx.popObject();
			}
			
			/**
			 * Writes the amount text between closeStartContent and the end tag.
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.TotalCharge obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				ctx.content(obj.getString());
				ctx.popObject();
			}
		}
		
		
		/**
		 * Installment plan details. PlanCode, NbrOfInstallments and InstallmentAmount are
		 * required, followed by a repeated NetBalance group and an optional PaymentExtension. The
		 * PaymentPlanInfo wrapper tags are handled by CreditCard.
		 */
		public static class PaymentPlanInfo implements Serializable{
			
			private String planCode;
			private BigInteger nbrOfInstallments;
			private BigInteger installmentAmount;
			/**
			 * Starts empty; unmarshal replaces it with whatever the list helper returns.
			 */
			private List<FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance> netBalanceList = new ArrayList<FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance>();
			private String paymentExtension;
			
			public String getPlanCode() {
				return planCode;
			}
			public void setPlanCode(String planCode) {
				this.planCode = planCode;
			}
			public BigInteger getNbrOfInstallments() {
				return nbrOfInstallments;
			}
			public void setNbrOfInstallments(BigInteger nbrOfInstallments) {
				this.nbrOfInstallments = nbrOfInstallments;
			}
			public BigInteger getInstallmentAmount() {
				return installmentAmount;
			}
			public void setInstallmentAmount(BigInteger installmentAmount) {
				this.installmentAmount = installmentAmount;
			}
			public List<FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance> getNetBalanceList() {
				return netBalanceList;
			}
			public void setNetBalanceList(List<FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance> netBalanceList) {
				this.netBalanceList = netBalanceList;
			}
			public String getPaymentExtension() {
				return paymentExtension;
			}
			public void setPaymentExtension(String paymentExtension) {
				this.paymentExtension = paymentExtension;
			}
			
			
			/**
			 * Reuses the held plan object when one is given, otherwise creates an empty one.
			 */
			public static FormOfPayment.CreditCard.PaymentPlanInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.PaymentPlanInfo obj, UnmarshallingContext ctx) throws JiBXException {
				if(obj == null) {
					obj = new FormOfPayment.CreditCard.PaymentPlanInfo();
				}
				
				return obj;
			}
			
			
			/**
			 * Reads the children in their fixed order. The two numeric children are trimmed and
			 * parsed as whole numbers.
			 */
			public static FormOfPayment.CreditCard.PaymentPlanInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.PaymentPlanInfo obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				// No default, so a missing PlanCode makes the context throw.
				String planCode = ctx.parseElementText((String)null, "PlanCode");
				obj.setPlanCode(planCode);
				// Example: " 3 " trims to "3" and becomes 3. The element is required, so absence
				// throws before any parsing happens.
				String nbr = WhitespaceConversions.trim(ctx.parseElementText((String)null, "NbrOfInstallments"));
				BigInteger nbrOfInstallments = nbr == null ? null : new BigInteger(nbr);
				obj.setNbrOfInstallments(nbrOfInstallments);
				// Parsed as a BigInteger, so only whole numbers are accepted: "150" gives 150,
				// while "150.00" makes the constructor throw NumberFormatException.
				String installment = WhitespaceConversions.trim(ctx.parseElementText((String)null, "InstallmentAmount"));
				BigInteger installmentAmount = installment == null ? null : new BigInteger(installment);
				obj.setInstallmentAmount(installmentAmount);
				// Unlike the outer list groups, no presence test runs first. The helper's result
				// is stored directly, whatever it returns.
				List netbalance = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getNetBalanceList(), ctx);
				netbalance = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_46(netbalance, ctx);
				obj.setNetBalanceList(netbalance);
				// PaymentExtension is the last child; it is optional and defaults to null.
				String paymentExtension = ctx.parseElementText((String)null, "PaymentExtension", (String)null);
				obj.setPaymentExtension(paymentExtension);
				ctx.popObject();
				return obj;
			}
			
			/**
			 * Writes in read order. PlanCode, the installment count and the amount have no null
			 * guard, so the two BigInteger fields must be set or toString throws
			 * NullPointerException.
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.PaymentPlanInfo obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				ctx.element(0, "PlanCode", obj.getPlanCode());
				String nbrOfInstallments = obj.getNbrOfInstallments().toString();
				ctx.element(0, "NbrOfInstallments", nbrOfInstallments);
				String installmentAmount = obj.getInstallmentAmount().toString();
				ctx.element(0, "InstallmentAmount", installmentAmount);
				// NetBalance entries sit between InstallmentAmount and PaymentExtension, matching
				// the read order.
				JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_50(obj.getNetBalanceList(), ctx);
				if (obj.getPaymentExtension() != null) {
					ctx.element(0, "PaymentExtension", obj.getPaymentExtension());
				}
				ctx.popObject();
			}
			
			/**
			 * One net balance entry: a required PassengerTypeCode attribute plus an Amount bound
			 * through its own registered mapping.
			 */
			public static class NetBalance implements Serializable{
				private Amount  amount;
				private String passengerTypeCode;
				public Amount getAmount() {
					return amount;
				}
				public void setAmount(Amount amount) {
					this.amount = amount;
				}
				public String getPassengerTypeCode() {
					return passengerTypeCode;
				}
				public void setPassengerTypeCode(String passengerTypeCode) {
					this.passengerTypeCode = passengerTypeCode;
				}
				
				
				/**
				 * Reuses the held entry when one is given, otherwise creates an empty one.
				 */
				public static FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance obj, UnmarshallingContext ctx) throws JiBXException {
					if(obj == null) {
						obj = new FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance();
					}
					
					return obj;
				}
				
				/**
				 * Reads the attribute while positioned on the entry's start tag.
				 */
				public static FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					// No default, so an entry without PassengerTypeCode makes the context throw.
					String string = ctx.attributeText((String)null, "PassengerTypeCode");
					obj.setPassengerTypeCode(string);
					ctx.popObject();
					return obj;
				}
				
				/**
				 * Reads the Amount through the registered Amount unmarshaller, with no presence
				 * test, reusing any Amount already held.
				 */
				public static FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					Amount amount = obj.getAmount();
					// The unmarshaller may return a different object than the one passed in, so
					// its result is what gets stored.
					amount = (Amount) ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").unmarshal(amount, ctx);
					obj.setAmount(amount);
					ctx.popObject();
					return obj;
				}
				
				public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					// Written unconditionally, matching the required read.
					ctx.attribute(0, "PassengerTypeCode", obj.getPassengerTypeCode());
					ctx.popObject();
				}
				
				/**
				 * Writes the Amount through its registered marshaller. The NetBalance tags
				 * themselves are written outside this method.
				 */
				public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					Amount amount = obj.getAmount();
					IMarshaller AmountMarshaller = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount");
					AmountMarshaller.marshal(amount, ctx);
					ctx.popObject();
				}
			}
			
		}
		//ReportingData---------------------------------------------------------------------------------------------------------------------------------------------------------------
		public static class ReportingData implements Serializable {
			/**
			 * Reporting details: up to one each of AccountNumber, CostCenter, Department and
			 * EmployeeID, in that order, then repeated GenericElement entries. Each single field
			 * stays null when its element is missing. The wrapper tags are handled by CreditCard.
			 */
			private AccountNumber accountNumber;
			private CostCenter costCenter;
			private Department department;
			private EmployeeID employeeID;
			/**
			 * Starts empty, but becomes null after a read in which the list test fails.
			 */
			private List<GenericElement> genericElementList = new ArrayList<FormOfPayment.CreditCard.ReportingData.GenericElement>();
			
			public AccountNumber getAccountNumber() {
				return accountNumber;
			}
			public void setAccountNumber(AccountNumber accountNumber) {
				this.accountNumber = accountNumber;
			}
			public CostCenter getCostCenter() {
				return costCenter;
			}
			public void setCostCenter(CostCenter costCenter) {
				this.costCenter = costCenter;
			}
			public Department getDepartment() {
				return department;
			}
			public void setDepartment(Department department) {
				this.department = department;
			}
			public EmployeeID getEmployeeID() {
				return employeeID;
			}
			public void setEmployeeID(EmployeeID employeeID) {
				this.employeeID = employeeID;
			}
			/**
			 * Returns the live list, so additions made through it are written on the next marshal.
			 */
			public List<GenericElement> getGenericElementList() {
				return genericElementList;
			}
			public void setGenericElementList(List<GenericElement> genericElementList) {
				this.genericElementList = genericElementList;
			}
			
			/**
			 * Reuses the held object when one is given, otherwise creates an empty one.
			 */
			public static FormOfPayment.CreditCard.ReportingData JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.ReportingData obj, UnmarshallingContext ctx) throws JiBXException {
				if(obj == null) {
					obj = new FormOfPayment.CreditCard.ReportingData();
				}
				
				return obj;
			}

			/**
			 * Reads each of the four single elements with the same steps: check the tag, move onto
			 * the start tag so unmarshalAttr can read the attributes, pass the start tag, read the
			 * text, consume the end tag. The generic entries are read only if the list helper's
			 * test succeeds; otherwise the list is set to null.
			 */
			public static FormOfPayment.CreditCard.ReportingData JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.ReportingData obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				AccountNumber accountNumber = null;
				if(((IUnmarshallingContext)ctx).isAt((String)null, "AccountNumber")) {
					// Positions on the start tag without consuming it; the attribute read below
					// depends on this.
					ctx.parseToStartTag((String)null, "AccountNumber");
					AccountNumber accountNo = AccountNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAccountNumber(), ctx);
					accountNo = AccountNumber.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(accountNo, ctx);
					ctx.parsePastStartTag((String)null, "AccountNumber");
					accountNo = AccountNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(accountNo, ctx);
					ctx.parsePastCurrentEndTag((String)null, "AccountNumber");
					accountNumber = accountNo;
				} else {
					accountNumber = null;
				}
				obj.setAccountNumber(accountNumber);
				CostCenter costCenter = null;
				// Same steps for CostCenter, reached only after AccountNumber's step has finished.
				if(((IUnmarshallingContext)ctx).isAt((String)null, "CostCenter")) {
					ctx.parseToStartTag((String)null, "CostCenter");
					CostCenter cost = CostCenter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCostCenter(), ctx);
					cost = CostCenter.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(cost, ctx);
					ctx.parsePastStartTag((String)null, "CostCenter");
					cost = CostCenter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(cost, ctx);
					ctx.parsePastCurrentEndTag((String)null, "CostCenter");
					costCenter = cost;
				} else {
					costCenter = null;
				}
				obj.setCostCenter(costCenter);
				Department department = null;
				// Department is third in order and uses the same steps.
				if(((IUnmarshallingContext)ctx).isAt((String)null, "Department")) {
					ctx.parseToStartTag((String)null, "Department");
					Department dep = Department.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getDepartment(), ctx);
					dep = Department.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(dep, ctx);
					ctx.parsePastStartTag((String)null, "Department");
					dep = Department.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(dep, ctx);
					ctx.parsePastCurrentEndTag((String)null, "Department");
					department = dep;
				} else {
					department = null;
				}
				obj.setDepartment(department);
				EmployeeID employeeID = null;
				// EmployeeID is the last of the single elements.
				if(((IUnmarshallingContext)ctx).isAt((String)null, "EmployeeID")) {
					ctx.parseToStartTag((String)null, "EmployeeID");
					EmployeeID emp = EmployeeID.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getEmployeeID(), ctx);
					emp = EmployeeID.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(emp, ctx);
					ctx.parsePastStartTag((String)null, "EmployeeID");
					emp = EmployeeID.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(emp, ctx);
					ctx.parsePastCurrentEndTag((String)null, "EmployeeID");
					employeeID = emp;
				} else {
					employeeID = null;
				}
				obj.setEmployeeID(employeeID);
				List genericElementList;
				// A false test stores null, replacing the empty default list.
				if(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_32(ctx)) {
					genericElementList = null;
				} else {
					List equencegen = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getGenericElementList(), ctx);
					genericElementList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_47(equencegen, ctx);
				}
				obj.setGenericElementList(genericElementList);
				ctx.popObject();
				return obj;
			}
			/**
			 * Writes the four single elements that are non-null, each as open tag, attributes, end
			 * of start tag, text and end tag, then the generic entries.
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.ReportingData obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				if(obj.getAccountNumber() != null) {
					AccountNumber accountNumber = obj.getAccountNumber();
					ctx.startTagAttributes(0, "AccountNumber");
					AccountNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(accountNumber, ctx);
					ctx.closeStartContent();
					AccountNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(accountNumber, ctx);
					ctx.endTag(0, "AccountNumber");
				}
				if(obj.getCostCenter() != null) {
					CostCenter costCenter = obj.getCostCenter();
					ctx.startTagAttributes(0, "CostCenter");
					CostCenter.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(costCenter, ctx);
					ctx.closeStartContent();
					CostCenter.JiBX_binding_CommonTicketingTypes_marshal_1_0(costCenter, ctx);
					ctx.endTag(0, "CostCenter");
				}
				if(obj.getDepartment() != null) {
					Department department = obj.getDepartment();
					ctx.startTagAttributes(0, "Department");
					Department.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(department, ctx);
					ctx.closeStartContent();
					Department.JiBX_binding_CommonTicketingTypes_marshal_1_0(department, ctx);
					ctx.endTag(0, "Department");
				}
				if(obj.getEmployeeID() != null) {
					EmployeeID employeeID = obj.getEmployeeID();
					ctx.startTagAttributes(0, "EmployeeID");
					EmployeeID.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(employeeID, ctx);
					ctx.closeStartContent();
					EmployeeID.JiBX_binding_CommonTicketingTypes_marshal_1_0(employeeID, ctx);
					ctx.endTag(0, "EmployeeID");
				}
				// A null list writes no generic entries.
				List genericElementList = obj.getGenericElementList();
				if(genericElementList != null) {
					JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_51(genericElementList, ctx);
				}
				ctx.popObject();
			}
			/**
			 * Text value with attributes describing it. Min, Max, Format and Mandatory are
			 * optional, and DataElementID and DataElementName are required. Min and Max are parsed
			 * as whole numbers; the rest stay strings.
			 */
			public static class AccountNumber implements Serializable{
				private String string;
				private BigInteger min;
				private BigInteger max;
				private String format;
				private String mandatory;
				private String dataElementID;
				private String dataElementName;
				
				public String getString() {
					return string;
				}
				public void setString(String string) {
					this.string = string;
				}
				public BigInteger getMin() {
					return min;
				}
				public void setMin(BigInteger min) {
					this.min = min;
				}
				public BigInteger getMax() {
					return max;
				}
				public void setMax(BigInteger max) {
					this.max = max;
				}
				public String getFormat() {
					return format;
				}
				public void setFormat(String format) {
					this.format = format;
				}
				public String getMandatory() {
					return mandatory;
				}
				public void setMandatory(String mandatory) {
					this.mandatory = mandatory;
				}
				public String getDataElementID() {
					return dataElementID;
				}
				public void setDataElementID(String dataElementID) {
					this.dataElementID = dataElementID;
				}
				public String getDataElementName() {
					return dataElementName;
				}
				public void setDataElementName(String dataElementName) {
					this.dataElementName = dataElementName;
				}
				
				/**
				 * Reuses the held object when one is given, otherwise creates an empty one.
				 */
				public static FormOfPayment.CreditCard.ReportingData.AccountNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.ReportingData.AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
					if(obj == null) {
						obj = new FormOfPayment.CreditCard.ReportingData.AccountNumber();
					}
					
					return obj;
				}
				
				/**
				 * Called while positioned on the AccountNumber start tag.
				 */
				public static FormOfPayment.CreditCard.ReportingData.AccountNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FormOfPayment.CreditCard.ReportingData.AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					// Example: Min=" 4 " trims to "4" and becomes 4. An absent Min stays null, and
					// non-numeric text throws NumberFormatException.
					String min = WhitespaceConversions.trim(ctx.attributeText((String)null, "Min", (String)null));
					BigInteger min1 = min == null ? null : new BigInteger(min);
					obj.setMin(min1);
					String max = WhitespaceConversions.trim(ctx.attributeText((String)null,"Max", (String)null));
					BigInteger max1 = max == null ? null : new BigInteger(max);
					obj.setMax(max1);
					String format = ctx.attributeText((String)null,"Format", (String)null);
					obj.setFormat(format);
					String manditory = ctx.attributeText((String)null, "Mandatory", (String)null);
					obj.setMandatory(manditory);
					// No default for DataElementID or DataElementName, so missing either attribute
					// makes the context throw.
					String dataEleId = ctx.attributeText((String)null, "DataElementID");
					obj.setDataElementID(dataEleId);
					String elemntname = ctx.attributeText((String)null, "DataElementName");
					obj.setDataElementName(elemntname);
					ctx.popObject();
					return obj;
				}
				
				/**
				 * Reads the element text after the start tag has been passed.
				 */
				public static FormOfPayment.CreditCard.ReportingData.AccountNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.ReportingData.AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					String string = ctx.parseContentText();
					obj.setString(string);
					ctx.popObject();
					return obj;
				}
				
				/**
				 * Writes optional attributes only when they are set. DataElementID and
				 * DataElementName are written without a check because they are required on input.
				 */
				public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FormOfPayment.CreditCard.ReportingData.AccountNumber obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					if(obj.getMin() != null) {
						String min = obj.getMin().toString();
						ctx.attribute(0,"Min", min);
					}
					if(obj.getMax() != null) {
						String max = obj.getMax().toString();
						ctx.attribute(0,"Max", max);
					}
					if(obj.getFormat() != null) {
						ctx.attribute(0, "Format", obj.getFormat());
					}
					if(obj.getMandatory() != null) {
						ctx.attribute(0, "Mandatory", obj.getMandatory());
					}
					ctx.attribute(0, "DataElementID", obj.getDataElementID());
					ctx.attribute(0, "DataElementName", obj.getDataElementName());
					ctx.popObject();
				}
				
				/**
				 * Writes the text content between closeStartContent and the end tag.
				 */
				public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.ReportingData.AccountNumber obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					ctx.content(obj.getString());
					ctx.popObject();
				}
				
			}
			
			/**
			 * Same shape and rules as AccountNumber: a text value, optional Min, Max, Format and
			 * Mandatory, and required DataElementID and DataElementName.
			 */
			public static class CostCenter implements Serializable {
				private String string;
				private BigInteger min;
				private BigInteger max;
				private String format;
				private String mandatory;
				private String dataElementID;
				private String dataElementName;
				
				public String getString() {
					return string;
				}
				public void setString(String string) {
					this.string = string;
				}
				public BigInteger getMin() {
					return min;
				}
				public void setMin(BigInteger min) {
					this.min = min;
				}
				public BigInteger getMax() {
					return max;
				}
				public void setMax(BigInteger max) {
					this.max = max;
				}
				public String getFormat() {
					return format;
				}
				public void setFormat(String format) {
					this.format = format;
				}
				public String getMandatory() {
					return mandatory;
				}
				public void setMandatory(String mandatory) {
					this.mandatory = mandatory;
				}
				public String getDataElementID() {
					return dataElementID;
				}
				public void setDataElementID(String dataElementID) {
					this.dataElementID = dataElementID;
				}
				public String getDataElementName() {
					return dataElementName;
				}
				public void setDataElementName(String dataElementName) {
					this.dataElementName = dataElementName;
				}
				
				public static FormOfPayment.CreditCard.ReportingData.CostCenter JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.ReportingData.CostCenter obj, UnmarshallingContext ctx) throws JiBXException {
					if(obj == null) {
						obj = new FormOfPayment.CreditCard.ReportingData.CostCenter();
					}
					
					return obj;
				}
				/**
				 * Read while positioned on the CostCenter start tag. Min and Max are trimmed
				 * before parsing, so "10" with surrounding spaces becomes 10.
				 */
				public static FormOfPayment.CreditCard.ReportingData.CostCenter JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FormOfPayment.CreditCard.ReportingData.CostCenter obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					String min = WhitespaceConversions.trim(ctx.attributeText((String)null, "Min", (String)null));
					BigInteger min1 = min == null ? null : new BigInteger(min);
					obj.setMin(min1);
					String max = WhitespaceConversions.trim(ctx.attributeText((String)null,"Max", (String)null));
					BigInteger max1 = max == null ? null : new BigInteger(max);
					obj.setMax(max1);
					String format = ctx.attributeText((String)null,"Format", (String)null);
					obj.setFormat(format);
					String manditory = ctx.attributeText((String)null, "Mandatory", (String)null);
					obj.setMandatory(manditory);
					// Required attributes with no default; absence makes the context throw.
					String dataEleId = ctx.attributeText((String)null, "DataElementID");
					obj.setDataElementID(dataEleId);
					String elemntname = ctx.attributeText((String)null, "DataElementName");
					obj.setDataElementName(elemntname);
					ctx.popObject();
					return obj;
				}
				/**
				 * Reads the text content once the start tag has been passed.
				 */
				public static FormOfPayment.CreditCard.ReportingData.CostCenter JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.ReportingData.CostCenter obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					String string = ctx.parseContentText();
					obj.setString(string);
					ctx.popObject();
					return obj;
				}
				/**
				 * Optional attributes are skipped when null, and the two identifier attributes are
				 * written unconditionally.
				 */
				public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FormOfPayment.CreditCard.ReportingData.CostCenter obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					if(obj.getMin() != null) {
						String min = obj.getMin().toString();
						ctx.attribute(0,"Min", min);
					}
					if(obj.getMax() != null) {
						String max = obj.getMax().toString();
						ctx.attribute(0,"Max", max);
					}
					if(obj.getFormat() != null) {
						ctx.attribute(0, "Format", obj.getFormat());
					}
					if(obj.getMandatory() != null) {
						ctx.attribute(0, "Mandatory", obj.getMandatory());
					}
					ctx.attribute(0, "DataElementID", obj.getDataElementID());
					ctx.attribute(0, "DataElementName", obj.getDataElementName());
					ctx.popObject();
				}
				public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.ReportingData.CostCenter obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					ctx.content(obj.getString());
					ctx.popObject();
				}
				
			}
			
			/**
			 * Department follows the AccountNumber rules for text, optional numeric bounds and
			 * required identifiers.
			 */
			public static class Department implements Serializable {
				private String string;
				private BigInteger min;
				private BigInteger max;
				private String format;
				private String mandatory;
				private String dataElementID;
				private String dataElementName;
				
				public String getString() {
					return string;
				}
				public void setString(String string) {
					this.string = string;
				}
				public BigInteger getMin() {
					return min;
				}
				public void setMin(BigInteger min) {
					this.min = min;
				}
				public BigInteger getMax() {
					return max;
				}
				public void setMax(BigInteger max) {
					this.max = max;
				}
				public String getFormat() {
					return format;
				}
				public void setFormat(String format) {
					this.format = format;
				}
				public String getMandatory() {
					return mandatory;
				}
				public void setMandatory(String mandatory) {
					this.mandatory = mandatory;
				}
				public String getDataElementID() {
					return dataElementID;
				}
				public void setDataElementID(String dataElementID) {
					this.dataElementID = dataElementID;
				}
				public String getDataElementName() {
					return dataElementName;
				}
				public void setDataElementName(String dataElementName) {
					this.dataElementName = dataElementName;
				}
				
				public static FormOfPayment.CreditCard.ReportingData.Department JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.ReportingData.Department obj, UnmarshallingContext ctx) throws JiBXException {
					if(obj == null) {
						obj = new FormOfPayment.CreditCard.ReportingData.Department();
					}
					
					return obj;
				}
				/**
				 * Read on the start tag. An absent Max leaves the field null instead of failing.
				 */
				public static FormOfPayment.CreditCard.ReportingData.Department JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FormOfPayment.CreditCard.ReportingData.Department obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					String min = WhitespaceConversions.trim(ctx.attributeText((String)null, "Min", (String)null));
					BigInteger min1 = min == null ? null : new BigInteger(min);
					obj.setMin(min1);
					String max = WhitespaceConversions.trim(ctx.attributeText((String)null,"Max", (String)null));
					BigInteger max1 = max == null ? null : new BigInteger(max);
					obj.setMax(max1);
					String format = ctx.attributeText((String)null,"Format", (String)null);
					obj.setFormat(format);
					String manditory = ctx.attributeText((String)null, "Mandatory", (String)null);
					obj.setMandatory(manditory);
					// Both identifier attributes are required, so a missing one makes the context
					// throw.
					String dataEleId = ctx.attributeText((String)null, "DataElementID");
					obj.setDataElementID(dataEleId);
					String elemntname = ctx.attributeText((String)null, "DataElementName");
					obj.setDataElementName(elemntname);
					ctx.popObject();
					return obj;
				}
				public static FormOfPayment.CreditCard.ReportingData.Department JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.ReportingData.Department obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					String string = ctx.parseContentText();
					obj.setString(string);
					ctx.popObject();
					return obj;
				}
				/**
				 * Must run between startTagAttributes and closeStartContent. Null optional
				 * attributes are left out.
				 */
				public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FormOfPayment.CreditCard.ReportingData.Department obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					if(obj.getMin() != null) {
						String min = obj.getMin().toString();
						ctx.attribute(0,"Min", min);
					}
					if(obj.getMax() != null) {
						String max = obj.getMax().toString();
						ctx.attribute(0,"Max", max);
					}
					if(obj.getFormat() != null) {
						ctx.attribute(0, "Format", obj.getFormat());
					}
					if(obj.getMandatory() != null) {
						ctx.attribute(0, "Mandatory", obj.getMandatory());
					}
					ctx.attribute(0, "DataElementID", obj.getDataElementID());
					ctx.attribute(0, "DataElementName", obj.getDataElementName());
					ctx.popObject();
				}
				public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.ReportingData.Department obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					ctx.content(obj.getString());
					ctx.popObject();
				}
			}
			
			/**
			 * EmployeeID follows the AccountNumber rules as well.
			 */
			public static class EmployeeID implements Serializable {
				private String string;
				private BigInteger min;
				private BigInteger max;
				private String format;
				private String mandatory;
				private String dataElementID;
				private String dataElementName;
				
				public String getString() {
					return string;
				}
				public void setString(String string) {
					this.string = string;
				}
				public BigInteger getMin() {
					return min;
				}
				public void setMin(BigInteger min) {
					this.min = min;
				}
				public BigInteger getMax() {
					return max;
				}
				public void setMax(BigInteger max) {
					this.max = max;
				}
				public String getFormat() {
					return format;
				}
				public void setFormat(String format) {
					this.format = format;
				}
				public String getMandatory() {
					return mandatory;
				}
				public void setMandatory(String mandatory) {
					this.mandatory = mandatory;
				}
				public String getDataElementID() {
					return dataElementID;
				}
				public void setDataElementID(String dataElementID) {
					this.dataElementID = dataElementID;
				}
				public String getDataElementName() {
					return dataElementName;
				}
				public void setDataElementName(String dataElementName) {
					this.dataElementName = dataElementName;
				}
				
				public static FormOfPayment.CreditCard.ReportingData.EmployeeID JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.ReportingData.EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {
					if(obj == null) {
						obj = new FormOfPayment.CreditCard.ReportingData.EmployeeID();
					}
					
					return obj;
				}
				/**
				 * Read on the EmployeeID start tag. Min and Max go through trim and BigInteger, so
				 * non-numeric text throws NumberFormatException.
				 */
				public static FormOfPayment.CreditCard.ReportingData.EmployeeID JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FormOfPayment.CreditCard.ReportingData.EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					String min = WhitespaceConversions.trim(ctx.attributeText((String)null, "Min", (String)null));
					BigInteger min1 = min == null ? null : new BigInteger(min);
					obj.setMin(min1);
					String max = WhitespaceConversions.trim(ctx.attributeText((String)null,"Max", (String)null));
					BigInteger max1 = max == null ? null : new BigInteger(max);
					obj.setMax(max1);
					String format = ctx.attributeText((String)null,"Format", (String)null);
					obj.setFormat(format);
					String manditory = ctx.attributeText((String)null, "Mandatory", (String)null);
					obj.setMandatory(manditory);
					// Required identifier attributes; absence makes the context throw.
					String dataEleId = ctx.attributeText((String)null, "DataElementID");
					obj.setDataElementID(dataEleId);
					String elemntname = ctx.attributeText((String)null, "DataElementName");
					obj.setDataElementName(elemntname);
					ctx.popObject();
					return obj;
				}
				public static FormOfPayment.CreditCard.ReportingData.EmployeeID JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.ReportingData.EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					String string = ctx.parseContentText();
					obj.setString(string);
					ctx.popObject();
					return obj;
				}
				/**
				 * Writes optional attributes only when set and the identifiers without a check.
				 */
				public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FormOfPayment.CreditCard.ReportingData.EmployeeID obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					if(obj.getMin() != null) {
						String min = obj.getMin().toString();
						ctx.attribute(0,"Min", min);
					}
					if(obj.getMax() != null) {
						String max = obj.getMax().toString();
						ctx.attribute(0,"Max", max);
					}
					if(obj.getFormat() != null) {
						ctx.attribute(0, "Format", obj.getFormat());
					}
					if(obj.getMandatory() != null) {
						ctx.attribute(0, "Mandatory", obj.getMandatory());
					}
					ctx.attribute(0, "DataElementID", obj.getDataElementID());
					ctx.attribute(0, "DataElementName", obj.getDataElementName());
					ctx.popObject();
				}
				public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.ReportingData.EmployeeID obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					ctx.content(obj.getString());
					ctx.popObject();
				}
				
			}
			
			/**
			 * Same attributes as AccountNumber plus an optional SystemProcess attribute. Any
			 * number of these may follow the four single reporting elements.
			 */
			public static class GenericElement implements Serializable {
				private String string;
				private BigInteger min;
				private BigInteger max;
				private String format;
				private String mandatory;
				private String dataElementID;
				private String dataElementName;
				private String systemProcess;
				
				public String getString() {
					return string;
				}
				public void setString(String string) {
					this.string = string;
				}
				public BigInteger getMin() {
					return min;
				}
				public void setMin(BigInteger min) {
					this.min = min;
				}
				public BigInteger getMax() {
					return max;
				}
				public void setMax(BigInteger max) {
					this.max = max;
				}
				public String getFormat() {
					return format;
				}
				public void setFormat(String format) {
					this.format = format;
				}
				public String getMandatory() {
					return mandatory;
				}
				public void setMandatory(String mandatory) {
					this.mandatory = mandatory;
				}
				public String getDataElementID() {
					return dataElementID;
				}
				public void setDataElementID(String dataElementID) {
					this.dataElementID = dataElementID;
				}
				public String getDataElementName() {
					return dataElementName;
				}
				public void setDataElementName(String dataElementName) {
					this.dataElementName = dataElementName;
				}
				public String getSystemProcess() {
					return systemProcess;
				}
				public void setSystemProcess(String systemProcess) {
					this.systemProcess = systemProcess;
				}
				
				public static FormOfPayment.CreditCard.ReportingData.GenericElement JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.CreditCard.ReportingData.GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
					if(obj == null) {
						obj = new FormOfPayment.CreditCard.ReportingData.GenericElement();
					}
					
					return obj;
				}
				/**
				 * Read while positioned on a generic element's start tag.
				 */
				public static FormOfPayment.CreditCard.ReportingData.GenericElement JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FormOfPayment.CreditCard.ReportingData.GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					String min = WhitespaceConversions.trim(ctx.attributeText((String)null, "Min", (String)null));
					BigInteger min1 = min == null ? null : new BigInteger(min);
					obj.setMin(min1);
					String max = WhitespaceConversions.trim(ctx.attributeText((String)null,"Max", (String)null));
					BigInteger max1 = max == null ? null : new BigInteger(max);
					obj.setMax(max1);
					String format = ctx.attributeText((String)null,"Format", (String)null);
					obj.setFormat(format);
					String manditory = ctx.attributeText((String)null, "Mandatory", (String)null);
					obj.setMandatory(manditory);
					String dataEleId = ctx.attributeText((String)null, "DataElementID");
					obj.setDataElementID(dataEleId);
					String elemntname = ctx.attributeText((String)null, "DataElementName");
					obj.setDataElementName(elemntname);
					// SystemProcess defaults to null when absent.
					String system = ctx.attributeText((String)null, "SystemProcess", (String)null);
					obj.setSystemProcess(system);
					ctx.popObject();
					return obj;
				}
				public static FormOfPayment.CreditCard.ReportingData.GenericElement JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.CreditCard.ReportingData.GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					String string = ctx.parseContentText();
					obj.setString(string);
					ctx.popObject();
					return obj;
				}
				/**
				 * SystemProcess is written after the required identifiers, and only when set.
				 */
				public  static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FormOfPayment.CreditCard.ReportingData.GenericElement obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					if(obj.getMin() != null) {
						String min = obj.getMin().toString();
						ctx.attribute(0,"Min", min);
					}
					if(obj.getMax() != null) {
						String max = obj.getMax().toString();
						ctx.attribute(0,"Max", max);
					}
					if(obj.getFormat() != null) {
						ctx.attribute(0, "Format", obj.getFormat());
					}
					if(obj.getMandatory() != null) {
						ctx.attribute(0, "Mandatory", obj.getMandatory());
					}
					ctx.attribute(0, "DataElementID", obj.getDataElementID());
					ctx.attribute(0, "DataElementName", obj.getDataElementName());
					if(obj.getSystemProcess() != null) {
						ctx.attribute(0, "SystemProcess", obj.getSystemProcess());
					}
					
					ctx.popObject();
				}
				/**
				 * Writes the text content after the start tag has been closed.
				 */
				public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.CreditCard.ReportingData.GenericElement obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					ctx.content(obj.getString());
					ctx.popObject();
				}
				
			}
		
		}
		
	}
	
	/**
	 * Non-card payment: element text plus optional PartialAmount, ActualAmount and Number
	 * attributes, with Number parsed as a whole number.
	 */
	public static class Other implements Serializable {
		private String string;
		private String partialAmount;
		private String actualAmount;
		private BigInteger number;
		
		public String getString() {
			return string;
		}
		public void setString(String string) {
			this.string = string;
		}
		public String getPartialAmount() {
			return partialAmount;
		}
		public void setPartialAmount(String partialAmount) {
			this.partialAmount = partialAmount;
		}
		public String getActualAmount() {
			return actualAmount;
		}
		public void setActualAmount(String actualAmount) {
			this.actualAmount = actualAmount;
		}
		public BigInteger getNumber() {
			return number;
		}
		public void setNumber(BigInteger number) {
			this.number = number;
		}
		/**
		 * Reuses the held object when one is given, otherwise creates an empty one.
		 */
		public static FormOfPayment.Other JiBX_binding_CommonTicketingTypes_newinstance_1_0(FormOfPayment.Other obj, UnmarshallingContext ctx) throws JiBXException {
			if(obj == null) {
				obj = new FormOfPayment.Other();
			}
			
			return obj;
		}
		
		
		/**
		 * Read while positioned on the Other start tag; every attribute defaults to null.
		 */
		public static FormOfPayment.Other JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FormOfPayment.Other obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			String partAmn = ctx.attributeText((String)null, "PartialAmount", (String)null);
			obj.setPartialAmount(partAmn);
			String amn = ctx.attributeText((String)null,"ActualAmount", (String)null);
			obj.setActualAmount(amn);
			// Example: Number=" 12 " becomes 12. An absent Number leaves the field null, and
			// non-numeric text throws NumberFormatException.
			String number = WhitespaceConversions.trim(ctx.attributeText((String)null, "Number", (String)null));
			BigInteger number1 = number == null ? null : new BigInteger(number);
			obj.setNumber(number1);
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Reads the text content after the start tag has been passed.
		 */
		public static FormOfPayment.Other JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FormOfPayment.Other obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			String string = ctx.parseContentText();
			obj.setString(string);
			ctx.popObject();
			return obj;
		}
		/**
		 * Writes only the attributes that are set. It belongs between startTagAttributes and
		 * closeStartContent.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FormOfPayment.Other obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			if(obj.getPartialAmount() != null) {
				ctx.attribute(0, "PartialAmount", obj.getPartialAmount());
			}
			if(obj.getActualAmount() != null) {
				ctx.attribute(0, "ActualAmount", obj.getActualAmount());
			}
			if(obj.getNumber() != null) {
				ctx.attribute(0,"Number", obj.getNumber().toString());
			}
			ctx.popObject();
		}
		/**
		 * Writes the text content; it is called after the start tag is closed.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FormOfPayment.Other obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			ctx.content(obj.getString());
			ctx.popObject();
		}

	}
}
