/*
 * Binds an element whose text content goes to the string field and whose optional QFees attribute
 * goes to an enum field, using JiBX. The attribute and the text are handled by separate static
 * methods: unmarshalAttr and marshalAttr for the attribute, unmarshal and marshal for the text. On
 * output the attribute belongs to the start tag, so it has to be written before the element's
 * content.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class AgencyType implements java.io.Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Only the names Y and N are accepted for the attribute value.
	 */
	public enum QFees implements java.io.Serializable {
		
		Y, N;		
		
	}
	
	private String string;

	private QFees QFees1;
	
	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}

	public QFees getQFees1() {
		return QFees1;
	}

	public void setQFees1(QFees qFees) {
		QFees1 = qFees;
	}

	public AgencyType() {
		super();
	}
	
	/**
	 * Names, between bars, the binding factory that JiBX uses for AgencyType.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

	/**
	 * Reuses a non-null argument and creates a new instance only for null.
	 */
	public static AgencyType JiBX_binding_CommonTicketingTypes_newinstance_1_0(AgencyType instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
	       if (instance==null) return new AgencyType();
		return instance;
	}
	
	public static AgencyType JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
	  (AgencyType instance, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException
	{
		ictx.pushTrackedObject(instance);
	
		String valstr;
	
		// A missing QFees attribute yields null here, and surrounding whitespace is removed, so "
		// Y " is read as Y.
		valstr = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "QFees", null));
		// Null leaves QFees1 unset. Any other text goes to valueOf, which throws
		// IllegalArgumentException unless it is exactly Y or N; for example "y" fails.
		instance.setQFees1(valstr==null?null:QFees.valueOf(valstr));
	
		ictx.popObject();
	  return instance;
	}
	
	public static AgencyType JiBX_binding_CommonTicketingTypes_unmarshal_1_0

	(AgencyType instance, org.jibx.runtime.impl.UnmarshallingContext ictx)

	throws org.jibx.runtime.JiBXException

{

	ictx.pushObject(instance);

// The element's text becomes string; the attribute is read separately by unmarshalAttr.
instance.setString(ictx.parseContentText());
	
	
	ictx.popObject();

	return instance;

}

 

/**
 * Hands this object to the unmarshaller registered under this class's name, so the fields are
 * filled in place.
 */
public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException

{

	org.jibx.runtime.IUnmarshaller work;
	work = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType");
	work.unmarshal(this, ctx);
	
}

public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType";
        }

public String JiBX_className() {
    return "com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType";
}
        
/*
 * writes the QFees attribute when it is set
 */
public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType instance, org.jibx.runtime.impl.MarshallingContext ictx)
  throws org.jibx.runtime.JiBXException
{
	ictx.pushObject(instance);

	// name() gives the constant's declared name, so Y is written as QFees="Y", the same form that
	// valueOf reads back.
	if (instance.getQFees1() != null)
		ictx.attribute(0, "QFees", instance.getQFees1().name());

	ictx.popObject();
}

public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType instance, org.jibx.runtime.impl.MarshallingContext ictx)
            throws org.jibx.runtime.JiBXException
        {
            ictx.pushObject(instance);

            // Writes string as the element's text content, after any attribute written by
            // marshalAttr.
            ictx.content(instance.getString());
            ictx.popObject();
        }
public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException
{
org.jibx.runtime.IMarshaller work;
work = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType");
work.marshal(this, ctx);
}


}
