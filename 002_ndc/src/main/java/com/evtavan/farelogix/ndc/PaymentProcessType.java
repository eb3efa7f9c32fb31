/*
 * Binds payment processing data: a refs attribute and an optional Promotions wrapper element
 * holding a list of promotions. Each promotion has its own refs attribute, a Code element and a
 * list of order item IDs. Control passes downward from the outer type to Promotions and then to
 * each Promotion, and the lists are read and written by static helpers on
 * JiBX_farelogix_ndcMungeAdapter. The outer object and each Promotion have attribute helpers that
 * must run while their start tag is open. Promotions has none, so its tag is opened and closed
 * without attributes.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Payment processing details: the promotions applied, each with its code and order items.
 */
public class PaymentProcessType implements Serializable {
    private String refs;
    /**
     * Null means there is no Promotions element, and marshalling then writes nothing for it.
     */
    private PaymentProcessType.Promotions promotions;

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public PaymentProcessType.Promotions getPromotions() {
        return promotions;
    }

    public void setPromotions(PaymentProcessType.Promotions promotions) {
        this.promotions = promotions;
    }

    public static PaymentProcessType JiBX_farelogix_ndc_newinstance_1_0(PaymentProcessType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new PaymentProcessType();
        }
        return inst;
    }

    public static PaymentProcessType JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentProcessType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // An absent refs attribute gives null, replacing any value on a reused instance.
        text = ctx.attributeText(null, "refs", null);
        inst.setRefs(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentProcessType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getRefs() != null) {
            ctx.attribute(0, "refs", inst.getRefs());
        }
        ctx.popObject();
    }

    public static PaymentProcessType JiBX_farelogix_ndc_unmarshal_1_0(PaymentProcessType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        // The wrapper is optional. When it is present, the parser moves past its start tag, the
        // content helper fills the list, and the end tag is consumed afterwards, so the helper
        // sees only the children.
        if (ctx.isAt(null, "Promotions")) {
            // parsePastStartTag is called directly because Promotions carries no attributes to
            // read from the open tag.
            ctx.parsePastStartTag(null, "Promotions");
            inst.setPromotions(PaymentProcessType.Promotions.JiBX_farelogix_ndc_unmarshal_1_0(PaymentProcessType.Promotions.JiBX_farelogix_ndc_newinstance_1_0(inst.getPromotions(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Promotions");
        } else {
            // An absent wrapper clears any Promotions kept on a reused instance.
            inst.setPromotions((PaymentProcessType.Promotions) null);
        }
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PaymentProcessType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getPromotions() != null) {
            // startTag closes the start tag at once; this works because Promotions has no
            // attributes, unlike the outer element and each Promotion.
            ctx.startTag(0, "Promotions");
            PaymentProcessType.Promotions.JiBX_farelogix_ndc_marshal_1_0(inst.getPromotions(), ctx);
            ctx.endTag(0, "Promotions");
        }
        ctx.popObject();
    }

    public static class Promotions implements Serializable {
        /**
         * Starts as an empty mutable list; if it is set to null, no promotions are written.
         */
        private java.util.List<PaymentProcessType.Promotions.Promotion> promotionList = new java.util.ArrayList<PaymentProcessType.Promotions.Promotion>();

        public java.util.List<PaymentProcessType.Promotions.Promotion> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(java.util.List<PaymentProcessType.Promotions.Promotion> promotionList) {
            this.promotionList = promotionList;
        }

        public static PaymentProcessType.Promotions JiBX_farelogix_ndc_newinstance_1_0(PaymentProcessType.Promotions inst, UnmarshallingContext ctx) throws JiBXException {
            if (inst == null) {
                inst = new PaymentProcessType.Promotions();
            }
            return inst;
        }

        public static PaymentProcessType.Promotions JiBX_farelogix_ndc_unmarshal_1_0(PaymentProcessType.Promotions inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            // The existing list passes through the adapter's newinstance and unmarshal steps, and
            // the returned list replaces promotionList.
            inst.setPromotionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_508(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getPromotionList(), ctx), ctx));
            ctx.popObject();
            return inst;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(PaymentProcessType.Promotions inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getPromotionList() != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_511(inst.getPromotionList(), ctx);
            }
            ctx.popObject();
        }

        public static class Promotion implements Serializable {
            private String refs;
            private String code;
            /**
             * Starts empty; if it is set to null, no order item IDs are written.
             */
            private java.util.List<String> orderItemIDList = new java.util.ArrayList<String>();

            public String getRefs() {
                return refs;
            }

            public void setRefs(String refs) {
                this.refs = refs;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public java.util.List<String> getOrderItemIDList() {
                return orderItemIDList;
            }

            public void setOrderItemIDList(java.util.List<String> orderItemIDList) {
                this.orderItemIDList = orderItemIDList;
            }

            public static PaymentProcessType.Promotions.Promotion JiBX_farelogix_ndc_newinstance_2_0(PaymentProcessType.Promotions.Promotion inst, UnmarshallingContext ctx) throws JiBXException {
                if (inst == null) {
                    inst = new PaymentProcessType.Promotions.Promotion();
                }
                return inst;
            }

            public static PaymentProcessType.Promotions.Promotion JiBX_farelogix_ndc_unmarshalAttr_2_0(PaymentProcessType.Promotions.Promotion inst, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(inst);
                String text;
                // This refs belongs to the individual promotion and is read separately from the
                // outer PaymentProcessType refs.
                text = ctx.attributeText(null, "refs", null);
                inst.setRefs(text);
                ctx.popObject();
                return inst;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_2_0(PaymentProcessType.Promotions.Promotion inst, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(inst);
                if (inst.getRefs() != null) {
                    ctx.attribute(0, "refs", inst.getRefs());
                }
                ctx.popObject();
            }

            public static PaymentProcessType.Promotions.Promotion JiBX_farelogix_ndc_unmarshal_2_0(PaymentProcessType.Promotions.Promotion inst, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(inst);
                String text;
                // Code is read first and is optional (null when absent), so the order item IDs
                // must follow it in the XML.
                text = ctx.parseElementText(null, "Code", null);
                inst.setCode(text);
                // Same adapter pattern as for the promotion list: the current list goes through
                // newinstance and unmarshal, and the result replaces orderItemIDList.
                inst.setOrderItemIDList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_509(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getOrderItemIDList(), ctx), ctx));
                ctx.popObject();
                return inst;
            }

            public static void JiBX_farelogix_ndc_marshal_2_0(PaymentProcessType.Promotions.Promotion inst, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(inst);
                // Code is written before the IDs, which is the order the unmarshal helper expects.
                if (inst.getCode() != null) {
                    ctx.element(0, "Code", inst.getCode());
                }
                if (inst.getOrderItemIDList() != null) {
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_512(inst.getOrderItemIDList(), ctx);
                }
                ctx.popObject();
            }
        }
    }
}
