package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Type that defines the framework for Service identifiers. ServiceID has an Owner attribute to identify the 
Service Provider that issued the identifier.  It can also contain attributes to further differentiate the ID.
 */
public  class ServiceIDType implements Serializable,IUnmarshallable,IMarshallable
{
    /**
     * Service identification string assigned by the owner.
	 */
	private String string;
    /**
     * Unique key used to identify a record for business purposes (i.e. error tracking and/or subsequent request/response flow)
	 */
	private ObjectKeyAttrGroup objectKeyAttrGroup;
    /**
     * Owner code of the service provider.
	 */
	private String owner;
    public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}

	public ObjectKeyAttrGroup getObjectKeyAttrGroup() {
		return objectKeyAttrGroup;
	}

	public void setObjectKeyAttrGroup(ObjectKeyAttrGroup objectKeyAttrGroup) {
		this.objectKeyAttrGroup = objectKeyAttrGroup;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public static ServiceIDType
	JiBX_farelogix_ndc_newinstance_1_0(ServiceIDType obj,UnmarshallingContext ctx)
		throws JiBXException
	{
		if (obj == null) obj = new ServiceIDType();
		return obj;
	}


	//
	// Method for unmarshalling details of class com.evtavan.farelogix.ndc.ServiceIDType
	public static ServiceIDType
	JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.ServiceIDType obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Stays null unless one of the key attributes is present, so an element without them
		// clears any earlier group.
		ObjectKeyAttrGroup objectKeyAttrGroup;
		
		ctx.pushTrackedObject(obj);
		
		objectKeyAttrGroup = null;
		
		// The group instance is created and filled only when its attribute test finds at least one
		// of its attributes.
		if (ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
			objectKeyAttrGroup = ObjectKeyAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getObjectKeyAttrGroup(), ctx);
			objectKeyAttrGroup = ObjectKeyAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(objectKeyAttrGroup, ctx);
		}
			obj.setObjectKeyAttrGroup(objectKeyAttrGroup);
	
		// Owner is read with no default, unlike the optional refs attribute elsewhere, so it is
		// read as a required attribute.
		obj.setOwner(
				ctx.attributeText(null, "Owner"));
		ctx.popObject();
		return obj;

	}

	//
	// Method for unmarshalling details of class com.evtavan.farelogix.ndc.ServiceIDType
	public static ServiceIDType
	JiBX_farelogix_ndc_unmarshal_1_0(ServiceIDType obj,UnmarshallingContext ctx)
		throws JiBXException
	{
		ctx.pushObject(obj); 
		// The element's text content becomes the identifier string.
		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;

	}

    /**
     * Unmarshals this object using the unmarshaller registered for this class.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceIDType").unmarshal(this, ictx);
    }
    /**
     * Standard name method for binding definition.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ServiceIDType";
    }
  	//
	// Marshalling method for class com.evtavan.farelogix.ndc.ServiceIDType
	public static void
	JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.ServiceIDType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ObjectKeyAttrGroup objectKeyAttrGroup = null;
		
		ctx.pushObject(obj);
		
		// The key attribute group is written only when set; Owner is always written.
		objectKeyAttrGroup = obj.getObjectKeyAttrGroup();
		if (objectKeyAttrGroup != null) {
			ObjectKeyAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(objectKeyAttrGroup, ctx);
		}
		ctx.attribute(0, "Owner", obj.getOwner());
		ctx.popObject();
	}
  
  
	//
	// Marshalling method for class com.evtavan.farelogix.ndc.ServiceIDType
	public static void
	JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.ServiceIDType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		
		ctx.pushObject(obj);
		// Writes the identifier as the element's text content; the attributes must already have
		// been written by marshalAttr.
		ctx.content(obj.getString());
		
		ctx.popObject();

		
	}

 
    /**
     * Marshals this object using the marshaller registered for this class.
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.ServiceIDType").marshal(this, ictx);
    }
  
 
 public static boolean
 JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		boolean done = false;
		
		
		// True when any key-group attribute or Owner is present.
		done = done || ( ( ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ||
		ctx.hasAttribute(null, "Owner") ));
		
		return done;
	}

  
  	//
	// Test method for element on class com.evtavan.farelogix.ndc.ServiceIDType
	public static boolean
	JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Starts as true, so this test always reports the element as present.
		boolean done = true;
		
		
		done = done || ( true );
		
		return done;
	}

  
  public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ServiceIDType";
    }
}
