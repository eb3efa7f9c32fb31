/*
 * Holds a list of Vendor entries and hands the reading and writing of that list to static methods
 * on the munge adapter class. On read, the current list passes through the adapter's instance step
 * and then its unmarshal step, and the list that comes back replaces vendorList. On write, the
 * list goes to the adapter's marshal step. The public marshal and unmarshal delegate to the
 * handlers registered under the class name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OtherVendorInformation
  implements Serializable, IUnmarshallable, IMarshallable
{
  /**
   * Starts as an empty ArrayList, so a new object has a list to offer the adapter instead of null.
   * setVendorList can still replace it, including with null.
   */
  private List<Vendor> vendorList = new ArrayList<>();

  public List<Vendor> getVendorList()
  {
    return this.vendorList;
  }

  public void setVendorList(List<Vendor> vendorList)
  {
    this.vendorList = vendorList;
  }

  /**
   * Returns the passed object, or a new one with an empty list when null is given, so vendors can
   * be read into an existing instance.
   */
  public static OtherVendorInformation JiBX_binding_CommonTicketingTypes_newinstance_1_0(OtherVendorInformation instance, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (instance == null) {
      instance = new OtherVendorInformation();
    }
    return instance;
  }

  public static OtherVendorInformation JiBX_binding_CommonTicketingTypes_unmarshal_1_0(OtherVendorInformation instance, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(instance);

    // The existing list is offered to the adapter first, and the list its unmarshal step returns
    // is stored. That may be the same list or a different one, so references held to the old list
    // can go stale.
    instance.setVendorList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_64(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getVendorList(), ctx), ctx));
    ctx.popObject();
    return instance;
  }

  public void unmarshal(IUnmarshallingContext ctx)
    throws JiBXException
  {
    ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OtherVendorInformation").unmarshal(this, ctx);
  }

  public String JiBX_getName()
  {
    return "com.evtavan.farelogix.ws.CommonTicketingTypes.OtherVendorInformation";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.OtherVendorInformation";
  }

  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

  public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(OtherVendorInformation instance, MarshallingContext ctx) throws JiBXException
  {
    ctx.pushObject(instance);

    // Whatever getVendorList currently returns is handed to the adapter as it is.
    JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_65(instance.getVendorList(), ctx);
    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx)
    throws JiBXException
  {
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OtherVendorInformation").marshal(this, ctx);
  }
}
