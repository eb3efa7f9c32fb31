/*
 * Maps a rule metadata record to and from XML through JiBX. On top of the content handled by
 * MetadataObjectBaseType, it holds a rule ID, an optional name and status, optional nested values
 * and optional remarks. Unmarshalling reuses or creates an instance, lets the base type consume
 * its attributes and content first, then reads RuleID, Name, Status, Values and Remarks in that
 * order. Marshalling writes them back in the same order and leaves out each optional item that is
 * null. The nested Values holds Value entries, each with an optional node path list and an
 * Instruction text, and hands list reading and writing to JiBX_farelogix_ndcMungeAdapter.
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

/**
 * Inherits the base metadata content; each static JiBX_ method below calls the base type's
 * matching method before handling this type's own elements.
 */
public class RuleMetadataType extends MetadataObjectBaseType   implements Serializable, IUnmarshallable, IMarshallable {
	
	
	/**
	 * Required on input, since it is read with parseElementText without a default, unlike Name and
	 * Status; it is also written on output without a null check.
	 */
	private java.lang.String ruleID;
	private java.lang.String name;
	private java.lang.String status;
	/**
	 * Null when the Values element is absent; unmarshalling sets it to null in that case even if
	 * an earlier value was present.
	 */
	private RuleMetadataType.Values values;
	private Remarks remarks;
	/**
	 * Names the binding factory class; the JiBX runtime reads this constant to find the binding
	 * that handles this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public java.lang.String getRuleID() {
		return ruleID;
	}


	public void setRuleID(java.lang.String ruleID) {
		this.ruleID = ruleID;
	}


	public java.lang.String getName() {
		return name;
	}


	public void setName(java.lang.String name) {
		this.name = name;
	}


	public java.lang.String getStatus() {
		return status;
	}


	public void setStatus(java.lang.String status) {
		this.status = status;
	}


	public RuleMetadataType.Values getValues() {
		return values;
	}


	public void setValues(RuleMetadataType.Values values) {
		this.values = values;
	}

	
	public Remarks getRemarks() {
		return remarks;
	}


	public void setRemarks(Remarks remarks) {
		this.remarks = remarks;
	}


/**
 * Reuses the caller's object when one is given, so unmarshalling into an existing instance fills
 * it in place; only a null argument creates a new object.
 */
public static RuleMetadataType JiBX_farelogix_ndc_newinstance_2_0(RuleMetadataType obj, UnmarshallingContext ctx)
	throws JiBXException {
    if (obj == null) obj = new RuleMetadataType();
    return obj;
}
/**
 * Only base type attributes are read here, because this type adds none of its own.
 */
public static RuleMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(RuleMetadataType obj, UnmarshallingContext ctx)
	throws JiBXException {
    
    // push object onto stack
    ctx.pushTrackedObject(obj);
    
    // unmarshal attribute definitions
    MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
    
    // pop object off stack
    ctx.popObject();
    return obj;
}

/**
 * The calls follow the element order of the XML sequence: base content, then RuleID, Name, Status,
 * Values and Remarks. Reordering them would make each parse look at the wrong element.
 */
public static RuleMetadataType JiBX_farelogix_ndc_unmarshal_2_0(RuleMetadataType obj, UnmarshallingContext ctx)
	throws JiBXException {
    
    // push object onto stack
    ctx.pushObject(obj);
    
    // unmarshal base type content, then own elements
    MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
    obj.setRuleID(ctx.parseElementText(null, "RuleID"));
    // The third argument is the default returned when the element is missing, so a missing Name or
    // Status comes back as null rather than failing.
    obj.setName(ctx.parseElementText(null, "Name", null));
    obj.setStatus(ctx.parseElementText(null, "Status", null));
    // Values is a wrapper element: its start and end tags are consumed here, and the Value
    // children between them are read by Values' own unmarshal.
    if (ctx.isAt(null, "Values")) {
	    ctx.parsePastStartTag(null, "Values");
	    {
	        RuleMetadataType.Values toutvar_Values_0_ = null;
	        // An existing Values object is passed on and reused; newinstance only creates one when
	        // it is null.
	        toutvar_Values_0_ = obj.getValues();
	        toutvar_Values_0_ = RuleMetadataType.Values.JiBX_farelogix_ndc_newinstance_1_0(toutvar_Values_0_, ctx);
	        toutvar_Values_0_ = RuleMetadataType.Values.JiBX_farelogix_ndc_unmarshal_1_0(toutvar_Values_0_, ctx);
	        obj.setValues(toutvar_Values_0_);
	    }
	    ctx.parsePastCurrentEndTag(null, "Values");
    } else {
        obj.setValues((Values)null);
    }
    Remarks remarks;
    // Remarks goes through the unmarshaller registered under its class name. isPresent checks
    // whether the parser is at a Remarks element before any content is consumed, and the current
    // remarks object is offered for reuse.
    if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx)) {
    	Remarks tempRemarks = obj.getRemarks();
    	remarks = (Remarks)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").unmarshal(tempRemarks,ctx);
    } else {
    	remarks = null;
    }
    obj.setRemarks(remarks);
    
    // pop object off stack
    ctx.popObject();
    return obj;
}



