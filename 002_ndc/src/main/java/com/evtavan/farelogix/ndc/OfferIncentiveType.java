/*
 * Holds a list of offer incentives and the static routines the JiBX runtime calls to read and
 * write them as XML. Reading works top-down: the outer type fills its list through the munge
 * adapter, each Incentive has separate routines for its refs attribute and for its child elements,
 * and DiscountLevel reads its two discount values. Writing follows the same child order as
 * reading, so the two directions must stay in step with each other and with the binding. Every
 * routine brackets its work with a push and a pop on the context's object stack, and those calls
 * stay paired.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OfferIncentiveType implements java.io.Serializable
{
    /**
     * Starts as an empty ArrayList, so a new instance has a usable list; the setter can replace it
     * with any list, null included.
     */
    private java.util.List<OfferIncentiveType.Incentive> incentiveList = new java.util.ArrayList<>();
    /**
     * Names the binding factory class that the JiBX runtime uses to find the binding for this
     * type.
     */
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public java.util.List<OfferIncentiveType.Incentive> getIncentiveList() {
        return incentiveList;
    }

    public void setIncentiveList(java.util.List<OfferIncentiveType.Incentive> incentiveList) {
        this.incentiveList = incentiveList;
    }

    /**
     * Reuses the object passed in when there is one, so unmarshalling can fill an existing
     * instance; only a null argument creates a new one.
     */
    public static com.evtavan.farelogix.ndc.OfferIncentiveType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.OfferIncentiveType instance, UnmarshallingContext ctx) throws JiBXException {
        if(instance == null)
            instance = new com.evtavan.farelogix.ndc.OfferIncentiveType();
        return instance;
    }

    public static com.evtavan.farelogix.ndc.OfferIncentiveType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.OfferIncentiveType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        // The adapter's newinstance receives the current list, and whatever list the adapter's
        // unmarshal returns replaces it through the setter.
        instance.setIncentiveList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_347(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getIncentiveList(), ctx),ctx));
        // Pops the object pushed at the start, leaving the context stack as it was found.
        ctx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.OfferIncentiveType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // List writing is delegated entirely to the adapter; this type opens no element of its own
        // around the items.
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_355(instance.getIncentiveList(), ctx);
        ctx.popObject();
    }

    /**
     * Returns the adapter's test result unchanged, so any change to what counts as a match belongs
     * in the adapter.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_503(ctx);
    }
    /**
     * One incentive entry: a required offer code and expiration date, an optional sub code, unit
     * count, discount level and augmentation point, and an optional refs attribute.
     */
    public static class Incentive implements java.io.Serializable
    {
        private java.lang.String offerCodeID;
        private com.evtavan.farelogix.ndc.CoreDateGrpType expirationDate;
        private java.lang.String offerSubCode;
        /**
         * Kept as the text read from the AvailableUnits element; no numeric parsing happens here.
         */
        private java.lang.String availableUnits;
        private OfferIncentiveType.Incentive.DiscountLevel discountLevel;
        private com.evtavan.farelogix.ndc.AugPointInfoType augmentationPoint;
        private java.lang.String refs;

        public java.lang.String getOfferCodeID() {
            return offerCodeID;
        }

        public void setOfferCodeID(java.lang.String offerCodeID) {
            this.offerCodeID = offerCodeID;
        }

        public com.evtavan.farelogix.ndc.CoreDateGrpType getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(com.evtavan.farelogix.ndc.CoreDateGrpType expirationDate) {
            this.expirationDate = expirationDate;
        }

        public java.lang.String getOfferSubCode() {
            return offerSubCode;
        }

        public void setOfferSubCode(java.lang.String offerSubCode) {
            this.offerSubCode = offerSubCode;
        }

        public java.lang.String getAvailableUnits() {
            return availableUnits;
        }

        public void setAvailableUnits(java.lang.String availableUnits) {
            this.availableUnits = availableUnits;
        }

        public OfferIncentiveType.Incentive.DiscountLevel getDiscountLevel() {
            return discountLevel;
        }

        public void setDiscountLevel(OfferIncentiveType.Incentive.DiscountLevel discountLevel) {
            this.discountLevel = discountLevel;
        }

        public com.evtavan.farelogix.ndc.AugPointInfoType getAugmentationPoint() {
            return augmentationPoint;
        }

        public void setAugmentationPoint(com.evtavan.farelogix.ndc.AugPointInfoType augmentationPoint) {
            this.augmentationPoint = augmentationPoint;
        }

        public java.lang.String getRefs() {
            return refs;
        }

        public void setRefs(java.lang.String refs) {
            this.refs = refs;
        }

        public static OfferIncentiveType.Incentive JiBX_farelogix_ndc_newinstance_1_0(OfferIncentiveType.Incentive instance, UnmarshallingContext ctx) throws JiBXException {
            if(instance == null)
                instance = new OfferIncentiveType.Incentive();
            return instance;
        }

        /**
         * Reads the refs attribute from the current start tag, so it has to run while the parser
         * is still on that tag and before the content routine moves past it; an absent attribute
         * gives null.
         */
        public static OfferIncentiveType.Incentive JiBX_farelogix_ndc_unmarshalAttr_1_0(OfferIncentiveType.Incentive instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);
            instance.setRefs(ctx.attributeText((java.lang.String) null, "refs", (java.lang.String) null));
            ctx.popObject();
            return instance;
        }

        public static OfferIncentiveType.Incentive JiBX_farelogix_ndc_unmarshal_1_0(OfferIncentiveType.Incentive instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            // The form without a default makes OfferCodeID required: the JiBX context throws when
            // that element is not next.
            instance.setOfferCodeID(ctx.parseElementText((java.lang.String) null, "OfferCodeID"));
            // Stops on the ExpirationDate start tag without consuming it, so CoreDateGrpType can
            // first read its attributes from that tag.
            ctx.parseToStartTag((java.lang.String) null, "ExpirationDate");
            instance.setExpirationDate(com.evtavan.farelogix.ndc.CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(instance.getExpirationDate(), ctx), ctx));
            // Only after the attributes are read does parsing move past the start tag and straight
            // to the matching end tag, so ExpirationDate is expected to have no child content.
            ctx.parsePastStartTag((java.lang.String) null, "ExpirationDate");
            ctx.parsePastCurrentEndTag((java.lang.String) null, "ExpirationDate");
            // The null default makes OfferSubCode optional, and AvailableUnits below works the
            // same way: a missing element leaves the field null instead of failing. For input with
            // only OfferCodeID and ExpirationDate, all four optional fields end up null.
            instance.setOfferSubCode(ctx.parseElementText((java.lang.String) null, "OfferSubCode", (java.lang.String) null));
            instance.setAvailableUnits(ctx.parseElementText((java.lang.String) null, "AvailableUnits", (java.lang.String) null));
            // Tests for DiscountLevel before consuming anything, so an absent element is skipped;
            // the wrapper tag is parsed here and its children by DiscountLevel's own routine.
            if(ctx.isAt((java.lang.String) null , "DiscountLevel")) {
                ctx.parsePastStartTag((java.lang.String) null, "DiscountLevel");
                instance.setDiscountLevel(OfferIncentiveType.Incentive.DiscountLevel.JiBX_farelogix_ndc_unmarshal_1_0(OfferIncentiveType.Incentive.DiscountLevel.JiBX_farelogix_ndc_newinstance_1_0(instance.getDiscountLevel(), ctx), ctx));
                ctx.parsePastCurrentEndTag((java.lang.String) null, "DiscountLevel");
            } else {
                // Null is set explicitly because newinstance may return a reused instance, which
                // would otherwise keep a DiscountLevel from an earlier read.
                instance.setDiscountLevel((OfferIncentiveType.Incentive.DiscountLevel) null);
            }
            // The AugPointInfoType unmarshaller is looked up by class name, asked whether its
            // element is present, and run only then; absence gives null.
            instance.setAugmentationPoint(!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").isPresent(ctx) ? null : (com.evtavan.farelogix.ndc.AugPointInfoType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").unmarshal(instance.getAugmentationPoint(), ctx));
            ctx.popObject();
            return instance;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(OfferIncentiveType.Incentive instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            // Writes refs only when it is set, matching the null that is read back when the
            // attribute is absent.
            if (instance.getRefs() != null) {
                ctx.attribute(0, "refs", instance.getRefs());
            }
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(OfferIncentiveType.Incentive instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            // OfferCodeID is written without a null check, the counterpart of its required read.
            ctx.element(0, "OfferCodeID", instance.getOfferCodeID());
            // ExpirationDate carries only attributes, so it is written as an empty element
            MarshallingContext expirationCtx = ctx.startTagNamespaces(0, "ExpirationDate", new int[] {3}, new java.lang.String[] {"ns1"});
            // Attributes go through ctx while the start tag is still open, so they land on
            // ExpirationDate.
            com.evtavan.farelogix.ndc.CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getExpirationDate(), ctx);
            // Closes the tag as empty, the form the reader expects when it goes straight from the
            // start tag to the end tag.
            expirationCtx.closeStartEmpty();
            // Each optional child is skipped when null, so a value that was absent on read is also
            // absent on write.
            if (instance.getOfferSubCode() != null) {
                ctx.element(0, "OfferSubCode", instance.getOfferSubCode());
            }
            if (instance.getAvailableUnits() != null) {
                ctx.element(0, "AvailableUnits", instance.getAvailableUnits());
            }
            // DiscountLevel writes only its children; the wrapper tag is opened and closed here,
            // as on the read side.
            if(instance.getDiscountLevel() != null) {
                ctx.startTag(0, "DiscountLevel");
                OfferIncentiveType.Incentive.DiscountLevel.JiBX_farelogix_ndc_marshal_1_0(instance.getDiscountLevel(), ctx);
                ctx.endTag(0, "DiscountLevel");
            }
            // Needs no presence test, unlike the read side: a null field alone means the element
            // is left out.
            if (instance.getAugmentationPoint() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").marshal(instance.getAugmentationPoint(), ctx);
            }
            ctx.popObject();
        }
        /**
         * Holds an amount discount and a percent discount, each read and written through the
         * handler registered under its class name.
         */
        public static class DiscountLevel implements java.io.Serializable
        {
            private com.evtavan.farelogix.ndc.DiscountAmount discountAmount;
            private com.evtavan.farelogix.ndc.DiscountPercent discountPercent;

            public com.evtavan.farelogix.ndc.DiscountAmount getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(com.evtavan.farelogix.ndc.DiscountAmount discountAmount) {
                this.discountAmount = discountAmount;
            }

            public com.evtavan.farelogix.ndc.DiscountPercent getDiscountPercent() {
                return discountPercent;
            }

            public void setDiscountPercent(com.evtavan.farelogix.ndc.DiscountPercent discountPercent) {
                this.discountPercent = discountPercent;
            }

            public static OfferIncentiveType.Incentive.DiscountLevel JiBX_farelogix_ndc_newinstance_1_0(OfferIncentiveType.Incentive.DiscountLevel instance, UnmarshallingContext ctx) throws JiBXException {
                if(instance == null)
                    instance = new OfferIncentiveType.Incentive.DiscountLevel();
                return instance;
            }

            public static OfferIncentiveType.Incentive.DiscountLevel JiBX_farelogix_ndc_unmarshal_1_0(OfferIncentiveType.Incentive.DiscountLevel instance, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                // Both values go to their unmarshallers with no presence check here, amount first
                // and then percent; swapping them would change the XML order that is expected.
                instance.setDiscountAmount((com.evtavan.farelogix.ndc.DiscountAmount)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountAmount").unmarshal(instance.getDiscountAmount(), ctx));
                instance.setDiscountPercent((com.evtavan.farelogix.ndc.DiscountPercent)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountPercent").unmarshal(instance.getDiscountPercent(), ctx));
                ctx.popObject();
                return instance;
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(OfferIncentiveType.Incentive.DiscountLevel instance, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                // Writes amount and then percent, the same order they are read in, passing each
                // field as it stands whether or not it is set.
                ctx.getMarshaller("com.evtavan.farelogix.ndc.DiscountAmount").marshal(instance.getDiscountAmount(), ctx);
                ctx.getMarshaller("com.evtavan.farelogix.ndc.DiscountPercent").marshal(instance.getDiscountPercent(), ctx);
                ctx.popObject();
            }
        }
    }
}
