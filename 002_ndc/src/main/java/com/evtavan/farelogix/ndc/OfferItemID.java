/*
 * Maps an item identifier element whose attributes and content are handled entirely by ItemIDType,
 * adding no fields of its own. Each static hook pushes the instance onto the context's object
 * stack, delegates to the matching ItemIDType attribute or content method, and pops it again. The
 * instance methods marshal and unmarshal look up the handler registered under the fully qualified
 * class name and pass this object to it. For that reason, the name strings here must match the
 * name the binding registers for this class.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OfferItemID extends ItemIDType implements Serializable, IUnmarshallable, IMarshallable {
  
  public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
  
  public static OfferItemID JiBX_farelogix_ndc_newinstance_2_0
    (OfferItemID instance, UnmarshallingContext ctx) throws JiBXException {
    if (instance == null) {
      instance = new OfferItemID();
    }
    return instance;
  }
  
  /**
   * Attribute reading pushes the instance as a tracked object, while content reading below uses
   * pushObject. Each call is balanced by popObject.
   */
  public static OfferItemID JiBX_farelogix_ndc_unmarshalAttr_2_0
    (OfferItemID instance, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(instance);
    ItemIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
    ctx.popObject();
    return instance;
  }
  
  public static OfferItemID JiBX_farelogix_ndc_unmarshal_2_0
    (OfferItemID instance, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushObject(instance);
    ItemIDType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
    ctx.popObject();
    return instance;
  }
  
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    // The lookup key must equal the name under which the binding registered this class.
    IUnmarshaller um = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID");
    um.unmarshal(this, ctx);
  }
  
  /**
   * Accessor for name of this structure.
   * @return name.
   */
  public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.OfferItemID";
  }
  
  /**
   * Attributes and content are written by separate calls, so the caller must open the start tag
   * before this call and close it before the content is marshalled.
   */
  public static void JiBX_farelogix_ndc_marshalAttr_2_0
    (OfferItemID instance, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(instance);
    ItemIDType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
    ctx.popObject();
  }
  
  public static void JiBX_farelogix_ndc_marshal_2_0
    (OfferItemID instance, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(instance);
    ItemIDType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
    ctx.popObject();
  }
  
  public void marshal(IMarshallingContext ctx) throws JiBXException {
    IMarshaller um = ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferItemID");
    um.marshal(this, ctx);
  }
    /**
     * Returns the same string as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferItemID";
    }
}
