/*
 * Converts a fare-rules XML element to and from Java objects through the JiBX runtime. Its
 * optional children are read and written in a fixed order: penalty, corporate fare, an inline
 * AdvanceStay wrapper, an inline Ticketing wrapper, then remarks. Attributes and content are
 * handled by separate methods: the attribute methods cover only "refs", and the content methods
 * cover only the child elements. Each of these methods pushes its instance on the context's object
 * stack and pops it before returning. The nested AdvanceStay, Ticketing and Endorsements classes
 * have no marshaller lookup of their own, so the enclosing method writes or consumes their wrapper
 * tags and calls their static methods for what lies between.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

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
 * The string returned by JiBX_getName is the same key that unmarshal and marshal pass to the
 * context's lookups, so the context's handler for this class is found by that name.
 */
public class FareRulesType implements Serializable, IUnmarshallable, IMarshallable {


    /**
     * The no-argument constructor is what JiBX_farelogix_ndc_newinstance_1_0 calls when it is
     * given no existing instance to fill.
     */
    public FareRulesType(){ }


    @Getter
    @Setter
    private com.evtavan.farelogix.ndc.PenaltyType penalty;
    @Getter
    @Setter
    private com.evtavan.farelogix.ndc.CorporateFare corporateFare;
    @Getter
    @Setter
    private com.evtavan.farelogix.ndc.FareRulesType.AdvanceStay advanceStay;
    @Getter
    @Setter
    private com.evtavan.farelogix.ndc.FareRulesType.Ticketing ticketing;
    @Getter
    @Setter
    private com.evtavan.farelogix.ndc.Remarks remarks;

    /**
     * Kept as the raw attribute text; it is not resolved to any other object, and it stays null
     * when the attribute is absent.
     */
    @Getter
    @Setter
    private java.lang.String refs;
    /**
     * Reuses a non-null instance so unmarshalling can fill an existing object in place, and only
     * creates a new one when given null, so it never returns null.
     */
    public static com.evtavan.farelogix.ndc.FareRulesType JiBX_farelogix_ndc_newinstance_1_0
            (com.evtavan.farelogix.ndc.FareRulesType inst,
             UnmarshallingContext ctx) throws JiBXException{

        if(inst == null){
            inst = new com.evtavan.farelogix.ndc.FareRulesType();
        }
        return inst;
    }
    /**
     * Names, between pipe delimiters, the binding factory that the JiBX runtime associates with
     * this class.
     */
    public static final java.lang.String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    /**
     * Reads the attributes of the current start tag, which here means only "refs".
     */
    public static com.evtavan.farelogix.ndc.FareRulesType JiBX_farelogix_ndc_unmarshalAttr_1_0
            (com.evtavan.farelogix.ndc.FareRulesType inst,
             UnmarshallingContext ctx) throws JiBXException{

        ctx.pushTrackedObject(inst);

        // With a null default, a missing "refs" attribute sets the field to null, clearing any
        // value left on a reused instance.
        inst.setRefs(ctx.attributeText(null, "refs", null));


        ctx.popObject();
        return inst;
    }

