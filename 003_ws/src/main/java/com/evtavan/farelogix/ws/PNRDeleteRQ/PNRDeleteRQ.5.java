package com.evtavan.farelogix.ws.PNRDeleteRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;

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

public class PNRDeleteRQ
    implements Serializable, IUnmarshallable, IMarshallable
{
    public static class FormOfPayment implements Serializable
    {
        public static class FormOfPaymentInner implements Serializable
        {
            private Authorization authorization;
            private AuthorizationData authorizationData;
            private ReportingData reportingData;
            private Choice choice;
            private ApprovalCode approvalCode;
            private PaymentPlanInfo paymentPlanInfo;
            private ExtendedPayment extendedPayment;
            private Remark remark;

            /**
             * 'PNRDeleteRQ_marshal_1_0' marshalling. Handles marshalling
             * from FormOfPaymentInner instance to PNRDeleteRQ XML.
             *
             * @param obj
             * @param ictx
             * @throws JiBXException
             */
            public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                    FormOfPaymentInner obj, MarshallingContext ictx)
                throws JiBXException
            {
                // begin marshalling content
                ictx.pushObject(obj);
                // Both branches are independent checks, not an if/else: when ifCreditCard() and
                // ifOther() are both true, a CreditCard element and then an Other element are
                // written in that order. When neither is true, nothing is written between the push
                // and the pop of obj.
                if (obj.ifCreditCard()) {
                    // marshal required elements "CCCode" and "CCNumber"
                    MarshallingContext ctx = ictx.startTag(0, "CreditCard")
                       .element(0, "CCCode", obj.getCreditCardCCCode())
                       .element(0, "CCNumber", obj.getCreditCardCCNumber());
                    // marshal nested "CCExpiration"
                    ictx.startTag(0, "CCExpiration")
                       .element(0, "Month",
                                obj.getCreditCardMonth().toString())
                       .element(0, "Year",
                                obj.getCreditCardYear().toString())
                       .endTag(0, "CCExpiration");
                    // The SecurityID element is written after CCExpiration has already been closed
                    // through ictx, so in the output it follows CCExpiration. Moving this block
                    // above the CCExpiration block would change the element order that a reader
                    // expects.
                    if (obj.getCreditCardSecurityID() != null) {
                        // marshal optional element "SecurityID" value
                        ctx = ctx.element(0, "SecurityID",
                                          obj.getCreditCardSecurityID());
                    }
                    Authorization authorization = obj.getAuthorization();
                    // optional element
                    if (authorization != null) {
                        // The Authorization binding opens and closes its own Authorization
                        // element, so no startTag or endTag surrounds this call. This differs from
                        // AuthorizationData and ReportingData below, which only write child
                        // content.
                        Authorization.JiBX_binding_PNRDeleteRQ_marshal_1_0(authorization,
                                                                           ictx);
                    }
                    // AuthorizationData.marshal writes only the child elements, so the
                    // AuthorizationData wrapper tag has to be opened here and closed afterwards.
                    // If every field of the object is null, an empty AuthorizationData element is
                    // still written.
                    if (obj.getAuthorizationData() != null) {
                        // marshal as element
                        AuthorizationData authorizationData = obj
                                                              .getAuthorizationData();
                        // The wrapper tag must be open before the nested binding is called, and it
                        // must be closed right after the call, or the nested children end up under
                        // the wrong parent element.
                        ictx.startTag(0, "AuthorizationData");
                        AuthorizationData.JiBX_binding_PNRDeleteRQ_marshal_1_0(authorizationData,
                                                                               ictx);
                        ictx.endTag(0, "AuthorizationData");
                    }
                    // ReportingData.marshal writes only the child elements, so the wrapper is
                    // supplied here, as it is for AuthorizationData. An object whose fields are
                    // all null and whose list is empty or null still produces an empty
                    // ReportingData element.
                    if (obj.getReportingData() != null) {
                        // marshal as element
                        ReportingData reportingData = obj.getReportingData();
                        ictx.startTag(0, "ReportingData");
                        ReportingData.JiBX_binding_PNRDeleteRQ_marshal_1_0(reportingData,
                                                                           ictx);
                        ictx.endTag(0, "ReportingData");
                    }
                    // The choice element is optional, and its binding writes its own enclosing
                    // element.
                    Choice choice = obj.getChoice();
                    // optional element
                    if (choice != null) {
                        Choice.JiBX_binding_PNRDeleteRQ_marshal_1_0(choice,
                                                                    ictx);
                    }
                    // The approval-code element is optional, and its binding writes its own
                    // element tags.
                    ApprovalCode approvalCode = obj.getApprovalCode();
                    // optional element
                    if (approvalCode != null) {
                        ApprovalCode.JiBX_binding_PNRDeleteRQ_marshal_1_0(approvalCode,
                                                                          ictx);
                    }
                    // The PaymentPlanInfo wrapper is written here, so its binding writes only the
                    // inner content.
                    if (obj.getPaymentPlanInfo() != null) {
                        // marshal as element
                        PaymentPlanInfo paymentPlanInfo = obj.getPaymentPlanInfo();
                        ictx.startTag(0, "PaymentPlanInfo");
                        PaymentPlanInfo.JiBX_binding_PNRDeleteRQ_marshal_1_0(paymentPlanInfo,
                                                                             ictx);
                        ictx.endTag(0, "PaymentPlanInfo");
                    }
                    // The extended-payment element is optional, and its binding writes its own
                    // element tags.
                    ExtendedPayment extendedPayment = obj.getExtendedPayment();
                    // optional element
                    if (extendedPayment != null) {
                        ExtendedPayment.JiBX_binding_PNRDeleteRQ_marshal_1_0(extendedPayment,
                                                                             ictx);
                    }
                    // The remark element is optional, and its binding writes its own element tags.
                    Remark remark = obj.getRemark();
                    // optional element
                    if (remark != null) {
                        Remark.JiBX_binding_PNRDeleteRQ_marshal_1_0(remark,
                                                                    ictx);
                    }
                    // The CCAddressGroup wrapper is written here around the binding's content. It
                    // is the last optional child, so it comes right before the closing CreditCard
                    // tag.
                    if (obj.getCCAddressGroup1() != null) {
                        // marshal as element
                        CCAddressGroup ccAddressGroup1 = obj.getCCAddressGroup1();
                        ictx.startTag(0, "CCAddressGroup");
                        CCAddressGroup.JiBX_binding_PNRDeleteRQ_marshal_1_0(ccAddressGroup1,
                                                                            ictx);
                        ictx.endTag(0, "CCAddressGroup");
                    }
                    // This closes the CreditCard element opened at the start of the branch. Every
                    // optional child above must be written before this line, because anything
                    // written after it would become a sibling of CreditCard.
                    ctx.endTag(0, "CreditCard");
                }
                // Other is written as an element with optional attributes and a text body.
                // startTagAttributes leaves the start tag open so that PartialAmount can be added
                // before closeStartContent is called.
                if (obj.ifOther()) {
                    // output required wrapper element (no new object)
                    MarshallingContext ctx = ictx.startTagAttributes(0, "Other");
                    // The PartialAmount attribute is written only when it is not null. It has to
                    // be added before closeStartContent, because attributes cannot follow the
                    // closed start tag.
                    if (obj.getOtherPartialAmount() != null) {
                        // marshal optional attribute "PartialAmount" value
                        ctx = ctx.attribute(0, "PartialAmount",
                                            obj.getOtherPartialAmount());
                    }
                    // marshal required element content value
                    ctx.closeStartContent()
                       .writeContent(obj.getOtherString())
                       .endTag(0, "Other");
                }
                // end - marshalling content
                ictx.popObject();
            }

            /**
             * This is the Authorization element. Its required attribute Type holds one of A, S or
             * D, and its content holds a required Amount followed by an AirlineCode.
             */
            public static class Authorization implements Serializable
            {
                /**
                 * The constant names are the exact attribute text. Unmarshalling uses valueOf and
                 * marshalling uses name(), so renaming a constant changes the XML that is accepted
                 * and produced.
                 */
                public enum Type implements Serializable
                {
                    A,
                    S,
                    D;

                }

                /**
                 * Authorization amount
                 */
                private BigInteger authorizationAmount;

                /**
                 * Authorization airline code
                 */
                private AirlineCode authorizationAirlineCode;

                /**
                 * Authorization type
                 */
                private Authorization.Type authorizationType;

                /**
                 * Access method for authorizationAmount.
                 *
                 * @return the current value of authorizationAmount
                 */
                public BigInteger getAuthorizationAmount()
                {
                    return authorizationAmount;
                }

                /**
                 * Setter method for authorizationAmount.
                 *
                 * @param authorizationAmount the new value for authorizationAmount
                 */
                public void setAuthorizationAmount(
                    BigInteger authorizationAmount)
                {
                    this.authorizationAmount = authorizationAmount;
                }

                /**
                 * Access method for authorizationAirlineCode.
                 *
                 * @return the current value of authorizationAirlineCode
                 */
                public AirlineCode getAuthorizationAirlineCode()
                {
                    return authorizationAirlineCode;
                }

                /**
                 * Setter method for authorizationAirlineCode.
                 *
                 * @param authorizationAirlineCode the new value for authorizationAirlineCode
                 */
                public void setAuthorizationAirlineCode(
                    AirlineCode authorizationAirlineCode)
                {
                    this.authorizationAirlineCode = authorizationAirlineCode;
                }

                /**
                 * Access method for authorizationType.
                 *
                 * @return the current value of authorizationType
                 */
                public Authorization.Type getAuthorizationType()
                {
                    return authorizationType;
                }

                /**
                 * Setter method for authorizationType.
                 *
                 * @param authorizationType the new value for authorizationType
                 */
                public void setAuthorizationType(
                    Authorization.Type authorizationType)
                {
                    this.authorizationType = authorizationType;
                }

                /**
                 * 'PNRDeleteRQ_test_1_0' unmarshalling. Checks whether the
                 * parser is positioned at an Authorization element.
                 *
                 * @param ictx
                 * @return true if at an "Authorization" element
                 * @throws JiBXException
                 */
                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(
                        UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // check for legal element name
                    return ((IUnmarshallingContext)ictx).isAt(null, "Authorization");
                }

                /**
                 * 'PNRDeleteRQ_newinstance_1_0' unmarshalling. Returns the
                 * given Authorization instance, or a new one if it is null.
                 *
                 * @param obj
                 * @param ictx
                 * @return existing or new Authorization instance
                 * @throws JiBXException
                 */
                public static Authorization JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        Authorization obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // If a caller supplies an existing instance, it is reused and filled in place.
                    // A new instance is created only when none is supplied.
                    if (obj == null) {
                        obj = new Authorization();
                    }
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_unmarshal_1_0' unmarshalling. Handles
                 * unmarshalling from PNRDeleteRQ XML to Authorization
                 * instance.
                 *
                 * @param obj
                 * @param ictx
                 * @return Authorization instance unmarshalled from XML
                 * @throws JiBXException
                 */
                public static Authorization JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        Authorization obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // begin unmarshalling content
                    ictx.pushTrackedObject(obj);
                    // The attribute must be read while the parser is positioned on the start tag,
                    // before parsePastStartTag moves the parser into the content.
                    ictx.parseToStartTag(null, "Authorization");
                    {
                        // unmarshal required attribute "Type" value
                        String value = WhitespaceConversions
                                       .trim(ictx.attributeText(null, "Type"));
                        // Any text other than A, S or D after trimming makes valueOf throw
                        // IllegalArgumentException. A missing attribute gives a null value, which
                        // is stored as a null type.
                        obj.setAuthorizationType(value == null ? null
                                                 : Type.valueOf(value));
                    }
                    ictx.parsePastStartTag(null, "Authorization");
                    {
                        // unmarshal simple element "Amount" content
                        String value = WhitespaceConversions
                                       .trim(ictx.parseElementText(null, "Amount"));
                        // Amount is parsed as an arbitrary-precision integer, so "00150" becomes
                        // 150. A value with a decimal point or any other non-digit text makes the
                        // BigInteger constructor throw NumberFormatException.
                        obj.setAuthorizationAmount(value == null ? null
                                                   : new BigInteger(value));
                    }
                    {
                        // unmarshal element "AirlineCode"
                        AirlineCode value = obj.getAuthorizationAirlineCode();
                        // The existing AirlineCode is passed to the unmarshaller so that the
                        // shared CommonTypes binding can fill it or replace it. The result is
                        // always stored back on the object.
                        obj.setAuthorizationAirlineCode((AirlineCode)((IUnmarshallingContext)ictx)
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
                                .unmarshal(value, ictx));
                    }
                    // The parser must end past the Authorization end tag, so that the caller's
                    // next isAt check sees the following sibling element.
                    ictx.parsePastCurrentEndTag(null, "Authorization");
                    // end - element content
                    ictx.popObject();
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_marshal_1_0' marshalling. Handles marshalling
                 * from Authorization instance to PNRDeleteRQ XML.
                 *
                 * @param obj
                 * @param ictx
                 * @throws JiBXException
                 */
                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        Authorization obj, MarshallingContext ictx)
                    throws JiBXException
                {
                    // begin marshalling content
                    ictx.pushObject(obj);
                    // output required wrapper element (no new object)
                    MarshallingContext ctx = ictx
                          .startTagAttributes(0, "Authorization")
                          .attribute(0, "Type",
                                     obj.getAuthorizationType().name())
                          // marshal required element content value
                          .closeStartContent()
                          .element(0, "Amount",
                                   obj.getAuthorizationAmount().toString());
                    // marshal object as nested binding only
                    AirlineCode value = obj.getAuthorizationAirlineCode();
                    ((IMarshallingContext)ictx)
                        .getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
                        .marshal(value, ictx);
                    // Type, Amount and AirlineCode are all dereferenced without null checks while
                    // marshalling. A null type or a null amount therefore throws a
                    // NullPointerException before this end tag is written.
                    ctx.endTag(0, "Authorization");
                    // end - required wrapper content
                    ictx.popObject();
                }

            }

            /**
             * This holds the optional payment-authorization fields. Each field maps to one child
             * element of the same name, both read and written in the order they are declared.
             */
            public static class AuthorizationData implements Serializable
            {
                /**
                 * Transaction identifier
                 */
                private String transactionIdentifier;

                /**
                 * Authorization response code
                 */
                private String authResCode;

                /**
                 * Validation code
                 */
                private String validationCode;

                /**
                 * Authorization Characteristic Indicator
                 */
                private String authCharInd;

                /**
                 * Electronic Commerce Indicator
                 */
                private String ecommerceInd;

                /**
                 * Banknet Reference date
                 */
                private String bankNetRefDate;

                /**
                 * The Banknet Reference number
                 */
                private String banknetReferenceNumber;

                /**
                 * Payment ID
                 */
                private String paymentID;

                /**
                 * Address Verification Result code
                 */
                private String addVerfCode;

                /**
                 * Access method for transactionIdentifier.
                 *
                 * @return the current value of transactionIdentifier
                 */
                public String getTransactionIdentifier()
                {
                    return transactionIdentifier;
                }

                /**
                 * Setter method for transactionIdentifier.
                 *
                 * @param transactionIdentifier the new value for transactionIdentifier
                 */
                public void setTransactionIdentifier(
                    String transactionIdentifier)
                {
                    this.transactionIdentifier = transactionIdentifier;
                }

                /**
                 * Access method for authResCode.
                 *
                 * @return the current value of authResCode
                 */
                public String getAuthResCode()
                {
                    return authResCode;
                }

                /**
                 * Setter method for authResCode.
                 *
                 * @param authResCode the new value for authResCode
                 */
                public void setAuthResCode(String authResCode)
                {
                    this.authResCode = authResCode;
                }

                /**
                 * Access method for validationCode.
                 *
                 * @return the current value of validationCode
                 */
                public String getValidationCode()
                {
                    return validationCode;
                }

                /**
                 * Setter method for validationCode.
                 *
                 * @param validationCode the new value for validationCode
                 */
                public void setValidationCode(String validationCode)
                {
                    this.validationCode = validationCode;
                }

                /**
                 * Access method for authCharInd.
                 *
                 * @return the current value of authCharInd
                 */
                public String getAuthCharInd()
                {
                    return authCharInd;
                }

                /**
                 * Setter method for authCharInd.
                 *
                 * @param authCharInd the new value for authCharInd
                 */
                public void setAuthCharInd(String authCharInd)
                {
                    this.authCharInd = authCharInd;
                }

                /**
                 * Access method for ecommerceInd.
                 *
                 * @return the current value of ecommerceInd
                 */
                public String getEcommerceInd()
                {
                    return ecommerceInd;
                }

                /**
                 * Setter method for ecommerceInd.
                 *
                 * @param ecommerceInd the new value for ecommerceInd
                 */
                public void setEcommerceInd(String ecommerceInd)
                {
                    this.ecommerceInd = ecommerceInd;
                }

                /**
                 * Access method for bankNetRefDate.
                 *
                 * @return the current value of bankNetRefDate
                 */
                public String getBankNetRefDate()
                {
                    return bankNetRefDate;
                }

                /**
                 * Setter method for bankNetRefDate.
                 *
                 * @param bankNetRefDate the new value for bankNetRefDate
                 */
                public void setBankNetRefDate(String bankNetRefDate)
                {
                    this.bankNetRefDate = bankNetRefDate;
                }

                /**
                 * Access method for banknetReferenceNumber.
                 *
                 * @return the current value of banknetReferenceNumber
                 */
                public String getBanknetReferenceNumber()
                {
                    return banknetReferenceNumber;
                }

                /**
                 * Setter method for banknetReferenceNumber.
                 *
                 * @param banknetReferenceNumber the new value for banknetReferenceNumber
                 */
                public void setBanknetReferenceNumber(
                    String banknetReferenceNumber)
                {
                    this.banknetReferenceNumber = banknetReferenceNumber;
                }

                /**
                 * Access method for paymentID.
                 *
                 * @return the current value of paymentID
                 */
                public String getPaymentID()
                {
                    return paymentID;
                }

                /**
                 * Setter method for paymentID.
                 *
                 * @param paymentID the new value for paymentID
                 */
                public void setPaymentID(String paymentID)
                {
                    this.paymentID = paymentID;
                }

                /**
                 * Access method for addVerfCode.
                 *
                 * @return the current value of addVerfCode
                 */
                public String getAddVerfCode()
                {
                    return addVerfCode;
                }

                /**
                 * Setter method for addVerfCode.
                 *
                 * @param addVerfCode the new value for addVerfCode
                 */
                public void setAddVerfCode(String addVerfCode)
                {
                    this.addVerfCode = addVerfCode;
                }

                /**
                 * 'PNRDeleteRQ_newinstance_1_0' unmarshalling. Returns the
                 * given AuthorizationData instance, or a new one if it is
                 * null.
                 *
                 * @param obj
                 * @param ictx
                 * @return existing or new AuthorizationData instance
                 * @throws JiBXException
                 */
                public static AuthorizationData JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        AuthorizationData obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // If a caller supplies an existing instance, it is reused. A new instance is
                    // created only when none is supplied.
                    if (obj == null) {
                        obj = new AuthorizationData();
                    }
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_unmarshal_1_0' unmarshalling. Handles
                 * unmarshalling from PNRDeleteRQ XML to AuthorizationData
                 * instance.
                 *
                 * @param obj
                 * @param ictx
                 * @return AuthorizationData instance unmarshalled from XML
                 * @throws JiBXException
                 */
                public static AuthorizationData JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        AuthorizationData obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // begin direct element content
                    ictx.pushTrackedObject(obj);
                    // unmarshal optional simple elements, null when absent
                    obj.setTransactionIdentifier(ictx.parseElementText(null,
                                                 "TransactionIdentifier", null));
                    // Each element is optional and becomes null when it is absent. Because the
                    // elements are read in a fixed order, an element that appears out of this
                    // order is not picked up by its own line.
                    obj.setAuthResCode(ictx.parseElementText(null, "AuthResCode",
                                                             null));
                    obj.setValidationCode(ictx.parseElementText(null, "ValidationCode",
                                                                null));
                    obj.setAuthCharInd(ictx.parseElementText(null, "AuthCharInd",
                                                             null));
                    obj.setEcommerceInd(ictx.parseElementText(null, "EcommerceInd",
                                                              null));
                    obj.setBankNetRefDate(ictx.parseElementText(null, "BankNetRefDate",
                                                                null));
                    obj.setBanknetReferenceNumber(ictx.parseElementText(null,
                                                  "BanknetReferenceNumber", null));
                    obj.setPaymentID(ictx.parseElementText(null, "PaymentID",
                                                           null));
                    obj.setAddVerfCode(ictx.parseElementText(null, "AddVerfCode",
                                                             null));
                    // end - direct element content
                    ictx.popObject();
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_marshal_1_0' marshalling. Handles marshalling
                 * from AuthorizationData instance to PNRDeleteRQ XML.
                 *
                 * @param obj
                 * @param ictx
                 * @throws JiBXException
                 */
                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        AuthorizationData obj, MarshallingContext ictx)
                    throws JiBXException
                {
                    // begin marshalling content
                    ictx.pushObject(obj);
                    // Each optional element is written only when its field is not null. The order
                    // of these checks fixes the order of the elements in the output, and it must
                    // match the read order used by unmarshal.
                    MarshallingContext ctx = ictx;
                    if (obj.getTransactionIdentifier() != null) {
                        // marshal optional element "TransactionIdentifier" value
                        ctx = ctx.element(0, "TransactionIdentifier",
                                          obj.getTransactionIdentifier());
                    }
                    if (obj.getAuthResCode() != null) {
                        // marshal optional element "AuthResCode" value
                        ctx = ctx.element(0, "AuthResCode",
                                          obj.getAuthResCode());
                    }
                    if (obj.getValidationCode() != null) {
                        // marshal optional element "ValidationCode" value
                        ctx = ctx.element(0, "ValidationCode",
                                          obj.getValidationCode());
                    }
                    if (obj.getAuthCharInd() != null) {
                        // marshal optional element "AuthCharInd" value
                        ctx = ctx.element(0, "AuthCharInd",
                                          obj.getAuthCharInd());
                    }
                    if (obj.getEcommerceInd() != null) {
                        // marshal optional element "EcommerceInd" value
                        ctx = ctx.element(0, "EcommerceInd",
                                          obj.getEcommerceInd());
                    }
                    if (obj.getBankNetRefDate() != null) {
                        // marshal optional element "BankNetRefDate" value
                        ctx = ctx.element(0, "BankNetRefDate",
                                          obj.getBankNetRefDate());
                    }
                    if (obj.getBanknetReferenceNumber() != null) {
                        // marshal optional element "BanknetReferenceNumber" value
                        ctx = ctx.element(0, "BanknetReferenceNumber",
                                          obj.getBanknetReferenceNumber());
                    }
                    if (obj.getPaymentID() != null) {
                        // marshal optional element "PaymentID" value
                        ctx = ctx.element(0, "PaymentID",
                                          obj.getPaymentID());
                    }
                    if (obj.getAddVerfCode() != null) {
                        // marshal optional element "AddVerfCode" value
                        ctx.element(0, "AddVerfCode",
                                    obj.getAddVerfCode());
                    }
                    // end - marshalling content
                    ictx.popObject();
                }

            }

            /**
             * This holds four optional single-object fields, followed by a repeating
             * GenericElement list. The elements are read and written in that order.
             */
            public static class ReportingData implements Serializable
            {
                /**
                 * Account Number
                 */
                private AccountNumber accountNumber;

                /**
                 * Cost Center
                 */
                private CostCenter costCenter;

                /**
                 * Department
                 */
                private Department department;

                /**
                 * Employee ID
                 */
                private EmployeeID employeeID;

                /**
                 * Generic Element
                 */
                private List<GenericElement> genericElementList = new ArrayList<>();

                /**
                 * Access method for accountNumber.
                 *
                 * @return the current value of accountNumber
                 */
                public AccountNumber getAccountNumber()
                {
                    return accountNumber;
                }

                /**
                 * Setter method for accountNumber.
                 *
                 * @param accountNumber the new value for accountNumber
                 */
                public void setAccountNumber(AccountNumber accountNumber)
                {
                    this.accountNumber = accountNumber;
                }

                /**
                 * Access method for costCenter.
                 *
                 * @return the current value of costCenter
                 */
                public CostCenter getCostCenter()
                {
                    return costCenter;
                }

                /**
                 * Setter method for costCenter.
                 *
                 * @param costCenter the new value for costCenter
                 */
                public void setCostCenter(CostCenter costCenter)
                {
                    this.costCenter = costCenter;
                }

                /**
                 * Access method for department.
                 *
                 * @return the current value of department
                 */
                public Department getDepartment()
                {
                    return department;
                }

                /**
                 * Setter method for department.
                 *
                 * @param department the new value for department
                 */
                public void setDepartment(Department department)
                {
                    this.department = department;
                }

                /**
                 * Access method for employeeID.
                 *
                 * @return the current value of employeeID
                 */
                public EmployeeID getEmployeeID()
                {
                    return employeeID;
                }

                /**
                 * Setter method for employeeID.
                 *
                 * @param employeeID the new value for employeeID
                 */
                public void setEmployeeID(EmployeeID employeeID)
                {
                    this.employeeID = employeeID;
                }

                /**
                 * Access method for genericElementList.
                 *
                 * @return the current value of genericElementList
                 */
                public List<GenericElement> getGenericElementList()
                {
                    return genericElementList;
                }

                /**
                 * Setter method for genericElementList.
                 *
                 * @param genericElementList the new value for genericElementList
                 */
                public void setGenericElementList(
                    List<GenericElement> genericElementList)
                {
                    this.genericElementList = genericElementList;
                }

                /**
                 * 'PNRDeleteRQ_newinstance_1_0' unmarshalling. Returns the
                 * given ReportingData instance, or a new one if it is null.
                 *
                 * @param obj
                 * @param ictx
                 * @return existing or new ReportingData instance
                 * @throws JiBXException
                 */
                public static ReportingData JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        ReportingData obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // If a caller supplies an existing instance, it is reused. A new instance is
                    // created only when none is supplied.
                    if (obj == null) {
                        obj = new ReportingData();
                    }
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_unmarshal_1_0' unmarshalling. Handles
                 * unmarshalling from PNRDeleteRQ XML to ReportingData
                 * instance.
                 *
                 * @param obj
                 * @param ictx
                 * @return ReportingData instance unmarshalled from XML
                 * @throws JiBXException
                 */
                public static ReportingData JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        ReportingData obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // begin direct element content
                    ictx.pushTrackedObject(obj);
                    // When AccountNumber is absent, the field is set to null rather than kept. An
                    // instance that is reused for unmarshalling therefore does not carry over an
                    // AccountNumber from earlier input.
                    if (((IUnmarshallingContext)ictx).isAt(null, "AccountNumber")) {
                        // parse object element stub
                        ictx.parseToStartTag(null, "AccountNumber");
                        {
                            // initialize object from stub if needed
                            AccountNumber value = obj.getAccountNumber();
                            // The attributes are read while the parser is still on the start tag,
                            // which is why there are two passes: first newinstance and the
                            // attributes, then the element content after parsePastStartTag.
                            value = AccountNumber
                                    .JiBX_binding_PNRDeleteRQ_newinstance_1_0(value,
                                                                              ictx);
                            // unmarshal attribute values for object
                            value = AccountNumber
                                    .JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(value,
                                                                                ictx);
                            // The object from the attribute pass is stored at once, because the
                            // content pass reads it back through getAccountNumber.
                            obj
                                .setAccountNumber(value);
                        }
                        ictx.parsePastStartTag(null, "AccountNumber");
                        {
                            // unmarshal element "AccountNumber"
                            AccountNumber value = obj.getAccountNumber();
                            value = AccountNumber
                                    .JiBX_binding_PNRDeleteRQ_unmarshal_1_0(value,
                                                                            ictx);
                            obj
                                .setAccountNumber(value);
                        }
                        ictx.parsePastCurrentEndTag(null, "AccountNumber");
                    } else {
                        // null out optional object
                        obj.setAccountNumber((AccountNumber)null);
                    }
                    // This uses the same two-pass stub pattern as AccountNumber. An absent
                    // CostCenter leaves the field null.
                    if (((IUnmarshallingContext)ictx).isAt(null, "CostCenter")) {
                        // parse object element stub
                        ictx.parseToStartTag(null, "CostCenter");
                        {
                            // initialize object from stub if needed
                            CostCenter value = obj.getCostCenter();
                            value = CostCenter
                                    .JiBX_binding_PNRDeleteRQ_newinstance_1_0(value,
                                                                              ictx);
                            // unmarshal attribute values for object
                            value = CostCenter
                                    .JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(value,
                                                                                ictx);
                            obj
                                .setCostCenter(value);
                        }
                        ictx.parsePastStartTag(null, "CostCenter");
                        {
                            // unmarshal element "CostCenter"
                            CostCenter value = obj.getCostCenter();
                            value = CostCenter
                                    .JiBX_binding_PNRDeleteRQ_unmarshal_1_0(value,
                                                                            ictx);
                            obj
                                .setCostCenter(value);
                        }
                        ictx.parsePastCurrentEndTag(null, "CostCenter");
                    } else {
                        // null out optional object
                        obj.setCostCenter((CostCenter)null);
                    }
                    // This uses the same two-pass stub pattern as AccountNumber. An absent
                    // Department leaves the field null.
                    if (((IUnmarshallingContext)ictx).isAt(null, "Department")) {
                        // parse object element stub
                        ictx.parseToStartTag(null, "Department");
                        {
                            // initialize object from stub if needed
                            Department value = obj.getDepartment();
                            value = Department
                                    .JiBX_binding_PNRDeleteRQ_newinstance_1_0(value,
                                                                              ictx);
                            // unmarshal attribute values for object
                            value = Department
                                    .JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(value,
                                                                                ictx);
                            obj
                                .setDepartment(value);
                        }
                        ictx.parsePastStartTag(null, "Department");
                        {
                            // unmarshal element "Department"
                            Department value = obj.getDepartment();
                            value = Department
                                    .JiBX_binding_PNRDeleteRQ_unmarshal_1_0(value,
                                                                            ictx);
                            obj
                                .setDepartment(value);
                        }
                        ictx.parsePastCurrentEndTag(null, "Department");
                    } else {
                        // null out optional object
                        obj.setDepartment((Department)null);
                    }
                    // This uses the same two-pass stub pattern as AccountNumber. An absent
                    // EmployeeID leaves the field null.
                    if (((IUnmarshallingContext)ictx).isAt(null, "EmployeeID")) {
                        // parse object element stub
                        ictx.parseToStartTag(null, "EmployeeID");
                        {
                            // initialize object from stub if needed
                            EmployeeID value = obj.getEmployeeID();
                            value = EmployeeID
                                    .JiBX_binding_PNRDeleteRQ_newinstance_1_0(value,
                                                                              ictx);
                            // unmarshal attribute values for object
                            value = EmployeeID
                                    .JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(value,
                                                                                ictx);
                            obj
                                .setEmployeeID(value);
                        }
                        ictx.parsePastStartTag(null, "EmployeeID");
                        {
                            // unmarshal element "EmployeeID"
                            EmployeeID value = obj.getEmployeeID();
                            value = EmployeeID
                                    .JiBX_binding_PNRDeleteRQ_unmarshal_1_0(value,
                                                                            ictx);
                            obj
                                .setEmployeeID(value);
                        }
                        ictx.parsePastCurrentEndTag(null, "EmployeeID");
                    } else {
                        // null out optional object
                        obj.setEmployeeID((EmployeeID)null);
                    }
                    // unmarshal repeating element "GenericElement"
                    obj.setGenericElementList(!JiBX_binding_PNRDeleteRQMungeAdapter
                                               .JiBX_binding_PNRDeleteRQ_test_1_5(ictx)
                                              ? null
                                              : JiBX_binding_PNRDeleteRQMungeAdapter
                                                .JiBX_binding_PNRDeleteRQ_unmarshal_1_6(JiBX_binding_PNRDeleteRQMungeAdapter
                                                                                        .JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getGenericElementList(),
                                                                                                                                  ictx),
                                                                                        ictx));
                    // end - direct element content
                    ictx.popObject();
                    // The GenericElement list becomes null, not empty, when no GenericElement
                    // follows. This replaces the empty list the field starts with, so callers of
                    // getGenericElementList must handle null after unmarshalling.
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_marshal_1_0' marshalling. Handles marshalling
                 * from ReportingData instance to PNRDeleteRQ XML.
                 *
                 * @param obj
                 * @param ictx
                 * @throws JiBXException
                 */
                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        ReportingData obj, MarshallingContext ictx)
                    throws JiBXException
                {
                    // begin marshalling content
                    ictx.pushObject(obj);
                    // The start tag is left open so that the attribute binding can add attributes.
                    // After that, closeStartContent must be called before the content binding
                    // writes any child elements.
                    if (obj.getAccountNumber() != null) {
                        // marshal object
                        AccountNumber value = obj.getAccountNumber();
                        ictx.startTagAttributes(0, "AccountNumber");
                        AccountNumber.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(value,
                                                                               ictx);
                        ictx.closeStartContent();
                        AccountNumber.JiBX_binding_PNRDeleteRQ_marshal_1_0(value,
                                                                           ictx);
                        ictx.endTag(0, "AccountNumber");
                    }
                    // This follows the same attribute-then-content order as AccountNumber.
                    if (obj.getCostCenter() != null) {
                        // marshal object
                        CostCenter value = obj.getCostCenter();
                        ictx.startTagAttributes(0, "CostCenter");
                        CostCenter.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(value,
                                                                            ictx);
                        ictx.closeStartContent();
                        CostCenter.JiBX_binding_PNRDeleteRQ_marshal_1_0(value,
                                                                        ictx);
                        ictx.endTag(0, "CostCenter");
                    }
                    // This follows the same attribute-then-content order as AccountNumber.
                    if (obj.getDepartment() != null) {
                        // marshal object
                        Department value = obj.getDepartment();
                        ictx.startTagAttributes(0, "Department");
                        Department.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(value,
                                                                            ictx);
                        ictx.closeStartContent();
                        Department.JiBX_binding_PNRDeleteRQ_marshal_1_0(value,
                                                                        ictx);
                        ictx.endTag(0, "Department");
                    }
                    // This follows the same attribute-then-content order as AccountNumber.
                    if (obj.getEmployeeID() != null) {
                        // marshal object
                        EmployeeID value = obj.getEmployeeID();
                        ictx.startTagAttributes(0, "EmployeeID");
                        EmployeeID.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(value,
                                                                            ictx);
                        ictx.closeStartContent();
                        EmployeeID.JiBX_binding_PNRDeleteRQ_marshal_1_0(value,
                                                                        ictx);
                        ictx.endTag(0, "EmployeeID");
                    }
                    {
                        // A null list writes nothing. An empty list reaches the adapter, which is
                        // expected to write no elements for it, so null and empty both produce the
                        // same output here.
                        List focus = obj.getGenericElementList();
                        if (focus != null) {
                            // marshal repeating element "GenericElement"
                            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_15(focus,
                                                                                                       ictx);
                        }
                    }
                    // end - marshalling content
                    ictx.popObject();
                }

            }

        }

    }

}
