/*
 * Holds an EMD record and converts it to and from XML with the JiBX runtime. The record has an
 * EMDNumber, an EMDTotal amount, a currency code, a form of payment and a list of Service entries.
 * The form of payment is either credit card details or an Other code. Each element is read in two
 * passes: an unmarshalAttr method reads attributes while the parser sits on the start tag, and an
 * unmarshal method then reads the child content. Writing uses matching marshalAttr and marshal
 * methods. The child order is fixed, and the read side and write side must keep the same order.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root type of the binding. It implements both JiBX interfaces, so a caller can marshal or
 * unmarshal it directly through the unmarshal and marshal instance methods. Those methods hand off
 * to the handler registered under this class name.
 */
public class EMDInfo implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * Read and written only through the handler registered under the EMDNumber class name. This
	 * class never touches its inner fields.
	 */
	private EMDNumber EMDNumber;
	
	/**
	 * Text content of the EMDTotal element, for example 12500 in <EMDTotal
	 * Total="2">12500</EMDTotal>.
	 */
	private BigInteger EMDTotalInteger;

	/**
	 * Required Total attribute of the same EMDTotal element, for example 2 in <EMDTotal
	 * Total="2">12500</EMDTotal>.
	 */
	private BigInteger EMDTotalTotal;

	private CurrencyCode currencyCode;

	/**
	 * Selector for the form-of-payment choice. -1 means nothing is chosen, 0 means the credit card
	 * fields and 1 means the Other code. Marshalling writes only the branch that this value
	 * selects.
	 */
	private int formOfPaymentSelect = -1;

	private static final int FORM_OF_PAYMENT_CREDIT_CARD_CHOICE = 0;

	private static final int FORM_OF_PAYMENT_OTHER_CHOICE = 1;

	/**
	 * All fields from here to formOfPaymentApprovalCode belong to the credit card branch, and
	 * their setters lock the selector to that branch.
	 */
	private String formOfPaymentCCCode;

	private String formOfPaymentCCNumber;

	private String formOfPaymentMonth;

	private String formOfPaymentYear;

	/**
	 * Optional part of the credit card branch. Setting it, even to null, counts as choosing the
	 * credit card branch.
	 */
	private EMDInfo.ReportingData reportingData;

	private String formOfPaymentCardholderFullName;

	private String formOfPaymentApprovalCode;

	/**
	 * Only meaningful when the selector is 1. Marshalling ignores it otherwise, even if it is
	 * non-null.
	 */
	private EMDInfo.Other formOfPaymentOther;

	/**
	 * Starts as an empty list, but unmarshalling replaces it with whatever list the adapter
	 * returns.
	 */
	private List<EMDInfo.Service> serviceList = new ArrayList<EMDInfo.Service>();

	/**
	 * Optional Source attribute on the EMDInfo start tag. It stays null when absent and is omitted
	 * on output when null.
	 */
	private String source;

	/**
	 * JiBX's BindingDirectory reads this static field to find the binding factory for the class,
	 * so the field name and its value format must stay as they are.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";		

	public EMDNumber getEMDNumber() {
		return EMDNumber;
	}

	public void setEMDNumber(EMDNumber EMDNumber) {
		this.EMDNumber = EMDNumber;
	}

	public BigInteger getEMDTotalInteger() {
		return EMDTotalInteger;
	}

	public void setEMDTotalInteger(BigInteger EMDTotalInteger) {
		this.EMDTotalInteger = EMDTotalInteger;
	}

	public BigInteger getEMDTotalTotal() {
		return EMDTotalTotal;
	}

	public void setEMDTotalTotal(BigInteger EMDTotalTotal) {
		this.EMDTotalTotal = EMDTotalTotal;
	}

	public CurrencyCode getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(CurrencyCode currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Locks the choice on first use and after that accepts only the same choice. For example,
	 * setFormOfPaymentCCCode sets the selector from -1 to 0. A later setFormOfPaymentOther asks
	 * for 1, finds 0 and throws IllegalStateException.
	 */
	private void setFormOfPaymentSelect(int choice) {
		if (formOfPaymentSelect == -1) {
			formOfPaymentSelect = choice;
		} else if (formOfPaymentSelect != choice) {
			throw new IllegalStateException(
					"Need to call clearFormOfPaymentSelect() before changing existing choice");
		}
	}

	/**
	 * Clear the selected choice for the 'formOfPayment' property.
	 */
	public void clearFormOfPaymentSelect() {
		// Only the selector is reset. Values already stored in the credit card fields and in
		// formOfPaymentOther stay put. Until a setter picks a branch again, marshalling writes an
		// empty FormOfPayment element.
		formOfPaymentSelect = -1;
	}

	/**
	 * Check if the 'formOfPaymentCreditCard' is the selected choice.
	 * 
	 * @return <code>true</code> if 'formOfPaymentCreditCard' is the selected choice
	 */
	public boolean ifFormOfPaymentCreditCard() {
		// Returns false while the selector is still -1.
		return formOfPaymentSelect == FORM_OF_PAYMENT_CREDIT_CARD_CHOICE;
	}

	public String getFormOfPaymentCCCode() {
		return formOfPaymentCCCode;
	}

	public void setFormOfPaymentCCCode(String formOfPaymentCCCode) {
		// Every credit card setter claims the choice before storing, so even passing null locks
		// out the Other branch.
		setFormOfPaymentSelect(FORM_OF_PAYMENT_CREDIT_CARD_CHOICE);
		this.formOfPaymentCCCode = formOfPaymentCCCode;
	}

	public String getFormOfPaymentCCNumber() {
		return formOfPaymentCCNumber;
	}

	public void setFormOfPaymentCCNumber(String formOfPaymentCCNumber) {
		setFormOfPaymentSelect(FORM_OF_PAYMENT_CREDIT_CARD_CHOICE);
		this.formOfPaymentCCNumber = formOfPaymentCCNumber;
	}

	public String getFormOfPaymentMonth() {
		return formOfPaymentMonth;
	}

	public void setFormOfPaymentMonth(String formOfPaymentMonth) {
		setFormOfPaymentSelect(FORM_OF_PAYMENT_CREDIT_CARD_CHOICE);
		this.formOfPaymentMonth = formOfPaymentMonth;
	}

	public String getFormOfPaymentYear() {
		return formOfPaymentYear;
	}

	public void setFormOfPaymentYear(String formOfPaymentYear) {
		setFormOfPaymentSelect(FORM_OF_PAYMENT_CREDIT_CARD_CHOICE);
		this.formOfPaymentYear = formOfPaymentYear;
	}

	public EMDInfo.ReportingData getReportingData() {
		return reportingData;
	}

	public void setReportingData(EMDInfo.ReportingData reportingData) {
		// Unmarshalling calls this with null when the ReportingData element is absent. That still
		// claims the credit card choice, which is harmless because it happens inside the credit
		// card branch.
		setFormOfPaymentSelect(FORM_OF_PAYMENT_CREDIT_CARD_CHOICE);
		this.reportingData = reportingData;
	}

	public String getFormOfPaymentCardholderFullName() {
		return formOfPaymentCardholderFullName;
	}

	public void setFormOfPaymentCardholderFullName(
			String formOfPaymentCardholderFullName) {
		setFormOfPaymentSelect(FORM_OF_PAYMENT_CREDIT_CARD_CHOICE);
		this.formOfPaymentCardholderFullName = formOfPaymentCardholderFullName;
	}

	public String getFormOfPaymentApprovalCode() {
		return formOfPaymentApprovalCode;
	}

	public void setFormOfPaymentApprovalCode(String formOfPaymentApprovalCode) {
		setFormOfPaymentSelect(FORM_OF_PAYMENT_CREDIT_CARD_CHOICE);
		this.formOfPaymentApprovalCode = formOfPaymentApprovalCode;
	}

	/**
	 * Check if the 'formOfPaymentOther' is the selected choice.
	 * 
	 * @return <code>true</code> if 'formOfPaymentOther' is the selected choice
	 */
	public boolean ifFormOfPaymentOther() {
		// Returns false while the selector is still -1.
		return formOfPaymentSelect == FORM_OF_PAYMENT_OTHER_CHOICE;
	}

	public EMDInfo.Other getFormOfPaymentOther() {
		return formOfPaymentOther;
	}

	public void setFormOfPaymentOther(EMDInfo.Other formOfPaymentOther) {
		// Throws IllegalStateException if any credit card setter ran since the last
		// clearFormOfPaymentSelect. In that case the field keeps its old value.
		setFormOfPaymentSelect(FORM_OF_PAYMENT_OTHER_CHOICE);
		this.formOfPaymentOther = formOfPaymentOther;
	}

	public List<EMDInfo.Service> getServiceList() {
		// Returns the stored list itself, so a caller who adds to it changes what marshalling
		// writes.
		return serviceList;
	}

	public void setServiceList(List<EMDInfo.Service> serviceList) {
		// Stores the reference as given. Unmarshalling uses this to install the list that the
		// adapter returns.
		this.serviceList = serviceList;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Reuses the passed object when there is one, so unmarshalling can fill an existing instance.
	 * Otherwise it creates a fresh one.
	 */
	public static EMDInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(
			EMDInfo value,
			UnmarshallingContext ctx) throws JiBXException {
		EMDInfo obj;

		if (value == null) {
			obj = new EMDInfo();
		} else {
			obj = value;
		}

		return obj;
	}

	/**
	 * Must run while the parser is positioned on the EMDInfo start tag, before the content pass in
	 * JiBX_binding_CommonTicketingTypes_unmarshal_1_0.
	 */
	public static EMDInfo JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
			EMDInfo obj,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(obj);

		// The three-argument form with a null default makes Source optional: a missing attribute
		// stores null.
		obj.setSource(ctx.attributeText(null, "Source", null));

		ctx.popObject();

		return obj;
	}

	/**
	 * Reads the children in fixed order: EMDNumber, EMDTotal, CurrencyCode, FormOfPayment, then
	 * the service list. Each step expects the parser to sit where the previous step left it, so
	 * reordering these steps breaks parsing.
	 */
	public static EMDInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
			EMDInfo obj,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);

		EMDNumber EMDNumber = obj.getEMDNumber();

		// Passes the current value so that the registered handler can fill an existing EMDNumber
		// instead of creating one.
		obj.setEMDNumber((EMDNumber)((IUnmarshallingContext)ctx)
				.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber")
				.unmarshal(EMDNumber, ctx));

		// eat /EMDInfo/EMDTotal
		// eat /EMDInfo/EMDTotal/Total
		ctx.parseToStartTag(null, "EMDTotal");
		// The parser was moved only to the start tag, not past it, so the attribute can be read
		// here. The two-argument attributeText treats Total as required.
		String EMDTotalTotalString = ctx.attributeText(null, "Total");
		EMDTotalTotalString = WhitespaceConversions.trim(EMDTotalTotalString);
		// WhitespaceConversions.trim removes surrounding whitespace before parsing, so Total=" 2 "
		// gives 2. A value such as "2.5" makes the BigInteger constructor throw
		// NumberFormatException.
		obj.setEMDTotalTotal(EMDTotalTotalString == null ? null : new BigInteger(EMDTotalTotalString));
		// eat /EMDInfo/EMDTotal/Integer
		ctx.parsePastStartTag(null, "EMDTotal");
		// After the parser moves past the start tag, the element text is the EMDTotalInteger
		// value.
		String EMDTotalIntegerString = ctx.parseContentText();
		EMDTotalIntegerString = WhitespaceConversions.trim(EMDTotalIntegerString);
		// For example, " 12500 " trims to "12500" and is stored as 12500. The closing EMDTotal tag
		// is consumed next.
		obj.setEMDTotalInteger(EMDTotalIntegerString == null ? null : new BigInteger(EMDTotalIntegerString));

		// eat /EMDInfo/EMDTotal
		ctx.parsePastCurrentEndTag(null, "EMDTotal");

		CurrencyCode currencyCode = obj.getCurrencyCode();

		// The registered CurrencyCode handler consumes its own element and may fill the existing
		// value.
		obj.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx)
				.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
				.unmarshal(currencyCode, ctx));

		// eat /EMDInfo/FormOfPayment
		ctx.parsePastStartTag(null, "FormOfPayment");
		// Picks the branch by looking at the next element. If neither CreditCard nor Other is
		// present, no setter runs and the selector keeps its previous value.
		if (((IUnmarshallingContext)ctx).isAt(null, "CreditCard")) {
			if (((IUnmarshallingContext)ctx).isAt(null, "CreditCard")) {
				// eat /EMDInfo/FormOfPayment/CreditCard
				ctx.parsePastStartTag(null, "CreditCard");
				// CCCode and CCNumber use the two-argument parseElementText, so both elements are
				// required.
				String formOfPaymentCCCode = ctx.parseElementText(null, "CCCode");
				// Filling an instance whose selector is already 1 (Other) makes this setter throw
				// IllegalStateException.
				obj.setFormOfPaymentCCCode(formOfPaymentCCCode);

				String formOfPaymentCCNumber = ctx.parseElementText(null, "CCNumber");
				obj.setFormOfPaymentCCNumber(formOfPaymentCCNumber);

				// eat /EMDInfo/FormOfPayment/CreditCard/CCExpiration
				// eat /EMDInfo/FormOfPayment/CreditCard/CCExpiration/Month
				ctx.parsePastStartTag(null, "CCExpiration");
				// Month and Year are required, in that order, inside CCExpiration.
				String formOfPaymentMonth = ctx.parseElementText(null, "Month");
				obj.setFormOfPaymentMonth(formOfPaymentMonth);

				// eat /EMDInfo/FormOfPayment/CreditCard/CCExpiration/Year
				String formOfPaymentYear = ctx.parseElementText(null, "Year");
				obj.setFormOfPaymentYear(formOfPaymentYear);

				// eat /EMDInfo/FormOfPayment/CreditCard/CCExpiration
				ctx.parsePastCurrentEndTag(null, "CCExpiration");
				// ReportingData is optional. When it is present, the code moves past its start tag
				// and hands the content to the nested class.
				if (((IUnmarshallingContext)ctx).isAt(null, "ReportingData")) {
					// eat /EMDInfo/FormOfPayment/CreditCard/ReportingData
					ctx.parsePastStartTag(null, "ReportingData");
					// Reuses any ReportingData already on the object.
					EMDInfo.ReportingData mappedreportingData = EMDInfo.ReportingData
							.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
									obj.getReportingData(), ctx);

					mappedreportingData = EMDInfo.ReportingData
							.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
									mappedreportingData, ctx);

					obj.setReportingData(mappedreportingData);
					// eat /EMDInfo/FormOfPayment/CreditCard/ReportingData
					ctx.parsePastCurrentEndTag(null, "ReportingData");
				} else {
					// Clears any ReportingData left on a reused instance when the element is
					// absent.
					obj.setReportingData((EMDInfo.ReportingData)null);
				}

				// The three-argument parseElementText with a null default makes CardholderFullName
				// and ApprovalCode optional: each stores null when absent.
				String formOfPaymentCardholderFullName = ctx.parseElementText(	null, "CardholderFullName", null);
				obj.setFormOfPaymentCardholderFullName(formOfPaymentCardholderFullName);

				String formOfPaymentApprovalCode = ctx.parseElementText(null, "ApprovalCode", null);
				obj.setFormOfPaymentApprovalCode(formOfPaymentApprovalCode);

				// eat /EMDInfo/FormOfPayment/CreditCard
				ctx.parsePastCurrentEndTag(null, "CreditCard");
			}
		} else if (((IUnmarshallingContext)ctx).isAt(null, "Other")) {
			if (((IUnmarshallingContext)ctx).isAt(null, "Other")) {
				// eat /EMDInfo/FormOfPayment/Other
				ctx.parsePastStartTag(null, "Other");
				// The text is trimmed and then matched against the enum's XML values. For example,
				// " CASH " becomes CASH, while any value with no match throws JiBXException.
				String formOfPaymentOtherString = ctx.parseContentText();
				formOfPaymentOtherString = WhitespaceConversions.trim(formOfPaymentOtherString);
				Other formOfPaymentOther = formOfPaymentOtherString == null ? null : Other._jibx_deserialize(formOfPaymentOtherString);
				obj.setFormOfPaymentOther(formOfPaymentOther);

				// eat /EMDInfo/FormOfPayment/Other
				ctx.parsePastCurrentEndTag(null, "Other");
			}
		}

		// eat /EMDInfo/FormOfPayment
		ctx.parsePastCurrentEndTag(null, "FormOfPayment");

		// The list currently on the object is passed to the adapter, so it can be reused or
		// replaced.
		List<EMDInfo.Service> serviceList = obj.getServiceList();

		// Returns the list to use before any item is read.
		serviceList = JiBX_binding_CommonTicketingTypesMungeAdapter
				.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
						serviceList, ctx);

		// Reads the service entries into that list. The result is then stored on the object.
		serviceList = JiBX_binding_CommonTicketingTypesMungeAdapter
				.JiBX_binding_CommonTicketingTypes_unmarshal_1_34(
						serviceList, ctx);

		obj.setServiceList(serviceList);

		// Every pushObject in this class is balanced by popObject before returning, which keeps
		// the context's object stack aligned.
		ctx.popObject();

		return obj;
	}

	/**
	 * Looks up the handler registered under this class name and unmarshals the current element
	 * into this same instance.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDInfo").unmarshal(this, ctx);
	}

	/**
	 * Returns the same class-name key that marshal and unmarshal use to look up handlers.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDInfo";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDInfo";
	}

	/**
	 * The caller must have opened the EMDInfo start tag and not yet closed it, because attributes
	 * can only be added to an open start tag.
	 */
	public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
			EMDInfo obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);

		// Source is written only when non-null. A reader therefore gets null back, because of its
		// null default.
		if (obj.getSource() != null) {
			ctx.attribute(0, "Source", obj.getSource());
		}
		ctx.popObject();
	}

	/**
	 * Writes the children in the same fixed order that the content pass reads them.
	 */
	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(
			EMDInfo obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);

		// A null EMDNumber is passed to the registered marshaller as it is. This method does not
		// check it.
		EMDNumber EMDNumber = obj.getEMDNumber();

		((IMarshallingContext)ctx)
				.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDNumber")
				.marshal(EMDNumber, ctx);

		// start /EMDInfo/EMDTotal
		ctx.startTagAttributes(0, "EMDTotal")
				.attribute(0, "Total", obj.getEMDTotalTotal().toString())
				.closeStartContent()
				.content(obj.getEMDTotalInteger().toString())
				// end /EMDInfo/EMDTotal
				.endTag(0, "EMDTotal");

		// Written through the marshaller registered under the CurrencyCode class name.
		CurrencyCode currencyCode = obj.getCurrencyCode();

		((IMarshallingContext)ctx)
				.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
				.marshal(currencyCode, ctx);

		// start /EMDInfo/FormOfPayment
		MarshallingContext formOfPayment = ctx.startTag(0, "FormOfPayment");
		// Only the branch that the selector names is written. With the selector at -1,
		// FormOfPayment comes out empty.
		if (obj.ifFormOfPaymentCreditCard()) {
			// CCCode, CCNumber and the CCExpiration Month and Year are always written, whatever
			// their values, matching the reader, which requires them.
			MarshallingContext creditCard = formOfPayment
					// start /EMDInfo/FormOfPayment/CreditCard
					.startTag(0, "CreditCard").element(0, "CCCode", obj.getFormOfPaymentCCCode())
					.element(0, "CCNumber", obj.getFormOfPaymentCCNumber())
					// start /EMDInfo/FormOfPayment/CreditCard/CCExpiration
					.startTag(0, "CCExpiration")
					.element(0, "Month", obj.getFormOfPaymentMonth())
					.element(0, "Year", obj.getFormOfPaymentYear())
					// end /EMDInfo/FormOfPayment/CreditCard/CCExpiration
					.endTag(0, "CCExpiration");
			// ReportingData is wrapped in its own element only when non-null, matching the
			// optional read.
			if (obj.getReportingData() != null) {
				EMDInfo.ReportingData reportingData = obj.getReportingData();
				// start /EMDInfo/FormOfPayment/CreditCard/ReportingData
				ctx.startTag(0, "ReportingData");
				EMDInfo.ReportingData.JiBX_binding_CommonTicketingTypes_marshal_1_0(
						reportingData, ctx);
				// end /EMDInfo/FormOfPayment/CreditCard/ReportingData
				ctx.endTag(0, "ReportingData");
			}
			// Optional elements are written only when non-null. Their order must match the reader:
			// CardholderFullName before ApprovalCode.
			if (obj.getFormOfPaymentCardholderFullName() != null) {
				creditCard = creditCard.element(	0, "CardholderFullName", obj.getFormOfPaymentCardholderFullName());
			}
			if (obj.getFormOfPaymentApprovalCode() != null) {
				creditCard = creditCard.element(0, "ApprovalCode", obj.getFormOfPaymentApprovalCode());
			}
			// The CreditCard end tag comes after all optional children so that they nest inside
			// it.
			creditCard.endTag(0, "CreditCard");
		}
		// The enum is written as its XML value, for example CHECK as "CHECK".
		if (obj.ifFormOfPaymentOther()) {
			formOfPayment
					// start /EMDInfo/FormOfPayment/Other
					.startTag(0, "Other").content(
							Other._jibx_serialize(obj
									.getFormOfPaymentOther()))
					// end /EMDInfo/FormOfPayment/Other
					.endTag(0, "Other");
		}
		// FormOfPayment is always closed and therefore always present, even when no branch was
		// chosen.
		formOfPayment
				// end /EMDInfo/FormOfPayment
				.endTag(0, "FormOfPayment");

		// Precondition: the total fields must be set before this method runs, because both values
		// are converted with toString() above.
		List<EMDInfo.Service> serviceList = obj.getServiceList();

		// The adapter writes the service entries from the stored list.
		JiBX_binding_CommonTicketingTypesMungeAdapter
				.JiBX_binding_CommonTicketingTypes_marshal_1_36(serviceList, ctx);

		ctx.popObject();
	}

	/**
	 * Marshals this instance through the handler registered under its class name.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDInfo").marshal(this, ctx);
	}

	/**
	 * Optional reporting block inside a credit card payment. It has four optional single fields
	 * followed by a list of generic elements.
	 */
	public static class ReportingData implements Serializable {
		private EMDInfo.ReportingData.AccountNumber accountNumber;

		private EMDInfo.ReportingData.CostCenter costCenter;

		private EMDInfo.ReportingData.Department department;

		private EMDInfo.ReportingData.EmployeeID employeeID;

		/**
		 * Starts empty, but unmarshalling sets it to null when no generic elements follow.
		 * Marshalling skips a null list.
		 */
		private List<EMDInfo.ReportingData.GenericElement> genericElementList = new ArrayList<EMDInfo.ReportingData.GenericElement>();

		public EMDInfo.ReportingData.AccountNumber getAccountNumber() {
			return accountNumber;
		}

		public void setAccountNumber(EMDInfo.ReportingData.AccountNumber accountNumber) {
			this.accountNumber = accountNumber;
		}

		public EMDInfo.ReportingData.CostCenter getCostCenter() {
			return costCenter;
		}

		public void setCostCenter(EMDInfo.ReportingData.CostCenter costCenter) {
			this.costCenter = costCenter;
		}

		public EMDInfo.ReportingData.Department getDepartment() {
			return department;
		}

		public void setDepartment(EMDInfo.ReportingData.Department department) {
			this.department = department;
		}

		public EMDInfo.ReportingData.EmployeeID getEmployeeID() {
			return employeeID;
		}

		public void setEmployeeID(EMDInfo.ReportingData.EmployeeID employeeID) {
			this.employeeID = employeeID;
		}

		public List<EMDInfo.ReportingData.GenericElement> getGenericElementList() {
			return genericElementList;
		}

		public void setGenericElementList(List<EMDInfo.ReportingData.GenericElement> genericElementList) {
			this.genericElementList = genericElementList;
		}

		/**
		 * Reuses the passed object when there is one, otherwise creates a fresh one.
		 */
		public static EMDInfo.ReportingData JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDInfo.ReportingData value, UnmarshallingContext ctx) throws JiBXException {
			EMDInfo.ReportingData obj;

			if (value == null) {
				obj = new EMDInfo.ReportingData();
			} else {
				obj = value;
			}

			return obj;
		}

		/**
		 * Reads AccountNumber, CostCenter, Department and EmployeeID in that order, each optional,
		 * then the generic element list.
		 */
		public static EMDInfo.ReportingData JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDInfo.ReportingData obj, UnmarshallingContext ctx) throws JiBXException {

			ctx.pushTrackedObject(obj);

			// Each child follows the same steps: move to its start tag, read attributes, move past
			// the start tag, read the text, then consume the end tag.
			if (((IUnmarshallingContext)ctx).isAt(null, "AccountNumber")) {
				ctx.parseToStartTag(null, "AccountNumber");
				EMDInfo.ReportingData.AccountNumber mappedaccountNumber = EMDInfo.ReportingData.AccountNumber
						.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.ReportingData.AccountNumber
								.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAccountNumber(), ctx), ctx);
				ctx.parsePastStartTag(null, "AccountNumber");
				mappedaccountNumber = EMDInfo.ReportingData.AccountNumber
						.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
								mappedaccountNumber, ctx);
				obj.setAccountNumber(mappedaccountNumber);
				ctx.parsePastCurrentEndTag(null, "AccountNumber");
			} else {
				// Clears a stale value on a reused instance when the element is absent.
				obj.setAccountNumber((EMDInfo.ReportingData.AccountNumber)null);
			}

			if (((IUnmarshallingContext)ctx).isAt(	null, "CostCenter")) {
				ctx.parseToStartTag(null, "CostCenter");
				EMDInfo.ReportingData.CostCenter mappedcostCenter = EMDInfo.ReportingData.CostCenter
						.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.ReportingData.CostCenter
								.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCostCenter(), ctx), ctx);
				ctx.parsePastStartTag(null, "CostCenter");
				mappedcostCenter = EMDInfo.ReportingData.CostCenter
						.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
								mappedcostCenter, ctx);
				obj.setCostCenter(mappedcostCenter);
				ctx.parsePastCurrentEndTag(null, "CostCenter");
			} else {
				obj.setCostCenter((EMDInfo.ReportingData.CostCenter)null);
			}

			if (((IUnmarshallingContext)ctx).isAt(null, "Department")) {
				ctx.parseToStartTag(null, "Department");
				EMDInfo.ReportingData.Department mappeddepartment = EMDInfo.ReportingData.Department
						.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.ReportingData.Department
								.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getDepartment(), ctx), ctx);
				ctx.parsePastStartTag(null, "Department");
				mappeddepartment = EMDInfo.ReportingData.Department
						.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
								mappeddepartment, ctx);
				obj.setDepartment(mappeddepartment);
				ctx.parsePastCurrentEndTag(null, "Department");
			} else {
				obj.setDepartment((EMDInfo.ReportingData.Department)null);
			}

			if (((IUnmarshallingContext)ctx).isAt(	null, "EmployeeID")) {
				ctx.parseToStartTag(null, "EmployeeID");
				EMDInfo.ReportingData.EmployeeID mappedemployeeID = EMDInfo.ReportingData.EmployeeID
						.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.ReportingData.EmployeeID
								.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getEmployeeID(), ctx), ctx);
				ctx.parsePastStartTag(null, "EmployeeID");
				mappedemployeeID = EMDInfo.ReportingData.EmployeeID
						.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
								mappedemployeeID, ctx);
				obj.setEmployeeID(mappedemployeeID);
				ctx.parsePastCurrentEndTag(null, "EmployeeID");
			} else {
				obj.setEmployeeID((EMDInfo.ReportingData.EmployeeID)null);
			}

			List<EMDInfo.ReportingData.GenericElement> genericElementList = obj.getGenericElementList();

			// The adapter's test decides whether a generic element list follows. Only then are the
			// list's creation and fill steps run.
			if (JiBX_binding_CommonTicketingTypesMungeAdapter
					.JiBX_binding_CommonTicketingTypes_test_1_32(ctx)) {
				genericElementList = JiBX_binding_CommonTicketingTypesMungeAdapter
						.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
								genericElementList, ctx);

				genericElementList = JiBX_binding_CommonTicketingTypesMungeAdapter
						.JiBX_binding_CommonTicketingTypes_unmarshal_1_32(
								genericElementList, ctx);

				obj.setGenericElementList(genericElementList);
			} else {
				// An absent list is stored as null, not as an empty list.
				obj.setGenericElementList((List)null);
			}

			ctx.popObject();

			return obj;
		}

		/**
		 * Writes each non-null child with its attributes and text, in the same order that the
		 * reader expects.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDInfo.ReportingData obj, MarshallingContext ctx) throws JiBXException {

			ctx.pushObject(obj);

			if (obj.getAccountNumber() != null) {
				EMDInfo.ReportingData.AccountNumber accountNumber = obj.getAccountNumber();
				// Attributes must be added between startTagAttributes and closeStartContent. The
				// text content comes after that.
				ctx.startTagAttributes(0, "AccountNumber");
				EMDInfo.ReportingData.AccountNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(accountNumber, ctx);
				ctx.closeStartContent();
				EMDInfo.ReportingData.AccountNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(accountNumber, ctx);
				ctx.endTag(0, "AccountNumber");
			}

			if (obj.getCostCenter() != null) {
				EMDInfo.ReportingData.CostCenter costCenter = obj.getCostCenter();
				ctx.startTagAttributes(0, "CostCenter");
				EMDInfo.ReportingData.CostCenter.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(costCenter, ctx);
				ctx.closeStartContent();
				EMDInfo.ReportingData.CostCenter.JiBX_binding_CommonTicketingTypes_marshal_1_0(costCenter, ctx);
				ctx.endTag(0, "CostCenter");
			}

			if (obj.getDepartment() != null) {
				EMDInfo.ReportingData.Department department = obj.getDepartment();
				ctx.startTagAttributes(0, "Department");
				EMDInfo.ReportingData.Department.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(department, ctx);
				ctx.closeStartContent();
				EMDInfo.ReportingData.Department.JiBX_binding_CommonTicketingTypes_marshal_1_0(department, ctx);
				ctx.endTag(0, "Department");
			}

			if (obj.getEmployeeID() != null) {
				EMDInfo.ReportingData.EmployeeID employeeID = obj.getEmployeeID();
				ctx.startTagAttributes(0, "EmployeeID");
				EMDInfo.ReportingData.EmployeeID.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(employeeID, ctx);
				ctx.closeStartContent();
				EMDInfo.ReportingData.EmployeeID.JiBX_binding_CommonTicketingTypes_marshal_1_0(employeeID, ctx);
				ctx.endTag(0, "EmployeeID");
			}

			List<EMDInfo.ReportingData.GenericElement> genericElementList = obj.getGenericElementList();

			// A null list writes nothing, matching the null stored when the list is absent on
			// read.
			if (genericElementList != null) {
				JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_34(genericElementList, ctx);
			}

			ctx.popObject();
		}

		/**
		 * Element holding a text value plus descriptive attributes. CostCenter, Department and
		 * EmployeeID below share this exact shape and code.
		 */
		public static class AccountNumber implements Serializable {
			/**
			 * The raw element text, stored untrimmed.
			 */
			private String string;

			/**
			 * Min and Max are optional integer attributes, and each stays null when absent.
			 */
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

			public static EMDInfo.ReportingData.AccountNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDInfo.ReportingData.AccountNumber value, UnmarshallingContext ctx) throws JiBXException {
				EMDInfo.ReportingData.AccountNumber obj;

				if (value == null) {
					obj = new EMDInfo.ReportingData.AccountNumber();
				} else {
					obj = value;
				}

				return obj;
			}

			/**
			 * Min, Max, Format and Mandatory are optional. DataElementID and DataElementName use
			 * the two-argument form and are therefore required.
			 */
			public static EMDInfo.ReportingData.AccountNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.ReportingData.AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(obj);

				String minString = ctx.attributeText(null, "Min", null);
				minString = WhitespaceConversions.trim(minString);
				// For example, Min=" 3 " trims to "3" and is stored as 3. A non-integer value
				// makes BigInteger throw NumberFormatException.
				obj.setMin(minString == null ? null : new BigInteger(minString));

				String maxString = ctx.attributeText(null, "Max", null);
				maxString = WhitespaceConversions.trim(maxString);
				obj.setMax(maxString == null ? null : new BigInteger(maxString));

				String format = ctx.attributeText(null, "Format", null);
				obj.setFormat(format);

				String mandatory = ctx.attributeText(null, "Mandatory", null);
				obj.setMandatory(mandatory);

				// A missing DataElementID makes attributeText throw, which stops the unmarshal.
				String dataElementID = ctx.attributeText(null, "DataElementID");
				obj.setDataElementID(dataElementID);

				String dataElementName = ctx.attributeText(null, "DataElementName");
				obj.setDataElementName(dataElementName);

				ctx.popObject();

				return obj;
			}

			public static EMDInfo.ReportingData.AccountNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDInfo.ReportingData.AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				// Unlike the numeric fields, the text is not trimmed, so surrounding spaces are
				// kept.
				String accountNumberString = ctx.parseContentText();
				obj.setString(accountNumberString);

				ctx.popObject();

				return obj;
			}

			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(EMDInfo.ReportingData.AccountNumber obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				// Each attribute call returns the context, so it can be chained. Optional
				// attributes are added only when non-null.
				MarshallingContext ctx2 = ctx;
				if (obj.getMin() != null) {
					ctx2 = ctx2.attribute(0, "Min", obj.getMin().toString());
				}
				if (obj.getMax() != null) {
					ctx2 = ctx2.attribute(0, "Max", obj.getMax().toString());
				}
				if (obj.getFormat() != null) {
					ctx2 = ctx2.attribute(0, "Format", obj.getFormat());
				}
				if (obj.getMandatory() != null) {
					ctx2 = ctx2.attribute(0, "Mandatory", obj.getMandatory());
				}
				// The required attributes are written even when null, without any check here.
				ctx2 = ctx2.attribute(0, "DataElementID", obj.getDataElementID());
				ctx2 = ctx2.attribute(0, "DataElementName", obj.getDataElementName());
				ctx.popObject();
			}

			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDInfo.ReportingData.AccountNumber obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				// Writes the stored text exactly as it is held.
				ctx.content(obj.getString());
				ctx.popObject();
			}
		}

		/**
		 * Same shape and read/write rules as AccountNumber.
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

			public static EMDInfo.ReportingData.CostCenter JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDInfo.ReportingData.CostCenter value, UnmarshallingContext ctx) throws JiBXException {
				EMDInfo.ReportingData.CostCenter obj;

				if (value == null) {
					obj = new EMDInfo.ReportingData.CostCenter();
				} else {
					obj = value;
				}

				return obj;
			}

			/**
			 * Same attribute rules as AccountNumber: four optional attributes, then the required
			 * DataElementID and DataElementName.
			 */
			public static EMDInfo.ReportingData.CostCenter JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.ReportingData.CostCenter obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(obj);

				String minString = ctx.attributeText(null, "Min", null);
				minString = WhitespaceConversions.trim(minString);
				obj.setMin(minString == null ? null : new BigInteger(minString));

				String maxString = ctx.attributeText(null, "Max", null);
				maxString = WhitespaceConversions.trim(maxString);
				obj.setMax(maxString == null ? null : new BigInteger(maxString));

				String format = ctx.attributeText(null, "Format", null);
				obj.setFormat(format);

				String mandatory = ctx.attributeText(null, "Mandatory", null);
				obj.setMandatory(mandatory);

				String dataElementID = ctx.attributeText(null, "DataElementID");
				obj.setDataElementID(dataElementID);

				String dataElementName = ctx.attributeText(null, "DataElementName");
				obj.setDataElementName(dataElementName);

				ctx.popObject();

				return obj;
			}

			public static EMDInfo.ReportingData.CostCenter JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDInfo.ReportingData.CostCenter obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				String costCenterString = ctx.parseContentText();
				obj.setString(costCenterString);

				ctx.popObject();

				return obj;
			}

			/**
			 * Optional attributes are written only when non-null. The two identifier attributes
			 * are always written.
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(EMDInfo.ReportingData.CostCenter obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				MarshallingContext ctx2 = ctx;
				if (obj.getMin() != null) {
					ctx2 = ctx2.attribute(0, "Min", obj.getMin().toString());
				}
				if (obj.getMax() != null) {
					ctx2 = ctx2.attribute(0, "Max", obj.getMax().toString());
				}
				if (obj.getFormat() != null) {
					ctx2 = ctx2.attribute(0, "Format", obj.getFormat());
				}
				if (obj.getMandatory() != null) {
					ctx2 = ctx2.attribute(0, "Mandatory", obj.getMandatory());
				}
				ctx2 = ctx2.attribute(0, "DataElementID", obj.getDataElementID());
				ctx2 = ctx2.attribute(0, "DataElementName", obj.getDataElementName());
				ctx.popObject();
			}

			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDInfo.ReportingData.CostCenter obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				ctx.content(obj.getString());
				ctx.popObject();
			}
		}

		/**
		 * Same shape and read/write rules as AccountNumber.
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

			public static EMDInfo.ReportingData.Department JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDInfo.ReportingData.Department value, UnmarshallingContext ctx) throws JiBXException {
				EMDInfo.ReportingData.Department obj;

				if (value == null) {
					obj = new EMDInfo.ReportingData.Department();
				} else {
					obj = value;
				}

				return obj;
			}

			/**
			 * Same attribute rules as AccountNumber.
			 */
			public static EMDInfo.ReportingData.Department JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.ReportingData.Department obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(obj);

				String minString = ctx.attributeText(null, "Min", null);
				minString = WhitespaceConversions.trim(minString);
				obj.setMin(minString == null ? null : new BigInteger(minString));

				String maxString = ctx.attributeText(null, "Max", null);
				maxString = WhitespaceConversions.trim(maxString);
				obj.setMax(maxString == null ? null : new BigInteger(maxString));

				String format = ctx.attributeText(null, "Format", null);
				obj.setFormat(format);

				String mandatory = ctx.attributeText(null, "Mandatory", null);
				obj.setMandatory(mandatory);

				String dataElementID = ctx.attributeText(null, "DataElementID");
				obj.setDataElementID(dataElementID);

				String dataElementName = ctx.attributeText(null, "DataElementName");
				obj.setDataElementName(dataElementName);

				ctx.popObject();

				return obj;
			}

			public static EMDInfo.ReportingData.Department JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDInfo.ReportingData.Department obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				String departmentString = ctx.parseContentText();
				obj.setString(departmentString);

				ctx.popObject();

				return obj;
			}

			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(EMDInfo.ReportingData.Department obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				MarshallingContext ctx2 = ctx;
				if (obj.getMin() != null) {
					ctx2 = ctx2.attribute(0, "Min", obj.getMin().toString());
				}
				if (obj.getMax() != null) {
					ctx2 = ctx2.attribute(0, "Max", obj.getMax().toString());
				}
				if (obj.getFormat() != null) {
					ctx2 = ctx2.attribute(0, "Format", obj.getFormat());
				}
				if (obj.getMandatory() != null) {
					ctx2 = ctx2.attribute(0, "Mandatory", obj.getMandatory());
				}
				ctx2 = ctx2.attribute(0, "DataElementID", obj.getDataElementID());
				ctx2 = ctx2.attribute(0, "DataElementName", obj.getDataElementName());
				ctx.popObject();
			}

			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDInfo.ReportingData.Department obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				ctx.content(obj.getString());
				ctx.popObject();
			}
		}

		/**
		 * Same shape and read/write rules as AccountNumber.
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

			public static EMDInfo.ReportingData.EmployeeID JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDInfo.ReportingData.EmployeeID value, UnmarshallingContext ctx) throws JiBXException {
				EMDInfo.ReportingData.EmployeeID obj;

				if (value == null) {
					obj = new EMDInfo.ReportingData.EmployeeID();
				} else {
					obj = value;
				}

				return obj;
			}

			/**
			 * Same attribute rules as AccountNumber.
			 */
			public static EMDInfo.ReportingData.EmployeeID JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.ReportingData.EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(obj);

				String minString = ctx.attributeText(null, "Min", null);
				minString = WhitespaceConversions.trim(minString);
				obj.setMin(minString == null ? null : new BigInteger(minString));

				String maxString = ctx.attributeText(null, "Max", null);
				maxString = WhitespaceConversions.trim(maxString);
				obj.setMax(maxString == null ? null : new BigInteger(maxString));

				String format = ctx.attributeText(null, "Format", null);
				obj.setFormat(format);

				String mandatory = ctx.attributeText(null, "Mandatory", null);
				obj.setMandatory(mandatory);

				String dataElementID = ctx.attributeText(null, "DataElementID");
				obj.setDataElementID(dataElementID);

				String dataElementName = ctx.attributeText(null, "DataElementName");
				obj.setDataElementName(dataElementName);

				ctx.popObject();

				return obj;
			}

			public static EMDInfo.ReportingData.EmployeeID JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDInfo.ReportingData.EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				String employeeIDString = ctx.parseContentText();
				obj.setString(employeeIDString);

				ctx.popObject();

				return obj;
			}

			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(EMDInfo.ReportingData.EmployeeID obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				MarshallingContext ctx2 = ctx;
				if (obj.getMin() != null) {
					ctx2 = ctx2.attribute(0, "Min", obj.getMin().toString());
				}
				if (obj.getMax() != null) {
					ctx2 = ctx2.attribute(0, "Max", obj.getMax().toString());
				}
				if (obj.getFormat() != null) {
					ctx2 = ctx2.attribute(0, "Format", obj.getFormat());
				}
				if (obj.getMandatory() != null) {
					ctx2 = ctx2.attribute(0, "Mandatory", obj.getMandatory());
				}
				ctx2 = ctx2.attribute(0, "DataElementID", obj.getDataElementID());
				ctx2 = ctx2.attribute(0, "DataElementName", obj.getDataElementName());
				ctx.popObject();
			}

			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDInfo.ReportingData.EmployeeID obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				ctx.content(obj.getString());
				ctx.popObject();
			}
		}

		/**
		 * Same shape as AccountNumber plus an optional SystemProcess attribute. Instances of this
		 * class fill ReportingData's generic element list.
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

			public static EMDInfo.ReportingData.GenericElement JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDInfo.ReportingData.GenericElement value, UnmarshallingContext ctx) throws JiBXException {
				EMDInfo.ReportingData.GenericElement obj;

				if (value == null) {
					obj = new EMDInfo.ReportingData.GenericElement();
				} else {
					obj = value;
				}

				return obj;
			}

			public static EMDInfo.ReportingData.GenericElement JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.ReportingData.GenericElement obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(obj);

				String minString = ctx.attributeText(null, "Min", null);
				minString = WhitespaceConversions.trim(minString);
				obj.setMin(minString == null ? null : new BigInteger(minString));

				String maxString = ctx.attributeText(null, "Max", null);
				maxString = WhitespaceConversions.trim(maxString);
				obj.setMax(maxString == null ? null : new BigInteger(maxString));

				String format = ctx.attributeText(null, "Format", null);
				obj.setFormat(format);

				String mandatory = ctx.attributeText(null, "Mandatory", null);
				obj.setMandatory(mandatory);

				String dataElementID = ctx.attributeText(null, "DataElementID");
				obj.setDataElementID(dataElementID);

				String dataElementName = ctx.attributeText(null, "DataElementName");
				obj.setDataElementName(dataElementName);

				// SystemProcess is optional, is read last and stays null when absent.
				String systemProcess = ctx.attributeText(null, "SystemProcess", null);
				obj.setSystemProcess(systemProcess);

				ctx.popObject();

				return obj;
			}

			public static EMDInfo.ReportingData.GenericElement JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDInfo.ReportingData.GenericElement obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				String genericElementString = ctx.parseContentText();
				obj.setString(genericElementString);

				ctx.popObject();

				return obj;
			}

			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(EMDInfo.ReportingData.GenericElement obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				MarshallingContext ctx2 = ctx;
				if (obj.getMin() != null) {
					ctx2 = ctx2.attribute(0, "Min", obj.getMin().toString());
				}
				if (obj.getMax() != null) {
					ctx2 = ctx2.attribute(0, "Max", obj.getMax().toString());
				}
				if (obj.getFormat() != null) {
					ctx2 = ctx2.attribute(0, "Format", obj.getFormat());
				}
				if (obj.getMandatory() != null) {
					ctx2 = ctx2.attribute(0, "Mandatory", obj.getMandatory());
				}
				ctx2 = ctx2.attribute(0, "DataElementID", obj.getDataElementID());
				ctx2 = ctx2.attribute(0, "DataElementName", obj.getDataElementName());
				// Written after the two required attributes, and only when non-null.
				if (obj.getSystemProcess() != null) {
					ctx2 = ctx2.attribute(0, "SystemProcess", obj.getSystemProcess());
				}
				ctx.popObject();
			}

			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDInfo.ReportingData.GenericElement obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				ctx.content(obj.getString());
				ctx.popObject();
			}
		}
	}

	/**
	 * Closed set of values for the Other form of payment. Each constant carries the exact text
	 * used in XML.
	 */
	public static enum Other implements Serializable {
		CASH("CASH"),
		
		CHECK("CHECK"),

		__("");

		private final String value;

		Other(String value) {
			this.value = value;
		}

		public String xmlValue() {
			return this.value;
		}

		/**
		 * Convert matching serialization value to enum constant.
		 * 
		 * @param value value used in serialization
		 * @return matching enum constant
		 */
		public static EMDInfo.Other convert(String value) {
			// Scans the constants from first to last and returns null when nothing matches,
			// whereas _jibx_deserialize throws in that case.
			EMDInfo.Other[] list = EMDInfo.Other.values();
			for (EMDInfo.Other inst : list) {
				if (inst.xmlValue().equals(value)) {
					return inst;
				}
			}
			return null;
		}

		public static String _com_evtavan_farelogix_ws_CommonTicketingTypes_EMDInfo$Other_jibx_serialize(
				EMDInfo.Other ref) {
			// A null reference serializes to null rather than failing.
			if (ref == null) {
				return null;
			}
			return ref.xmlValue();
		}

		public static String _jibx_serialize(EMDInfo.Other ref) {
			return _com_evtavan_farelogix_ws_CommonTicketingTypes_EMDInfo$Other_jibx_serialize(ref);
		}

		public static EMDInfo.Other _com_evtavan_farelogix_ws_CommonTicketingTypes_EMDInfo$Other_jibx_deserialize(
				String text) throws JiBXException {
			if (text == null) {
				return null;
			}
			EMDInfo.Other[] list = EMDInfo.Other.values();
			// Scans from the last constant to the first. Because every XML value is distinct, this
			// finds the same constant that convert would.
			for (int i = list.length; --i >= 0;) {
				if (text.equals(list[i].xmlValue())) {
					return list[i];
				}
			}
			String msg =
					new StringBuffer("No match found for value '").append(text).append(
							"' in enum class ").append("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDInfo$Other").toString();
			// The message names the unmatched text and the enum class, which helps trace bad
			// input.
			throw new JiBXException(msg);
		}

		public static EMDInfo.Other _jibx_deserialize(String text)
				throws JiBXException {
			return _com_evtavan_farelogix_ws_CommonTicketingTypes_EMDInfo$Other_jibx_deserialize(text);
		}
	}

	/**
	 * One service entry. Its attributes are EMDNumber, which is required, and TicketNumber. Its
	 * content is optional coupon associations, a required Description, optional fields and a
	 * required Price.
	 */
	public static class Service implements Serializable {
		private List<EMDInfo.Service.CouponAssociation> couponAssociationList = new ArrayList<EMDInfo.Service.CouponAssociation>();

		private String description;

		private String descriptionVariable;

		private String serviceLocation;

		/**
		 * Handled through the registered ServiceDate marshaller and unmarshaller, and only when
		 * present.
		 */
		private ServiceDate serviceDate;

		/**
		 * Text content of the Price element.
		 */
		private BigInteger priceInteger;

		/**
		 * Required Total attribute of the Price element.
		 */
		private BigInteger priceTotal;

		/**
		 * Unlike the outer EMDNumber field, this one is a plain integer read from an attribute.
		 */
		private BigInteger EMDNumber;

		private BigInteger ticketNumber;

		public List<EMDInfo.Service.CouponAssociation> getCouponAssociationList() {
			return couponAssociationList;
		}

		public void setCouponAssociationList(List<EMDInfo.Service.CouponAssociation> couponAssociationList) {
			this.couponAssociationList = couponAssociationList;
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

		public BigInteger getPriceInteger() {
			return priceInteger;
		}

		public void setPriceInteger(BigInteger priceInteger) {
			this.priceInteger = priceInteger;
		}

		public BigInteger getPriceTotal() {
			return priceTotal;
		}

		public void setPriceTotal(BigInteger priceTotal) {
			this.priceTotal = priceTotal;
		}

		public BigInteger getEMDNumber() {
			return EMDNumber;
		}

		public void setEMDNumber(BigInteger EMDNumber) {
			this.EMDNumber = EMDNumber;
		}

		public BigInteger getTicketNumber() {
			return ticketNumber;
		}

		public void setTicketNumber(BigInteger ticketNumber) {
			this.ticketNumber = ticketNumber;
		}

		public static EMDInfo.Service JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDInfo.Service value, UnmarshallingContext ctx) throws JiBXException {
			EMDInfo.Service obj;

			if (value == null) {
				obj = new EMDInfo.Service();
			} else {
				obj = value;
			}

			return obj;
		}

		/**
		 * Reads the attributes while the parser is on the Service start tag, before the content
		 * pass.
		 */
		public static EMDInfo.Service JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.Service obj, UnmarshallingContext ctx) throws JiBXException {

			ctx.pushTrackedObject(obj);

			// The two-argument form makes EMDNumber required. The value is trimmed and must parse
			// as an integer.
			String emdNumberString = ctx.attributeText(null, "EMDNumber");
			emdNumberString = WhitespaceConversions.trim(emdNumberString);
			obj.setEMDNumber(emdNumberString == null ? null : new BigInteger(emdNumberString));

			// TicketNumber is optional and stays null when absent.
			String ticketNumberString = ctx.attributeText(null, "TicketNumber", null);
			ticketNumberString = WhitespaceConversions.trim(ticketNumberString);
			obj.setTicketNumber(ticketNumberString == null ? null : new BigInteger(ticketNumberString));

			ctx.popObject();

			return obj;
		}

		/**
		 * Reads the children in this fixed order: coupons, Description, DescriptionVariable,
		 * ServiceLocation, ServiceDate, Price.
		 */
		public static EMDInfo.Service JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDInfo.Service obj, UnmarshallingContext ctx) throws JiBXException {

			ctx.pushObject(obj);

			List<EMDInfo.Service.CouponAssociation> couponAssociationList = obj.getCouponAssociationList();

			// The adapter's test decides whether coupon associations follow. When they do not, the
			// list is set to null.
			if (JiBX_binding_CommonTicketingTypesMungeAdapter
					.JiBX_binding_CommonTicketingTypes_test_1_33(ctx)) {
				couponAssociationList = JiBX_binding_CommonTicketingTypesMungeAdapter
						.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
								couponAssociationList, ctx);

				couponAssociationList = JiBX_binding_CommonTicketingTypesMungeAdapter
						.JiBX_binding_CommonTicketingTypes_unmarshal_1_33(
								couponAssociationList, ctx);

				obj.setCouponAssociationList(couponAssociationList);
			} else {
				obj.setCouponAssociationList((List)null);
			}

			// Description is required. DescriptionVariable and ServiceLocation below default to
			// null.
			String descriptionString = ctx.parseElementText(null, "Description");
			obj.setDescription(descriptionString);

			String descriptionVariableString = ctx.parseElementText(null, "DescriptionVariable", null);
			obj.setDescriptionVariable(descriptionVariableString);

			String serviceLocationString = ctx.parseElementText(null, "ServiceLocation", null);
			obj.setServiceLocation(serviceLocationString);

			ServiceDate serviceDate;
			// Asks the registered handler whether a ServiceDate element is next, so an absent date
			// stores null instead of failing.
			if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate")
					.isPresent(ctx)) {
				serviceDate = (ServiceDate)null;
			} else {
				ServiceDate preserviceDate = obj.getServiceDate();

				serviceDate = (ServiceDate)((IUnmarshallingContext)ctx)
						.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate")
						.unmarshal(preserviceDate, ctx);
			}
			obj.setServiceDate(serviceDate);
			// eat /EMDInfo/Service/Price
			// eat /EMDInfo/Service/Price/Total
			ctx.parseToStartTag(null, "Price");
			// The parser sits on the Price start tag, so the required Total attribute is read
			// before moving past it.
			String priceTotalString = ctx.attributeText(null, "Total");
			priceTotalString = WhitespaceConversions.trim(priceTotalString);
			obj.setPriceTotal(priceTotalString == null ? null : new BigInteger(priceTotalString));
			// eat /EMDInfo/Service/Price/Integer
			ctx.parsePastStartTag(null, "Price");
			// For example, <Price Total="2"> 4000 </Price> stores priceTotal 2 and priceInteger
			// 4000 after trimming.
			String priceIntegerString = ctx.parseContentText();
			priceIntegerString = WhitespaceConversions.trim(priceIntegerString);
			obj.setPriceInteger(priceIntegerString == null ? null : new BigInteger(priceIntegerString));

			// eat /EMDInfo/Service/Price
			ctx.parsePastCurrentEndTag(null, "Price");
			ctx.popObject();

			return obj;
		}

		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(EMDInfo.Service obj, MarshallingContext ctx) throws JiBXException {

			ctx.pushObject(obj);

			// Precondition: EMDNumber must be non-null, because it is converted with toString()
			// unconditionally.
			MarshallingContext ctx2 =
					ctx
							.attribute(0, "EMDNumber", obj.getEMDNumber().toString());
			if (obj.getTicketNumber() != null) {
				ctx2 = ctx2.attribute(0, "TicketNumber", obj.getTicketNumber().toString());
			}
			ctx.popObject();
		}

		/**
		 * Writes the children in the same order that the content pass reads them.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDInfo.Service obj, MarshallingContext ctx) throws JiBXException {

			ctx.pushObject(obj);

			List<EMDInfo.Service.CouponAssociation> couponAssociationList = obj.getCouponAssociationList();

			if (couponAssociationList != null) {
				JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_35(couponAssociationList, ctx);
			}

			// The context returned by element is reassigned to the parameter. Description is
			// always written, while the two following elements appear only when non-null.
			ctx = ctx.element(0, "Description", obj.getDescription());
			if (obj.getDescriptionVariable() != null) {
				ctx = ctx.element(0, "DescriptionVariable", obj.getDescriptionVariable());
			}
			if (obj.getServiceLocation() != null) {
				ctx = ctx.element(0, "ServiceLocation", obj.getServiceLocation());
			}
			// A null date writes nothing, which matches isPresent returning false on read.
			if (obj.getServiceDate() != null) {
				ServiceDate serviceDate = obj.getServiceDate();
				((IMarshallingContext)ctx)
						.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate")
						.marshal(serviceDate, ctx);
			}
			// start /EMDInfo/Service/Price
			ctx.startTagAttributes(0, "Price")
					.attribute(0, "Total", obj.getPriceTotal().toString())
					.closeStartContent()
					.content(obj.getPriceInteger().toString())
					// end /EMDInfo/Service/Price
					.endTag(0, "Price");
			// Precondition: priceTotal and priceInteger must both be set, because each is
			// converted with toString() above.
			ctx.popObject();
		}

		/**
		 * Links a service to coupons through an integer text value with two optional integer
		 * attributes.
		 */
		public static class CouponAssociation implements Serializable {
			private BigInteger integer;

			private BigInteger ticketCoupon;

			private BigInteger EMDCoupon;

			public BigInteger getInteger() {
				return integer;
			}

			public void setInteger(BigInteger integer) {
				this.integer = integer;
			}

			public BigInteger getTicketCoupon() {
				return ticketCoupon;
			}

			public void setTicketCoupon(BigInteger ticketCoupon) {
				this.ticketCoupon = ticketCoupon;
			}

			public BigInteger getEMDCoupon() {
				return EMDCoupon;
			}

			public void setEMDCoupon(BigInteger EMDCoupon) {
				this.EMDCoupon = EMDCoupon;
			}

			public static EMDInfo.Service.CouponAssociation JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDInfo.Service.CouponAssociation value, UnmarshallingContext ctx) throws JiBXException {
				EMDInfo.Service.CouponAssociation obj;

				if (value == null) {
					obj = new EMDInfo.Service.CouponAssociation();
				} else {
					obj = value;
				}

				return obj;
			}

			public static EMDInfo.Service.CouponAssociation JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.Service.CouponAssociation obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(obj);

				// Both attributes are optional, trimmed and parsed as integers. Each stays null
				// when absent.
				String ticketCouponString = ctx.attributeText(null, "TicketCoupon", null);
				ticketCouponString = WhitespaceConversions.trim(ticketCouponString);
				obj.setTicketCoupon(ticketCouponString == null ? null : new BigInteger(ticketCouponString));

				String emdCouponString = ctx.attributeText(null, "EMDCoupon", null);
				emdCouponString = WhitespaceConversions.trim(emdCouponString);
				obj.setEMDCoupon(emdCouponString == null ? null : new BigInteger(emdCouponString));

				ctx.popObject();

				return obj;
			}

			public static EMDInfo.Service.CouponAssociation JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDInfo.Service.CouponAssociation obj, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				// The text is trimmed before parsing, so " 1 " is stored as 1. An empty or
				// non-numeric value makes BigInteger throw NumberFormatException.
				String couponAssociationString = ctx.parseContentText();
				couponAssociationString = WhitespaceConversions.trim(couponAssociationString);
				obj.setInteger(couponAssociationString == null ? null : new BigInteger(couponAssociationString));

				ctx.popObject();

				return obj;
			}

			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(EMDInfo.Service.CouponAssociation obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				MarshallingContext ctx2 = ctx;
				if (obj.getTicketCoupon() != null) {
					ctx2 = ctx2.attribute(0, "TicketCoupon", obj.getTicketCoupon().toString());
				}
				if (obj.getEMDCoupon() != null) {
					ctx2 = ctx2.attribute(0, "EMDCoupon", obj.getEMDCoupon().toString());
				}
				ctx.popObject();
			}

			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDInfo.Service.CouponAssociation obj, MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

				// Precondition: the integer value must be non-null before marshalling, because it
				// is written with toString().
				ctx.content(obj.getInteger().toString());
				ctx.popObject();
			}
		}
	}

}
