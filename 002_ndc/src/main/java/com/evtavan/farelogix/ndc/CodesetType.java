/*
 * Holds one code set entry and maps it to XML through static JiBX routines called by a containing
 * mapping; it has no instance marshal or unmarshal of its own. The attribute routines read and
 * write refs and must run while positioned on the start tag. The content routines handle Code,
 * Definition, TableName and Link in that fixed order. The test methods let a caller check whether
 * the current position holds this type's attribute or any of its elements.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CodesetType implements java.io.Serializable{

    private String code;
    private String definition;
    private String tableName;
    private String link;
    private String refs;

    // JiBX binding factory list
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


    //
    // Java bean property accessor methods
    //

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

	public static com.evtavan.farelogix.ndc.CodesetType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.CodesetType a_instance, UnmarshallingContext ctx) throws JiBXException {
		
			ctx.pushTrackedObject(a_instance);
			a_instance.setRefs(ctx.attributeText(null, "refs", null));		
			ctx.popObject();
			return a_instance;
		}

		/**
		 * Code uses parseElementText without a default, so a missing Code makes the read fail with
		 * a JiBXException. The other three pass a null default and come back null when absent.
		 */
		public static com.evtavan.farelogix.ndc.CodesetType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.CodesetType a_instance, UnmarshallingContext ctx) throws JiBXException {
		
			ctx.pushObject(a_instance);
			a_instance.setCode(ctx.parseElementText(null, "Code"));		
			a_instance.setDefinition(ctx.parseElementText(null, "Definition", null));		
			a_instance.setTableName(ctx.parseElementText(null, "TableName", null));		
			a_instance.setLink(ctx.parseElementText(null, "Link", null));		
			ctx.popObject();
			return a_instance;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.CodesetType a_instance, MarshallingContext ctx) throws JiBXException {
		
			ctx.pushObject(a_instance);
			if (a_instance.getRefs() != null) {
		ctx.attribute(0, "refs", a_instance.getRefs());
			}
			ctx.popObject();
		}

		/**
		 * Code is written unconditionally, matching its required read, while the other three are
		 * skipped when null. Each element call returns the context used for the next write.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.CodesetType a_instance, MarshallingContext ctx) throws JiBXException {
		
			ctx.pushObject(a_instance);
			MarshallingContext mctx = ctx;
			mctx = mctx.element(0, "Code", a_instance.getCode());
			if (a_instance.getDefinition() != null) {
		mctx = mctx.element(0, "Definition", a_instance.getDefinition());
			}
			if (a_instance.getTableName() != null) {
		mctx = mctx.element(0, "TableName", a_instance.getTableName());
			}
			if (a_instance.getLink() != null) {
		mctx.element(0, "Link", a_instance.getLink());
			}
			ctx.popObject();
		}

		public static com.evtavan.farelogix.ndc.CodesetType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.CodesetType a_instance, UnmarshallingContext ctx) throws JiBXException {
		
			return (a_instance != null ? a_instance : new com.evtavan.farelogix.ndc.CodesetType());
		}

		/**
		 * True only when the current start tag carries a refs attribute.
		 */
		public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		
			boolean retVal = false;
			retVal |= ctx.hasAttribute(null, "refs");
			return retVal;
		}

		/**
		 * True when the reader is at any of the four elements. For example, at a Link start tag
		 * the first three checks are false and the last makes the result true; a true result
		 * therefore does not mean Code is present, and the read can still fail.
		 */
		public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

            boolean retVal = false;
            retVal |= ctx.isAt(null, "Code");
            retVal |= ctx.isAt(null, "Definition");
            retVal |= ctx.isAt(null, "TableName");
            retVal |= ctx.isAt(null, "Link");
            return retVal;
        }		
}
