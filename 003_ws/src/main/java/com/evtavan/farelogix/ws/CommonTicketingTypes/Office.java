/*
 * Maps an XML element whose text body goes into string and whose optional Type attribute, limited
 * to PCC or IATA, goes into type. Reading works on one object in steps: newinstance supplies or
 * reuses it, unmarshalAttr reads the attribute from the start tag, and unmarshal reads the text
 * body. Writing mirrors this, with marshalAttr for the attribute and marshal for the body. The
 * public marshal and unmarshal methods only look up the handler registered under the class name
 * and pass this object to it.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Office
  implements Serializable, IUnmarshallable, IMarshallable
{
  private String string;

  private Office.Type type;

  public String getString()
  {
    return this.string;
  }

  public void setString(String string)
  {
    this.string = string;
  }

  public Office.Type getType()
  {
    return this.type;
  }

  public void setType(Office.Type type)
  {
    this.type = type;
  }

  /**
   * Returns the caller's object when one is given, so unmarshalling fills an existing Office in
   * place; a new one is built only when null is passed.
   */
  public static Office JiBX_binding_CommonTicketingTypes_newinstance_1_0(Office instance, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (instance == null) {
      instance = new Office();
    }
    return instance;
  }

  public static Office JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Office instance, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(instance);


    // A missing attribute gives null and leaves type null. Present text is trimmed and must then
    // match a constant name exactly, so " IATA " gives IATA, while "pcc" makes valueOf throw
    // IllegalArgumentException.
    String txt = ctx.attributeText(null, "Type", null);
    instance.setType(txt == null ? null : 
      Office.Type.valueOf(WhitespaceConversions.trim(txt)));
    ctx.popObject();
    return instance;
  }

  public static Office JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Office instance, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushObject(instance);


    instance.setString(ctx.parseContentText());
    ctx.popObject();
    return instance;
  }

  public void unmarshal(IUnmarshallingContext ctx)
    throws JiBXException
  {
    ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Office").unmarshal(this, ctx);
  }

  public String JiBX_getName()
  {
    return "com.evtavan.farelogix.ws.CommonTicketingTypes.Office";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.Office";
  }

  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

  public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Office instance, MarshallingContext ctx) throws JiBXException
  {
    ctx.pushObject(instance);
    // The attribute is written only for a non-null type, using the constant's name, so a null type
    // writes no attribute and reads back as null.
    if ((instance.getType() != null)) {
      ctx.attribute(0, "Type", instance.getType().name());
    }
    ctx.popObject();
  }

  public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Office instance, MarshallingContext ctx) throws JiBXException
  {
    ctx.pushObject(instance);
    ctx.content(instance.getString());

    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx)
    throws JiBXException
  {
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Office").marshal(this, ctx);
  }

  public static enum Type
    implements Serializable
  {
    PCC, 
    IATA;
  }
}
