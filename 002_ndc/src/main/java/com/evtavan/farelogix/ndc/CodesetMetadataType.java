/*
 * Holds metadata for a code set and moves it to and from XML through the JiBX runtime. The
 * instance unmarshal and marshal methods look up the handler registered under this class name, and
 * that handler drives the static routines here. Reading runs the base type's attributes and
 * elements first, then the optional Source and OtherLanguage children in that order, with each
 * nested class parsing its own content; writing follows the same order and skips null children.
 * Every routine pushes the object it works on onto the context's object stack and pops it before
 * returning, so pushes and pops must stay paired. The test methods report whether the reader
 * stands at content this type can begin with.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CodesetMetadataType extends MetadataObjectBaseType implements java.io.Serializable, IUnmarshallable, IMarshallable {
	
    /**
     * Optional Source child; it is set to null when a read finds no Source element, and it is not
     * written while null.
     */
    private Source source;
    /**
     * Optional OtherLanguage child, with the same null-when-absent rule as source.
     */
    private OtherLanguage otherLanguage;

    // JiBX binding factory list
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
  
    //
    // Java bean property accessor methods
    //

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public OtherLanguage getOtherLanguage() {
        return otherLanguage;
    }

    public void setOtherLanguage(OtherLanguage otherLanguage) {
        this.otherLanguage = otherLanguage;
    }

	/**
	 * Returns the instance passed in when there is one, so unmarshalling into an existing object
	 * fills that object; only a null argument creates a new one.
	 */
	public static com.evtavan.farelogix.ndc.CodesetMetadataType JiBX_farelogix_ndc_newinstance_2_0(com.evtavan.farelogix.ndc.CodesetMetadataType a_instance, UnmarshallingContext ctx) throws JiBXException {
	
		return (a_instance != null ? a_instance : new com.evtavan.farelogix.ndc.CodesetMetadataType());
	}

	/**
	 * Reads attributes only. This type adds none of its own, so it just hands the current start
	 * tag to the base type's attribute reader between a tracked push and its pop.
	 */
	public static com.evtavan.farelogix.ndc.CodesetMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(com.evtavan.farelogix.ndc.CodesetMetadataType a_instance, UnmarshallingContext ctx) throws JiBXException {
	
		ctx.pushTrackedObject(a_instance);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(a_instance, ctx);
		ctx.popObject();
		return a_instance;
	}

	/**
	 * Reads the element body after its start tag has been consumed: the base type's children
	 * first, then Source, then OtherLanguage. Because isAt only checks the current element, a
	 * Source placed after OtherLanguage fails both checks and is left unread for the caller.
	 */
	public static com.evtavan.farelogix.ndc.CodesetMetadataType JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.CodesetMetadataType a_instance, UnmarshallingContext ctx) throws JiBXException {
	
		ctx.pushObject(a_instance);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(a_instance, ctx);
		
        if (ctx.isAt(null, "Source")) {
            ctx.parsePastStartTag(null, "Source");
			// The current Source goes to newinstance, so an existing object is filled in place;
			// the nested routine reads OwnerID, File and Version between the tags consumed here.
			a_instance.setSource(Source.JiBX_farelogix_ndc_unmarshal_1_0(Source.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getSource(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Source");
		} else {
			// Setting null when the element is absent keeps a reused instance from carrying over a
			// Source from an earlier read.
			a_instance.setSource((com.evtavan.farelogix.ndc.CodesetMetadataType.Source)null);
        }


        if (ctx.isAt(null, "OtherLanguage")) {
            ctx.parsePastStartTag(null, "OtherLanguage");
			// LanguageCode and Description are read by the nested OtherLanguage routine, between
			// the tags handled here.
			a_instance.setOtherLanguage(OtherLanguage.JiBX_farelogix_ndc_unmarshal_1_0(OtherLanguage.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getOtherLanguage(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "OtherLanguage");
		} else {
			a_instance.setOtherLanguage((com.evtavan.farelogix.ndc.CodesetMetadataType.OtherLanguage)null);
        }


		ctx.popObject();
		return a_instance;
	}

	/**
	 * Looks up the unmarshaller registered under this fixed class-name string and runs it on this
	 * object, so the string must match the name the binding registers.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CodesetMetadataType").unmarshal(this, ctx);
	}

	/**
	 * Returns the same string used as the lookup key in unmarshal and marshal.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.CodesetMetadataType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.CodesetMetadataType a_instance, MarshallingContext ctx) throws JiBXException {
	
		ctx.pushObject(a_instance);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(a_instance, ctx);
		ctx.popObject();
	}

	/**
	 * Writes the child elements in the order unmarshal expects them: base content, then Source,
	 * then OtherLanguage, each only when non-null. No enclosing tag is written here.
	 */
	public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.CodesetMetadataType a_instance, MarshallingContext ctx) throws JiBXException {
	
		ctx.pushObject(a_instance);
		com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(a_instance, ctx);
		
		if (a_instance.getSource() != null) {
		com.evtavan.farelogix.ndc.CodesetMetadataType.Source source = a_instance.getSource();
		// Namespace index 0 writes the tag with no namespace, in line with the null namespace that
		// unmarshal checks.
		ctx.startTag(0, "Source");
		 				Source.JiBX_farelogix_ndc_marshal_1_0(source, ctx);
		ctx.endTag(0, "Source");
		}

		if (a_instance.getOtherLanguage() != null) {
		com.evtavan.farelogix.ndc.CodesetMetadataType.OtherLanguage otherLanguage = a_instance.getOtherLanguage();
		ctx.startTag(0, "OtherLanguage");
		 				OtherLanguage.JiBX_farelogix_ndc_marshal_1_0(otherLanguage, ctx);
		ctx.endTag(0, "OtherLanguage");
		}

		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.CodesetMetadataType").marshal(this, ctx);
	}

	/**
	 * True when the base type finds any of its attributes on the current start tag; this type
	 * contributes none.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
	
		boolean retVal = false;
		retVal = com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx) || retVal;
		return retVal;
	}

	/**
	 * True when the reader is at any element this type can begin with. For example, at an
	 * OtherLanguage start tag with no base content, the base test gives false, the Source check
	 * gives false, and the last check makes the result true.
	 */
	public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
	
		boolean retVal = false;
		retVal = com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) || retVal;
		retVal |= ctx.isAt(null, "Source");		
		retVal |= ctx.isAt(null, "OtherLanguage");		
		return retVal;
	}

	
    /**
     * Nested type for the Source child: an optional OwnerID followed by optional File and Version
     * text elements.
     */
    public static class Source implements java.io.Serializable {

        private OwnerID ownerID;
        private String file;
        private String version;

       
        public OwnerID getOwnerID() {
            return ownerID;
        }

       
        public void setOwnerID(OwnerID ownerID) {
            this.ownerID = ownerID;
        }

       
        public String getFile() {
            return file;
        }

       
        public void setFile(String file) {
            this.file = file;
        }

       
        public String getVersion() {
            return version;
        }

       
        public void setVersion(String version) {
            this.version = version;
        }

		public static com.evtavan.farelogix.ndc.CodesetMetadataType.Source JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.Source a_instance, UnmarshallingContext ctx) throws JiBXException {
		
			return (a_instance != null ? a_instance : new com.evtavan.farelogix.ndc.CodesetMetadataType.Source());
		}

		/**
		 * Reads OwnerID, File and Version in that order. OwnerID takes two steps: parseToStartTag
		 * stops on the start tag so its Name attribute can still be read, then parsePastStartTag
		 * moves into the body for the text. File and Version pass a null default, so a missing
		 * element yields null instead of an error.
		 */
		public static com.evtavan.farelogix.ndc.CodesetMetadataType.Source JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.Source a_instance, UnmarshallingContext ctx) throws JiBXException {
		
			ctx.pushTrackedObject(a_instance);
			
	        if (ctx.isAt(null, "OwnerID")) {
	            ctx.parseToStartTag(null, "OwnerID");
				a_instance.setOwnerID(OwnerID.JiBX_farelogix_ndc_unmarshalAttr_1_0(OwnerID.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getOwnerID(), ctx), ctx));
	            ctx.parsePastStartTag(null, "OwnerID");
				a_instance.setOwnerID(OwnerID.JiBX_farelogix_ndc_unmarshal_1_0(a_instance.getOwnerID(), ctx));
	            ctx.parsePastCurrentEndTag(null, "OwnerID");
			} else {
				a_instance.setOwnerID((com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID)null);
	        }


	        a_instance.setFile(ctx.parseElementText(null, "File", null));		
	        a_instance.setVersion(ctx.parseElementText(null, "Version", null));		
			ctx.popObject();
			return a_instance;
		}

		/**
		 * Writes in the same order as the read. OwnerID uses startTagAttributes so Name can be
		 * added before closeStartContent ends the start tag; File and Version are written only
		 * when non-null.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.Source a_instance, MarshallingContext ctx) throws JiBXException {
		
			ctx.pushObject(a_instance);
			MarshallingContext mctx = ctx;
			
			if (a_instance.getOwnerID() != null) {
			com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID ownerID = a_instance.getOwnerID();
			ctx.startTagAttributes(0, "OwnerID");
			OwnerID.JiBX_farelogix_ndc_marshalAttr_1_0(ownerID, ctx);			ctx.closeStartContent();
			 				OwnerID.JiBX_farelogix_ndc_marshal_1_0(ownerID, ctx);
			ctx.endTag(0, "OwnerID");
			}

			if (a_instance.getFile() != null) {
		// element returns the context to continue writing with, and the Version write uses that
		// returned context.
		mctx = mctx.element(0, "File", a_instance.getFile());
			}
			if (a_instance.getVersion() != null) {
		mctx.element(0, "Version", a_instance.getVersion());
			}
			ctx.popObject();
		}

		
        
        /**
         * Text element with an optional Name attribute; string holds the element text and name
         * holds the attribute.
         */
        public static class OwnerID implements java.io.Serializable {

            private String string;
            private String name;

           
            public String getString() {
                return string;
            }

           
            public void setString(String string) {
                this.string = string;
            }

           
            public String getName() {
                return name;
            }

           
            public void setName(String name) {
                this.name = name;
            }

			public static com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID a_instance, UnmarshallingContext ctx) throws JiBXException {
			
				return (a_instance != null ? a_instance : new com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID());
			}

			/**
			 * Reads Name from the current start tag, so the reader must still be on that tag; a
			 * missing attribute leaves name null.
			 */
			public static com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID a_instance, UnmarshallingContext ctx) throws JiBXException {
			
				ctx.pushTrackedObject(a_instance);
				a_instance.setName(ctx.attributeText(null, "Name", null));		
				ctx.popObject();
				return a_instance;
			}

			/**
			 * Reads the element's text content once its start tag has been passed.
			 */
			public static com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID a_instance, UnmarshallingContext ctx) throws JiBXException {
			
				ctx.pushObject(a_instance);
				a_instance.setString(ctx.parseContentText());			ctx.popObject();
				return a_instance;
			}

			/**
			 * Writes Name only when it is non-null, and must run after startTagAttributes and
			 * before closeStartContent.
			 */
			public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID a_instance, MarshallingContext ctx) throws JiBXException {
			
				ctx.pushObject(a_instance);
				if (a_instance.getName() != null) {
			ctx.attribute(0, "Name", a_instance.getName());
				}
				ctx.popObject();
			}

			public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.Source.OwnerID a_instance, MarshallingContext ctx) throws JiBXException {
			
				ctx.pushObject(a_instance);
				ctx.content(a_instance.getString());			ctx.popObject();
			}

        }

    }


    /**
     * Nested type for OtherLanguage: a language code handled by the LanguageCodeType mapping,
     * followed by an optional Description.
     */
    public static class OtherLanguage implements java.io.Serializable {

        private LanguageCodeType languageCode;
       
        private String description;
       
       
		
        public LanguageCodeType getLanguageCode() {
            return languageCode;
        }

       
        public void setLanguageCode(LanguageCodeType languageCode) {
            this.languageCode = languageCode;
        }

       
        public String getDescription() {
            return description;
        }

       
        public void setDescription(String description) {
            this.description = description;
        }

		public static com.evtavan.farelogix.ndc.CodesetMetadataType.OtherLanguage JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.OtherLanguage a_instance, UnmarshallingContext ctx) throws JiBXException {
		
			return (a_instance != null ? a_instance : new com.evtavan.farelogix.ndc.CodesetMetadataType.OtherLanguage());
		}

		/**
		 * The language code is read by the unmarshaller registered under the LanguageCodeType
		 * name, which receives the current value. Description is read next and comes back null
		 * when absent.
		 */
		public static com.evtavan.farelogix.ndc.CodesetMetadataType.OtherLanguage JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.OtherLanguage a_instance, UnmarshallingContext ctx) throws JiBXException {
		
			ctx.pushTrackedObject(a_instance);
			{
				com.evtavan.farelogix.ndc.LanguageCodeType languageCode = a_instance.getLanguageCode();
				a_instance.setLanguageCode((LanguageCodeType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageCodeType").unmarshal(languageCode, ctx));
			}
			a_instance.setDescription(ctx.parseElementText(null, "Description", null));		
			ctx.popObject();
			return a_instance;
		}

		/**
		 * Writes the language code first through the marshaller registered for LanguageCodeType,
		 * matching the read order, then writes Description only when it is set.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.CodesetMetadataType.OtherLanguage a_instance, MarshallingContext ctx) throws JiBXException {
		
			ctx.pushObject(a_instance);
			{
				com.evtavan.farelogix.ndc.LanguageCodeType languageCode = a_instance.getLanguageCode();
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.LanguageCodeType").marshal(languageCode, ctx);
			}
			MarshallingContext mctx = ctx;
			if (a_instance.getDescription() != null) {
		mctx.element(0, "Description", a_instance.getDescription());
			}
			ctx.popObject();
		}

    }

	/**
	 * Returns the fully qualified class name, the same string that JiBX_getName returns.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.CodesetMetadataType";
	}
}
