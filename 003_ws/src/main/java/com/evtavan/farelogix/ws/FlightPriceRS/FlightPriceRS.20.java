package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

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
 * Root type of the flight price response, with JiBX binding hooks attached to each nested class.
 * Element order in the unmarshal and marshal methods follows the document order, and the two must
 * stay in step.
 */
public class FlightPriceRS
        implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Namespace for the nested response types; it holds no fields of its own here.
     */
    public static class Choice implements Serializable {

        public static class FareGroup implements Serializable {

            /**
             * Baggage details for a fare group. Only the nested Bags type carries binding methods.
             */
            public static class BaggageData implements Serializable {
                private List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList = new ArrayList<>();

                public static class Bags implements Serializable {
                    private List<Bag> bagList = new ArrayList<>();

                    public List<Bag> getBagList() {
                        return bagList;
                    }

                    public void setBagList(List<Bag> list) {
                        bagList = list;
                    }

                    public static Bags JiBX_binding_FlightPriceRS_newinstance_1_0(Bags bags, UnmarshallingContext unmarshallingContext) throws JiBXException {
                        if (bags == null) {
                            bags = new Bags();
                        }
                        return bags;
                    }


                    /**
                     * Bags has no wrapper tag of its own. Its Bag elements are read in place from
                     * the enclosing element's content.
                     */
                    public static Bags JiBX_binding_FlightPriceRS_unmarshal_1_0(Bags bags, UnmarshallingContext ix) throws JiBXException {
                        ix.pushTrackedObject(bags);
                        bags.bagList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_33(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bags.bagList, ix), ix);

                        ix.popObject();
                        return bags;
                    }

                    /**
                     * Writes only the Bag children, with no wrapper tag. The caller owns the
                     * surrounding element.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Bags bags, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(bags);
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_73(bags.bagList, ctx);

                        ctx.popObject();
                    }

                    /**
                     * One Bag element with an optional Type attribute and a required Description
                     * child. It is followed by an optional ServicePrice and by the traveler and
                     * segment references.
                     */
                    public static class Bag implements Serializable {
                        private String bagDescription;

                        public String getBagDescription() {
                            return bagDescription;
                        }

                        public void setBagDescription(String bagDescription) {
                            this.bagDescription = bagDescription;
                        }

                        private ServicePrice bagServicePrice;

                        public ServicePrice getBagServicePrice() {
                            return bagServicePrice;
                        }

                        public void setBagServicePrice(ServicePrice bagServicePrice) {
                            this.bagServicePrice = bagServicePrice;
                        }

                        private List<TravelerIDRef> bagTravelerIDRefList = new ArrayList<>();

                        public List<TravelerIDRef> getBagTravelerIDRefList() {
                            return bagTravelerIDRefList;
                        }

                        public void setBagTravelerIDRefList(List<TravelerIDRef> list) {
                            bagTravelerIDRefList = list;
                        }

                        private List<SegmentIDRef> segmentIDRefList = new ArrayList<>();

                        public List<SegmentIDRef> getSegmentIDRefList() {
                            return segmentIDRefList;
                        }

                        public void setSegmentIDRefList(List<SegmentIDRef> list) {
                            segmentIDRefList = list;
                        }

                        private String bagType;

                        public String getBagType() {
                            return bagType;
                        }

                        public void setBagType(String bagType) {
                            this.bagType = bagType;
                        }

                        /**
                         * Lets a repeating reader stop at the first sibling that is not a Bag.
                         */
                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ix) throws JiBXException {
                            return ix.isAt(null, "Bag");
                        }


                        public static Bag JiBX_binding_FlightPriceRS_newinstance_1_0(Bag bag, UnmarshallingContext unmarshallingContext) throws JiBXException {
                            if (bag == null) {
                                bag = new Bag();
                            }
                            return bag;
                        }


                        public static Bag JiBX_binding_FlightPriceRS_unmarshal_1_0(Bag bag, UnmarshallingContext ix) throws JiBXException {
                            ix.pushTrackedObject(bag);
                            // Type must be read while the parser sits on the start tag, before
                            // parsePastStartTag moves into content.
                            ix.parseToStartTag(null, "Bag");
                            bag.bagType = ix.attributeText(null, "Type", null);
                            ix.parsePastStartTag(null, "Bag");
                            // Description is required: parseElementText without a default fails if
                            // the element is missing.
                            bag.bagDescription = ix.parseElementText(null, "Description");
                            // ServicePrice is optional. When the unmarshaller reports it is not
                            // present, the field is set to null instead of keeping the passed-in
                            // value.
                            bag.bagServicePrice = ((IUnmarshallingContext) ix).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice").isPresent(ix) ? (ServicePrice) ((IUnmarshallingContext) ix).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice").unmarshal(bag.bagServicePrice, ix) : null;
                            bag.bagTravelerIDRefList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bag.bagTravelerIDRefList, ix), ix);
                            bag.segmentIDRefList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_32(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bag.segmentIDRefList, ix), ix);

                            ix.parsePastCurrentEndTag(null, "Bag");
                            ix.popObject();
                            return bag;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Bag bag, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(bag);
                            // ictx keeps the context returned by the start-tag builder so that the
                            // attribute, content and end-tag calls chain on it.
                            MarshallingContext ictx = ctx.startTagAttributes(0, "Bag");


                            if (bag.bagType != null) {
                                ictx = ictx.attribute(0, "Type", bag.bagType);
                            }

                            // Description is written even when null, which is left to the
                            // marshalling context to handle.
                            ictx = ictx.closeStartContent().element(0, "Description", bag.bagDescription);
                            // ServicePrice is written only when set, which matches the optional
                            // read in unmarshal.
                            if (bag.bagServicePrice != null) {
                                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice").marshal(bag.bagServicePrice, ctx);
                            }

                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(bag.bagTravelerIDRefList, ctx);
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_72(bag.segmentIDRefList, ctx);

                            ictx.endTag(0, "Bag");
                            ctx.popObject();
                        }

                        /**
                         * Text-content reference with an optional RefType attribute. Attributes
                         * and content are bound by separate methods, so the caller supplies the
                         * tag.
                         */
                        public static class SegmentIDRef implements Serializable {
                            private String string;

                            public String getString() {
                                return string;
                            }

                            public void setString(String string) {
                                this.string = string;
                            }


                            private String refType;

                            public String getRefType() {
                                return refType;
                            }

                            public void setRefType(String refType) {
                                this.refType = refType;
                            }


                            public static SegmentIDRef JiBX_binding_FlightPriceRS_newinstance_1_0(SegmentIDRef segmentIDRef, UnmarshallingContext unmarshallingContext) throws JiBXException {
                                if (segmentIDRef == null) {
                                    segmentIDRef = new SegmentIDRef();
                                }
                                return segmentIDRef;
                            }


                            /**
                             * Must run while the parser is still on the owning start tag.
                             */
                            public static SegmentIDRef JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(SegmentIDRef segmentIDRef, UnmarshallingContext ix) throws JiBXException {
                                ix.pushTrackedObject(segmentIDRef);

                                segmentIDRef.refType = ix.attributeText(null, "RefType", null);

                                ix.popObject();
                                return segmentIDRef;
                            }


                            /**
                             * Reads only the text content. Unlike the attribute reader, it uses
                             * pushObject rather than pushTrackedObject.
                             */
                            public static SegmentIDRef JiBX_binding_FlightPriceRS_unmarshal_1_0(SegmentIDRef segmentIDRef, UnmarshallingContext ix) throws JiBXException {
                                ix.pushObject(segmentIDRef);

                                segmentIDRef.string = ix.parseContentText();

                                ix.popObject();
                                return segmentIDRef;
                            }

                            /**
                             * Must be called between startTagAttributes and closeStartContent of
                             * the caller's tag.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(SegmentIDRef segmentIDRef, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(segmentIDRef);

                                if (segmentIDRef.refType != null) {
                                    ctx.attribute(0, "RefType", segmentIDRef.refType);
                                }

                                ctx.popObject();
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(SegmentIDRef segmentIDRef, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(segmentIDRef);

                                ctx.writeContent(segmentIDRef.string);


                                ctx.popObject();
                            }
                        }

                    }


                }
            }

            /**
             * Redemption block. The Required attribute and the Redeem list are bound separately,
             * so the enclosing binding writes the tag.
             */
            public static class Redemption implements Serializable {
                private List<Redeem> redeemList = new ArrayList<>();

                public List<Redeem> getRedeemList() {
                    return redeemList;
                }

                public void setRedeemList(List<Redeem> list) {
                    redeemList = list;
                }


                private String required;

                public String getRequired() {
                    return required;
                }

                public void setRequired(String required) {
                    this.required = required;
                }


                public static Redemption JiBX_binding_FlightPriceRS_newinstance_1_0(Redemption redemption, UnmarshallingContext unmarshallingContext) throws JiBXException {
                    if (redemption == null) {
                        redemption = new Redemption();
                    }
                    return redemption;
                }


                /**
                 * Required is optional, and a missing attribute leaves the field null.
                 */
                public static Redemption JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redemption redemption, UnmarshallingContext ix) throws JiBXException {
                    ix.pushTrackedObject(redemption);

                    redemption.required = ix.attributeText(null, "Required", null);

                    ix.popObject();
                    return redemption;
                }


                public static Redemption JiBX_binding_FlightPriceRS_unmarshal_1_0(Redemption redemption, UnmarshallingContext ix) throws JiBXException {
                    ix.pushObject(redemption);
                    redemption.redeemList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_37(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(redemption.redeemList, ix), ix);

                    ix.popObject();
                    return redemption;
                }

                /**
                 * Required is written only when it is non-null, so a null value round-trips as an
                 * absent attribute.
                 */
                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Redemption redemption, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(redemption);

                    if (redemption.required != null) {
                        ctx.attribute(0, "Required", redemption.required);
                    }

                    ctx.popObject();
                }

                public static void JiBX_binding_FlightPriceRS_marshal_1_0(Redemption redemption, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(redemption);
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_77(redemption.redeemList, ctx);

                    ctx.popObject();
                }

                /**
                 * One redemption entry. Its children are read in a fixed order: traveler refs,
                 * segment refs, RequiredAmount, optional RedemptionAmountCalc, optional Operation,
                 * then optional Offers.
                 */
                public static class Redeem implements Serializable {
                    private List<TravelerIDRef> travelerIDRefList = new ArrayList<>();

                    public List<TravelerIDRef> getTravelerIDRefList() {
                        return travelerIDRefList;
                    }

                    public void setTravelerIDRefList(List<TravelerIDRef> list) {
                        travelerIDRefList = list;
                    }


                    private List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList = new ArrayList<>();

                    public List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> getSegmentIDRefList() {
                        return segmentIDRefList;
                    }

                    public void setSegmentIDRefList(List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> list) {
                        segmentIDRefList = list;
                    }


                    private BigInteger requiredAmountInteger;

                    public BigInteger getRequiredAmountInteger() {
                        return requiredAmountInteger;
                    }

                    public void setRequiredAmountInteger(BigInteger requiredAmountInteger) {
                        this.requiredAmountInteger = requiredAmountInteger;
                    }


                    private Unit requiredAmountUnit;

                    public Unit getRequiredAmountUnit() {
                        return requiredAmountUnit;
                    }

                    public void setRequiredAmountUnit(Unit requiredAmountUnit) {
                        this.requiredAmountUnit = requiredAmountUnit;
                    }


                    private BigInteger redemptionAmountCalc;

                    public BigInteger getRedemptionAmountCalc() {
                        return redemptionAmountCalc;
                    }

                    public void setRedemptionAmountCalc(BigInteger redemptionAmountCalc) {
                        this.redemptionAmountCalc = redemptionAmountCalc;
                    }


                    private Operation operation;

                    public Operation getOperation() {
                        return operation;
                    }

                    public void setOperation(Operation operation) {
                        this.operation = operation;
                    }


                    private List<Offer> offerList = new ArrayList<>();

                    public List<Offer> getOfferList() {
                        return offerList;
                    }

                    public void setOfferList(List<Offer> list) {
                        offerList = list;
                    }


                    private String program;

                    public String getProgram() {
                        return program;
                    }

                    public void setProgram(String program) {
                        this.program = program;
                    }


                    public static Redeem JiBX_binding_FlightPriceRS_newinstance_1_0(Redeem redeem, UnmarshallingContext unmarshallingContext) throws JiBXException {
                        if (redeem == null) {
                            redeem = new Redeem();
                        }
                        return redeem;
                    }


                    /**
                     * Program is optional and is read from the caller's start tag.
                     */
                    public static Redeem JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redeem redeem, UnmarshallingContext ix) throws JiBXException {
                        ix.pushTrackedObject(redeem);

                        redeem.program = ix.attributeText(null, "Program", null);

                        ix.popObject();
                        return redeem;
                    }


                    public static Redeem JiBX_binding_FlightPriceRS_unmarshal_1_0(Redeem redeem, UnmarshallingContext ix) throws JiBXException {
                        ix.pushObject(redeem);
                        redeem.travelerIDRefList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(redeem.travelerIDRefList, ix), ix);
                        redeem.segmentIDRefList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_20(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(redeem.segmentIDRefList, ix), ix);
                        // RequiredAmount is mandatory, and it must follow the traveler and segment
                        // reference lists. parseToStartTag fails if another element stands here.
                        ix.parseToStartTag(null, "RequiredAmount");

                        {
                            String s = WhitespaceConversions.trim(ix.attributeText(null, "Unit"));
                            // Unit.valueOf takes the trimmed text exactly, so only "M" or "P" are
                            // accepted. Any other value, including lowercase, throws
                            // IllegalArgumentException rather than a JiBXException.
                            redeem.requiredAmountUnit = s == null ? null : Unit.valueOf(s);
                        }
                        ix.parsePastStartTag(null, "RequiredAmount");
                        {
                            String s = WhitespaceConversions.trim(ix.parseContentText());
                            // The element text is trimmed before parsing, so surrounding
                            // whitespace is allowed. Empty or non-numeric content makes the
                            // BigInteger constructor throw NumberFormatException.
                            redeem.requiredAmountInteger = s == null ? null : new BigInteger(s);
                        }
                        ix.parsePastCurrentEndTag(null, "RequiredAmount");
                        {
                            // RedemptionAmountCalc is optional: the null default makes a missing
                            // element yield null, and marshal then omits it.
                            String s = WhitespaceConversions.trim(ix.parseElementText(null, "RedemptionAmountCalc", null));
                            redeem.redemptionAmountCalc = s == null ? null : new BigInteger(s);
                        }

                        // Operation is read only if it is the next element. Otherwise the field is
                        // set to null, discarding any value passed in through the reused instance.
                        if (((IUnmarshallingContext) ix).isAt(null, "Operation")) {
                            ix.parseToStartTag(null, "Operation");
                            // Create or reuse the instance and read its attributes before stepping
                            // past the start tag. After that the attributes can no longer be read.
                            redeem.operation = Operation.JiBX_binding_FlightPriceRS_newinstance_1_0(redeem.operation, ix);
                            redeem.operation = Operation.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(redeem.operation, ix);
                            ix.parsePastStartTag(null, "Operation");

                            redeem.operation = Operation.JiBX_binding_FlightPriceRS_unmarshal_1_0(redeem.operation, ix);

                            ix.parsePastCurrentEndTag(null, "Operation");
                        } else {
                            redeem.operation = null;
                        }
                        // Offers are optional as a group. When the first Offer element is absent
                        // the list becomes null rather than empty, replacing the ArrayList the
                        // field started with. marshal checks for that null before writing.
                        redeem.offerList = !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_35(ix) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_36(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(redeem.offerList, ix), ix);

                        ix.popObject();
                        return redeem;
                    }

                    /**
                     * Program is written only when it is non-null. The caller must still have the
                     * start tag open.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Redeem redeem, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(redeem);

                        if (redeem.program != null) {
                            ctx.attribute(0, "Program", redeem.program);
                        }

                        ctx.popObject();
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Redeem redeem, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(redeem);

                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(redeem.travelerIDRefList, ctx);
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_61(redeem.segmentIDRefList, ctx);

                        // Always writes RequiredAmount: a null requiredAmountUnit or
                        // requiredAmountInteger throws NullPointerException here, since both are
                        // dereferenced without a check. Unmarshalling can leave them null, but
                        // only if the element carries no Unit attribute or no text.
                        ctx.startTagAttributes(0, "RequiredAmount").attribute(0, "Unit", redeem.requiredAmountUnit.name()).closeStartContent().writeContent(redeem.requiredAmountInteger.toString()).endTag(0, "RequiredAmount");

                        if (redeem.redemptionAmountCalc != null) {
                            ctx.element(0, "RedemptionAmountCalc", redeem.redemptionAmountCalc.toString());
                        }

                        // The Operation tag is written here and not by Operation itself. Its
                        // attributes must be emitted between startTagAttributes and
                        // closeStartContent.
                        if (redeem.operation != null) {
                            Operation operation = redeem.operation;
                            ctx.startTagAttributes(0, "Operation");
                            Operation.JiBX_binding_FlightPriceRS_marshalAttr_1_0(operation, ctx);
                            ctx.closeStartContent();
                            Operation.JiBX_binding_FlightPriceRS_marshal_1_0(operation, ctx);
                            ctx.endTag(0, "Operation");
                        }

                        // offerList may be null after unmarshalling a Redeem that had no Offer
                        // elements, so it is tested before delegating.
                        List<Offer> offers = redeem.offerList;
                        if (offers != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_76(offers, ctx);
                        }

                        ctx.popObject();
                    }

                    /**
                     * Allowed values of the RequiredAmount Unit attribute. Constant names are the
                     * XML text, so renaming a constant changes the wire format.
                     */
                    public enum Unit implements Serializable {M, P;}


                }


            }
        }

    }
}
