package com.evtavan.farelogix.ws.FlightPriceRQ;

import java.io.Serializable;
import java.sql.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable {
    public static class OptionalServices implements Serializable {

        public static class Service implements Serializable {

            public static class Redemption implements Serializable {

                public static class Redeem implements Serializable {

                    public static class Offer implements Serializable {

                        public static class Units implements Serializable {
                            private BookingDates bookingDates;
                            /**
                             * Held as raw text; no conversion or check is made on read or write.
                             */
                            private String dateControlled;
                            private EventType eventType;
                            private String offerSubCode;
                            /**
                             * java.sql.Date, so only the calendar date is carried through the XML,
                             * not a time of day.
                             */
                            private Date creationDate;
                            private DiscountLevel discountLevel;
                            private TravelDates travelDates;
                            /**
                             * False by default, so a new Units marshals without a Threshold
                             * element.
                             */
                            private boolean threshold;

                            public BookingDates getBookingDates() {
                                return this.bookingDates;
                            }

                            public void setBookingDates(BookingDates bookingDates) {
                                this.bookingDates = bookingDates;
                            }

                            public String getDateControlled() {
                                return this.dateControlled;
                            }

                            public void setDateControlled(String dateControlled) {
                                this.dateControlled = dateControlled;
                            }

                            public EventType getEventType() {
                                return this.eventType;
                            }

                            public void setEventType(EventType eventType) {
                                this.eventType = eventType;
                            }

                            public String getOfferSubCode() {
                                return this.offerSubCode;
                            }

                            public void setOfferSubCode(String offerSubCode) {
                                this.offerSubCode = offerSubCode;
                            }

                            public Date getCreationDate() {
                                return this.creationDate;
                            }

                            public void setCreationDate(Date creationDate) {
                                this.creationDate = creationDate;
                            }

                            public DiscountLevel getDiscountLevel() {
                                return this.discountLevel;
                            }

                            public void setDiscountLevel(DiscountLevel discountLevel) {
                                this.discountLevel = discountLevel;
                            }

                            public TravelDates getTravelDates() {
                                return this.travelDates;
                            }

                            public void setTravelDates(TravelDates travelDates) {
                                this.travelDates = travelDates;
                            }

                            public boolean ifThresholdPresent() {
                                return this.threshold;
                            }

                            public void flagThresholdPresent(boolean threshold) {
                                this.threshold = threshold;
                            }

                            /**
                             * The element text must equal one of these names exactly; adding or
                             * renaming a constant changes which documents read back.
                             */
                            public static enum EventType implements Serializable {
                                ENR,
                                ANN,
                                REV,
                                ADM;
                            }


                            /**
                             * Returns the given object when one exists so unmarshalling fills it
                             * in place; a new Units is made only when none is passed.
                             */
                            public static Units JiBX_binding_FlightPriceRQ_newinstance_1_0(Units ifd,
                                UnmarshallingContext ctx) throws JiBXException {
                                if (ifd == null) {
                                    ifd = new Units();
                                }
                                return ifd;
                            }


                            /**
                             * Must run while the parser is still on the Units start tag, before
                             * its content is entered, since attributes are read from the current
                             * start tag. A missing attribute yields null and overwrites any
                             * earlier value on a reused object.
                             */
                            public static Units JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Units obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);

                                // extract Attribute(s)
                                obj.setDateControlled(ctx.attributeText(null, "DateControlled", null));
                                obj.setOfferSubCode(ctx.attributeText(null, "OfferSubCode", null));

                                ctx.popObject();
                                
                                return obj;
                            }


                            /**
                             * Reads the child elements of a Units element in one fixed sequence:
                             * the four unit markers, then DiscountLevel, Threshold, EventType,
                             * CreationDate, TravelDates and BookingDates. A child out of this
                             * order is not matched by its optional check and is left for the
                             * caller, which usually ends in a parse error.
                             */
                            public static Units JiBX_binding_FlightPriceRQ_unmarshal_1_0(Units obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;
                                String valueText;

                                ctx.pushObject(obj);

                                // required empty elements
                                ctx.parsePastElement(null, "InitialUnits");

                                ctx.parsePastElement(null, "AvailableUnits");

                                ctx.parsePastElement(null, "PendingUnits");

                                ctx.parsePastElement(null, "UsedUnits");

                                // isAt only peeks at the next start tag without consuming it, so
                                // an absent DiscountLevel leaves the parser where it was for the
                                // Threshold check below.
                                if (ictx.isAt(null, "DiscountLevel")) {
                                    ctx.parseToStartTag(null, "DiscountLevel");
                                    // Attributes are read while still on the start tag, then the
                                    // tag is passed and the text content read into the same
                                    // instance.
                                    obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(DiscountLevel.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getDiscountLevel(), ctx), ctx));

                                    ctx.parsePastStartTag(null, "DiscountLevel");

                                    obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getDiscountLevel(), ctx));

                                    ctx.parsePastCurrentEndTag(null, "DiscountLevel");
                                } else {
                                    // The null is set explicitly because newinstance may hand in a
                                    // reused Units whose earlier DiscountLevel would otherwise
                                    // survive a document that omits the element.
                                    obj.setDiscountLevel((DiscountLevel)null);
                                }

                                // unmarshal optional EmptyElem property
                                boolean ok = true;
                                // Only the first check records the flag; later passes just consume
                                // further adjacent Threshold elements, so any number of repeats
                                // reads as a single true and none reads as false.
                                while (true) {
                                    boolean occurred = ictx.isAt(null, "Threshold");
                                    if (ok) {
                                        obj.flagThresholdPresent(occurred);
                                        ok = false;
                                    }
                                    if (!occurred) {
                                        break;
                                    }
                                    ctx.parsePastElement(null, "Threshold");
                                }

                                // unmarshal optional text element
                                valueText = WhitespaceConversions.trim(ctx.parseElementText(null, "EventType", null));
                                // valueOf needs the trimmed text to match a constant name exactly,
                                // case included; any other text throws IllegalArgumentException
                                // rather than JiBXException, and an empty element gives an empty
                                // string, which also throws.
                                obj.setEventType(valueText == null ? null : EventType.valueOf(valueText));

                                // unmarshal optional text element
                                valueText = WhitespaceConversions.trim(ctx.parseElementText(null, "CreationDate", null));
                                // deserializeSqlDate expects the schema date form; text it cannot
                                // parse ends the unmarshal with an exception.
                                obj.setCreationDate(valueText == null ? null : Utility.deserializeSqlDate(valueText));

                                // TravelDates carries no attributes, so only its content is read
                                // between the start and end tag.
                                if (ictx.isAt(null, "TravelDates")) {

                                    ctx.parsePastStartTag(null, "TravelDates");

                                    // parsePastCurrentEndTag below requires the nested call to
                                    // stop exactly at the TravelDates end tag.
                                    obj.setTravelDates(TravelDates.JiBX_binding_FlightPriceRQ_unmarshal_1_0(TravelDates.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTravelDates(), ctx), ctx));

                                    ctx.parsePastCurrentEndTag(null, "TravelDates");
                                } else {
                                    // Cleared explicitly so a reused object does not keep an
                                    // earlier TravelDates.
                                    obj.setTravelDates((TravelDates)null);
                                }

                                if (ictx.isAt(null, "BookingDates")) {

                                    ctx.parsePastStartTag(null, "BookingDates");

                                    obj.setBookingDates(BookingDates.JiBX_binding_FlightPriceRQ_unmarshal_1_0(BookingDates.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getBookingDates(), ctx), ctx));

                                    ctx.parsePastCurrentEndTag(null, "BookingDates");
                                } else {
                                    // Cleared explicitly so a reused object does not keep an
                                    // earlier BookingDates.
                                    obj.setBookingDates((BookingDates)null);
                                }

                                ctx.popObject();
                                
                                return obj;
                            }


                            /**
                             * Writes attributes only, so it has to be called after
                             * startTagAttributes and before the start tag is closed; a null
                             * property leaves its attribute out, which reads back as null.
                             */
                            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Units obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                // output attributes
                                if (obj.getDateControlled() != null) {
                                    ctx.attribute(0, "DateControlled", obj.getDateControlled());
                                }
                                if (obj.getOfferSubCode() != null) {
                                    ctx.attribute(0, "OfferSubCode", obj.getOfferSubCode());
                                }

                                ctx.popObject();
                            }


                            /**
                             * Writes element content in the same order the unmarshal method
                             * expects; changing the order here breaks reading the output back.
                             */
                            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Units obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                // These four empty elements are written on every call, whatever
                                // the object holds, because the unmarshal side requires all of
                                // them.
                                ctx.startTagAttributes(0, "InitialUnits").closeStartEmpty();
                                ctx.startTagAttributes(0, "AvailableUnits").closeStartEmpty();
                                ctx.startTagAttributes(0, "PendingUnits").closeStartEmpty();
                                ctx.startTagAttributes(0, "UsedUnits").closeStartEmpty();
                                if (obj.getDiscountLevel() != null) {
                                    Object fval = obj.getDiscountLevel();
                                    // The start tag stays open until closeStartContent so the Type
                                    // attribute can be added to it first.
                                    ctx.startTagAttributes(0, "DiscountLevel");
                                    DiscountLevel.JiBX_binding_FlightPriceRQ_marshalAttr_1_0((DiscountLevel)fval, ctx);
                                    ctx.closeStartContent();
                                    DiscountLevel.JiBX_binding_FlightPriceRQ_marshal_1_0((DiscountLevel)fval, ctx);
                                    ctx.endTag(0, "DiscountLevel");
                                }

                                // OptEmptyFlag Threshold
                                if (obj.ifThresholdPresent()) {
                                    ctx.startTagAttributes(0, "Threshold").closeStartEmpty();
                                }

                                // optional EventType element
                                if (obj.getEventType() != null) {
                                    // name() writes the exact constant text, which is what valueOf
                                    // needs when the element is read back.
                                    ctx.element(0, "EventType", obj.getEventType().name());
                                }

                                // optional CreationDate element
                                if (obj.getCreationDate() != null) {
                                    ctx.element(0, "CreationDate", Utility.serializeSqlDate(obj.getCreationDate()));
                                }

                                // OptChild TravelDates
                                if (obj.getTravelDates() != null) {
                                    Object fval = obj.getTravelDates();
                                    ctx.startTag(0, "TravelDates");
                                    TravelDates.JiBX_binding_FlightPriceRQ_marshal_1_0((TravelDates)fval, ctx);
                                    ctx.endTag(0, "TravelDates");
                                }

                                // OptChild BookingDates
                                if (obj.getBookingDates() != null) {
                                    Object fval = obj.getBookingDates();
                                    ctx.startTag(0, "BookingDates");
                                    BookingDates.JiBX_binding_FlightPriceRQ_marshal_1_0((BookingDates)fval, ctx);
                                    ctx.endTag(0, "BookingDates");
                                }

                                ctx.popObject();
                            }

                            /**
                             * Text element with an optional Type attribute; the content and the
                             * attribute are read in two separate steps.
                             */
                            public static class DiscountLevel implements Serializable {
                                private String string;
                                private String type;

                                public String getString() {
                                    return this.string;
                                }

                                public void setString(String string) {
                                    this.string = string;
                                }

                                public String getType() {
                                    return this.type;
                                }

                                public void setType(String type) {
                                    this.type = type;
                                }

                                public static DiscountLevel JiBX_binding_FlightPriceRQ_newinstance_1_0(DiscountLevel ifd,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    if (ifd == null) {
                                        ifd = new DiscountLevel();
                                    }
                                    return ifd;
                                }


                                /**
                                 * Called with the parser on the DiscountLevel start tag; an absent
                                 * Type gives null.
                                 */
                                public static DiscountLevel JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(DiscountLevel obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);

                                    // extract Attribute(s)
                                    obj.setType(ctx.attributeText(null, "Type", null));

                                    ctx.popObject();
                                    return obj;
                                }


                                /**
                                 * Takes the whole text content as is, without trimming, unlike the
                                 * date elements.
                                 */
                                public static DiscountLevel JiBX_binding_FlightPriceRQ_unmarshal_1_0(DiscountLevel obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);

                                    // unmarshal element content
                                    obj.setString(ctx.parseContentText());

                                    ctx.popObject();
                                    return obj;
                                }


                                /**
                                 * Must run between startTagAttributes and closeStartContent of the
                                 * DiscountLevel tag.
                                 */
                                public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(DiscountLevel obj,
                                    MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);

                                    // output attributes
                                    if (obj.getType() != null) {
                                        ctx.attribute(0, "Type", obj.getType());
                                    }

                                    ctx.popObject();
                                }


                                /**
                                 * Writes the text content only; the caller closes the tag.
                                 */
                                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(DiscountLevel obj,
                                    MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);

                                    // output property text
                                    ctx.writeContent(obj.getString());

                                    ctx.popObject();
                                }
                            }

                            /**
                             * Holds an optional EffectiveDate and ExpirationDate; its nested date
                             * types are separate classes from the same-named ones under
                             * BookingDates, so the two are not interchangeable.
                             */
                            public static class TravelDates implements Serializable {
                                private ExpirationDate expirationDate;
                                private EffectiveDate effectiveDate;

                                public ExpirationDate getExpirationDate() {
                                    return this.expirationDate;
                                }

                                public void setExpirationDate(ExpirationDate expirationDate) {
                                    this.expirationDate = expirationDate;
                                }

                                public EffectiveDate getEffectiveDate() {
                                    return this.effectiveDate;
                                }

                                public void setEffectiveDate(EffectiveDate effectiveDate) {
                                    this.effectiveDate = effectiveDate;
                                }

                                public static TravelDates JiBX_binding_FlightPriceRQ_newinstance_1_0(TravelDates ifd,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    if (ifd == null) {
                                        ifd = new TravelDates();
                                    }
                                    return ifd;
                                }

                                /**
                                 * Date text content plus an optional Time attribute kept as a
                                 * plain string.
                                 */
                                public static class EffectiveDate implements Serializable {
                                    private Date date;
                                    private String time;

                                    public Date getDate() {
                                        return this.date;
                                    }

                                    public void setDate(Date date) {
                                        this.date = date;
                                    }

                                    public String getTime() {
                                        return this.time;
                                    }

                                    public void setTime(String time) {
                                        this.time = time;
                                    }

                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_newinstance_1_0(EffectiveDate ifd,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        if (ifd == null) {
                                            ifd = new EffectiveDate();
                                        }
                                        return ifd;
                                    }


                                    /**
                                     * Reads the Time attribute from the current start tag; absent
                                     * gives null.
                                     */
                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(EffectiveDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        ctx.pushTrackedObject(obj);

                                        // extract Attribute(s)
                                        obj.setTime(ctx.attributeText(null, "Time", null));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    /**
                                     * Content is trimmed before parsing; a null result leaves the
                                     * date null.
                                     */
                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_unmarshal_1_0(EffectiveDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        String tempString;

                                        ctx.pushObject(obj);

                                        // unmarshal element content
                                        tempString = WhitespaceConversions.trim(ctx.parseContentText());
                                        obj.setDate(tempString == null? null : Utility.deserializeSqlDate(tempString));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(EffectiveDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output attributes
                                        if (obj.getTime() != null) {
                                            ctx.attribute(0, "Time", obj.getTime());
                                        }

                                        ctx.popObject();
                                    }


                                    /**
                                     * Writes the date as schema date text; the caller has already
                                     * closed the start tag.
                                     */
                                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(EffectiveDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output property text
                                        ctx.writeContent(Utility.serializeSqlDate(obj.getDate()));

                                        ctx.popObject();
                                    }
                                }

                                /**
                                 * Same shape as EffectiveDate: date content and an optional Time
                                 * attribute.
                                 */
                                public static class ExpirationDate implements Serializable {
                                    private Date date;
                                    private String time;

                                    public Date getDate() {
                                        return this.date;
                                    }

                                    public void setDate(Date date) {
                                        this.date = date;
                                    }

                                    public String getTime() {
                                        return this.time;
                                    }

                                    public void setTime(String time) {
                                        this.time = time;
                                    }

                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_newinstance_1_0(ExpirationDate ifd,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        if (ifd == null) {
                                            ifd = new ExpirationDate();
                                        }
                                        return ifd;
                                    }

                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(ExpirationDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        ctx.pushTrackedObject(obj);

                                        // extract Attribute(s)
                                        obj.setTime(ctx.attributeText(null, "Time", null));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    /**
                                     * Content is trimmed before parsing; a null result leaves the
                                     * date null.
                                     */
                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_unmarshal_1_0(ExpirationDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        String tempString;

                                        ctx.pushObject(obj);

                                        // unmarshal element content
                                        tempString = WhitespaceConversions.trim(ctx.parseContentText());
                                        obj.setDate(tempString == null? null : Utility.deserializeSqlDate(tempString));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(ExpirationDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output attributes
                                        if (obj.getTime() != null) {
                                            ctx.attribute(0, "Time", obj.getTime());
                                        }

                                        ctx.popObject();
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ExpirationDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output property text
                                        ctx.writeContent(Utility.serializeSqlDate(obj.getDate()));

                                        ctx.popObject();
                                    }
                                }


                                /**
                                 * EffectiveDate is looked for before ExpirationDate; if they
                                 * appear in the opposite order the EffectiveDate is not read here.
                                 */
                                public static TravelDates JiBX_binding_FlightPriceRQ_unmarshal_1_0(TravelDates obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;

                                    ctx.pushTrackedObject(obj);

                                    // Both children are optional; each one missing is set to null
                                    // so a reused object keeps no old value.
                                    if (ictx.isAt(null, "EffectiveDate")) {

                                        ctx.parseToStartTag(null, "EffectiveDate");
                                        obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(EffectiveDate.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getEffectiveDate(), ctx), ctx));

                                        ctx.parsePastStartTag(null, "EffectiveDate");

                                        obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getEffectiveDate(), ctx));

                                        ctx.parsePastCurrentEndTag(null, "EffectiveDate");
                                    } else {
                                        obj.setEffectiveDate((EffectiveDate)null);
                                    }

                                    if (ictx.isAt(null, "ExpirationDate")) {

                                        ctx.parseToStartTag(null, "ExpirationDate");
                                        obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(ExpirationDate.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getExpirationDate(), ctx), ctx));

                                        ctx.parsePastStartTag(null, "ExpirationDate");

                                        obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getExpirationDate(), ctx));

                                        ctx.parsePastCurrentEndTag(null, "ExpirationDate");
                                    } else {
                                        obj.setExpirationDate((ExpirationDate)null);
                                    }

                                    ctx.popObject();
                                    return obj;
                                }


                                /**
                                 * Writes EffectiveDate first, then ExpirationDate, the order the
                                 * unmarshal side expects.
                                 */
                                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TravelDates obj,
                                    MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);

                                    if (obj.getEffectiveDate() != null) {
                                        Object fval = obj.getEffectiveDate();
                                        ctx.startTagAttributes(0, "EffectiveDate");
                                        EffectiveDate.JiBX_binding_FlightPriceRQ_marshalAttr_1_0((EffectiveDate)fval, ctx);
                                        ctx.closeStartContent();
                                        EffectiveDate.JiBX_binding_FlightPriceRQ_marshal_1_0((EffectiveDate)fval, ctx);
                                        ctx.endTag(0, "EffectiveDate");
                                    }
                                    if (obj.getExpirationDate() != null) {
                                        Object fval = obj.getExpirationDate();
                                        ctx.startTagAttributes(0, "ExpirationDate");
                                        ExpirationDate.JiBX_binding_FlightPriceRQ_marshalAttr_1_0((ExpirationDate)fval, ctx);
                                        ctx.closeStartContent();
                                        ExpirationDate.JiBX_binding_FlightPriceRQ_marshal_1_0((ExpirationDate)fval, ctx);
                                        ctx.endTag(0, "ExpirationDate");
                                    }

                                    ctx.popObject();
                                }
                            }

                            /**
                             * Same layout as TravelDates but with its own nested date classes.
                             */
                            public static class BookingDates implements Serializable {
                                private ExpirationDate expirationDate;
                                private EffectiveDate effectiveDate;

                                public ExpirationDate getExpirationDate() {
                                    return this.expirationDate;
                                }

                                public void setExpirationDate(ExpirationDate expirationDate) {
                                    this.expirationDate = expirationDate;
                                }

                                public EffectiveDate getEffectiveDate() {
                                    return this.effectiveDate;
                                }

                                public void setEffectiveDate(EffectiveDate effectiveDate) {
                                    this.effectiveDate = effectiveDate;
                                }

                                public static BookingDates JiBX_binding_FlightPriceRQ_newinstance_1_0(BookingDates ifd,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    if (ifd == null) {
                                        ifd = new BookingDates();
                                    }
                                    return ifd;
                                }


                                /**
                                 * Date content with an optional Time attribute, read and written
                                 * like the TravelDates variant.
                                 */
                                public static class ExpirationDate implements Serializable {
                                    private Date date;
                                    private String time;

                                    public Date getDate() {
                                        return this.date;
                                    }

                                    public void setDate(Date date) {
                                        this.date = date;
                                    }

                                    public String getTime() {
                                        return this.time;
                                    }

                                    public void setTime(String time) {
                                        this.time = time;
                                    }

                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_newinstance_1_0(ExpirationDate ifd,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        if (ifd == null) {
                                            ifd = new ExpirationDate();
                                        }
                                        return ifd;
                                    }

                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(ExpirationDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        ctx.pushTrackedObject(obj);

                                        // extract Attribute(s)
                                        obj.setTime(ctx.attributeText(null, "Time", null));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_unmarshal_1_0(ExpirationDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        String tempString;

                                        ctx.pushObject(obj);

                                        // unmarshal element content
                                        tempString = WhitespaceConversions.trim(ctx.parseContentText());
                                        obj.setDate(tempString == null? null : Utility.deserializeSqlDate(tempString));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(ExpirationDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output attributes
                                        if (obj.getTime() != null) {
                                            ctx.attribute(0, "Time", obj.getTime());
                                        }

                                        ctx.popObject();
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ExpirationDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output property text
                                        ctx.writeContent(Utility.serializeSqlDate(obj.getDate()));

                                        ctx.popObject();
                                    }
                                }

                                /**
                                 * Date content with an optional Time attribute, read and written
                                 * like the TravelDates variant.
                                 */
                                public static class EffectiveDate implements Serializable {
                                    private Date date;
                                    private String time;

                                    public Date getDate() {
                                        return this.date;
                                    }

                                    public void setDate(Date date) {
                                        this.date = date;
                                    }

                                    public String getTime() {
                                        return this.time;
                                    }

                                    public void setTime(String time) {
                                        this.time = time;
                                    }

                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_newinstance_1_0(EffectiveDate ifd,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        if (ifd == null) {
                                            ifd = new EffectiveDate();
                                        }
                                        return ifd;
                                    }

                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(EffectiveDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        ctx.pushTrackedObject(obj);

                                        // extract Attribute(s)
                                        obj.setTime(ctx.attributeText(null, "Time", null));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_unmarshal_1_0(EffectiveDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        String tempString;

                                        ctx.pushObject(obj);

                                        // unmarshal element content
                                        tempString = WhitespaceConversions.trim(ctx.parseContentText());
                                        obj.setDate(tempString == null? null : Utility.deserializeSqlDate(tempString));

                                        ctx.popObject();
                                        return obj;
                                    }

                                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(EffectiveDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output attributes
                                        if (obj.getTime() != null) {
                                            ctx.attribute(0, "Time", obj.getTime());
                                        }

                                        ctx.popObject();
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(EffectiveDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output property text
                                        ctx.writeContent(Utility.serializeSqlDate(obj.getDate()));

                                        ctx.popObject();
                                    }
                                }


                                /**
                                 * EffectiveDate must come before ExpirationDate; a missing child
                                 * is set to null so a reused object keeps no old value.
                                 */
                                public static BookingDates JiBX_binding_FlightPriceRQ_unmarshal_1_0(BookingDates obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;

                                    ctx.pushTrackedObject(obj);

                                    if (ictx.isAt(null, "EffectiveDate")) {

                                        ctx.parseToStartTag(null, "EffectiveDate");
                                        obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(EffectiveDate.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getEffectiveDate(), ctx), ctx));

                                        ctx.parsePastStartTag(null, "EffectiveDate");

                                        obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getEffectiveDate(), ctx));

                                        ctx.parsePastCurrentEndTag(null, "EffectiveDate");
                                    } else {
                                        obj.setEffectiveDate((EffectiveDate)null);
                                    }

                                    if (ictx.isAt(null, "ExpirationDate")) {

                                        ctx.parseToStartTag(null, "ExpirationDate");
                                        obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(ExpirationDate.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getExpirationDate(), ctx), ctx));

                                        ctx.parsePastStartTag(null, "ExpirationDate");

                                        obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getExpirationDate(), ctx));

                                        ctx.parsePastCurrentEndTag(null, "ExpirationDate");
                                    } else {
                                        obj.setExpirationDate((ExpirationDate)null);
                                    }

                                    ctx.popObject();
                                    return obj;
                                }

                                /**
                                 * Writes EffectiveDate first, then ExpirationDate, matching the
                                 * read order; null children are left out.
                                 */
                                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(BookingDates obj,
                                    MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);

                                    // output nested children
                                    if (obj.getEffectiveDate() != null) {
                                        Object fval = obj.getEffectiveDate();
                                        ctx.startTagAttributes(0, "EffectiveDate");
                                        EffectiveDate.JiBX_binding_FlightPriceRQ_marshalAttr_1_0((EffectiveDate)fval, ctx);
                                        ctx.closeStartContent();
                                        EffectiveDate.JiBX_binding_FlightPriceRQ_marshal_1_0((EffectiveDate)fval, ctx);
                                        ctx.endTag(0, "EffectiveDate");
                                    }
                                    if (obj.getExpirationDate() != null) {
                                        Object fval = obj.getExpirationDate();
                                        ctx.startTagAttributes(0, "ExpirationDate");
                                        ExpirationDate.JiBX_binding_FlightPriceRQ_marshalAttr_1_0((ExpirationDate)fval, ctx);
                                        ctx.closeStartContent();
                                        ExpirationDate.JiBX_binding_FlightPriceRQ_marshal_1_0((ExpirationDate)fval, ctx);
                                        ctx.endTag(0, "ExpirationDate");
                                    }

                                    ctx.popObject();
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
