/*
 * Extends ContactCoreType with a name, a value and an optional group name, and maps them to XML
 * through JiBX. Attributes and element content are handled in separate steps. The attr methods add
 * no attributes of their own and pass the work to ContactCoreType's static helpers. The content
 * methods read and write Name, Value and GroupName. The instance marshal and unmarshal methods
 * hand off to the handlers registered under the fully qualified class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OtherContactMethodType extends ContactCoreType implements Serializable,IUnmarshallable,IMarshallable {

	private String name;
	private String value;
	private String groupName;
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public String getGroupName() {
		return groupName;
	}
	
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}


    /**
     * Reuses a passed instance or creates one when it is null, so one object can receive both the
     * attribute pass and the content pass.
     */
    public static OtherContactMethodType JiBX_farelogix_ndc_newinstance_2_0(OtherContactMethodType a_instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (a_instance == null) {
            a_instance = new OtherContactMethodType();
        }
        return a_instance;
    }

    /**
     * Reads only the attributes that ContactCoreType's helper reads, since this subclass declares
     * none of its own.
     */
    public static OtherContactMethodType JiBX_farelogix_ndc_unmarshalAttr_2_0(OtherContactMethodType a_instance,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_instance);

        // unmarshal attributes
        ContactCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0(a_instance, ctx);

        ctx.popObject();
        return a_instance;
    }

    public static OtherContactMethodType JiBX_farelogix_ndc_unmarshal_2_0(OtherContactMethodType a_instance, 
            UnmarshallingContext ctx) throws JiBXException {
        // Name and Value use the parse form without a default, so both must be present and in that
        // order. GroupName has a null default and may be left out.
        ctx.pushObject(a_instance);

        // unmarshal element content
        a_instance.setName(ctx.parseElementText(null, "Name"));
        a_instance.setValue(ctx.parseElementText(null, "Value"));
        a_instance.setGroupName(ctx.parseElementText(null, "GroupName", null));

        ctx.popObject();
        return a_instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherContactMethodType").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OtherContactMethodType";
    }    

    /**
     * Writes only the superclass attributes. The push and pop around the call keep the context
     * stack balanced for the enclosing element.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(OtherContactMethodType a_instance, MarshallingContext ctx
            ) throws JiBXException {
        ctx.pushObject(a_instance);

        ContactCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(a_instance, ctx);

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(OtherContactMethodType a_instance, MarshallingContext ctx
            ) throws JiBXException {
        ctx.pushObject(a_instance);

        // Name and Value are always written, chained through the returned context. GroupName is
        // written only when set, which mirrors its null default when reading.
        ctx.element(0, "Name", a_instance.getName()).element(0, "Value", a_instance.getValue());
        if (a_instance.getGroupName() != null) {
            ctx.element(0, "GroupName", a_instance.getGroupName());
        }
        
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OtherContactMethodType").marshal(this, ctx);
    }

    /**
     * Whether the attributes are present is decided entirely by ContactCoreType's test.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
        return ContactCoreType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Returns true at any of the three child elements, although only GroupName is optional when
     * reading.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Name") || ctx.isAt(null, "Value") || ctx.isAt(null, "GroupName");
    }


    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OtherContactMethodType";
    }
}
