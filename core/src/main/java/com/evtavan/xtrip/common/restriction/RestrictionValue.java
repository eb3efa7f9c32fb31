package com.evtavan.xtrip.common.restriction;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Condition on one resource property: the property, the condition and the value compared with;
 * a {@link DynamicValue} is computed by the named handler at check time.
 */
public class RestrictionValue implements XSerializable, Serializable {

	/**
	 * As with RestrictionGroup, a new field must be written and read in toXML and fromXML, or it
	 * survives only Java serialization.
	 */
	private static final long serialVersionUID = 2470951402263384424L;

	private String propertyId;
	private String conditionId;
	/**
	 * Either a plain value compared as is or a DynamicValue computed at check time; readers tell
	 * them apart by type.
	 */
	private Object value;

	public String getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(String value) {
		this.propertyId = value;
	}

	public String getConditionId() {
		return conditionId;
	}

	public void setConditionId(String value) {
		this.conditionId = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "propertyId", propertyId);
		XHelper.writeString(elm, "conditionId", conditionId);
		XHelper.writeObject(elm, "value", value);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// Every field is overwritten on read, so a reused instance keeps nothing from before.
		propertyId = XHelper.readString(elm, "propertyId");
		conditionId = XHelper.readString(elm, "conditionId");
		value = XHelper.readObject(elm, "value");
	}

	@Override
	public String toString() {
		// The value's own toString is used, so a DynamicValue shows as its handler id and
		// parameters.
		return "RestrictionValue [propertyId=" + propertyId + ", conditionId=" + conditionId + ", value=" + value + "]";
	}

	/**
	 * Value given by the id of the dynamic value handler that computes it and its parameters.
	 */
	public static class DynamicValue implements XSerializable, Serializable {

		private static final long serialVersionUID = -1418262577120587853L;

		private String handlerId;
		/**
		 * Typed Object and written through writeObject, like the value of the enclosing condition.
		 */
		private Object parameters;

		public String getHandlerId() {
			return handlerId;
		}

		public void setHandlerId(String value) {
			this.handlerId = value;
		}

		/**
		 * Parameters of the handler, such as a date correction; null when it needs none.
		 */
		public Object getParameters() {
			return parameters;
		}

		public void setParameters(Object value) {
			this.parameters = value;
		}

		@Override
		public void toXML(Element elm) throws Exception {
			XHelper.writeString(elm, "handlerId", handlerId);
			XHelper.writeObject(elm, "parameters", parameters);
		}

		@Override
		public void fromXML(Element elm) throws Exception {
			// Both fields are overwritten on read; missing parameters are the case where the
			// handler needs none.
			handlerId = XHelper.readString(elm, "handlerId");
			parameters = XHelper.readObject(elm, "parameters");
		}

		@Override
		public String toString() {
			return "DynamicValue [handlerId=" + handlerId + ", parameters=" + parameters + "]";
		}
	}
}
