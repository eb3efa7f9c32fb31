/*
 * Holds a list of named parameters and maps it to and from XML through the JiBX runtime. The
 * instance marshal and unmarshal methods look up this class's registered marshaller or
 * unmarshaller by the name JiBX_getName returns, and that reaches the static methods here. The
 * list goes through the munge adapter, and each nested Param carries Name and TRef attributes plus
 * an empty Value element. Reading and writing both push the object onto the context's stack and
 * pop it at the end, so every push must be matched.
 */
package com.evtavan.farelogix.ndc;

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

public class CustomParams
  implements Serializable, IUnmarshallable, IMarshallable
{
  /**
   * Starts as an empty list, so a fresh instance passed to unmarshal hands an existing, empty list
   * to the adapter rather than null.
   */
  private List<Param> paramList = new ArrayList<>();
  /**
   * Lists, between bar delimiters, the binding factory class that the JiBX runtime associates with
   * this class.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  public List<Param> getParamList()
  {
    return this.paramList;
  }

  public void setParamList(List<Param> paramList) {
    this.paramList = paramList;
  }

  public static CustomParams JiBX_farelogix_ndc_newinstance_1_0(CustomParams obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    // Reuses a caller-supplied instance when one exists, so unmarshalling can fill an object
    // already in hand; only a null argument creates a new one.
    if (obj == null) {
      obj = new CustomParams();
    }
    return obj;
  }

  public static CustomParams JiBX_farelogix_ndc_unmarshal_1_0(CustomParams obj, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(obj);

    // The current list is passed through the adapter's newinstance and unmarshal routines, and
    // whatever list they return replaces paramList.
    obj.setParamList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_447(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getParamList(), ctx), ctx));

    ctx.popObject();

    return obj;
  }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CustomParams").unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.CustomParams";
  }

  public static void JiBX_farelogix_ndc_marshal_1_0(CustomParams obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);

    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_448(obj.getParamList(), ctx);

    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ndc.CustomParams").marshal(this, ctx);
  }

  public static class Param
    implements Serializable
  {
    private String name;
    private String TRef;

    public String getName()
    {
      return this.name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getTRef() {
      return this.TRef;
    }

    public void setTRef(String TRef) {
      this.TRef = TRef;
    }

    public static CustomParams.Param JiBX_farelogix_ndc_newinstance_1_0(CustomParams.Param obj, UnmarshallingContext ctx)
      throws JiBXException
    {
      if (obj == null) {
        obj = new CustomParams.Param();
      }
      return obj;
    }

    public static CustomParams.Param JiBX_farelogix_ndc_unmarshalAttr_1_0(CustomParams.Param obj, UnmarshallingContext ctx) throws JiBXException
    {
      ctx.pushTrackedObject(obj);

      // The two-argument form has no default, so a Name attribute is required, while TRef falls
      // back to null when absent.
      obj.setName(ctx.attributeText(null, "Name"));

      obj.setTRef(ctx.attributeText(null, "TRef", null));

      ctx.popObject();

      return obj;
    }

    public static CustomParams.Param JiBX_farelogix_ndc_unmarshal_1_0(CustomParams.Param obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);

      // The Value element's content is skipped rather than read, so nothing from it reaches Param.
      ctx.parsePastElement("http://ndc.farelogix.com/aug", "Value");

      ctx.popObject();

      return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(CustomParams.Param obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);

      MarshallingContext _mapped = ctx.attribute(0, "Name", obj.getName());
      // TRef is written only when set, matching its optional read, while Name is always written.
      if (obj.getTRef() != null) {
        _mapped = _mapped.attribute(0, "TRef", obj.getTRef());
      }

      ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(CustomParams.Param obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);

      ctx.startTagNamespaces(3, "Value", new int[] { 3 }, new String[] { "ns1" }).closeStartEmpty();

      ctx.popObject();
    }
  }
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.CustomParams";
  }
}
