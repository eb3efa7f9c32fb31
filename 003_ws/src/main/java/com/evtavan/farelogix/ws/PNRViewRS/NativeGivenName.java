/*
 * Holds a given name's text and an optional Source attribute, and maps both to and from one XML
 * element through the JiBX runtime. The static hooks split the work by phase: newinstance supplies
 * an object, unmarshalAttr reads Source from the start tag, and unmarshal reads the element text.
 * The marshal pair writes them back in the same attribute-then-content order. The instance marshal
 * and unmarshal methods look up the handler registered under this class name and pass themselves
 * to it.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class NativeGivenName implements Serializable, IUnmarshallable,IMarshallable {

  private String string;
  private String source;
  /**
   * Pipe-delimited names of the binding factories this class belongs to; the JiBX runtime reads
   * this constant to find the factory for the class.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

  public String getString() {
    return string;
  }
  public void setString(String string) {
    this.string = string;
  }
  public String getSource() {
    return source;
  }
  public void setSource(String source) {
    this.source = source;
  }

  public static NativeGivenName JiBX_binding_PNRViewRS_newinstance_1_0(NativeGivenName objectValue, UnmarshallingContext ctx) throws JiBXException {
    // Reuses an instance the caller supplies so unmarshalling can fill an existing object; a new
    // one is made only for a null argument.
    if (objectValue == null) objectValue = new NativeGivenName();
    return objectValue;
  }

  public static NativeGivenName JiBX_binding_PNRViewRS_unmarshalAttr_1_0(NativeGivenName objectValue, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(objectValue);
    // The null default makes a missing Source attribute yield null instead of an error.
    objectValue.setSource(ctx.attributeText(null, "Source", null));
    ctx.popObject();
    return objectValue;
  }

  public static NativeGivenName JiBX_binding_PNRViewRS_unmarshal_1_0(NativeGivenName objectValue, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushObject(objectValue);
    objectValue.setString(ctx.parseContentText());
    ctx.popObject();
    return objectValue;
  }

    public void unmarshal(IUnmarshallingContext ctx)  throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName").unmarshal(this,ctx);
    }

    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName";
    }

  public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(NativeGivenName objectValue, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(objectValue);
    // Source is written only when set, which matches the null default on the read side, so an
    // absent attribute stays absent after a round trip.
    if (objectValue.getSource() != null) ctx.attribute(0, "Source", objectValue.getSource());
    ctx.popObject();
  }

  public static void JiBX_binding_PNRViewRS_marshal_1_0(NativeGivenName objectValue, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(objectValue);
    ctx.content(objectValue.getString());
    ctx.popObject();
  }

    public void marshal(IMarshallingContext ctx)  throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName").marshal(this,ctx);
    }
}
