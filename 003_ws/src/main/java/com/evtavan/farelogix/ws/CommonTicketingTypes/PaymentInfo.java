/*
 * Maps a payment-information XML element to and from a tree of Java objects through the JiBX
 * runtime. The element holds a balance block with a currency, a recipient and four Amount values,
 * a list of payments, a list of service details with nested flight and service references, and an
 * optional commission. Reading runs newinstance, then unmarshalAttr while the parser sits on the
 * element's start tag, then unmarshal for the child content. Writing runs marshalAttr into a start
 * tag that is still open, then marshal for the children. Every push onto a context is popped
 * before return, and child parse calls must follow the document's element order exactly.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.Time;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Class implements binding component for XML document.
 */
public class PaymentInfo implements Serializable,IUnmarshallable,IMarshallable
{
	/**
	 * The balanceDetails fields hold the children of the BalanceDetails element, flattened onto
	 * this object rather than kept in a separate holder. Unmarshal fills all six of them in
	 * document order, and marshal rebuilds the wrapper elements around them.
	 */
	private CurrencyCode balanceDetailsCurrencyCode;
	private String balanceDetailsPaymentRecipient;
	private Amount balanceDetailsPrevBalance;
	private Amount balanceDetailsChangeAmount;
	private Amount balanceDetailsLastBalance;
	private Amount balanceDetailsTotalPayments;
	/**
	 * Starts as an empty list from the constructor but becomes null after unmarshalling when the
	 * munge adapter's presence test fails. Marshal then writes nothing for it.
	 */
	private List<Payments> paymentList;
	/**
	 * Also starts empty from the constructor. Unmarshal always replaces it with the adapter's
	 * result, because it has no presence test.
	 */
	private List<ServiceDetails> serviceDetailList;
	/**
	 * Null whenever the input has no Commission element after the service details, and marshal
	 * then omits that element.
	 */
	private Commission commission;
	/**
	 * These six fields map to attributes of this element. Each is read with a null default, so it
	 * stays null when its attribute is absent, and it is written only when non-null.
	 */
	private String source;
	private String issuingPCC;
	private BigInteger issuingIATA;
	/**
	 * This is java.sql.Date, which takes the simple name Date through the import. It goes through
	 * Utility.deserializeSqlDate and serializeSqlDate rather than a plain toString.
	 */
	private Date date;
	private String time;
	private String bookingRef;
	/**
	 * A pipe-delimited list of the binding factory class names this class is bound under. The JiBX
	 * runtime reads it when it looks up a factory for the class, so it must match the binding's
	 * factory name.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	 * Creates both lists empty so callers can add to them before marshalling without a null check.
	 */
	public PaymentInfo() {
	    super();
	    paymentList = new ArrayList<Payments>();
	    serviceDetailList = new ArrayList<ServiceDetails>();
	}
	
	public CurrencyCode getBalanceDetailsCurrencyCode() {
		return balanceDetailsCurrencyCode;
	}
	
	public void setBalanceDetailsCurrencyCode(CurrencyCode balanceDetailsCurrencyCode) {
		this.balanceDetailsCurrencyCode = balanceDetailsCurrencyCode;
	}
	
	public String getBalanceDetailsPaymentRecipient() {
		return balanceDetailsPaymentRecipient;
	}
	
	public void setBalanceDetailsPaymentRecipient(String balanceDetailsPaymentRecipient) {
		this.balanceDetailsPaymentRecipient = balanceDetailsPaymentRecipient;
	}
	
	public Amount getBalanceDetailsPrevBalance() {
		return balanceDetailsPrevBalance;
	}
	
	public void setBalanceDetailsPrevBalance(Amount balanceDetailsPrevBalance) {
		this.balanceDetailsPrevBalance = balanceDetailsPrevBalance;
	}
	
	public Amount getBalanceDetailsChangeAmount() {
		return balanceDetailsChangeAmount;
	}
	
	public void setBalanceDetailsChangeAmount(Amount balanceDetailsChangeAmount) {
		this.balanceDetailsChangeAmount = balanceDetailsChangeAmount;
	}
	
	public Amount getBalanceDetailsLastBalance() {
		return balanceDetailsLastBalance;
	}
	
	public void setBalanceDetailsLastBalance(Amount balanceDetailsLastBalance) {
		this.balanceDetailsLastBalance = balanceDetailsLastBalance;
	}
	
	public Amount getBalanceDetailsTotalPayments() {
		return balanceDetailsTotalPayments;
	}
	
	public void setBalanceDetailsTotalPayments(Amount balanceDetailsTotalPayments) {
		this.balanceDetailsTotalPayments = balanceDetailsTotalPayments;
	}
	
	/**
	 * Returns the live list and not a copy, so adding to it changes what marshal will write.
	 */
	public List<Payments> getPaymentList() {
		return paymentList;
	}
	
	/**
	 * Passing null is accepted, and marshal then writes no payment entries.
	 */
	public void setPaymentList(List<Payments> paymentList) {
		this.paymentList = paymentList;
	}
	
	public List<ServiceDetails> getServiceDetailList() {
		return serviceDetailList;
	}
	
	/**
	 * Unlike the payment list, marshal hands this list to the adapter without a null test.
	 */
	public void setServiceDetailList(List<ServiceDetails> serviceDetailList) {
		this.serviceDetailList = serviceDetailList;
	}
	
	public Commission getCommission() {
		return commission;
	}
	
	public void setCommission(Commission commission) {
		this.commission = commission;
	}
	
	public String getSource() {
		return source;
	}
	
	public void setSource(String source) {
		this.source = source;
	}
	
	public String getIssuingPCC() {
		return issuingPCC;
	}
	
	public void setIssuingPCC(String issuingPCC) {
		this.issuingPCC = issuingPCC;
	}
	
	public BigInteger getIssuingIATA() {
		return issuingIATA;
	}
	
	public void setIssuingIATA(BigInteger issuingIATA) {
		this.issuingIATA = issuingIATA;
	}
	
	public Date getDate() {
		return date;
	}
	
	public void setDate(Date date) {
		this.date = date;
	}
	
