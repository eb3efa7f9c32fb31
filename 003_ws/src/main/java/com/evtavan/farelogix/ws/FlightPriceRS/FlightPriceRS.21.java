package com.evtavan.farelogix.ws.FlightPriceRS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {

    public static class Choice implements Serializable {

        public static class FareGroup implements Serializable {

            public static class Redemption implements Serializable {

                public static class Redeem implements Serializable {

                    /**
                     * Operation maps the Seq and Type attributes plus the child elements in fixed
                     * order: optional Adjustment, optional Designator and Reason, then optional
                     * DescriptionDetails. Unmarshal reads in the same order, so reordering either
                     * side breaks round trips.
                     */
                    public static class Operation implements Serializable {
                        private Adjustment adjustment;
                        private String designator;
                        private String reason;
                        private DescriptionDetails descriptionDetails;
                        private String seq;
                        private String type;

                        public Adjustment getAdjustment() {
                            return adjustment;
                        }

                        public void setAdjustment(Adjustment adjustment) {
                            this.adjustment = adjustment;
                        }

                        public String getDesignator() {
                            return designator;
                        }

                        public void setDesignator(String designator) {
                            this.designator = designator;
                        }

                        public String getReason() {
                            return reason;
                        }

                        public void setReason(String reason) {
                            this.reason = reason;
                        }

                        public DescriptionDetails getDescriptionDetails() {
                            return descriptionDetails;
                        }

                        public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
                            this.descriptionDetails = descriptionDetails;
                        }

                        public String getSeq() {
                            return seq;
                        }

                        public void setSeq(String seq) {
                            this.seq = seq;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public static Operation JiBX_binding_FlightPriceRS_newinstance_1_0(Operation obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            // Reuses the object the caller already holds when there is one, and
                            // creates a new one only on null.
                            if (obj == null) {
                                obj = new Operation();
                            }
                            return obj;
                        }

                        /**
                         * Attributes must be read while the parser still sits on the Operation
                         * start tag, so the binding calls this before the child unmarshal; a
                         * missing attribute gives null.
                         */
                        public static Operation JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Operation obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setSeq(ctx.attributeText(null, "Seq", null));
                            obj.setType(ctx.attributeText(null, "Type", null));
                            ctx.popObject();
                            return obj;
                        }

                        public static Operation JiBX_binding_FlightPriceRS_unmarshal_1_0(Operation obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            // An absent Adjustment sets the field to null rather than keeping an
                            // earlier value, so reusing an object for a second parse does not leak
                            // old data.
                            if (((IUnmarshallingContext) ctx).isAt(null, "Adjustment")) {
                                ctx.parseToStartTag(null, "Adjustment");
                                // Adjustment carries only attributes, so after reading them the
                                // parser steps past the start tag and then straight past its end
                                // tag; any child content inside it is skipped.
                                obj.setAdjustment(Adjustment.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Adjustment.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getAdjustment(),
                                        ctx), ctx));
                                ctx.parsePastStartTag(null, "Adjustment");
                                ctx.parsePastCurrentEndTag(null, "Adjustment");
                            } else {
                                obj.setAdjustment((Adjustment) null);
                            }
                            // A missing Designator or Reason element yields null rather than an
                            // error, since the default passed is null.
                            obj.setDesignator(ctx.parseElementText(null, "Designator", null));
                            obj.setReason(ctx.parseElementText(null, "Reason", null));
                            // Unlike Adjustment, DescriptionDetails has child content, so the
                            // start tag is consumed first and the child unmarshal runs inside it.
                            if (((IUnmarshallingContext) ctx).isAt(null, "DescriptionDetails")) {
                                ctx.parsePastStartTag(null, "DescriptionDetails");
                                obj.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getDescriptionDetails(),
                                        ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
                            } else {
                                obj.setDescriptionDetails((DescriptionDetails) null);
                            }
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Operation obj,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            MarshallingContext context = ctx;
                            // Null attributes are left out of the output instead of written empty,
                            // mirroring the null that unmarshal returns for a missing attribute.
                            if (obj.getSeq() != null) {
                                context = context.attribute(0, "Seq", obj.getSeq());
                            }
                            if (obj.getType() != null) {
                                context.attribute(0, "Type", obj.getType());
                            }
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Operation obj,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            MarshallingContext context = ctx;
                            // Adjustment is written as an empty element holding only its
                            // attributes, matching the attribute-only parse above.
                            if (obj.getAdjustment() != null) {
                                Adjustment adjustment = obj.getAdjustment();
                                ctx.startTagAttributes(0, "Adjustment");
                                Adjustment.JiBX_binding_FlightPriceRS_marshalAttr_1_0(adjustment, ctx);
                                ctx.closeStartEmpty();
                            }
                            // Null children are omitted, so a round trip keeps absent elements
                            // absent.
                            if (obj.getDesignator() != null) {
                                context = context.element(0, "Designator", obj.getDesignator());
                            }
                            if (obj.getReason() != null) {
                                context.element(0, "Reason", obj.getReason());
                            }
                            if (obj.getDescriptionDetails() != null) {
                                DescriptionDetails descriptionDetails = obj.getDescriptionDetails();
                                ctx.startTag(0, "DescriptionDetails");
                                DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(descriptionDetails, ctx);
                                ctx.endTag(0, "DescriptionDetails");
                            }
                            ctx.popObject();
                        }

                        /**
                         * Adjustment is attribute-only: Input and Result, each null when absent.
                         */
                        public static class Adjustment implements Serializable {
                            private String input;
                            private String result;

                            public String getInput() {
                                return input;
                            }

                            public void setInput(String input) {
                                this.input = input;
                            }

                            public String getResult() {
                                return result;
                            }

                            public void setResult(String result) {
                                this.result = result;
                            }

                            public static Adjustment JiBX_binding_FlightPriceRS_newinstance_1_0(Adjustment obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Adjustment();
                                }
                                return obj;
                            }

                            public static Adjustment JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Adjustment obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setInput(ctx.attributeText(null, "Input", null));
                                obj.setResult(ctx.attributeText(null, "Result", null));
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Adjustment obj,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                MarshallingContext context = ctx;
                                if (obj.getInput() != null) {
                                    context = context.attribute(0, "Input", obj.getInput());
                                }
                                if (obj.getResult() != null) {
                                    context.attribute(0, "Result", obj.getResult());
                                }
                                ctx.popObject();
                            }
                        }

                        /**
                         * The list starts empty, not null, so callers can add text before any
                         * parse; setTextList can still replace it with null.
                         */
                        public static class DescriptionDetails implements Serializable {
                            private List<String> textList = new ArrayList<>();

                            public List<String> getTextList() {
                                return textList;
                            }

                            public void setTextList(List<String> textList) {
                                this.textList = textList;
                            }

                            public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0(DescriptionDetails obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new DescriptionDetails();
                                }
                                return obj;
                            }

                            public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                // The current list is handed to the adapter for reuse when not
                                // null, so repeated parses into the same object may append rather
                                // than replace.
                                obj.setTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTextList(),
                                        ctx), ctx));
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(DescriptionDetails obj,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(obj.getTextList(),
                                        ctx);
                                ctx.popObject();
                            }
                        }
                    }

                    /**
                     * Offer holds only whether a Description was present plus the UnitControl
                     * list; element order is OfferCodeID, optional Descriptions, then UnitControl.
                     */
                    public static class Offer implements Serializable {
                        private boolean description;
                        private List<Units> unitControlList = new ArrayList<>();

                        /**
                         * True only when at least one Description element was seen on the last
                         * parse, or when set by hand.
                         */
                        public boolean ifDescriptionPresent() {
                            return description;
                        }

                        public void flagDescriptionPresent(boolean description) {
                            this.description = description;
                        }

                        public List<Units> getUnitControlList() {
                            return unitControlList;
                        }

                        public void setUnitControlList(List<Units> unitControlList) {
                            this.unitControlList = unitControlList;
                        }

                        public static Offer JiBX_binding_FlightPriceRS_newinstance_1_0(Offer obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Offer();
                            }
                            return obj;
                        }

                        public static Offer JiBX_binding_FlightPriceRS_unmarshal_1_0(Offer obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            // OfferCodeID is required and its content is skipped; parsePastElement
                            // fails if the next element is anything else, and nothing of it is
                            // stored.
                            ctx.parsePastElement(null, "OfferCodeID");
                            // Only the first check records whether a Description element is present
                            boolean first = true;
                            while (true) {
                                boolean at = ((IUnmarshallingContext) ctx).isAt(null, "Description");
                                if (first) {
                                    obj.flagDescriptionPresent(at);
                                }
                                if (!at) {
                                    break;
                                }
                                // Each Description element is skipped whole, content included; any
                                // number may appear, but only presence is kept, so a count or text
                                // is lost on the way back out.
                                ctx.parsePastElement(null, "Description");
                                first = false;
                            }
                            // UnitControl is required on input: parsing fails if it does not
                            // follow the optional Descriptions.
                            ctx.parsePastStartTag(null, "UnitControl");
                            // The existing list is passed in for reuse when not null, so the
                            // adapter may add to a list already held by this Offer rather than
                            // start a fresh one.
                            obj.setUnitControlList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_35(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getUnitControlList(),
                                    ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "UnitControl");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Offer obj, MarshallingContext ctx)
                                throws JiBXException {
                            ctx.pushObject(obj);
                            // OfferCodeID is always written as an empty element, since no value
                            // for it is held; a round trip drops whatever it carried.
                            ctx.startTagAttributes(0, "OfferCodeID").closeStartEmpty();
                            // Presence becomes a single empty Description element on output, so
                            // three Descriptions read in come back as one.
                            if (obj.ifDescriptionPresent()) {
                                ctx.startTagAttributes(0, "Description").closeStartEmpty();
                            }
                            // UnitControl is always written, even when the list is empty, which
                            // keeps the output readable by the unmarshal side, where the element
                            // is mandatory.
                            MarshallingContext context1 = ctx.startTag(0, "UnitControl");
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_75(obj.getUnitControlList(),
                                    ctx);
                            context1.endTag(0, "UnitControl");
                            ctx.popObject();
                        }
                    }
                }
            }
        }
    }
}
