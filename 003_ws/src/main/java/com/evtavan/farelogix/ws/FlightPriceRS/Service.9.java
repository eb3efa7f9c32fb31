package com.evtavan.farelogix.ws.FlightPriceRS;

import java.io.Serializable;
import java.sql.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Top-level container whose nested static classes model the price response structure; every nested
 * type is Serializable so the whole tree can be serialized together.
 */
public class Service implements Serializable, IUnmarshallable, IMarshallable{

    private Type type;

	public static class Redemption implements Serializable {
	        
	        public static class Redeem implements Serializable {
	                
	                public static class Offer implements Serializable {
	                        
	                        public static class Units implements Serializable {
	                            
	                            /**
	                             * Text value with an optional Type attribute; the element text and
	                             * the attribute are bound independently.
	                             */
	                            public static class DiscountLevel implements Serializable {
	                                    
	                                    private String string;

	                                    private String type;

	                                    public String getString() {
	                                            return string;
	                                    }

	                                    public void setString(String string) {
	                                            this.string = string;
	                                    }

	                                    public String getType() {
	                                            return type;
	                                    }

	                                    public void setType(String type) {
	                                            this.type = type;
	                                    }

	                                    public static DiscountLevel JiBX_binding_FlightPriceRS_newinstance_1_0(DiscountLevel
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {
	                                            if (instance == null) {
	                                                    instance = new DiscountLevel();
	                                            }
	                                            return instance;
	                                    }

	                                    public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(DiscountLevel
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushTrackedObject(instance);

	                                            // A missing Type attribute gives null because the
	                                            // default argument is null.
	                                            instance.setType(ctx.attributeText(null, "Type", null));

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshal_1_0(DiscountLevel
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(instance);

	                                            // Element text is stored as read, with no trimming,
	                                            // unlike the date holders.
	                                            instance.setString(ctx.parseContentText());

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(DiscountLevel value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            // Type is written only when set, so a round trip of
	                                            // an element without the attribute does not add one.
	                                            if (value.getType() != null) {
	                                                    ctx.attribute(0, "Type", value.getType());
	                                            }
	                                            ctx.popObject();
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(DiscountLevel value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            // Content is written directly from the string field;
	                                            // the attribute writer for this class must run
	                                            // before the start tag is closed.
	                                            ctx.writeContent(value.getString());
	                                            ctx.popObject();

	                                    }

	                            }

	                        /**
	                         * Constants are matched by their names as written; renaming a constant
	                         * changes the text it corresponds to.
	                         */
	                        public enum EventType implements Serializable {

                                ENR,
                                ANN,
                                REV,
                                ADM;

                        }

	                        /**
	                         * Pair of optional start and end dates for travel; either may be
	                         * absent, and when both are present EffectiveDate is written and read
	                         * first.
	                         */
	                        public static class TravelDates implements Serializable {
	                                
	                                private EffectiveDate effectiveDate;

	                                private ExpirationDate expirationDate;

	                                public EffectiveDate getEffectiveDate() {
	                                        return effectiveDate;
	                                }

	                                public void setEffectiveDate(EffectiveDate effectiveDate) {
	                                        this.effectiveDate = effectiveDate;
	                                }

	                                public ExpirationDate getExpirationDate() {
	                                        return expirationDate;
	                                }

	                                public void setExpirationDate(ExpirationDate expirationDate) {
	                                        this.expirationDate = expirationDate;
	                                }

	                                public static TravelDates JiBX_binding_FlightPriceRS_newinstance_1_0(TravelDates
	                                                instance, UnmarshallingContext ctx) throws JiBXException {
	                                        if (instance == null) {
	                                                instance = new TravelDates();
	                                        }
	                                        return instance;
	                                }

	                                public static TravelDates JiBX_binding_FlightPriceRS_unmarshal_1_0(TravelDates
	                                                instance, UnmarshallingContext ctx) throws JiBXException {

	                                        // The tracked push registers this object with the
	                                        // context for the duration of the child parsing, and
	                                        // the matching popObject below must run before
	                                        // returning to keep the context stack balanced.
	                                        ctx.pushTrackedObject(instance);

	                                        // Elements are checked in a fixed order: EffectiveDate
	                                        // must come before ExpirationDate, because each isAt
	                                        // test only looks at the current position and does not
	                                        // search ahead.
	                                        if (ctx.isAt(null, "EffectiveDate")) {
	                                                ctx.parseToStartTag(null, "EffectiveDate");
	                                                // The attribute pass runs while the parser is still
	                                                // positioned on the start tag, because attributes
	                                                // can only be read before parsePastStartTag moves
	                                                // the cursor into the element body; reversing these
	                                                // calls would lose the Time attribute.
	                                                instance.setEffectiveDate(EffectiveDate
	                                                                .JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
	                                                                        EffectiveDate
	                                                                        .JiBX_binding_FlightPriceRS_newinstance_1_0(
	                                                                                instance.getEffectiveDate(), ctx), ctx));
	                                                // After the attributes are read the cursor moves
	                                                // into the body, and the same instance returned by
	                                                // the attribute pass is handed to the content pass,
	                                                // so both the Time attribute and the date text land
	                                                // on one object.
	                                                ctx.parsePastStartTag(null, "EffectiveDate");
	                                                instance.setEffectiveDate(EffectiveDate
	                                                                .JiBX_binding_FlightPriceRS_unmarshal_1_0(
	                                                                        instance.getEffectiveDate(), ctx));
	                                                // Consumes the matching end tag so that the
	                                                // following isAt check sees the next sibling element
	                                                // rather than the close of this one.
	                                                ctx.parsePastCurrentEndTag(null, "EffectiveDate");
	                                        } else {
	                                                // An absent EffectiveDate element clears any value
	                                                // already on a reused instance, so unmarshalling
	                                                // into an existing object never leaves stale dates
	                                                // behind.
	                                                instance.setEffectiveDate((EffectiveDate) (null));
	                                        }

	                                        // Checked only after EffectiveDate has been fully
	                                        // consumed or skipped; an ExpirationDate placed before
	                                        // EffectiveDate in the input would not be matched by
	                                        // the earlier branch.
	                                        if (ctx.isAt(null, "ExpirationDate")) {
	                                                ctx.parseToStartTag(null, "ExpirationDate");
	                                                instance.setExpirationDate(ExpirationDate
	                                                                .JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
	                                                                        ExpirationDate
	                                                                        .JiBX_binding_FlightPriceRS_newinstance_1_0(
	                                                                                instance.getExpirationDate(), ctx), ctx));
	                                                ctx.parsePastStartTag(null, "ExpirationDate");
	                                                instance.setExpirationDate(ExpirationDate
	                                                                .JiBX_binding_FlightPriceRS_unmarshal_1_0(
	                                                                        instance.getExpirationDate(), ctx));
	                                                ctx.parsePastCurrentEndTag(null, "ExpirationDate");
	                                        } else {
	                                                // Absence of the element is treated the same way as
	                                                // for EffectiveDate: the field is set to null rather
	                                                // than left at its previous value.
	                                                instance.setExpirationDate((ExpirationDate) (null));
	                                        }

	                                        ctx.popObject();
	                                        return instance;
	                                }

	                                public static void JiBX_binding_FlightPriceRS_marshal_1_0(TravelDates value,
	                                                MarshallingContext ctx) throws JiBXException {

	                                        ctx.pushObject(value);
	                                        // Null children are skipped entirely, so a null date
	                                        // holder produces no element at all, which mirrors the
	                                        // unmarshal side treating a missing element as null.
	                                        if (value.getEffectiveDate() != null) {
	                                                EffectiveDate tvalue2 = value.getEffectiveDate();
	                                                // startTagAttributes leaves the start tag open so
	                                                // the attribute writer can append Time;
	                                                // closeStartContent must follow before any content
	                                                // is written, otherwise the date text would end up
	                                                // inside the tag.
	                                                ctx.startTagAttributes(0, "EffectiveDate");
	                                                EffectiveDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(tvalue2, ctx);
	                                                ctx.closeStartContent();
	                                                EffectiveDate.JiBX_binding_FlightPriceRS_marshal_1_0(tvalue2, ctx);
	                                                ctx.endTag(0, "EffectiveDate");
	                                        }

	                                        // Written after EffectiveDate to keep the same element
	                                        // order the unmarshaller expects when reading the
	                                        // document back.
	                                        if (value.getExpirationDate() != null) {
	                                                ExpirationDate tvalue3 = value.getExpirationDate();
	                                                ctx.startTagAttributes(0, "ExpirationDate");
	                                                ExpirationDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(tvalue3, ctx);
	                                                ctx.closeStartContent();
	                                                ExpirationDate.JiBX_binding_FlightPriceRS_marshal_1_0(tvalue3, ctx);
	                                                ctx.endTag(0, "ExpirationDate");
	                                        }
	                                        ctx.popObject();

	                                }

	                                /**
	                                 * Holder for a travel start date: the calendar day is the
	                                 * element text and an optional time of day is the Time
	                                 * attribute.
	                                 */
	                                public static class EffectiveDate implements Serializable {
	                                        
	                                        private Date date;
	                                        private String time;


	                                        public Date getDate() {
	                                                return date;
	                                        }

	                                        public void setDate(Date date) {
	                                                this.date = date;
	                                        }

	                                        public String getTime() {
	                                                return time;
	                                        }

	                                        public void setTime(String time) {
	                                                this.time = time;
	                                        }


	                                        /**
	                                         * Reuses the instance passed in when there is one, so
	                                         * repeated unmarshalling into an existing tree updates
	                                         * objects in place; only a null argument creates a new
	                                         * holder.
	                                         */
	                                        public static EffectiveDate JiBX_binding_FlightPriceRS_newinstance_1_0(EffectiveDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {
	                                                if (instance == null) {
	                                                        instance = new EffectiveDate();
	                                                }
	                                                return instance;
	                                        }

	                                        public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(EffectiveDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {

	                                                // Uses the tracked push because this pass runs first
	                                                // on a possibly newly created instance; the content
	                                                // pass later uses a plain push on the same object.
	                                                ctx.pushTrackedObject(instance);

	                                                // The third argument to attributeText is the
	                                                // default, so a missing Time attribute yields null
	                                                // rather than an exception.
	                                                instance.setTime(ctx.attributeText(null, "Time", null));

	                                                ctx.popObject();
	                                                return instance;
	                                        }

	                                        public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshal_1_0(EffectiveDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(instance);

	                                                // Content text is trimmed before parsing, so
	                                                // surrounding whitespace or line breaks inside the
	                                                // element do not reach the date parser; a null
	                                                // result from the content read leaves the date null
	                                                // instead of calling the parser.
	                                                String text = WhitespaceConversions.trim(ctx.parseContentText());
	                                                // The date is held as java.sql.Date, which carries
	                                                // only the calendar day; any time of day travels
	                                                // separately in the Time attribute, not in this
	                                                // field.
	                                                instance.setDate(text == null ? null : Utility.deserializeSqlDate(text));

	                                                ctx.popObject();
	                                                return instance;
	                                        }

	                                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(EffectiveDate value,
	                                                        MarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(value);
	                                                // Time is optional on output: a null value omits the
	                                                // attribute instead of writing an empty one,
	                                                // matching the null returned when the attribute is
	                                                // absent on input.
	                                                if (value.getTime() != null) {
	                                                        ctx.attribute(0, "Time", value.getTime());
	                                                }
	                                                ctx.popObject();
	                                        }

	                                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(EffectiveDate value,
	                                                        MarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(value);
	                                                // The holder object is only written when non-null,
	                                                // but its date field is passed to the serializer as
	                                                // is; a holder whose date is null relies on the
	                                                // library's handling of a null date.
	                                                ctx.writeContent(Utility.serializeSqlDate(value.getDate()));
	                                                ctx.popObject();

	                                        }

	                                }

	                                /**
	                                 * Holder for a travel end date with the same shape and binding
	                                 * rules as EffectiveDate: day as text, optional Time
	                                 * attribute.
	                                 */
	                                public static class ExpirationDate implements Serializable {
	                                        
	                                        private Date date;
	                                        private String time;


	                                        public Date getDate() {
	                                                return date;
	                                        }

	                                        public void setDate(Date date) {
	                                                this.date = date;
	                                        }

	                                        public String getTime() {
	                                                return time;
	                                        }

	                                        public void setTime(String time) {
	                                                this.time = time;
	                                        }


	                                        public static ExpirationDate JiBX_binding_FlightPriceRS_newinstance_1_0(ExpirationDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {
	                                                if (instance == null) {
	                                                        instance = new ExpirationDate();
	                                                }
	                                                return instance;
	                                        }

	                                        public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ExpirationDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {

	                                                ctx.pushTrackedObject(instance);

	                                                instance.setTime(ctx.attributeText(null, "Time", null));

	                                                ctx.popObject();
	                                                return instance;
	                                        }

	                                        public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshal_1_0(ExpirationDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(instance);

	                                                String text = WhitespaceConversions.trim(ctx.parseContentText());
	                                                instance.setDate(text == null ? null : Utility.deserializeSqlDate(text));

	                                                ctx.popObject();
	                                                return instance;
	                                        }

	                                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ExpirationDate value,
	                                                        MarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(value);
	                                                if (value.getTime() != null) {
	                                                        ctx.attribute(0, "Time", value.getTime());
	                                                }
	                                                ctx.popObject();
	                                        }

	                                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExpirationDate value,
	                                                        MarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(value);
	                                                ctx.writeContent(Utility.serializeSqlDate(value.getDate()));
	                                                ctx.popObject();

	                                        }

	                                }

	                        }

	                        /**
	                         * Same structure and element order as TravelDates, but with its own
	                         * nested date classes, so changes to one date holder do not carry over
	                         * to the other.
	                         */
	                        public static class BookingDates implements Serializable {
	                            
	                            private EffectiveDate effectiveDate;
	                            private ExpirationDate expirationDate;


	                            public EffectiveDate getEffectiveDate() {
	                                    return effectiveDate;
	                            }

	                            public void setEffectiveDate(EffectiveDate effectiveDate) {
	                                    this.effectiveDate = effectiveDate;
	                            }

	                            public ExpirationDate getExpirationDate() {
	                                    return expirationDate;
	                            }

	                            public void setExpirationDate(ExpirationDate expirationDate) {
	                                    this.expirationDate = expirationDate;
	                            }


	                            public static BookingDates JiBX_binding_FlightPriceRS_newinstance_1_0(BookingDates
	                                            instance, UnmarshallingContext ctx) throws JiBXException {
	                                    if (instance == null) {
	                                            instance = new BookingDates();
	                                    }
	                                    return instance;
	                            }

	                            public static BookingDates JiBX_binding_FlightPriceRS_unmarshal_1_0(BookingDates
	                                            instance, UnmarshallingContext ctx) throws JiBXException {

	                                    ctx.pushTrackedObject(instance);

	                                    // Same ordering rule as in TravelDates: EffectiveDate must
	                                    // appear before ExpirationDate for both to be matched.
	                                    if (ctx.isAt(null, "EffectiveDate")) {
	                                            ctx.parseToStartTag(null, "EffectiveDate");
	                                            // Attributes are read before moving past the start
	                                            // tag, then the body is parsed into the same
	                                            // instance.
	                                            instance.setEffectiveDate(EffectiveDate
	                                                            .JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
	                                                                    EffectiveDate
	                                                                    .JiBX_binding_FlightPriceRS_newinstance_1_0(
	                                                                            instance.getEffectiveDate(), ctx), ctx));
	                                            ctx.parsePastStartTag(null, "EffectiveDate");
	                                            instance.setEffectiveDate(EffectiveDate
	                                                            .JiBX_binding_FlightPriceRS_unmarshal_1_0(
	                                                                    instance.getEffectiveDate(), ctx));
	                                            ctx.parsePastCurrentEndTag(null, "EffectiveDate");
	                                    } else {
	                                            // Missing element resets the field to null on a
	                                            // reused instance.
	                                            instance.setEffectiveDate((EffectiveDate) (null));
	                                    }

	                                    if (ctx.isAt(null, "ExpirationDate")) {
	                                            ctx.parseToStartTag(null, "ExpirationDate");
	                                            instance.setExpirationDate(ExpirationDate
	                                                            .JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
	                                                                    ExpirationDate
	                                                                    .JiBX_binding_FlightPriceRS_newinstance_1_0(
	                                                                            instance.getExpirationDate(), ctx), ctx));
	                                            ctx.parsePastStartTag(null, "ExpirationDate");
	                                            instance.setExpirationDate(ExpirationDate
	                                                            .JiBX_binding_FlightPriceRS_unmarshal_1_0(
	                                                                    instance.getExpirationDate(), ctx));
	                                            ctx.parsePastCurrentEndTag(null, "ExpirationDate");
	                                    } else {
	                                            instance.setExpirationDate((ExpirationDate) (null));
	                                    }

	                                    ctx.popObject();
	                                    return instance;
	                            }

	                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(BookingDates value,
	                                            MarshallingContext ctx) throws JiBXException {

	                                    ctx.pushObject(value);
	                                    // Null date holders are omitted from output rather than
	                                    // written as empty elements.
	                                    if (value.getEffectiveDate() != null) {
	                                            EffectiveDate tvalue2 = value.getEffectiveDate();
	                                            ctx.startTagAttributes(0, "EffectiveDate");
	                                            EffectiveDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(tvalue2, ctx);
	                                            ctx.closeStartContent();
	                                            EffectiveDate.JiBX_binding_FlightPriceRS_marshal_1_0(tvalue2, ctx);
	                                            ctx.endTag(0, "EffectiveDate");
	                                    }

	                                    if (value.getExpirationDate() != null) {
	                                            ExpirationDate tvalue3 = value.getExpirationDate();
	                                            ctx.startTagAttributes(0, "ExpirationDate");
	                                            ExpirationDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(tvalue3, ctx);
	                                            ctx.closeStartContent();
	                                            ExpirationDate.JiBX_binding_FlightPriceRS_marshal_1_0(tvalue3, ctx);
	                                            ctx.endTag(0, "ExpirationDate");
	                                    }
	                                    ctx.popObject();

	                            }

	                            /**
	                             * Booking start date: calendar day as text, optional Time
	                             * attribute as a separate string.
	                             */
	                            public static class EffectiveDate implements Serializable {

	                                    private Date date;
	                                    private String time;


	                                    public Date getDate() {
	                                            return date;
	                                    }

	                                    public void setDate(Date date) {
	                                            this.date = date;
	                                    }

	                                    public String getTime() {
	                                            return time;
	                                    }

	                                    public void setTime(String time) {
	                                            this.time = time;
	                                    }


	                                    public static EffectiveDate JiBX_binding_FlightPriceRS_newinstance_1_0(EffectiveDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {
	                                            if (instance == null) {
	                                                    instance = new EffectiveDate();
	                                            }
	                                            return instance;
	                                    }

	                                    public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(EffectiveDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushTrackedObject(instance);

	                                            instance.setTime(ctx.attributeText(null, "Time", null));

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshal_1_0(EffectiveDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(instance);

	                                            // Whitespace is trimmed before parsing so formatted
	                                            // XML with indentation inside the element still
	                                            // converts.
	                                            String text = WhitespaceConversions.trim(ctx.parseContentText());
	                                            instance.setDate(text == null ? null : Utility.deserializeSqlDate(text));

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(EffectiveDate value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            if (value.getTime() != null) {
	                                                    ctx.attribute(0, "Time", value.getTime());
	                                            }
	                                            ctx.popObject();
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(EffectiveDate value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            ctx.writeContent(Utility.serializeSqlDate(value.getDate()));
	                                            ctx.popObject();
	                                    }

	                            }

	                            /**
	                             * Booking end date with the same binding rules as the booking
	                             * start date.
	                             */
	                            public static class ExpirationDate implements Serializable {

	                                    private Date date;
	                                    private String time;


	                                    public Date getDate() {
	                                            return date;
	                                    }

	                                    public void setDate(Date date) {
	                                            this.date = date;
	                                    }

	                                    public String getTime() {
	                                            return time;
	                                    }

	                                    public void setTime(String time) {
	                                            this.time = time;
	                                    }


	                                    public static ExpirationDate JiBX_binding_FlightPriceRS_newinstance_1_0(ExpirationDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {
	                                            if (instance == null) {
	                                                    instance = new ExpirationDate();
	                                            }
	                                            return instance;
	                                    }

	                                    public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ExpirationDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushTrackedObject(instance);

	                                            instance.setTime(ctx.attributeText(null, "Time", null));

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshal_1_0(ExpirationDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(instance);

	                                            // Trimmed text is parsed into a calendar day; a null
	                                            // read keeps the date null.
	                                            String text = WhitespaceConversions.trim(ctx.parseContentText());
	                                            instance.setDate(text == null ? null : Utility.deserializeSqlDate(text));

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ExpirationDate value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            if (value.getTime() != null) {
	                                                    ctx.attribute(0, "Time", value.getTime());
	                                            }
	                                            ctx.popObject();
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExpirationDate value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            ctx.writeContent(Utility.serializeSqlDate(value.getDate()));
	                                            ctx.popObject();

	                                    }

	                            }

	                        }

	                        }

	                }

	        }

	}

    /**
     * Constant names are the values themselves; renaming any of them changes what they match.
     */
    public enum Method implements Serializable {

        F,
        EA,
        MA,
        ES,
        MS,
        D;

    }

    /**
     * Constant names are the values themselves; renaming either changes what it matches.
     */
    public enum Status implements Serializable {

        NN,
        HK;

    }

    /**
     * Each constant carries the exact text used in XML, which differs from the constant name, for
     * example NOTAPPLICABLE maps to the text with a space, "Not applicable".
     */
    public enum Type implements Serializable {

        DISCOUNT("Discount"),
        SURCHARGE("Surcharge"),
        INCLUDED("Included"),
        NOTAPPLICABLE("Not applicable"),;

        private final String value;

        Type(String v) {
            value = v;
        }

        public String xmlValue() {
            return value;
        }

        /**
         * Lenient lookup: an unknown or null string returns null instead of failing.
         */
        public static Type convert(String v) {
            for (Type c : Type.values()) {
                // Comparison is exact and case sensitive, so "discount" does not match "Discount".
                if (c.xmlValue().equals(v)) {
                    return c;
                }
            }
            return null;
        }

        public static String _com_evtavan_farelogix_ws_FlightPriceRS_Service$Type_jibx_serialize(Type val) {
            // A null constant serializes to null so the binding can omit the value instead of
            // writing text.
            return val == null ? null : val.xmlValue();
        }

        /**
         * Short alias that delegates to the fully named serializer, so both names give the same
         * result.
         */
        public static String _jibx_serialize(Type val) {
            return _com_evtavan_farelogix_ws_FlightPriceRS_Service$Type_jibx_serialize(val);
        }

        /**
         * Strict lookup used by the binding: null input gives null, but any non-null text without
         * an exact match raises JiBXException naming the value.
         */
        public static Type _com_evtavan_farelogix_ws_FlightPriceRS_Service$Type_jibx_deserialize(String xval) throws JiBXException {
            if (xval == null) {
                return null;
            }
            for (Type c : Type.values()) {
                if (xval.equals(c.xmlValue())) {
                    return c;
                }
            }
            // Failing here stops unmarshalling of the whole document on an unrecognized value
            // rather than silently dropping it.
            throw new JiBXException("No match found for value '" + xval + "' in enum class com.evtavan.farelogix.ws.FlightPriceRS.Service$Type");
        }

        /**
         * Short alias that delegates to the strict deserializer, including its exception on
         * unknown text.
         */
        public static Type _jibx_deserialize(String xval) throws JiBXException {
            return _com_evtavan_farelogix_ws_FlightPriceRS_Service$Type_jibx_deserialize(xval);
        }
    }


    /**
     * Two constant values, Y and N, used by name.
     */
    public enum CanUnbundle implements Serializable {
        Y,
        N;

    }

}
