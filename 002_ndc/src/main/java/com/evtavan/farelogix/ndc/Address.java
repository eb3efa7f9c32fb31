/*
 * Holds an address as an exclusive choice between a core form and a detail form, tracked by an int
 * selector where -1 means nothing is chosen. Each setter records its branch through
 * setAddressSelect, which refuses to switch branches until clearAddressSelect resets the selector.
 * Unmarshalling fills whichever branch is present in the input, and marshalling writes only the
 * branch the selector names.
 */
package com.evtavan.farelogix.ndc;

public class Address implements java.io.Serializable
		, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
	/**
	 * Starts at -1, so a new Address has no branch chosen and both if methods return false.
	 */
	private int addressSelect = -1;
	private final static int ADDRESS_CORE_CHOICE = 0;
	private com.evtavan.farelogix.ndc.AddressCoreType addressCore;
	private final static int ADDRESS_DETAIL_CHOICE = 1;
	private com.evtavan.farelogix.ndc.AddressDetailType addressDetail;
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	private void setAddressSelect(int choice)
	{
		// Setting the same branch again is allowed: setAddressCore twice keeps the selector at 0,
		// while setAddressCore followed by setAddressDetail throws unless clearAddressSelect runs
		// between them.
		if (addressSelect == -1) {
			addressSelect = choice;
		} else if (addressSelect != choice) {
			throw new IllegalStateException("Need to call clearAddressSelect() before changing existing choice");
		}
	}

	public void clearAddressSelect()
	{
		// Resets only the selector; the field of the earlier branch keeps its value but is no
		// longer written when marshalling.
		addressSelect = -1;
	}

	public boolean ifAddressCore()
	{
		return (addressSelect == ADDRESS_CORE_CHOICE);
	}

	public com.evtavan.farelogix.ndc.AddressCoreType getAddressCore()
	{
		return addressCore;
	}

	public void setAddressCore(com.evtavan.farelogix.ndc.AddressCoreType val)
	{
		setAddressSelect(ADDRESS_CORE_CHOICE);
		addressCore = val;
	}

	public boolean ifAddressDetail()
	{
		return (addressSelect == ADDRESS_DETAIL_CHOICE);
	}

	public com.evtavan.farelogix.ndc.AddressDetailType getAddressDetail()
	{
		return addressDetail;
	}

	public void setAddressDetail(com.evtavan.farelogix.ndc.AddressDetailType val)
	{
		setAddressSelect(ADDRESS_DETAIL_CHOICE);
		addressDetail = val;
	}

	//
	// Unmarshalling

	public static com.evtavan.farelogix.ndc.Address JiBX_farelogix_ndc_newinstance_1_0
		(com.evtavan.farelogix.ndc.Address obj,
			org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.Address();
		}

		return obj;
	}

	public static com.evtavan.farelogix.ndc.Address JiBX_farelogix_ndc_unmarshal_1_0
		(com.evtavan.farelogix.ndc.Address obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		// The core form is tried first and the detail form only when core is not present; when
		// neither is, both fields and the selector stay unchanged.
		if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressCoreType").isPresent(ctx)) {
			// The current child is passed in so its unmarshaller can fill an existing instance
			// instead of making a new one.
			obj.setAddressCore((com.evtavan.farelogix.ndc.AddressCoreType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressCoreType").unmarshal(obj.getAddressCore(), ctx));
		} else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressDetailType").isPresent(ctx)) {
			obj.setAddressDetail((com.evtavan.farelogix.ndc.AddressDetailType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressDetailType").unmarshal(obj.getAddressDetail(), ctx));
		}
		ctx.popObject();
		return obj;
	}

	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Address").unmarshal(this, ictx);
	}

	public java.lang.String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.Address";
	}

	//
	// Marshalling

	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.Address obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		// This checks the choice flag as well as null values. Only the non-null child of the
		// chosen branch gets written.
		if (obj.ifAddressCore() && obj.getAddressCore() != null) {
			ctx.getMarshaller("com.evtavan.farelogix.ndc.AddressCoreType").marshal(obj.getAddressCore(), ctx);
		}
		if (obj.ifAddressDetail() && obj.getAddressDetail() != null) {
			ctx.getMarshaller("com.evtavan.farelogix.ndc.AddressDetailType").marshal(obj.getAddressDetail(), ctx);
		}
		ctx.popObject();
	}

	public void marshal(org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException
	{
		ictx.getMarshaller("com.evtavan.farelogix.ndc.Address").marshal(this, ictx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.Address";
	}
}
