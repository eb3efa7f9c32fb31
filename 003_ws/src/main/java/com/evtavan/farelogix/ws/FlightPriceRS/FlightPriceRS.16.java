package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.S5;
import com.evtavan.farelogix.ws.CommonTypes.S7;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Response root with JiBX hooks. Nested types share the same pattern: newinstance reuses or
 * creates the object, unmarshalAttr reads attributes at the start tag, unmarshal reads content,
 * and marshalAttr and marshal mirror them in the same order.
 */
public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {

    static public class Choice implements Serializable {

        static public class FareGroup implements Serializable {

            static public class BaggageData implements Serializable {
                /**
                 * Lists start empty rather than null, so callers can iterate them without a null
                 * check unless a setter stored null.
                 */
                private List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList = new ArrayList<>();

                static public class Allowance implements Serializable {

                    static public class TotalWeight implements Serializable {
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

                        public static TotalWeight JiBX_binding_FlightPriceRS_newinstance_1_0(TotalWeight instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            // Existing instances are reused, so fields not reassigned during
                            // unmarshal keep their previous values.
                            if (instance == null) {
                                instance = new TotalWeight();
                            }
                            return instance;
                        }

                        public static TotalWeight JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(TotalWeight instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            // Unit is stored as given; a missing attribute comes back from
                            // attributeText as this call returns it, and no unit check is done
                            // here.
                            instance.setUnit(ctx.attributeText(null, "Unit"));
                            ctx.popObject();
                            return instance;
                        }

                        public static TotalWeight JiBX_binding_FlightPriceRS_unmarshal_1_0(TotalWeight instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // Trimming first lets content such as " 23.5 " parse as 23.5. Content
                            // that is empty after trimming is passed to the BigDecimal
                            // constructor, which throws NumberFormatException.
                            String text = WhitespaceConversions.trim(ctx.parseContentText());
                            instance.setDecimal(text == null ? null : new BigDecimal(text));
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(TotalWeight instance,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            ctx.attribute(0, "Unit", instance.getUnit());
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(TotalWeight instance,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // The decimal is written as element content after the Unit attribute
                            // has been closed by the caller.
                            ctx.writeContent(Java5DecimalConvert.serializeDecimal(instance.getDecimal()));
                            ctx.popObject();
                        }
                    }

                    /**
                     * The single SubCode attribute is handled apart from the child elements, and
                     * the two must be called around the start tag in the order shown.
                     */
                    static public class Piece implements Serializable {
                        private String description;
                        private DescriptionDetails descriptionDetails;
                        private MaxWeight maxWeight;
                        private MaxDimensions maxDimensions;
                        private BigDecimal maxItems;
                        private S5 s5;
                        private S7 s7;
                        private String subCode;

                        public String getDescription() {
                            return description;
                        }

                        public void setDescription(String description) {
                            this.description = description;
                        }

                        public DescriptionDetails getDescriptionDetails() {
                            return descriptionDetails;
                        }

                        public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
                            this.descriptionDetails = descriptionDetails;
                        }

                        public MaxWeight getMaxWeight() {
                            return maxWeight;
                        }

                        public void setMaxWeight(MaxWeight maxWeight) {
                            this.maxWeight = maxWeight;
                        }

                        public MaxDimensions getMaxDimensions() {
                            return maxDimensions;
                        }

                        public void setMaxDimensions(MaxDimensions maxDimensions) {
                            this.maxDimensions = maxDimensions;
                        }

                        public BigDecimal getMaxItems() {
                            return maxItems;
                        }

                        public void setMaxItems(BigDecimal maxItems) {
                            this.maxItems = maxItems;
                        }

                        public S5 getS5() {
                            return s5;
                        }

                        public void setS5(S5 s5) {
                            this.s5 = s5;
                        }

                        public S7 getS7() {
                            return s7;
                        }

                        public void setS7(S7 s7) {
                            this.s7 = s7;
                        }

                        public String getSubCode() {
                            return subCode;
                        }

                        public void setSubCode(String subCode) {
                            this.subCode = subCode;
                        }

                        public static Piece JiBX_binding_FlightPriceRS_newinstance_1_0(Piece instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            if (instance == null) {
                                instance = new Piece();
                            }
                            return instance;
                        }

                        public static Piece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Piece instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            instance.setSubCode(ctx.attributeText(null, "SubCode"));
                            ctx.popObject();
                            return instance;
                        }

                        public static Piece JiBX_binding_FlightPriceRS_unmarshal_1_0(Piece instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // Description is read without a default, so it is treated as a
                            // required first child of the piece.
                            instance.setDescription(ctx.parseElementText(null, "Description"));
                            // Each optional child is checked with isAt in document order:
                            // Description, DescriptionDetails, MaxWeight, MaxDimensions, MaxItems,
                            // S5, S7. Reordering these blocks would make the parser look for
                            // elements out of sequence.
                            if (((IUnmarshallingContext) ctx).isAt(null, "DescriptionDetails")) {
                                ctx.parsePastStartTag(null, "DescriptionDetails");
                                // newinstance returns the existing DescriptionDetails when one is
                                // present, so parsing into a reused Piece updates that object
                                // instead of replacing it.
                                instance.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getDescriptionDetails(),
                                        ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
                            } else {
                                // An absent element explicitly sets null, so a reused instance
                                // does not keep a value from an earlier parse.
                                instance.setDescriptionDetails(null);
                            }
                            if (((IUnmarshallingContext) ctx).isAt(null, "MaxWeight")) {
                                // Attributes are read while the parser sits on the start tag, so
                                // unmarshalAttr must run before parsePastStartTag. Swapping these
                                // two calls would move past the Unit attribute before it is read.
                                ctx.parseToStartTag(null, "MaxWeight");
                                instance.setMaxWeight(MaxWeight.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(MaxWeight.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getMaxWeight(),
                                        ctx), ctx));
                                ctx.parsePastStartTag(null, "MaxWeight");
                                instance.setMaxWeight(MaxWeight.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getMaxWeight(),
                                        ctx));
                                ctx.parsePastCurrentEndTag(null, "MaxWeight");
                            } else {
                                instance.setMaxWeight(null);
                            }
                            if (((IUnmarshallingContext) ctx).isAt(null, "MaxDimensions")) {
                                // Same order as MaxWeight: the Units attribute is read at the
                                // start tag, then the Length/Height/Width children are read after
                                // it.
                                ctx.parseToStartTag(null, "MaxDimensions");
                                instance.setMaxDimensions(MaxDimensions.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(MaxDimensions.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getMaxDimensions(),
                                        ctx), ctx));
                                ctx.parsePastStartTag(null, "MaxDimensions");
                                instance.setMaxDimensions(MaxDimensions.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getMaxDimensions(),
                                        ctx));
                                ctx.parsePastCurrentEndTag(null, "MaxDimensions");
                            } else {
                                instance.setMaxDimensions(null);
                            }
                            // The null default makes MaxItems optional. Trimmed text such as " 2 "
                            // becomes BigDecimal 2, and non-numeric text makes the BigDecimal
                            // constructor throw NumberFormatException.
                            String maxItemsText = WhitespaceConversions.trim(ctx.parseElementText(null, "MaxItems", null));
                            instance.setMaxItems(maxItemsText == null ? null : new BigDecimal(maxItemsText));
                            S5 parsedS5;
                            // The S5 binding is found by class name at run time. When its element
                            // is not at the current position, s5 is cleared to null.
                            if (!((IUnmarshallingContext) ctx)
                                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").isPresent(ctx)) {
                                parsedS5 = null;
                            } else {
                                S5 currentS5 = instance.getS5();
                                // The current S5 is passed in so the unmarshaller can fill the
                                // existing object.
                                parsedS5 = (S5) ((IUnmarshallingContext) ctx)
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").unmarshal(currentS5, ctx);
                            }
                            instance.setS5(parsedS5);
                            S7 parsedS7;
                            // Same lookup-by-name pattern as S5; S7 is cleared to null when its
                            // element is absent.
                            if (!((IUnmarshallingContext) ctx)
                                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").isPresent(ctx)) {
                                parsedS7 = null;
                            } else {
                                S7 currentS7 = instance.getS7();
                                parsedS7 = (S7) ((IUnmarshallingContext) ctx)
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").unmarshal(currentS7, ctx);
                            }
                            instance.setS7(parsedS7);
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Piece instance,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            ctx.attribute(0, "SubCode", instance.getSubCode());
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Piece instance, MarshallingContext ctx)
                                throws JiBXException {
                            ctx.pushObject(instance);
                            // Description is written unconditionally, matching the unmarshal side
                            // where it is required. The returned context is kept to write MaxItems
                            // later.
                            MarshallingContext context = ctx.element(0, "Description", instance.getDescription());
                            if (instance.getDescriptionDetails() != null) {
                                DescriptionDetails descriptionDetails = instance.getDescriptionDetails();
                                ctx.startTag(0, "DescriptionDetails");
                                DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(descriptionDetails, ctx);
                                ctx.endTag(0, "DescriptionDetails");
                            }
                            // Each optional child is written only when non-null, in the same order
                            // the unmarshaller expects.
                            if (instance.getMaxWeight() != null) {
                                MaxWeight maxWeight = instance.getMaxWeight();
                                // startTagAttributes leaves the start tag open so marshalAttr can
                                // add Unit, and closeStartContent must come before the decimal
                                // content is written.
                                ctx.startTagAttributes(0, "MaxWeight");
                                MaxWeight.JiBX_binding_FlightPriceRS_marshalAttr_1_0(maxWeight, ctx);
                                ctx.closeStartContent();
                                MaxWeight.JiBX_binding_FlightPriceRS_marshal_1_0(maxWeight, ctx);
                                ctx.endTag(0, "MaxWeight");
                            }
                            if (instance.getMaxDimensions() != null) {
                                MaxDimensions maxDimensions = instance.getMaxDimensions();
                                ctx.startTagAttributes(0, "MaxDimensions");
                                MaxDimensions.JiBX_binding_FlightPriceRS_marshalAttr_1_0(maxDimensions, ctx);
                                ctx.closeStartContent();
                                MaxDimensions.JiBX_binding_FlightPriceRS_marshal_1_0(maxDimensions, ctx);
                                ctx.endTag(0, "MaxDimensions");
                            }
                            if (instance.getMaxItems() != null) {
                                // MaxItems is written through the context returned by the
                                // Description call, keeping its position after the optional
                                // elements above.
                                context.element(0, "MaxItems", Java5DecimalConvert.serializeDecimal(instance.getMaxItems()));
                            }
                            // S5 and S7 go through marshallers looked up by class name, so a
                            // binding for those types must be registered at run time.
                            if (instance.getS5() != null) {
                                S5 s5 = instance.getS5();
                                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S5")
                                        .marshal(s5, ctx);
                            }
                            if (instance.getS7() != null) {
                                S7 s7 = instance.getS7();
                                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S7")
                                        .marshal(s7, ctx);
                            }
                            ctx.popObject();
                        }

                        static public class DescriptionDetails implements Serializable {
                            private List<String> formattedTextList = new ArrayList<>();
                            private List<String> textList = new ArrayList<>();

                            /**
                             * Returns the live list, so callers that modify it change this
                             * object's state directly.
                             */
                            public List<String> getFormattedTextList() {
                                return formattedTextList;
                            }

                            public void setFormattedTextList(List<String> list) {
                                formattedTextList = list;
                            }

                            public List<String> getTextList() {
                                return textList;
                            }

                            public void setTextList(List<String> list) {
                                textList = list;
                            }

                            public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0(DescriptionDetails instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (instance == null) {
                                    instance = new DescriptionDetails();
                                }
                                return instance;
                            }

                            public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                // The lists are obtained through newinstance from the current
                                // values, so parsing into a reused object can append to or replace
                                // existing lists depending on the adapter.
                                ctx.pushTrackedObject(instance);
                                // Formatted texts are read before plain texts, and marshal writes
                                // them in the same order. Changing one side alone would break
                                // round trips.
                                instance.setFormattedTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_25(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getFormattedTextList(),
                                        ctx), ctx));
                                instance.setTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getTextList(),
                                        ctx), ctx));
                                ctx.popObject();
                                return instance;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(DescriptionDetails instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_65(instance.getFormattedTextList(),
                                        ctx);
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(instance.getTextList(),
                                        ctx);
                                ctx.popObject();
                            }
                        }

                        static public class MaxWeight implements Serializable {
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

                            public static MaxWeight JiBX_binding_FlightPriceRS_newinstance_1_0(MaxWeight instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (instance == null) {
                                    instance = new MaxWeight();
                                }
                                return instance;
                            }

                            public static MaxWeight JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(MaxWeight instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(instance);
                                instance.setUnit(ctx.attributeText(null, "Unit"));
                                ctx.popObject();
                                return instance;
                            }

                            public static MaxWeight JiBX_binding_FlightPriceRS_unmarshal_1_0(MaxWeight instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                // Same content parsing as TotalWeight: trimmed text becomes the
                                // weight value, and malformed text throws from the BigDecimal
                                // constructor.
                                String text = WhitespaceConversions.trim(ctx.parseContentText());
                                instance.setDecimal(text == null ? null : new BigDecimal(text));
                                ctx.popObject();
                                return instance;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(MaxWeight instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                ctx.attribute(0, "Unit", instance.getUnit());
                                ctx.popObject();
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(MaxWeight instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                ctx.writeContent(Java5DecimalConvert.serializeDecimal(instance.getDecimal()));
                                ctx.popObject();
                            }
                        }

                        /**
                         * Dimension values are independent BigDecimals sharing one Units
                         * attribute; no cross-field check is done.
                         */
                        static public class MaxDimensions implements Serializable {
                            private BigDecimal length;
                            private BigDecimal height;
                            private BigDecimal width;
                            private String units;

                            public BigDecimal getLength() {
                                return length;
                            }

                            public void setLength(BigDecimal length) {
                                this.length = length;
                            }

                            public BigDecimal getHeight() {
                                return height;
                            }

                            public void setHeight(BigDecimal height) {
                                this.height = height;
                            }

                            public BigDecimal getWidth() {
                                return width;
                            }

                            public void setWidth(BigDecimal width) {
                                this.width = width;
                            }

                            public String getUnits() {
                                return units;
                            }

                            public void setUnits(String units) {
                                this.units = units;
                            }

                            public static MaxDimensions JiBX_binding_FlightPriceRS_newinstance_1_0(MaxDimensions instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (instance == null) {
                                    instance = new MaxDimensions();
                                }
                                return instance;
                            }

                            public static MaxDimensions JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(MaxDimensions instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(instance);
                                instance.setUnits(ctx.attributeText(null, "Units"));
                                ctx.popObject();
                                return instance;
                            }

                            public static MaxDimensions JiBX_binding_FlightPriceRS_unmarshal_1_0(MaxDimensions instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                // Length has no default and is required. Height and Width pass a
                                // null default, so either may be absent and is then stored as
                                // null.
                                String lengthText = WhitespaceConversions.trim(ctx.parseElementText(null, "Length"));
                                instance.setLength(lengthText == null ? null : new BigDecimal(lengthText));
                                String heightText = WhitespaceConversions.trim(ctx.parseElementText(null, "Height", null));
                                instance.setHeight(heightText == null ? null : new BigDecimal(heightText));
                                String widthText = WhitespaceConversions.trim(ctx.parseElementText(null, "Width", null));
                                instance.setWidth(widthText == null ? null : new BigDecimal(widthText));
                                ctx.popObject();
                                return instance;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(MaxDimensions instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                ctx.attribute(0, "Units", instance.getUnits());
                                ctx.popObject();
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(MaxDimensions instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                // Length is always written. Height and Width are written only when
                                // non-null, and each call chains from the previous context to keep
                                // the Length, Height, Width order.
                                MarshallingContext context = ctx.element(0, "Length",
                                        Java5DecimalConvert.serializeDecimal(instance.getLength()));
                                if (instance.getHeight() != null) {
                                    context = context.element(0, "Height",
                                            Java5DecimalConvert.serializeDecimal(instance.getHeight()));
                                }
                                if (instance.getWidth() != null) {
                                    context.element(0, "Width", Java5DecimalConvert.serializeDecimal(instance.getWidth()));
                                }
                                ctx.popObject();
                            }
                        }
                    }
                }

                static public class CarryOnAllowance implements Serializable {
                    /**
                     * Both reference lists start empty; the setters replace them with the given
                     * list instance as passed.
                     */
                    private List<TravelerIDRef> carryOnAllowanceTravelerIDRefList = new ArrayList<>();
                    private List<SegmentIDRef> segmentIDRefList = new ArrayList<>();
                    /**
                     * -1 is the "nothing chosen" marker; 0 and 1 are the only alternative indices
                     * defined below.
                     */
                    private int carryOnAllowanceChoiceSelect = -1;
                    private static final int CARRY_ON_ALLOWANCE_MAX_PIECES_CHOICE = 0;
                    private static final int TOTAL_WEIGHT_CHOICE = 1;
                    private BigInteger carryOnAllowanceMaxPieces;
                    private TotalWeight totalWeight;
                    private ChoiceInner choice;
                    private List<Piece> pieceList = new ArrayList<>();
                    private String carryOnAllowanceMSCarrier;
                    private S5 carryOnAllowanceS5;
                    private S7 carryOnAllowanceS7;
                    private String carryOnAllowanceServiceCode;
                    private String carryOnAllowanceFQTVStatus;
                    private String carryOnAllowanceFQTVNumber;

                    public List<TravelerIDRef> getCarryOnAllowanceTravelerIDRefList() {
                        return carryOnAllowanceTravelerIDRefList;
                    }

                    public void setCarryOnAllowanceTravelerIDRefList(List<TravelerIDRef> list) {
                        carryOnAllowanceTravelerIDRefList = list;
                    }

                    public List<SegmentIDRef> getSegmentIDRefList() {
                        return segmentIDRefList;
                    }

                    public void setSegmentIDRefList(List<SegmentIDRef> list) {
                        segmentIDRefList = list;
                    }

                    // Only one alternative of the choice may be set until the selection is cleared
                    private void setCarryOnAllowanceChoiceSelect(int choice) {
                        if (carryOnAllowanceChoiceSelect == -1) {
                            carryOnAllowanceChoiceSelect = choice;
                        } else if (carryOnAllowanceChoiceSelect != choice) {
                            throw new IllegalStateException("Need to call clearCarryOnAllowanceChoiceSelect() before changing existing choice");
                        }
                    }

                    /**
                     * Resets only the selector. The field values already stored for either
                     * alternative stay as they are, so clear or overwrite them too if they must
                     * not be read later.
                     */
                    public void clearCarryOnAllowanceChoiceSelect() {
                        carryOnAllowanceChoiceSelect = -1;
                    }

                    /**
                     * Returns false while nothing is selected (-1), so both this and
                     * ifTotalWeight() can be false at once.
                     */
                    public boolean ifCarryOnAllowanceMaxPieces() {
                        return carryOnAllowanceChoiceSelect == CARRY_ON_ALLOWANCE_MAX_PIECES_CHOICE;
                    }

                    public BigInteger getCarryOnAllowanceMaxPieces() {
                        return carryOnAllowanceMaxPieces;
                    }

                    public void setCarryOnAllowanceMaxPieces(BigInteger carryOnAllowanceMaxPieces) {
                        // The selector is claimed before the field is written, so a rejected call
                        // throws and leaves carryOnAllowanceMaxPieces unchanged.
                        setCarryOnAllowanceChoiceSelect(CARRY_ON_ALLOWANCE_MAX_PIECES_CHOICE);
                        this.carryOnAllowanceMaxPieces = carryOnAllowanceMaxPieces;
                    }

                    /**
                     * True only after the total-weight alternative has claimed the selector; a
                     * non-null totalWeight alone does not make this true.
                     */
                    public boolean ifTotalWeight() {
                        return carryOnAllowanceChoiceSelect == TOTAL_WEIGHT_CHOICE;
                    }

                    public TotalWeight getTotalWeight() {
                        return totalWeight;
                    }
                }
            }
        }
    }
}
