/*
 * Models a booking-change request as eleven lists of change items: traveler, air, stored price,
 * car, hotel, telephone, remark, pricing info, form of payment, seat optimization and APIS. It
 * converts the whole tree to and from XML with JiBX. Each list is read and written by static
 * methods of JiBX_binding_PNRChangeRQMungeAdapter. Unmarshalling passes every current list through
 * that class's newinstance and unmarshal steps and stores the result, and marshalling passes every
 * non-null list to its marshal step, in the same fixed order. Some nested types consume and emit
 * their own element tags, while others handle only their text or child lists.
 */
package com.evtavan.farelogix.ws.PNRChangeRQ;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PNRChangeRQ implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * One ChangeTraveler element holding a list of frequent traveler groups. Its static steps read
     * and write the ChangeTraveler tags themselves, so the group list is always wrapped in that
     * element.
     */
    public static class ChangeTraveler implements Serializable {

        /**
         * A FrequentTravelerGroup element whose only content is a list of ProgramInformation
         * entries, each of which is a tagged text element.
         */
        public static class FrequentTravelerGroup implements Serializable {

            public static class ProgramInformation implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Gives back obj when it is not null, so data read into an existing entry
                 * overwrites it in place; a fresh ProgramInformation is created only for a null
                 * argument. Every newinstance method in this file follows the same rule.
                 */
                public static ProgramInformation JiBX_binding_PNRChangeRQ_newinstance_1_0(ProgramInformation obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new ProgramInformation();
                    }
                    return obj;
                }

                /**
                 * True when the parser is positioned at a ProgramInformation start tag, false
                 * otherwise. It reads nothing, so it can be asked before deciding whether to
                 * unmarshal.
                 */
                public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "ProgramInformation");
                }

                /**
                 * Steps past the ProgramInformation start tag, stores the element text as value,
                 * and steps past the end tag. For <ProgramInformation>AB123</ProgramInformation>,
                 * value becomes AB123. If the parser is at some other element, parsePastStartTag
                 * throws JiBXException before anything is stored.
                 */
                public static ProgramInformation JiBX_binding_PNRChangeRQ_unmarshal_1_0(ProgramInformation obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "ProgramInformation");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "ProgramInformation");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ProgramInformation obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "ProgramInformation");
                    // With a null value the start and end tags are still written, so the entry
                    // appears as an empty ProgramInformation element instead of vanishing.
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "ProgramInformation");
                    ctx.popObject();
                }
            }

            /**
             * Starts as an empty list rather than null. A new group therefore passes the null
             * check in marshal, and the adapter is called even when there are no entries.
             */
            private List<ProgramInformation> programInformationList = new ArrayList<ProgramInformation>();

            /**
             * Returns the field itself, so adding to the returned list changes what this group
             * will marshal.
             */
            public List<ProgramInformation> getProgramInformationList() {
                return programInformationList;
            }

            /**
             * Stores the given reference, null included. With null, marshal writes the
             * FrequentTravelerGroup start and end tags and makes no adapter call between them.
             */
            public void setProgramInformationList(List<ProgramInformation> programInformationList) {
                this.programInformationList = programInformationList;
            }

            public static FrequentTravelerGroup JiBX_binding_PNRChangeRQ_newinstance_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new FrequentTravelerGroup();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "FrequentTravelerGroup");
            }

            /**
             * Consumes the whole element: the start tag, then the entries via the adapter, then
             * the end tag. The adapter's unmarshal step must leave the parser at the
             * FrequentTravelerGroup end tag for the last step to match.
             */
            public static FrequentTravelerGroup JiBX_binding_PNRChangeRQ_unmarshal_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "FrequentTravelerGroup");
                // The current list goes through the adapter's newinstance step first, and whatever
                // the adapter's unmarshal step returns replaces the field. The stored list may
                // therefore be the same object or a different one.
                obj.setProgramInformationList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_1(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getProgramInformationList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "FrequentTravelerGroup");
                ctx.popObject();
                return obj;
            }

            /**
             * Mirrors the unmarshal order: start tag, then the entries through the adapter when
             * the list is non-null, then the end tag, with pushObject and popObject bracketing the
             * writes.
             */
            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(FrequentTravelerGroup obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "FrequentTravelerGroup");
                if (obj.getProgramInformationList() != null) {
                    JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_27(obj.getProgramInformationList(), ctx);
                }
                ctx.endTag(0, "FrequentTravelerGroup");
                ctx.popObject();
            }
        }

        /**
         * Begins empty, so an untouched ChangeTraveler still hands an empty list to the adapter
         * when marshalled. Setting it to null skips that call.
         */
        private List<FrequentTravelerGroup> frequentTravelerGroupList = new ArrayList<FrequentTravelerGroup>();

        public List<FrequentTravelerGroup> getFrequentTravelerGroupList() {
            return frequentTravelerGroupList;
        }

        public void setFrequentTravelerGroupList(List<FrequentTravelerGroup> frequentTravelerGroupList) {
            this.frequentTravelerGroupList = frequentTravelerGroupList;
        }

        public static ChangeTraveler JiBX_binding_PNRChangeRQ_newinstance_1_0(ChangeTraveler obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ChangeTraveler();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ChangeTraveler");
        }

        /**
         * Reads the ChangeTraveler start tag, fills the group list through the adapter's
         * newinstance and unmarshal steps, then reads the end tag. The parser must be at
         * ChangeTraveler on entry, or parsePastStartTag throws JiBXException.
         */
        public static ChangeTraveler JiBX_binding_PNRChangeRQ_unmarshal_1_0(ChangeTraveler obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "ChangeTraveler");
            obj.setFrequentTravelerGroupList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_2(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getFrequentTravelerGroupList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "ChangeTraveler");
            ctx.popObject();
            return obj;
        }

        /**
         * Always writes the ChangeTraveler element; only the group list inside it depends on the
         * field being non-null.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ChangeTraveler obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "ChangeTraveler");
            if (obj.getFrequentTravelerGroupList() != null) {
                JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_28(obj.getFrequentTravelerGroupList(), ctx);
            }
            ctx.endTag(0, "ChangeTraveler");
            ctx.popObject();
        }
    }

    /**
     * Carries the segment references of one air change. Unlike ChangeTraveler, neither this type
     * nor SegmentIDRef reads or writes an element tag, so only their contents pass through these
     * methods.
     */
    public static class ChangeAir implements Serializable {

        public static class SegmentIDRef implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static SegmentIDRef JiBX_binding_PNRChangeRQ_newinstance_1_0(SegmentIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new SegmentIDRef();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "SegmentIDRef");
            }

            /**
             * Binds no attributes: the object is pushed and popped with nothing between, which
             * keeps the context's object stack balanced. Every other unmarshalAttr and marshalAttr
             * method in this file has the same shape.
             */
            public static SegmentIDRef JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(SegmentIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(SegmentIDRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            /**
             * Takes the text at the current parse position as value. No SegmentIDRef start or end
             * tag is consumed by this method.
             */
            public static SegmentIDRef JiBX_binding_PNRChangeRQ_unmarshal_1_0(SegmentIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            /**
             * A null value writes nothing at all, since no tags are emitted here. By contrast,
             * tagged types such as ChangeCar still write an empty element.
             */
            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(SegmentIDRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        /**
         * Starts empty, so marshal hands it to the adapter unless it has been set to null.
         */
        private List<SegmentIDRef> segmentIDRefList = new ArrayList<SegmentIDRef>();

        public List<SegmentIDRef> getSegmentIDRefList() {
            return segmentIDRefList;
        }

        public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
            this.segmentIDRefList = segmentIDRefList;
        }

        public static ChangeAir JiBX_binding_PNRChangeRQ_newinstance_1_0(ChangeAir obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ChangeAir();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ChangeAir");
        }

        public static ChangeAir JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(ChangeAir obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(ChangeAir obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.popObject();
        }

        /**
         * Fills segmentIDRefList through the adapter without parsing any ChangeAir tag. The list
         * object may be replaced by whatever the adapter's unmarshal step returns.
         */
        public static ChangeAir JiBX_binding_PNRChangeRQ_unmarshal_1_0(ChangeAir obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setSegmentIDRefList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_4(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getSegmentIDRefList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Writes only the segment list, and nothing at all when the list is null.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ChangeAir obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getSegmentIDRefList() != null) {
                JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_30(obj.getSegmentIDRefList(), ctx);
            }
            ctx.popObject();
        }
    }

    /**
     * Groups three lists for one stored-price change: related segments, new commissions and
     * endorsements. None of these types handles its own element tags, and the three lists are
     * always processed in that order.
     */
    public static class ChangeStoredPrice implements Serializable {

        public static class RelatedSegment implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static RelatedSegment JiBX_binding_PNRChangeRQ_newinstance_1_0(RelatedSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new RelatedSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "RelatedSegment");
            }

            /**
             * Stores the text at the current position as value. No RelatedSegment tag is consumed,
             * and no presence test is made before reading.
             */
            public static RelatedSegment JiBX_binding_PNRChangeRQ_unmarshal_1_0(RelatedSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            /**
             * Emits only the text, and nothing when value is null.
             */
            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(RelatedSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        /**
         * Holds one commission value as text. It binds no attributes and, like RelatedSegment,
         * handles no element tags.
         */
        public static class NewCommission implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static NewCommission JiBX_binding_PNRChangeRQ_newinstance_1_0(NewCommission obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new NewCommission();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "NewCommission");
            }

            public static NewCommission JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(NewCommission obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(NewCommission obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            /**
             * Reads the text at the current position into value, with no tag handling.
             */
            public static NewCommission JiBX_binding_PNRChangeRQ_unmarshal_1_0(NewCommission obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(NewCommission obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        /**
         * Holds one endorsement text. Besides the usual _1_0 methods it has a _2_0 set that
         * forwards to them unchanged, so both sets behave identically.
         */
        public static class Endorsement implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static Endorsement JiBX_binding_PNRChangeRQ_newinstance_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Endorsement();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Endorsement");
            }

            public static Endorsement JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static Endorsement JiBX_binding_PNRChangeRQ_unmarshal_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }

            /**
             * This and the following _2_0 methods only delegate, so changing a _1_0 method changes
             * the matching _2_0 behaviour too.
             */
            public static void JiBX_binding_PNRChangeRQ_marshalAttr_2_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                JiBX_binding_PNRChangeRQ_marshalAttr_1_0(obj, ctx);
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_2_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                JiBX_binding_PNRChangeRQ_marshal_1_0(obj, ctx);
            }

            public static Endorsement JiBX_binding_PNRChangeRQ_newinstance_2_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                return JiBX_binding_PNRChangeRQ_newinstance_1_0(obj, ctx);
            }

            public static Endorsement JiBX_binding_PNRChangeRQ_unmarshalAttr_2_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                return JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(obj, ctx);
            }

            public static Endorsement JiBX_binding_PNRChangeRQ_unmarshal_2_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                return JiBX_binding_PNRChangeRQ_unmarshal_1_0(obj, ctx);
            }
        }

        /**
         * The three lists start empty. The unmarshal step replaces each with what the adapter
         * returns, and marshal skips any that has been set to null.
         */
        private List<RelatedSegment> relatedSegmentList = new ArrayList<RelatedSegment>();
        private List<NewCommission> newCommissionList = new ArrayList<NewCommission>();
        private List<Endorsement> endorsementList = new ArrayList<Endorsement>();

        public List<RelatedSegment> getRelatedSegmentList() {
            return relatedSegmentList;
        }

        public void setRelatedSegmentList(List<RelatedSegment> relatedSegmentList) {
            this.relatedSegmentList = relatedSegmentList;
        }

        public List<NewCommission> getNewCommissionList() {
            return newCommissionList;
        }

        public void setNewCommissionList(List<NewCommission> newCommissionList) {
            this.newCommissionList = newCommissionList;
        }

        public List<Endorsement> getEndorsementList() {
            return endorsementList;
        }

        public void setEndorsementList(List<Endorsement> endorsementList) {
            this.endorsementList = endorsementList;
        }

        public static ChangeStoredPrice JiBX_binding_PNRChangeRQ_newinstance_1_0(ChangeStoredPrice obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ChangeStoredPrice();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ChangeStoredPrice");
        }

        public static ChangeStoredPrice JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(ChangeStoredPrice obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(ChangeStoredPrice obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.popObject();
        }

        /**
         * Reads the three lists in a fixed order: related segments, then new commissions, then
         * endorsements, each through the adapter's newinstance and unmarshal steps. No
         * ChangeStoredPrice tag is parsed, so this method does not check where the element begins
         * or ends.
         */
        public static ChangeStoredPrice JiBX_binding_PNRChangeRQ_unmarshal_1_0(ChangeStoredPrice obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setRelatedSegmentList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_6(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getRelatedSegmentList(), ctx), ctx));
            obj.setNewCommissionList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_7(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getNewCommissionList(), ctx), ctx));
            obj.setEndorsementList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_8(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getEndorsementList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Writes the lists in the same order that unmarshal reads them, skipping any that is null.
         * No ChangeStoredPrice tag is emitted.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ChangeStoredPrice obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getRelatedSegmentList() != null) {
                JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_32(obj.getRelatedSegmentList(), ctx);
            }
            if (obj.getNewCommissionList() != null) {
                JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_33(obj.getNewCommissionList(), ctx);
            }
            if (obj.getEndorsementList() != null) {
                JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_34(obj.getEndorsementList(), ctx);
            }
            ctx.popObject();
        }
    }

    /**
     * One ChangeCar element holding plain text. Unlike ChangeRemark and ChangeAPIS, its static
     * steps consume and emit the ChangeCar tags around that text.
     */
    public static class ChangeCar implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static ChangeCar JiBX_binding_PNRChangeRQ_newinstance_1_0(ChangeCar obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ChangeCar();
            }
            return obj;
        }

        /**
         * Reports whether a ChangeCar start tag is next, without consuming it.
         */
        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ChangeCar");
        }

        /**
         * For <ChangeCar>X</ChangeCar>, value becomes X; the start tag, text and end tag are
         * consumed in that order.
         */
        public static ChangeCar JiBX_binding_PNRChangeRQ_unmarshal_1_0(ChangeCar obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "ChangeCar");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "ChangeCar");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ChangeCar obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "ChangeCar");
            // Skipping the content on null still leaves the tags, giving an empty ChangeCar
            // element.
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "ChangeCar");
            ctx.popObject();
        }
    }

    /**
     * A tagged text element like ChangeCar, read and written as ChangeHotel start tag, then text,
     * then end tag.
     */
    public static class ChangeHotel implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static ChangeHotel JiBX_binding_PNRChangeRQ_newinstance_1_0(ChangeHotel obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ChangeHotel();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ChangeHotel");
        }

        /**
         * Throws JiBXException from parsePastStartTag when the parser is not at ChangeHotel,
         * before value is touched.
         */
        public static ChangeHotel JiBX_binding_PNRChangeRQ_unmarshal_1_0(ChangeHotel obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "ChangeHotel");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "ChangeHotel");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ChangeHotel obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "ChangeHotel");
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "ChangeHotel");
            ctx.popObject();
        }
    }

    /**
     * Another tagged text element; its static steps own the ChangeTelephone tags as well as the
     * text between them.
     */
    public static class ChangeTelephone implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static ChangeTelephone JiBX_binding_PNRChangeRQ_newinstance_1_0(ChangeTelephone obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ChangeTelephone();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ChangeTelephone");
        }

        /**
         * Consumes the ChangeTelephone start tag, its text and its end tag, returning the possibly
         * reused instance.
         */
        public static ChangeTelephone JiBX_binding_PNRChangeRQ_unmarshal_1_0(ChangeTelephone obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "ChangeTelephone");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "ChangeTelephone");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ChangeTelephone obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "ChangeTelephone");
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "ChangeTelephone");
            ctx.popObject();
        }
    }

    /**
     * Holds remark text but, unlike ChangeCar, reads and writes no ChangeRemark tag, so only the
     * text itself passes through its static steps.
     */
    public static class ChangeRemark implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static ChangeRemark JiBX_binding_PNRChangeRQ_newinstance_1_0(ChangeRemark obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ChangeRemark();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ChangeRemark");
        }

        /**
         * Takes the text at the current position without checking which element it belongs to.
         */
        public static ChangeRemark JiBX_binding_PNRChangeRQ_unmarshal_1_0(ChangeRemark obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setValue(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        /**
         * A null value produces no output, since there are no tags to write.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ChangeRemark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.popObject();
        }
    }

    /**
     * A tagged PricingInfo element holding a list of PrivateFares entries, each of which is itself
     * a tagged text element.
     */
    public static class PricingInfo implements Serializable {

        public static class PrivateFares implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static PrivateFares JiBX_binding_PNRChangeRQ_newinstance_1_0(PrivateFares obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new PrivateFares();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "PrivateFares");
            }

            /**
             * Consumes the PrivateFares start tag, the text and the end tag, leaving the text in
             * value.
             */
            public static PrivateFares JiBX_binding_PNRChangeRQ_unmarshal_1_0(PrivateFares obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "PrivateFares");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "PrivateFares");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(PrivateFares obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "PrivateFares");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "PrivateFares");
                ctx.popObject();
            }
        }

        /**
         * Begins empty, so the adapter is called on marshal even when there are no entries.
         */
        private List<PrivateFares> privateFaresList = new ArrayList<PrivateFares>();

        public List<PrivateFares> getPrivateFaresList() {
            return privateFaresList;
        }

        public void setPrivateFaresList(List<PrivateFares> privateFaresList) {
            this.privateFaresList = privateFaresList;
        }

        public static PricingInfo JiBX_binding_PNRChangeRQ_newinstance_1_0(PricingInfo obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new PricingInfo();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "PricingInfo");
        }

        /**
         * Reads the start tag, then the PrivateFares list through the adapter, then the end tag.
         * The field is replaced by the list the adapter returns, and the end tag must be next once
         * the adapter finishes.
         */
        public static PricingInfo JiBX_binding_PNRChangeRQ_unmarshal_1_0(PricingInfo obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "PricingInfo");
            obj.setPrivateFaresList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_20(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getPrivateFaresList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "PricingInfo");
            ctx.popObject();
            return obj;
        }

        /**
         * Always writes the PricingInfo element; a null list just leaves it with nothing from the
         * adapter inside.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(PricingInfo obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "PricingInfo");
            if (obj.getPrivateFaresList() != null) {
                JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_45(obj.getPrivateFaresList(), ctx);
            }
            ctx.endTag(0, "PricingInfo");
            ctx.popObject();
        }
    }

    /**
     * Holds service references for a payment change. This type handles no ChangeFormOfPayment tag,
     * while each ServiceIDRef entry consumes and writes its own tags.
     */
    public static class ChangeFormOfPayment implements Serializable {

        public static class ServiceIDRef implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static ServiceIDRef JiBX_binding_PNRChangeRQ_newinstance_1_0(ServiceIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new ServiceIDRef();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "ServiceIDRef");
            }

            /**
             * For <ServiceIDRef>3</ServiceIDRef>, value becomes 3. A parser at any other element
             * makes parsePastStartTag throw.
             */
            public static ServiceIDRef JiBX_binding_PNRChangeRQ_unmarshal_1_0(ServiceIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "ServiceIDRef");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "ServiceIDRef");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ServiceIDRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "ServiceIDRef");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "ServiceIDRef");
                ctx.popObject();
            }
        }

        /**
         * Starts empty, so marshal passes it to the adapter unless it has been set to null.
         */
        private List<ServiceIDRef> serviceIDRefList = new ArrayList<ServiceIDRef>();

        public List<ServiceIDRef> getServiceIDRefList() {
            return serviceIDRefList;
        }

        public void setServiceIDRefList(List<ServiceIDRef> serviceIDRefList) {
            this.serviceIDRefList = serviceIDRefList;
        }

        public static ChangeFormOfPayment JiBX_binding_PNRChangeRQ_newinstance_1_0(ChangeFormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ChangeFormOfPayment();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ChangeFormOfPayment");
        }

        /**
         * Fills serviceIDRefList through the adapter; no ChangeFormOfPayment tag is read here.
         */
        public static ChangeFormOfPayment JiBX_binding_PNRChangeRQ_unmarshal_1_0(ChangeFormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setServiceIDRefList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_22(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getServiceIDRefList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Writes only the list, skipping it when null.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ChangeFormOfPayment obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getServiceIDRefList() != null) {
                JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_47(obj.getServiceIDRefList(), ctx);
            }
            ctx.popObject();
        }
    }

    /**
     * Holds at most one NewPreferences block for a seat optimization change. This type reads and
     * writes no tag of its own, whereas NewPreferences does.
     */
    public static class ChangeSeatOptimization implements Serializable {

        public static class NewPreferences implements Serializable {

            /**
             * One preference text; it handles no tag and binds no attributes.
             */
            public static class Preference implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static Preference JiBX_binding_PNRChangeRQ_newinstance_1_0(Preference obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Preference();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Preference");
                }

                public static Preference JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(Preference obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(Preference obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                /**
                 * Reads the text at the current position into value.
                 */
                public static Preference JiBX_binding_PNRChangeRQ_unmarshal_1_0(Preference obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Writes the text only when value is non-null; otherwise nothing is emitted.
                 */
                public static void JiBX_binding_PNRChangeRQ_marshal_1_0(Preference obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            /**
             * Begins empty; on unmarshal it is replaced by the list the adapter returns.
             */
            private List<Preference> preferenceList = new ArrayList<Preference>();

            public List<Preference> getPreferenceList() {
                return preferenceList;
            }

            public void setPreferenceList(List<Preference> preferenceList) {
                this.preferenceList = preferenceList;
            }

            public static NewPreferences JiBX_binding_PNRChangeRQ_newinstance_1_0(NewPreferences obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new NewPreferences();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "NewPreferences");
            }

            /**
             * Consumes the NewPreferences start tag, the preference list through the adapter, and
             * the end tag, in that order.
             */
            public static NewPreferences JiBX_binding_PNRChangeRQ_unmarshal_1_0(NewPreferences obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "NewPreferences");
                obj.setPreferenceList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_25(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getPreferenceList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "NewPreferences");
                ctx.popObject();
                return obj;
            }

            /**
             * Writes the NewPreferences element around the list, even when the list is null.
             */
            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(NewPreferences obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "NewPreferences");
                if (obj.getPreferenceList() != null) {
                    JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_50(obj.getPreferenceList(), ctx);
                }
                ctx.endTag(0, "NewPreferences");
                ctx.popObject();
            }
        }

        /**
         * Null when no NewPreferences element was found during the last unmarshal.
         */
        private NewPreferences newPreferences;

        public NewPreferences getNewPreferences() {
            return newPreferences;
        }

        public void setNewPreferences(NewPreferences newPreferences) {
            this.newPreferences = newPreferences;
        }

        public static ChangeSeatOptimization JiBX_binding_PNRChangeRQ_newinstance_1_0(ChangeSeatOptimization obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ChangeSeatOptimization();
            }
            return obj;
        }

        /**
         * True only at a ChangeSeatOptimization start tag; nothing is consumed.
         */
        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ChangeSeatOptimization");
        }

        public static ChangeSeatOptimization JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(ChangeSeatOptimization obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(ChangeSeatOptimization obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.popObject();
        }

        /**
         * Tests first, because NewPreferences is optional and its unmarshal requires the start
         * tag. When the parser is at NewPreferences, any held object is refilled; otherwise
         * newPreferences becomes null, discarding a previously held value. A second NewPreferences
         * element is not read here, since the test runs only once.
         */
        public static ChangeSeatOptimization JiBX_binding_PNRChangeRQ_unmarshal_1_0(ChangeSeatOptimization obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setNewPreferences(NewPreferences.JiBX_binding_PNRChangeRQ_test_1_0(ctx) ? NewPreferences.JiBX_binding_PNRChangeRQ_unmarshal_1_0(NewPreferences.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getNewPreferences(), ctx), ctx) : null);
            ctx.popObject();
            return obj;
        }

        /**
         * Writes NewPreferences only when it is set; a null field produces no output.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ChangeSeatOptimization obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getNewPreferences() != null) {
                NewPreferences.JiBX_binding_PNRChangeRQ_marshal_1_0(obj.getNewPreferences(), ctx);
            }
            ctx.popObject();
        }
    }

    /**
     * APIS change text handled like ChangeRemark: no tag of its own is read or written.
     */
    public static class ChangeAPIS implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static ChangeAPIS JiBX_binding_PNRChangeRQ_newinstance_1_0(ChangeAPIS obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ChangeAPIS();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ChangeAPIS");
        }

        /**
         * Reads the text at the current position into value.
         */
        public static ChangeAPIS JiBX_binding_PNRChangeRQ_unmarshal_1_0(ChangeAPIS obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setValue(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        /**
         * Emits nothing when value is null.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(ChangeAPIS obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.popObject();
        }
    }

    /**
     * All eleven lists start empty rather than null, so marshalling a new request hands each empty
     * list to the adapter; a list set to null is skipped instead. Unmarshalling replaces these
     * fields with the adapter's results, so a list obtained earlier from a getter may no longer be
     * the field's list afterwards.
     */
    private List<ChangeTraveler> changeTravelerList = new ArrayList<ChangeTraveler>();
    private List<ChangeAir> changeAirList = new ArrayList<ChangeAir>();
    private List<ChangeStoredPrice> changeStoredPriceList = new ArrayList<ChangeStoredPrice>();
    private List<ChangeCar> changeCarList = new ArrayList<ChangeCar>();
    private List<ChangeHotel> changeHotelList = new ArrayList<ChangeHotel>();
    private List<ChangeTelephone> changeTelephoneList = new ArrayList<ChangeTelephone>();
    private List<ChangeRemark> changeRemarkList = new ArrayList<ChangeRemark>();
    private List<PricingInfo> pricingInfoList = new ArrayList<PricingInfo>();
    private List<ChangeFormOfPayment> changeFormOfPaymentList = new ArrayList<ChangeFormOfPayment>();
    private List<ChangeSeatOptimization> changeSeatOptimizationList = new ArrayList<ChangeSeatOptimization>();
    private List<ChangeAPIS> changeAPISList = new ArrayList<ChangeAPIS>();
    /**
     * Pipe-delimited name of the PNRChangeRQ binding factory, looked up by the JiBX binding
     * directory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRChangeRQ.JiBX_binding_PNRChangeRQFactory|";

    /**
     * Returns the stored list itself; changes made through it show up in the next marshal.
     */
    public List<ChangeTraveler> getChangeTravelerList() {
        return changeTravelerList;
    }

    /**
     * Accepts null, which makes marshal skip change travelers entirely.
     */
    public void setChangeTravelerList(List<ChangeTraveler> changeTravelerList) {
        this.changeTravelerList = changeTravelerList;
    }

    public List<ChangeAir> getChangeAirList() {
        return changeAirList;
    }

    public void setChangeAirList(List<ChangeAir> changeAirList) {
        this.changeAirList = changeAirList;
    }

    public List<ChangeStoredPrice> getChangeStoredPriceList() {
        return changeStoredPriceList;
    }

    public void setChangeStoredPriceList(List<ChangeStoredPrice> changeStoredPriceList) {
        this.changeStoredPriceList = changeStoredPriceList;
    }

    public List<ChangeCar> getChangeCarList() {
        return changeCarList;
    }

    public void setChangeCarList(List<ChangeCar> changeCarList) {
        this.changeCarList = changeCarList;
    }

    public List<ChangeHotel> getChangeHotelList() {
        return changeHotelList;
    }

    public void setChangeHotelList(List<ChangeHotel> changeHotelList) {
        this.changeHotelList = changeHotelList;
    }

    public List<ChangeTelephone> getChangeTelephoneList() {
        return changeTelephoneList;
    }

    public void setChangeTelephoneList(List<ChangeTelephone> changeTelephoneList) {
        this.changeTelephoneList = changeTelephoneList;
    }

    public List<ChangeRemark> getChangeRemarkList() {
        return changeRemarkList;
    }

    public void setChangeRemarkList(List<ChangeRemark> changeRemarkList) {
        this.changeRemarkList = changeRemarkList;
    }

    public List<PricingInfo> getPricingInfoList() {
        return pricingInfoList;
    }

    public void setPricingInfoList(List<PricingInfo> pricingInfoList) {
        this.pricingInfoList = pricingInfoList;
    }

    public List<ChangeFormOfPayment> getChangeFormOfPaymentList() {
        return changeFormOfPaymentList;
    }

    public void setChangeFormOfPaymentList(List<ChangeFormOfPayment> changeFormOfPaymentList) {
        this.changeFormOfPaymentList = changeFormOfPaymentList;
    }

    public List<ChangeSeatOptimization> getChangeSeatOptimizationList() {
        return changeSeatOptimizationList;
    }

    public void setChangeSeatOptimizationList(List<ChangeSeatOptimization> changeSeatOptimizationList) {
        this.changeSeatOptimizationList = changeSeatOptimizationList;
    }

    public List<ChangeAPIS> getChangeAPISList() {
        return changeAPISList;
    }

    public void setChangeAPISList(List<ChangeAPIS> changeAPISList) {
        this.changeAPISList = changeAPISList;
    }

    /**
     * Reuses a given root object so unmarshalling fills it in place; creates one only for null.
     */
    public static PNRChangeRQ JiBX_binding_PNRChangeRQ_newinstance_1_0(PNRChangeRQ obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new PNRChangeRQ();
        }
        return obj;
    }

    /**
     * True when the parser is at a PNRChangeRQ start tag; it consumes nothing, and the unmarshal
     * method does not consume that tag either.
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PNRChangeRQ");
    }

    /**
     * The root binds no attributes; the push and pop are paired so the stack stays level.
     */
    public static PNRChangeRQ JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(PNRChangeRQ obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(PNRChangeRQ obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.popObject();
    }

    /**
     * Reads no PNRChangeRQ tag itself. It fills the eleven lists one after another, in the order
     * the fields are declared. Each time, it passes the current list through the adapter's
     * newinstance step and its own numbered unmarshal step, then stores what comes back. The
     * request stays tracked on the context for the whole sequence and is popped once at the end.
     */
    public static PNRChangeRQ JiBX_binding_PNRChangeRQ_unmarshal_1_0(PNRChangeRQ obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Travelers come first, so each later list's unmarshal step starts wherever the previous
        // one left the parser.
        obj.setChangeTravelerList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_3(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getChangeTravelerList(), ctx), ctx));
        obj.setChangeAirList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_5(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getChangeAirList(), ctx), ctx));
        obj.setChangeStoredPriceList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_9(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getChangeStoredPriceList(), ctx), ctx));
        obj.setChangeCarList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_13(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getChangeCarList(), ctx), ctx));
        obj.setChangeHotelList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_14(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getChangeHotelList(), ctx), ctx));
        obj.setChangeTelephoneList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_16(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getChangeTelephoneList(), ctx), ctx));
        obj.setChangeRemarkList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_18(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getChangeRemarkList(), ctx), ctx));
        // Pricing info is read after remarks and before form of payment; moving a line changes
        // where in the input each list is expected.
        obj.setPricingInfoList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_21(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getPricingInfoList(), ctx), ctx));
        obj.setChangeFormOfPaymentList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_24(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getChangeFormOfPaymentList(), ctx), ctx));
        obj.setChangeSeatOptimizationList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_26(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getChangeSeatOptimizationList(), ctx), ctx));
        // The APIS list is read last, after seat optimization.
        obj.setChangeAPISList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_27(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(obj.getChangeAPISList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    /**
     * Writes the lists in the same order that unmarshal reads them, from travelers to APIS. Each
     * null list is skipped, and each non-null list, empty or not, is passed to its own adapter
     * marshal method. No PNRChangeRQ tag is written here.
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_0(PNRChangeRQ obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // A null check, not an emptiness check: an empty list still reaches the adapter.
        if (obj.getChangeTravelerList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_29(obj.getChangeTravelerList(), ctx);
        }
        if (obj.getChangeAirList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_31(obj.getChangeAirList(), ctx);
        }
        if (obj.getChangeStoredPriceList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_35(obj.getChangeStoredPriceList(), ctx);
        }
        if (obj.getChangeCarList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_38(obj.getChangeCarList(), ctx);
        }
        if (obj.getChangeHotelList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_39(obj.getChangeHotelList(), ctx);
        }
        if (obj.getChangeTelephoneList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_41(obj.getChangeTelephoneList(), ctx);
        }
        if (obj.getChangeRemarkList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_43(obj.getChangeRemarkList(), ctx);
        }
        if (obj.getPricingInfoList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_46(obj.getPricingInfoList(), ctx);
        }
        if (obj.getChangeFormOfPaymentList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_49(obj.getChangeFormOfPaymentList(), ctx);
        }
        if (obj.getChangeSeatOptimizationList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_51(obj.getChangeSeatOptimizationList(), ctx);
        }
        if (obj.getChangeAPISList() != null) {
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_52(obj.getChangeAPISList(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Returns the fully qualified class name, the same key the instance marshal and unmarshal
     * methods use to look up their handlers.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRChangeRQ.PNRChangeRQ";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRChangeRQ.PNRChangeRQ";
    }

    /**
     * Lets the context unmarshal into this existing request: the unmarshaller registered under the
     * class name is fetched and given this object.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.PNRChangeRQ").unmarshal(this, ctx);
    }

    /**
     * Fetches the marshaller registered under the class name and has it write this request through
     * the context.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.PNRChangeRQ").marshal(this, ctx);
    }
}