// IUnmarshallable interface implementation
public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    // Looks up the unmarshaller registered under this class's name and gives it this instance as
    // the target to fill.
    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadataType")
        .unmarshal(this, ctx);
}




/**
 * Returns the same name that marshal and unmarshal use as the registry key.
 */
public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.RuleMetadataType";
}


public static void JiBX_farelogix_ndc_marshalAttr_2_0(RuleMetadataType obj, MarshallingContext ctx)
	throws JiBXException {
    
    // push object onto stack
    ctx.pushObject(obj);
    
    // marshal attribute definitions
    MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
    
    // pop object off stack
    ctx.popObject();
}

/**
 * Writes in the same order the unmarshal method reads, skipping each optional item that is null,
 * so the output can be read back with those items absent.
 */
public static void JiBX_farelogix_ndc_marshal_2_0(RuleMetadataType obj, MarshallingContext ctx)
	throws JiBXException {
    
    // push object onto stack
    ctx.pushObject(obj);
    
    // marshal base type content
    MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
    
    // start closed tag RuleID
    {
        String ftemp_RuleID_0_ = null;
        ftemp_RuleID_0_ = obj.getRuleID();
        // RuleID is written with no null check, which matches its required status on input.
        ctx.element(0, "RuleID", ftemp_RuleID_0_);
    }
    if (obj.getName() != null) {
        // value only present for optional item, start closed tag Name
        {
            String ftemp_Name_0_ = null;
            ftemp_Name_0_ = obj.getName();
            ctx.element(0, "Name", ftemp_Name_0_);
        }
    }
    if (obj.getStatus() != null) {
        // value only present for optional item, start closed tag Status
        {
            String ftemp_Status_0_ = null;
            ftemp_Status_0_ = obj.getStatus();
            ctx.element(0, "Status", ftemp_Status_0_);
        }
    }
    // Values is written as an open tag, and Values' marshal emits the Value children before the
    // closing tag.
    if (obj.getValues() != null) {
        // value only present for optional item, start open tag Values
        {
            RuleMetadataType.Values ftemp_Values_0_ = null;
            ftemp_Values_0_ = obj.getValues();
            ctx.startTag(0, "Values");
            RuleMetadataType.Values.JiBX_farelogix_ndc_marshal_1_0(ftemp_Values_0_, ctx);
            ctx.endTag(0, "Values");
        }
    }
    if (obj.getRemarks() != null) {
	    Remarks tempRemarks = obj.getRemarks();
	    ctx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(tempRemarks, ctx);
    }
    
    // pop object off stack
    ctx.popObject();
}



// IMarshallable interface implementation
public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ndc.RuleMetadataType")
        .marshal(this, ctx);
}




/**
 * Returns true only when the base type's attributes are present; this type adds nothing to the
 * test.
 */
public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx)
	throws JiBXException {
    
    // test for base type attributes
    if (MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
        return true;
    }

    return false;
}

/**
 * True when the parser is at any element of this type or its base, so a caller can tell whether an
 * optional instance follows. Remarks presence is checked through its registered unmarshaller.
 */
public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
	throws JiBXException {
    
    // unmarshal basic group child element presence tests
	return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) || 
		ctx.isAt(null, "RuleID") ||
		ctx.isAt(null, "Name") ||
		ctx.isAt(null, "Status") ||
    	ctx.isAt(null, "Values") ||
    	ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx);
}


public RuleMetadataType () {
}

/**
 * Holds the list of Value entries found inside the Values element.
 */
public static class Values implements Serializable {

	public Values() {
	}

