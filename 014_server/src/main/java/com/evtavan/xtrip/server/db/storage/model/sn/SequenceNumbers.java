/*
 * Asset form of one sequence: prefix, designator, suffix, format pattern and last number, all kept
 * as strings. It reads and writes these five fields both through DOM elements and through StAX
 * streams, using the same tag names, and copies them from another instance. SequenceNumbersData
 * maps it to and from its database row. Together they match the prefix, designator and suffix
 * triple that SequenceNumberGenerator methods take.
 */
package com.evtavan.xtrip.server.db.storage.model.sn;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class SequenceNumbers extends BaseAsset{

	private static final long serialVersionUID = -1481654087895951869L;

	/**
	 * Constant names spell the same strings as the XML tags here and the property names
	 * SequenceNumbersData.toAsset filters on.
	 */
	public enum Property {
		prefix,
		designator,
		suffix,
		format,
		lastNumber
	}
	
	private String prefix;
	private String designator;
	private String suffix;
	private String format;
	/**
	 * Held as text rather than a number, so it is not parsed on read or write.
	 */
	private String lastNumber;
	
	public String getPrefix() {
		return prefix;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	public String getDesignator() {
		return designator;
	}
	public void setDesignator(String designator) {
		this.designator = designator;
	}
	public String getSuffix() {
		return suffix;
	}
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public String getLastNumber() {
		return lastNumber;
	}
	public void setLastNumber(String lastNumber) {
		this.lastNumber = lastNumber;
	}
	
	@Override
	public void fromXML(Element elm) throws Exception {
		// Inherited asset fields are read first, then the five sequence fields from child elements
		// of the same names.
		super.fromXML(elm);
		prefix = XHelper.readString(elm, "prefix");
		designator = XHelper.readString(elm, "designator");
		suffix = XHelper.readString(elm, "suffix");
		format = XHelper.readString(elm, "format");
		lastNumber = XHelper.readString(elm, "lastNumber");
	}
	
	/**
	 * Stream reading path. It returns true when the current tag is one of the five fields and has
	 * been consumed, and false for any other tag.
	 */
	protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
		String tagName = reader.getName().getLocalPart();
		if ("prefix".equals(tagName)) {
			prefix = XSHelper.readString(reader);
			return true;
		}
		if ("designator".equals(tagName)) {
			designator = XSHelper.readString(reader);
			return true;
		}
		if ("suffix".equals(tagName)) {
			suffix = XSHelper.readString(reader);
			return true;
		}
		if ("format".equals(tagName)) {
			format = XSHelper.readString(reader);
			return true;
		}
		if ("lastNumber".equals(tagName)) {
			lastNumber = XSHelper.readString(reader);
			return true;
		}
		return false;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		// Inherited fields are written before the five sequence fields, mirroring fromXML.
		super.toXML(elm);
		XHelper.writeString(elm, "prefix", prefix);
		XHelper.writeString(elm, "designator", designator);
		XHelper.writeString(elm, "suffix", suffix);
		XHelper.writeString(elm, "format", format);
		XHelper.writeString(elm, "lastNumber", lastNumber);
	}
	
	/**
	 * Writes the five fields in the same order and with the same tag names that readXMLElement
	 * recognises.
	 */
	protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
		XSHelper.writeString(writer,"prefix",prefix);
		XSHelper.writeString(writer,"designator",designator);
		XSHelper.writeString(writer,"suffix",suffix);
		XSHelper.writeString(writer,"format",format);
		XSHelper.writeString(writer,"lastNumber",lastNumber);
	}

	/**
	 * Only the five sequence fields are copied; the source must be a SequenceNumbers or the cast
	 * fails. Sharing the String references is enough because strings are immutable.
	 */
	protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
		SequenceNumbers source = (SequenceNumbers)sourceAsset;
		prefix = source.prefix;
		designator = source.designator;
		suffix = source.suffix;
		format = source.format;
		lastNumber = source.lastNumber;
	}
	
}
