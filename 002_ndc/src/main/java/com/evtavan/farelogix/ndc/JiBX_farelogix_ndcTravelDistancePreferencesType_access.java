/*
 * Reads and writes a TravelDistancePreferencesType as an unqualified TripDistance element through
 * the JiBX runtime, acting as both unmarshaller and marshaller for that class. Each direction
 * handles attributes and content in separate steps: attributes are read or written while the start
 * tag is still open, and child content then goes through the class's own static helpers.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcTravelDistancePreferencesType_access implements IUnmarshaller, IMarshaller {
  public final boolean isExtension(String parms) {
    if (!parms.equals("com.evtavan.farelogix.ndc.TravelDistancePreferencesType")) { return false; }
    return true;
  }

  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "TripDistance");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
    UnmarshallingContext tctx = (UnmarshallingContext)ctx;
    // With no target object from the caller, a fresh one comes from the class's static factory;
    // otherwise the given object is filled in place.
    if (obj == null) { obj = TravelDistancePreferencesType.JiBX_farelogix_ndc_newinstance_1_0(null, tctx); }
    TravelDistancePreferencesType inst = (TravelDistancePreferencesType)obj;
    // Stopping at the start tag, not past it, keeps its attributes available to the attribute
    // reader on the next line.
    tctx.parseToStartTag(null, "TripDistance");
    inst = TravelDistancePreferencesType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, tctx);
    tctx.parsePastStartTag(null, "TripDistance");
    inst = TravelDistancePreferencesType.JiBX_farelogix_ndc_unmarshal_1_0(inst, tctx);
    tctx.parsePastCurrentEndTag(null, "TripDistance");
    return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
    MarshallingContext ctx = (MarshallingContext)ictx;
    TravelDistancePreferencesType inst = (TravelDistancePreferencesType)obj;
    ctx.startTagNamespaces(0, "TripDistance", new int[] { 0x3 }, new String[] { "ns1" });
    TravelDistancePreferencesType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
    ctx.closeStartContent();
    TravelDistancePreferencesType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
    ctx.endTag(0, "TripDistance");
    ictx.popNamespaces();
  }
}
