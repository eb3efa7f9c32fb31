/*
 * Holds the original issue place as the raw text body of one XML element, with no trimming or
 * conversion in either direction. newinstance supplies or reuses the object, and the static
 * unmarshal and marshal move the string. The public marshal and unmarshal find the handler
 * registered under the class name and delegate to it.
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

public class OriginalIssuePlace
  implements Serializable, IUnmarshallable, IMarshallable
{
  private String originalIssuePlace;

  public String getOriginalIssuePlace()
  {
    return this.originalIssuePlace;
  }

  public void setOriginalIssuePlace(String originalIssuePlace)
  {
    this.originalIssuePlace = originalIssuePlace;
  }

  /**
   * Fills the caller's object when one is passed and creates a new OriginalIssuePlace only for
   * null, so the value can be read into an existing instance.
   */
  public static OriginalIssuePlace JiBX_binding_CommonTicketingTypes_newinstance_1_0(OriginalIssuePlace instance, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (instance == null) {
      instance = new OriginalIssuePlace();
    }
    return instance;
  }

  public static OriginalIssuePlace JiBX_binding_CommonTicketingTypes_unmarshal_1_0(OriginalIssuePlace instance, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(instance);


    // Stores the content text exactly as read, so surrounding whitespace is kept, unlike the
    // trimmed parsing in the date and office types.
    instance.setOriginalIssuePlace(ctx.parseContentText());
    ctx.popObject();
    return instance;
  }

  public void unmarshal(IUnmarshallingContext ctx)
    throws JiBXException
  {
    ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace").unmarshal(this, ctx);
  }

  /**
   * Gives the fully qualified class name, the same key that marshal and unmarshal use to look up
   * their handlers.
   */
  public String JiBX_getName()
  {
    return "com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace";
  }

  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

  public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(OriginalIssuePlace instance, MarshallingContext ctx) throws JiBXException
  {
    ctx.pushObject(instance);
    // Writes the stored string back unchanged as the element body.
    ctx.content(instance.getOriginalIssuePlace());

    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx)
    throws JiBXException
  {
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace").marshal(this, ctx);
  }
}
