/*
 * Holds a single java.sql.Date carried as the text body of an XML element, converting between that
 * text and the date on read and write. newinstance supplies or reuses the object, and the static
 * unmarshal and marshal do the conversion. The public marshal and unmarshal look up the handler
 * registered under the class name and pass this object to it.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.sql.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OriginalIssueDate
  implements Serializable, IUnmarshallable, IMarshallable
{
  private Date originalIssueDate;

  public Date getOriginalIssueDate()
  {
    return this.originalIssueDate;
  }

  public void setOriginalIssueDate(Date originalIssueDate)
  {
    this.originalIssueDate = originalIssueDate;
  }

  /**
   * Returns the given object unchanged, or a new empty one when null is passed, so reading can
   * fill an existing instance.
   */
  public static OriginalIssueDate JiBX_binding_CommonTicketingTypes_newinstance_1_0(OriginalIssueDate instance, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (instance == null) {
      instance = new OriginalIssueDate();
    }
    return instance;
  }

  public static OriginalIssueDate JiBX_binding_CommonTicketingTypes_unmarshal_1_0(OriginalIssueDate instance, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(instance);

    // Null text leaves the date null. Otherwise surrounding whitespace is trimmed before the text
    // is parsed as an XML schema date in year-month-day form, and text that does not parse makes
    // the utility throw.
    String txt = ctx.parseContentText();
    instance.setOriginalIssueDate(txt == null ? null : 
      Utility.deserializeSqlDate(WhitespaceConversions.trim(txt)));
    ctx.popObject();
    return instance;
  }

  public void unmarshal(IUnmarshallingContext ctx)
    throws JiBXException
  {
    ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate").unmarshal(this, ctx);
  }

  /**
   * Returns the fully qualified class name, which is the same key used to find this type's
   * marshaller and unmarshaller.
   */
  public String JiBX_getName()
  {
    return "com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate";
  }

  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

  public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(OriginalIssueDate instance, MarshallingContext ctx) throws JiBXException
  {
    ctx.pushObject(instance);
    // Formats the stored date back into the same schema date text that the read side parses.
    ctx.content(Utility.serializeSqlDate(instance.getOriginalIssueDate()));

    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx)
    throws JiBXException
  {
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate").marshal(this, ctx);
  }
}