	public String getTime() {
		return time;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	
	public String getBookingRef() {
		return bookingRef;
	}
	
	public void setBookingRef(String bookingRef) {
		this.bookingRef = bookingRef;
	}
	
	/**
	 * Factory method for instances of class(s) mapped to binding(s) 
	 * 'CommonTicketingTypes'.
	 * 
	 * @param ictx unmarshalling context for parsing
	 * @return instance of class
	 * @throws JiBXException on error in unmarshalling
	 */
	public static PaymentInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(PaymentInfo obj, 
			UnmarshallingContext ictx) throws JiBXException {
		
		// Reuses the instance the caller passes, so unmarshalling into an existing object updates
		// it in place. A new object is made only when obj is null.
		if(obj == null){
			obj = new PaymentInfo();
		}
		
		
		return obj;
	}
	
	/**
	 * Unmarshalling of attributes for class(s) mapped to binding(s) 
	 * 'CommonTicketingTypes'.
	 * 
	 * @param obj object for unmarshalling
	 * @param ictx unmarshalling context for parsing
	 * @return instance of class
	 * @throws JiBXException on error in unmarshalling
	 */
	public static PaymentInfo JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(PaymentInfo obj, 
			UnmarshallingContext ictx) throws JiBXException {
		
		// Makes obj the current object while the attributes are read from the start tag the parser
		// is on. The popObject at the end keeps the context's object stack balanced for the
		// caller.
		ictx.pushTrackedObject(obj);
		// The three-argument attributeText returns its last argument, null here, when the
		// attribute is missing, so Source is optional.
		obj.setSource(ictx.attributeText(null, "Source", null));
		obj.setIssuingPCC(ictx.attributeText(null, "IssuingPCC", null));
		{
			// The text is trimmed before parsing, so " 12345 " becomes the BigInteger 12345. Text
			// that is not a valid integer makes the BigInteger constructor throw
			// NumberFormatException.
			String value = WhitespaceConversions.trim(ictx.attributeText(null, "IssuingIATA", null));
			obj.setIssuingIATA(value == null ? null : new BigInteger(value));
		}
		{
			String value = WhitespaceConversions.trim(ictx.attributeText(null, "Date", null));
			// A missing Date attribute leaves the field null. Present text is converted by the
			// JiBX SQL date helper after trimming.
			obj.setDate(value == null ? null : Utility.deserializeSqlDate(value));
		}
		// Time and BookingRef are kept as raw strings, untrimmed and unvalidated.
		obj.setTime(ictx.attributeText(null, "Time", null));
		obj.setBookingRef(ictx.attributeText(null, "BookingRef", null));
		ictx.popObject();
		
		return obj;
	}
	
	/**
	 * Unmarshalling of class(s) mapped to binding(s) 
	 * 'CommonTicketingTypes'.
	 * 
	 * @param obj object for unmarshalling
	 * @param ictx unmarshalling context for parsing
	 * @return instance of class
	 * @throws JiBXException on error in unmarshalling
	 */
	public static PaymentInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(PaymentInfo obj, 
			UnmarshallingContext ictx) throws JiBXException {
		
		// Unlike the attribute step, this uses the plain push. The object stays current while the
		// nested unmarshallers below run.
		ictx.pushObject(obj);
		// Moves past the BalanceDetails start tag without reading any of its attributes, so
		// attributes on that wrapper are dropped.
		ictx.parsePastStartTag(null, "BalanceDetails");
		{
			CurrencyCode value = obj.getBalanceDetailsCurrencyCode();
			
			// The currency code is handled by whatever unmarshaller is registered under that class
			// name. The current value is passed in so that unmarshaller can reuse it.
			value = (CurrencyCode)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
				.unmarshal(value, ictx);
			
			
			obj.setBalanceDetailsCurrencyCode(value);
		}
		// The two-argument parseElementText treats PaymentRecipient as required and fails if the
		// next element is not it.
		obj.setBalanceDetailsPaymentRecipient(ictx.parseElementText(null, "PaymentRecipient"));
		// Each balance amount is wrapped in a named element that contains an Amount element, so
		// two levels are opened here and closed after the block.
		ictx.parsePastStartTag(null, "PrevBalance");
		{
			Amount value = obj.getBalanceDetailsPrevBalance();
			
			value = Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(value, ictx);
			ictx.parseToStartTag(null, "Amount");
			// The Amount attributes must be read while the parser is still on the Amount start
			// tag. Moving past that tag first would make the attributes unreachable.
			value = Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(value, ictx);
			ictx.parsePastStartTag(null, "Amount");
			value = Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value, ictx);
			// Closes the inner Amount element. The PrevBalance wrapper is closed separately on the
			// next statement.
			ictx.parsePastCurrentEndTag(null, "Amount");
			
			obj.setBalanceDetailsPrevBalance(value);
		}
		// Closes the PrevBalance wrapper. ChangeAmount and LastBalance below repeat the same
		// wrapper-plus-Amount sequence.
		ictx.parsePastCurrentEndTag(null, "PrevBalance");
		ictx.parsePastStartTag(null, "ChangeAmount");
		{
			Amount value = obj.getBalanceDetailsChangeAmount();
			
			value = Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(value, ictx);
			ictx.parseToStartTag(null, "Amount");
			value = Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(value, ictx);
			ictx.parsePastStartTag(null, "Amount");
			value = Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value, ictx);
			ictx.parsePastCurrentEndTag(null, "Amount");
			
			obj.setBalanceDetailsChangeAmount(value);
		}
		ictx.parsePastCurrentEndTag(null, "ChangeAmount");
		ictx.parsePastStartTag(null, "LastBalance");
		{
			Amount value = obj.getBalanceDetailsLastBalance();
			
			value = Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(value, ictx);
			ictx.parseToStartTag(null, "Amount");
			value = Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(value, ictx);
			ictx.parsePastStartTag(null, "Amount");
			value = Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value, ictx);
			ictx.parsePastCurrentEndTag(null, "Amount");
			
