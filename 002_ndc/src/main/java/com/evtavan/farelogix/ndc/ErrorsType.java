/*
 * Wraps a list of ErrorType entries so it can be read from and written to XML through JiBX. The
 * list itself is handled by static methods on JiBX_farelogix_ndcMungeAdapter. This class pushes
 * itself on the context stack, hands the list over, and pops itself afterwards. The instance
 * methods unmarshal and marshal look up the handler registered under this class name and run it on
 * this object.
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

public class ErrorsType implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * Starts as an empty list, so reading and appending work before any setter call. The setter
	 * may replace it with any list, including null.
	 */
	private List<ErrorType> errorList = new ArrayList<ErrorType>();

	public static final String JiBX_bindingList =
	    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public ErrorsType() {
	}

	public List<ErrorType> getErrorList() {
		return errorList;
	}

	public void setErrorList(
				 List<ErrorType> errorList
				) {
		this.errorList = errorList;
	}

	public static ErrorsType
	 JiBX_farelogix_ndc_newinstance_1_0
	            (ErrorsType obj, UnmarshallingContext ctx) throws JiBXException {
	    if (obj == null) {
	        obj = new ErrorsType();
	    }
	    return obj;
	}

	public static ErrorsType
	 JiBX_farelogix_ndc_unmarshal_1_0
	            (ErrorsType obj, UnmarshallingContext ctx) throws JiBXException {
	    ctx.pushTrackedObject(obj);

	    // The current list first goes through the adapter's creation step. Whatever list that step
	    // returns is the one that gets filled and then set on this object.
	    obj.setErrorList(
	        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_226(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getErrorList(), ctx), ctx)
	    );

	    ctx.popObject();

	    return obj;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ErrorsType").unmarshal(this, ictx);
	}

	public String JiBX_getName() {
	    return "com.evtavan.farelogix.ndc.ErrorsType";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(ErrorsType obj,
	 MarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);

	    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_227(obj.getErrorList(), ctx);

	    ctx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ndc.ErrorsType").marshal(this, ictx);
	}

	/**
	 * The presence check is handed entirely to the adapter.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	    return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_481(ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ErrorsType";
	}
}
