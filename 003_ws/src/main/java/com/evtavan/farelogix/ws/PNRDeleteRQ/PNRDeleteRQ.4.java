package com.evtavan.farelogix.ws.PNRDeleteRQ;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("all")
public class PNRDeleteRQ implements Serializable, IUnmarshallable, IMarshallable {

	@SuppressWarnings("all")
	public static class DeleteOtherElements implements Serializable {

		/**
		 * The list starts empty rather than null, so the marshaller and callers can iterate over
		 * it without a null check until a setter replaces it.
		 */
		private List<ElementNumber> deleteOtherElementsElementNumberList = new ArrayList<ElementNumber>();
		private String deleteOtherElementsType;

		public List<ElementNumber> getDeleteOtherElementsElementNumberList() {

			return deleteOtherElementsElementNumberList;
		}

		public void setDeleteOtherElementsElementNumberList(List<ElementNumber> deleteOtherElementsElementNumberList) {

			this.deleteOtherElementsElementNumberList = deleteOtherElementsElementNumberList;
		}

		public String getDeleteOtherElementsType() {

			return deleteOtherElementsType;
		}

		public void setDeleteOtherElementsType(String deleteOtherElementsType) {

			this.deleteOtherElementsType = deleteOtherElementsType;
		}

		/**
		 * Test method for field values.
		 * 
		 * @param ctx
		 * @return true if match, false if not
		 */
		public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

			return ((IUnmarshallingContext) ctx).isAt(null, "DeleteOtherElements");
		}

