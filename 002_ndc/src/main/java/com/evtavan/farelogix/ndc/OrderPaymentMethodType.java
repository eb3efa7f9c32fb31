/*
 * Holds one order payment method and converts it between Java objects and XML through JiBX
 * marshalling and unmarshalling contexts. The outer class keeps a type string, a Method element
 * that can carry several kinds of payment-method object plus a refs attribute, an optional amount,
 * qualifier, promotions, associations and description, and a SplitFormInd attribute. The static
 * JiBX_ methods come in matching groups: newinstance supplies or reuses an object, unmarshalAttr
 * and unmarshal read attributes and then child content, and marshalAttr and marshal write them
 * back in the same element order. The nested Promotions and Associations classes follow the same
 * pattern and hand their lists to JiBX_farelogix_ndcMungeAdapter. Passengers allows only one of
 * two references at a time.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Plain bean whose fields mirror the child elements and attributes. A null field means the
 * matching element or attribute is left out when marshalling. Method is the exception: it is
 * written even when every method field is null.
 */
public class OrderPaymentMethodType implements Serializable {

    private String type;
    /**
     * Each of the method fields from here through methodCheck maps to one optional child inside
     * the Method element. Nothing here stops more than one being set, and marshal writes every
     * non-null one in declaration order.
     */
    private BankAccountMethodType methodBankAccountMethod;
    private CashMethodType methodCashMethod;
    private DirectBillMethodType methodDirectBillMethod;
    private MiscChargeMethodType methodMiscChargeMethod;
    private OtherMethodType methodOtherMethod;
    private PaymentCardMethodType methodPaymentCardMethod;
    private RedemptionMethodType methodRedemptionMethod;
    private VoucherMethodType methodVoucherMethod;
    private Check methodCheck;
    /**
     * Value of the refs attribute on the Method element itself, not a child element; null leaves
     * the attribute out.
     */
    private String methodRefs;
    /**
     * Written as an Amount element whose attributes and content are both handled by
     * CurrencyAmountOptType's own static methods.
     */
    private CurrencyAmountOptType amount;
    private String qualifier;
    private Promotions promotions;
    private Associations associations;
    private Description description;
    /**
     * Boxed so that null can mean the SplitFormInd attribute is absent, while true and false are
     * both written explicitly.
     */
    private Boolean splitFormInd;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BankAccountMethodType getMethodBankAccountMethod() {
        return methodBankAccountMethod;
    }

    public void setMethodBankAccountMethod(BankAccountMethodType methodBankAccountMethod) {
        this.methodBankAccountMethod = methodBankAccountMethod;
    }

    public CashMethodType getMethodCashMethod() {
        return methodCashMethod;
    }

    public void setMethodCashMethod(CashMethodType methodCashMethod) {
        this.methodCashMethod = methodCashMethod;
    }

    public DirectBillMethodType getMethodDirectBillMethod() {
        return methodDirectBillMethod;
    }

    public void setMethodDirectBillMethod(DirectBillMethodType methodDirectBillMethod) {
        this.methodDirectBillMethod = methodDirectBillMethod;
    }

    public MiscChargeMethodType getMethodMiscChargeMethod() {
        return methodMiscChargeMethod;
    }

    public void setMethodMiscChargeMethod(MiscChargeMethodType methodMiscChargeMethod) {
        this.methodMiscChargeMethod = methodMiscChargeMethod;
    }

    public OtherMethodType getMethodOtherMethod() {
        return methodOtherMethod;
    }

    public void setMethodOtherMethod(OtherMethodType methodOtherMethod) {
        this.methodOtherMethod = methodOtherMethod;
    }

    public PaymentCardMethodType getMethodPaymentCardMethod() {
        return methodPaymentCardMethod;
    }

    public void setMethodPaymentCardMethod(PaymentCardMethodType methodPaymentCardMethod) {
        this.methodPaymentCardMethod = methodPaymentCardMethod;
    }

    public RedemptionMethodType getMethodRedemptionMethod() {
        return methodRedemptionMethod;
    }

    public void setMethodRedemptionMethod(RedemptionMethodType methodRedemptionMethod) {
        this.methodRedemptionMethod = methodRedemptionMethod;
    }

