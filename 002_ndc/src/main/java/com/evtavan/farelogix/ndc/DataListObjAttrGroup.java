/*
 * Carries the refs and ListKey attributes of an enclosing XML element, read and written only as
 * attributes, so its methods act on the start tag that is current or still open.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class DataListObjAttrGroup
  implements Serializable
{
  private String refs;
  private String listKey;
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  public String getRefs()
  {
    return this.refs;
  }

  public void setRefs(String refs) {
    this.refs = refs;
  }

  public String getListKey() {
    return this.listKey;
  }

  public void setListKey(String listKey) {
    this.listKey = listKey;
  }

  public static DataListObjAttrGroup JiBX_farelogix_ndc_newinstance_1_0(DataListObjAttrGroup obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (obj == null) {
      obj = new DataListObjAttrGroup();
    }
    return obj;
  }

  public static DataListObjAttrGroup JiBX_farelogix_ndc_unmarshalAttr_1_0(DataListObjAttrGroup obj, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(obj);

    // refs defaults to null when missing, but ListKey is read without a default and so must be
    // present.
    obj.setRefs(ctx.attributeText(null, "refs", null));

    obj.setListKey(ctx.attributeText(null, "ListKey"));

    ctx.popObject();

    return obj;
  }

  public static void JiBX_farelogix_ndc_marshalAttr_1_0(DataListObjAttrGroup obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);

    MarshallingContext _mapped = ctx;
    // Only a non-null refs produces an attribute, while ListKey is written unconditionally.
    if (obj.getRefs() != null) {
      _mapped = _mapped.attribute(0, "refs", obj.getRefs());
    }
    _mapped.attribute(0, "ListKey", obj.getListKey());

    ctx.popObject();
  }

  public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
    // Reports whether either attribute is present on the current element; for example, it is true
    // when only refs appears.
    if ((ctx.hasAttribute(null, "refs")) || 
      (ctx.hasAttribute(null, "ListKey"))) {
      return true;
    }
    return false;
  }
}
