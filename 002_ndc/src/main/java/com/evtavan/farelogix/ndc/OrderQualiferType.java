/*
 * Holds one OrderKeysType and converts it to and from XML through JiBX. All element work is handed
 * to the marshaller and unmarshaller registered for OrderKeysType, so the wrapper adds no element
 * or attribute of its own.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OrderQualiferType implements Serializable {

  public OrderKeysType getOrderKeys() {
    return orderKeys;
  }

  public void setOrderKeys(OrderKeysType orderKeys) {
    this.orderKeys = orderKeys;
  }

  private OrderKeysType orderKeys;

  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  public static OrderQualiferType JiBX_farelogix_ndc_unmarshal_1_0(OrderQualiferType obj,
  UnmarshallingContext ctx) throws JiBXException {

    ctx.pushTrackedObject(obj);

    OrderKeysType orderKeys = obj.getOrderKeys();
    // The unmarshaller is looked up by class name on each call. It receives the current keys
    // value, and whatever it returns replaces the field.
    obj.setOrderKeys(((OrderKeysType)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderKeysType").unmarshal(orderKeys, ctx))));

    ctx.popObject();

    return obj;

  }

  public static void JiBX_farelogix_ndc_marshal_1_0(OrderQualiferType obj,
  MarshallingContext ctx) throws JiBXException {

    ctx.pushObject(obj);

    OrderKeysType orderKeys = obj.getOrderKeys();
    ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderKeysType").marshal(orderKeys, ctx);

    ctx.popObject();

  }

  public static OrderQualiferType JiBX_farelogix_ndc_newinstance_1_0(OrderQualiferType obj,
  UnmarshallingContext ctx) throws JiBXException {

    if (obj == null) {
      obj = new OrderQualiferType();
    }
    return obj;
  }

  /**
   * This lets a caller skip the qualifier when the input is not positioned at content the
   * OrderKeysType unmarshaller recognises.
   */
  public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

    return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderKeysType").isPresent(ctx);
  }

}
