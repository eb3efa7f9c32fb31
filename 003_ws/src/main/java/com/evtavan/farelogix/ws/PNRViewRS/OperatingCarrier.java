/*
 * Holds an airline code, an airline name, a flight number and a comment, and maps them to and from
 * a sequence of child XML elements. The unmarshal hook reads the children strictly in that order,
 * and each optional child is guarded by a presence check on the current tag. The marshal hook
 * writes them in the same order and skips null optional values. Neither hook handles this
 * element's own start or end tag, which is left to the caller. The code and flight number go
 * through handlers registered for their common types, and the comment uses the nested Comment
 * class.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OperatingCarrier implements Serializable, IUnmarshallable,IMarshallable {

  private AirlineCode airlineCode;
  private String airlineName;
  private FlightNumberWithSuffixType flightNumber;
  private Comment comment;
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

  public AirlineCode getAirlineCode() {
    return airlineCode;
  }
  public void setAirlineCode(AirlineCode airlineCode) {
    this.airlineCode = airlineCode;
  }
  public String getAirlineName() {
    return airlineName;
  }
  public void setAirlineName(String airlineName) {
    this.airlineName = airlineName;
  }
  public FlightNumberWithSuffixType getFlightNumber() {
    return flightNumber;
  }
  public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
    this.flightNumber = flightNumber;
  }
  public Comment getComment() {
    return comment;
  }
  public void setComment(Comment comment) {
    this.comment = comment;
  }

  public static OperatingCarrier JiBX_binding_PNRViewRS_newinstance_1_0(OperatingCarrier objectValue, UnmarshallingContext ctx) throws JiBXException {
    if (objectValue == null) objectValue = new OperatingCarrier();
    return objectValue;
  }

  public static OperatingCarrier JiBX_binding_PNRViewRS_unmarshal_1_0(OperatingCarrier objectValue, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(objectValue);
    // When no AirlineCode element is at the current position the field is set to null, so
    // unmarshalling into a reused object clears a code it held before. When the element is
    // present, the existing code object is passed in to be filled.
    objectValue.setAirlineCode((((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx)) ? (AirlineCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(objectValue.getAirlineCode(), ctx) : null);
    // AirlineName has no presence check, so the element is expected exactly here, right after the
    // optional code.
    objectValue.setAirlineName(ctx.parseElementText(null, "AirlineName"));
    objectValue.setFlightNumber((((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").isPresent(ctx)) ? (FlightNumberWithSuffixType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(objectValue.getFlightNumber(), ctx) : null);
    // Comment is tested by its own tag name, then newinstance reuses the existing Comment or makes
    // one before its text is read.
    objectValue.setComment(!Comment.JiBX_binding_PNRViewRS_test_1_0(ctx) ? null : Comment.JiBX_binding_PNRViewRS_unmarshal_1_0(Comment.JiBX_binding_PNRViewRS_newinstance_1_0(objectValue.getComment(), ctx), ctx));
    ctx.popObject();
    return objectValue;
  }

    public void unmarshal(IUnmarshallingContext ctx)  throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.OperatingCarrier").unmarshal(this,ctx);
    }

    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.PNRViewRS.OperatingCarrier";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.OperatingCarrier";
    }

  public static void JiBX_binding_PNRViewRS_marshal_1_0(OperatingCarrier objectValue, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(objectValue);
    if (objectValue.getAirlineCode() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(objectValue.getAirlineCode(), ctx);
    // AirlineName is written even when null, while the three optional parts are skipped when null.
    ctx.element(0, "AirlineName", objectValue.getAirlineName());
    if (objectValue.getFlightNumber() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(objectValue.getFlightNumber(), ctx);
    if (objectValue.getComment() != null) Comment.JiBX_binding_PNRViewRS_marshal_1_0(objectValue.getComment(), ctx);
    ctx.popObject();
  }

    public void marshal(IMarshallingContext ctx)  throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.OperatingCarrier").marshal(this,ctx);
    }

/**
 * Wraps the text of a single Comment child element. Unlike the outer class it has no instance
 * marshal or unmarshal methods, and it is read and written through the outer class's hooks.
 */
public static class Comment implements Serializable {

  private String comment;
  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "Comment");
  }

  public static Comment JiBX_binding_PNRViewRS_newinstance_1_0(Comment objectValue, UnmarshallingContext ctx) throws JiBXException {
    if (objectValue == null) objectValue = new Comment();
    return objectValue;
  }

  public static Comment JiBX_binding_PNRViewRS_unmarshal_1_0(Comment objectValue, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(objectValue);
    // parseElementText consumes the whole Comment element, from start tag through end tag, leaving
    // the parser on whatever follows.
    objectValue.setComment(ctx.parseElementText(null, "Comment"));
    ctx.popObject();
    return objectValue;
  }


  public static void JiBX_binding_PNRViewRS_marshal_1_0(Comment objectValue, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(objectValue);
    ctx.element(0, "Comment", objectValue.getComment());
    ctx.popObject();
  }

}
}
