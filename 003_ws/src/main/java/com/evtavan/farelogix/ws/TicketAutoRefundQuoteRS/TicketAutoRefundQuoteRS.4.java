package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;
import com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketAutoRefundQuoteRS implements Serializable, IUnmarshallable, IMarshallable {

    public static class Sequence implements Serializable {

        public static class SequenceInner implements Serializable {

            private List<CreditCard> creditCardList = new ArrayList<>();

            private List<Other> otherList = new ArrayList<>();

            public List<CreditCard> getCreditCardList() {
                return creditCardList;
            }

            public void setCreditCardList(List<CreditCard> creditCardList) {
                this.creditCardList = creditCardList;
            }

            public List<Other> getOtherList() {
                return otherList;
            }

            public void setOtherList(List<Other> otherList) {
                this.otherList = otherList;
            }

            /**
             * True when the current position starts either a credit card list or an other list.
             * The caller uses this to decide whether a SequenceInner is present at all.
             */
            public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return (JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_3(ctx) || JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_4(ctx));
            }

            /**
             * This method and the other newinstance methods reuse an object the caller already
             * holds and create one only when it is null. A second unmarshal into the same object
             * therefore overwrites its fields instead of replacing the object.
             */
            public static SequenceInner JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(SequenceInner obj, UnmarshallingContext ctx) throws JiBXException {

                if (obj == null)
                    obj = new SequenceInner();
                return obj;
            }

            public static SequenceInner JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(SequenceInner obj, UnmarshallingContext ctx) throws JiBXException {

                ctx.pushTrackedObject(obj);
                // A list whose first element is not present is replaced with null, not kept empty.
                // So after unmarshalling, getCreditCardList() or getOtherList() may return null
                // even though the fields start as empty ArrayLists. Callers must check for null.
                obj.setCreditCardList(
                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_3(ctx)
                                ? JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                                .JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_4(
                                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
                                                obj.getCreditCardList(), ctx), ctx)
                                : null);
                obj.setOtherList(
                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_4(ctx)
                                ? JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                                .JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_5(
                                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
                                                obj.getOtherList(), ctx), ctx)
                                : null);
                ctx.popObject();
                return obj;
            }

            /**
             * Null lists are skipped, so a SequenceInner read with one list absent is written back
             * without that list.
             */
            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(SequenceInner obj, MarshallingContext ctx) throws JiBXException {

                ctx.pushObject(obj);
                List<CreditCard> objCreditCardList = obj.getCreditCardList();
                if (objCreditCardList != null) {
                    JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_20(objCreditCardList, ctx);
                }
                List<Other> objOtherList = obj.getOtherList();
                if (objOtherList != null) {
                    JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_21(objOtherList, ctx);
                }
                ctx.popObject();
            }

            public static class CreditCard implements Serializable {

                private String CCCode;

                private String CCNumber;

                private BigInteger CCExpirationMonth;

                private BigInteger CCExpirationYear;

                private Choice choice;

                private String partialPayment;

                private BigInteger actualAmount;

                public String getCCCode() {
                    return CCCode;
                }

                public void setCCCode(String CCCode) {
                    this.CCCode = CCCode;
                }

                public String getCCNumber() {
                    return CCNumber;
                }

                public void setCCNumber(String CCNumber) {
                    this.CCNumber = CCNumber;
                }

                public BigInteger getCCExpirationMonth() {
                    return CCExpirationMonth;
                }

                public void setCCExpirationMonth(BigInteger CCExpirationMonth) {
                    this.CCExpirationMonth = CCExpirationMonth;
                }

                public BigInteger getCCExpirationYear() {
                    return CCExpirationYear;
                }

                public void setCCExpirationYear(BigInteger CCExpirationYear) {
                    this.CCExpirationYear = CCExpirationYear;
                }

                public Choice getChoice() {
                    return choice;
                }

                public void setChoice(Choice choice) {
                    this.choice = choice;
                }

                public String getPartialPayment() {
                    return partialPayment;
                }

                public void setPartialPayment(String partialPayment) {
                    this.partialPayment = partialPayment;
                }

                public BigInteger getActualAmount() {
                    return actualAmount;
                }

                public void setActualAmount(BigInteger actualAmount) {
                    this.actualAmount = actualAmount;
                }

                public static CreditCard JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(CreditCard obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    if (obj == null)
                        obj = new CreditCard();
                    return obj;
                }

                /**
                 * Both attributes are optional and default to null. ActualAmount is trimmed and
                 * parsed as an integer, so "150" becomes 150, and a value with a decimal point
                 * such as "1.50" throws NumberFormatException.
                 */
                public static CreditCard JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(CreditCard obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushTrackedObject(obj);
                    obj.setPartialPayment(ctx.attributeText(null, "PartialPayment", null));
                    String actualAmountText = WhitespaceConversions.trim(ctx.attributeText(null, "ActualAmount", null));
                    obj.setActualAmount(actualAmountText == null ? null : new BigInteger(actualAmountText));
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Element order is fixed: CCCode, CCNumber, then CCExpiration wrapping Month and
                 * Year, then the optional cardholder choice. Month and Year text is trimmed before
                 * parsing, so " 07 " becomes 7. Non-numeric text throws NumberFormatException.
                 */
                public static CreditCard JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(CreditCard obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    obj.setCCCode(ctx.parseElementText(null, "CCCode"));
                    obj.setCCNumber(ctx.parseElementText(null, "CCNumber"));
                    ctx.parsePastStartTag(null, "CCExpiration");
                    String monthText = WhitespaceConversions.trim(ctx.parseElementText(null, "Month"));
                    obj.setCCExpirationMonth(monthText == null ? null : new BigInteger(monthText));
                    String yearText = WhitespaceConversions.trim(ctx.parseElementText(null, "Year"));
                    obj.setCCExpirationYear(yearText == null ? null : new BigInteger(yearText));
                    ctx.parsePastCurrentEndTag(null, "CCExpiration");
                    // The choice is optional. When neither cardholder element follows, the field
                    // is set to null rather than left holding an old instance.
                    obj.setChoice(Choice.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx)
                            ? Choice.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
                                    Choice.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(obj.getChoice(), ctx), ctx)
                            : null);
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Attributes must be written before any child content, so this runs ahead of the
                 * element marshaller. Each null attribute is simply omitted. The chained ctx2 is
                 * the same context returned by attribute(), kept for the next call.
                 */
                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(CreditCard obj, MarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    MarshallingContext ctx2 = ctx;
                    if (obj.getPartialPayment() != null) {
                        ctx2 = ctx2.attribute(0, "PartialPayment", obj.getPartialPayment());
                    }
                    if (obj.getActualAmount() != null) {
                        ctx2.attribute(0, "ActualAmount", obj.getActualAmount().toString());
                    }
                    ctx.popObject();
                }

                /**
                 * Marshalling requires CCExpirationMonth and CCExpirationYear to be non-null.
                 * toString() on a null value throws NullPointerException after CCExpiration has
                 * already been opened. CCCode and CCNumber are written as required elements in the
                 * same fixed order the unmarshaller reads them.
                 */
                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(CreditCard obj, MarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    ctx.element(0, "CCCode", obj.getCCCode());
                    ctx.element(0, "CCNumber", obj.getCCNumber());
                    ctx.startTag(0, "CCExpiration");
                    ctx.element(0, "Month", obj.getCCExpirationMonth().toString());
                    ctx.element(0, "Year", obj.getCCExpirationYear().toString());
                    ctx.endTag(0, "CCExpiration");
                    Choice objChoice = obj.getChoice();
                    if (objChoice != null) {
                        Choice.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(objChoice, ctx);
                    }
                    ctx.popObject();
                }

                /**
                 * Holds one of two ways to name the cardholder: separate first and last names, or
                 * a single full-name string. Only one branch may be selected at a time.
                 */
                public static class Choice implements Serializable {

                    private int choiceSelect = -1;

                    private static final int CARDHOLDER_FIRST_NAME_CHOICE = 0;

                    private static final int CARDHOLDER_FULL_NAME_CHOICE = 1;

                    private SequenceInner1 cardholderFirstName;

                    private String cardholderFullName;

                    /**
                     * choiceSelect holds -1 while no branch is chosen, 0 for first name and 1 for
                     * full name. Setting the branch already chosen is allowed and keeps it, so
                     * calling setCardholderFullName twice works. Switching branches throws
                     * IllegalStateException until clearChoiceSelect() resets the selector to -1.
                     */
                    private void setChoiceSelect(int val) {
                        if (choiceSelect == -1) {
                            choiceSelect = val;
                        } else if (choiceSelect != val) {
                            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                        }
                    }

                    /**
                     * Resets only the selector. The previously set cardholderFirstName or
                     * cardholderFullName value stays in its field, so clear or overwrite it
                     * yourself if it should not be written out again.
                     */
                    public void clearChoiceSelect() {
                        choiceSelect = -1;
                    }

                    public boolean ifCardholderFirstName() {
                        return choiceSelect == CARDHOLDER_FIRST_NAME_CHOICE;
                    }

                    public SequenceInner1 getCardholderFirstName() {
                        return this.cardholderFirstName;
                    }

                    public void setCardholderFirstName(SequenceInner1 cardholderFirstName) {
                        this.setChoiceSelect(CARDHOLDER_FIRST_NAME_CHOICE);
                        this.cardholderFirstName = cardholderFirstName;
                    }

                    public boolean ifCardholderFullName() {
                        return choiceSelect == CARDHOLDER_FULL_NAME_CHOICE;
                    }

                    public String getCardholderFullName() {
                        return this.cardholderFullName;
                    }

                    public void setCardholderFullName(String cardholderFullName) {
                        this.setChoiceSelect(CARDHOLDER_FULL_NAME_CHOICE);
                        this.cardholderFullName = cardholderFullName;
                    }

                    public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return (SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx) || ctx.isAt(null, "CardholderFullName"));
                    }

                    public static Choice JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Choice obj, UnmarshallingContext ctx)
                            throws JiBXException {

                        if (obj == null)
                            obj = new Choice();
                        return obj;
                    }

                    public static Choice JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Choice obj, UnmarshallingContext ctx)
                            throws JiBXException {

                        ctx.pushTrackedObject(obj);
                        // The first-name sequence is tested before CardholderFullName, so an
                        // element that starts with CardholderFirstName or CardholderLastName
                        // always takes the first branch. The repeated test inside the conditional
                        // is always true at this point, so the null arm is never taken.
                        if (SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx)) {
                            obj.setCardholderFirstName(SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx)
                                    ? SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
                                            SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
                                                    obj.getCardholderFirstName(), ctx),
                                            ctx)
                                    : null);
                        } else if (ctx.isAt(null, "CardholderFullName")) {
                            obj.setCardholderFullName(ctx.parseElementText(null, "CardholderFullName"));
                        }
                        ctx.popObject();
                        return obj;
                    }

                    /**
                     * The two branches are written on different conditions. The first-name
                     * sequence is written whenever its field is non-null, whatever choiceSelect
                     * says. The full name is written only while the full-name branch is selected.
                     * Keep this in mind before swapping branches with clearChoiceSelect().
                     */
                    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Choice obj, MarshallingContext ctx)
                            throws JiBXException {

                        ctx.pushObject(obj);
                        SequenceInner1 objCardholderFirstName = obj.getCardholderFirstName();
                        if (objCardholderFirstName != null) {
                            SequenceInner1.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(objCardholderFirstName, ctx);
                        }
                        if (obj.ifCardholderFullName()) {
                            ctx.element(0, "CardholderFullName", obj.getCardholderFullName());
                        }
                        ctx.popObject();
                    }

                    public static class SequenceInner1 implements Serializable {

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

                        public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return (ctx.isAt(null, "CardholderFirstName") || ctx.isAt(null, "CardholderLastName"));
                        }

                        public static SequenceInner1 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(SequenceInner1 obj,
                                UnmarshallingContext ctx) throws JiBXException {

                            if (obj == null)
                                obj = new SequenceInner1();
                            return obj;
                        }

                        public static SequenceInner1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(SequenceInner1 obj,
                                UnmarshallingContext ctx) throws JiBXException {

                            ctx.pushTrackedObject(obj);
                            // CardholderFirstName is optional and becomes null when absent.
                            // CardholderLastName has no default, so it must follow, or parsing
                            // fails with a JiBXException.
                            obj.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName", null));
                            obj.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));
                            ctx.popObject();
                            return obj;
                        }

                        /**
                         * The last name is written unconditionally, so it should be non-null
                         * before marshalling. The first name is emitted only when present,
                         * mirroring the optional read above.
                         */
                        public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(SequenceInner1 obj, MarshallingContext ctx)
                                throws JiBXException {

                            ctx.pushObject(obj);
                            MarshallingContext ctx2 = ctx;
                            if (obj.getCardholderFirstName() != null) {
                                ctx2 = ctx2.element(0, "CardholderFirstName", obj.getCardholderFirstName());
                            }
                            ctx2.element(0, "CardholderLastName", obj.getCardholderLastName());
                            ctx.popObject();
                        }

                    }

                }

            }

            public static class Other implements Serializable {

                private String string;

                private String partialPayment;

                private BigInteger actualAmount;

                public String getString() {
                    return string;
                }

                public void setString(String string) {
                    this.string = string;
                }

                public String getPartialPayment() {
                    return partialPayment;
                }

                public void setPartialPayment(String partialPayment) {
                    this.partialPayment = partialPayment;
                }

                public BigInteger getActualAmount() {
                    return actualAmount;
                }

                public void setActualAmount(BigInteger actualAmount) {
                    this.actualAmount = actualAmount;
                }

                public static Other JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Other obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    if (obj == null)
                        obj = new Other();
                    return obj;
                }

                public static Other JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Other obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushTrackedObject(obj);
                    obj.setPartialPayment(ctx.attributeText(null, "PartialPayment", null));
                    String actualAmountText = WhitespaceConversions.trim(ctx.attributeText(null, "ActualAmount", null));
                    obj.setActualAmount(actualAmountText == null ? null : new BigInteger(actualAmountText));
                    ctx.popObject();
                    return obj;
                }

                /**
                 * The element's whole text content becomes string. Its attributes are read
                 * separately by unmarshalAttr, which must run first while the start tag is
                 * current.
                 */
                public static Other JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Other obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    obj.setString(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Other obj, MarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    MarshallingContext ctx2 = ctx;
                    if (obj.getPartialPayment() != null) {
                        ctx2 = ctx2.attribute(0, "PartialPayment", obj.getPartialPayment());
                    }
                    if (obj.getActualAmount() != null) {
                        ctx2.attribute(0, "ActualAmount", obj.getActualAmount().toString());
                    }
                    ctx.popObject();
                }

                /**
                 * Writes string as character content only. The enclosing element and its
                 * attributes are emitted by other methods.
                 */
                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Other obj, MarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);
                    ctx.writeContent(obj.getString());
                    ctx.popObject();
                }

            }

        }

        public static class Surcharges implements Serializable {

            private List<SurchargeTypeBasic> surchargeList = new ArrayList<>();

            private BigInteger amount;

            public List<SurchargeTypeBasic> getSurchargeList() {
                return surchargeList;
            }

            public void setSurchargeList(List<SurchargeTypeBasic> surchargeList) {
                this.surchargeList = surchargeList;
            }

            public BigInteger getAmount() {
                return amount;
            }

            public void setAmount(BigInteger amount) {
                this.amount = amount;
            }

            public static Surcharges JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Surcharges obj, UnmarshallingContext ctx)
                    throws JiBXException {

                if (obj == null)
                    obj = new Surcharges();
                return obj;
            }

            /**
             * Amount has no default here, so a missing Amount attribute makes unmarshalling fail.
             * Whitespace is trimmed before the integer parse, so " 25 " becomes 25.
             */
            public static Surcharges JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Surcharges obj, UnmarshallingContext ctx)
                    throws JiBXException {

                ctx.pushTrackedObject(obj);
                String amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                obj.setAmount(amountText == null ? null : new BigInteger(amountText));
                ctx.popObject();
                return obj;
            }

            /**
             * Unlike SequenceInner, the surcharge list is always assigned. An existing list is
             * reused through newinstance and filled in place, so the result is never null here.
             */
            public static Surcharges JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Surcharges obj, UnmarshallingContext ctx)
                    throws JiBXException {

                ctx.pushObject(obj);
                obj.setSurchargeList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_6(
                        JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(obj.getSurchargeList(), ctx),
                        ctx));
                ctx.popObject();
                return obj;
            }

            /**
             * Amount must be non-null before marshalling, or toString() throws
             * NullPointerException. This matches the attribute being required on input.
             */
            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Surcharges obj, MarshallingContext ctx)
                    throws JiBXException {

                ctx.pushObject(obj);
                ctx.attribute(0, "Amount", obj.getAmount().toString());
                ctx.popObject();
            }

            /**
             * The surcharge list is passed on without a null check, so setSurchargeList(null)
             * should not be used before marshalling.
             */
            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Surcharges obj, MarshallingContext ctx)
                    throws JiBXException {

                ctx.pushObject(obj);
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_22(obj.getSurchargeList(), ctx);
                ctx.popObject();
            }

        }

    }

}
