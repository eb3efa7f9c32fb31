package com.evtavan.farelogix.ws.CommonTicketingTypes;
import com.evtavan.farelogix.ws.CommonTypes.Certificates;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root ticket image type, bound to XML through the static JiBX hooks of its nested classes, which
 * read and write child elements in a fixed order.
 */
public class TicketImage implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Holds up to three optional child elements, always written in the order HoldGuarantee,
     * Exchangeability, Refundability. Each absent element maps to a null field.
     */
    public static class RuleBuster implements Serializable
    {

        /**
         * Field holdGuarantee
         */
        private HoldGuarantee holdGuarantee;
        /**
         * Field exchangeability
         */
        private Exchangeability exchangeability;
        /**
         * Field refundability
         */
        private Refundability refundability;
        /**
         * Access method for the holdGuarantee property.
         *
         * @return the current value of the holdGuarantee property
         */
        public HoldGuarantee getHoldGuarantee() {
            return holdGuarantee;
        }

        /**
         * Sets the value of the holdGuarantee property.
         *
         * @param holdGuarantee the new value of the holdGuarantee property
         */
        public void setHoldGuarantee(HoldGuarantee holdGuarantee) {
            this.holdGuarantee = holdGuarantee;
        }

        /**
         * Access method for the exchangeability property.
         *
         * @return the current value of the exchangeability property
         */
        public Exchangeability getExchangeability() {
            return exchangeability;
        }

        /**
         * Sets the value of the exchangeability property.
         *
         * @param exchangeability the new value of the exchangeability property
         */
        public void setExchangeability(Exchangeability exchangeability) {
            this.exchangeability = exchangeability;
        }

        /**
         * Access method for the refundability property.
         *
         * @return the current value of the refundability property
         */
        public Refundability getRefundability() {
            return refundability;
        }

        /**
         * Sets the value of the refundability property.
         *
         * @param refundability the new value of the refundability property
         */
        public void setRefundability(Refundability refundability) {
            this.refundability = refundability;
        }

        /**
         * Factory method for creating new instances of the bound class.
         * @param obj existing instance, or null to create a new one
         * @param ctx binding context
         * @return instance to use
         */
        public static TicketImage.RuleBuster JiBX_binding_CommonTicketingTypes_newinstance_1_0
            (TicketImage.RuleBuster obj, UnmarshallingContext ctx) throws JiBXException {
            // A null argument gets a fresh instance; a non-null one is reused, so values parsed
            // earlier into it stay until they are overwritten or cleared.
            if (obj == null) {
                obj = new TicketImage.RuleBuster();
            }
            return obj;
        }

        /**
         * Unmarshal element content.
         * @param obj object instance being unmarshalled
         * @param ctx binding context
         * @return object
         */
        public static TicketImage.RuleBuster JiBX_binding_CommonTicketingTypes_unmarshal_1_0
            (TicketImage.RuleBuster obj, UnmarshallingContext ctx)
            throws JiBXException {
            // setup
            ctx.pushTrackedObject(obj);
            // unmarshal elements mapped to nested structure object fields
            if (((IUnmarshallingContext)ctx).isAt(null, "HoldGuarantee")) {
                // HoldGuarantee has no attributes, so the parser moves past its start tag before
                // its content is read.
                ctx.parsePastStartTag(null, "HoldGuarantee");
                obj.setHoldGuarantee
                    (HoldGuarantee.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(HoldGuarantee.
                    JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getHoldGuarantee(), ctx),
                    ctx));
                ctx.parsePastCurrentEndTag(null, "HoldGuarantee");
            } else {
                // An absent element clears the field, so a reused instance never keeps a stale
                // child from an earlier document.
                obj.setHoldGuarantee((HoldGuarantee)null);
            }
            if (((IUnmarshallingContext)ctx).isAt(null, "Exchangeability")) {
                // The parser stops at the start tag without consuming it, because attributes can
                // only be read while positioned there. The attribute pass must come before
                // parsePastStartTag below.
                ctx.parseToStartTag(null, "Exchangeability");

                // unmarshal optional attributes
                obj.setExchangeability
                    (Exchangeability.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                    (Exchangeability.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    obj.getExchangeability(), ctx), ctx));

                // unmarshal content and close tag
                ctx.parsePastStartTag(null, "Exchangeability");
                // Content is parsed into the same instance the attribute pass just filled, so
                // Allowed is kept while Amount and the text list are added.
                obj.setExchangeability
                    (Exchangeability.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                    obj.getExchangeability(), ctx));
                ctx.parsePastCurrentEndTag(null, "Exchangeability");
            } else {
                obj.setExchangeability((Exchangeability)null);
            }
            if (((IUnmarshallingContext)ctx).isAt(null, "Refundability")) {
                // Same two-step read as Exchangeability: attributes first while at the start tag,
                // then content after it.
                ctx.parseToStartTag(null, "Refundability");

                // unmarshal optional attributes
                obj.setRefundability
                    (Refundability.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                    (Refundability.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    obj.getRefundability(), ctx), ctx));

                // unmarshal content and close tag
                ctx.parsePastStartTag(null, "Refundability");
                obj.setRefundability
                    (Refundability.JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                    (obj.getRefundability(), ctx));
                ctx.parsePastCurrentEndTag(null, "Refundability");
            } else {
                obj.setRefundability((Refundability)null);
            }

            // cleanup and finish
            ctx.popObject();
            return obj;
        }

        /**
         * Marshal content fields.
         * @param obj object being marshalled
         * @param ctx binding context
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
            (TicketImage.RuleBuster obj, MarshallingContext ctx) throws JiBXException {
            // setup and initial output
            ctx.pushObject(obj);
            // A null child writes nothing. This mirrors the unmarshal side, which turns a missing
            // element back into null.
            if (obj.getHoldGuarantee() != null) {
                HoldGuarantee fld1 = obj.getHoldGuarantee();
                ctx.startTag(0,"HoldGuarantee");
                HoldGuarantee.JiBX_binding_CommonTicketingTypes_marshal_1_0(fld1, ctx);
                ctx.endTag(0,"HoldGuarantee");
            }
            if (obj.getExchangeability() != null) {
                Exchangeability fld2 = obj.getExchangeability();
                // startTagAttributes leaves the start tag open so the Allowed attribute can still
                // be written. closeStartContent must follow before any child content.
                ctx.startTagAttributes(0,"Exchangeability");

                // marshal optional attributes
                Exchangeability.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fld2, ctx);

                // marshal content
                ctx.closeStartContent();
                Exchangeability.JiBX_binding_CommonTicketingTypes_marshal_1_0(fld2, ctx);
                ctx.endTag(0,"Exchangeability");
            }
            if (obj.getRefundability() != null) {
                Refundability fld3 = obj.getRefundability();
                ctx.startTagAttributes(0,"Refundability");

                // marshal optional attributes
                Refundability.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fld3, ctx);

                // marshal content
                ctx.closeStartContent();
                Refundability.JiBX_binding_CommonTicketingTypes_marshal_1_0(fld3, ctx);
                ctx.endTag(0,"Refundability");
            }

            // cleanup and finish
            ctx.popObject();
        }
        /**
         * XML choice of DateTime, Hours or Minutes. Once a choice is fixed, setters for the other
         * branches throw until clearHoldGuaranteeSelect is called.
         */
        public static class HoldGuarantee implements Serializable
        {
            /**
             * Current choice: -1 = none, 0 = DateTime, 1 = Hours, 2 = Minutes
             */
            private int holdGuaranteeSelect = -1;

            private static final int DATE_TIME_CHOICE = 0;
            private static final int HOURS_CHOICE = 1;
            private static final int MINUTES_CHOICE = 2;
            /** Field for dateTimeDate */
            private java.sql.Date dateTimeDate;
            /** Field for dateTimeTime */
            private String dateTimeTime;
            /**value of Hours choice*/
            private BigInteger hours;
            /**value of Minutes choice*/
            private BigInteger minutes;

            /**
             * Setting the same choice again is allowed, so both DateTime setters, or repeated
             * calls of one setter, work together. A different choice throws IllegalStateException.
             * The choice is fixed even when the value passed is null.
             */
            private void setHoldGuaranteeSelect(int choice) {
                if (holdGuaranteeSelect == -1) {
                    holdGuaranteeSelect = choice;
                } else if (holdGuaranteeSelect != choice) {
                    throw new IllegalStateException("Need to call " +
                        "clearHoldGuaranteeSelect() before changing existing choice");
                }
            }

            /**
             * Only resets the selector. The old branch's value fields keep their contents and can
             * still be read through their getters.
             */
            public void clearHoldGuaranteeSelect() {
                holdGuaranteeSelect = -1;
            }

            /**
             * Test for DateTime choice
             * @return true if DateTime is the current choice
             */
            public boolean ifDateTime() {
                return holdGuaranteeSelect == DATE_TIME_CHOICE;
            }

            /**
             * Get DateTime value.
             * @return current Date value (or null if not this choice)
             */
            public java.sql.Date getDateTimeDate() {
                return dateTimeDate;
            }

            /**
             * Set Date value for DateTime choice.
             * @param val new value for choice
             */
            public void setDateTimeDate(java.sql.Date val) {
                // Date and time share one choice, so calling setDateTimeDate and setDateTimeTime
                // in either order is allowed.
                setHoldGuaranteeSelect(DATE_TIME_CHOICE);
                dateTimeDate = val;
            }

            /**
             * Get Time value.
             * @return current String value (or null if not this choice)
             */
            public String getDateTimeTime() {
                return dateTimeTime;
            }

            /**
             * Set String value for DateTime choice.
             * @param val new value for choice
             */
            public void setDateTimeTime(String val) {
                setHoldGuaranteeSelect(DATE_TIME_CHOICE);
                dateTimeTime = val;
            }

            /**
             * Test for Hours choice
             * @return true if Hours is the current choice
             */
            public boolean ifHours() {
                return holdGuaranteeSelect == HOURS_CHOICE;
            }

            /**
             * Gets the value of this choice
             * @return the value
             */
            public BigInteger getHours() {
                return hours;
            }

            /**
             * Set value for Hours choice.
             * @param val new value for choice
             */
            public void setHours(BigInteger val) {
                // For example, after setHours(2), calling setMinutes(30) throws; calling
                // clearHoldGuaranteeSelect() first lets it succeed.
                setHoldGuaranteeSelect(HOURS_CHOICE);
                hours = val;
            }

            /**
             * Test for Minutes choice
             * @return true if Minutes is the current choice
             */
            public boolean ifMinutes() {
                return holdGuaranteeSelect == MINUTES_CHOICE;
            }

            /**
             * Gets the value of this choice
             * @return the value
             */
            public BigInteger getMinutes() {
                return minutes;
            }

            /**
             * Set value for Minutes choice.
             * @param val new value for choice
             */
            public void setMinutes(BigInteger val) {
                setHoldGuaranteeSelect(MINUTES_CHOICE);
                minutes = val;
            }
            /**
             * Factory method for creating new instances of the bound class.
             * @param obj existing instance, or null to create a new one
             * @param ctx binding context
             * @return instance to use
             */
            public static HoldGuarantee JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (HoldGuarantee obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new HoldGuarantee();
                }
                return obj;
            }

            /**
             * Unmarshal element content.
             * @param obj object instance being unmarshalled
             * @param ctx binding context
             * @return object
             */
            public static HoldGuarantee JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                (HoldGuarantee obj, UnmarshallingContext ctx) throws JiBXException {
                // setup
                ctx.pushTrackedObject(obj);
                // unmarshal choice
                if (((IUnmarshallingContext)ctx).isAt(null, "DateTime")) {
                    // unmarshal choice type
                    {
                        // This repeats the outer isAt test and is always true at this point.
                        if (((IUnmarshallingContext)ctx).isAt(null, "DateTime")) {
                            // Stops at the DateTime start tag so the optional Time attribute can
                            // be read before the tag is consumed.
                            ctx.parseToStartTag(null, "DateTime");

                            // unmarshal optional attributes
                            obj.setDateTimeTime(ctx.attributeText(null, "Time", null));

                            // unmarshal content and close tag
                            ctx.parsePastStartTag(null, "DateTime");
                            // Surrounding whitespace is removed before parsing the date. A null
                            // text leaves the date null while the choice stays DateTime.
                            String text = WhitespaceConversions.trim(ctx.parseContentText());
                            obj.setDateTimeDate(text == null ? null : Utility.deserializeSqlDate(text));
                            ctx.parsePastCurrentEndTag(null, "DateTime");
                        }
                    }
                } else if (ctx.isAt(null, "Hours")) {
                    // parseElementText reads the whole Hours element, tags included. Non-numeric
                    // text makes new BigInteger throw NumberFormatException.
                    String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Hours"));
                    obj.setHours(text == null ? null : new BigInteger(text));
                } else if (ctx.isAt(null, "Minutes")) {
                    // On a reused instance whose choice is already another branch, this setter
                    // throws IllegalStateException.
                    String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Minutes"));
                    obj.setMinutes(text == null ? null : new BigInteger(text));
                }

                // cleanup and finish
                ctx.popObject();
                return obj;
            }

            /**
             * Marshal content fields.
             * @param obj object being marshalled
             * @param ctx binding context
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                (HoldGuarantee obj, MarshallingContext ctx) throws JiBXException {
                // setup and initial output
                ctx.pushObject(obj);
                // Only the selected branch is written, so at most one of the three child elements
                // appears.
                if (obj.ifDateTime()) {
                    ctx.startTagAttributes(0,"DateTime");

                    // marshal optional attributes
                    if (obj.getDateTimeTime() != null) {
                        ctx.attribute(0, "Time", obj.getDateTimeTime());
                    }

                    // marshal text content
                    ctx.closeStartContent().writeContent(Utility.serializeSqlDate
                        (obj.getDateTimeDate()));
                    ctx.endTag(0,"DateTime");
                }
                if (obj.ifHours()) {
                    // The value is written with its decimal toString form, which is the same form
                    // new BigInteger reads back.
                    ctx.element(0,"Hours", obj.getHours().toString());
                }
                if (obj.ifMinutes()) {
                    ctx.element(0,"Minutes", obj.getMinutes().toString());
                }

                // cleanup and finish
                ctx.popObject();
            }
        }
        /**
         * Exchangeability: required Allowed attribute, optional Amount child, then an optional run
         * of Text elements handled by the adapter.
         */
        public static class Exchangeability implements Serializable
        {
            /**
             * Field amount
             */
            private Amount amount;
            /**
             * Field textList
             */
            private List<Text> textList = new ArrayList<Text>();
            /**
             * Field allowed
             */
            private String allowed;
            /**
             * Access method for the amount property.
             *
             * @return the current value of the amount property
             */
            public Amount getAmount() {
                return amount;
            }

            /**
             * Sets the value of the amount property.
             *
             * @param amount the new value of the amount property
             */
            public void setAmount(Amount amount) {
                this.amount = amount;
            }

            /**
             * Access method for the textList property.
             *
             * @return the current value of the textList property
             */
            public List<Text> getTextList() {
                // Returns the live list, so changes made by the caller are what gets marshalled.
                return textList;
            }

            /**
             * Sets the value of the textList property.
             *
             * @param textList the new value of the textList property
             */
            public void setTextList(List<Text> textList) {
                this.textList = textList;
            }

            /**
             * Access method for the allowed property.
             *
             * @return the current value of the allowed property
             */
            public String getAllowed() {
                return allowed;
            }

            /**
             * Sets the value of the allowed property.
             *
             * @param allowed the new value of the allowed property
             */
            public void setAllowed(String allowed) {
                this.allowed = allowed;
            }

            /**
             * Factory method for creating new instances of the bound class.
             * @param obj existing instance, or null to create a new one
             * @param ctx binding context
             * @return instance to use
             */
            public static Exchangeability JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (Exchangeability obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Exchangeability();
                }
                return obj;
            }

            /**
             * Unmarshal attributes.
             * @param obj object instance being unmarshalled
             * @param ctx binding context
             * @return object
             */
            public static Exchangeability JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                (Exchangeability obj, UnmarshallingContext ctx)
                throws JiBXException {
                // setup
                ctx.pushTrackedObject(obj);
                // unmarshal attributes mapped to object fields
                obj.setAllowed(ctx.attributeText(null, "Allowed"));

                // cleanup and finish
                ctx.popObject();
                return obj;
            }

            /**
             * Unmarshal element content.
             * @param obj object instance being unmarshalled
             * @param ctx binding context
             * @return object
             */
            public static Exchangeability JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                (Exchangeability obj, UnmarshallingContext ctx) throws JiBXException {
                // setup
                ctx.pushObject(obj);
                // unmarshal elements mapped to object fields
                if (((IUnmarshallingContext)ctx).isAt(null, "Amount")) {
                    ctx.parseToStartTag(null, "Amount");

                    // unmarshal optional attributes
                    obj.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                        (Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAmount(),
                        ctx), ctx));

                    // unmarshal content and close tag
                    ctx.parsePastStartTag(null, "Amount");
                    obj.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                        (obj.getAmount(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Amount");
                } else {
                    obj.setAmount((Amount)null);
                }
                // No matching text items gives null, not an empty list. Otherwise the current
                // list, or a new one, is filled by the adapter.
                obj.setTextList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_test_1_8(ctx) ? null :
                    JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_unmarshal_1_8(JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ctx), ctx));

                // cleanup and finish
                ctx.popObject();
                return obj;
            }

            /**
             * Marshal attribute content.
             * @param obj object being marshalled
             * @param ctx binding context
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                (Exchangeability obj, MarshallingContext ctx) throws JiBXException {
                // setup and initial output
                ctx.pushObject(obj);
                // Written on every call, so Allowed must be set before marshalling.
                ctx.attribute(0, "Allowed", obj.getAllowed());

                // cleanup and finish
                ctx.popObject();
            }

            /**
             * Marshal content fields.
             * @param obj object being marshalled
             * @param ctx binding context
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                (Exchangeability obj, MarshallingContext ctx) throws JiBXException {
                // setup and initial output
                ctx.pushObject(obj);
                Amount fld1 = obj.getAmount();
                if (fld1 != null) {
                    ctx.startTagAttributes(0,"Amount");

                    // marshal optional attributes
                    Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fld1, ctx);

                    // marshal text content
                    ctx.closeStartContent();
                    Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(fld1, ctx);
                    ctx.endTag(0,"Amount");
                }
                List<Text> fld2;
                fld2 = obj.getTextList();
                // A null list writes nothing. This matches how unmarshalling stores an absent
                // list.
                if (fld2 != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_marshal_1_8(fld2, ctx);
                }

                // cleanup and finish
                ctx.popObject();
            }
            /**
             * Text value with an optional Unit attribute. It is a separate type from
             * Refundability.Amount even though the shape is the same.
             */
            public static class Amount implements Serializable
            {
                /**
                 * Field string
                 */
                private String string;
                /**
                 * Field unit
                 */
                private TicketImage.RuleBuster.Exchangeability.Amount.Unit unit;
                /**
                 * Access method for the string property.
                 *
                 * @return the current value of the string property
                 */
                public String getString() {
                    return string;
                }

                /**
                 * Sets the value of the string property.
                 *
                 * @param string the new value of the string property
                 */
                public void setString(String string) {
                    this.string = string;
                }

                /**
                 * Access method for the unit property.
                 *
                 * @return the current value of the unit property
                 */
                public TicketImage.RuleBuster.Exchangeability.Amount.Unit getUnit() {
                    return unit;
                }

                /**
                 * Sets the value of the unit property.
                 *
                 * @param unit the new value of the unit property
                 */
                public void setUnit(TicketImage.RuleBuster.Exchangeability.Amount.Unit unit) {
                    this.unit = unit;
                }

                /**
                 * Factory method for creating new instances of the bound class.
                 * @param obj existing instance, or null to create a new one
                 * @param ctx binding context
                 * @return instance to use
                 */
                public static TicketImage.RuleBuster.Exchangeability.Amount JiBX_binding_CommonTicketingTypes_newinstance_1_0
                    (TicketImage.RuleBuster.Exchangeability.Amount obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TicketImage.RuleBuster.Exchangeability.Amount();
                    }
                    return obj;
                }

                /**
                 * Unmarshal attributes.
                 * @param obj object instance being unmarshalled
                 * @param ctx binding context
                 * @return object
                 */
                public static TicketImage.RuleBuster.Exchangeability.Amount JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                    (TicketImage.RuleBuster.Exchangeability.Amount obj, UnmarshallingContext ctx)
                    throws JiBXException {
                    // setup
                    ctx.pushTrackedObject(obj);
                    // unmarshal attributes mapped to object fields
                    String text = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
                    // The trimmed attribute text must match a constant name exactly. For example,
                    // " P " becomes P, while "p" makes valueOf throw IllegalArgumentException.
                    obj.setUnit(text == null ? null : Unit.valueOf(text));

                    // cleanup and finish
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Unmarshal text content.
                 * @param obj object instance being unmarshalled
                 * @param ctx binding context
                 * @return object
                 */
                public static TicketImage.RuleBuster.Exchangeability.Amount JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                    (TicketImage.RuleBuster.Exchangeability.Amount obj, UnmarshallingContext ctx) throws JiBXException {
                    // setup
                    ctx.pushObject(obj);
                    // unmarshal content mapped to object field
                    obj.setString(ctx.parseContentText());

                    // cleanup and finish
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Marshal attribute content.
                 * @param obj object being marshalled
                 * @param ctx binding context
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                    (TicketImage.RuleBuster.Exchangeability.Amount obj, MarshallingContext ctx) throws JiBXException {
                    // setup and initial output
                    ctx.pushObject(obj);
                    if (obj.getUnit() != null) {
                        // name() writes the constant name, which valueOf reads back on unmarshal.
                        ctx.attribute(0, "Unit", obj.getUnit().name());
                    }

                    // cleanup and finish
                    ctx.popObject();
                }

                /**
                 * Marshal content fields.
                 * @param obj object being marshalled
                 * @param ctx binding context
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                    (TicketImage.RuleBuster.Exchangeability.Amount obj, MarshallingContext ctx) throws JiBXException {
                    // setup and initial output
                    ctx.pushObject(obj);
                    ctx.writeContent(obj.getString());

                    // cleanup and finish
                    ctx.popObject();
                }


                /**
                 * Constant names are the XML attribute values themselves, so renaming a constant
                 * changes the wire format.
                 */
                public enum Unit implements Serializable
                {
                    M,
                    P,
                    ;

                }
            }
        }
        /**
         * Same layout and rules as Exchangeability, but with its own Amount and Unit types.
         */
        public static class Refundability implements Serializable
        {
            /**
             * Field amount
             */
            private Amount amount;
            /**
             * Field textList
             */
            private List<Text> textList = new ArrayList<Text>();
            /**
             * Field allowed
             */
            private String allowed;
            /**
             * Access method for the amount property.
             *
             * @return the current value of the amount property
             */
            public Amount getAmount() {
                return amount;
            }

            /**
             * Sets the value of the amount property.
             *
             * @param amount the new value of the amount property
             */
            public void setAmount(Amount amount) {
                this.amount = amount;
            }

            /**
             * Access method for the textList property.
             *
             * @return the current value of the textList property
             */
            public List<Text> getTextList() {
                return textList;
            }

            /**
             * Sets the value of the textList property.
             *
             * @param textList the new value of the textList property
             */
            public void setTextList(List<Text> textList) {
                this.textList = textList;
            }

            /**
             * Access method for the allowed property.
             *
             * @return the current value of the allowed property
             */
            public String getAllowed() {
                return allowed;
            }

            /**
             * Sets the value of the allowed property.
             *
             * @param allowed the new value of the allowed property
             */
            public void setAllowed(String allowed) {
                this.allowed = allowed;
            }

            /**
             * Factory method for creating new instances of the bound class.
             * @param obj existing instance, or null to create a new one
             * @param ctx binding context
             * @return instance to use
             */
            public static Refundability JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (Refundability obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Refundability();
                }
                return obj;
            }

            /**
             * Unmarshal attributes.
             * @param obj object instance being unmarshalled
             * @param ctx binding context
             * @return object
             */
            public static Refundability JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                (Refundability obj, UnmarshallingContext ctx)
                throws JiBXException {
                // setup
                ctx.pushTrackedObject(obj);
                // unmarshal attributes mapped to object fields
                obj.setAllowed(ctx.attributeText(null, "Allowed"));

                // cleanup and finish
                ctx.popObject();
                return obj;
            }

            /**
             * Unmarshal element content.
             * @param obj object instance being unmarshalled
             * @param ctx binding context
             * @return object
             */
            public static Refundability JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                (Refundability obj, UnmarshallingContext ctx) throws JiBXException {
                // setup
                ctx.pushObject(obj);
                // unmarshal elements mapped to object fields
                if (((IUnmarshallingContext)ctx).isAt(null, "Amount")) {
                    ctx.parseToStartTag(null, "Amount");

                    // unmarshal optional attributes
                    obj.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                        (Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAmount(),
                        ctx), ctx));

                    // unmarshal content and close tag
                    ctx.parsePastStartTag(null, "Amount");
                    obj.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                        (obj.getAmount(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Amount");
                } else {
                    obj.setAmount((Amount)null);
                }
                // The adapter's test decides whether text items follow. If none do, the field
                // becomes null.
                obj.setTextList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_test_1_8(ctx) ? null :
                    JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_unmarshal_1_8(JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ctx), ctx));

                // cleanup and finish
                ctx.popObject();
                return obj;
            }

            /**
             * Marshal attribute content.
             * @param obj object being marshalled
             * @param ctx binding context
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                (Refundability obj, MarshallingContext ctx) throws JiBXException {
                // setup and initial output
                ctx.pushObject(obj);
                // Written on every call, so Allowed must be non-null before marshalling.
                ctx.attribute(0, "Allowed", obj.getAllowed());

                // cleanup and finish
                ctx.popObject();
            }

            /**
             * Marshal content fields.
             * @param obj object being marshalled
             * @param ctx binding context
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                (Refundability obj, MarshallingContext ctx) throws JiBXException {
                // setup and initial output
                ctx.pushObject(obj);
                Amount fld1 = obj.getAmount();
                if (fld1 != null) {
                    ctx.startTagAttributes(0,"Amount");

                    // marshal optional attributes
                    Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fld1, ctx);

                    // marshal text content
                    ctx.closeStartContent();
                    Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(fld1, ctx);
                    ctx.endTag(0,"Amount");
                }
                List<Text> fld2;
                fld2 = obj.getTextList();
                if (fld2 != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_marshal_1_8(fld2, ctx);
                }

                // cleanup and finish
                ctx.popObject();
            }

            /**
             * Shares its shape with Exchangeability.Amount but is a distinct class, so instances
             * of one cannot be assigned to the other.
             */
            public static class Amount implements Serializable
            {
                /**
                 * Field string
                 */
                private String string;
                /**
                 * Field unit
                 */
                private Unit unit;

                /**
                 * Access method for the string property.
                 *
                 * @return the current value of the string property
                 */
                public String getString() {
                    return string;
                }

                /**
                 * Sets the value of the string property.
                 *
                 * @param string the new value of the string property
                 */
                public void setString(String string) {
                    this.string = string;
                }

                /**
                 * Access method for the unit property.
                 *
                 * @return the current value of the unit property
                 */
                public Unit getUnit() {
                    return unit;
                }

                /**
                 * Sets the value of the unit property.
                 *
                 * @param unit the new value of the unit property
                 */
                public void setUnit(Unit unit) {
                    this.unit = unit;
                }

                /**
                 * Factory method for creating new instances of the bound class.
                 * @param obj existing instance, or null to create a new one
                 * @param ctx binding context
                 * @return instance to use
                 */
                public static Amount JiBX_binding_CommonTicketingTypes_newinstance_1_0
                    (Amount obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Amount();
                    }
                    return obj;
                }

                /**
                 * Unmarshal attributes.
                 * @param obj object instance being unmarshalled
                 * @param ctx binding context
                 * @return object
                 */
                public static Amount JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                    (Amount obj, UnmarshallingContext ctx)
                    throws JiBXException {
                    // setup
                    ctx.pushTrackedObject(obj);
                    // unmarshal attributes mapped to object fields
                    String text = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
                    // Trimmed text must exactly match M or P. Any other value makes valueOf throw
                    // IllegalArgumentException.
                    obj.setUnit(text == null ? null : Unit.valueOf(text));

                    // cleanup and finish
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Unmarshal text content.
                 * @param obj object instance being unmarshalled
                 * @param ctx binding context
                 * @return object
                 */
                public static Amount JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                    (Amount obj, UnmarshallingContext ctx) throws JiBXException {
                    // setup
                    ctx.pushObject(obj);
                    // unmarshal content mapped to object field
                    obj.setString(ctx.parseContentText());

                    // cleanup and finish
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Marshal attribute content.
                 * @param obj object being marshalled
                 * @param ctx binding context
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                    (Amount obj, MarshallingContext ctx) throws JiBXException {
                    // setup and initial output
                    ctx.pushObject(obj);
                    if (obj.getUnit() != null) {
                        ctx.attribute(0, "Unit", obj.getUnit().name());
                    }

                    // cleanup and finish
                    ctx.popObject();
                }

                /**
                 * Marshal content fields.
                 * @param obj object being marshalled
                 * @param ctx binding context
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                    (Amount obj, MarshallingContext ctx) throws JiBXException {
                    // setup and initial output
                    ctx.pushObject(obj);
                    ctx.writeContent(obj.getString());

                    // cleanup and finish
                    ctx.popObject();
                }

                /**
                 * Constant names double as XML values. Keep them in line with
                 * Exchangeability.Amount.Unit if both must accept the same input.
                 */
                public enum Unit implements Serializable
                {
                    M,
                    P,
                    ;

                }
            }
        }

    }
    public static class PricingInfo implements Serializable
    {
        /**
         * Constant names are the serialized values, so they must match the XML text exactly,
         * including case.
         */
        public enum FareType implements Serializable
        {
            NEGO,
            PUBL,
            BOTH,
            ATPC,
            OPT,
            ;

        }
        public enum BestPricing implements Serializable
        {
            Y,
            C,
            N,
            ;

        }
        public enum Cabin implements Serializable
        {
            C,
            F,
            P,
            W,
            Y,
            ;

        }
        /**
         * Constant names double as serialized values, so renaming a constant changes the XML.
         */
        public enum ConnectionSelection implements Serializable
        {
            Y,
            N,
            ;
        }
        /** Field for travelerElementNumber */
        private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
        /** Field for choice */
        private Choice choice;
        /**
         * Field restrictions
         */
        private Restrictions restrictions;
        /**
         * Field pricingCurrency
         */
        private String pricingCurrency;
        /**
         * Field fareSelection
         */
        private FareSelection fareSelection;
        /**
         * Field validatingCarrier
         */
        private ValidatingCarrier validatingCarrier;
        /**
         * Field agencyType
         */
        private AgencyType agencyType;
        /**
         * Field taxExemption
         */
        private TaxExemption taxExemption;
        /**
         * Field certificates
         */
        private Certificates certificates;
        /**
         * Field privateFares
         */
        private PrivateFares privateFares;
        /**
         * Field fareType
         */
        private FareType fareType;
        /**
         * Field bestPricing
         */
        private BestPricing bestPricing;
        /**
         * Field cabin
         */
        private Cabin cabin;
        /**
         * Field connectionSelection
         */
        private ConnectionSelection connectionSelection;
        /**
         * Field price
         */
        private String price;
        /**
         * Field storePrice
         */
        private String storePrice;

        /**
         * Access method for the travelerElementNumberList property.
         *
         * @return the current value of the travelerElementNumber property
         */
        public List<TravelerElementNumber> getTravelerElementNumberList() {
            // Returns the live list, which starts empty, so callers add items to it directly.
            return travelerElementNumberList;
        }

    }
}