	public static Values JiBX_farelogix_ndc_newinstance_1_0(Values obj, UnmarshallingContext ctx)
			throws JiBXException {
        if (obj == null) obj = new Values();
        return obj;
    }
	/**
	 * Gives the adapter the existing valueList, or a new one from the adapter's newinstance, to
	 * fill, then stores whatever list comes back.
	 */
	public static Values JiBX_farelogix_ndc_unmarshal_1_0(Values obj, UnmarshallingContext ctx)
			throws JiBXException {
	    
	    // push object onto stack
	    ctx.pushTrackedObject(obj);
	    
	    obj.setValueList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_325(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getValueList(), ctx), ctx));
	    
	    // pop object off stack
	    ctx.popObject();
	    return obj;
	}




	public static void JiBX_farelogix_ndc_marshal_1_0(Values obj, MarshallingContext ctx)
		throws JiBXException {
	    
	    // push object onto stack
	    ctx.pushObject(obj);
	     
            
            {
            
                // marshal iterated item using container object
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_326(obj.getValueList(), ctx);
                
            }

	    // pop object off stack
	    ctx.popObject();
	}




	/**
	 * Starts empty; unmarshalling passes this list to the adapter and replaces it with the list
	 * returned.
	 */
	private java.util.List<Value> valueList = new java.util.ArrayList<Value>();

	public java.util.List<Value> getValueList() {
		return valueList;
	}


	public void setValueList(java.util.List<Value> valueList) {
		this.valueList = valueList;
	}
	
	/**
	 * One entry with an optional node path list and a required Instruction text, read and written
	 * in that order.
	 */
	public static class Value implements Serializable {

		public Value() {
		}

			public static Value JiBX_farelogix_ndc_newinstance_1_0(Value obj, UnmarshallingContext ctx)
					throws JiBXException {
		        if (obj == null) obj = new Value();
		        return obj;
		    }
			public static Value JiBX_farelogix_ndc_unmarshal_1_0(Value obj, UnmarshallingContext ctx)
					throws JiBXException {
			    
			    // push object onto stack
			    ctx.pushTrackedObject(obj);
			    
			    

	            // When the node path test fails, the list is set to null, replacing the initial
	            // empty list, and marshal then writes no node paths for this entry.
	            if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_323(ctx)) {
		        
			        obj.setNodePathList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_324(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getNodePathList(), ctx), ctx));
		        } else {
		        
			    obj.setNodePathList((java.util.List<NodePathType>)null);
			    }
			    
			    // Instruction is read without a default, so it is required after any node paths.
			    obj.setInstruction(ctx.parseElementText(null, "Instruction"));
			    
			    // pop object off stack
			    ctx.popObject();
			    return obj;
			}




			public static void JiBX_farelogix_ndc_marshal_1_0(Value obj, MarshallingContext ctx)
				throws JiBXException {
			    
			    // push object onto stack
			    ctx.pushObject(obj);
			    
			    java.util.List<NodePathType> ftemp_NodePath_0 = obj.getNodePathList();
			    // A null list writes nothing, matching the null set on input when no node path was
			    // present.
			    if (ftemp_NodePath_0 != null) {
			     
	                
	                {
	                
	                    // marshal iterated item using container object
	                     JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_325(ftemp_NodePath_0, ctx);
	                    
	                }
			    
			    }
			    
			    // Instruction is written without a null check, matching its required status on
			    // input.
			    java.lang.String ftemp_Instruction_0_ = null;
			    ftemp_Instruction_0_ = obj.getInstruction();
			    ctx.element (
			        0, "Instruction", ftemp_Instruction_0_);
			    
			    // pop object off stack
			    ctx.popObject();
			}




		/**
		 * Starts empty but becomes null after unmarshalling a Value that had no node paths.
		 */
		private java.util.List<NodePathType> nodePathList = new java.util.ArrayList<NodePathType>();

		public java.util.List<NodePathType> getNodePathList() {
			return nodePathList;
		}


		public void setNodePathList(java.util.List<NodePathType> nodePathList) {
			this.nodePathList = nodePathList;
		}
		
				
		private java.lang.String instruction;

		public java.lang.String getInstruction() {
			return instruction;
		}


		public void setInstruction(java.lang.String instruction) {
			this.instruction = instruction;
		}


		 
	}

	 
}


/**
 * Returns the same fully qualified name as JiBX_getName.
 */
public String JiBX_className() {
    return "com.evtavan.farelogix.ndc.RuleMetadataType";
}
}
