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
 * Root response type that JiBX reads and writes through the generated static binding methods on
 * each nested class.
 */
public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {

	public static class Choice implements Serializable {
		public static class FareGroup implements Serializable {
			public static class Redemption implements Serializable {
				public static class Redeem implements Serializable {
					public static class Offer implements Serializable {
						public static class Units implements Serializable {
							public static class DiscountLevel implements Serializable {
								private String string;
								private String type;

								/**
								 * Get the text content value.
								 * 
								 * @return value
								 */
								public String getString() {
									return string;
								}

								/**
								 * Set the text content value.
								 * 
								 * @param string
								 */
								public void setString(String string) {
									this.string = string;
								}

								/**
								 * Get the 'Type' attribute value.
								 * 
								 * @return value
								 */
								public String getType() {
									return type;
								}

								/**
								 * Set the 'Type' attribute value.
								 * 
								 * @param type
								 */
								public void setType(String type) {
									this.type = type;
								}

								/**
								 * Reuses the passed instance when one exists so repeated
								 * unmarshalling fills the same object; a new one is made only for
								 * null.
								 */
								public static DiscountLevel JiBX_binding_FlightPriceRS_newinstance_1_0(
										DiscountLevel obj, UnmarshallingContext ctx) throws JiBXException {
									if (obj == null) {
										obj = new DiscountLevel();
									}
									return obj;
								}

								public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
										DiscountLevel obj, UnmarshallingContext ctx) throws JiBXException {
									ctx.pushTrackedObject(obj);
									// A missing Type attribute yields null, and a null Type is
									// then left out on write.
									obj.setType(ctx.attributeText(null, "Type", null));
									ctx.popObject();
									return obj;
								}

								public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshal_1_0(DiscountLevel obj,
										UnmarshallingContext ctx) throws JiBXException {
									ctx.pushObject(obj);
									// The text content is kept as read, without trimming, unlike
									// the date fields.
									obj.setString(ctx.parseContentText());
									ctx.popObject();
									return obj;
								}

								public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(DiscountLevel obj,
										MarshallingContext ctx) throws JiBXException {
									ctx.pushObject(obj);
									if (obj.getType() != null) {
										ctx.attribute(0, "Type", obj.getType());
									}
									ctx.popObject();
								}

								public static void JiBX_binding_FlightPriceRS_marshal_1_0(DiscountLevel obj,
										MarshallingContext ctx) throws JiBXException {
									ctx.pushObject(obj);
									ctx.writeContent(obj.getString());
									ctx.popObject();
								}
							}

							/**
							 * Values of the 'EventType' element.
							 */
							public enum EventType implements Serializable {
								/**
								 * Constant names must match the EventType element text exactly,
								 * since conversion uses valueOf and name.
								 */
								ENR, ANN, REV, ADM
							}

							public static class TravelDates implements Serializable {
								public static class EffectiveDate implements Serializable {
									private Date date;
									private String time;

									/**
									 * Get the date content value.
									 * 
									 * @return value
									 */
									public Date getDate() {
										return date;
									}

									/**
									 * Set the date content value.
									 * 
									 * @param date
									 */
									public void setDate(Date date) {
										this.date = date;
									}

									/**
									 * Get the 'Time' attribute value.
									 * 
									 * @return value
									 */
									public String getTime() {
										return time;
									}

									/**
									 * Set the 'Time' attribute value.
									 * 
									 * @param time
									 */
									public void setTime(String time) {
										this.time = time;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_newinstance_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										if (obj == null) {
											obj = new EffectiveDate();
										}
										return obj;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushTrackedObject(obj);
										// Time stays a plain string; it is not parsed or checked
										// against the date.
										obj.setTime(ctx.attributeText(null, "Time", null));
										ctx.popObject();
										return obj;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshal_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										// Surrounding whitespace is trimmed before parsing; a null
										// text leaves the date null instead of calling the parser.
										String text0 = WhitespaceConversions.trim(ctx.parseContentText());
										// The content is read as an XML schema date into a
										// java.sql.Date; malformed text makes deserializeSqlDate
										// throw.
										obj.setDate((text0 == null ? null : Utility.deserializeSqlDate(text0)));
										ctx.popObject();
										return obj;
									}

									public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(EffectiveDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										if (obj.getTime() != null) {
											ctx.attribute(0, "Time", obj.getTime());
										}
										ctx.popObject();
									}

									public static void JiBX_binding_FlightPriceRS_marshal_1_0(EffectiveDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										// A null date is passed through to serializeSqlDate, since
										// this method writes content without a null check.
										ctx.writeContent(Utility.serializeSqlDate(obj.getDate()));
										ctx.popObject();
									}
								}

								public static class ExpirationDate implements Serializable {
									private Date date;
									private String time;

									/**
									 * Get the date content value.
									 * 
									 * @return value
									 */
									public Date getDate() {
										return date;
									}

									/**
									 * Set the date content value.
									 * 
									 * @param date
									 */
									public void setDate(Date date) {
										this.date = date;
									}

									/**
									 * Get the 'Time' attribute value.
									 * 
									 * @return value
									 */
									public String getTime() {
										return time;
									}

									/**
									 * Set the 'Time' attribute value.
									 * 
									 * @param time
									 */
									public void setTime(String time) {
										this.time = time;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_newinstance_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										if (obj == null) {
											obj = new ExpirationDate();
										}
										return obj;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushTrackedObject(obj);
										obj.setTime(ctx.attributeText(null, "Time", null));
										ctx.popObject();
										return obj;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshal_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										String text0 = WhitespaceConversions.trim(ctx.parseContentText());
										obj.setDate((text0 == null ? null : Utility.deserializeSqlDate(text0)));
										ctx.popObject();
										return obj;
									}

									public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ExpirationDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										if (obj.getTime() != null) {
											ctx.attribute(0, "Time", obj.getTime());
										}
										ctx.popObject();
									}

									public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExpirationDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										ctx.writeContent(Utility.serializeSqlDate(obj.getDate()));
										ctx.popObject();
									}
								}

								private EffectiveDate effectiveDate;
								private ExpirationDate expirationDate;

								/**
								 * Get the 'EffectiveDate' element value.
								 * 
								 * @return value
								 */
								public EffectiveDate getEffectiveDate() {
									return effectiveDate;
								}

								/**
								 * Set the 'EffectiveDate' element value.
								 * 
								 * @param effectiveDate
								 */
								public void setEffectiveDate(EffectiveDate effectiveDate) {
									this.effectiveDate = effectiveDate;
								}

								/**
								 * Get the 'ExpirationDate' element value.
								 * 
								 * @return value
								 */
								public ExpirationDate getExpirationDate() {
									return expirationDate;
								}

								/**
								 * Set the 'ExpirationDate' element value.
								 * 
								 * @param expirationDate
								 */
								public void setExpirationDate(ExpirationDate expirationDate) {
									this.expirationDate = expirationDate;
								}

								public static TravelDates JiBX_binding_FlightPriceRS_newinstance_1_0(TravelDates obj,
										UnmarshallingContext ctx) throws JiBXException {
									if (obj == null) {
										obj = new TravelDates();
									}
									return obj;
								}

								/**
								 * Both children are optional and must appear in the order
								 * EffectiveDate then ExpirationDate; one out of order is left
								 * unread for the caller.
								 */
								public static TravelDates JiBX_binding_FlightPriceRS_unmarshal_1_0(TravelDates obj,
										UnmarshallingContext ctx) throws JiBXException {
									ctx.pushTrackedObject(obj);
									// test for presence of nested element
									if (ctx.isAt(null, "EffectiveDate")) {
										// The start tag is reached first so attributes can be read
										// before parsePastStartTag moves into content.
										ctx.parseToStartTag(null, "EffectiveDate");
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_newinstance_1_0(
												obj.getEffectiveDate(), ctx));
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												obj.getEffectiveDate(), ctx));
										ctx.parsePastStartTag(null, "EffectiveDate");
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												obj.getEffectiveDate(), ctx));
										ctx.parsePastCurrentEndTag(null, "EffectiveDate");
									} else {
										// Absence clears the field so a reused instance does not
										// carry an earlier date.
										obj.setEffectiveDate((EffectiveDate) null);
									}
									// test for presence of nested element
									if (ctx.isAt(null, "ExpirationDate")) {
										ctx.parseToStartTag(null, "ExpirationDate");
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_newinstance_1_0(
												obj.getExpirationDate(), ctx));
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												obj.getExpirationDate(), ctx));
										ctx.parsePastStartTag(null, "ExpirationDate");
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												obj.getExpirationDate(), ctx));
										ctx.parsePastCurrentEndTag(null, "ExpirationDate");
									} else {
										obj.setExpirationDate((ExpirationDate) null);
									}
									ctx.popObject();
									return obj;
								}

								public static void JiBX_binding_FlightPriceRS_marshal_1_0(TravelDates obj,
										MarshallingContext ctx) throws JiBXException {
									ctx.pushObject(obj);
									// check for non-null object for nested optional element
									if (obj.getEffectiveDate() != null) {
										{
											EffectiveDate effectiveDate = obj.getEffectiveDate();
											ctx.startTagAttributes(0, "EffectiveDate");
											EffectiveDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(effectiveDate, ctx);
											ctx.closeStartContent();
											EffectiveDate.JiBX_binding_FlightPriceRS_marshal_1_0(effectiveDate, ctx);
											ctx.endTag(0, "EffectiveDate");
										}
									}
									// check for non-null object for nested optional element
									if (obj.getExpirationDate() != null) {
										{
											ExpirationDate expirationDate = obj.getExpirationDate();
											ctx.startTagAttributes(0, "ExpirationDate");
											ExpirationDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(expirationDate, ctx);
											ctx.closeStartContent();
											ExpirationDate.JiBX_binding_FlightPriceRS_marshal_1_0(expirationDate, ctx);
											ctx.endTag(0, "ExpirationDate");
										}
									}
									ctx.popObject();
								}
							}

							public static class BookingDates implements Serializable {
								public static class EffectiveDate implements Serializable {
									private Date date;
									private String time;

									/**
									 * Get the date content value.
									 * 
									 * @return value
									 */
									public Date getDate() {
										return date;
									}

									/**
									 * Set the date content value.
									 * 
									 * @param date
									 */
									public void setDate(Date date) {
										this.date = date;
									}

									/**
									 * Get the 'Time' attribute value.
									 * 
									 * @return value
									 */
									public String getTime() {
										return time;
									}

									/**
									 * Set the 'Time' attribute value.
									 * 
									 * @param time
									 */
									public void setTime(String time) {
										this.time = time;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_newinstance_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										if (obj == null) {
											obj = new EffectiveDate();
										}
										return obj;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushTrackedObject(obj);
										obj.setTime(ctx.attributeText(null, "Time", null));
										ctx.popObject();
										return obj;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshal_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										String text0 = WhitespaceConversions.trim(ctx.parseContentText());
										obj.setDate((text0 == null ? null : Utility.deserializeSqlDate(text0)));
										ctx.popObject();
										return obj;
									}

									public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(EffectiveDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										if (obj.getTime() != null) {
											ctx.attribute(0, "Time", obj.getTime());
										}
										ctx.popObject();
									}

									public static void JiBX_binding_FlightPriceRS_marshal_1_0(EffectiveDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										ctx.writeContent(Utility.serializeSqlDate(obj.getDate()));
										ctx.popObject();
									}
								}

								public static class ExpirationDate implements Serializable {
									private Date date;
									private String time;

									/**
									 * Get the date content value.
									 * 
									 * @return value
									 */
									public Date getDate() {
										return date;
									}

									/**
									 * Set the date content value.
									 * 
									 * @param date
									 */
									public void setDate(Date date) {
										this.date = date;
									}

									/**
									 * Get the 'Time' attribute value.
									 * 
									 * @return value
									 */
									public String getTime() {
										return time;
									}

									/**
									 * Set the 'Time' attribute value.
									 * 
									 * @param time
									 */
									public void setTime(String time) {
										this.time = time;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_newinstance_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										if (obj == null) {
											obj = new ExpirationDate();
										}
										return obj;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushTrackedObject(obj);
										obj.setTime(ctx.attributeText(null, "Time", null));
										ctx.popObject();
										return obj;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshal_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										String text0 = WhitespaceConversions.trim(ctx.parseContentText());
										obj.setDate((text0 == null ? null : Utility.deserializeSqlDate(text0)));
										ctx.popObject();
										return obj;
									}

									public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ExpirationDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										if (obj.getTime() != null) {
											ctx.attribute(0, "Time", obj.getTime());
										}
										ctx.popObject();
									}

									public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExpirationDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										ctx.writeContent(Utility.serializeSqlDate(obj.getDate()));
										ctx.popObject();
									}
								}

								private EffectiveDate effectiveDate;
								private ExpirationDate expirationDate;

								/**
								 * Get the 'EffectiveDate' element value.
								 * 
								 * @return value
								 */
								public EffectiveDate getEffectiveDate() {
									return effectiveDate;
								}

								/**
								 * Set the 'EffectiveDate' element value.
								 * 
								 * @param effectiveDate
								 */
								public void setEffectiveDate(EffectiveDate effectiveDate) {
									this.effectiveDate = effectiveDate;
								}

								/**
								 * Get the 'ExpirationDate' element value.
								 * 
								 * @return value
								 */
								public ExpirationDate getExpirationDate() {
									return expirationDate;
								}

								/**
								 * Set the 'ExpirationDate' element value.
								 * 
								 * @param expirationDate
								 */
								public void setExpirationDate(ExpirationDate expirationDate) {
									this.expirationDate = expirationDate;
								}

								public static BookingDates JiBX_binding_FlightPriceRS_newinstance_1_0(BookingDates obj,
										UnmarshallingContext ctx) throws JiBXException {
									if (obj == null) {
										obj = new BookingDates();
									}
									return obj;
								}

								/**
								 * Same layout and order rules as TravelDates: optional
								 * EffectiveDate, then optional ExpirationDate.
								 */
								public static BookingDates JiBX_binding_FlightPriceRS_unmarshal_1_0(BookingDates obj,
										UnmarshallingContext ctx) throws JiBXException {
									ctx.pushTrackedObject(obj);
									// test for presence of nested element
									if (ctx.isAt(null, "EffectiveDate")) {
										ctx.parseToStartTag(null, "EffectiveDate");
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_newinstance_1_0(
												obj.getEffectiveDate(), ctx));
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												obj.getEffectiveDate(), ctx));
										ctx.parsePastStartTag(null, "EffectiveDate");
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												obj.getEffectiveDate(), ctx));
										ctx.parsePastCurrentEndTag(null, "EffectiveDate");
									} else {
										obj.setEffectiveDate((EffectiveDate) null);
									}
									// test for presence of nested element
									if (ctx.isAt(null, "ExpirationDate")) {
										ctx.parseToStartTag(null, "ExpirationDate");
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_newinstance_1_0(
												obj.getExpirationDate(), ctx));
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												obj.getExpirationDate(), ctx));
										ctx.parsePastStartTag(null, "ExpirationDate");
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												obj.getExpirationDate(), ctx));
										ctx.parsePastCurrentEndTag(null, "ExpirationDate");
									} else {
										obj.setExpirationDate((ExpirationDate) null);
									}
									ctx.popObject();
									return obj;
								}

								public static void JiBX_binding_FlightPriceRS_marshal_1_0(BookingDates obj,
										MarshallingContext ctx) throws JiBXException {
									ctx.pushObject(obj);
									// check for non-null object for nested optional element
									if (obj.getEffectiveDate() != null) {
										{
											EffectiveDate effectiveDate = obj.getEffectiveDate();
											ctx.startTagAttributes(0, "EffectiveDate");
											EffectiveDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(effectiveDate, ctx);
											ctx.closeStartContent();
											EffectiveDate.JiBX_binding_FlightPriceRS_marshal_1_0(effectiveDate, ctx);
											ctx.endTag(0, "EffectiveDate");
										}
									}
									// check for non-null object for nested optional element
									if (obj.getExpirationDate() != null) {
										{
											ExpirationDate expirationDate = obj.getExpirationDate();
											ctx.startTagAttributes(0, "ExpirationDate");
											ExpirationDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(expirationDate, ctx);
											ctx.closeStartContent();
											ExpirationDate.JiBX_binding_FlightPriceRS_marshal_1_0(expirationDate, ctx);
											ctx.endTag(0, "ExpirationDate");
										}
									}
									ctx.popObject();
								}
							}

							private DiscountLevel discountLevel;
							/**
							 * Holds only whether a Threshold element was present; the element has
							 * no content here.
							 */
							private boolean threshold;
							private EventType eventType;
							private Date creationDate;
							private TravelDates travelDates;
							private BookingDates bookingDates;
							private String dateControlled;
							private String offerSubCode;

							/**
							 * Get the 'DiscountLevel' element value.
							 * 
							 * @return value
							 */
							public DiscountLevel getDiscountLevel() {
								return discountLevel;
							}

							/**
							 * Set the 'DiscountLevel' element value.
							 * 
							 * @param discountLevel
							 */
							public void setDiscountLevel(DiscountLevel discountLevel) {
								this.discountLevel = discountLevel;
							}

							/**
							 * Tests the presence of the 'Threshold' element value.
							 * 
							 * @return <code>true</code> if present
							 */
							public boolean ifThresholdPresent() {
								return threshold;
							}

							/**
							 * Set presence flag for the 'Threshold' element value.
							 * 
							 * @param threshold
							 */
							public void flagThresholdPresent(boolean threshold) {
								this.threshold = threshold;
							}

							/**
							 * Get the 'EventType' element value.
							 * 
							 * @return value
							 */
							public EventType getEventType() {
								return eventType;
							}

							/**
							 * Set the 'EventType' element value.
							 * 
							 * @param eventType
							 */
							public void setEventType(EventType eventType) {
								this.eventType = eventType;
							}

							/**
							 * Get the 'CreationDate' element value.
							 * 
							 * @return value
							 */
							public Date getCreationDate() {
								return creationDate;
							}

							/**
							 * Set the 'CreationDate' element value.
							 * 
							 * @param creationDate
							 */
							public void setCreationDate(Date creationDate) {
								this.creationDate = creationDate;
							}

							/**
							 * Get the 'TravelDates' element value.
							 * 
							 * @return value
							 */
							public TravelDates getTravelDates() {
								return travelDates;
							}

							/**
							 * Set the 'TravelDates' element value.
							 * 
							 * @param travelDates
							 */
							public void setTravelDates(TravelDates travelDates) {
								this.travelDates = travelDates;
							}

							/**
							 * Get the 'BookingDates' element value.
							 * 
							 * @return value
							 */
							public BookingDates getBookingDates() {
								return bookingDates;
							}

							/**
							 * Set the 'BookingDates' element value.
							 * 
							 * @param bookingDates
							 */
							public void setBookingDates(BookingDates bookingDates) {
								this.bookingDates = bookingDates;
							}

							/**
							 * Get the 'DateControlled' attribute value.
							 * 
							 * @return value
							 */
							public String getDateControlled() {
								return dateControlled;
							}

							/**
							 * Set the 'DateControlled' attribute value.
							 * 
							 * @param dateControlled
							 */
							public void setDateControlled(String dateControlled) {
								this.dateControlled = dateControlled;
							}

							/**
							 * Get the 'OfferSubCode' attribute value.
							 * 
							 * @return value
							 */
							public String getOfferSubCode() {
								return offerSubCode;
							}

							/**
							 * Set the 'OfferSubCode' attribute value.
							 * 
							 * @param offerSubCode
							 */
							public void setOfferSubCode(String offerSubCode) {
								this.offerSubCode = offerSubCode;
							}

							public static Units JiBX_binding_FlightPriceRS_newinstance_1_0(Units obj,
									UnmarshallingContext ctx) throws JiBXException {
								if (obj == null) {
									obj = new Units();
								}
								return obj;
							}

							public static Units JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Units obj,
									UnmarshallingContext ctx) throws JiBXException {
								// Tracked push makes this object the current one for ID and
								// reference tracking while attributes are read.
								ctx.pushTrackedObject(obj);
								obj.setDateControlled(ctx.attributeText(null, "DateControlled", null));
								obj.setOfferSubCode(ctx.attributeText(null, "OfferSubCode", null));
								ctx.popObject();
								return obj;
							}

							public static Units JiBX_binding_FlightPriceRS_unmarshal_1_0(Units obj,
									UnmarshallingContext ctx) throws JiBXException {
								String text0;
								ctx.pushObject(obj);
								// InitialUnits, AvailableUnits, PendingUnits and UsedUnits are
								// required in this order but their content is discarded; each is
								// parsed past whole, so any values in them are lost on a round
								// trip.
								ctx.parsePastElement(null, "InitialUnits");
								ctx.parsePastElement(null, "AvailableUnits");
								ctx.parsePastElement(null, "PendingUnits");
								ctx.parsePastElement(null, "UsedUnits");
								// test for presence of nested element
								if (ctx.isAt(null, "DiscountLevel")) {
									ctx.parseToStartTag(null, "DiscountLevel");
									obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_newinstance_1_0(
											obj.getDiscountLevel(), ctx));
									obj.setDiscountLevel(
											DiscountLevel.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(obj.getDiscountLevel(),
													ctx));
									ctx.parsePastStartTag(null, "DiscountLevel");
									obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_unmarshal_1_0(
											obj.getDiscountLevel(), ctx));
									ctx.parsePastCurrentEndTag(null, "DiscountLevel");
								} else {
									obj.setDiscountLevel((DiscountLevel) null);
								}
								// skip all 'Threshold' elements; the presence flag comes from the first check
								boolean first = true;
								// The loop ends at the first element that is not Threshold; zero,
								// one or many Threshold elements are all accepted.
								for (;;) {
									// test for presence of optional element
									boolean present = ctx.isAt(null, "Threshold");
									if (first) {
										obj.flagThresholdPresent(present);
									}
									if (present) {
										ctx.parsePastElement(null, "Threshold");
									} else {
										break;
									}
									first = false;
								}
								// EventType is required here: parseElementText is called with no
								// default, so a missing element fails the parse rather than
								// yielding null.
								text0 = WhitespaceConversions.trim(ctx.parseElementText(null, "EventType", null));
								// The trimmed text must exactly match an enum constant name such
								// as "ENR"; any other value makes valueOf throw
								// IllegalArgumentException instead of a JiBXException.
								obj.setEventType((text0 == null ? null : EventType.valueOf(text0)));
								// CreationDate is likewise read with no default, so it must follow
								// EventType directly.
								text0 = WhitespaceConversions.trim(ctx.parseElementText(null, "CreationDate", null));
								obj.setCreationDate((text0 == null ? null : Utility.deserializeSqlDate(text0)));
								// test for presence of nested element
								if (ctx.isAt(null, "TravelDates")) {
									ctx.parsePastStartTag(null, "TravelDates");
									obj.setTravelDates(TravelDates.JiBX_binding_FlightPriceRS_unmarshal_1_0(
											TravelDates.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTravelDates(), ctx),
											ctx));
									ctx.parsePastCurrentEndTag(null, "TravelDates");
								} else {
									// An absent TravelDates clears the field so a reused Units
									// object does not keep a stale value.
									obj.setTravelDates((TravelDates) null);
								}
								// test for presence of nested element
								if (ctx.isAt(null, "BookingDates")) {
									ctx.parsePastStartTag(null, "BookingDates");
									obj.setBookingDates(BookingDates.JiBX_binding_FlightPriceRS_unmarshal_1_0(
											BookingDates.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getBookingDates(),
													ctx), ctx));
									ctx.parsePastCurrentEndTag(null, "BookingDates");
								} else {
									obj.setBookingDates((BookingDates) null);
								}
								ctx.popObject();
								return obj;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Units obj,
									MarshallingContext ctx) throws JiBXException {
								ctx.pushObject(obj);
								MarshallingContext ictx = ctx;
								// check for null value that has been set
								if (obj.getDateControlled() != null) {
									// The attribute call returns the context, which is reused for
									// OfferSubCode; both attributes are skipped when null,
									// matching the null default on read.
									ictx = ictx.attribute(0, "DateControlled", obj.getDateControlled());
								}
								if (obj.getOfferSubCode() != null) {
									ictx.attribute(0, "OfferSubCode", obj.getOfferSubCode());
								}
								ctx.popObject();
							}

							public static void JiBX_binding_FlightPriceRS_marshal_1_0(Units obj,
									MarshallingContext ctx) throws JiBXException {
								ctx.pushObject(obj);
								MarshallingContext ictx = ctx;
								// The four unit elements are always written empty, whatever the
								// input held, so output never carries unit counts.
								ctx.startTagAttributes(0, "InitialUnits").closeStartEmpty();
								ctx.startTagAttributes(0, "AvailableUnits").closeStartEmpty();
								ctx.startTagAttributes(0, "PendingUnits").closeStartEmpty();
								ctx.startTagAttributes(0, "UsedUnits").closeStartEmpty();
								// check for non-null object for nested optional element
								if (obj.getDiscountLevel() != null) {
									{
										DiscountLevel discountLevel = obj.getDiscountLevel();
										ctx.startTagAttributes(0, "DiscountLevel");
										DiscountLevel.JiBX_binding_FlightPriceRS_marshalAttr_1_0(discountLevel, ctx);
										ctx.closeStartContent();
										DiscountLevel.JiBX_binding_FlightPriceRS_marshal_1_0(discountLevel, ctx);
										ctx.endTag(0, "DiscountLevel");
									}
								}
								// check for presence of optional element
								if (obj.ifThresholdPresent()) {
									ctx.startTagAttributes(0, "Threshold").closeStartEmpty();
								}
								// check for null value that has been set
								if (obj.getEventType() != null) {
									// ictx is reassigned with the context returned by element and
									// then used for CreationDate, keeping both writes on one
									// chained context.
									ictx = ictx.element(0, "EventType", obj.getEventType().name());
								}
								// check for null value that has been set
								if (obj.getCreationDate() != null) {
									ictx.element(0, "CreationDate", Utility.serializeSqlDate(obj.getCreationDate()));
								}
								// check for non-null object for nested optional element
								if (obj.getTravelDates() != null) {
									{
										TravelDates travelDates = obj.getTravelDates();
										// startTag is used instead of startTagAttributes because
										// these wrapper elements have no attributes.
										ctx.startTag(0, "TravelDates");
										TravelDates.JiBX_binding_FlightPriceRS_marshal_1_0(travelDates, ctx);
										ctx.endTag(0, "TravelDates");
									}
								}
								// check for non-null object for nested optional element
								if (obj.getBookingDates() != null) {
									{
										BookingDates bookingDates = obj.getBookingDates();
										ctx.startTag(0, "BookingDates");
										BookingDates.JiBX_binding_FlightPriceRS_marshal_1_0(bookingDates, ctx);
										ctx.endTag(0, "BookingDates");
									}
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
