/*
 * Binds UnstructuredFareCalcType to an element named UnstructuredFareCalcInfo, a tag name that
 * differs from the class name, and serves as both its JiBX marshaller and unmarshaller. Only
 * element content is handled, and no attributes are read or written for it.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcUnstructuredFareCalcType_access implements IUnmarshaller, IMarshaller {
  public final boolean isExtension(String parms) {
    if (!parms.equals("com.evtavan.farelogix.ndc.UnstructuredFareCalcType")) { return false; }
    return true;
  }

  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "UnstructuredFareCalcInfo");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
    UnmarshallingContext tctx = (UnmarshallingContext)ctx;
    if (obj == null) { obj = UnstructuredFareCalcType.JiBX_farelogix_ndc_newinstance_1_0(null, tctx); }
    UnstructuredFareCalcType inst = (UnstructuredFareCalcType)obj;
    // Consumes the opening tag in one step because no attributes need reading first; a missing or
    // differently named element makes the runtime raise a JiBXException.
    tctx.parsePastStartTag(null, "UnstructuredFareCalcInfo");
    inst = UnstructuredFareCalcType.JiBX_farelogix_ndc_unmarshal_1_0(inst, tctx);
    tctx.parsePastCurrentEndTag(null, "UnstructuredFareCalcInfo");
    return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
    MarshallingContext ctx = (MarshallingContext)ictx;
    UnstructuredFareCalcType inst = (UnstructuredFareCalcType)obj;
    // The element name goes in namespace index 0, while the tag also declares namespace index 0x3
    // under the prefix ns1 for nested content written by the helper.
    ctx.startTagNamespaces(0, "UnstructuredFareCalcInfo", new int[] { 0x3 }, new String[] { "ns1" });
    ctx.closeStartContent();
    UnstructuredFareCalcType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
    ctx.endTag(0, "UnstructuredFareCalcInfo");
    ictx.popNamespaces();
  }
}
