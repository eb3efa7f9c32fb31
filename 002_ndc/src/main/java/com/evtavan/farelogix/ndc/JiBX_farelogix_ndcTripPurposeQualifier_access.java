/*
 * Converts a TripPurposeQualifier to and from an unqualified TripPurposeQualifier element through
 * the JiBX runtime. The element has no attributes here, so parsing goes straight past the start
 * tag to the content, and writing closes the start tag right after opening it.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcTripPurposeQualifier_access implements IUnmarshaller, IMarshaller {
  public final boolean isExtension(String parms) {
    if (!parms.equals("com.evtavan.farelogix.ndc.TripPurposeQualifier")) { return false; }
    return true;
  }

  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    // Lets a caller test for an optional element before calling unmarshal, without consuming any
    // input.
    return ctx.isAt(null, "TripPurposeQualifier");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
    UnmarshallingContext tctx = (UnmarshallingContext)ctx;
    if (obj == null) { obj = TripPurposeQualifier.JiBX_farelogix_ndc_newinstance_1_0(null, tctx); }
    TripPurposeQualifier inst = (TripPurposeQualifier)obj;
    tctx.parsePastStartTag(null, "TripPurposeQualifier");
    // The returned instance replaces inst, so unmarshal returns whatever this helper hands back,
    // which need not be the object passed in.
    inst = TripPurposeQualifier.JiBX_farelogix_ndc_unmarshal_1_0(inst, tctx);
    tctx.parsePastCurrentEndTag(null, "TripPurposeQualifier");
    return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
    MarshallingContext ctx = (MarshallingContext)ictx;
    TripPurposeQualifier inst = (TripPurposeQualifier)obj;
    ctx.startTagNamespaces(0, "TripPurposeQualifier", new int[] { 0x3 }, new String[] { "ns1" });
    ctx.closeStartContent();
    TripPurposeQualifier.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
    ctx.endTag(0, "TripPurposeQualifier");
    ictx.popNamespaces();
  }
}
