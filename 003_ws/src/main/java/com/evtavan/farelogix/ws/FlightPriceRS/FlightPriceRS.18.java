package com.evtavan.farelogix.ws.FlightPriceRS;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {
    private Choice choice;

    public static class Choice implements Serializable {

        public static class FareGroup implements Serializable {

            public static class BaggageData implements Serializable {

                public static class CarryOnAllowance implements Serializable {
                    private ChoiceInner choice;

                    public static class ChoiceInner implements Serializable {
                        private int choiceSelect = -1;

                        private void setChoiceSelect(int choice) {

                            // -1 means no member is chosen yet, so the first setter call of either
                            // member always succeeds and fixes the choice.
                            if ((choiceSelect) == (-1)) {
                                choiceSelect = choice;
                            } else {
                                if ((choiceSelect) != (choice)) {
                                    // Re-selecting the member that is already chosen is allowed,
                                    // so the unmarshaller can call the same setter again on a
                                    // reused object; only a switch to the other member throws.
                                    throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                                }
                            }
                        }


                        /**
                         * Cleanup any existing choice selection value.
                         */
                        public void clearChoiceSelect() {
                            // The old member's value is kept; a later setter only replaces the
                            // field of the member it selects, so both fields can hold data while
                            // choiceSelect names just one.
                            choiceSelect = -1;
                        }

                        // integer constants for each possible choice
                        private static final int SEQUENCE_CHOICE = 0;
                        private static final int BAGGAGE_DESCRIPTION_CHOICE = 1;
                        // data values for choice members
                        private Sequence sequence;
                        private BaggageDescription baggageDescription;

                        //
                        // Query methods for choice '' members.
                        //

                        public boolean ifSequence() {
                            return (choiceSelect) == (SEQUENCE_CHOICE);
                        }

                        //
                        // Accessor methods for choice '' member sequence.
                        //

                        public Sequence getSequence() {
                            return sequence;
                        }

                        /**
                         * Setter for the '' choice member. Throws if another member of the choice is currently set.
                         *
                         * @param sequence
                         */
                        public void setSequence(Sequence sequence) {

                            // The choice is checked and recorded before the field is written, so a
                            // rejected call leaves sequence unchanged.
                            setChoiceSelect(SEQUENCE_CHOICE);
                            this.sequence = sequence;
                        }

                        //
                        // Query methods for choice '' members.
                        //

                        public boolean ifBaggageDescription() {
                            return (choiceSelect) == (BAGGAGE_DESCRIPTION_CHOICE);
                        }

                        //
                        // Accessor methods for choice '' member baggageDescription.
                        //

                        public BaggageDescription getBaggageDescription() {
                            return baggageDescription;
                        }

                        /**
                         * Setter for the '' choice member. Throws if another member of the choice is currently set.
                         *
                         * @param baggageDescription
                         */
                        public void setBaggageDescription(BaggageDescription baggageDescription) {

                            // As with setSequence, the state check runs first, so a rejected call
                            // throws without touching baggageDescription.
                            setChoiceSelect(BAGGAGE_DESCRIPTION_CHOICE);
                            this.baggageDescription = baggageDescription;
                        }

                        /**
                         * Checks whether the parser is positioned at the start of any member of this choice.
                         */
                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                throws JiBXException {
                            // Sequence is tested first, and unmarshal follows the same order, so
                            // if both could match the sequence branch wins.
                            return (Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx)) ||
                                    (ctx.isAt(null, "BaggageDescription"));


                        }

                        /**
                         * Factory method for static unmarshalling code. Should never be called directly.
                         */
                        public static ChoiceInner JiBX_binding_FlightPriceRS_newinstance_1_0(
                                ChoiceInner obj,
                                UnmarshallingContext ctx) throws JiBXException {


                            if (obj == null) {
                                obj = new ChoiceInner();
                            }


                            return obj;
                        }

                        /**
                         * Static unmarshalling method. Should never be called directly.
                         */
                        public static ChoiceInner JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                ChoiceInner obj,
                                UnmarshallingContext ctx) throws JiBXException {


                            ctx.pushTrackedObject(obj);


                            // unmarshal optional content for child '' member 'sequence'

                            if (Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
                                // The existing sequence, if any, is handed in so that
                                // unmarshalling onto a reused object fills the same instance
                                // instead of replacing it.
                                Sequence val =
                                        Sequence.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getSequence(), ctx);
                                val = Sequence.JiBX_binding_FlightPriceRS_unmarshal_1_0(val, ctx);
                                // On a reused object that already holds baggageDescription this
                                // throws IllegalStateException unless clearChoiceSelect() was
                                // called first.
                                obj.setSequence(val);
                            }
                            // unmarshal optional content for child '' member 'baggageDescription'
                            else if (ctx.isAt(null, "BaggageDescription")) {
                                // The inner isAt check repeats the outer one and always holds
                                // here, so val is only null if the branch is entered some other
                                // way.
                                BaggageDescription val = null;

                                if (ctx.isAt(null, "BaggageDescription")) {
                                    // The wrapper tag is consumed here, so BaggageDescription's
                                    // own unmarshal sees only its child content.
                                    ctx.parsePastStartTag(null, "BaggageDescription");
                                    val = BaggageDescription.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getBaggageDescription(), ctx);
                                    val = BaggageDescription.JiBX_binding_FlightPriceRS_unmarshal_1_0(val, ctx);
                                    ctx.parsePastCurrentEndTag(null, "BaggageDescription");
                                }
                                // Like setSequence above, this throws if the reused object already
                                // selected the sequence member.
                                obj.setBaggageDescription(val);
                            }

                            // Pops the object pushed at the start of this method; every exit path
                            // has to pop exactly once so the context stack stays balanced.
                            ctx.popObject();
                            return obj;
                        }

                        /**
                         * Static marshalling method. Should really never be called directly.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(
                                ChoiceInner obj,
                                MarshallingContext ctx) throws JiBXException {


                            ctx.pushObject(obj);


                            // marshal optional content for child '' member 'sequence'
                            {
                                // The sequence is written whenever its field is non-null, even if
                                // ifSequence() is false, so a stale value left after
                                // clearChoiceSelect() can be written together with
                                // baggageDescription.
                                Sequence val = obj.getSequence();
                                if (val != null) {
                                    Sequence.JiBX_binding_FlightPriceRS_marshal_1_0(val, ctx);
                                }
                            }
                            // marshal optional content for child '' member 'baggageDescription'
                            if (obj.ifBaggageDescription()) {
                                BaggageDescription val = obj.getBaggageDescription();
                                // The wrapper tag is written here because BaggageDescription's
                                // marshal writes only the inner content, matching the unmarshal
                                // side that parses the tag itself.
                                ctx.startTag(0, "BaggageDescription");

                                BaggageDescription.JiBX_binding_FlightPriceRS_marshal_1_0(val, ctx);
                                ctx.endTag(0, "BaggageDescription");


                            }

                            ctx.popObject();
                        }

                        // class definition for nested element </Sequence>
                        public static class Sequence implements Serializable {

                            /**
                             * Both lists start empty, but unmarshalling replaces a list with null
                             * when its elements are absent, so callers must handle null after
                             * parsing.
                             */
                            private List<MaxWeightPerPiece> maxWeightPerPieceList = new ArrayList<MaxWeightPerPiece>();
                            // data values for child '' member 'maxLengthPerPiece'
                            private List<MaxLengthPerPiece> maxLengthPerPieceList = new ArrayList<MaxLengthPerPiece>();

                            //
                            // Accessor methods for child '' member maxWeightPerPiece.
                            //

                            public List<MaxWeightPerPiece> getMaxWeightPerPieceList() {
                                return maxWeightPerPieceList;
                            }

                            /**
                             * The list is stored by reference, not copied, so later changes by the
                             * caller show up here.
                             */
                            public void setMaxWeightPerPieceList(List<MaxWeightPerPiece> maxWeightPerPieceList) {
                                this.maxWeightPerPieceList = maxWeightPerPieceList;
                            }

                            //
                            // Accessor methods for child '' member maxLengthPerPiece.
                            //

                            public List<MaxLengthPerPiece> getMaxLengthPerPieceList() {
                                return maxLengthPerPieceList;
                            }

                            public void setMaxLengthPerPieceList(List<MaxLengthPerPiece> maxLengthPerPieceList) {
                                this.maxLengthPerPieceList = maxLengthPerPieceList;
                            }

                            /**
                             * Checks whether the parser is positioned at the start of any element of this sequence.
                             */
                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                    throws JiBXException {
                                // True when either list's elements start at the current position,
                                // which lets a sequence with only length entries still count as
                                // present.
                                return (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_22(ctx)) ||
                                        (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_23(ctx));


                            }

                            /**
                             * Factory method for static unmarshalling code. Should never be called directly.
                             */
                            public static Sequence JiBX_binding_FlightPriceRS_newinstance_1_0(
                                    Sequence obj,
                                    UnmarshallingContext ctx) throws JiBXException {


                                if (obj == null) {
                                    obj = new Sequence();
                                }

                                return obj;
                            }

                            /**
                             * Static unmarshalling method. Should never be called directly.
                             */
                            public static Sequence JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                    Sequence obj,
                                    UnmarshallingContext ctx) throws JiBXException {


                                ctx.pushTrackedObject(obj);

                                // unmarshal optional content for member maxWeightPerPieceList (null when absent)
                                {
                                    // Left null when no MaxWeightPerPiece element is next, and the
                                    // null is then stored, replacing the default empty list.
                                    List val = null;
                                    if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_22(ctx)) {
                                        // The current list is passed in so that a reused object
                                        // can keep its existing list instance.
                                        val = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMaxWeightPerPieceList(), ctx);
                                        val = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_29(val, ctx);
                                    }
                                    obj.setMaxWeightPerPieceList(val);
                                }
                                // unmarshal optional content for member maxLengthPerPieceList (null when absent)
                                {
                                    // The weight list is read before the length list, so in the
                                    // input all weight elements must come before any length
                                    // element.
                                    List val = null;
                                    if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_23(ctx)) {
                                        val = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMaxLengthPerPieceList(), ctx);
                                        val = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_30(val, ctx);
                                    }
                                    obj.setMaxLengthPerPieceList(val);
                                }

                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * Static marshalling method. Should really never be called directly.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(
                                    Sequence obj,
                                    MarshallingContext ctx) throws JiBXException {


                                ctx.pushObject(obj);

                                // Marshal optional element for maxWeightPerPieceList
                                {
                                    List val = obj.getMaxWeightPerPieceList();
                                    // A null list writes nothing; an empty list is still handed to
                                    // the adapter.
                                    if (val != null) {
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_69(val, ctx);
                                    }
                                }

                                // Marshal optional element for maxLengthPerPieceList
                                {
                                    List val = obj.getMaxLengthPerPieceList();
                                    if (val != null) {
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_70(val, ctx);
                                    }
                                }

                                ctx.popObject();
                            }

                            // class definition for reusable element </MaxWeightPerPiece>
                            public static class MaxWeightPerPiece implements Serializable {

                                /**
                                 * The element text holds the number and the Unit attribute holds
                                 * its unit, e.g. 23 with Unit set to whatever the source sends.
                                 */
                                private BigDecimal decimal;
                                private String unit;

                                //
                                // Accessor methods for the decimal content.
                                //

                                public BigDecimal getDecimal() {
                                    return decimal;
                                }

                                public void setDecimal(BigDecimal d) {
                                    decimal = d;
                                }

                                //
                                // Accessor methods for attribute <..Unit>.
                                //

                                public String getUnit() {
                                    return unit;
                                }

                                public void setUnit(String unit) {
                                    this.unit = unit;
                                }

                                /**
                                 * Factory method for static unmarshalling code. Should never be called directly.
                                 */
                                public static MaxWeightPerPiece JiBX_binding_FlightPriceRS_newinstance_1_0(
                                        MaxWeightPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    if (obj == null) {
                                        obj = new MaxWeightPerPiece();
                                    }


                                    return obj;
                                }

                                /**
                                 * Unmarshalling method for XML attributes. Should never be called directly.
                                 */
                                public static MaxWeightPerPiece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                                        MaxWeightPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    ctx.pushTrackedObject(obj);

                                    // Unit is read as given and is null when the attribute is
                                    // missing; no unit values are checked.
                                    obj.setUnit(ctx.attributeText(null, "Unit"));

                                    ctx.popObject();
                                    return obj;
                                }

                                /**
                                 * Static unmarshalling method. Should never be called directly.
                                 */
                                public static MaxWeightPerPiece JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        MaxWeightPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);


                                    // Surrounding whitespace is trimmed before parsing, so " 23.5
                                    // " becomes 23.5.
                                    String value = WhitespaceConversions.trim(ctx.parseContentText());
                                    // A non-numeric text makes the BigDecimal constructor throw
                                    // NumberFormatException, which is not wrapped in a
                                    // JiBXException.
                                    obj.setDecimal(value == null ? null : new BigDecimal(value));


                                    ctx.popObject();
                                    return obj;
                                }

                                /**
                                 * Static marshalling method for attribute data. Should really never be called directly.
                                 */
                                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
                                        MaxWeightPerPiece obj,
                                        MarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);


                                    // Writes the attribute from the unit field as stored.
                                    ctx.attribute(0, "Unit", obj.getUnit());


                                    ctx.popObject();
                                }

                                /**
                                 * Static marshalling method. Should really never be called directly.
                                 */
                                public static void JiBX_binding_FlightPriceRS_marshal_1_0(
                                        MaxWeightPerPiece obj,
                                        MarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);


                                    // The decimal is written as element content, and the value can
                                    // be null if it was never set.
                                    ctx.writeContent(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));


                                    ctx.popObject();
                                }
                            }

                            // class definition for reusable element </MaxLengthPerPiece>
                            public static class MaxLengthPerPiece implements Serializable {

                                /**
                                 * Laid out the same way as MaxWeightPerPiece: the element text is
                                 * the number and the Unit attribute is its unit.
                                 */
                                private BigDecimal decimal;
                                private String unit;

                                //
                                // Accessor methods for the decimal content.
                                //

                                public BigDecimal getDecimal() {
                                    return decimal;
                                }

                                public void setDecimal(BigDecimal d) {
                                    decimal = d;
                                }

                                //
                                // Accessor methods for attribute <..Unit>.
                                //

                                public String getUnit() {
                                    return unit;
                                }

                                public void setUnit(String unit) {
                                    this.unit = unit;
                                }

                                /**
                                 * Factory method for static unmarshalling code. Should never be called directly.
                                 */
                                public static MaxLengthPerPiece JiBX_binding_FlightPriceRS_newinstance_1_0(
                                        MaxLengthPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    if (obj == null) {
                                        obj = new MaxLengthPerPiece();
                                    }


                                    return obj;
                                }

                                /**
                                 * Unmarshalling method for XML attributes. Should never be called directly.
                                 */
                                public static MaxLengthPerPiece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                                        MaxLengthPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    ctx.pushTrackedObject(obj);

                                    // Unit is read as given and is null when the attribute is
                                    // missing.
                                    obj.setUnit(ctx.attributeText(null, "Unit"));

                                    ctx.popObject();
                                    return obj;
                                }

                                /**
                                 * Static unmarshalling method. Should never be called directly.
                                 */
                                public static MaxLengthPerPiece JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        MaxLengthPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);


                                    // Trimmed before parsing as in MaxWeightPerPiece, so padding
                                    // whitespace is accepted.
                                    String value = WhitespaceConversions.trim(ctx.parseContentText());
                                    // Text that is not a number throws NumberFormatException from
                                    // the BigDecimal constructor.
                                    obj.setDecimal(value == null ? null : new BigDecimal(value));


                                    ctx.popObject();
                                    return obj;
                                }

                                /**
                                 * Static marshalling method for attribute data. Should really never be called directly.
                                 */
                                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
                                        MaxLengthPerPiece obj,
                                        MarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);


                                    ctx.attribute(0, "Unit", obj.getUnit());


                                    ctx.popObject();
                                }

                                /**
                                 * Static marshalling method. Should really never be called directly.
                                 */
                                public static void JiBX_binding_FlightPriceRS_marshal_1_0(
                                        MaxLengthPerPiece obj,
                                        MarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);

                                    // Written as element content, just as in MaxWeightPerPiece.
                                    ctx.writeContent(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));

                                    ctx.popObject();
                                }
                            }
                        }

                        // class definition for nested element </BaggageDescription>
                        public static class BaggageDescription implements Serializable {

                            /**
                             * Holds the Text entries of a BaggageDescription in document order.
                             */
                            private List<String> textList = new ArrayList<String>();

                            //
                            // Accessor methods for child '' member TextList.
                            //

                            public List<String> getTextList() {
                                return textList;
                            }

                            public void setTextList(List<String> textList) {
                                this.textList = textList;
                            }

                            /**
                             * Factory method for static unmarshalling code. Should never be called directly.
                             */
                            public static BaggageDescription JiBX_binding_FlightPriceRS_newinstance_1_0(
                                    BaggageDescription obj,
                                    UnmarshallingContext ctx) throws JiBXException {


                                if (obj == null) {
                                    obj = new BaggageDescription();
                                }


                                return obj;
                            }

                            /**
                             * Static unmarshalling method. Should never be called directly.
                             */
                            public static BaggageDescription JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                    BaggageDescription obj,
                                    UnmarshallingContext ctx) throws JiBXException {


                                ctx.pushTrackedObject(obj);


                                // unmarshal content for member textList
                                List val = null;
                                // The existing list is passed in so that a reused object can keep
                                // its list instance.
                                val =
                                        (List) JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                                obj.getTextList(), ctx);
                                val =
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(
                                                (List) val, ctx);
                                // Unlike the Sequence lists, this member is not optional, so the
                                // adapter result is always stored.
                                obj.setTextList(val);


                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * Static marshalling method. Should really never be called directly.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(
                                    BaggageDescription obj,
                                    MarshallingContext ctx) throws JiBXException {


                                ctx.pushObject(obj);


                                    List val = obj.getTextList();
                                    // The list is handed over without a null check, unlike the
                                    // optional lists in Sequence.
                                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(val, ctx);



                                ctx.popObject();
                            }
                        }
                    }
                }
            }
        }
    }

}
