/*
 * Holds an airline together with one DOM element per passenger type, and converts this pair to XML
 * and back. The DOM `toXML`/`fromXML` pair round-trips the data. The stream writer produces the
 * same layout but leaves out empty parts.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FareRemarksContext implements XSSerializable, XSerializable{
	private DictionaryReference<Airline> airline;
	/**
	 * LinkedHashMap keeps the insertion order, so the items are written back in the order they
	 * were read or added. The values are live DOM elements.
	 */
	private final Map <DictionaryReference<PassengerType>, Element> uptElements = new LinkedHashMap<DictionaryReference<PassengerType>, Element>();
	public DictionaryReference<Airline> getAirline() {
		return airline;
	}
	public void setAirline(DictionaryReference<Airline> value) {
		this.airline = value;
	}
	public Map<DictionaryReference<PassengerType>, Element> getUptElements() {
		return uptElements;
	}
	/**
	 * Replaces the whole content. The map is cleared first, so entries from an earlier read do not
	 * survive.
	 */
	public void fromXML(Element elm) throws Exception {
		airline = new AirlineReference(XHelper.readString(elm, "airline"));
		uptElements.clear();
		for(Element item:XmlUtil.getElements(elm, "uptElements/item")){
			NodeList childNodes = item.getChildNodes();
			for(int i=0;i<childNodes.getLength();i++){
				Node child = XmlUtil.safeGetNode(childNodes, i);
				// Node type 1 is `ELEMENT_NODE`; text and whitespace children are skipped. The
				// `break` keeps only the first child element of each item.
				if(1==child.getNodeType()){
					String dictCode = item.getAttribute("passenger-type");
					if(dictCode!=null){
						DictionaryReference<PassengerType> passengerType = new PassengerTypeReference(dictCode,item.getAttribute("passenger-type-caption"));
						// The child element is stored as it is, still attached to the source
						// document.
						uptElements.put(passengerType, (Element) child);
						break;
					}
				}
			}
		}
	}
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "airline", airline.getCode());
		Element itemElm;
		for(Map.Entry<DictionaryReference<PassengerType>, Element>entry:uptElements.entrySet()){
			itemElm = XmlUtil.addElement(elm, "uptElements/item");
			itemElm.setAttribute("passenger-type",entry.getKey().getCode());
			itemElm.setAttribute("passenger-type-caption", entry.getKey().getCaption());
			// `importNode` with deep set to true copies the stored element into the target
			// document. A node owned by another document cannot be appended directly.
			itemElm.appendChild(elm.getOwnerDocument().importNode(entry.getValue(), true));
		}
	}
	@Override
	public void toXML(XMLStreamWriter writer) throws Exception {
		XSHelper.writeString(writer, "airline", airline.getCode());
		// When there are no entries, the `uptElements` wrapper is omitted entirely.
		if(!uptElements.isEmpty()){
			writer.writeStartElement("uptElements");
			for(Map.Entry<DictionaryReference<PassengerType>, Element>entry:uptElements.entrySet()){
				writer.writeStartElement("item");
				// Blank codes and captions are dropped as attributes rather than written as empty
				// values.
				if(!StringUtils.isBlank(entry.getKey().getCode())){
					writer.writeAttribute("passenger-type",entry.getKey().getCode());
				}
				if(!StringUtils.isBlank(entry.getKey().getCaption())){
					writer.writeAttribute("passenger-type-caption", entry.getKey().getCaption());
				}
				XSHelper.writeDomElement(writer, entry.getValue());
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
		
	}
	@Override
	public void fromXML(XMLStreamReader reader) throws Exception {
		// Reading from a stream always throws; the DOM overload is the reader for this class.
		throw new UnsupportedOperationException();
	}
}
