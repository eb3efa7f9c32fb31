/*
 * Carries three optional text values, InstantPurchase, FeeBasis and CouponType, between XML and
 * Java through the JiBX runtime. Unmarshal reads each element in that order and stores null when
 * it is absent. Marshal writes them in the same order and skips any null one, so absent elements
 * stay absent on a round trip. The static test method reports whether the parser stands on any of
 * the three elements.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ServiceCouponType implements Serializable,IUnmarshallable,IMarshallable{

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * All three fields start null and stay null when their element is missing from the input.
	 */
	private java.lang.String _instantPurchase;
	private java.lang.String _feeBasis;
	private java.lang.String _couponType;


	public java.lang.String getInstantPurchase() {
		return this._instantPurchase;
	}

	public void setInstantPurchase(java.lang.String _instantPurchase) {
		this._instantPurchase = _instantPurchase;
	}

	public java.lang.String getFeeBasis() {
		return this._feeBasis;
	}

	public void setFeeBasis(java.lang.String _feeBasis) {
		this._feeBasis = _feeBasis;
	}

	public java.lang.String getCouponType() {
		return this._couponType;
	}

	public void setCouponType(java.lang.String _couponType) {
		this._couponType = _couponType;
	}


/**
 * Reuses the given coupon when non-null, and otherwise creates one for unmarshal to fill.
 */
public static com.evtavan.farelogix.ndc.ServiceCouponType JiBX_farelogix_ndc_newinstance_1_0
 (com.evtavan.farelogix.ndc.ServiceCouponType coupon, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  if (coupon == null) {
      coupon = new com.evtavan.farelogix.ndc.ServiceCouponType();
    }

    return coupon;
  }

public static com.evtavan.farelogix.ndc.ServiceCouponType JiBX_farelogix_ndc_unmarshal_1_0
 (com.evtavan.farelogix.ndc.ServiceCouponType coupon, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushTrackedObject(coupon);

  {
 java.lang.String instantPurchase;
      // The null default makes the element optional. If the parser is not at InstantPurchase, the
      // field becomes null and reading moves on to FeeBasis, so the three must appear in this
      // order.
      instantPurchase = ctx.parseElementText(null, "InstantPurchase", null);
      coupon.setInstantPurchase(instantPurchase);
    }

    {
 java.lang.String feeBasis;
      feeBasis = ctx.parseElementText(null, "FeeBasis", null);
      coupon.setFeeBasis(feeBasis);
    }

     {
 java.lang.String couponType;
      couponType = ctx.parseElementText(null, "CouponType", null);
      coupon.setCouponType(couponType);
    }
    ctx.popObject();
      return coupon;
    }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceCouponType").unmarshal(this, ctx);
  }

	public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.ServiceCouponType";
  }

/**
 * Each field is written only when non-null. With only feeBasis set, the output holds just a
 * FeeBasis element.
 */
public static void JiBX_farelogix_ndc_marshal_1_0
 (com.evtavan.farelogix.ndc.ServiceCouponType coupon, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushObject(coupon);

  {
 java.lang.String instantPurchase;
      instantPurchase = coupon.getInstantPurchase();
      if (instantPurchase != null) {
          ctx.element((byte) 0, "InstantPurchase", instantPurchase);
      }
    }

    {
 java.lang.String feeBasis;
      feeBasis = coupon.getFeeBasis();
      if (feeBasis != null) {
          ctx.element((byte) 0, "FeeBasis", feeBasis);
      }
    }

     {
 java.lang.String couponType;
      couponType = coupon.getCouponType();
	  if (couponType != null) {
	      ctx.element((byte) 0, "CouponType", couponType);
	  }
    }
    ctx.popObject();
  }

  /**
   * Java method to marshal object to XML.
   *
   * @param ctx marshalling context
   * @exception JiBXException on error in marshalling process
   */
  public void marshal(IMarshallingContext ctx) throws JiBXException {
      // invoke mapped marshaller
      ctx.getMarshaller("com.evtavan.farelogix.ndc.ServiceCouponType").marshal(this, ctx);
  }

/**
 * True when the current element is any of the three. Input starting at CouponType yields true even
 * though the first two are missing, and false means none of this type's content is here.
 */
public static boolean JiBX_farelogix_ndc_test_1_0
 (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  return (ctx.isAt(null, "InstantPurchase") || ctx.isAt(null, "FeeBasis") || ctx.isAt(null, "CouponType"));
  }

	/**
	 * Returns the same name used as the lookup key in unmarshal and marshal.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ServiceCouponType";
	}
}