			obj.setBalanceDetailsLastBalance(value);
		}
		ictx.parsePastCurrentEndTag(null, "LastBalance");
		// PaymentDetails is opened here and stays open across TotalPayments and the payment list,
		// until it is closed after the list.
		ictx.parsePastStartTag(null, "PaymentDetails");
		ictx.parsePastStartTag(null, "TotalPayments");
		{
			Amount value = obj.getBalanceDetailsTotalPayments();
			
			value = Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(value, ictx);
			ictx.parseToStartTag(null, "Amount");
			value = Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(value, ictx);
			ictx.parsePastStartTag(null, "Amount");
			value = Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value, ictx);
			ictx.parsePastCurrentEndTag(null, "Amount");
			
			obj.setBalanceDetailsTotalPayments(value);
		}
		ictx.parsePastCurrentEndTag(null, "TotalPayments");
		// The adapter's test decides whether payment entries follow. When it fails the list is set
		// to null rather than left empty, and when it passes the existing list is reused through
		// the adapter's newinstance and then filled.
		obj.setPaymentList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
			JiBX_binding_CommonTicketingTypes_test_1_65(ictx) ? null :
			JiBX_binding_CommonTicketingTypesMungeAdapter.
			JiBX_binding_CommonTicketingTypes_unmarshal_1_65(JiBX_binding_CommonTicketingTypesMungeAdapter.
			JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getPaymentList(), ictx), ictx));
		// The end tags are consumed in reverse order of opening: PaymentDetails first, then
		// BalanceDetails.
		ictx.parsePastCurrentEndTag(null, "PaymentDetails");
		ictx.parsePastCurrentEndTag(null, "BalanceDetails");
		// The service detail list has no presence test, so the adapter's unmarshal is always run,
		// starting from the current list.
		obj.setServiceDetailList(JiBX_binding_CommonTicketingTypesMungeAdapter.
			JiBX_binding_CommonTicketingTypes_unmarshal_1_70(JiBX_binding_CommonTicketingTypesMungeAdapter.
			JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getServiceDetailList(), ictx), ictx));
		// Commission is optional. isAt checks whether the current element is a Commission start
		// tag before anything is consumed.
		if(ictx.isAt(null, "Commission")) {
			ictx.parseToStartTag(null, "Commission");
			{
				Commission value = obj.getCommission();
				
				value = Commission.JiBX_binding_CommonTicketingTypes_newinstance_1_0(value, ictx);
				// The attribute step runs before parsePastStartTag, for the same reason as with
				// Amount: the Type attribute lives on the start tag.
				value = Commission.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(value, ictx);
				ictx.parsePastStartTag(null, "Commission");
				value = Commission.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value, ictx);
				ictx.parsePastCurrentEndTag(null, "Commission");
				
				obj.setCommission(value);
			}
		} else {
			// Explicitly clears the commission, so an object that is reused through newinstance
			// does not keep a stale Commission from earlier input.
			obj.setCommission((Commission)null);
		}
		ictx.popObject();
		
		return obj;
	}
	
	/**
	 * Delegates to the unmarshaller registered under this class's name and passes this instance,
	 * so its fields are filled in place instead of a new object being returned.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PaymentInfo")
			.unmarshal(this, ctx);
	}
	
	/**
	 * Returns the key that marshal and unmarshal use to look up the registered marshaller and
	 * unmarshaller. It must stay equal to those lookup strings.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.PaymentInfo";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.PaymentInfo";
	}
	
	/**
	 * Attribute marshalling method for isntances of class(s) mapped to 
	 * binding(s) 'CommonTicketingTypes'.
	 * 
	 * @param obj object for marshalling
	 * @param mctx marshalling context
	 * @throws JiBXException on error in marshalling
	 */
	public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(PaymentInfo obj, 
			MarshallingContext mctx) throws JiBXException {
		
		// Runs while the element's start tag is still open, so each attribute call adds to that
		// tag. Each null field is skipped, so its attribute is left out entirely rather than
		// written empty.
		mctx.pushObject(obj);
		MarshallingContext ictx = mctx;
		if(obj.getSource() != null) {
			ictx = ictx.attribute(0, "Source", obj.getSource());
		}
		if(obj.getIssuingPCC() != null) {
			ictx = ictx.attribute(0, "IssuingPCC", obj.getIssuingPCC());
		}
		if(obj.getIssuingIATA() != null) {
			// The BigInteger is written with toString, so a value read from " 0123" comes back out
			// as "123".
			ictx = ictx.attribute(0, "IssuingIATA", obj.getIssuingIATA().toString());
		}
		if(obj.getDate() != null) {
			ictx = ictx.attribute(0, "Date", Utility.serializeSqlDate(obj.getDate()));
		}
		if(obj.getTime() != null) {
			ictx = ictx.attribute(0, "Time", obj.getTime());
		}
		if(obj.getBookingRef() != null) {
			ictx.attribute(0, "BookingRef", obj.getBookingRef());
		}
		mctx.popObject();
		
	}
	
	/**
	 * Marshalling for isntances of class(s) mapped to 
	 * binding(s) 'CommonTicketingTypes'.
	 * 
	 * @param obj object for marshalling
	 * @param mctx marshalling context
	 * @throws JiBXException on error in marshalling
	 */
	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(PaymentInfo obj, 
			MarshallingContext mctx) throws JiBXException {
		
		// Writes only the content of this element. The caller must already have opened and closed
		// the start tag through marshalAttr.
		mctx.pushObject(obj);
		MarshallingContext ictx;
		// startTag writes a complete BalanceDetails start tag with no attributes, which matches
		// the unmarshal side ignoring any attributes there. It returns the context for chaining.
		ictx = mctx.startTag(0, "BalanceDetails");
		{
			// The currency code is written by the marshaller registered under its class name, with
			// no null test before the call.
			CurrencyCode value = obj.getBalanceDetailsCurrencyCode();
			
			((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
				.marshal(value, mctx);
			
		}
		// PaymentRecipient is written as a full element with text content, without the null test
		// the optional fields get.
		ictx = ictx.element(0, "PaymentRecipient", obj.getBalanceDetailsPaymentRecipient());
		ictx = mctx.startTag(0, "PrevBalance");
		{
			Amount value = obj.getBalanceDetailsPrevBalance();
			
			// Opens the Amount start tag but leaves it open so Amount's marshalAttr can add
			// attributes. closeStartContent then ends the tag before the Amount content is
			// written.
			mctx.startTagAttributes(0, "Amount");
			Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value, mctx);
			mctx.closeStartContent();
			Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, mctx);
			mctx.endTag(0, "Amount");
		}
		// The wrapper is closed only after the inner Amount's endTag, which gives the same
		// two-level nesting the unmarshal side expects.
		ictx.endTag(0, "PrevBalance");
		ictx = mctx.startTag(0, "ChangeAmount");
		{
			Amount value = obj.getBalanceDetailsChangeAmount();
			
			mctx.startTagAttributes(0, "Amount");
			Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value, mctx);
			mctx.closeStartContent();
			Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, mctx);
			mctx.endTag(0, "Amount");
		}
		ictx.endTag(0, "ChangeAmount");
		ictx = mctx.startTag(0, "LastBalance");
		{
			Amount value = obj.getBalanceDetailsLastBalance();
			
			mctx.startTagAttributes(0, "Amount");
			Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value, mctx);
			mctx.closeStartContent();
			Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, mctx);
			mctx.endTag(0, "Amount");
		}
		ictx.endTag(0, "LastBalance");
		// Two start tags are opened back to back because TotalPayments sits inside PaymentDetails.
		// PaymentDetails stays open until after the payment list is written.
		ictx = mctx.startTag(0, "PaymentDetails");
		ictx = mctx.startTag(0, "TotalPayments");
		{
			Amount value = obj.getBalanceDetailsTotalPayments();
			
			mctx.startTagAttributes(0, "Amount");
			Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value, mctx);
			mctx.closeStartContent();
			Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, mctx);
			mctx.endTag(0, "Amount");
		}
		ictx.endTag(0, "TotalPayments");
		{
			// A null payment list writes nothing, which the unmarshal side reads back as a null
			// list when the adapter's test fails.
			List value = obj.getPaymentList();
			if(value != null) {
				JiBX_binding_CommonTicketingTypesMungeAdapter.
					JiBX_binding_CommonTicketingTypes_marshal_1_70(value, mctx);
			}
		}
		// Closes PaymentDetails and then BalanceDetails, mirroring the order in which they were
		// opened.
		ictx.endTag(0, "PaymentDetails");
		ictx.endTag(0, "BalanceDetails");
		{
			// The service detail list goes to the adapter as is, with no null test, unlike the
			// payment list above.
			List value = obj.getServiceDetailList();
			JiBX_binding_CommonTicketingTypesMungeAdapter.
				JiBX_binding_CommonTicketingTypes_marshal_1_74(value, mctx);
		}
		// Commission is written only when set. It uses the same open-tag, attributes, close,
		// content, end sequence as Amount.
		if(obj.getCommission() != null) {
			{
				Commission value = obj.getCommission();
				
				mctx.startTagAttributes(0, "Commission");
				Commission.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value, mctx);
				mctx.closeStartContent();
				Commission.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, mctx);
				mctx.endTag(0, "Commission");
			}
		}
		mctx.popObject();
		
	}
	
	/**
	 * The instance-side entry point looks up the marshaller registered under this class's name and
	 * passes this object to it.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PaymentInfo")
			.marshal(this, ctx);
	}
	
	/**
	 * Class implements binding component for XML document.
	 */
	public static class Commission implements Serializable
	{
		/**
		 * The commission's text content is kept in string, and its Type attribute is kept in type.
		 */
		private String string;
		private Type type;
		
		public String getString() {
			return string;
		}
		
		public void setString(String string) {
			this.string = string;
		}
		
		public Type getType() {
			return type;
		}
		
		public void setType(Type type) {
			this.type = type;
		}
		
		/**
		 * Factory method for instances of class(s) mapped to binding(s) 
		 * 'CommonTicketingTypes'.
		 * 
		 * @param ictx unmarshalling context for parsing
		 * @return instance of class
		 * @throws JiBXException on error in unmarshalling
		 */
		public static Commission JiBX_binding_CommonTicketingTypes_newinstance_1_0(Commission obj, 
				UnmarshallingContext ictx) throws JiBXException {
			
			// Reuses a caller-supplied instance in the same way as the outer factory.
			if(obj == null){
				obj = new Commission();
			}
			
			
			return obj;
		}
		
		/**
		 * Unmarshalling of attributes for class(s) mapped to binding(s) 
		 * 'CommonTicketingTypes'.
		 * 
		 * @param obj object for unmarshalling
		 * @param ictx unmarshalling context for parsing
		 * @return instance of class
		 * @throws JiBXException on error in unmarshalling
		 */
		public static Commission JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Commission obj, 
				UnmarshallingContext ictx) throws JiBXException {
			
			ictx.pushTrackedObject(obj);
			{
				String value = WhitespaceConversions.trim(ictx.attributeText(null, "Type", null));
				// The trimmed attribute text must match an enum constant name exactly. " P "
				// becomes Type.P, while "p" makes Enum.valueOf throw IllegalArgumentException.
				obj.setType(value == null ? null : Type.valueOf(value));
			}
			ictx.popObject();
			
			return obj;
		}
		
		/**
		 * Unmarshalling of class(s) mapped to binding(s) 
		 * 'CommonTicketingTypes'.
		 * 
		 * @param obj object for unmarshalling
		 * @param ictx unmarshalling context for parsing
		 * @return instance of class
		 * @throws JiBXException on error in unmarshalling
		 */
		public static Commission JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Commission obj, 
				UnmarshallingContext ictx) throws JiBXException {
			
			ictx.pushObject(obj);
			// Reads the character content between the Commission start and end tags, which the
			// caller has already moved past and will close.
			obj.setString(ictx.parseContentText());
			ictx.popObject();
			
			return obj;
		}
		
		/**
		 * Attribute marshalling method for isntances of class(s) mapped to 
		 * binding(s) 'CommonTicketingTypes'.
		 * 
		 * @param obj object for marshalling
		 * @param mctx marshalling context
		 * @throws JiBXException on error in marshalling
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Commission obj, 
				MarshallingContext mctx) throws JiBXException {
			
			mctx.pushObject(obj);
			if(obj.getType() != null) {
				// Writes the enum constant's name, so a value written here reads back through
				// valueOf to the same constant.
				mctx.attribute(0, "Type", obj.getType().name());
			}
			mctx.popObject();
			
		}
		
		/**
		 * Marshalling for isntances of class(s) mapped to 
		 * binding(s) 'CommonTicketingTypes'.
		 * 
		 * @param obj object for marshalling
		 * @param mctx marshalling context
		 * @throws JiBXException on error in marshalling
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Commission obj, 
				MarshallingContext mctx) throws JiBXException {
			
			mctx.pushObject(obj);
			// Writes the text content only. The caller writes the Commission end tag.
			mctx.content(obj.getString());
			mctx.popObject();
			
		}
		
		public static enum Type implements Serializable
		{
			P, A;
		}
	}
	
	/**
	 * Class implements binding component for XML document.
	 */
	public static class Payments implements Serializable
	{
		/**
		 * Amount is a child element, paymentReference and authorizationStatus are child elements,
		 * and the three paymentType fields come from one PaymentType element: its text and its
		 * Type and CCCode attributes. The date and time fields are attributes of the payment
		 * element itself.
		 */
		private Amount amount;
		private String paymentReference;
		private String authorizationStatus;
		private String paymentTypeString;
		private String paymentTypeType;
		private String paymentTypeCCCode;
		private Date date;
		private String time;
		
		public Amount getAmount() {
			return amount;
		}
		
		public void setAmount(Amount amount) {
			this.amount = amount;
		}
		
		public String getPaymentReference() {
			return paymentReference;
		}
		
		public void setPaymentReference(String paymentReference) {
			this.paymentReference = paymentReference;
		}
		
		public String getAuthorizationStatus() {
			return authorizationStatus;
		}
		
		public void setAuthorizationStatus(String authorizationStatus) {
			this.authorizationStatus = authorizationStatus;
		}
		
		public String getPaymentTypeString() {
			return paymentTypeString;
		}
		
		public void setPaymentTypeString(String paymentTypeString) {
			this.paymentTypeString = paymentTypeString;
		}
		
		public String getPaymentTypeType() {
			return paymentTypeType;
		}
		
		public void setPaymentTypeType(String paymentTypeType) {
			this.paymentTypeType = paymentTypeType;
		}
		
		public String getPaymentTypeCCCode() {
			return paymentTypeCCCode;
		}
		
		public void setPaymentTypeCCCode(String paymentTypeCCCode) {
			this.paymentTypeCCCode = paymentTypeCCCode;
		}
		
		public Date getDate() {
			return date;
		}
		
		public void setDate(Date date) {
			this.date = date;
		}
		
		public String getTime() {
			return time;
		}
		
		public void setTime(String time) {
			this.time = time;
		}
		
		/**
		 * Factory method for instances of class(s) mapped to binding(s) 
		 * 'CommonTicketingTypes'.
		 * 
		 * @param ictx unmarshalling context for parsing
		 * @return instance of class
		 * @throws JiBXException on error in unmarshalling
		 */
		public static Payments JiBX_binding_CommonTicketingTypes_newinstance_1_0(Payments obj, 
				UnmarshallingContext ictx) throws JiBXException {
			
			if(obj == null){
				obj = new Payments();
			}
			
			
			return obj;
		}
		
		/**
		 * Unmarshalling of attributes for class(s) mapped to binding(s) 
		 * 'CommonTicketingTypes'.
		 * 
		 * @param obj object for unmarshalling
		 * @param ictx unmarshalling context for parsing
		 * @return instance of class
		 * @throws JiBXException on error in unmarshalling
		 */
		public static Payments JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Payments obj, 
				UnmarshallingContext ictx) throws JiBXException {
			
			ictx.pushTrackedObject(obj);
			{
				// The payment's Date attribute is optional and is trimmed before the SQL date
				// conversion.
				String value = WhitespaceConversions.trim(ictx.attributeText(null, "Date", null));
				obj.setDate(value == null ? null : Utility.deserializeSqlDate(value));
			}
			obj.setTime(ictx.attributeText(null, "Time", null));
			ictx.popObject();
			
			return obj;
		}
		
		/**
		 * Unmarshalling of class(s) mapped to binding(s) 
		 * 'CommonTicketingTypes'.
		 * 
		 * @param obj object for unmarshalling
		 * @param ictx unmarshalling context for parsing
		 * @return instance of class
		 * @throws JiBXException on error in unmarshalling
		 */
		public static Payments JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Payments obj, 
				UnmarshallingContext ictx) throws JiBXException {
			
			ictx.pushObject(obj);
			{
				Amount value = obj.getAmount();
				
				// This Amount is resolved through the registered unmarshaller by class name,
				// whereas the balance amounts in the outer class call Amount's static steps
				// directly inside their wrapper elements.
				value = (Amount)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount")
					.unmarshal(value, ictx);
				
				
				obj.setAmount(value);
			}
			// PaymentReference is required because the two-argument form is used, while
			// AuthorizationStatus on the next line defaults to null when it is absent.
			obj.setPaymentReference(ictx.parseElementText(null, "PaymentReference"));
			obj.setAuthorizationStatus(ictx.parseElementText(null, "AuthorizationStatus", null));
			// Stops on the PaymentType start tag so its Type and CCCode attributes can be read
			// before the tag is passed. Both attributes are optional.
			ictx.parseToStartTag(null, "PaymentType");
			obj.setPaymentTypeType(ictx.attributeText(null, "Type", null));
			obj.setPaymentTypeCCCode(ictx.attributeText(null, "CCCode", null));
			ictx.parsePastStartTag(null, "PaymentType");
			// The text inside PaymentType goes to paymentTypeString after the start tag has been
			// passed. The end tag is then consumed explicitly.
			obj.setPaymentTypeString(ictx.parseContentText());
			ictx.parsePastCurrentEndTag(null, "PaymentType");
			ictx.popObject();
			
			return obj;
		}
		
		/**
		 * Attribute marshalling method for isntances of class(s) mapped to 
		 * binding(s) 'CommonTicketingTypes'.
		 * 
		 * @param obj object for marshalling
		 * @param mctx marshalling context
		 * @throws JiBXException on error in marshalling
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Payments obj, 
				MarshallingContext mctx) throws JiBXException {
			
			mctx.pushObject(obj);
			MarshallingContext ictx = mctx;
			// Date and Time are each written only when non-null, mirroring their optional reads.
			if(obj.getDate() != null) {
				ictx = ictx.attribute(0, "Date", Utility.serializeSqlDate(obj.getDate()));
			}
			if(obj.getTime() != null) {
				ictx.attribute(0, "Time", obj.getTime());
			}
			mctx.popObject();
			
		}
		
		/**
		 * Marshalling for isntances of class(s) mapped to 
		 * binding(s) 'CommonTicketingTypes'.
		 * 
		 * @param obj object for marshalling
		 * @param mctx marshalling context
		 * @throws JiBXException on error in marshalling
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Payments obj, 
				MarshallingContext mctx) throws JiBXException {
			
			mctx.pushObject(obj);
			MarshallingContext ictx;
			{
				// The Amount is written through the registered marshaller with no null test.
				Amount value = obj.getAmount();
				
				((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount")
					.marshal(value, mctx);
				
			}
			// PaymentReference is always written, while AuthorizationStatus is only written when
			// it is non-null.
			ictx = mctx.element(0, "PaymentReference", obj.getPaymentReference());
			if(obj.getAuthorizationStatus() != null) {
				ictx.element(0, "AuthorizationStatus", obj.getAuthorizationStatus());
			}
			// Opens PaymentType for attributes, then adds Type and CCCode only when they are
			// non-null.
			ictx = mctx.startTagAttributes(0, "PaymentType");
			if(obj.getPaymentTypeType() != null) {
				ictx = ictx.attribute(0, "Type", obj.getPaymentTypeType());
			}
			if(obj.getPaymentTypeCCCode() != null) {
				ictx = ictx.attribute(0, "CCCode", obj.getPaymentTypeCCCode());
			}
			// Closes the start tag, writes the text and writes the end tag in one chain, since
			// each call returns the context.
			ictx.closeStartContent().content(obj.getPaymentTypeString())
				.endTag(0, "PaymentType");
			mctx.popObject();
			
		}
	}
	
	/**
	 * Class implements binding component for XML document.
	 */
	public static class ServiceDetails implements Serializable
	{
		/**
		 * Inside this class the simple name FlightReferences means the FlightReferences nested
		 * directly in ServiceDetails. ServiceReferences has its own class of the same name, which
		 * its own field refers to.
		 */
		private TravelerElementNumber travelerElementNumber;
		private List<FlightReferences> flightReferenceList;
		private List<ServiceReferences> serviceReferenceList;
		
		/**
		 * Both lists start empty so callers can add to them directly. Unmarshal may replace either
		 * one with null.
		 */
		public ServiceDetails() {
		    super();
		    flightReferenceList = new ArrayList<FlightReferences>();
		    serviceReferenceList = new ArrayList<ServiceReferences>();
		}
		
		public TravelerElementNumber getTravelerElementNumber() {
			return travelerElementNumber;
		}
		
		public void setTravelerElementNumber(TravelerElementNumber travelerElementNumber) {
			this.travelerElementNumber = travelerElementNumber;
		}
		
		public List<FlightReferences> getFlightReferenceList() {
			return flightReferenceList;
		}
		
		public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
			this.flightReferenceList = flightReferenceList;
		}
		
		public List<ServiceReferences> getServiceReferenceList() {
			return serviceReferenceList;
		}
		
		public void setServiceReferenceList(List<ServiceReferences> serviceReferenceList) {
			this.serviceReferenceList = serviceReferenceList;
		}
		
		/**
		 * Factory method for instances of class(s) mapped to binding(s) 
		 * 'CommonTicketingTypes'.
		 * 
		 * @param ictx unmarshalling context for parsing
		 * @return instance of class
		 * @throws JiBXException on error in unmarshalling
		 */
		public static ServiceDetails JiBX_binding_CommonTicketingTypes_newinstance_1_0(ServiceDetails obj, 
				UnmarshallingContext ictx) throws JiBXException {
			
			if(obj == null){
				obj = new ServiceDetails();
			}
			
			
			return obj;
		}
		
		/**
		 * Unmarshalling of class(s) mapped to binding(s) 
		 * 'CommonTicketingTypes'.
		 * 
		 * @param obj object for unmarshalling
		 * @param ictx unmarshalling context for parsing
		 * @return instance of class
		 * @throws JiBXException on error in unmarshalling
		 */
		public static ServiceDetails JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ServiceDetails obj, 
				UnmarshallingContext ictx) throws JiBXException {
			
			// This type has no attribute step, so attributes on its element are not read here.
			// Tracking is pushed around the content reads instead.
			ictx.pushTrackedObject(obj);
			{
				TravelerElementNumber value = obj.getTravelerElementNumber();
				
				// TravelerElementNumber is read first and with no presence check, so it must be
				// the first child.
				value = (TravelerElementNumber)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber")
					.unmarshal(value, ictx);
				
				
				obj.setTravelerElementNumber(value);
			}
			// When the adapter's test fails the flight reference list becomes null. Otherwise the
			// current list is reused and filled.
			obj.setFlightReferenceList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
				JiBX_binding_CommonTicketingTypes_test_1_66(ictx) ? null :
				JiBX_binding_CommonTicketingTypesMungeAdapter.
				JiBX_binding_CommonTicketingTypes_unmarshal_1_66(JiBX_binding_CommonTicketingTypesMungeAdapter.
				JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFlightReferenceList(), ictx), ictx));
			// The service references use their own test and unmarshal pair from the adapter, with
			// the same null-when-absent rule.
			obj.setServiceReferenceList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
				JiBX_binding_CommonTicketingTypes_test_1_67(ictx) ? null :
				JiBX_binding_CommonTicketingTypesMungeAdapter.
				JiBX_binding_CommonTicketingTypes_unmarshal_1_69(JiBX_binding_CommonTicketingTypesMungeAdapter.
				JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getServiceReferenceList(), ictx), ictx));
			ictx.popObject();
			
			return obj;
		}
		
		/**
		 * Marshalling for isntances of class(s) mapped to 
		 * binding(s) 'CommonTicketingTypes'.
		 * 
		 * @param obj object for marshalling
		 * @param mctx marshalling context
		 * @throws JiBXException on error in marshalling
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ServiceDetails obj, 
				MarshallingContext mctx) throws JiBXException {
			
			mctx.pushObject(obj);
			{
				// TravelerElementNumber is written through its registered marshaller with no null
				// test. The two lists after it are skipped when they are null.
				TravelerElementNumber value = obj.getTravelerElementNumber();
				
				((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber")
					.marshal(value, mctx);
				
			}
			{
				List value = obj.getFlightReferenceList();
				if(value != null) {
					JiBX_binding_CommonTicketingTypesMungeAdapter.
						JiBX_binding_CommonTicketingTypes_marshal_1_71(value, mctx);
				}
			}
			{
				List value = obj.getServiceReferenceList();
				if(value != null) {
					JiBX_binding_CommonTicketingTypesMungeAdapter.
						JiBX_binding_CommonTicketingTypes_marshal_1_73(value, mctx);
				}
			}
			mctx.popObject();
			
		}
		
		/**
		 * Class implements binding component for XML document.
		 */
		public static class ServiceReferences implements Serializable
		{
			/**
			 * The flightReferenceList here holds ServiceReferences.FlightReferences, the nested
			 * class below, whose booking time is a String and whose ticket number is a BigInteger.
			 */
			private List<FlightReferences> flightReferenceList;
			private String serviceLocation;
			private ServiceDate serviceDate;
			private String description;
			private String descriptionVariable;
			private ServicePrice servicePrice;
			private String trxRefKey;
			private BigInteger documentNumber;
			private BigInteger coupon;
			private String pymtRef;
			
			/**
			 * Only the flight reference list is pre-created. The other fields stay null until they
			 * are set or unmarshalled.
			 */
			public ServiceReferences() {
			    super();
			    flightReferenceList = new ArrayList<FlightReferences>();
			}
			
			public List<FlightReferences> getFlightReferenceList() {
				return flightReferenceList;
			}
			
			public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
				this.flightReferenceList = flightReferenceList;
			}
			
			public String getServiceLocation() {
				return serviceLocation;
			}
			
			public void setServiceLocation(String serviceLocation) {
				this.serviceLocation = serviceLocation;
			}
			
			public ServiceDate getServiceDate() {
				return serviceDate;
			}
			
			public void setServiceDate(ServiceDate serviceDate) {
				this.serviceDate = serviceDate;
			}
			
			public String getDescription() {
				return description;
			}
			
			public void setDescription(String description) {
				this.description = description;
			}
			
			public String getDescriptionVariable() {
				return descriptionVariable;
			}
			
			public void setDescriptionVariable(String descriptionVariable) {
				this.descriptionVariable = descriptionVariable;
			}
			
			public ServicePrice getServicePrice() {
				return servicePrice;
			}
			
			public void setServicePrice(ServicePrice servicePrice) {
				this.servicePrice = servicePrice;
			}
			
			public String getTrxRefKey() {
				return trxRefKey;
			}
			
			public void setTrxRefKey(String trxRefKey) {
				this.trxRefKey = trxRefKey;
			}
			
			public BigInteger getDocumentNumber() {
				return documentNumber;
			}
			
			public void setDocumentNumber(BigInteger documentNumber) {
				this.documentNumber = documentNumber;
			}
			
			public BigInteger getCoupon() {
				return coupon;
			}
			
			public void setCoupon(BigInteger coupon) {
				this.coupon = coupon;
			}
			
			public String getPymtRef() {
				return pymtRef;
			}
			
			public void setPymtRef(String pymtRef) {
				this.pymtRef = pymtRef;
			}
			
			/**
			 * Factory method for instances of class(s) mapped to binding(s) 
			 * 'CommonTicketingTypes'.
			 * 
			 * @param ictx unmarshalling context for parsing
			 * @return instance of class
			 * @throws JiBXException on error in unmarshalling
			 */
			public static ServiceReferences JiBX_binding_CommonTicketingTypes_newinstance_1_0(ServiceReferences obj, 
					UnmarshallingContext ictx) throws JiBXException {
				
				if(obj == null){
					obj = new ServiceReferences();
				}
				
				
				return obj;
			}
			
			/**
			 * Unmarshalling of attributes for class(s) mapped to binding(s) 
			 * 'CommonTicketingTypes'.
			 * 
			 * @param obj object for unmarshalling
			 * @param ictx unmarshalling context for parsing
			 * @return instance of class
			 * @throws JiBXException on error in unmarshalling
			 */
			public static ServiceReferences JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(ServiceReferences obj, 
					UnmarshallingContext ictx) throws JiBXException {
				
				ictx.pushTrackedObject(obj);
				// The two-argument attributeText makes TrxRefKey required, and unmarshalling fails
				// when it is missing.
				obj.setTrxRefKey(ictx.attributeText(null, "TrxRefKey"));
				{
					String value = WhitespaceConversions.trim(ictx.attributeText(null, "DocumentNumber", null));
					// DocumentNumber is parsed as a BigInteger after trimming, so leading zeros
					// are not kept: "00123" reads as 123 and is written back as "123".
					obj.setDocumentNumber(value == null ? null : new BigInteger(value));
				}
				{
					String value = WhitespaceConversions.trim(ictx.attributeText(null, "Coupon", null));
					obj.setCoupon(value == null ? null : new BigInteger(value));
				}
				obj.setPymtRef(ictx.attributeText(null, "PymtRef", null));
				ictx.popObject();
				
				return obj;
			}
			
			/**
			 * Unmarshalling of class(s) mapped to binding(s) 
			 * 'CommonTicketingTypes'.
			 * 
			 * @param obj object for unmarshalling
			 * @param ictx unmarshalling context for parsing
			 * @return instance of class
			 * @throws JiBXException on error in unmarshalling
			 */
			public static ServiceReferences JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ServiceReferences obj, 
					UnmarshallingContext ictx) throws JiBXException {
				
				ictx.pushObject(obj);
				// The flight references come first in the content. A failed adapter test leaves
				// the list null.
				obj.setFlightReferenceList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
					JiBX_binding_CommonTicketingTypes_test_1_66(ictx) ? null :
					JiBX_binding_CommonTicketingTypesMungeAdapter.
					JiBX_binding_CommonTicketingTypes_unmarshal_1_68(JiBX_binding_CommonTicketingTypesMungeAdapter.
					JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFlightReferenceList(), ictx), ictx));
				// ServiceLocation is optional and defaults to null when the element is absent.
				obj.setServiceLocation(ictx.parseElementText(null, "ServiceLocation", null));
				{
					ServiceDate value;
					// ServiceDate is optional. The registered unmarshaller's isPresent check
					// decides, and when it fails the field is set to null without consuming
					// anything.
					if(!ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate").isPresent(ictx)) {
						value = null;
					} else {
						value = obj.getServiceDate();
						
						value = (ServiceDate)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate")
							.unmarshal(value, ictx);
					}
					
					
					obj.setServiceDate(value);
				}
				// Description is required, while DescriptionVariable after it is optional.
				obj.setDescription(ictx.parseElementText(null, "Description"));
				obj.setDescriptionVariable(ictx.parseElementText(null, "DescriptionVariable", null));
				{
					// ServicePrice has no presence check, so it must follow as the last child.
					ServicePrice value = obj.getServicePrice();
					
					value = (ServicePrice)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice")
						.unmarshal(value, ictx);
					
					
					obj.setServicePrice(value);
				}
				ictx.popObject();
				
				return obj;
			}
			
			/**
			 * Attribute marshalling method for isntances of class(s) mapped to 
			 * binding(s) 'CommonTicketingTypes'.
			 * 
			 * @param obj object for marshalling
			 * @param mctx marshalling context
			 * @throws JiBXException on error in marshalling
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(ServiceReferences obj, 
					MarshallingContext mctx) throws JiBXException {
				
				mctx.pushObject(obj);
				MarshallingContext ictx = mctx;
				// TrxRefKey is written without a null test, matching its required read.
				ictx = ictx.attribute(0, "TrxRefKey", obj.getTrxRefKey());
				if(obj.getDocumentNumber() != null) {
					ictx = ictx.attribute(0, "DocumentNumber", obj.getDocumentNumber()
						.toString());
				}
				if(obj.getCoupon() != null) {
					ictx = ictx.attribute(0, "Coupon", obj.getCoupon().toString());
				}
				if(obj.getPymtRef() != null) {
					ictx.attribute(0, "PymtRef", obj.getPymtRef());
				}
				mctx.popObject();
				
			}
			
			/**
			 * Marshalling for isntances of class(s) mapped to 
			 * binding(s) 'CommonTicketingTypes'.
			 * 
			 * @param obj object for marshalling
			 * @param mctx marshalling context
			 * @throws JiBXException on error in marshalling
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ServiceReferences obj, 
					MarshallingContext mctx) throws JiBXException {
				
				mctx.pushObject(obj);
				MarshallingContext ictx = mctx;
				{
					// A null flight reference list writes nothing, which the read side turns back
					// into null when the adapter's test fails.
					List value = obj.getFlightReferenceList();
					if(value != null) {
						JiBX_binding_CommonTicketingTypesMungeAdapter.
							JiBX_binding_CommonTicketingTypes_marshal_1_72(value, mctx);
					}
				}
				// Child elements are written in the same order unmarshal reads them: flight
				// references, ServiceLocation, ServiceDate, Description, DescriptionVariable, then
				// ServicePrice.
				if(obj.getServiceLocation() != null) {
					ictx = ictx.element(0, "ServiceLocation", obj.getServiceLocation());
				}
				{
					ServiceDate value = obj.getServiceDate();
					if(value != null) {
						((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate")
							.marshal(value, mctx);
					}
				}
				ictx = ictx.element(0, "Description", obj.getDescription());
				if(obj.getDescriptionVariable() != null) {
					ictx.element(0, "DescriptionVariable", obj.getDescriptionVariable());
				}
				{
					// ServicePrice is always handed to its registered marshaller, matching its
					// required read.
					ServicePrice value = obj.getServicePrice();
					
					((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice")
						.marshal(value, mctx);
					
				}
				mctx.popObject();
				
			}
			
			/**
			 * Class implements binding component for XML document.
			 */
			public static class FlightReferences implements Serializable
			{
				/**
				 * The flight components are child elements delegated to registered marshallers,
				 * while the booking and ticket fields are attributes. The date field names the
				 * CommonTypes Date in full because the simple name Date means java.sql.Date
				 * through the import.
				 */
				private AirlineCode airlineCode;
				private FlightNumberWithSuffixType flightNumber;
				private ClassOfService classOfService;
				private com.evtavan.farelogix.ws.CommonTypes.Date date;
				private Time time;
				private DepartureCode departureCode;
				private ArrivalCode arrivalCode;
				private Date bookingDate;
				/**
				 * Booking time is kept as raw attribute text, without trimming or conversion,
				 * unlike the sibling FlightReferences class, which uses java.sql.Time.
				 */
				private String bookingTime;
				/**
				 * Held as a BigInteger, so a ticket number with leading zeros loses them on a
				 * round trip: "0012345" reads as 12345 and is written as "12345".
				 */
				private BigInteger ticketNumber;
				private BigInteger coupon;
				private String pymtRef;
				
				public AirlineCode getAirlineCode() {
					return airlineCode;
				}
				
				public void setAirlineCode(AirlineCode airlineCode) {
					this.airlineCode = airlineCode;
				}
				
				public FlightNumberWithSuffixType getFlightNumber() {
					return flightNumber;
				}
				
				public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
					this.flightNumber = flightNumber;
				}
				
				public ClassOfService getClassOfService() {
					return classOfService;
				}
				
				public void setClassOfService(ClassOfService classOfService) {
					this.classOfService = classOfService;
				}
				
				public com.evtavan.farelogix.ws.CommonTypes.Date getDate() {
					return date;
				}
				
				public void setDate(com.evtavan.farelogix.ws.CommonTypes.Date date) {
					this.date = date;
				}
				
				public Time getTime() {
					return time;
				}
				
				public void setTime(Time time) {
					this.time = time;
				}
				
				public DepartureCode getDepartureCode() {
					return departureCode;
				}
				
				public void setDepartureCode(DepartureCode departureCode) {
					this.departureCode = departureCode;
				}
				
				public ArrivalCode getArrivalCode() {
					return arrivalCode;
				}
				
				public void setArrivalCode(ArrivalCode arrivalCode) {
					this.arrivalCode = arrivalCode;
				}
				
				public Date getBookingDate() {
					return bookingDate;
				}
				
				public void setBookingDate(Date bookingDate) {
					this.bookingDate = bookingDate;
				}
				
				public String getBookingTime() {
					return bookingTime;
				}
				
				public void setBookingTime(String bookingTime) {
					this.bookingTime = bookingTime;
				}
				
				public BigInteger getTicketNumber() {
					return ticketNumber;
				}
				
				public void setTicketNumber(BigInteger ticketNumber) {
					this.ticketNumber = ticketNumber;
				}
				
				public BigInteger getCoupon() {
					return coupon;
				}
				
				public void setCoupon(BigInteger coupon) {
					this.coupon = coupon;
				}
				
				public String getPymtRef() {
					return pymtRef;
				}
				
				public void setPymtRef(String pymtRef) {
					this.pymtRef = pymtRef;
				}
				
				/**
				 * Factory method for instances of class(s) mapped to binding(s) 
				 * 'CommonTicketingTypes'.
				 * 
				 * @param ictx unmarshalling context for parsing
				 * @return instance of class
				 * @throws JiBXException on error in unmarshalling
				 */
				public static FlightReferences JiBX_binding_CommonTicketingTypes_newinstance_1_0(FlightReferences obj, 
						UnmarshallingContext ictx) throws JiBXException {
					
					// Reuses a caller-supplied instance or creates a new one, as the other
					// factories do.
					if(obj == null){
						obj = new FlightReferences();
					}
					
					
					return obj;
				}
				
				/**
				 * Unmarshalling of attributes for class(s) mapped to binding(s) 
				 * 'CommonTicketingTypes'.
				 * 
				 * @param obj object for unmarshalling
				 * @param ictx unmarshalling context for parsing
				 * @return instance of class
				 * @throws JiBXException on error in unmarshalling
				 */
				public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FlightReferences obj, 
						UnmarshallingContext ictx) throws JiBXException {
					
					ictx.pushTrackedObject(obj);
					{
						// BookingDate and BookingTime are read with the two-argument form, so both
						// are required attributes.
						String value = WhitespaceConversions.trim(ictx.attributeText(null, "BookingDate"));
						obj.setBookingDate(value == null ? null : Utility.deserializeSqlDate(value));
					}
					obj.setBookingTime(ictx.attributeText(null, "BookingTime"));
					{
						String value = WhitespaceConversions.trim(ictx.attributeText(null, "TicketNumber", null));
						obj.setTicketNumber(value == null ? null : new BigInteger(value));
					}
					{
						String value = WhitespaceConversions.trim(ictx.attributeText(null, "Coupon", null));
						obj.setCoupon(value == null ? null : new BigInteger(value));
					}
					obj.setPymtRef(ictx.attributeText(null, "PymtRef", null));
					ictx.popObject();
					
					return obj;
				}
				
				/**
				 * Unmarshalling of class(s) mapped to binding(s) 
				 * 'CommonTicketingTypes'.
				 * 
				 * @param obj object for unmarshalling
				 * @param ictx unmarshalling context for parsing
				 * @return instance of class
				 * @throws JiBXException on error in unmarshalling
				 */
				public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FlightReferences obj, 
						UnmarshallingContext ictx) throws JiBXException {
					
					// Seven child components are read in a fixed order, each through the
					// unmarshaller registered under its class name and none with a presence check,
					// so all seven must appear in this order.
					ictx.pushObject(obj);
					{
						AirlineCode value = obj.getAirlineCode();
						
						value = (AirlineCode)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
							.unmarshal(value, ictx);
						
						
						obj.setAirlineCode(value);
					}
					{
						FlightNumberWithSuffixType value = obj.getFlightNumber();
						
						value = (FlightNumberWithSuffixType)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
							.unmarshal(value, ictx);
						
						
						obj.setFlightNumber(value);
					}
					{
						ClassOfService value = obj.getClassOfService();
						
						value = (ClassOfService)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")
							.unmarshal(value, ictx);
						
						
						obj.setClassOfService(value);
					}
					{
						com.evtavan.farelogix.ws.CommonTypes.Date value = obj.getDate();
						
						value = (com.evtavan.farelogix.ws.CommonTypes.Date)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
							.unmarshal(value, ictx);
						
						
						obj.setDate(value);
					}
					{
						Time value = obj.getTime();
						
						value = (Time)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
							.unmarshal(value, ictx);
						
						
						obj.setTime(value);
					}
					{
						DepartureCode value = obj.getDepartureCode();
						
						value = (DepartureCode)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode")
							.unmarshal(value, ictx);
						
						
						obj.setDepartureCode(value);
					}
					{
						ArrivalCode value = obj.getArrivalCode();
						
						value = (ArrivalCode)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")
							.unmarshal(value, ictx);
						
						
						obj.setArrivalCode(value);
					}
					ictx.popObject();
					
					return obj;
				}
				
				/**
				 * Attribute marshalling method for isntances of class(s) mapped to 
				 * binding(s) 'CommonTicketingTypes'.
				 * 
				 * @param obj object for marshalling
				 * @param mctx marshalling context
				 * @throws JiBXException on error in marshalling
				 */
				public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FlightReferences obj, 
						MarshallingContext mctx) throws JiBXException {
					
					mctx.pushObject(obj);
					MarshallingContext ictx = mctx;
					// BookingDate and BookingTime are written without null tests, so both fields
					// are expected to be set before marshalling.
					ictx = ictx.attribute(0, "BookingDate", Utility.serializeSqlDate(
						obj.getBookingDate()));
					ictx = ictx.attribute(0, "BookingTime", obj.getBookingTime());
					if(obj.getTicketNumber() != null) {
						ictx = ictx.attribute(0, "TicketNumber", obj.getTicketNumber().toString());
					}
					if(obj.getCoupon() != null) {
						ictx = ictx.attribute(0, "Coupon", obj.getCoupon().toString());
					}
					if(obj.getPymtRef() != null) {
						ictx.attribute(0, "PymtRef", obj.getPymtRef());
					}
					mctx.popObject();
					
				}
				
				/**
				 * Marshalling for isntances of class(s) mapped to 
				 * binding(s) 'CommonTicketingTypes'.
				 * 
				 * @param obj object for marshalling
				 * @param mctx marshalling context
				 * @throws JiBXException on error in marshalling
				 */
				public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FlightReferences obj, 
						MarshallingContext mctx) throws JiBXException {
					
					// Writes the seven child components in the same order the read side expects,
					// each passed to its registered marshaller without a null test.
					mctx.pushObject(obj);
					{
						AirlineCode value = obj.getAirlineCode();
						
						((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
							.marshal(value, mctx);
						
					}
					{
						FlightNumberWithSuffixType value = obj.getFlightNumber();
						
						((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
							.marshal(value, mctx);
						
					}
					{
						ClassOfService value = obj.getClassOfService();
						
						((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")
							.marshal(value, mctx);
						
					}
					{
						com.evtavan.farelogix.ws.CommonTypes.Date value = obj.getDate();
						
						((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
							.marshal(value, mctx);
						
					}
					{
						Time value = obj.getTime();
						
						((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
							.marshal(value, mctx);
						
					}
					{
						DepartureCode value = obj.getDepartureCode();
						
						((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode")
							.marshal(value, mctx);
						
					}
					{
						ArrivalCode value = obj.getArrivalCode();
						
						((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")
							.marshal(value, mctx);
						
					}
					mctx.popObject();
					
				}
			}
		}
		
		/**
		 * Class implements binding component for XML document.
		 */
		public static class FlightReferences implements Serializable
		{
			/**
			 * Same element layout as the class nested in ServiceReferences, but bookingTime is a
			 * java.sql.Time and ticketNumber is a String. Converting between the two classes
			 * therefore needs explicit conversions for those fields.
			 */
			private AirlineCode airlineCode;
			private FlightNumberWithSuffixType flightNumber;
			private ClassOfService classOfService;
			private com.evtavan.farelogix.ws.CommonTypes.Date date;
			private Time time;
			private DepartureCode departureCode;
			private ArrivalCode arrivalCode;
			private Date bookingDate;
			/**
			 * Named in full because the simple name Time refers to the imported CommonTypes Time
			 * used by the time field.
			 */
			private java.sql.Time bookingTime;
			/**
			 * Kept as a String, so a ticket number such as "0012345" keeps its leading zeros,
			 * unlike the BigInteger field in the other FlightReferences.
			 */
			private String ticketNumber;
			private BigInteger coupon;
			private String pymtRef;
			
			public AirlineCode getAirlineCode() {
				return airlineCode;
			}
			
			public void setAirlineCode(AirlineCode airlineCode) {
				this.airlineCode = airlineCode;
			}
			
			public FlightNumberWithSuffixType getFlightNumber() {
				return flightNumber;
			}
			
			public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
				this.flightNumber = flightNumber;
			}
			
			public ClassOfService getClassOfService() {
				return classOfService;
			}
			
			public void setClassOfService(ClassOfService classOfService) {
				this.classOfService = classOfService;
			}
			
			public com.evtavan.farelogix.ws.CommonTypes.Date getDate() {
				return date;
			}
			
			public void setDate(com.evtavan.farelogix.ws.CommonTypes.Date date) {
				this.date = date;
			}
			
			public Time getTime() {
				return time;
			}
			
			public void setTime(Time time) {
				this.time = time;
			}
			
			public DepartureCode getDepartureCode() {
				return departureCode;
			}
			
			public void setDepartureCode(DepartureCode departureCode) {
				this.departureCode = departureCode;
			}
			
			public ArrivalCode getArrivalCode() {
				return arrivalCode;
			}
			
			public void setArrivalCode(ArrivalCode arrivalCode) {
				this.arrivalCode = arrivalCode;
			}
			
			public Date getBookingDate() {
				return bookingDate;
			}
			
			public void setBookingDate(Date bookingDate) {
				this.bookingDate = bookingDate;
			}
			
			public java.sql.Time getBookingTime() {
				return bookingTime;
			}
			
			public void setBookingTime(java.sql.Time bookingTime) {
				this.bookingTime = bookingTime;
			}
			
			public String getTicketNumber() {
				return ticketNumber;
			}
			
			public void setTicketNumber(String ticketNumber) {
				this.ticketNumber = ticketNumber;
			}
			
			public BigInteger getCoupon() {
				return coupon;
			}
			
			public void setCoupon(BigInteger coupon) {
				this.coupon = coupon;
			}
			
			public String getPymtRef() {
				return pymtRef;
			}
			
			public void setPymtRef(String pymtRef) {
				this.pymtRef = pymtRef;
			}
			
			/**
			 * Factory method for instances of class(s) mapped to binding(s) 
			 * 'CommonTicketingTypes'.
			 * 
			 * @param ictx unmarshalling context for parsing
			 * @return instance of class
			 * @throws JiBXException on error in unmarshalling
			 */
			public static FlightReferences JiBX_binding_CommonTicketingTypes_newinstance_1_0(FlightReferences obj, 
					UnmarshallingContext ictx) throws JiBXException {
				
				if(obj == null){
					obj = new FlightReferences();
				}
				
				
				return obj;
			}
			
			/**
			 * Unmarshalling of attributes for class(s) mapped to binding(s) 
			 * 'CommonTicketingTypes'.
			 * 
			 * @param obj object for unmarshalling
			 * @param ictx unmarshalling context for parsing
			 * @return instance of class
			 * @throws JiBXException on error in unmarshalling
			 */
			public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FlightReferences obj, 
					UnmarshallingContext ictx) throws JiBXException {
				
				ictx.pushTrackedObject(obj);
				{
					String value = WhitespaceConversions.trim(ictx.attributeText(null, "BookingDate"));
					obj.setBookingDate(value == null ? null : Utility.deserializeSqlDate(value));
				}
				{
					// BookingTime is required, trimmed, and converted with the JiBX SQL time
					// helper. Text that helper cannot parse fails the unmarshal.
					String value = WhitespaceConversions.trim(ictx.attributeText(null, "BookingTime"));
					obj.setBookingTime(value == null ? null : Utility.deserializeSqlTime(value));
				}
				// TicketNumber is optional and stored untrimmed as read.
				obj.setTicketNumber(ictx.attributeText(null, "TicketNumber", null));
				{
					String value = WhitespaceConversions.trim(ictx.attributeText(null, "Coupon", null));
					obj.setCoupon(value == null ? null : new BigInteger(value));
				}
				obj.setPymtRef(ictx.attributeText(null, "PymtRef", null));
				ictx.popObject();
				
				return obj;
			}
			
			/**
			 * Unmarshalling of class(s) mapped to binding(s) 
			 * 'CommonTicketingTypes'.
			 * 
			 * @param obj object for unmarshalling
			 * @param ictx unmarshalling context for parsing
			 * @return instance of class
			 * @throws JiBXException on error in unmarshalling
			 */
			public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FlightReferences obj, 
					UnmarshallingContext ictx) throws JiBXException {
				
				// Reads the same seven child components in the same fixed order as the other
				// FlightReferences class.
				ictx.pushObject(obj);
				{
					AirlineCode value = obj.getAirlineCode();
					
					value = (AirlineCode)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
						.unmarshal(value, ictx);
					
					
					obj.setAirlineCode(value);
				}
				{
					FlightNumberWithSuffixType value = obj.getFlightNumber();
					
					value = (FlightNumberWithSuffixType)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
						.unmarshal(value, ictx);
					
					
					obj.setFlightNumber(value);
				}
				{
					ClassOfService value = obj.getClassOfService();
					
					value = (ClassOfService)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")
						.unmarshal(value, ictx);
					
					
					obj.setClassOfService(value);
				}
				{
					com.evtavan.farelogix.ws.CommonTypes.Date value = obj.getDate();
					
					value = (com.evtavan.farelogix.ws.CommonTypes.Date)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
						.unmarshal(value, ictx);
					
					
					obj.setDate(value);
				}
				{
					Time value = obj.getTime();
					
					value = (Time)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
						.unmarshal(value, ictx);
					
					
					obj.setTime(value);
				}
				{
					DepartureCode value = obj.getDepartureCode();
					
					value = (DepartureCode)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode")
						.unmarshal(value, ictx);
					
					
					obj.setDepartureCode(value);
				}
				{
					ArrivalCode value = obj.getArrivalCode();
					
					value = (ArrivalCode)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")
						.unmarshal(value, ictx);
					
					
					obj.setArrivalCode(value);
				}
				ictx.popObject();
				
				return obj;
			}
			
			/**
			 * Attribute marshalling method for isntances of class(s) mapped to 
			 * binding(s) 'CommonTicketingTypes'.
			 * 
			 * @param obj object for marshalling
			 * @param mctx marshalling context
			 * @throws JiBXException on error in marshalling
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FlightReferences obj, 
					MarshallingContext mctx) throws JiBXException {
				
				mctx.pushObject(obj);
				MarshallingContext ictx = mctx;
				ictx = ictx.attribute(0, "BookingDate", Utility.serializeSqlDate(
					obj.getBookingDate()));
				// Booking time is serialized with the SQL time helper, the inverse of
				// deserializeSqlTime on the read side. Like BookingDate, it is written without a
				// null test.
				ictx = ictx.attribute(0, "BookingTime", Utility.serializeSqlTime(
					obj.getBookingTime()));
				// TicketNumber is written as the stored string only when it is non-null, so it
				// round-trips byte for byte.
				if(obj.getTicketNumber() != null) {
					ictx = ictx.attribute(0, "TicketNumber", obj.getTicketNumber());
				}
				if(obj.getCoupon() != null) {
					ictx = ictx.attribute(0, "Coupon", obj.getCoupon().toString());
				}
				if(obj.getPymtRef() != null) {
					ictx.attribute(0, "PymtRef", obj.getPymtRef());
				}
				mctx.popObject();
				
			}
			
			/**
			 * Marshalling for isntances of class(s) mapped to 
			 * binding(s) 'CommonTicketingTypes'.
			 * 
			 * @param obj object for marshalling
			 * @param mctx marshalling context
			 * @throws JiBXException on error in marshalling
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FlightReferences obj, 
					MarshallingContext mctx) throws JiBXException {
				
				// Writes the child components in the order the read side consumes them, from the
				// airline code through to the arrival code.
				mctx.pushObject(obj);
				{
					AirlineCode value = obj.getAirlineCode();
					
					((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
						.marshal(value, mctx);
					
				}
				{
					FlightNumberWithSuffixType value = obj.getFlightNumber();
					
					((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
						.marshal(value, mctx);
					
				}
				{
					ClassOfService value = obj.getClassOfService();
					
					((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")
						.marshal(value, mctx);
					
				}
				{
					com.evtavan.farelogix.ws.CommonTypes.Date value = obj.getDate();
					
					((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
						.marshal(value, mctx);
					
				}
				{
					Time value = obj.getTime();
					
					((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
						.marshal(value, mctx);
					
				}
				{
					DepartureCode value = obj.getDepartureCode();
					
					((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode")
						.marshal(value, mctx);
					
				}
				{
					ArrivalCode value = obj.getArrivalCode();
					
					((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")
						.marshal(value, mctx);
					
				}
				mctx.popObject();
				
			}
		}
	}
}
