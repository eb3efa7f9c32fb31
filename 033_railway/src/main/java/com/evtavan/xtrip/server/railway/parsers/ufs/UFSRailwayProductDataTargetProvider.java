/*
 * Turns the bytes of an exchange file held in the message context into XML DOM documents for later
 * processing. getTargets reads the file from the context and parses its content in one pass into a
 * single Document, returned as a one-element list. A second routine parses the same kind of
 * content and then splits it. For each Blank element it makes one new Document that holds the
 * root's other children, that Blank, and the Passenger elements whose BlankID matches the Blank's
 * ID. Both routines build their parser with entity expansion and external DTD loading switched
 * off.
 */
package com.evtavan.xtrip.server.railway.parsers.ufs;

import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

@SuppressWarnings("javadoc")
public class UFSRailwayProductDataTargetProvider
extends BaseTargetsProvider<Document> {

	public static final String EXCHANGE_FILE_ENCODING = "utf8";

	@Override
	public Collection<Document> getTargets(MessageContext ctx)
			throws Exception {
		// The cast throws ClassCastException if the context holds some other type under this key.
		ExchangeFile file = (ExchangeFile) ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_FILE);
		final List<Document> ufsEntryDocuments = new ArrayList<>();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// With namespace awareness off, prefixed tags keep the prefix in their element name.
		factory.setNamespaceAware(false);
		// external entities and DTDs are not resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder documentBuilder = factory.newDocumentBuilder();
		// Parse failures are not caught here and leave getTargets as the declared Exception.
		Document ufsEntryDocument = documentBuilder.parse(XUtil.createSource(
				new ByteArrayInputStream(file.getContent()), "utf-8"));
		ufsEntryDocuments.add(ufsEntryDocument);
		return ufsEntryDocuments;
	}

	private List<Document> createDocumentList(ExchangeFile file) throws Exception {
		List<Document> documents = new ArrayList<>();
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		documentBuilderFactory.setNamespaceAware(false);
		// external entities and DTDs are not resolved
		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		documentBuilderFactory.setExpandEntityReferences(false);
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		Document document = documentBuilder.parse(XUtil.createSource(new ByteArrayInputStream(file.getContent()),
				EXCHANGE_FILE_ENCODING));
		Element root = document.getDocumentElement();

		List<BlankInfo> blankInfos = new ArrayList<>();
		// collect blank info objects
		for (Element blankElement: XmlUtil.getElements(root, "Blank")) {
			String id = XHelper.readString(blankElement, "@ID");
			if (id != null) {
				BlankInfo blankInfo = new BlankInfo();
				blankInfo.setBlankElement(blankElement);
				for (Element passengerElement: XmlUtil.getElements(root, "Passenger")) {
					String blankId = XHelper.readString(passengerElement, "@BlankID");
					if (TextUtil.isSame(id, blankId, true, true))
						blankInfo.getPassengerElements().add(passengerElement);
				}
				blankInfos.add(blankInfo);
			}
		}

		// one document per blank with its passengers
		for (final BlankInfo blankInfo: blankInfos) {
			// Each pass first strips every Blank and Passenger from the root, then re-appends one
			// blank's set at the end. The removed elements stay reachable through the BlankInfo
			// entries, so later passes can re-append them.
			for (Element blankElement: XmlUtil.getElements(root, "Blank"))
				root.removeChild(blankElement);
			for (Element passengerElement: XmlUtil.getElements(root, "Passenger"))
				root.removeChild(passengerElement);

			root.appendChild(blankInfo.getBlankElement());

			for (Element passengerElement: blankInfo.getPassengerElements())
				root.appendChild(passengerElement);

			Document newDocument = documentBuilder.newDocument();
			// importNode with deep=true copies the whole root into the new document, so the edits
			// the next pass makes to the root do not change documents already built.
			newDocument.appendChild(newDocument.importNode(root, true));
			documents.add(newDocument);
		}

		return documents;
	}

	/**
	 * Pairs one Blank element with its matching Passenger elements, kept in document order.
	 */
	private static class BlankInfo {

		private Element blankElement;
		private final List<Element> passengerElements = new ArrayList<>();

		public Element getBlankElement() {
			return blankElement;
		}

		public void setBlankElement(Element blankElement) {
			this.blankElement = blankElement;
		}

		public List<Element> getPassengerElements() {
			return passengerElements;
		}

	}

}
