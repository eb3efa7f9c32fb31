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

/**
 * Keyword entry: a Word element, an optional list of values, and key attributes.
 */
public class KeyWordType implements Serializable, IUnmarshallable, IMarshallable {

    private String word;
    private List<String> valueList = new ArrayList<String>();
    private ObjectKeyAttrGroup objectKeyAttrGroup;

    /*
     * Returns the Word element value.
     * 
     * @return    word
     */
    public String getWord() {
        return word;
    }
    
    /*
     * Sets the Word element value.
     * 
     * @param   word    the value to set. 
     */
    public void setWord(String word) {
        this.word = word;
    }

    /*
     * Returns the list of values.
     * 
     * @return    valueList
     */
    public List<String> getValueList() {
        return valueList;
    }
    
    /*
     * Sets the list of values.
     * 
     * @param   valueList    the value to set.
     */
    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    /*
     * Returns the object key attribute group.
     * 
     * @return    objectKeyAttrGroup
     */
    public ObjectKeyAttrGroup getObjectKeyAttrGroup() {
        return objectKeyAttrGroup;
    }
    
    /*
     * Sets the object key attribute group.
     * 
     * @param   objectKeyAttrGroup    the value to set. 
     */
    public void setObjectKeyAttrGroup(ObjectKeyAttrGroup objectKeyAttrGroup) {
        this.objectKeyAttrGroup = objectKeyAttrGroup;
    }


public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

/**
 * The key group is replaced by null when none of its attributes is present.
 */
public static KeyWordType JiBX_farelogix_ndc_unmarshalAttr_1_0(KeyWordType obj, UnmarshallingContext ctx) throws JiBXException {
 	ctx.pushTrackedObject(obj);
 	// unmarshal attribute for obj.getObjectKeyAttrGroup()
 	if ((com.evtavan.farelogix.ndc.ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx))) {
 		com.evtavan.farelogix.ndc.ObjectKeyAttrGroup new_val = com.evtavan.farelogix.ndc.ObjectKeyAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getObjectKeyAttrGroup(), ctx);
 		obj.setObjectKeyAttrGroup(com.evtavan.farelogix.ndc.ObjectKeyAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_val, ctx));
 	} else {
 		obj.setObjectKeyAttrGroup(null);
 	}
	ctx.popObject();
	return obj;
}

/**
 * Word is read with parseElementText, so a missing Word element fails the read. The value list is
 * set to null, not emptied, when absent.
 */
public static KeyWordType JiBX_farelogix_ndc_unmarshal_1_0(KeyWordType obj, UnmarshallingContext ctx) throws JiBXException {
 	ctx.pushObject(obj);
 	//  unmarshalling for element obj.getWord()
 	obj.setWord(ctx.parseElementText(null, "Word", null));
 	//  unmarshalling for element obj.getValueList()
 	if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_70(ctx)) {
 		// The existing list is passed in, so a reused object may have values appended to its
 		// current list.
 		obj.setValueList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_71(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getValueList(), ctx), ctx));
 	} else {
 		obj.setValueList(null);
 	}
	ctx.popObject();
	return obj;
}

 public static void JiBX_farelogix_ndc_marshalAttr_1_0(KeyWordType obj, MarshallingContext ctx) throws JiBXException {
 	ctx.pushObject(obj);
 	if (obj.getObjectKeyAttrGroup() != null) {
 		//  marshalling attribute for obj.getObjectKeyAttrGroup()
 		com.evtavan.farelogix.ndc.ObjectKeyAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getObjectKeyAttrGroup(), ctx);
 	}
	ctx.popObject();
}

 /**
  * Word and the value list are each written only when non-null.
  */
 public static void JiBX_farelogix_ndc_marshal_1_0(KeyWordType obj, MarshallingContext ctx) throws JiBXException {
 	ctx.pushObject(obj);
 	//  marshalling element for obj.getWord()
 	if (obj.getWord() != null) {
 		ctx.element(0, "Word", obj.getWord());
 	}
 	//  marshalling element for obj.getValueList()
 	if (obj.getValueList() != null) {
 		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_73(obj.getValueList(), ctx);
 	}
	ctx.popObject();
}

 public static KeyWordType JiBX_farelogix_ndc_newinstance_1_0(KeyWordType obj, UnmarshallingContext ctx) throws JiBXException {
 	// return object or create new one
 	if (obj == null) {
 		return new KeyWordType();
 	} else {
 		return obj;
 	}
}

 public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
 	return (com.evtavan.farelogix.ndc.ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx));
}

/**
 * The type counts as present if either a Word element or a value-list element comes next.
 */
public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
 	return (ctx.isAt(null, "Word")
|| JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_70(ctx));
}

// implementation of org.jibx.runtime.IUnmarshallable interface

 public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
	// Dispatches through the unmarshaller registered under this class name, so the binding factory
	// must be loaded.
	ctx.getUnmarshaller("com.evtavan.farelogix.ndc.KeyWordType").unmarshal(this, ctx);
}

// implementation of org.jibx.runtime.IMarshallable interface

 public void marshal(IMarshallingContext ctx) throws JiBXException {
	ctx.getMarshaller("com.evtavan.farelogix.ndc.KeyWordType").marshal(this, ctx);
}

// implementation of org.jibx.runtime.IMarshallable interface

 public String JiBX_getName() {
	return "com.evtavan.farelogix.ndc.KeyWordType";
}
 public String JiBX_className() {
     return "com.evtavan.farelogix.ndc.KeyWordType";
 }
}
