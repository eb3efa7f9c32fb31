package com.evtavan.farelogix.ws.FlightPriceRS;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root of the binding. It is Serializable so that a parsed response can be kept or sent as a Java
 * object, and JiBX uses the marshalling interfaces to convert it to and from XML.
 */
public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {
    private Choice choice;

    /**
     * The nesting of these classes mirrors the element nesting of the response. Each level has
     * static hooks that JiBX calls to create, read and write that level.
     */
    public static class Choice implements Serializable {

        public static class FareGroup implements Serializable {

            public static class BaggageData implements Serializable {

                public static class Allowance implements Serializable {
                    private ChoiceInner choice;

                    public static class SegmentIDRef implements Serializable {
                        private String string;
                        private String refType;

                        public String getString() {
                            return string;
                        }

                        public void setString(String string) {
                            this.string = string;
                        }

                        public String getRefType() {
                            return refType;
                        }

                        public void setRefType(String refType) {
                            this.refType = refType;
                        }

                        /**
                         * The supplied instance is reused when present, so unmarshalling into an
                         * existing object overwrites its fields instead of replacing it.
                         */
                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                            if(obj == null) {
                                obj = new SegmentIDRef();
                            }
                            return obj;
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            // RefType is optional. A missing attribute gives null through the null
                            // default.
                            obj.setRefType(ctx.attributeText(null, "RefType", null));
                            ctx.popObject();
                            return obj;
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                            // pushObject is used here, while the attribute pass uses
                            // pushTrackedObject. Both are always balanced by popObject before
                            // returning.
                            ctx.pushObject(obj);
                            // The element text becomes the value as returned by parseContentText,
                            // with no trimming, unlike the numeric fields.
                            obj.setString(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            // A null RefType is left out of the output, so an absent attribute
                            // round-trips unchanged.
                            if (obj.getRefType() != null) {
                                ctx.attribute(0, "RefType", obj.getRefType());
                            }
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.writeContent(obj.getString());
                            ctx.popObject();
                        }
                    }

                    public static class TicketBox implements Serializable {
                        private String string;
                        private FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept concept;

                        /**
                         * The XML spelling of each constant is kept apart from its Java name.
                         * Lookups go through xmlValue(), so renaming a constant does not change
                         * the wire text, but changing the string does.
                         */
                        public static enum Concept implements Serializable {
                            PIECE("Piece"),
                            WEIGHT("Weight"),
                            BLANK("Blank");
                            private final String value;

                            Concept(String v) {
                                value = v;
                            }

                            public String xmlValue() {
                                return value;
                            }

                            /**
                             * Unlike the deserializer, this returns null for an unknown text or
                             * for null, rather than throwing. The match is exact and
                             * case-sensitive, so "piece" gives null.
                             */
                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept convert(String value) {
                                for (Concept inst : values()) {
                                    if (inst.xmlValue().equals(value)) {
                                        return inst;
                                    }
                                }
                                return null;
                            }

                            public static String _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$BaggageData$Allowance$TicketBox$Concept_jibx_serialize(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept value) {
                                if (value == null) {
                                    return null;
                                }
                                return value.xmlValue();
                            }

                            public static String _jibx_serialize(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept value) {
                                return _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$BaggageData$Allowance$TicketBox$Concept_jibx_serialize(value);
                            }

                            /**
                             * Null input gives null. Any other text must equal an xmlValue
                             * exactly, or a JiBXException is raised, so an unrecognised Concept
                             * attribute fails the whole unmarshal.
                             */
                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$BaggageData$Allowance$TicketBox$Concept_jibx_deserialize(String value) throws JiBXException {
                                if (value == null) {
                                    return null;
                                }
                                for(Concept inst : values()) {
                                    if(value.equals(inst.xmlValue())) {
                                        return inst;
                                    }
                                }
                                throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS$Choice$FareGroup$BaggageData$Allowance$TicketBox$Concept");
                            }

                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept _jibx_deserialize(String value) throws JiBXException {
                                return _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$BaggageData$Allowance$TicketBox$Concept_jibx_deserialize(value);
                            }
                        }

                        public String getString() {
                            return string;
                        }

                        public void setString(String string) {
                            this.string = string;
                        }

                        public FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept getConcept() {
                            return concept;
                        }

                        public void setConcept(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept concept) {
                            this.concept = concept;
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox obj, UnmarshallingContext ctx) throws JiBXException {
                            if(obj == null) {
                                obj = new TicketBox();
                            }
                            return obj;
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            String attr;
                            attr = ctx.attributeText(null, "Concept", null);
                            // The attribute is trimmed before matching, so " Piece " is accepted
                            // as PIECE. A missing attribute leaves concept null.
                            obj.setConcept(attr == null ? null : Concept._jibx_deserialize(WhitespaceConversions.trim(attr)));
                            ctx.popObject();
                            return obj;
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            obj.setString(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            // The Concept attribute is written only when concept is set, so a null
                            // value round-trips as a missing attribute.
                            if (obj.getConcept() != null) {
                                ctx.attribute(0, "Concept", Concept._jibx_serialize(obj.getConcept()));
                            }
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.writeContent(obj.getString());
                            ctx.popObject();
                        }
                    }

                    /**
                     * Holds one of two exclusive content forms of an Allowance: a Sequence of
                     * per-piece limits or a free-text BaggageDescription. The constants
                     * SEQUENCE_CHOICE = 0 and BAGGAGE_DESCRIPTION_CHOICE = 1 are the values stored
                     * in choiceSelect.
                     */
                    public static class ChoiceInner implements Serializable {
                        private int choiceSelect = -1;
                        private static final int SEQUENCE_CHOICE = 0;
                        private FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence sequence;
                        private static final int BAGGAGE_DESCRIPTION_CHOICE = 1;
                        private FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription baggageDescription;

                        // Only one branch of the choice may be set until the selection is cleared
                        private void setChoiceSelect(int choice) {
                            if (choiceSelect == -1) {
                                choiceSelect = choice;
                            } else if (choiceSelect != choice) {
                                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                            }
                        }

                        /**
                         * Resets only the selection flag. Both branch fields keep their values, so
                         * a stale branch can still be read through its getter and, for Sequence,
                         * still be marshalled.
                         */
                        public void clearChoiceSelect() {
                            choiceSelect = -1;
                        }

                        public boolean ifSequence() {
                            return choiceSelect == SEQUENCE_CHOICE;
                        }

                        public FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence getSequence() {
                            return sequence;
                        }

                        /**
                         * The selection is recorded before the field is stored, so a rejected call
                         * leaves the current value unchanged. Passing null still fixes the choice
                         * to this branch.
                         */
                        public void setSequence(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence sequence) {
                            setChoiceSelect(SEQUENCE_CHOICE);
                            this.sequence = sequence;
                        }

                        public boolean ifBaggageDescription() {
                            return choiceSelect == BAGGAGE_DESCRIPTION_CHOICE;
                        }

                        public FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription getBaggageDescription() {
                            return baggageDescription;
                        }

                        /**
                         * The rules are the same as for setSequence: the choice is fixed first,
                         * and null still counts as a selection.
                         */
                        public void setBaggageDescription(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription baggageDescription) {
                            setChoiceSelect(BAGGAGE_DESCRIPTION_CHOICE);
                            this.baggageDescription = baggageDescription;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            // The choice is recognised by its first element: either a start of the
                            // Sequence branch or a BaggageDescription element, so callers can tell
                            // whether an Allowance choice is present before unmarshalling it.
                            return Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx) || ((IUnmarshallingContext) ctx).isAt(null, "BaggageDescription");
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner obj, UnmarshallingContext ctx) throws JiBXException {
                            if(obj == null) {
                                obj = new ChoiceInner();
                            }
                            return obj;
                        }

                        /**
                         * Fills at most one branch. The Sequence test comes first, so when content
                         * matches both tests the Sequence branch wins and BaggageDescription is
                         * not read.
                         */
                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            if (Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
                                // The Sequence test is repeated inside the branch that already
                                // passed it, so the null arm is never reached here. A null from
                                // the adapter would still go through setSequence and lock the
                                // choice to the Sequence branch.
                                obj.setSequence(Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? Sequence.JiBX_binding_FlightPriceRS_unmarshal_1_0(Sequence.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getSequence(), ctx), ctx) : null);
                            } else if (((IUnmarshallingContext) ctx).isAt(null, "BaggageDescription")) {
                                // This repeats the isAt check from the enclosing branch, so the
                                // else arm that stores null never runs from this path.
                                if (((IUnmarshallingContext) ctx).isAt(null, "BaggageDescription")) {
                                    // The start tag is consumed here and the end tag after the
                                    // body, so BaggageDescription's own unmarshal sees only the
                                    // element content.
                                    ctx.parsePastStartTag(null, "BaggageDescription");
                                    obj.setBaggageDescription(BaggageDescription.JiBX_binding_FlightPriceRS_unmarshal_1_0(BaggageDescription.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getBaggageDescription(), ctx), ctx));
                                    ctx.parsePastCurrentEndTag(null, "BaggageDescription");
                                } else {
                                    obj.setBaggageDescription((FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription) (null));
                                }
                            }
                            ctx.popObject();
                            return obj;
                        }

                        /**
                         * Sequence is written whenever its field is non-null, without checking the
                         * selection, while BaggageDescription is written only when it is the
                         * selected branch. Setting both fields after clearChoiceSelect() can
                         * therefore emit both, with Sequence first.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getSequence() != null) {
                                Sequence.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getSequence(), ctx);
                            }
                            // ifBaggageDescription() checks the selection flag, not the field, so
                            // a selected branch holding a null value still passes a null child to
                            // the marshaller.
                            if (obj.ifBaggageDescription()) {
                                BaggageDescription ichild = obj.getBaggageDescription();
                                ctx.startTag(0, "BaggageDescription");
                                BaggageDescription.JiBX_binding_FlightPriceRS_marshal_1_0(ichild, ctx);
                                ctx.endTag(0, "BaggageDescription");
                            }
                            ctx.popObject();
                        }

                        public static class Sequence implements Serializable {
                            /**
                             * Both lists start empty, so a freshly built Sequence is never
                             * null-valued. Unmarshalling may still set either list to null.
                             */
                            private List<MaxWeightPerPiece> maxWeightPerPieceList = new ArrayList<>();
                            private List<MaxLengthPerPiece> maxLengthPerPieceList = new ArrayList<>();

                            public static class MaxWeightPerPiece implements Serializable {
                                private BigDecimal decimal;
                                private String unit;

                                public BigDecimal getDecimal() {
                                    return decimal;
                                }

                                public void setDecimal(BigDecimal decimal) {
                                    this.decimal = decimal;
                                }

                                public String getUnit() {
                                    return unit;
                                }

                                public void setUnit(String unit) {
                                    this.unit = unit;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    if(obj == null) {
                                        obj = new MaxWeightPerPiece();
                                    }
                                    return obj;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    // This uses the attributeText form without a default, so Unit
                                    // is required here and a missing attribute is reported by JiBX
                                    // as an error. SegmentIDRef and TicketBox use the form with a
                                    // null default, which makes their attributes optional.
                                    obj.setUnit(ctx.attributeText(null, "Unit"));
                                    ctx.popObject();
                                    return obj;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    String text;
                                    text = ctx.parseContentText();
                                    // The content is trimmed before parsing, so "  23.5 " becomes
                                    // 23.5. Text that is not a decimal number makes the BigDecimal
                                    // constructor throw NumberFormatException.
                                    obj.setDecimal(text == null ? null : new BigDecimal(WhitespaceConversions.trim(text)));
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    // Unit is written on every call, even when null, which mirrors
                                    // it being required on input.
                                    ctx.attribute(0, "Unit", obj.getUnit());
                                    ctx.popObject();
                                }

                                public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    // Java5DecimalConvert writes the value as decimal text, so
                                    // reading it back gives an equal BigDecimal.
                                    ctx.writeContent(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));
                                    ctx.popObject();
                                }
                            }

                            public static class MaxLengthPerPiece implements Serializable {
                                private BigDecimal decimal;
                                private String unit;

                                public BigDecimal getDecimal() {
                                    return decimal;
                                }

                                public void setDecimal(BigDecimal decimal) {
                                    this.decimal = decimal;
                                }

                                public String getUnit() {
                                    return unit;
                                }

                                public void setUnit(String unit) {
                                    this.unit = unit;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    if(obj == null) {
                                        obj = new MaxLengthPerPiece();
                                    }
                                    return obj;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    obj.setUnit(ctx.attributeText(null, "Unit"));
                                    ctx.popObject();
                                    return obj;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    String text;
                                    text = ctx.parseContentText();
                                    // Parsing works the same way as MaxWeightPerPiece: the text is
                                    // trimmed, then parsed as a BigDecimal, and a malformed number
                                    // throws.
                                    obj.setDecimal(text == null ? null : new BigDecimal(WhitespaceConversions.trim(text)));
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    // Unit is written unconditionally here as well, to match its
                                    // required read.
                                    ctx.attribute(0, "Unit", obj.getUnit());
                                    ctx.popObject();
                                }

                                public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    ctx.writeContent(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));
                                    ctx.popObject();
                                }
                            }

                            public List<MaxWeightPerPiece> getMaxWeightPerPieceList() {
                                return maxWeightPerPieceList;
                            }

                            /**
                             * The list is stored as given, not copied, so later changes by the
                             * caller show up here and in the marshalled output.
                             */
                            public void setMaxWeightPerPieceList(List<MaxWeightPerPiece> maxWeightPerPieceList) {
                                this.maxWeightPerPieceList = maxWeightPerPieceList;
                            }

                            public List<MaxLengthPerPiece> getMaxLengthPerPieceList() {
                                return maxLengthPerPieceList;
                            }

                            public void setMaxLengthPerPieceList(List<MaxLengthPerPiece> maxLengthPerPieceList) {
                                this.maxLengthPerPieceList = maxLengthPerPieceList;
                            }

                            /**
                             * A Sequence is present if either of its two lists can start at the
                             * current element, because either list may appear on its own.
                             */
                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_22(ctx) || JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_23(ctx);
                            }

                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence obj, UnmarshallingContext ctx) throws JiBXException {
                                if(obj == null) {
                                    obj = new Sequence();
                                }
                                return obj;
                            }

                            /**
                             * Each list is read only when its own test matches at the current
                             * position. Otherwise the field is set to null, replacing the empty
                             * list from the initializer, so after unmarshalling a missing list is
                             * null and not empty.
                             */
                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                // The weight list is read before the length list, which matches
                                // the element order the marshaller writes.
                                obj.setMaxWeightPerPieceList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_22(ctx) ? JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_23(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMaxWeightPerPieceList(), ctx), ctx) : null);
                                obj.setMaxLengthPerPieceList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_23(ctx) ? JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_24(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMaxLengthPerPieceList(), ctx), ctx) : null);
                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * A null list is skipped. An empty list is still passed to the
                             * adapter.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getMaxWeightPerPieceList() != null) {
                                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_63(obj.getMaxWeightPerPieceList(), ctx);
                                }
                                if (obj.getMaxLengthPerPieceList() != null) {
                                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_64(obj.getMaxLengthPerPieceList(), ctx);
                                }
                                ctx.popObject();
                            }
                        }

                        public static class BaggageDescription implements Serializable {
                            /**
                             * The list starts empty. The setter stores the caller's list without
                             * copying it.
                             */
                            private List<String> textList = new ArrayList<>();

                            public List<String> getTextList() {
                                return textList;
                            }

                            public void setTextList(List<String> textList) {
                                this.textList = textList;
                            }

                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription obj, UnmarshallingContext ctx) throws JiBXException {
                                if(obj == null) {
                                    obj = new BaggageDescription();
                                }
                                return obj;
                            }

                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                // Unlike Sequence, the text list is always replaced by the adapter
                                // result, with no presence test first.
                                obj.setTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTextList(), ctx), ctx));
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                // The list is handed to the adapter without a null check, unlike
                                // the lists in Sequence.
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(obj.getTextList(), ctx);
                                ctx.popObject();
                            }
                        }
                    }
                }
            }
        }
    }
}
