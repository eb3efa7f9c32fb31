/*
 * Carries a resource key and its parameters, so the text can be rendered later in whatever locale
 * is current when toString runs. Both fields serialize as Java and as XML, under the element names
 * key and parameters.
 */
package com.evtavan.xtrip.common.l10n.model;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Локализуемое сообщение: ключ ресурса (или текст) и параметры ({0}, {1}, ...)
 */
public class L10nMessage implements Serializable, XSerializable {

	private static final long serialVersionUID = 1L;

	private String key;

	private final List<Object> parameters = new ArrayList<>();

	public L10nMessage() {
		super();
	}

	public L10nMessage(String key, Object... parameters) {
		this.key = key;
		// A null varargs array leaves the list empty; null elements are kept, so no parameter
		// shifts to another position.
		if (parameters != null) {
			for (Object item : parameters) {
				this.parameters.add(item);
			}
		}
	}

	public String getKey() {
		return key;
	}

	public void setKey(String value) {
		key = value;
	}

	public List<Object> getParameters() {
		return parameters;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "key", key);
		XHelper.writeCollection(elm, "parameters", parameters);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		key = XHelper.readString(elm, "key");
		// The list is final, so reading clears and refills it in place instead of replacing it.
		parameters.clear();
		parameters.addAll(XHelper.readCollection(elm, "parameters"));
	}

	/**
	 * Текст сообщения в текущей локали
	 */
	@Override
	public String toString() {
		return L10nResourcesManager.getStr(key, parameters.toArray());
	}
}
