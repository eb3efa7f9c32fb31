/*
 * Models a list of payment methods and reads and writes it as XML through the JiBX runtime.
 * PaymentMethodType's static helpers move its Method list through JiBX_farelogix_ndcMungeAdapter.
 * Each Method carries a refs attribute, a Qualifier text element, eight optional method-kind child
 * elements, an optional Check, and an optional Promotions wrapper whose Promotion entries extend
 * PromotionType with an Associations child. Each unmarshal and marshal helper pushes its object
 * onto the context's object stack first and pops it last, and nested helpers repeat this, so the
 * stack stays balanced at each level. Child elements are read and written in one fixed sequence,
 * and the input must follow it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PaymentMethodType implements Serializable {

    /**
     * Starts out empty rather than null; unmarshalling replaces it with the list the adapter
     * returns, and the setter accepts any list, null included.
     */
    private List<Method> methodList = new ArrayList<Method>();

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<PaymentMethodType.Method> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<PaymentMethodType.Method> methodList) {
        this.methodList = methodList;
    }

    public static PaymentMethodType JiBX_farelogix_ndc_newinstance_1_0
        (PaymentMethodType obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = new PaymentMethodType();
        }
        return obj;
    }

    /**
     * The answer comes wholly from the adapter's test method; this class adds no condition of its
     * own.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_523(ictx);
    }

    public static PaymentMethodType JiBX_farelogix_ndc_unmarshal_1_0(PaymentMethodType obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // The existing Method list is handed to the adapter, and the list it returns is the one
        // filled and stored, so a caller holding the old reference may not see the parsed entries.
        List<PaymentMethodType.Method> obj2 = JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_newinstance_1_0(obj.getMethodList(), ictx);
        obj2 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_525(obj2, ictx);
        obj.setMethodList(obj2);
        // clean up before returning to parse other data
        ictx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PaymentMethodType obj, MarshallingContext ictx)
        throws JiBXException {
        // The list goes to the adapter unchanged; nothing here skips a null or empty list.
        ictx.pushObject(obj);
        JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_marshal_1_526(obj.getMethodList(), ictx);
        ictx.popObject();
    }

    /**
     * One payment method entry: an optional refs attribute plus child content. Attributes and
     * child elements are handled by separate helpers, unmarshalAttr/marshalAttr for the attribute
     * and unmarshal/marshal for the children.
     */
    public static class Method implements Serializable {

        /**
         * Text of the Qualifier element; written only when non-null.
         */
        private String qualifier;
        /**
         * This field, the seven after it and check each map to one optional child element. Any of
         * them may be null, and reading sets to null each one whose element is absent.
         */
        private VoucherMethodType voucherMethod;
        private RedemptionMethodType redemptionMethod;
        private PaymentCardMethodType paymentCardMethod;
        private OtherMethodType otherMethod;
        private MiscChargeMethodType miscChargeMethod;
        private DirectBillMethodType directBillMethod;
        private CashMethodType cashMethod;
        private BankAccountMethodType bankAccountMethod;
        private Check check;
        private Promotions promotions;
        /**
         * Value of the refs attribute, not of a child element; read by unmarshalAttr and written
         * by marshalAttr only when non-null.
         */
        private String refs;

        public String getQualifier() {
            return qualifier;
        }

        public void setQualifier(String qualifier) {
            this.qualifier = qualifier;
        }

        public VoucherMethodType getVoucherMethod() {
            return voucherMethod;
        }

        public void setVoucherMethod(VoucherMethodType voucherMethod) {
            this.voucherMethod = voucherMethod;
        }

        public RedemptionMethodType getRedemptionMethod() {
            return redemptionMethod;
        }

        public void setRedemptionMethod(RedemptionMethodType redemptionMethod) {
            this.redemptionMethod = redemptionMethod;
        }

        public PaymentCardMethodType getPaymentCardMethod() {
            return paymentCardMethod;
        }

        public void setPaymentCardMethod(PaymentCardMethodType paymentCardMethod) {
            this.paymentCardMethod = paymentCardMethod;
        }

        public OtherMethodType getOtherMethod() {
            return otherMethod;
        }

        public void setOtherMethod(OtherMethodType otherMethod) {
            this.otherMethod = otherMethod;
        }

        public MiscChargeMethodType getMiscChargeMethod() {
            return miscChargeMethod;
        }

        public void setMiscChargeMethod(MiscChargeMethodType miscChargeMethod) {
            this.miscChargeMethod = miscChargeMethod;
        }

        public DirectBillMethodType getDirectBillMethod() {
            return directBillMethod;
        }

        public void setDirectBillMethod(DirectBillMethodType directBillMethod) {
            this.directBillMethod = directBillMethod;
        }

        public CashMethodType getCashMethod() {
            return cashMethod;
        }

        public void setCashMethod(CashMethodType cashMethod) {
            this.cashMethod = cashMethod;
        }

        public BankAccountMethodType getBankAccountMethod() {
            return bankAccountMethod;
        }

        public void setBankAccountMethod(BankAccountMethodType bankAccountMethod) {
            this.bankAccountMethod = bankAccountMethod;
        }

        public Check getCheck() {
            return check;
        }

        public void setCheck(Check check) {
            this.check = check;
        }

        public Promotions getPromotions() {
            return promotions;
        }

        public void setPromotions(Promotions promotions) {
            this.promotions = promotions;
        }

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Returns obj unchanged when one is given, so unmarshalling into an existing Method fills
         * it in place; only a null argument creates a new instance.
         */
        public static PaymentMethodType.Method JiBX_farelogix_ndc_newinstance_1_0
            (PaymentMethodType.Method obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new PaymentMethodType.Method();
            }
            return obj;
        }

        public static PaymentMethodType.Method JiBX_farelogix_ndc_unmarshalAttr_1_0
            (PaymentMethodType.Method obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            // No default is supplied, so a missing refs attribute sets refs to null, which clears
            // any earlier value on a reused object.
            String value1 = ictx.attributeText(null, "refs", null);
            obj.setRefs(value1);
            // clean up before returning to parse other data
            ictx.popObject();
            return obj;
        }

        public static PaymentMethodType.Method JiBX_farelogix_ndc_unmarshal_1_0
            (PaymentMethodType.Method obj, UnmarshallingContext ictx) throws JiBXException {
            // Reads the children strictly in the order below. Each optional step inspects only the
            // current position, so an element out of sequence is not picked up by its step.
            ictx.pushObject(obj);
            // unmarshal element Qualifier simple case
            obj.setQualifier(ictx.parseElementText(null, "Qualifier", null));
            // unmarshal element VoucherMethod via object binding
            VoucherMethodType value2 = null;
            // Each of the following object-binding blocks uses one pattern: look up the
            // unmarshaller registered under the child class's name, ask whether its element is at
            // the current position, and only then unmarshal.
            IUnmarshallingContext ictxj = (IUnmarshallingContext)ictx;
            IUnmarshaller um2 = ictxj.getUnmarshaller("com.evtavan.farelogix.ndc.VoucherMethodType");
            if (um2.isPresent(ictx)) {
                // The current field value is passed as the target, so an object already set on a
                // reused Method may be filled in place; the cast relies on the registered
                // unmarshaller returning this type.
                value2 = obj.getVoucherMethod();
                value2 = (VoucherMethodType)um2.unmarshal(value2, ictx);
            }
            // Runs even when the element is absent, with value2 still null, so a missing
            // VoucherMethod clears any earlier value; each block below does the same for its
            // field.
            obj.setVoucherMethod(value2);
            // unmarshal element RedemptionMethod via object binding
            RedemptionMethodType value3 = null;
            IUnmarshallingContext ictxk = (IUnmarshallingContext)ictx;
            IUnmarshaller um3 = ictxk.getUnmarshaller("com.evtavan.farelogix.ndc.RedemptionMethodType");
            if (um3.isPresent(ictx)) {
                value3 = obj.getRedemptionMethod();
                value3 = (RedemptionMethodType)um3.unmarshal(value3, ictx);
            }
            obj.setRedemptionMethod(value3);
            // unmarshal element PaymentCardMethod via object binding
            PaymentCardMethodType value4 = null;
            IUnmarshallingContext ictxl = (IUnmarshallingContext)ictx;
            IUnmarshaller um4 = ictxl.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMethodType");
            if (um4.isPresent(ictx)) {
                value4 = obj.getPaymentCardMethod();
                value4 = (PaymentCardMethodType)um4.unmarshal(value4, ictx);
            }
            obj.setPaymentCardMethod(value4);
            // unmarshal element OtherMethod via object binding
            OtherMethodType value5 = null;
            IUnmarshallingContext ictxm = (IUnmarshallingContext)ictx;
            IUnmarshaller um5 = ictxm.getUnmarshaller("com.evtavan.farelogix.ndc.OtherMethodType");
            if (um5.isPresent(ictx)) {
                value5 = obj.getOtherMethod();
                value5 = (OtherMethodType)um5.unmarshal(value5, ictx);
            }
            obj.setOtherMethod(value5);
            // unmarshal element MiscChargeMethod via object binding
            MiscChargeMethodType value6 = null;
            IUnmarshallingContext ictxn = (IUnmarshallingContext)ictx;
            IUnmarshaller um6 = ictxn.getUnmarshaller("com.evtavan.farelogix.ndc.MiscChargeMethodType");
            if (um6.isPresent(ictx)) {
                value6 = obj.getMiscChargeMethod();
                value6 = (MiscChargeMethodType)um6.unmarshal(value6, ictx);
            }
            obj.setMiscChargeMethod(value6);
            // unmarshal element DirectBillMethod via object binding
            DirectBillMethodType value7 = null;
            IUnmarshallingContext ictxo = (IUnmarshallingContext)ictx;
            IUnmarshaller um7 = ictxo.getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillMethodType");
            if (um7.isPresent(ictx)) {
                value7 = obj.getDirectBillMethod();
                value7 = (DirectBillMethodType)um7.unmarshal(value7, ictx);
            }
            obj.setDirectBillMethod(value7);
            // unmarshal element CashMethod via object binding
            CashMethodType value8 = null;
            IUnmarshallingContext ictxp = (IUnmarshallingContext)ictx;
            IUnmarshaller um8 = ictxp.getUnmarshaller("com.evtavan.farelogix.ndc.CashMethodType");
            if (um8.isPresent(ictx)) {
                value8 = obj.getCashMethod();
                value8 = (CashMethodType)um8.unmarshal(value8, ictx);
            }
            obj.setCashMethod(value8);
            // unmarshal element BankAccountMethod via object binding
            BankAccountMethodType value9 = null;
            IUnmarshallingContext ictxq = (IUnmarshallingContext)ictx;
            IUnmarshaller um9 = ictxq.getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountMethodType");
            if (um9.isPresent(ictx)) {
                value9 = obj.getBankAccountMethod();
                value9 = (BankAccountMethodType)um9.unmarshal(value9, ictx);
            }
            obj.setBankAccountMethod(value9);
            // unmarshal element Check via object binding
            Check value10 = null;
            IUnmarshallingContext ictxr = (IUnmarshallingContext)ictx;
            IUnmarshaller um10 = ictxr.getUnmarshaller("com.evtavan.farelogix.ndc.Check");
            if (um10.isPresent(ictx)) {
                value10 = obj.getCheck();
                value10 = (Check)um10.unmarshal(value10, ictx);
            }
            obj.setCheck(value10);
            // unmarshal element Promotions with default binding
            if (ictx.isAt(null, "Promotions")) {
                ictx.parsePastStartTag(null, "Promotions");
                Promotions value11 = obj.getPromotions();
                // newinstance keeps an existing Promotions object and creates one only when the
                // field is null.
                value11 = Promotions.JiBX_farelogix_ndc_newinstance_1_0(value11, ictx);
                value11 = Promotions.JiBX_farelogix_ndc_unmarshal_1_0(value11, ictx);
                obj.setPromotions(value11);
                // Matches the start tag consumed above; the Promotion entries in between were read
                // by the adapter during the unmarshal call.
                ictx.parsePastCurrentEndTag(null, "Promotions");
            } else {
                // An absent wrapper means no promotions at all, stored as null rather than as an
                // empty holder.
                obj.setPromotions(null);
            }
            // Pairs with the pushObject at the top; the nested helpers above push and pop their
            // own objects in between.
            ictx.popObject();
            return obj;
        }

        /**
         * Writes only the attribute part of a Method; the marshal helper below writes the
         * children, so both run for a full element.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentMethodType.Method obj, MarshallingContext ictx)
            throws JiBXException {
            ictx.pushObject(obj);
            int idx;
            // A null refs omits the attribute, which matches the read side, where an absent
            // attribute yields null.
            if (obj.getRefs() != null) {
                // Namespace index 0 is used here, as for every tag and element this class writes.
                idx = 0;
                ictx.attribute(idx, "refs", obj.getRefs());
            }
            ictx.popObject();
        }

        /**
         * Emits children in exactly the order unmarshal_1_0 expects. Reordering either method
         * alone would make a round trip drop the elements that no longer line up.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(PaymentMethodType.Method obj, MarshallingContext ictx)
            throws JiBXException {
            ictx.pushObject(obj);
            int idx;
            if (obj.getQualifier() != null) {
                idx = 0;
                ictx.element(idx, "Qualifier", obj.getQualifier());
            }
            // Each non-null field is written by the marshaller registered under its class name;
            // null fields produce no element, which mirrors the presence checks on the read side.
            if (obj.getVoucherMethod() != null) {
                VoucherMethodType obj11 = obj.getVoucherMethod();
                IMarshallingContext mctxj = (IMarshallingContext)ictx;
                IMarshaller m11 = mctxj.getMarshaller("com.evtavan.farelogix.ndc.VoucherMethodType");
                m11.marshal(obj11, ictx);
            }
            if (obj.getRedemptionMethod() != null) {
                RedemptionMethodType obj12 = obj.getRedemptionMethod();
                IMarshallingContext mctxk = (IMarshallingContext)ictx;
                IMarshaller m12 = mctxk.getMarshaller("com.evtavan.farelogix.ndc.RedemptionMethodType");
                m12.marshal(obj12, ictx);
            }
            if (obj.getPaymentCardMethod() != null) {
                PaymentCardMethodType obj13 = obj.getPaymentCardMethod();
                IMarshallingContext mctxl = (IMarshallingContext)ictx;
                IMarshaller m13 = mctxl.getMarshaller("com.evtavan.farelogix.ndc.PaymentCardMethodType");
                m13.marshal(obj13, ictx);
            }
            if (obj.getOtherMethod() != null) {
                OtherMethodType obj14 = obj.getOtherMethod();
                IMarshallingContext mctxm = (IMarshallingContext)ictx;
                IMarshaller m14 = mctxm.getMarshaller("com.evtavan.farelogix.ndc.OtherMethodType");
                m14.marshal(obj14, ictx);
            }
            if (obj.getMiscChargeMethod() != null) {
                MiscChargeMethodType obj15 = obj.getMiscChargeMethod();
                IMarshallingContext mctxn = (IMarshallingContext)ictx;
                IMarshaller m15 = mctxn.getMarshaller("com.evtavan.farelogix.ndc.MiscChargeMethodType");
                m15.marshal(obj15, ictx);
            }
            if (obj.getDirectBillMethod() != null) {
                DirectBillMethodType obj16 = obj.getDirectBillMethod();
                IMarshallingContext mctxo = (IMarshallingContext)ictx;
                IMarshaller m16 = mctxo.getMarshaller("com.evtavan.farelogix.ndc.DirectBillMethodType");
                m16.marshal(obj16, ictx);
            }
            if (obj.getCashMethod() != null) {
                CashMethodType obj17 = obj.getCashMethod();
                IMarshallingContext mctxp = (IMarshallingContext)ictx;
                IMarshaller m17 = mctxp.getMarshaller("com.evtavan.farelogix.ndc.CashMethodType");
                m17.marshal(obj17, ictx);
            }
            if (obj.getBankAccountMethod() != null) {
                BankAccountMethodType obj18 = obj.getBankAccountMethod();
                IMarshallingContext mctxq = (IMarshallingContext)ictx;
                IMarshaller m18 = mctxq.getMarshaller("com.evtavan.farelogix.ndc.BankAccountMethodType");
                m18.marshal(obj18, ictx);
            }
            if (obj.getCheck() != null) {
                Check obj19 = obj.getCheck();
                IMarshallingContext mctxr = (IMarshallingContext)ictx;
                IMarshaller m19 = mctxr.getMarshaller("com.evtavan.farelogix.ndc.Check");
                m19.marshal(obj19, ictx);
            }
            // Promotions is wrapped here: this method writes the start and end tags, and the
            // nested helper writes only the entries between them.
            if (obj.getPromotions() != null) {
                Promotions obj20 = obj.getPromotions();
                idx = 0;
                ictx.startTag(idx, "Promotions");
                Promotions.JiBX_farelogix_ndc_marshal_1_0(obj20, ictx);
                ictx.endTag(idx, "Promotions");
            }
            ictx.popObject();
        }

        /**
         * Wrapper holding a Method's Promotion entries. Method's helpers write and consume its own
         * element tags, so its static helpers deal only with the list inside.
         */
        public static class Promotions implements Serializable {

            private List<Promotion> promotionList = new ArrayList<Promotion>();

            public List<PaymentMethodType.Method.Promotions.Promotion> getPromotionList() {
                return promotionList;
            }

            public void setPromotionList(List<PaymentMethodType.Method.Promotions.Promotion> promotionList) {
                this.promotionList = promotionList;
            }

            public static PaymentMethodType.Method.Promotions JiBX_farelogix_ndc_newinstance_1_0
                (PaymentMethodType.Method.Promotions obj, UnmarshallingContext ictx) throws JiBXException {
                if (obj == null) {
                    obj = new PaymentMethodType.Method.Promotions();
                }
                return obj;
            }

            public static PaymentMethodType.Method.Promotions JiBX_farelogix_ndc_unmarshal_1_0
                (PaymentMethodType.Method.Promotions obj, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(obj);
                List<PaymentMethodType.Method.Promotions.Promotion> obj2 = JiBX_farelogix_ndcMungeAdapter.
                    JiBX_farelogix_ndc_newinstance_1_0(obj.getPromotionList(), ictx);
                // The adapter reads the Promotion entries between the wrapper tags into the list
                // returned by newinstance, and that list then replaces promotionList.
                obj2 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_524(obj2, ictx);
                obj.setPromotionList(obj2);
                // clean up before returning to parse other data
                ictx.popObject();
                return obj;
            }

            /**
             * Method's marshal writes the wrapper tags whenever the Promotions object is non-null,
             * even if this list is empty.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(PaymentMethodType.Method.Promotions obj, MarshallingContext ictx)
                throws JiBXException {
                ictx.pushObject(obj);
                JiBX_farelogix_ndcMungeAdapter.
                    JiBX_farelogix_ndc_marshal_1_525(obj.getPromotionList(), ictx);
                ictx.popObject();
            }

            /**
             * A Promotion entry: everything PromotionType binds, followed by a required
             * Associations child. Each helper first runs the matching PromotionType helper on the
             * same object, then adds the Associations step where there is one.
             */
            public static class Promotion extends PromotionType implements Serializable {

                private Associations associations;

                public Associations getAssociations() {
                    return associations;
                }

                public void setAssociations(Associations associations) {
                    this.associations = associations;
                }

                /**
                 * Creates a Promotion rather than a plain PromotionType, so the Associations field
                 * exists on the object that PromotionType's helpers then fill.
                 */
                public static PaymentMethodType.Method.Promotions.Promotion JiBX_farelogix_ndc_newinstance_2_0
                    (PaymentMethodType.Method.Promotions.Promotion obj, UnmarshallingContext ictx) throws JiBXException {
                    if (obj == null) {
                        obj = new PaymentMethodType.Method.Promotions.Promotion();
                    }
                    return obj;
                }

                public static PaymentMethodType.Method.Promotions.Promotion JiBX_farelogix_ndc_unmarshalAttr_2_0
                    (PaymentMethodType.Method.Promotions.Promotion obj, UnmarshallingContext ictx) throws JiBXException {
                    ictx.pushTrackedObject(obj);
                    // All attributes belong to PromotionType and this subclass adds none, so
                    // reading them is delegated with this Promotion as the target.
                    PromotionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
                    // clean up before returning to parse other data
                    ictx.popObject();
                    return obj;
                }

                public static PaymentMethodType.Method.Promotions.Promotion JiBX_farelogix_ndc_unmarshal_2_0
                    (PaymentMethodType.Method.Promotions.Promotion obj, UnmarshallingContext ictx) throws JiBXException {
                    ictx.pushObject(obj);
                    // Base content comes first, so Associations must follow PromotionType's
                    // elements in the input.
                    PromotionType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
                    // unmarshal element Associations via object binding
                    Associations value21 = null;
                    IUnmarshallingContext ictxj = (IUnmarshallingContext)ictx;
                    IUnmarshaller um21 = ictxj.getUnmarshaller("com.evtavan.farelogix.ndc.Associations");
                    // There is no isPresent check, unlike Method's optional children: Associations
                    // is always unmarshalled, so its element is expected in every Promotion, and
                    // an existing Associations object is passed as the target.
                    value21 = obj.getAssociations();
                    value21 = (Associations)um21.unmarshal(value21, ictx);
                    obj.setAssociations(value21);
                    // clean up before returning to parse other data
                    ictx.popObject();
                    return obj;
                }

                public static void JiBX_farelogix_ndc_marshalAttr_2_0(PaymentMethodType.Method.Promotions.Promotion obj, MarshallingContext ictx)
                    throws JiBXException {
                    ictx.pushObject(obj);
                    // Mirrors unmarshalAttr_2_0: only PromotionType's attributes are written.
                    PromotionType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
                    ictx.popObject();
                }

                public static void JiBX_farelogix_ndc_marshal_2_0(PaymentMethodType.Method.Promotions.Promotion obj, MarshallingContext ictx)
                    throws JiBXException {
                    ictx.pushObject(obj);
                    PromotionType.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
                    // Written unconditionally after the base content, matching the read side,
                    // which always expects Associations; no null check is made on the field.
                    Associations obj21 = obj.getAssociations();
                    IMarshallingContext mctxj = (IMarshallingContext)ictx;
                    IMarshaller m21 = mctxj.getMarshaller("com.evtavan.farelogix.ndc.Associations");
                    m21.marshal(obj21, ictx);
                    ictx.popObject();
                }

            }

        }

    }

}