    public VoucherMethodType getMethodVoucherMethod() {
        return methodVoucherMethod;
    }

    public void setMethodVoucherMethod(VoucherMethodType methodVoucherMethod) {
        this.methodVoucherMethod = methodVoucherMethod;
    }

    public Check getMethodCheck() {
        return methodCheck;
    }

    public void setMethodCheck(Check methodCheck) {
        this.methodCheck = methodCheck;
    }

    public String getMethodRefs() {
        return methodRefs;
    }

    public void setMethodRefs(String methodRefs) {
        this.methodRefs = methodRefs;
    }

    public CurrencyAmountOptType getAmount() {
        return amount;
    }

    public void setAmount(CurrencyAmountOptType amount) {
        this.amount = amount;
    }

    public String getQualifier() {
        return qualifier;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public Promotions getPromotions() {
        return promotions;
    }

    public void setPromotions(Promotions promotions) {
        this.promotions = promotions;
    }

    public Associations getAssociations() {
        return associations;
    }

    public void setAssociations(Associations associations) {
        this.associations = associations;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Boolean getSplitFormInd() {
        return splitFormInd;
    }

    public void setSplitFormInd(Boolean splitFormInd) {
        this.splitFormInd = splitFormInd;
    }

    /**
     * Names the binding factory class these static methods belong to, wrapped in vertical-bar
     * delimiters.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the caller's object when one is given, so unmarshalling into an existing instance
     * overwrites its fields instead of building a new one. Only a null target produces a fresh
     * instance.
     */
    public static OrderPaymentMethodType JiBX_farelogix_ndc_newinstance_1_0(OrderPaymentMethodType target,
            UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new OrderPaymentMethodType();
        }
        return target;
    }

    /**
     * Lets a caller decide whether to run the attribute reader: it is true only when the current
     * start tag carries SplitFormInd with no namespace.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null,"SplitFormInd");
    }

    public static OrderPaymentMethodType JiBX_farelogix_ndc_unmarshalAttr_1_0(OrderPaymentMethodType target,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        // Whitespace is trimmed before parsing, so padded text is accepted. A missing attribute
        // yields null through the null default.
        String attr = WhitespaceConversions.trim(ctx.attributeText(null,"SplitFormInd",null));
        // Null passes straight through so the field keeps its three states; any other text is
        // parsed by Utility.deserializeBoolean.
        target.setSplitFormInd(attr == null ? null : Utility.deserializeBoolean(attr));
        ctx.popObject();
        return target;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OrderPaymentMethodType target,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Only a non-null value is written, so an unset Boolean produces no attribute rather than
        // an empty one.
        if (target.getSplitFormInd() != null) {
            ctx.attribute(0,"SplitFormInd",Utility.serializeBoolean(target.getSplitFormInd()));
        }
        ctx.popObject();
    }

    /**
     * Presence probe for this type's content. It is true when the parser is at any of the child
     * names this type can hold. Description is matched through its registered unmarshaller rather
     * than by a literal name.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return (ctx.isAt(null,"Type") ||
                ((IUnmarshallingContext)ctx).isAt(null,"Method") ||
                ((IUnmarshallingContext)ctx).isAt(null,"Amount") ||
                ctx.isAt(null,"Qualifier") ||
                ((IUnmarshallingContext)ctx).isAt(null,"Promotions") ||
                ((IUnmarshallingContext)ctx).isAt(null,"Associations") ||
                ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Description").
                        isPresent(ctx));
    }

    /**
     * Reads child elements strictly in document order: Type, Method with its contents, Amount,
     * Qualifier, Promotions, Associations, Description. Each step consumes its element before the
     * next is tested, so reordering these calls would make the parser look for the wrong name at
     * the current position.
     */
    public static OrderPaymentMethodType JiBX_farelogix_ndc_unmarshal_1_0(OrderPaymentMethodType target,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Type is optional: with a null default, an absent element leaves the field null instead
        // of failing.
        target.setType(ctx.parseElementText(null,"Type",null));
        // Method has no presence test, so its start tag must come next. parseToStartTag stops on
        // that tag without consuming it, which keeps its refs attribute readable.
        ctx.parseToStartTag(null,"Method");
        target.setMethodRefs(ctx.attributeText(null,"refs",null));
        // The parser moves past the start tag only after refs is read, because attribute access
        // applies to the current start tag.
        ctx.parsePastStartTag(null,"Method");
        // Each payment-method child is optional. Its unmarshaller's isPresent test picks between
        // null and parsing into the existing field value. The tests run in a fixed sequence, so
        // children are only matched when they appear in this order.
        target.setMethodBankAccountMethod(
                !((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountMethodType").
                        isPresent(ctx) ?
                        null :
                        (BankAccountMethodType)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountMethodType").
                                unmarshal(target.getMethodBankAccountMethod(),ctx)
        );
        target.setMethodCashMethod(
                !((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.CashMethodType").
                        isPresent(ctx) ?
                        null :
                        (CashMethodType)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ndc.CashMethodType").
                                unmarshal(target.getMethodCashMethod(),ctx)
        );
        target.setMethodDirectBillMethod(
                !((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillMethodType").
                        isPresent(ctx) ?
                        null :
                        (DirectBillMethodType)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillMethodType").
                                unmarshal(target.getMethodDirectBillMethod(),ctx)
        );
        target.setMethodMiscChargeMethod(
                !((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.MiscChargeMethodType").
                        isPresent(ctx) ?
                        null :
                        (MiscChargeMethodType)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ndc.MiscChargeMethodType").
                                unmarshal(target.getMethodMiscChargeMethod(),ctx)
        );
        target.setMethodOtherMethod(
                !((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.OtherMethodType").
                        isPresent(ctx) ?
                        null :
                        (OtherMethodType)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ndc.OtherMethodType").
                                unmarshal(target.getMethodOtherMethod(),ctx)
        );
        target.setMethodPaymentCardMethod(
                !((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMethodType").
                        isPresent(ctx) ?
                        null :
                        (PaymentCardMethodType)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMethodType").
                                unmarshal(target.getMethodPaymentCardMethod(),ctx)
        );
        target.setMethodRedemptionMethod(
                !((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.RedemptionMethodType").
                        isPresent(ctx) ?
                        null :
                        (RedemptionMethodType)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ndc.RedemptionMethodType").
                                unmarshal(target.getMethodRedemptionMethod(),ctx)
        );
        target.setMethodVoucherMethod(
                !((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.VoucherMethodType").
                        isPresent(ctx) ?
                        null :
                        (VoucherMethodType)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ndc.VoucherMethodType").
                                unmarshal(target.getMethodVoucherMethod(),ctx)
        );
        // Check is tested last inside Method, after the voucher method, which is the same position
        // marshal writes it in.
        target.setMethodCheck(
                !((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.Check").
                        isPresent(ctx) ?
                        null :
                        (Check)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ndc.Check").
                                unmarshal(target.getMethodCheck(),ctx)
        );
        // After the optional children the parser is expected to be at Method's end tag, which this
        // call consumes.
        ctx.parsePastCurrentEndTag(null,"Method");
        // Amount is optional. When it is present, its attributes are read from the start tag
        // before its content, the same two-phase order used for Method.
        if (((IUnmarshallingContext)ctx).isAt(null,"Amount")) {
            ctx.parseToStartTag(null,"Amount");
            // newinstance reuses any existing Amount object and the attribute reader fills it
            // first. The content reader then receives that same object through getAmount.
            target.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(target.getAmount(),ctx),ctx));
            ctx.parsePastStartTag(null,"Amount");
            target.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(target.getAmount(),ctx));
            ctx.parsePastCurrentEndTag(null,"Amount");
        } else {
            // Absence clears any value left on a reused target, so data from an earlier parse does
            // not survive into this one.
            target.setAmount((CurrencyAmountOptType)null);
        }
        // Qualifier is optional text with a null default, read after Amount and before Promotions.
        target.setQualifier(ctx.parseElementText(null,"Qualifier",null));
        // Promotions is a wrapper element: this method parses past its tags, while the nested
        // class reads only the list inside them.
        if (((IUnmarshallingContext)ctx).isAt(null,"Promotions")) {
            ctx.parsePastStartTag(null,"Promotions");
            target.setPromotions(Promotions.JiBX_farelogix_ndc_unmarshal_1_0(
                    Promotions.JiBX_farelogix_ndc_newinstance_1_0(target.getPromotions(),ctx),ctx));
            ctx.parsePastCurrentEndTag(null,"Promotions");
        } else {
            target.setPromotions((Promotions)null);
        }
        // Associations is handled the same way as Promotions: the wrapper tags are consumed here,
        // and absence stores null.
        if (((IUnmarshallingContext)ctx).isAt(null,"Associations")) {
            ctx.parsePastStartTag(null,"Associations");
            target.setAssociations(Associations.JiBX_farelogix_ndc_unmarshal_1_0(
                    Associations.JiBX_farelogix_ndc_newinstance_1_0(target.getAssociations(),ctx),ctx));
            ctx.parsePastCurrentEndTag(null,"Associations");
        } else {
            target.setAssociations((Associations)null);
        }
        // Description has no wrapper handling here because its registered unmarshaller reads the
        // whole element itself.
        target.setDescription(
                !((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.Description").
                        isPresent(ctx) ?
                        null :
                        (Description)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ndc.Description").
                                unmarshal(target.getDescription(),ctx)
        );
        // Pops the object pushed at entry. Each push in these methods is matched by a pop before
        // returning.
        ctx.popObject();
        return target;
    }

    /**
     * Writes the same sequence unmarshal reads, so a round trip keeps element order. Optional
     * parts are skipped when null, but Method is written even when it has no content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OrderPaymentMethodType target,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // mCtx starts as ctx and becomes the context returned from writing Type. Qualifier is
        // later written through mCtx rather than through ctx.
        MarshallingContext mCtx = ctx;
        if (target.getType() != null) {
            mCtx = mCtx.element(0,"Type",target.getType());
        }
        // Opens Method and declares the listed namespace index with the listed prefix on this
        // element.
        MarshallingContext mCtx0 = ctx.
                startTagNamespaces(0,"Method",new int[] { 3
                },new String[] { "ns1"
        });
        // refs has to be added before closeStartContent, because attributes can only be written
        // while the start tag is still open.
        if (target.getMethodRefs() != null) {
            mCtx0 = mCtx0.attribute(0,"refs",target.getMethodRefs());
        }
        mCtx0 = mCtx0.closeStartContent();
        // Every non-null method field is written, in the order unmarshal expects. Setting two of
        // them produces two children inside one Method.
        if (target.getMethodBankAccountMethod() != null) {
            BankAccountMethodType bankAccountMethod = target.getMethodBankAccountMethod();
            ((IMarshallingContext)ctx).
                    getMarshaller("com.evtavan.farelogix.ndc.BankAccountMethodType").
                    marshal(bankAccountMethod,ctx);
        }
        if (target.getMethodCashMethod() != null) {
            CashMethodType cashMethod = target.getMethodCashMethod();
            ((IMarshallingContext)ctx).
                    getMarshaller("com.evtavan.farelogix.ndc.CashMethodType").
                    marshal(cashMethod,ctx);
        }
        if (target.getMethodDirectBillMethod() != null) {
            DirectBillMethodType directBillMethod = target.getMethodDirectBillMethod();
            ((IMarshallingContext)ctx).
                    getMarshaller("com.evtavan.farelogix.ndc.DirectBillMethodType").
                    marshal(directBillMethod,ctx);
        }
        if (target.getMethodMiscChargeMethod() != null) {
            MiscChargeMethodType miscChargeMethod = target.getMethodMiscChargeMethod();
            ((IMarshallingContext)ctx).
                    getMarshaller("com.evtavan.farelogix.ndc.MiscChargeMethodType").
                    marshal(miscChargeMethod,ctx);
        }
        if (target.getMethodOtherMethod() != null) {
            OtherMethodType otherMethod = target.getMethodOtherMethod();
            ((IMarshallingContext)ctx).
                    getMarshaller("com.evtavan.farelogix.ndc.OtherMethodType").
                    marshal(otherMethod,ctx);
        }
        if (target.getMethodPaymentCardMethod() != null) {
            PaymentCardMethodType paymentCardMethod = target.getMethodPaymentCardMethod();
            ((IMarshallingContext)ctx).
                    getMarshaller("com.evtavan.farelogix.ndc.PaymentCardMethodType").
                    marshal(paymentCardMethod,ctx);
        }
        if (target.getMethodRedemptionMethod() != null) {
            RedemptionMethodType redemptionMethod = target.getMethodRedemptionMethod();
            ((IMarshallingContext)ctx).
                    getMarshaller("com.evtavan.farelogix.ndc.RedemptionMethodType").
                    marshal(redemptionMethod,ctx);
        }
        if (target.getMethodVoucherMethod() != null) {
            VoucherMethodType voucherMethod = target.getMethodVoucherMethod();
            ((IMarshallingContext)ctx).
                    getMarshaller("com.evtavan.farelogix.ndc.VoucherMethodType").
                    marshal(voucherMethod,ctx);
        }
        if (target.getMethodCheck() != null) {
            Check check = target.getMethodCheck();
            ((IMarshallingContext)ctx).
                    getMarshaller("com.evtavan.farelogix.ndc.Check").
                    marshal(check,ctx);
        }
        // Closing through mCtx0 ends Method whether or not any child was written, so an empty
        // Method element results when all method fields are null.
        mCtx0.endTag(0,"Method");
        if (target.getAmount() != null) {
            CurrencyAmountOptType amount = target.getAmount();
            // startTagAttributes leaves the tag open so that CurrencyAmountOptType can add its
            // attributes. closeStartContent then switches to element content before the amount's
            // body is written.
            ctx.startTagAttributes(0,"Amount");
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(amount,ctx);
            ctx.closeStartContent();
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(amount,ctx);
            ctx.endTag(0,"Amount");
        }
        if (target.getQualifier() != null) {
            mCtx.element(0,"Qualifier",target.getQualifier());
        }
        // The wrapper tags are written here, and the nested class writes only the list items
        // between them.
        if (target.getPromotions() != null) {
            Promotions promotions = target.getPromotions();
            ctx.startTag(0,"Promotions");
            Promotions.JiBX_farelogix_ndc_marshal_1_0(promotions,ctx);
            ctx.endTag(0,"Promotions");
        }
        if (target.getAssociations() != null) {
            Associations associations = target.getAssociations();
            ctx.startTag(0,"Associations");
            Associations.JiBX_farelogix_ndc_marshal_1_0(associations,ctx);
            ctx.endTag(0,"Associations");
        }
        // Description's registered marshaller writes its own element, so no wrapper tag is added
        // around it.
        if (target.getDescription() != null) {
            Description description = target.getDescription();
            ((IMarshallingContext)ctx).
                    getMarshaller("com.evtavan.farelogix.ndc.Description").
                    marshal(description,ctx);
        }
        ctx.popObject();
    }

    /**
     * Wrapper around a list of Promotion items. The list itself is read and written through
     * methods on JiBX_farelogix_ndcMungeAdapter.
     */
    public static class Promotions implements Serializable {

        /**
         * Starts as an empty list, so a fresh instance has a usable list before any unmarshal.
         */
        private List<Promotion> promotionList = new ArrayList<Promotion>();

        public List<Promotion> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(List<Promotion> promotionList) {
            this.promotionList = promotionList;
        }

        public static Promotions JiBX_farelogix_ndc_newinstance_1_0(Promotions target,
                UnmarshallingContext ctx) throws JiBXException {
            if (target == null) {
                target = new Promotions();
            }
            return target;
        }

        public static Promotions JiBX_farelogix_ndc_unmarshal_1_0(Promotions target,
                UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(target);
            // The adapter's newinstance is given the current list, and the list returned by the
            // adapter's reader then replaces the field.
            target.setPromotionList(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_526(
                            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                                    target.getPromotionList(),ctx),
                            ctx)
            );
            ctx.popObject();
            return target;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Promotions target,
                MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(target);
            // Only the list is written here. The enclosing Promotions tags come from the outer
            // class's marshal.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_527(target.getPromotionList(),ctx);
            ctx.popObject();
        }

        /**
         * A PromotionType extended with an Associations child. Each of its static readers and
         * writers runs the PromotionType method first and then handles the added field.
         */
        public static class Promotion extends PromotionType implements Serializable {

            /**
             * Fully qualified to name the top-level Associations type, not the nested
             * OrderPaymentMethodType.Associations, which has the same simple name.
             */
            private com.evtavan.farelogix.ndc.Associations associations;

            public com.evtavan.farelogix.ndc.Associations getAssociations() {
                return associations;
            }

            public void setAssociations(com.evtavan.farelogix.ndc.Associations associations) {
                this.associations = associations;
            }

            /**
             * Same reuse rule as the other newinstance methods: a non-null target is returned
             * unchanged.
             */
            public static Promotion JiBX_farelogix_ndc_newinstance_2_0(Promotion target,
                    UnmarshallingContext ctx) throws JiBXException {
                if (target == null) {
                    target = new Promotion();
                }
                return target;
            }

            public static Promotion JiBX_farelogix_ndc_unmarshalAttr_2_0(Promotion target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                // All attributes come from PromotionType. This subclass adds none, so it delegates
                // and returns the same target.
                PromotionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(target,ctx);
                ctx.popObject();
                return target;
            }

            public static Promotion JiBX_farelogix_ndc_unmarshal_2_0(Promotion target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                PromotionType.JiBX_farelogix_ndc_unmarshal_1_0(target,ctx);
                // There is no presence test here, so the top-level Associations unmarshaller runs
                // on every call, after PromotionType's content has been read.
                target.setAssociations((com.evtavan.farelogix.ndc.Associations)((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.Associations").
                        unmarshal(target.getAssociations(),ctx));
                ctx.popObject();
                return target;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_2_0(Promotion target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                PromotionType.JiBX_farelogix_ndc_marshalAttr_1_0(target,ctx);
                ctx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_2_0(Promotion target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                PromotionType.JiBX_farelogix_ndc_marshal_1_0(target,ctx);
                // Associations is written after the base content, which mirrors the read order in
                // unmarshal.
                com.evtavan.farelogix.ndc.Associations associations = target.getAssociations();
                ((IMarshallingContext)ctx).
                        getMarshaller("com.evtavan.farelogix.ndc.Associations").
                        marshal(associations,ctx);
                ctx.popObject();
            }
        }
    }

    /**
     * Content of the Associations wrapper: an optional order ID, a list of order item IDs,
     * optional Passengers and a list of other associations, read and written in that order.
     */
    public static class Associations implements Serializable {

        private OrderIDType orderID;
        /**
         * Starts empty, but unmarshal sets it to null when the adapter's test finds no item, and
         * marshal then writes nothing for it.
         */
        private List<OrderItemID> orderItemIDList = new ArrayList<OrderItemID>();
        private Passengers passengers;
        /**
         * Follows the same rule as orderItemIDList: it is empty on a new instance, and null after
         * an unmarshal that found no entries.
         */
        private List<OtherAssociation> otherAssociationList = new ArrayList<OtherAssociation>();

        public OrderIDType getOrderID() {
            return orderID;
        }

        public void setOrderID(OrderIDType orderID) {
            this.orderID = orderID;
        }

        public List<OrderItemID> getOrderItemIDList() {
            return orderItemIDList;
        }

        public void setOrderItemIDList(List<OrderItemID> orderItemIDList) {
            this.orderItemIDList = orderItemIDList;
        }

        public Passengers getPassengers() {
            return passengers;
        }

        public void setPassengers(Passengers passengers) {
            this.passengers = passengers;
        }

        public List<OtherAssociation> getOtherAssociationList() {
            return otherAssociationList;
        }

        public void setOtherAssociationList(List<OtherAssociation> otherAssociationList) {
            this.otherAssociationList = otherAssociationList;
        }

        public static Associations JiBX_farelogix_ndc_newinstance_1_0(Associations target,
                UnmarshallingContext ctx) throws JiBXException {
            if (target == null) {
                target = new Associations();
            }
            return target;
        }

        public static Associations JiBX_farelogix_ndc_unmarshal_1_0(Associations target,
                UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(target);
            // OrderID is optional. The registered unmarshaller's isPresent test decides between
            // null and parsing into the existing value.
            target.setOrderID((
                    !((IUnmarshallingContext)ctx).
                            getUnmarshaller("com.evtavan.farelogix.ndc.OrderIDType").
                            isPresent(ctx) ?
                    null :
                    (OrderIDType)((IUnmarshallingContext)ctx).
                            getUnmarshaller("com.evtavan.farelogix.ndc.OrderIDType").
                            unmarshal(target.getOrderID(),ctx)));
            // A false adapter test stores null rather than an empty list. After unmarshal, callers
            // must therefore handle null here, even though a new instance starts with an empty
            // list.
            target.setOrderItemIDList(
                    !JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_526(ctx) ?
                            null :
                            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_251(
                                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                                            target.getOrderItemIDList(),ctx),
                                    ctx)
            );
            // The Passengers wrapper is optional. Its tags are consumed here, and absence clears
            // any earlier value on a reused target.
            if (((IUnmarshallingContext)ctx).isAt(null,"Passengers")) {
                ctx.parsePastStartTag(null,"Passengers");
                target.setPassengers(Passengers.JiBX_farelogix_ndc_unmarshal_1_0(
                        Passengers.JiBX_farelogix_ndc_newinstance_1_0(target.getPassengers(),ctx),ctx));
                ctx.parsePastCurrentEndTag(null,"Passengers");
            } else {
                target.setPassengers((Passengers)null);
            }
            // This uses a different adapter test from the item list, but the same null-on-absence
            // rule applies.
            target.setOtherAssociationList(
                    !JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_249(ctx) ?
                            null :
                            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_527(
                                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                                            target.getOtherAssociationList(),ctx),
                                    ctx)
            );
            ctx.popObject();
            return target;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Associations target,
                MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(target);
            if (target.getOrderID() != null) {
                OrderIDType orderID = target.getOrderID();
                ((IMarshallingContext)ctx).
                        getMarshaller("com.evtavan.farelogix.ndc.OrderIDType").
                        marshal(orderID,ctx);
            }
            // The raw List is passed on unchanged. A null list produces no output, which matches
            // the null stored when unmarshal finds no items.
            java.util.List orderItemIDList = target.getOrderItemIDList();
            if (orderItemIDList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_258(orderItemIDList,ctx);
            }
            if (target.getPassengers() != null) {
                Passengers passengers = target.getPassengers();
                ctx.startTag(0,"Passengers");
                Passengers.JiBX_farelogix_ndc_marshal_1_0(passengers,ctx);
                ctx.endTag(0,"Passengers");
            }
            java.util.List otherAssociationList = target.getOtherAssociationList();
            if (otherAssociationList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_528(otherAssociationList,ctx);
            }
            ctx.popObject();
        }

        /**
         * Holds one of two references. passengersSelect records which one was chosen, and both
         * marshal and the if-methods read it.
         */
        public static class Passengers implements Serializable {

            /**
             * -1 marks that no choice has been made. A fresh instance and clearPassengersSelect
             * both leave it at that value.
             */
            private int passengersSelect = -1;
            private final static int PASSENGER_REFERENCE_CHOICE = 0;
            private final static int GROUP_REFERENCE_CHOICE = 1;

            /**
             * Fixes the choice on first use and accepts the same choice again, but a different one
             * throws until it is cleared. Example: setPassengerReference(a) sets the selector to 0
             * and setPassengerReference(b) is allowed, but setGroupReference(g) then throws
             * IllegalStateException.
             */
            private void setPassengersSelect(int select) {
                if (passengersSelect == -1) {
                    passengersSelect = select;
                } else if (passengersSelect != select) {
                    throw new IllegalStateException("Need to call clearPassengersSelect() " +
                            "before changing existing choice");
                }
            }

            /**
             * Resets only the selector. The reference fields keep their values, but marshal skips
             * them because it checks the selector through the if-methods.
             */
            public void clearPassengersSelect() {
                passengersSelect = -1;
            }

            private PassengerReference passengerReference;
            private GroupReference groupReference;

            public boolean ifPassengerReference() {
                return passengersSelect == PASSENGER_REFERENCE_CHOICE;
            }

            public PassengerReference getPassengerReference() {
                return passengerReference;
            }

            /**
             * Setting null still records the passenger choice, so a later setGroupReference needs
             * clearPassengersSelect first.
             */
            public void setPassengerReference(PassengerReference passengerReference) {
                setPassengersSelect(PASSENGER_REFERENCE_CHOICE);
                this.passengerReference = passengerReference;
            }

            public boolean ifGroupReference() {
                return passengersSelect == GROUP_REFERENCE_CHOICE;
            }

            public GroupReference getGroupReference() {
                return groupReference;
            }

            public void setGroupReference(GroupReference groupReference) {
                setPassengersSelect(GROUP_REFERENCE_CHOICE);
                this.groupReference = groupReference;
            }

            public static Passengers JiBX_farelogix_ndc_newinstance_1_0(Passengers target,
                    UnmarshallingContext ctx) throws JiBXException {
                if (target == null) {
                    target = new Passengers();
                }
                return target;
            }

            public static Passengers JiBX_farelogix_ndc_unmarshal_1_0(Passengers target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                // PassengerReference is tested before GroupReference, so only one branch can run.
                // When neither is present, nothing is set and the selector keeps its earlier
                // value.
                if (((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReference").
                        isPresent(ctx)) {
                    // The setter records the passenger choice. On a reused object whose group
                    // choice is already set, this throws IllegalStateException.
                    target.setPassengerReference(
                            !((IUnmarshallingContext)ctx).
                                    getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReference").
                                    isPresent(ctx) ?
                                    null :
                                    (PassengerReference)((IUnmarshallingContext)ctx).
                                            getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReference").
                                            unmarshal(target.getPassengerReference(),ctx)
                    );
                } else if (((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ndc.GroupReference").
                        isPresent(ctx)) {
                    // The group branch is only reached when no PassengerReference is present, and
                    // it records the group choice through the setter.
                    target.setGroupReference(
                            !((IUnmarshallingContext)ctx).
                                    getUnmarshaller("com.evtavan.farelogix.ndc.GroupReference").
                                    isPresent(ctx) ?
                                    null :
                                    (GroupReference)((IUnmarshallingContext)ctx).
                                            getUnmarshaller("com.evtavan.farelogix.ndc.GroupReference").
                                            unmarshal(target.getGroupReference(),ctx)
                    );
                }
                ctx.popObject();
                return target;
            }

            /**
             * Writes the reference the selector names, when non-null.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Passengers target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                // The selector is checked as well as null, so a reference still sitting in a field
                // after clearPassengersSelect is not written.
                if (target.ifPassengerReference() && target.getPassengerReference() != null) {
                    PassengerReference passengerReference = target.getPassengerReference();
                    ((IMarshallingContext)ctx).
                            getMarshaller("com.evtavan.farelogix.ndc.PassengerReference").
                            marshal(passengerReference,ctx);
                }
                if (target.ifGroupReference() && target.getGroupReference() != null) {
                    GroupReference groupReference = target.getGroupReference();
                    ((IMarshallingContext)ctx).
                            getMarshaller("com.evtavan.farelogix.ndc.GroupReference").
                            marshal(groupReference,ctx);
                }
                ctx.popObject();
            }
        }

        /**
         * An element carrying two attributes, Type and RefValue, with no child content.
         */
        public static class OtherAssociation implements Serializable {

            private String type;
            private String refValue;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getRefValue() {
                return refValue;
            }

            public void setRefValue(String refValue) {
                this.refValue = refValue;
            }

            public static OtherAssociation JiBX_farelogix_ndc_newinstance_1_0(OtherAssociation target,
                    UnmarshallingContext ctx) throws JiBXException {
                if (target == null) {
                    target = new OtherAssociation();
                }
                return target;
            }

            public static OtherAssociation JiBX_farelogix_ndc_unmarshalAttr_1_0(OtherAssociation target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                // These attributeText calls pass no default, so in JiBX both attributes are
                // required and a missing one raises a JiBXException.
                target.setType(ctx.attributeText(null,"Type"));
                target.setRefValue(ctx.attributeText(null,"RefValue"));
                ctx.popObject();
                return target;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(OtherAssociation target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                // Type is written before RefValue by chaining the second call on the context the
                // first one returns.
                ctx.attribute(0,"Type",target.getType()).
                        attribute(0,"RefValue",target.getRefValue());
                ctx.popObject();
            }
        }
    }
}
