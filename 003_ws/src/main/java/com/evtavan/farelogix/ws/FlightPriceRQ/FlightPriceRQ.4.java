package com.evtavan.farelogix.ws.FlightPriceRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * These are nested value classes, each carrying its own static JiBX test, factory, unmarshal
	 * and marshal methods, which the enclosing classes call directly.
	 */
	public static class TravelerIDs implements Serializable {
		
		public static class ProfileIndex implements Serializable {
			
		    private String profileIndexString;  // element content
		    private String profileIndexSource;  // attribute
		    private String profileIndexCorporateIndex;  // attribute
		    private String profileIndexCorporateName;  // attribute

		    /**
		     * Access method for the profileIndexString property.
		     * 
		     * @return the current value of the profileIndexString property
		     */
		    public String getProfileIndexString() {
		        return profileIndexString;
		    }

		    /**
		     * Setter method for the profileIndexString property.
		     * 
		     * @param profileIndexString the new value for the profileIndexString property
		     */
		    public void setProfileIndexString(String profileIndexString) {
		        this.profileIndexString = profileIndexString;
		    }

		    /**
		     * Access method for the profileIndexSource property.
		     * 
		     * @return the current value of the profileIndexSource property
		     */
		    public String getProfileIndexSource() {
		        return profileIndexSource;
		    }

		    /**
		     * Setter method for the profileIndexSource property.
		     * 
		     * @param profileIndexSource the new value for the profileIndexSource property
		     */
		    public void setProfileIndexSource(String profileIndexSource) {
		        this.profileIndexSource = profileIndexSource;
		    }

		    /**
		     * Access method for the profileIndexCorporateIndex property.
		     * 
		     * @return the current value of the profileIndexCorporateIndex property
		     */
		    public String getProfileIndexCorporateIndex() {
		        return profileIndexCorporateIndex;
		    }

		    /**
		     * Setter method for the profileIndexCorporateIndex property.
		     * 
		     * @param profileIndexCorporateIndex the new value for the profileIndexCorporateIndex property
		     */
		    public void setProfileIndexCorporateIndex(String profileIndexCorporateIndex) {
		        this.profileIndexCorporateIndex = profileIndexCorporateIndex;
		    }

		    /**
		     * Access method for the profileIndexCorporateName property.
		     * 
		     * @return the current value of the profileIndexCorporateName property
		     */
		    public String getProfileIndexCorporateName() {
		        return profileIndexCorporateName;
		    }

		    /**
		     * Setter method for the profileIndexCorporateName property.
		     * 
		     * @param profileIndexCorporateName the new value for the profileIndexCorporateName property
		     */
		    public void setProfileIndexCorporateName(String profileIndexCorporateName) {
		        this.profileIndexCorporateName = profileIndexCorporateName;
		    }

		    /**
		     * Basic JiBX test method for the class.
		     * 
		     * @param ctx unmarshalling context
		     * @return <code>true</code> if name matched, <code>false</code> if not
		     * @throws JiBXException on error in unmarshalling XML
		     */
		    public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		        return ctx.isAt(null, "ProfileIndex");
		    }

		    /**
		     * JiBX factory method for the class.
		     * 
		     * @param obj existing object to be reused (if any)
		     * @param ctx unmarshalling context
		     * @return instance of class
		     * @throws JiBXException on error in unmarshalling XML
		     */
		    public static ProfileIndex JiBX_binding_FlightPriceRQ_newinstance_1_0(ProfileIndex obj, UnmarshallingContext ctx) throws JiBXException {
		        
		        // The object passed in is reused, so a value left on it by an earlier parse stays
		        // until the unmarshal method overwrites it.
		        if (obj == null) {
		            obj = new ProfileIndex();
		        }
		        
		        return obj;
		    }

		    /**
		     * JiBX body unmarshalling method for the class.
		     * 
		     * @param obj existing object to be reused (if any)
		     * @param ctx unmarshalling context
		     * @return instance of class
		     * @throws JiBXException on error in unmarshalling XML
		     */
		    public static ProfileIndex JiBX_binding_FlightPriceRQ_unmarshal_1_0(ProfileIndex obj, UnmarshallingContext ctx) throws JiBXException {
		        
		        // The attributes are read while the parser sits on the start tag;
		        // parsePastStartTag must follow them, or the attributes are no longer reachable.
		        ctx.pushTrackedObject(obj);
		        
		        ctx.parseToStartTag(null, "ProfileIndex");
		        obj.setProfileIndexSource(ctx.attributeText(null, "Source", null));
		        obj.setProfileIndexCorporateIndex(ctx.attributeText(null, "CorporateIndex", null));
		        obj.setProfileIndexCorporateName(ctx.attributeText(null, "CorporateName", null));
		        ctx.parsePastStartTag(null, "ProfileIndex");
		        // Element text becomes the string value while the three attributes fill the other
		        // fields, e.g. <ProfileIndex Source="x">42</ProfileIndex> gives source "x" and
		        // string "42".
		        obj.setProfileIndexString(ctx.parseContentText());
		        ctx.parsePastCurrentEndTag(null, "ProfileIndex");
		        
		        ctx.popObject();
		        return obj;
		    }

		    /**
		     * JiBX body marshalling method for the class.
		     * 
		     * @param obj object to be marshalled
		     * @param ctx marshalling context
		     * @throws JiBXException on error in marshalling XML
		     */
		    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ProfileIndex obj, MarshallingContext ctx) throws JiBXException {
		        
		        ctx.pushObject(obj);
		        
		        // Start tag and attributes are written before closeStartContent; an attribute
		        // cannot be added once the content has begun.
		        MarshallingContext mctx = ctx.startTagAttributes(0, "ProfileIndex");
		        // Null attributes are left out entirely rather than written as empty values, so a
		        // round trip keeps null as null.
		        if (obj.getProfileIndexSource() != null) {
		            mctx = mctx.attribute(0, "Source", obj.getProfileIndexSource());
		        }
		        if (obj.getProfileIndexCorporateIndex() != null) {
		            mctx = mctx.attribute(0, "CorporateIndex", obj.getProfileIndexCorporateIndex());
		        }
		        if (obj.getProfileIndexCorporateName() != null) {
		            mctx = mctx.attribute(0, "CorporateName", obj.getProfileIndexCorporateName());
		        }
		        mctx
		            .closeStartContent()
		            .writeContent(obj.getProfileIndexString())
		            .endTag(0, "ProfileIndex");
		        
		        ctx.popObject();
		    }

		}
		
		public static class FreqGuestNumber implements Serializable {
			private String companyCode;
			private String IDNumber;
			private ProgramName programName;
			private Association association;
			private String type;

	    public static class ProgramName implements Serializable {
	    	private String programName;

	    	public String getProgramName() {
					return programName;
				}
	    	
				public void setProgramName(String programName) {
					this.programName = programName;
				}
	    	
	    	/**
	    	 * This only tests whether the current element is <ProgramName>; it consumes nothing,
	    	 * so callers can use it to decide whether the optional element is present.
	    	 */
	    	public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	        return ctx.isAt(null, "ProgramName");
	      }

	      public static ProgramName JiBX_binding_FlightPriceRQ_newinstance_1_0
	        (ProgramName obj, UnmarshallingContext ctx) throws JiBXException {
	        
	        if (obj == null) {
	          obj = new ProgramName();
	        }
	        
	        return obj;
	      }

	      public static ProgramName JiBX_binding_FlightPriceRQ_unmarshal_1_0
	        (ProgramName obj, UnmarshallingContext ctx) throws JiBXException {
	        
	        ctx.pushTrackedObject(obj);
	        obj.setProgramName(ctx.parseElementText(null, "ProgramName"));
	        
	        ctx.popObject();
	        return obj;
	      }

	      /**
	       * The whole element, tag and text, is written in one call. The text is written even when
	       * it is null.
	       */
	      public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ProgramName obj, MarshallingContext ctx) 
	        throws JiBXException {
	        ctx.pushObject(obj);
	        ctx.element(0, "ProgramName", obj.getProgramName());
	        ctx.popObject();
	      }
	      
	    }

	    public static class Association implements Serializable {
	    	
	    	private AirlineCode airlineCode;
	    	private String IDNumber;
	    	
		    public AirlineCode getAirlineCode() {
					return airlineCode;
				}
				public void setAirlineCode(AirlineCode airlineCode) {
					this.airlineCode = airlineCode;
				}
				public String getIDNumber() {
					return IDNumber;
				}
				public void setIDNumber(String IDNumber) {
					this.IDNumber = IDNumber;
				}
				public static Association JiBX_binding_FlightPriceRQ_newinstance_1_0(Association obj, UnmarshallingContext ctx) throws JiBXException {
	        if (obj == null) {
	          obj = new Association();
	        }
					return obj;
	      }
	      public static Association JiBX_binding_FlightPriceRQ_unmarshal_1_0(Association obj, UnmarshallingContext ctx) throws JiBXException {
					
					ctx.pushTrackedObject(obj);
					// The current value is passed in so that the AirlineCode unmarshaller may
					// reuse an existing instance.
					AirlineCode airlineCode = obj.getAirlineCode();
					// The unmarshaller for AirlineCode is looked up by class name in the binding,
					// so the binding must define a mapping for that exact name.
					IUnmarshaller mun0 = ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode");
					obj.setAirlineCode((AirlineCode) mun0.unmarshal(airlineCode, ctx));
					// IDNumber must follow AirlineCode directly inside the wrapper, or parsing
					// fails.
					obj.setIDNumber(ctx.parseElementText(null, "IDNumber"));
					ctx.popObject();
					return obj;
	      }
	      
	      public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Association obj, MarshallingContext ctx) throws JiBXException {
	        ctx.pushObject(obj);
	        AirlineCode airlineCode = obj.getAirlineCode();
	        // The marshaller is looked up by the same class name used on the unmarshal side. The
	        // AirlineCode is marshalled without a null check, unlike the optional members
	        // elsewhere.
	        IMarshaller mar0 = ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode");
	        mar0.marshal(airlineCode, ctx);
	        ctx.element(0, "IDNumber", obj.getIDNumber());
	        ctx.popObject();
	      }
	    }

			public String getCompanyCode() {
				return companyCode;
			}
		
			public void setCompanyCode(String companyCode) {
				this.companyCode = companyCode;
			}
		
			public String getIDNumber() {
				return IDNumber;
			}
		
			public void setIDNumber(String IDNumber) {
				this.IDNumber = IDNumber;
			}
		
			public ProgramName getProgramName() {
				return programName;
			}
		
			public void setProgramName(ProgramName programName) {
				this.programName = programName;
			}
		
			public Association getAssociation() {
				return association;
			}
		
			public void setAssociation(Association association) {
				this.association = association;
			}
		
			public String getType() {
				return type;
			}
		
			public void setType(String type) {
				this.type = type;
			}
		
			public static FreqGuestNumber JiBX_binding_FlightPriceRQ_newinstance_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
	        
	        if (obj == null) {
	            obj = new FreqGuestNumber();
	        }
	        
	        return obj;
	    }
	
	    /**
	     * JiBX attribute unmarshalling method for the class.
	     * 
	     * @param obj object to be filled
	     * @param ctx unmarshalling context
	     * @return instance of class
	     * @throws JiBXException on error in unmarshalling XML
	     */
	    public static FreqGuestNumber JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
	        
	        ctx.pushTrackedObject(obj);
	        obj.setType(ctx.attributeText(null, "Type", null));
	        ctx.popObject();
	        return obj;
	    }
	
	    /**
	     * JiBX body unmarshalling method for the class.
	     * 
	     * @param obj existing object to be reused (if any)
	     * @param ctx unmarshalling context
	     * @return instance of class
	     * @throws JiBXException on error in unmarshalling XML
	     */
	    public static FreqGuestNumber JiBX_binding_FlightPriceRQ_unmarshal_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
	        
	        // Unlike the other unmarshal methods, this one pushes the object with pushObject
	        // rather than pushTrackedObject.
	        ctx.pushObject(obj);
	        
	        // The children are read in a fixed order: CompanyCode, then IDNumber, then optional
	        // ProgramName, then optional Association. Input in any other order fails to parse.
	        obj.setCompanyCode(ctx.parseElementText(null, "CompanyCode"));
	        obj.setIDNumber(ctx.parseElementText(null, "IDNumber"));
	        // ProgramName is optional. It is unmarshalled only when the parser is at a
	        // <ProgramName> tag; otherwise the property is set to null, which also drops any
	        // earlier value on a reused object.
	        obj.setProgramName(
	            ProgramName
	                .JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
	                    ProgramName
	                        .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
	                            ProgramName
	                                .JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getProgramName(), ctx), ctx) :
	                    null);
	        // The wrapper tag is consumed here rather than in Association's unmarshal, which reads
	        // only the AirlineCode and IDNumber children and expects to be positioned inside
	        // <Association>.
	        if (((IUnmarshallingContext)ctx).isAt(null, "Association")) {
	        	ctx.parsePastStartTag(null,"Association");
	          obj.setAssociation(Association.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Association.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getAssociation(), ctx), ctx));
	          ctx.parsePastCurrentEndTag(null,"Association");
	        } 
	        else {
	          // Without an <Association> element the property is cleared to null, so a reused
	          // FreqGuestNumber never keeps an association from earlier input.
	          obj.setAssociation((Association)null);
	        }
	        
	        ctx.popObject();
	        return obj;
	    }
	
	    /**
	     * JiBX attribute marshalling method for the class.
	     * 
	     * @param obj object to be marshalled
	     * @param ctx marshalling context
	     * @throws JiBXException on error in marshalling XML
	     */
	    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(FreqGuestNumber obj, MarshallingContext ctx) throws JiBXException {
	        
	        ctx.pushObject(obj);
	        // A null Type writes no attribute, which matches how unmarshalAttr reads an absent
	        // attribute back.
	        if (obj.getType() != null) {
	            ctx.attribute(0, "Type", obj.getType());
	        }
	        ctx.popObject();
	    }
	
	    /**
	     * JiBX body marshalling method for the class.
	     * 
	     * @param obj object to be marshalled
	     * @param ctx marshalling context
	     * @throws JiBXException on error in marshalling XML
	     */
	    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FreqGuestNumber obj, MarshallingContext ctx) throws JiBXException {
	        
	        ctx.pushObject(obj);
	        
	        // CompanyCode and IDNumber are always written, even when null; the optional parts that
	        // follow are written only when non-null.
	        ctx
	            .element(0, "CompanyCode", obj.getCompanyCode())
	            .element(0, "IDNumber", obj.getIDNumber());
	        ProgramName propProgramName = obj.getProgramName();
	        if (propProgramName != null) {
	            ProgramName.JiBX_binding_FlightPriceRQ_marshal_1_0(propProgramName, ctx);
	        }
	        
	        if(obj.getAssociation() != null){
	          Association propAssociation = obj.getAssociation();
	          // The marshal side mirrors the unmarshal side: this method writes the <Association>
	          // wrapper itself, because Association's marshal method emits only the child
	          // elements.
	          ctx.startTag(0, "Association");
	          Association.JiBX_binding_FlightPriceRQ_marshal_1_0(propAssociation, ctx);
	          ctx.endTag(0, "Association");
	        }
	        
	        ctx.popObject();
	    }

		}
		
		public static class OtherMemberships implements Serializable {

			private AssociationCode associationCode;  // optional
		  private String IDNumber;  // required
		  private ProgramName programName;  // optional

		  public AssociationCode getAssociationCode() {
				return associationCode;
			}

			public void setAssociationCode(AssociationCode associationCode) {
				this.associationCode = associationCode;
			}

			public String getIDNumber() {
				return IDNumber;
			}

			public void setIDNumber(String IDNumber) {
				this.IDNumber = IDNumber;
			}

			public ProgramName getProgramName() {
				return programName;
			}

			public void setProgramName(ProgramName programName) {
				this.programName = programName;
			}

			public static OtherMemberships JiBX_binding_FlightPriceRQ_newinstance_1_0(OtherMemberships obj, UnmarshallingContext ctx) throws JiBXException {
				
				if (obj == null) {
					obj = new OtherMemberships();
				}
				
				return obj;
			}

			public static OtherMemberships JiBX_binding_FlightPriceRQ_unmarshal_1_0(OtherMemberships obj, UnmarshallingContext ctx) throws JiBXException {
				
				ctx.pushTrackedObject(obj);
				// AssociationCode is optional and comes before the required IDNumber; when absent
				// it is set to null.
				obj.setAssociationCode(
					AssociationCode.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
						AssociationCode.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
							AssociationCode.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getAssociationCode(), ctx), ctx) :
						null);
				obj.setIDNumber(ctx.parseElementText(null, "IDNumber"));
				// ProgramName is optional and comes last. This is the nested ProgramName of
				// OtherMemberships, not the one in FreqGuestNumber, though both use the same
				// element name.
				obj.setProgramName(
					ProgramName.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
						ProgramName.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
							ProgramName.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getProgramName(), ctx), ctx) :
						null);
				ctx.popObject();
				return obj;
			}

			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(OtherMemberships obj, MarshallingContext ctx) throws JiBXException {
				
				ctx.pushObject(obj);
				// The optional children are written only when non-null, so an absent part is
				// omitted rather than emitted as an empty element, in the same order the unmarshal
				// method reads them.
				AssociationCode propAssociationCode = obj.getAssociationCode();
				if (propAssociationCode != null) {
					AssociationCode.JiBX_binding_FlightPriceRQ_marshal_1_0(propAssociationCode, ctx);
				}
				ctx.element(0, "IDNumber", obj.getIDNumber());
				ProgramName propProgramName = obj.getProgramName();
				if (propProgramName != null) {
					ProgramName.JiBX_binding_FlightPriceRQ_marshal_1_0(propProgramName, ctx);
				}
				ctx.popObject();
			}

			public static class AssociationCode implements Serializable {

		  		private String associationCode;

					public String getAssociationCode() {
						return associationCode;
					}
					
					public void setAssociationCode(String associationCode) {
						this.associationCode = associationCode;
					}

					public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	      		return ctx.isAt(null, "AssociationCode");
	      	}

	      	public static AssociationCode JiBX_binding_FlightPriceRQ_newinstance_1_0 (AssociationCode obj, UnmarshallingContext ctx) throws JiBXException {
		        
		        if (obj == null) {
		          obj = new AssociationCode();
		        }
		        
		        return obj;
		    	}

				  public static AssociationCode JiBX_binding_FlightPriceRQ_unmarshal_1_0 (AssociationCode obj, UnmarshallingContext ctx) throws JiBXException {
			        
			      ctx.pushTrackedObject(obj);
			      obj.setAssociationCode(ctx.parseElementText(null, "AssociationCode"));
			      ctx.popObject();
			        
			      return obj;
			  }
		
				  public static void JiBX_binding_FlightPriceRQ_marshal_1_0(AssociationCode obj, MarshallingContext ctx) 
			      	throws JiBXException {
						ctx.pushObject(obj);
				    ctx.element(0, "AssociationCode", obj.getAssociationCode());
				    ctx.popObject();
				  }
			}

			public static class ProgramName implements Serializable {

				private String programName;  // required

				public String getProgramName() {
					return programName;
				}

				public void setProgramName(String programName) {
					this.programName = programName;
				}

				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	        return ctx.isAt(null, "ProgramName");
	    	}
		
				public static ProgramName JiBX_binding_FlightPriceRQ_newinstance_1_0
					(ProgramName obj, UnmarshallingContext ctx) throws JiBXException {
		        
					if (obj == null) {
						obj = new ProgramName();
					}
		      
					return obj;
				}
			
				public static ProgramName JiBX_binding_FlightPriceRQ_unmarshal_1_0
					(ProgramName obj, UnmarshallingContext ctx) throws JiBXException {
			        
					ctx.pushTrackedObject(obj);
					obj.setProgramName(ctx.parseElementText(null, "ProgramName"));
			        
					ctx.popObject();
					return obj;
				}
			
				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ProgramName obj, MarshallingContext ctx) 
					throws JiBXException {
					ctx.pushObject(obj);
					ctx.element(0, "ProgramName", obj.getProgramName());
					ctx.popObject();
				}
			}
		}
	}
}
