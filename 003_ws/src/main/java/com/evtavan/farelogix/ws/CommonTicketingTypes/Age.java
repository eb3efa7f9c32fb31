/*
 * Binds an age held as plain text, not as a number, to and from an element's text content through
 * JiBX. The static methods read and write the field, and the instance methods marshal and
 * unmarshal delegate to whatever handler the context holds for this class's fully qualified name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class Age implements java.io.Serializable, IUnmarshallable, IMarshallable {
	
	private String age;

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}
	
	public Age() {
		super();
	}
	
	/**
	 * Bar-delimited list of the binding factory that JiBX consults for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

/**
 * Creates a new Age only when the given instance is null; otherwise the same object is returned
 * and filled.
 */
public static Age JiBX_binding_CommonTicketingTypes_newinstance_1_0(Age instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (instance==null) return new Age();
	return instance;
	}


public static Age JiBX_binding_CommonTicketingTypes_unmarshal_1_0

	(Age instance, org.jibx.runtime.impl.UnmarshallingContext ictx)

	throws org.jibx.runtime.JiBXException

{

	ictx.pushTrackedObject(instance);

// The element's text is stored as is, with no numeric parsing, so any text content is accepted as
// an age.
instance.setAge(ictx.parseContentText());
	
	
	ictx.popObject();

	return instance;

}

 

/**
 * Looks up the unmarshaller by this class's name and passes this object, so the result lands in
 * the current instance.
 */
public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException

{

	org.jibx.runtime.IUnmarshaller work;
	work = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Age");
	work.unmarshal(this, ctx);
	
}

public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Age";
        }

public String JiBX_className() {
    return "com.evtavan.farelogix.ws.CommonTicketingTypes.Age";
}

public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Age instance, org.jibx.runtime.impl.MarshallingContext ictx)
            throws org.jibx.runtime.JiBXException
        {
            // The object is pushed before its text is written and popped after, keeping the
            // context stack balanced.
            ictx.pushObject(instance);

            ictx.content(instance.getAge());
            ictx.popObject();
        }
public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException
{
org.jibx.runtime.IMarshaller work;
work = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Age");
work.marshal(this, ctx);
}



}
