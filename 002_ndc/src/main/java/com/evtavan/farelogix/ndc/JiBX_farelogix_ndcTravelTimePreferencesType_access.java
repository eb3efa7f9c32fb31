/*
 * Maps TravelTimePreferencesType to a TripTime element with no namespace, implementing both JiBX
 * interfaces so one object parses and writes it. Parsing stops at the start tag, reads attributes,
 * steps past the tag, reads content and consumes the end tag, and writing follows the same order.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcTravelTimePreferencesType_access implements IUnmarshaller, IMarshaller {
  /**
   * Returns true only for this exact fully qualified class name string, so any other text,
   * including a subclass name, yields false.
   */
  public final boolean isExtension(String parms) {
    if (!parms.equals("com.evtavan.farelogix.ndc.TravelTimePreferencesType")) { return false; }
    return true;
  }

  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "TripTime");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
    UnmarshallingContext tctx = (UnmarshallingContext)ctx;
    if (obj == null) { obj = TravelTimePreferencesType.JiBX_farelogix_ndc_newinstance_1_0(null, tctx); }
    TravelTimePreferencesType inst = (TravelTimePreferencesType)obj;
    tctx.parseToStartTag(null, "TripTime");
    inst = TravelTimePreferencesType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, tctx);
    tctx.parsePastStartTag(null, "TripTime");
    inst = TravelTimePreferencesType.JiBX_farelogix_ndc_unmarshal_1_0(inst, tctx);
    tctx.parsePastCurrentEndTag(null, "TripTime");
    return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
    MarshallingContext ctx = (MarshallingContext)ictx;
    TravelTimePreferencesType inst = (TravelTimePreferencesType)obj;
    ctx.startTagNamespaces(0, "TripTime", new int[] { 0x3 }, new String[] { "ns1" });
    // Attributes must be written before closeStartContent, because once the start tag is closed no
    // more attributes can be added to it.
    TravelTimePreferencesType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
    ctx.closeStartContent();
    TravelTimePreferencesType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
    ctx.endTag(0, "TripTime");
    // Restores the namespace table that was in effect before the push at the top of this method.
    ictx.popNamespaces();
  }
}
