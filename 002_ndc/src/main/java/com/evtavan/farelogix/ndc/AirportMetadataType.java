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
 * Airport metadata entry.
 *
 * @see com.evtavan.farelogix.ndc.AirportMetadataType
 */
public class AirportMetadataType extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * These three elements are optional and appear after the content inherited from
	 * MetadataObjectBaseType.
	 */
	private Contacts contacts/* element */;
	private Directions directions/* element */;
	private PositionType position/* element */;
	public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Access method for contacts.
	 *
	 * @return the current value of contacts
	 */
	public Contacts getContacts() {
		return contacts;
	}

	/**
	 * Setting method for contacts.
	 *
	 * @param contacts the new value for contacts
	 */
	public void setContacts(Contacts contacts) {
		this.contacts = contacts;
	}
	/**
	 * Access method for directions.
	 *
	 * @return the current value of directions
	 */
	public Directions getDirections() {
		return directions;
	}

	/**
	 * Setting method for directions.
	 *
	 * @param directions the new value for directions
	 */
	public void setDirections(Directions directions) {
		this.directions = directions;
	}
	/**
	 * Access method for position.
	 *
	 * @return the current value of position
	 */
	public PositionType getPosition() {
		return position;
	}

	/**
	 * Setting method for position.
	 *
	 * @param position the new value for position
	 */
	public void setPosition(PositionType position) {
		this.position = position;
	}

	/**
	 * Factory method for instances of class com.evtavan.farelogix.ndc.AirportMetadataType.
	 *
	 * @param obj the instance into which values should be inserted (may be null)
	 * @param ctx the unmarshalling context
	 * @return instance having values inserted into fields
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirportMetadataType JiBX_farelogix_ndc_newinstance_2_0(com.evtavan.farelogix.ndc.AirportMetadataType obj,
		UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AirportMetadataType();
		}
		return obj;
	}

	/**
	 * Unmarshal attributes for class com.evtavan.farelogix.ndc.AirportMetadataType.
	 *
	 * @param obj the instance into which values should be inserted
	 * @param ctx the unmarshalling context
	 * @return instance having values from attributes inserted
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirportMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(com.evtavan.farelogix.ndc.AirportMetadataType obj,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// The base type's attributes are the only ones this type has, so reading them is delegated
		// whole.
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	/**
	 * Unmarshal content for class com.evtavan.farelogix.ndc.AirportMetadataType.
	 *
	 * @param obj the instance into which values should be inserted
	 * @param ctx the unmarshalling context
	 * @return instance having values from content inserted
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirportMetadataType JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.AirportMetadataType obj,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Base content is read first because its elements come before Contacts, Directions and
		// Position in the document.
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		// Each optional element is read only if its unmarshaller finds it at the current position;
		// otherwise the field is set to null, so values from an earlier read are cleared.
		obj.setContacts(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").isPresent(ctx) ?
			(Contacts)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").unmarshal(obj.getContacts(), ctx)) : null);
		// Directions has no mapping of its own, so its wrapper tags are consumed here around the
		// inner content.
		if (ctx.isAt(null, "Directions")) {
			ctx.parsePastStartTag(null, "Directions");
			obj.setDirections(Directions.JiBX_farelogix_ndc_unmarshal_1_0(Directions.JiBX_farelogix_ndc_newinstance_1_0(obj.getDirections(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Directions");
		} else {
			obj.setDirections((Directions)null);
		}
		obj.setPosition(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ctx) ?
			(PositionType)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").unmarshal(obj.getPosition(), ctx)) : null);
		ctx.popObject();
		return obj;
	}

	/**
	 * Direct unmarshal method to unmarshal this instance from a context.
	 *
	 * @param ctx the unmarshalling context
	 * @throws JiBXException on error
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportMetadataType").unmarshal(this, ctx);
	}

	/**
	 * Get mapped class name.
	 *
	 * @return class name
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AirportMetadataType";
	}

	/**
	 * Marshal attributes for class com.evtavan.farelogix.ndc.AirportMetadataType.
	 *
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.AirportMetadataType obj, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(obj);
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.popObject();
	}

	/**
	 * Marshal content for class com.evtavan.farelogix.ndc.AirportMetadataType.
	 *
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.AirportMetadataType obj, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(obj);
		// Marshal order mirrors unmarshal order: base content, then Contacts, Directions and
		// Position, each left out when null.
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		if (obj.getContacts() != null) {
			Contacts contacts = obj.getContacts();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.Contacts").marshal(contacts, ctx);
		}
		if (obj.getDirections() != null) {
			Directions directions = obj.getDirections();
			// The wrapper tag is written here because the nested Directions marshaller writes only
			// the list inside it.
			ctx.startTag(0, "Directions");
			Directions.JiBX_farelogix_ndc_marshal_1_0(directions, ctx);
			ctx.endTag(0, "Directions");
		}
		if (obj.getPosition() != null) {
			PositionType position = obj.getPosition();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.PositionType").marshal(position, ctx);
		}
		ctx.popObject();
	}

	/**
	 * Direct marshal method to marshal this instance to a context.
	 *
	 * @param ctx the marshalling context
	 * @throws JiBXException on error
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AirportMetadataType").marshal(this, ctx);
	}

	/**
	 * Test for presence of attributes.
	 *
	 * @param ctx unmarshalling context
	 * @return <code>true</code> if present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
		return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
	}

	/**
	 * Test for presence of content matching mapping.
	 *
	 * @param ctx unmarshalling context
	 * @return <code>true</code> if present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
		// Any one of the base content or the three optional elements is enough for the type to
		// count as present.
		return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) ||
			ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").isPresent(ctx) ||
			ctx.isAt(null, "Directions") ||
			ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ctx);
	}

	/**
	 * Wrapper for the list of direction entries; its start and end tags are handled by the
	 * enclosing type.
	 */
	public static class Directions implements Serializable {
		private List<DirectionsType> directionList/* item */=new ArrayList<>();

		/**
		 * Access method for directionList.
		 *
		 * @return the current value of directionList
		 */
		public List<DirectionsType> getDirectionList() {
			return directionList;
		}

		/**
		 * Setting method for directionList.
		 *
		 * @param directionList the new value for directionList
		 */
		public void setDirectionList(List<DirectionsType> directionList) {
			this.directionList = directionList;
		}

		/**
		 * Factory method for instances of class com.evtavan.farelogix.ndc.AirportMetadataType.Directions.
		 *
		 * @param obj the instance into which values should be inserted (may be null)
		 * @param ctx the unmarshalling context
		 * @return instance having values inserted into fields
		 * @throws JiBXException on error
		 */
		public static com.evtavan.farelogix.ndc.AirportMetadataType.Directions JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.AirportMetadataType.Directions obj,
			UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) {
				obj = new com.evtavan.farelogix.ndc.AirportMetadataType.Directions();
			}
			return obj;
		}

		/**
		 * Unmarshal content for class com.evtavan.farelogix.ndc.AirportMetadataType.Directions.
		 *
		 * @param obj the instance into which values should be inserted
		 * @param ctx the unmarshalling context
		 * @return instance having values from content inserted
		 * @throws JiBXException on error
		 */
		public static com.evtavan.farelogix.ndc.AirportMetadataType.Directions JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.AirportMetadataType.Directions obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			// The existing list is passed to the adapter to be filled and then stored back, so a
			// prior list is reused.
			obj.setDirectionList(JiBX_farelogix_ndcMungeAdapter.
				JiBX_farelogix_ndc_unmarshal_1_171(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDirectionList(), ctx), ctx));
			ctx.popObject();
			return obj;
		}

		/**
		 * Marshal content for class com.evtavan.farelogix.ndc.AirportMetadataType.Directions.
		 *
		 * @param obj instance to be marshalled
		 * @param ctx marshalling context
		 * @throws JiBXException on error
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.AirportMetadataType.Directions obj, MarshallingContext ctx)
			throws JiBXException {
			ctx.pushObject(obj);
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_172(obj.getDirectionList(), ctx);
			ctx.popObject();
		}

	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AirportMetadataType";
	}
}