		/**
		 * Create instance method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static DeleteOtherElements JiBX_binding_PNRDeleteRQ_newinstance_1_0(DeleteOtherElements obj, UnmarshallingContext ctx)
				throws JiBXException {

			// An existing instance is reused rather than replaced, so unmarshalling fills the
			// object the caller already holds.
			if (obj == null) {
				obj = new DeleteOtherElements();
			}
			return obj;
		}

		/**
		 * Unmarshal attributes and elements method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static DeleteOtherElements JiBX_binding_PNRDeleteRQ_unmarshal_1_0(DeleteOtherElements obj, UnmarshallingContext ctx)
				throws JiBXException {

			// Pushing the object before parsing makes it the current object while nested content
			// is unmarshalled. The pop below must stay paired with this push, or the context stack
			// will drift.
			ctx.pushTrackedObject(obj);
			// The parser is positioned on the start tag without passing it, so the required Type
			// attribute can be read first. A missing Type makes attributeText throw.
			ctx.parseToStartTag(null, "DeleteOtherElements");
			// unmarshal required attribute Type
			obj.setDeleteOtherElementsType(ctx.attributeText(null, "Type"));
			ctx.parsePastStartTag(null, "DeleteOtherElements");
			// The existing list is handed in for reuse, and the result replaces the field, so the
			// field always refers to the list that was filled.
			obj.setDeleteOtherElementsElementNumberList(JiBX_binding_PNRDeleteRQMungeAdapter
					.JiBX_binding_PNRDeleteRQ_unmarshal_1_1(
							JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(
									obj.getDeleteOtherElementsElementNumberList(), ctx),
							ctx));
			ctx.parsePastCurrentEndTag(null, "DeleteOtherElements");
			ctx.popObject();
			return obj;
		}

		/**
		 * Marshal attributes, elements, and text method.
		 * 
		 * @param obj
		 * @param ctx
		 */
		public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(DeleteOtherElements obj, MarshallingContext ctx) throws JiBXException {

			// This push and the pop at the end must stay balanced so that nested marshallers see
			// the right parent object.
			ctx.pushObject(obj);
			// Type is always written. Unlike the optional attributes of DeleteStoredPrice, it has
			// no null check here.
			MarshallingContext structure = ctx.startTagAttributes(0, "DeleteOtherElements")
					.attribute(0, "Type", obj.getDeleteOtherElementsType()).closeStartContent();
			JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_10(obj.getDeleteOtherElementsElementNumberList(), ctx);
			structure.endTag(0, "DeleteOtherElements");
			ctx.popObject();
		}
	}

	@SuppressWarnings("all")
	public static class DeleteStoredPrice implements Serializable {

		private String deleteStoredPriceString;
		private String deleteStoredPriceFareNumber;
		private String deleteStoredPriceRefType;

		public String getDeleteStoredPriceString() {

			return deleteStoredPriceString;
		}

		public void setDeleteStoredPriceString(String deleteStoredPriceString) {

			this.deleteStoredPriceString = deleteStoredPriceString;
		}

		public String getDeleteStoredPriceFareNumber() {

			return deleteStoredPriceFareNumber;
		}

		public void setDeleteStoredPriceFareNumber(String deleteStoredPriceFareNumber) {

			this.deleteStoredPriceFareNumber = deleteStoredPriceFareNumber;
		}

		public String getDeleteStoredPriceRefType() {

			return deleteStoredPriceRefType;
		}

		public void setDeleteStoredPriceRefType(String deleteStoredPriceRefType) {

			this.deleteStoredPriceRefType = deleteStoredPriceRefType;
		}

		/**
		 * Test method for field values.
		 * 
		 * @param ctx
		 * @return true if match, false if not
		 */
		public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

			org.jibx.runtime.impl.UnmarshallingContext ictx = (org.jibx.runtime.impl.UnmarshallingContext) ctx;
			return ictx.isAt(null, "DeleteStoredPrice");
		}

		/**
		 * Create instance method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static DeleteStoredPrice JiBX_binding_PNRDeleteRQ_newinstance_1_0(DeleteStoredPrice obj, UnmarshallingContext ctx)
				throws JiBXException {

			if (obj == null) {
				obj = new DeleteStoredPrice();
			}
			return obj;
		}

		/**
		 * Unmarshal attributes and elements method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static DeleteStoredPrice JiBX_binding_PNRDeleteRQ_unmarshal_1_0(DeleteStoredPrice obj, UnmarshallingContext ctx)
				throws JiBXException {

			org.jibx.runtime.impl.UnmarshallingContext ictx = (org.jibx.runtime.impl.UnmarshallingContext) ctx;
			ictx.pushTrackedObject(obj);
			// The parser stops on the start tag, so that FareNumber and RefType can be read before
			// parsePastStartTag.
			ictx.parseToStartTag(null, "DeleteStoredPrice");
			// unmarshal attribute FareNumber attr
			obj.setDeleteStoredPriceFareNumber((java.lang.String) ictx.attributeText(null, "FareNumber", null));
			// unmarshal attribute RefType attr
			obj.setDeleteStoredPriceRefType((java.lang.String) ictx.attributeText(null, "RefType", null));
			ictx.parsePastStartTag(null, "DeleteStoredPrice");
			// unmarshal content string
			obj.setDeleteStoredPriceString((String) ictx.parseContentText());
			ictx.parsePastCurrentEndTag(null, "DeleteStoredPrice");
			ictx.popObject();
			return obj;
		}

		/**
		 * Marshal attributes, elements, and text method.
		 * 
		 * @param obj
		 * @param ctx
		 */
		public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(DeleteStoredPrice obj, MarshallingContext ctx) throws JiBXException {

			org.jibx.runtime.impl.MarshallingContext octx = (org.jibx.runtime.impl.MarshallingContext) ctx;
			octx.pushObject(obj);
			MarshallingContext structure = octx.startTagAttributes(0, "DeleteStoredPrice");
			// Null attributes are left out completely rather than written as empty values. This
			// mirrors unmarshalling, where an absent attribute becomes null.
			if (obj.getDeleteStoredPriceFareNumber() != null) {
				structure = structure.attribute(0, "FareNumber", obj.getDeleteStoredPriceFareNumber());
			}
			if (obj.getDeleteStoredPriceRefType() != null) {
				structure = structure.attribute(0, "RefType", obj.getDeleteStoredPriceRefType());
			}
			structure.closeStartContent().writeContent(obj.getDeleteStoredPriceString());
			octx.endTag(0, "DeleteStoredPrice");
			octx.popObject();
		}
	}

	@SuppressWarnings("all")
	public static class FormOfPayment implements Serializable {

		/**
		 * The list starts empty so the unmarshaller has an instance to reuse and fill.
		 */
		private List<FormOfPaymentInner> formOfPaymentList = new ArrayList<FormOfPaymentInner>();

		public List<FormOfPaymentInner> getFormOfPaymentList() {

			return formOfPaymentList;
		}

		public void setFormOfPaymentList(List<FormOfPaymentInner> formOfPaymentList) {

			this.formOfPaymentList = formOfPaymentList;
		}

		/**
		 * Test method for field values.
		 * 
		 * @param ctx
		 * @return true if match, false if not
		 */
		public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

			org.jibx.runtime.impl.UnmarshallingContext ictx = (org.jibx.runtime.impl.UnmarshallingContext) ctx;
			return ictx.isAt(null, "FormOfPayment");
		}

		/**
		 * Create instance method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static FormOfPayment JiBX_binding_PNRDeleteRQ_newinstance_1_0(FormOfPayment obj, UnmarshallingContext ctx)
				throws JiBXException {

			if (obj == null) {
				obj = new FormOfPayment();
			}
			return obj;
		}

		/**
		 * Unmarshal attributes and elements method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static FormOfPayment JiBX_binding_PNRDeleteRQ_unmarshal_1_0(FormOfPayment obj, UnmarshallingContext ctx)
				throws JiBXException {

			org.jibx.runtime.impl.UnmarshallingContext ictx = (org.jibx.runtime.impl.UnmarshallingContext) ctx;
			ictx.pushTrackedObject(obj);
			// FormOfPayment has no attributes of its own, so the parser moves straight past the
			// start tag. The inner list can then begin on the first child.
			ictx.parsePastStartTag(null, "FormOfPayment");
			obj.setFormOfPaymentList((List<FormOfPaymentInner>) JiBX_binding_PNRDeleteRQMungeAdapter
					.JiBX_binding_PNRDeleteRQ_unmarshal_1_9(
							JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getFormOfPaymentList(),
									ctx),
							ctx));
			ictx.parsePastCurrentEndTag(null, "FormOfPayment");
			ictx.popObject();
			return obj;
		}

		/**
		 * Marshal attributes, elements, and text method.
		 * 
		 * @param obj
		 * @param ctx
		 */
		public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(FormOfPayment obj, MarshallingContext ctx) throws JiBXException {

			org.jibx.runtime.impl.MarshallingContext octx = (org.jibx.runtime.impl.MarshallingContext) ctx;
			octx.pushObject(obj);
			// The start tag is closed immediately because no attributes are written. All child
			// content comes from the list marshaller.
			octx.startTag(0, "FormOfPayment");
			JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_18(obj.getFormOfPaymentList(), octx);
			octx.endTag(0, "FormOfPayment");
			octx.popObject();
		}

		@SuppressWarnings("all")
		public static class FormOfPaymentInner implements Serializable {

			/**
			 * -1 means no branch chosen yet; 0 is the CreditCard branch and 1 is the Other branch.
			 * Only one branch can hold data at a time.
			 */
			private int formOfPaymentListSelect = -1;

			private static final int CREDIT_CARD_CHOICE = 0;
			private String creditCardCCCode;
			private String creditCardCCNumber;
			private BigInteger creditCardMonth;
			private BigInteger creditCardYear;
			private String creditCardSecurityID;
			private Authorization authorization;
			private AuthorizationData authorizationData;
			private ReportingData reportingData;
			private Choice choice;
			private ApprovalCode approvalCode;
			private PaymentPlanInfo paymentPlanInfo;
			private ExtendedPayment extendedPayment;
			private Remark remark;
			private CCAddressGroup CCAddressGroup1;

			private static final int OTHER_CHOICE = 1;
			private String otherString;
			private String otherPartialAmount;

			/**
			 * The first setter called fixes the branch. Calling a setter from the other branch
			 * throws until clearFormOfPaymentListSelect() resets it. Calling setters from the same
			 * branch again is allowed any number of times.
			 */
			private void setFormOfPaymentListSelect(int value) {

				if (this.formOfPaymentListSelect == -1) {
					this.formOfPaymentListSelect = value;
				} else if (this.formOfPaymentListSelect != value) {
					throw new java.lang.IllegalStateException("Need to call clearFormOfPaymentListSelect() before changing existing choice");
				}
			}

			/**
			 * This resets only the branch marker. Fields already set on either branch keep their
			 * values.
			 */
			public void clearFormOfPaymentListSelect() {

				this.formOfPaymentListSelect = -1;
			}

			/**
			 * This is false both for an instance with no branch chosen yet and for one on the
			 * Other branch.
			 */
			public boolean ifCreditCard() {

				return (formOfPaymentListSelect == CREDIT_CARD_CHOICE);
			}

			public String getCreditCardCCCode() {

				return creditCardCCCode;
			}

			/**
			 * Passing null still picks the CreditCard branch, because the marker is set before the
			 * value is stored.
			 */
			public void setCreditCardCCCode(String creditCardCCCode) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.creditCardCCCode = creditCardCCCode;
			}

			public String getCreditCardCCNumber() {

				return creditCardCCNumber;
			}

			public void setCreditCardCCNumber(String creditCardCCNumber) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.creditCardCCNumber = creditCardCCNumber;
			}

			public BigInteger getCreditCardMonth() {

				return creditCardMonth;
			}

			public void setCreditCardMonth(BigInteger creditCardMonth) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.creditCardMonth = creditCardMonth;
			}

			public BigInteger getCreditCardYear() {

				return creditCardYear;
			}

			public void setCreditCardYear(BigInteger creditCardYear) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.creditCardYear = creditCardYear;
			}

			public String getCreditCardSecurityID() {

				return creditCardSecurityID;
			}

			public void setCreditCardSecurityID(String creditCardSecurityID) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.creditCardSecurityID = creditCardSecurityID;
			}

			public Authorization getAuthorization() {

				return authorization;
			}

			public void setAuthorization(Authorization authorization) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.authorization = authorization;
			}

			public AuthorizationData getAuthorizationData() {

				return authorizationData;
			}

			public void setAuthorizationData(AuthorizationData authorizationData) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.authorizationData = authorizationData;
			}

			public ReportingData getReportingData() {

				return reportingData;
			}

			public void setReportingData(ReportingData reportingData) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.reportingData = reportingData;
			}

			public Choice getChoice() {

				return choice;
			}

			public void setChoice(Choice choice) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.choice = choice;
			}

			public ApprovalCode getApprovalCode() {

				return approvalCode;
			}

			public void setApprovalCode(ApprovalCode approvalCode) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.approvalCode = approvalCode;
			}

			public PaymentPlanInfo getPaymentPlanInfo() {

				return paymentPlanInfo;
			}

			public void setPaymentPlanInfo(PaymentPlanInfo paymentPlanInfo) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.paymentPlanInfo = paymentPlanInfo;
			}

			public ExtendedPayment getExtendedPayment() {

				return extendedPayment;
			}

			public void setExtendedPayment(ExtendedPayment extendedPayment) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.extendedPayment = extendedPayment;
			}

			public Remark getRemark() {

				return remark;
			}

			public void setRemark(Remark remark) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.remark = remark;
			}

			public CCAddressGroup getCCAddressGroup1() {

				return CCAddressGroup1;
			}

			public void setCCAddressGroup1(CCAddressGroup CCAddressGroup1) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.CCAddressGroup1 = CCAddressGroup1;
			}

			public boolean ifOther() {

				return (formOfPaymentListSelect == OTHER_CHOICE);
			}

			public String getOtherString() {

				return otherString;
			}

			/**
			 * Passing null still picks the Other branch.
			 */
			public void setOtherString(String otherString) {

				setFormOfPaymentListSelect(OTHER_CHOICE);
				this.otherString = otherString;
			}

			public String getOtherPartialAmount() {

				return otherPartialAmount;
			}

			public void setOtherPartialAmount(String otherPartialAmount) {

				setFormOfPaymentListSelect(OTHER_CHOICE);
				this.otherPartialAmount = otherPartialAmount;
			}

			/**
			 * Test method for field values.
			 * 
			 * @param ctx
			 * @return true if match, false if not
			 */
			public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

				org.jibx.runtime.impl.UnmarshallingContext ictx = (org.jibx.runtime.impl.UnmarshallingContext) ctx;
				// This returns true for either branch of the choice. A list loop can rely on it to
				// stop at the first tag that is neither CreditCard nor Other.
				return ictx.isAt(null, "CreditCard") || ictx.isAt(null, "Other");
			}

			/**
			 * Create instance method.
			 * 
			 * @param obj
			 * @param ctx
			 * @return instance
			 */
			public static FormOfPaymentInner JiBX_binding_PNRDeleteRQ_newinstance_1_0(FormOfPaymentInner obj, UnmarshallingContext ctx)
					throws JiBXException {

				if (obj == null) {
					obj = new FormOfPaymentInner();
				}
				return obj;
			}

			/**
			 * Unmarshal attributes and elements method.
			 * 
			 * @param obj
			 * @param ctx
			 * @return instance
			 */
			public static FormOfPaymentInner JiBX_binding_PNRDeleteRQ_unmarshal_1_0(FormOfPaymentInner obj, UnmarshallingContext ctx)
					throws JiBXException {

				org.jibx.runtime.impl.UnmarshallingContext ictx = (org.jibx.runtime.impl.UnmarshallingContext) ctx;
				ictx.pushTrackedObject(obj);
				// CreditCard is checked first and Other second. If neither is present, the object
				// is returned with no branch chosen. A reused obj already on the Other branch
				// throws IllegalStateException as soon as the first CreditCard setter runs.
				if (ictx.isAt(null, "CreditCard")) {
					ictx.parsePastStartTag(null, "CreditCard");
					// unmarshal element field creditCardCCCode
					obj.setCreditCardCCCode((java.lang.String) ictx.parseElementText(null, "CCCode"));
					// unmarshal element field creditCardCCNumber
					obj.setCreditCardCCNumber((java.lang.String) ictx.parseElementText(null, "CCNumber"));
					// Month and Year are read in sequence inside CCExpiration, which is a required
					// wrapper. Its start and end tags must bracket exactly these two reads.
					ictx.parsePastStartTag(null, "CCExpiration");
					// unmarshal element field creditCardMonth

					String monthText = WhitespaceConversions.trim(ictx.parseElementText(null, "Month"));
					java.math.BigInteger month = (monthText == null ? null : new java.math.BigInteger(monthText));
					obj.setCreditCardMonth(month);
					// unmarshal element field creditCardYear

					String yearText = WhitespaceConversions.trim(ictx.parseElementText(null, "Year"));
					java.math.BigInteger year = (yearText == null ? null : new java.math.BigInteger(yearText));
					obj.setCreditCardYear(year);
					ictx.parsePastCurrentEndTag(null, "CCExpiration");
					// unmarshal element field creditCardSecurityID
					obj.setCreditCardSecurityID((java.lang.String) ictx.parseElementText(null, "SecurityID", null));
					// unmarshal element field authorization
					obj.setAuthorization(
							(PNRDeleteRQ.Authorization) (!Authorization.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ? null
									: Authorization.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
											Authorization.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getAuthorization(), ictx), ictx)));
					if (ictx.isAt(null, "AuthorizationData")) {
						ictx.parsePastStartTag(null, "AuthorizationData");
						// unmarshal element field authorizationData
						obj.setAuthorizationData(
								(PNRDeleteRQ.AuthorizationData) (AuthorizationData.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
										AuthorizationData.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getAuthorizationData(), ictx), ictx)));
						ictx.parsePastCurrentEndTag(null, "AuthorizationData");
					} else {
						// The null setters in these else branches still select the CreditCard
						// branch. They also clear any value left over from a reused obj, so
						// optional elements missing from the XML do not keep stale data.
						obj.setAuthorizationData((PNRDeleteRQ.AuthorizationData) null);
					}
					if (ictx.isAt(null, "ReportingData")) {
						ictx.parsePastStartTag(null, "ReportingData");
						// unmarshal element field reportingData
						obj.setReportingData((PNRDeleteRQ.ReportingData) (ReportingData.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
								ReportingData.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getReportingData(), ictx), ictx)));
						ictx.parsePastCurrentEndTag(null, "ReportingData");
					} else {
						obj.setReportingData((PNRDeleteRQ.ReportingData) null);
					}
					// unmarshal element field choice
					obj.setChoice((PNRDeleteRQ.Choice) (!Choice.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ? null
							: Choice.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Choice.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getChoice(), ictx),
									ictx)));
					// unmarshal element field approvalCode
					obj.setApprovalCode((PNRDeleteRQ.ApprovalCode) (!ApprovalCode.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ? null
							: ApprovalCode.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
									ApprovalCode.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getApprovalCode(), ictx), ictx)));
					if (ictx.isAt(null, "PaymentPlanInfo")) {
						ictx.parsePastStartTag(null, "PaymentPlanInfo");
						// unmarshal element field paymentPlanInfo
						obj.setPaymentPlanInfo(
								(PNRDeleteRQ.PaymentPlanInfo) (PaymentPlanInfo.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
										PaymentPlanInfo.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getPaymentPlanInfo(), ictx), ictx)));
						ictx.parsePastCurrentEndTag(null, "PaymentPlanInfo");
					} else {
						obj.setPaymentPlanInfo((PNRDeleteRQ.PaymentPlanInfo) null);
					}
					// unmarshal element field extendedPayment
					obj.setExtendedPayment((PNRDeleteRQ.ExtendedPayment) (!ExtendedPayment.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ? null
							: ExtendedPayment.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
									ExtendedPayment.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getExtendedPayment(), ictx), ictx)));
					// unmarshal element field remark
					obj.setRemark(
							(PNRDeleteRQ.Remark) (!Remark.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ? null
									: Remark.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Remark.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getRemark(), ictx), ictx)));
					if (ictx.isAt(null, "CCAddressGroup")) {
						ictx.parsePastStartTag(null, "CCAddressGroup");
						// unmarshal element field CCAddressGroup1
						obj.setCCAddressGroup1(
								(PNRDeleteRQ.CCAddressGroup) (CCAddressGroup.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
										CCAddressGroup.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getCCAddressGroup1(), ictx), ictx)));
						ictx.parsePastCurrentEndTag(null, "CCAddressGroup");
					} else {
						obj.setCCAddressGroup1((PNRDeleteRQ.CCAddressGroup) null);
					}
					ictx.parsePastCurrentEndTag(null, "CreditCard");
				} else if (ictx.isAt(null, "Other")) {
					// Attributes can only be read while the parser sits on the start tag.
					// PartialAmount must therefore be read before parsePastStartTag moves past it.
					ictx.parseToStartTag(null, "Other");
					// unmarshal attribute partialAmount attr
					obj.setOtherPartialAmount((java.lang.String) ictx.attributeText(null, "PartialAmount", null));
					ictx.parsePastStartTag(null, "Other");
					// unmarshal content string
					obj.setOtherString((String) ictx.parseContentText());
					ictx.parsePastCurrentEndTag(null, "Other");
				}
				ictx.popObject();
				return obj;
			}
		}
	}
}