    /**
     * Reads the child elements in the order listed in the overview. Each optional child is tested
     * at the current parse position before it is read, so a child that appears out of this order
     * is not matched by its own step. A child that is absent sets its field to null. Any existing
     * child object is passed down so it can be filled in place.
     */
    public static com.evtavan.farelogix.ndc.FareRulesType JiBX_farelogix_ndc_unmarshal_1_0
            (com.evtavan.farelogix.ndc.FareRulesType inst,
             UnmarshallingContext ctx) throws JiBXException{

        // Must be balanced by the popObject before the return, or the context's object stack stays
        // out of step for the elements that follow.
        ctx.pushObject(inst);

        inst.setPenalty

                (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PenaltyType").isPresent(ctx) ?
                        (PenaltyType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PenaltyType").unmarshal(inst.getPenalty(), ctx) :
                        null);


        inst.setCorporateFare

                (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CorporateFare").isPresent(ctx) ?
                        (CorporateFare)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CorporateFare").unmarshal(inst.getCorporateFare(), ctx) :
                        null);
        // Unlike the other children, AdvanceStay is read inline: this method consumes its start
        // and end tags itself, and the nested static methods only read the content between them.
        if(ctx.isAt(null, "AdvanceStay")){
            ctx.parsePastStartTag(null, "AdvanceStay");

            inst.setAdvanceStay

                    (FareRulesType.AdvanceStay.JiBX_farelogix_ndc_unmarshal_1_0(FareRulesType.AdvanceStay.JiBX_farelogix_ndc_newinstance_1_0(inst.getAdvanceStay(), ctx), ctx));
            // Expects the nested read to have stopped exactly at the closing AdvanceStay tag.
            ctx.parsePastCurrentEndTag(null, "AdvanceStay");

        }

        else {
            // Absence overwrites any AdvanceStay already held by a reused instance.
            inst.setAdvanceStay

                    ((FareRulesType.AdvanceStay)null);
        }


        // Ticketing follows the same inline pattern as AdvanceStay and must come after it in the
        // input.
        if(ctx.isAt(null, "Ticketing")){
            ctx.parsePastStartTag(null, "Ticketing");

            inst.setTicketing

                    (FareRulesType.Ticketing.JiBX_farelogix_ndc_unmarshal_1_0(FareRulesType.Ticketing.JiBX_farelogix_ndc_newinstance_1_0(inst.getTicketing(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Ticketing");

        }

        else {
            inst.setTicketing

                    ((FareRulesType.Ticketing)null);
        }


        inst.setRemarks

                (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx) ?
                        (Remarks)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").unmarshal(inst.getRemarks(), ctx) :
                        null);


        // Matches the pushObject made at the start of this method.
        ctx.popObject();
        return inst;
    }

    /**
     * Passes this instance to the registered unmarshaller so that its fields are filled in place
     * instead of a new object being built.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException{

        (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareRulesType")).unmarshal(this, ctx);
    }


    public java.lang.String JiBX_getName(){

        return "com.evtavan.farelogix.ndc.FareRulesType";
    }
    /**
     * Writes "refs" only when it is non-null, so a null field leaves the attribute out entirely
     * rather than emitting an empty value.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(final com.evtavan.farelogix.ndc.FareRulesType inst,
                                                          final MarshallingContext ctx) throws JiBXException{
        ctx.pushObject(inst);

        if(inst.getRefs() != null){
            ctx.attribute(0, "refs", inst.getRefs());
        }


        ctx.popObject();

    }
    /**
     * Writes the children in the same order the unmarshal method reads them, so the output can be
     * read back. Null fields produce nothing; for example, with only ticketing set, the output is
     * a single Ticketing element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareRulesType inst,
                                                      MarshallingContext ctx) throws JiBXException{

        ctx.pushObject(inst);

        if(inst.getPenalty() != null){
            ctx.getMarshaller("com.evtavan.farelogix.ndc.PenaltyType").marshal(inst.getPenalty(), ctx);
        }

        if(inst.getCorporateFare() != null){
            ctx.getMarshaller("com.evtavan.farelogix.ndc.CorporateFare").marshal(inst.getCorporateFare(), ctx);
        }

        // The wrapper tags must surround the nested call, because AdvanceStay's marshal method
        // writes only the inner children.
        if(inst.getAdvanceStay() != null){
            ctx.startTag(0, "AdvanceStay");


            FareRulesType.AdvanceStay.JiBX_farelogix_ndc_marshal_1_0(inst.getAdvanceStay(), ctx);
            ctx.endTag(0, "AdvanceStay");

        }


        if(inst.getTicketing() != null){
            ctx.startTag(0, "Ticketing");


            FareRulesType.Ticketing.JiBX_farelogix_ndc_marshal_1_0(inst.getTicketing(), ctx);
            ctx.endTag(0, "Ticketing");

        }


        if(inst.getRemarks() != null){
            ctx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(inst.getRemarks(), ctx);
        }



        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException{

        ctx.getMarshaller("com.evtavan.farelogix.ndc.FareRulesType").marshal(this, ctx);
    }




    /**
     * Reports whether the current start tag carries a "refs" attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException{

        return ctx.hasAttribute(null, "refs");
    }


    /**
     * True when any of the five possible children starts at the current position. Because each
     * check looks only at the next element, it reports on that one element and not on the whole
     * content.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException{

        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PenaltyType").isPresent(ctx)
                || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CorporateFare").isPresent(ctx)
                || ctx.isAt(null, "AdvanceStay")
                || ctx.isAt(null, "Ticketing")
                || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx);
    }

    /**
     * Holds up to four optional children, read and written in the order purchase, ticketing,
     * minimum stay, maximum stay.
     */
    public static class AdvanceStay implements Serializable{

        public AdvanceStay() { }



        @Getter
        @Setter
        private com.evtavan.farelogix.ndc.AdvancePurchase advancePurchase;
        @Getter
        @Setter
        private com.evtavan.farelogix.ndc.AdvanceTicketing advanceTicketing;
        @Getter
        @Setter
        private com.evtavan.farelogix.ndc.MinimumStay minimumStay;
        @Getter
        @Setter
        private com.evtavan.farelogix.ndc.MaximumStay maximumStay;
        /**
         * Same reuse-or-create rule as the outer newinstance method.
         */
        public static com.evtavan.farelogix.ndc.FareRulesType.AdvanceStay JiBX_farelogix_ndc_newinstance_1_0
                (com.evtavan.farelogix.ndc.FareRulesType.AdvanceStay inst,
                 UnmarshallingContext ctx) throws JiBXException{

            if(inst == null){
                inst = new com.evtavan.farelogix.ndc.FareRulesType.AdvanceStay();
            }
            return inst;
        }
        /**
         * Must be called after the AdvanceStay start tag has been consumed, and leaves the parser
         * at its end tag. Each child that is missing sets its field to null.
         */
        public static com.evtavan.farelogix.ndc.FareRulesType.AdvanceStay JiBX_farelogix_ndc_unmarshal_1_0
                (com.evtavan.farelogix.ndc.FareRulesType.AdvanceStay inst,
                 UnmarshallingContext ctx) throws JiBXException{

            ctx.pushTrackedObject(inst);

            inst.setAdvancePurchase

                    (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AdvancePurchase").isPresent(ctx) ?
                            (AdvancePurchase)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AdvancePurchase").unmarshal(inst.getAdvancePurchase(), ctx) :
                            null);


            inst.setAdvanceTicketing

                    (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AdvanceTicketing").isPresent(ctx) ?
                            (AdvanceTicketing)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AdvanceTicketing").unmarshal(inst.getAdvanceTicketing(), ctx) :
                            null);


            inst.setMinimumStay

                    (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MinimumStay").isPresent(ctx) ?
                            (MinimumStay)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MinimumStay").unmarshal(inst.getMinimumStay(), ctx) :
                            null);


            inst.setMaximumStay

                    (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MaximumStay").isPresent(ctx) ?
                            (MaximumStay)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MaximumStay").unmarshal(inst.getMaximumStay(), ctx) :
                            null);


            ctx.popObject();
            return inst;
        }


        /**
         * Writes only the inner children, and the caller supplies the wrapper tags. If all four
         * fields are null, the result is an empty AdvanceStay element.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareRulesType.AdvanceStay inst,
                                                          MarshallingContext ctx) throws JiBXException{

            ctx.pushObject(inst);

            if(inst.getAdvancePurchase() != null){
                ctx.getMarshaller("com.evtavan.farelogix.ndc.AdvancePurchase").marshal(inst.getAdvancePurchase(), ctx);
            }

            if(inst.getAdvanceTicketing() != null){
                ctx.getMarshaller("com.evtavan.farelogix.ndc.AdvanceTicketing").marshal(inst.getAdvanceTicketing(), ctx);
            }

            if(inst.getMinimumStay() != null){
                ctx.getMarshaller("com.evtavan.farelogix.ndc.MinimumStay").marshal(inst.getMinimumStay(), ctx);
            }

            if(inst.getMaximumStay() != null){
                ctx.getMarshaller("com.evtavan.farelogix.ndc.MaximumStay").marshal(inst.getMaximumStay(), ctx);
            }


            ctx.popObject();
        }
    }

    public static class Ticketing implements Serializable{

        public Ticketing() { }



        /**
         * Boxed Boolean so that an absent TicketlessInd (null) can be told apart from an explicit
         * false.
         */
        @Getter
        @Setter
        private java.lang.Boolean ticketlessInd;
        @Getter
        @Setter
        private com.evtavan.farelogix.ndc.InstantPurchase instantPurchase;
        @Getter
        @Setter
        private com.evtavan.farelogix.ndc.FareRulesType.Ticketing.Endorsements endorsements;
        public static com.evtavan.farelogix.ndc.FareRulesType.Ticketing JiBX_farelogix_ndc_newinstance_1_0
                (com.evtavan.farelogix.ndc.FareRulesType.Ticketing inst,
                 UnmarshallingContext ctx) throws JiBXException{

            if(inst == null){
                inst = new com.evtavan.farelogix.ndc.FareRulesType.Ticketing();
            }
            return inst;
        }
        public static com.evtavan.farelogix.ndc.FareRulesType.Ticketing JiBX_farelogix_ndc_unmarshal_1_0
                (com.evtavan.farelogix.ndc.FareRulesType.Ticketing inst,
                 UnmarshallingContext ctx) throws JiBXException{

            ctx.pushTrackedObject(inst);
            java.lang.String text;


            // A missing TicketlessInd element yields null through the null default and is kept as
            // null. Otherwise the trimmed text is parsed as an XML Schema boolean; for example, "
            // 1 " becomes "1" and then true.
            text = WhitespaceConversions.trim(ctx.parseElementText(null, "TicketlessInd", null));
            inst.setTicketlessInd

                    (text == null ? null : Utility.deserializeBoolean(text));


            inst.setInstantPurchase

                    (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.InstantPurchase").isPresent(ctx) ?
                            (InstantPurchase)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.InstantPurchase").unmarshal(inst.getInstantPurchase(), ctx) :
                            null);
            // Endorsements is another inline wrapper whose tags are handled here, following the
            // same pattern as AdvanceStay in the outer class.
            if(ctx.isAt(null, "Endorsements")){
                ctx.parsePastStartTag(null, "Endorsements");

                inst.setEndorsements

                        (Ticketing.Endorsements.JiBX_farelogix_ndc_unmarshal_1_0(Ticketing.Endorsements.JiBX_farelogix_ndc_newinstance_1_0(inst.getEndorsements(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Endorsements");

            }

            else {
                inst.setEndorsements

                        ((Ticketing.Endorsements)null);
            }



            ctx.popObject();
            return inst;
        }
        /**
         * Holds the endorsement texts as a list of strings, which is read and written through
         * adapter methods.
         */
        public static class Endorsements implements Serializable{

            public Endorsements() { }



            /**
             * Starts as an empty list, so a new instance hands a non-null list to the adapter
             * unless a setter has replaced it.
             */
            @Getter
            @Setter
            private List<String> endorsementList = new ArrayList<>();
            public static com.evtavan.farelogix.ndc.FareRulesType.Ticketing.Endorsements JiBX_farelogix_ndc_newinstance_1_0
                    (com.evtavan.farelogix.ndc.FareRulesType.Ticketing.Endorsements inst,
                     UnmarshallingContext ctx) throws JiBXException{

                if(inst == null){
                    inst = new com.evtavan.farelogix.ndc.FareRulesType.Ticketing.Endorsements();
                }
                return inst;
            }
            public static com.evtavan.farelogix.ndc.FareRulesType.Ticketing.Endorsements JiBX_farelogix_ndc_unmarshal_1_0
                    (com.evtavan.farelogix.ndc.FareRulesType.Ticketing.Endorsements inst,
                     UnmarshallingContext ctx) throws JiBXException{

                ctx.pushTrackedObject(inst);

                // The current list is passed through the adapter's newinstance method, and the
                // adapter's read method then produces the list stored in the field.
                inst.setEndorsementList

                        (com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_296(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getEndorsementList(), ctx), ctx));


                ctx.popObject();
                return inst;
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareRulesType.Ticketing.Endorsements inst,
                                                              MarshallingContext ctx) throws JiBXException{

                ctx.pushObject(inst);

                // The adapter writes every entry of the list, and this method adds no wrapper tags
                // of its own.
                com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_297(inst.getEndorsementList(), ctx);


                ctx.popObject();
            }

        }

        /**
         * Writes TicketlessInd, InstantPurchase and Endorsements in the same order they are read.
         * Only non-null fields produce output.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareRulesType.Ticketing inst,
                                                          MarshallingContext ctx) throws JiBXException{

            ctx.pushObject(inst);

            if(inst.getTicketlessInd() != null){
                // serializeBoolean writes the text form "true" or "false", which the read side
                // accepts.
                ctx.element(0, "TicketlessInd", Utility.serializeBoolean(inst.getTicketlessInd()));
            }

            if(inst.getInstantPurchase() != null){
                ctx.getMarshaller("com.evtavan.farelogix.ndc.InstantPurchase").marshal(inst.getInstantPurchase(), ctx);
            }

            if(inst.getEndorsements() != null){
                ctx.startTag(0, "Endorsements");


                com.evtavan.farelogix.ndc.FareRulesType.Ticketing.Endorsements.JiBX_farelogix_ndc_marshal_1_0(inst.getEndorsements(), ctx);
                ctx.endTag(0, "Endorsements");

            }



            ctx.popObject();
        }

    }
    /**
     * Returns the same class name string as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareRulesType";
    }
}
