/*
 * Holds the other-ticket-numbers value as one string taken from the text body of an XML element;
 * the string is not split or converted. newinstance supplies or reuses the object, and the static
 * unmarshal and marshal copy the text in and out. The public marshal and unmarshal delegate to the
 * handler registered under the class name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OtherTicketNumbers
  implements Serializable, IUnmarshallable, IMarshallable
{
  private String otherTicketNumbers;

  public String getOtherTicketNumbers()
  {
    return this.otherTicketNumbers;
  }

  public void setOtherTicketNumbers(String otherTicketNumbers)
  {
    this.otherTicketNumbers = otherTicketNumbers;
  }

  /**
   * When null is passed a new OtherTicketNumbers is created; otherwise the given object is
   * returned, so reading overwrites an existing instance.
   */
  public static OtherTicketNumbers JiBX_binding_CommonTicketingTypes_newinstance_1_0(OtherTicketNumbers instance, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (instance == null) {
      instance = new OtherTicketNumbers();
    }
    return instance;
  }

  public static OtherTicketNumbers JiBX_binding_CommonTicketingTypes_unmarshal_1_0(OtherTicketNumbers instance, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(instance);


    // The whole element body becomes one string, with its whitespace left untouched.
    instance.setOtherTicketNumbers(ctx.parseContentText());
    ctx.popObject();
    return instance;
  }

  public void unmarshal(IUnmarshallingContext ctx)
    throws JiBXException
  {
    ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OtherTicketNumbers").unmarshal(this, ctx);
  }

  /**
   * Returns the fully qualified class name, the lookup key used by marshal and unmarshal below.
   */
  public String JiBX_getName()
  {
    return "com.evtavan.farelogix.ws.CommonTicketingTypes.OtherTicketNumbers";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.OtherTicketNumbers";
  }

  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

  public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(OtherTicketNumbers instance, MarshallingContext ctx) throws JiBXException
  {
    ctx.pushObject(instance);
    // Writes the stored string back as the element's text content without any change.
    ctx.content(instance.getOtherTicketNumbers());

    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx)
    throws JiBXException
  {
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OtherTicketNumbers").marshal(this, ctx);
  }
}
