package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {
    public static class Choice implements Serializable {
        public static class FareGroup implements Serializable {
            public static class TravelerGroup implements Serializable {
                public static class RuleBuster implements Serializable {
                    public static class HoldGuarantee implements Serializable {
                        /**
                         * Minus one marks that no alternative has been chosen yet. Zero, one and
                         * two pick DateTime, Hours or Minutes, matching the constants below.
                         */
                        private int holdGuaranteeSelect = -1;
                        private final static int DATE_TIME_CHOICE = 0;
                        private final static int HOURS_CHOICE = 1;
                        private final static int MINUTES_CHOICE = 2;
                        private String dateTime;
                        private boolean hours;
                        private boolean minutes;

                        /**
                         * Enforces that only one of DateTime, Hours and Minutes is chosen. The
                         * first setter called fixes the choice. Calling the same setter again is
                         * allowed. Calling a different one throws IllegalStateException until
                         * clearHoldGuaranteeSelect() is called.
                         */
                        private void setHoldGuaranteeSelect(int holdGuaranteeSelect) {
                            if (this.holdGuaranteeSelect == -1) {
                                this.holdGuaranteeSelect = holdGuaranteeSelect;
                            } else if (this.holdGuaranteeSelect != holdGuaranteeSelect) {
                                throw new IllegalStateException("Need to call clearHoldGuaranteeSelect() before changing existing choice");
                            }
                        }

                        /**
                         * Only the selector is reset here. dateTime, hours and minutes keep their
                         * old values, so ifHoursPresent() or ifMinutesPresent() can still be true
                         * after clearing.
                         */
                        public void clearHoldGuaranteeSelect() {
                            this.holdGuaranteeSelect = -1;
                        }

                        public boolean ifDateTime() {
                            return holdGuaranteeSelect == DATE_TIME_CHOICE;
                        }

                        public String getDateTime() {
                            return dateTime;
                        }

                        public void setDateTime(String dateTime) {
                            setHoldGuaranteeSelect(DATE_TIME_CHOICE);
                            this.dateTime = dateTime;
                        }

                        public boolean ifHours() {
                            return holdGuaranteeSelect == HOURS_CHOICE;
                        }

                        public boolean ifHoursPresent() {
                            return hours;
                        }

                        /**
                         * This fixes the choice to Hours even when passed false. A later
                         * setDateTime or flagMinutesPresent then throws until the choice is
                         * cleared.
                         */
                        public void flagHoursPresent(boolean hours) {
                            setHoldGuaranteeSelect(HOURS_CHOICE);
                            this.hours = hours;
                        }

                        public boolean ifMinutes() {
                            return holdGuaranteeSelect == MINUTES_CHOICE;
                        }

                        public boolean ifMinutesPresent() {
                            return minutes;
                        }

                        /**
                         * As with hours, passing false still locks the choice to Minutes.
                         */
                        public void flagMinutesPresent(boolean minutes) {
                            setHoldGuaranteeSelect(MINUTES_CHOICE);
                            this.minutes = minutes;
                        }

                        /**
                         * An existing instance is returned unchanged, so unmarshalling into a
                         * reused object keeps its fields and its current choice. If that choice
                         * differs from the one in the input, the setters throw.
                         */
                        public static HoldGuarantee JiBX_binding_FlightPriceRS_newinstance_1_0(HoldGuarantee value, UnmarshallingContext ctx) throws JiBXException {
                            if (value == null) {
                                value = new HoldGuarantee();
                            }
                            return value;
                        }

                        /**
                         * Reads the content of a HoldGuarantee element that the caller has already
                         * entered. DateTime is checked first and wins if present. Otherwise Hours
                         * is tried, then Minutes. With none of them, nothing is set and the choice
                         * stays as it was.
                         */
                        public static HoldGuarantee JiBX_binding_FlightPriceRS_unmarshal_1_0(HoldGuarantee value, UnmarshallingContext ctx) throws JiBXException {

                    ctx.pushTrackedObject(value);
                    if (ctx.isAt(null, "DateTime")) {
                        if (ctx.isAt(null, "DateTime")) {
                            ctx.parseToStartTag(null, "DateTime");
                            // The Time attribute is optional. A missing one gives null, which
                            // still selects the DateTime choice.
                            value.setDateTime(ctx.attributeText(null, "Time", null));
                            ctx.parsePastStartTag(null, "DateTime");
                            ctx.parsePastCurrentEndTag(null, "DateTime");
                        }
                    }
                    else {
                        if (ctx.isAt(null, "Hours")) {
                            // Only the first pass sets the flag, so one setter call selects Hours.
                            // Any further consecutive Hours elements are skipped without changing
                            // state.
                            boolean shift = true;
                            do {
                                boolean mapped = ctx.isAt(null, "Hours");
                                if (shift) {
                                    // mapped is always true on the first pass, because this block
                                    // is entered only when Hours is the current element.
                                    value.flagHoursPresent(mapped);
                                }
                                if (!mapped) {
                                    // Hours and Minutes are alternatives: once Hours is read, Minutes is not checked
                                    ctx.popObject();
                                    return value;
                                }
                                ctx.parsePastElement(null, "Hours");
                                shift = false;
                            } while (true);
                        }
                        if (ctx.isAt(null, "Minutes")) {
                            // Same loop as for Hours. Repeated Minutes elements are consumed and
                            // the flag is set once, to true.
                            boolean shift = true;
                            do {
                                boolean mapped = ctx.isAt(null, "Minutes");
                                if (shift) {
                                    value.flagMinutesPresent(mapped);
                                }
                                if (!mapped) {
                                    // Here the loop falls through to the common popObject and
                                    // return below. In the Hours branch it returns early instead.
                                    break;
                                }
                                ctx.parsePastElement(null, "Minutes");
                                shift = false;
                            } while (true);
                        }
                    }
                    ctx.popObject();
                    return value;
                        }

                        /**
                         * Writes empty DateTime, Hours and Minutes elements. DateTime depends on
                         * the selector, but Hours and Minutes depend only on their presence flags.
                         * A stale flag left after clearHoldGuaranteeSelect() therefore still
                         * produces output. The order DateTime, Hours, Minutes matches the reader,
                         * which tries them in that order.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(HoldGuarantee value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            if (value.ifDateTime()) {
                                // DateTime is always written as an empty element. Its only data is
                                // the Time attribute, which is left out when null.
                                MarshallingContext mctx = ctx.startTagAttributes(0, "DateTime");
                                if (value.getDateTime() != null) {
                                    mctx = mctx.attribute(0, "Time", value.getDateTime());
                                }
                                mctx.closeStartEmpty();
                            }
                            if (value.ifHoursPresent()) {
                                ctx.startTagAttributes(0, "Hours").closeStartEmpty();
                            }
                            if (value.ifMinutesPresent()) {
                                ctx.startTagAttributes(0, "Minutes").closeStartEmpty();
                            }
                            ctx.popObject();
                        }
                    }

                    private HoldGuarantee holdGuarantee;
                    private Exchangeability exchangeability;
                    public static class Exchangeability implements Serializable {
                        public static class Amount implements Serializable {
                            /**
                             * Unit names must match the XML text exactly. The reader maps the
                             * attribute with Unit.valueOf, so any value other than M or P fails
                             * there.
                             */
                            public enum Unit implements Serializable {M, P}
                            private String string;
                            private Unit unit;
                            public String getString() {
                                return string;
                            }

                            public void setString(String string) {
                                this.string = string;
                            }

                            public Unit getUnit() {
                                return unit;
                            }

                            public void setUnit(Unit unit) {
                                this.unit = unit;
                            }

                            public static Amount JiBX_binding_FlightPriceRS_newinstance_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {
                                if (value == null) {
                                    value = new Amount();
                                }
                                return value;
                            }

                            /**
                             * Reads only the Unit attribute while the parser sits on the Amount
                             * start tag. The element text is read separately by the unmarshal
                             * method after the start tag is passed.
                             */
                            public static Amount JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(value);
                                // The value is trimmed first, so " M " is accepted as M. An absent
                                // attribute stays null and clears any previous unit. Any other
                                // text makes valueOf throw IllegalArgumentException.
                                String tval = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
                                value.setUnit(tval == null ? null : Unit.valueOf(tval));
                                ctx.popObject();
                                return value;
                            }

                            public static Amount JiBX_binding_FlightPriceRS_unmarshal_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(value);
                    // The element text is kept as a raw string with no numeric parsing.
                    value.setString(ctx.parseContentText());
                    ctx.popObject();
                    return value;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Amount value, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(value);
                                // A null unit leaves the attribute out, which the reader turns
                                // back into null.
                                if (value.getUnit() != null) {
                                    ctx.attribute(0, "Unit", value.getUnit().name());
                                }
                                ctx.popObject();
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Amount value, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(value);
                                ctx.writeContent(value.getString());
                                ctx.popObject();
                            }
                        }

                        private Amount amount;
                        private List<Text> textList;
                        private String allowed;
                        public Amount getAmount() {
                            return amount;
                        }

                        public void setAmount(Amount amount) {
                            this.amount = amount;
                        }

                        public List<Text> getTextList() {
                            return textList;
                        }

                        public void setTextList(List<Text> textList) {
                            this.textList = textList;
                        }

                        public String getAllowed() {
                            return allowed;
                        }

                        public void setAllowed(String allowed) {
                            this.allowed = allowed;
                        }

                        /**
                         * Starts with an empty list rather than null. The unmarshaller can still
                         * replace it with null when no text entries follow.
                         */
                        public Exchangeability() {
                            this.textList = new ArrayList<Text>();
                        }

                        public static Exchangeability JiBX_binding_FlightPriceRS_newinstance_1_0(Exchangeability value, UnmarshallingContext ctx) throws JiBXException {
                            if (value == null) {
                                value = new Exchangeability();
                            }
                            return value;
                        }

                        /**
                         * Uses the two-argument attributeText, which requires Allowed to be
                         * present. A missing attribute fails the unmarshal instead of giving null.
                         */
                        public static Exchangeability JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Exchangeability value, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(value);
                            value.setAllowed(ctx.attributeText(null, "Allowed"));
                            ctx.popObject();
                            return value;
                        }

                        /**
                         * Reads the child content in a fixed order: an optional Amount, then the
                         * text entries. The marshal method below writes them in the same order,
                         * and both must change together.
                         */
                        public static Exchangeability JiBX_binding_FlightPriceRS_unmarshal_1_0(Exchangeability value, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            if (ctx.isAt(null, "Amount")) {
                                ctx.parseToStartTag(null, "Amount");
                                // Attributes must be read before parsePastStartTag moves the
                                // parser off the start tag.
                                value.setAmount(Amount.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Amount.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getAmount(), ctx), ctx));
                                ctx.parsePastStartTag(null, "Amount");
                                value.setAmount(Amount.JiBX_binding_FlightPriceRS_unmarshal_1_0(value.getAmount(), ctx));
                                ctx.parsePastCurrentEndTag(null, "Amount");
                            }
                            else {
                                // An absent Amount explicitly clears any Amount left on a reused
                                // instance.
                                value.setAmount((Amount)null);
                            }
                            // When the test finds no text entries, the list becomes null rather
                            // than empty. When entries are present, they are read into the
                            // existing list if there is one.
                            value.setTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getTextList(), ctx), ctx));
                            ctx.popObject();
                            return value;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Exchangeability value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            // Allowed is always written, matching the reader's requirement that it
                            // be present.
                            ctx.attribute(0, "Allowed", value.getAllowed());
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Exchangeability value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            // A null Amount is simply omitted, which round-trips to the null the
                            // reader sets.
                            if (value.getAmount() != null) {
                                Amount a_val = value.getAmount();
                                ctx.startTagAttributes(0, "Amount");
                                Amount.JiBX_binding_FlightPriceRS_marshalAttr_1_0(a_val, ctx);
                                // The Unit attribute must be written between startTagAttributes
                                // and closeStartContent. After that, only content can follow.
                                ctx.closeStartContent();
                                Amount.JiBX_binding_FlightPriceRS_marshal_1_0(a_val, ctx);
                                ctx.endTag(0, "Amount");
                            }
                            List<Text> a_val = value.getTextList();
                            // A null list writes nothing. An empty list also produces no entries,
                            // so both read back as null.
                            if (a_val != null) {
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(a_val, ctx);
                            }
                            ctx.popObject();
                        }
                    }

                    private Refundability refundability;
                    /**
                     * Same structure and wire format as Exchangeability, with its own nested
                     * Amount and Unit types. The two are not interchangeable in Java, so a change
                     * to one does not carry over to the other.
                     */
                    public static class Refundability implements Serializable {
                        public static class Amount implements Serializable {
                            public enum Unit implements Serializable {M, P}
                            private String string;
                            private Unit unit;
                            public String getString() {
                                return string;
                            }

                            public void setString(String string) {
                                this.string = string;
                            }

                            public Unit getUnit() {
                                return unit;
                            }

                            public void setUnit(Unit unit) {
                                this.unit = unit;
                            }

                            public static Amount JiBX_binding_FlightPriceRS_newinstance_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {
                                if (value == null) {
                                    value = new Amount();
                                }
                                return value;
                            }

                            /**
                             * Same trimming and valueOf rule as the Exchangeability Amount. Any
                             * unit other than M or P throws.
                             */
                            public static Amount JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(value);
                                String tval = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
                                value.setUnit(tval == null ? null : Unit.valueOf(tval));
                                ctx.popObject();
                                return value;
                            }

                            public static Amount JiBX_binding_FlightPriceRS_unmarshal_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(value);
                    value.setString(ctx.parseContentText());
                    ctx.popObject();
                    return value;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Amount value, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(value);
                                if (value.getUnit() != null) {
                                    ctx.attribute(0, "Unit", value.getUnit().name());
                                }
                                ctx.popObject();
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Amount value, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(value);
                                ctx.writeContent(value.getString());
                                ctx.popObject();
                            }
                        }

                        private Amount amount;
                        private List<Text> textList;
                        private String allowed;
                        public Amount getAmount() {
                            return amount;
                        }

                        public void setAmount(Amount amount) {
                            this.amount = amount;
                        }

                        public List<Text> getTextList() {
                            return textList;
                        }

                        public void setTextList(List<Text> textList) {
                            this.textList = textList;
                        }

                        public String getAllowed() {
                            return allowed;
                        }

                        public void setAllowed(String allowed) {
                            this.allowed = allowed;
                        }

                        public Refundability() {
                            this.textList = new ArrayList<Text>();
                        }

                        public static Refundability JiBX_binding_FlightPriceRS_newinstance_1_0(Refundability value, UnmarshallingContext ctx) throws JiBXException {
                            if (value == null) {
                                value = new Refundability();
                            }
                            return value;
                        }

                        /**
                         * Allowed is required here as well. A missing attribute fails the
                         * unmarshal.
                         */
                        public static Refundability JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Refundability value, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(value);
                            value.setAllowed(ctx.attributeText(null, "Allowed"));
                            ctx.popObject();
                            return value;
                        }

                        /**
                         * The order is Amount, then text entries, mirroring the marshal method
                         * below.
                         */
                        public static Refundability JiBX_binding_FlightPriceRS_unmarshal_1_0(Refundability value, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            if (ctx.isAt(null, "Amount")) {
                                ctx.parseToStartTag(null, "Amount");
                                value.setAmount(Amount.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Amount.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getAmount(), ctx), ctx));
                                ctx.parsePastStartTag(null, "Amount");
                                value.setAmount(Amount.JiBX_binding_FlightPriceRS_unmarshal_1_0(value.getAmount(), ctx));
                                ctx.parsePastCurrentEndTag(null, "Amount");
                            }
                            else {
                                // This clears a stale Amount on a reused instance when the element
                                // is absent.
                                value.setAmount((Amount)null);
                            }
                            // The list becomes null, not empty, when no text entries are present.
                            value.setTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getTextList(), ctx), ctx));
                            ctx.popObject();
                            return value;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Refundability value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            ctx.attribute(0, "Allowed", value.getAllowed());
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Refundability value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            if (value.getAmount() != null) {
                                Amount a_val = value.getAmount();
                                ctx.startTagAttributes(0, "Amount");
                                Amount.JiBX_binding_FlightPriceRS_marshalAttr_1_0(a_val, ctx);
                                ctx.closeStartContent();
                                Amount.JiBX_binding_FlightPriceRS_marshal_1_0(a_val, ctx);
                                ctx.endTag(0, "Amount");
                            }
                            List<Text> a_val = value.getTextList();
                            if (a_val != null) {
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(a_val, ctx);
                            }
                            ctx.popObject();
                        }
                    }

                    /**
                     * The three children are optional but must appear in the order HoldGuarantee,
                     * Exchangeability, Refundability. Each check runs once at the current
                     * position, so an element out of order is not matched. Any child that is
                     * absent is set to null on the reused instance.
                     */
                    public static RuleBuster JiBX_binding_FlightPriceRS_unmarshal_1_0(RuleBuster value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(value);
                        if (ctx.isAt(null, "HoldGuarantee")) {
                            // HoldGuarantee carries no attributes, so the start tag is passed
                            // directly. Its children are then read by the nested unmarshaller.
                            ctx.parsePastStartTag(null, "HoldGuarantee");
                            value.setHoldGuarantee(HoldGuarantee.JiBX_binding_FlightPriceRS_unmarshal_1_0(HoldGuarantee.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getHoldGuarantee(), ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "HoldGuarantee");
                        }
                        else {
                            value.setHoldGuarantee((HoldGuarantee)null);
                        }
                        if (ctx.isAt(null, "Exchangeability")) {
                            // parseToStartTag keeps the parser on the start tag so the Allowed
                            // attribute can be read before moving into the content.
                            ctx.parseToStartTag(null, "Exchangeability");
                            value.setExchangeability(Exchangeability.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Exchangeability.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getExchangeability(), ctx), ctx));
                            ctx.parsePastStartTag(null, "Exchangeability");
                            value.setExchangeability(Exchangeability.JiBX_binding_FlightPriceRS_unmarshal_1_0(value.getExchangeability(), ctx));
                            ctx.parsePastCurrentEndTag(null, "Exchangeability");
                        }
                        else {
                            value.setExchangeability((Exchangeability)null);
                        }
                        if (ctx.isAt(null, "Refundability")) {
                            // The same attribute-then-content sequence as Exchangeability. Allowed
                            // is required.
                            ctx.parseToStartTag(null, "Refundability");
                            value.setRefundability(Refundability.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Refundability.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getRefundability(), ctx), ctx));
                            ctx.parsePastStartTag(null, "Refundability");
                            value.setRefundability(Refundability.JiBX_binding_FlightPriceRS_unmarshal_1_0(value.getRefundability(), ctx));
                            ctx.parsePastCurrentEndTag(null, "Refundability");
                        }
                        else {
                            value.setRefundability((Refundability)null);
                        }
                        ctx.popObject();
                        return value;
                    }

                    /**
                     * Writes the children in the same order the reader expects. Any null child is
                     * left out, which reads back as null.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(RuleBuster value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(value);
                        if (value.getHoldGuarantee() != null) {
                            HoldGuarantee a_val = value.getHoldGuarantee();
                            // startTag is used because HoldGuarantee has no attributes. Its
                            // alternatives are written as child elements.
                            ctx.startTag(0, "HoldGuarantee");
                            HoldGuarantee.JiBX_binding_FlightPriceRS_marshal_1_0(a_val, ctx);
                            ctx.endTag(0, "HoldGuarantee");
                        }
                        if (value.getExchangeability() != null) {
                            Exchangeability a_val = value.getExchangeability();
                            // startTagAttributes followed by closeStartContent leaves room for the
                            // required Allowed attribute.
                            ctx.startTagAttributes(0, "Exchangeability");
                            Exchangeability.JiBX_binding_FlightPriceRS_marshalAttr_1_0(a_val, ctx);
                            ctx.closeStartContent();
                            Exchangeability.JiBX_binding_FlightPriceRS_marshal_1_0(a_val, ctx);
                            ctx.endTag(0, "Exchangeability");
                        }
                        if (value.getRefundability() != null) {
                            Refundability a_val = value.getRefundability();
                            ctx.startTagAttributes(0, "Refundability");
                            Refundability.JiBX_binding_FlightPriceRS_marshalAttr_1_0(a_val, ctx);
                            ctx.closeStartContent();
                            Refundability.JiBX_binding_FlightPriceRS_marshal_1_0(a_val, ctx);
                            ctx.endTag(0, "Refundability");
                        }
                        ctx.popObject();
                    }
                }
            }
        }
    }

    private Choice choice;
}
