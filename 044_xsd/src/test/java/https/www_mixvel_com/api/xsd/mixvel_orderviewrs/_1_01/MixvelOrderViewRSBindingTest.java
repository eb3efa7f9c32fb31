/*
 * Round-trips an order view response wrapped in an envelope. It unmarshals the literal XML, checks
 * values from the segments, the order and the warning, then marshals the envelope back. The result
 * is compared with the input in a canonical form that ignores prefixes, namespace declarations,
 * attribute order and whitespace around text.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentType;
import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.Envelope;

public class MixvelOrderViewRSBindingTest {

    /**
     * The response sits inside the envelope's AppData and declares its own r namespace; every
     * unprefixed element is in no namespace. Element order matters because the canonical form
     * keeps child order, so it must match the order in which the marshaller writes the bound
     * properties.
     */
    private static final String XML = "<e:Envelope xmlns:e=\"https://www.mixvel.com/API/XSD/mixvel_envelope/1_06\">"
            + "<Header/><Body><MessageInfo MessageId=\"m-1\" TimeSent=\"2024-05-01T10:00:00Z\"/><AppData>"
            + "<r:Mixvel_OrderViewRS xmlns:r=\"https://www.mixvel.com/API/XSD/Mixvel_OrderViewRS/1_01\"><Response>"
            + "<DataLists><PaxSegmentList>"
            + segment("Seg-1", "SVO", "LED", "SU", "10")
            + segment("Seg-2", "LED", "SVO", "SU", "11")
            + "</PaxSegmentList></DataLists>"
            + "<MixOrder><MixOrderID>MO-1</MixOrderID><Order>"
            + "<BookingRef><BookingEntity><Carrier><AirlineDesigCode>SU</AirlineDesigCode></Carrier></BookingEntity>"
            + "<BookingID>ABC123</BookingID></BookingRef><OrderID>O-1</OrderID><OwnerCode>SU</OwnerCode></Order>"
            + "<TotalAmount CurCode=\"RUB\">12500.00</TotalAmount></MixOrder>"
            + "<Warning><Code>W1</Code><DescText>Tickets issued</DescText></Warning>"
            + "</Response></r:Mixvel_OrderViewRS></AppData></Body></e:Envelope>";

    /**
     * Builds one PaxSegment from its arguments. Only the departure code carries a Standart
     * attribute, which lets the test check that an attribute binds next to a text value.
     */
    private static String segment(String id, String dep, String arr, String carrier, String flight) {
        return "<PaxSegment><Arrival><ScheduledDateTime>2024-06-01T12:30:00</ScheduledDateTime>"
                + "<IATA_LocationCode>" + arr + "</IATA_LocationCode></Arrival>"
                + "<Dep><ScheduledDateTime>2024-06-01T11:00:00</ScheduledDateTime>"
                + "<IATA_LocationCode Standart=\"IATA\">" + dep + "</IATA_LocationCode></Dep>"
                + "<MarketingCarrierInfo><CarrierDesigCode>" + carrier + "</CarrierDesigCode>"
                + "<MarketingCarrierFlightNumberText>" + flight + "</MarketingCarrierFlightNumberText></MarketingCarrierInfo>"
                + "<PaxSegmentID>" + id + "</PaxSegmentID></PaxSegment>";
    }

    @Test
    public void readsAndWritesOrderViewInEnvelope() throws Exception {
        // Both classes are given to the context so that the element under AppData unmarshals as a
        // MixvelOrderViewRS. The cast of getAny() below relies on this.
        JAXBContext context = JAXBContext.newInstance(Envelope.class, MixvelOrderViewRS.class);
        Envelope envelope = (Envelope) context.createUnmarshaller().unmarshal(new StringReader(XML));

        // MessageId is read from an attribute of MessageInfo.
        assertEquals("m-1", envelope.getBody().getMessageInfo().getMessageId());
        ResponseType response = ((MixvelOrderViewRS) envelope.getBody().getAppData().getAny()).getResponse();
        List<PaxSegmentType> segments = response.getDataLists().getPaxSegmentList().getPaxSegment();
        // The two segment() calls bind in document order, so index 1 is Seg-2.
        assertEquals(2, segments.size());
        assertEquals("Seg-2", segments.get(1).getPaxSegmentID());
        assertEquals("SVO", segments.get(0).getDep().getIATALocationCode().getValue());
        // Standart is read from the attribute of the same element whose text is SVO.
        assertEquals("IATA", segments.get(0).getDep().getIATALocationCode().getStandart());
        assertEquals("11", segments.get(1).getMarketingCarrierInfo().getMarketingCarrierFlightNumberText());
        // Order is a list under MixOrder, and BookingRef is a list under Order.
        OrderType order = response.getMixOrder().getOrder().get(0);
        assertEquals("ABC123", order.getBookingRef().get(0).getBookingID());
        assertEquals("SU", order.getBookingRef().get(0).getBookingEntity().getCarrier().getAirlineDesigCode());
        assertEquals("SU", order.getOwnerCode().getValue());
        assertEquals("Tickets issued", response.getWarning().get(0).getDescText());

        StringWriter out = new StringWriter();
        // Marshals the unmarshalled envelope with the same context.
        context.createMarshaller().marshal(envelope, out);
        // The comparison goes through canonical forms because the marshaller may choose other
        // prefixes and place namespace declarations differently.
        assertEquals(canonical(XML), canonical(out.toString()));
    }

    /** Names with namespace, attributes without xmlns declarations, and text, independent of prefixes. */
    private static String canonical(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getNamespaceURI and getLocalName would return null for
        // every node.
        factory.setNamespaceAware(true);
        StringBuilder sb = new StringBuilder();
        append(factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement(), sb);
        return sb.toString();
    }

    private static void append(Element element, StringBuilder sb) {
        // Writes the namespace in braces before the local name; an element without a namespace
        // prints as {null}, e.g. <{null}Response>.
        sb.append('<').append('{').append(element.getNamespaceURI()).append('}').append(element.getLocalName());
        NamedNodeMap attributes = element.getAttributes();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attr = (Attr) attributes.item(i);
            // Skips xmlns declarations, whose placement can differ between the input and the
            // marshalled output.
            if (!"http://www.w3.org/2000/xmlns/".equals(attr.getNamespaceURI())) {
                names.add(attr.getLocalName() + "=" + attr.getValue());
            }
        }
        // Sorting makes the output independent of attribute order: a=1 and b=2 in either order
        // give " a=1 b=2".
        names.stream().sorted().forEach(n -> sb.append(' ').append(n));
        sb.append('>');
        // Walks children in document order; node types other than elements and text, such as
        // comments, add nothing.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                append((Element) child, sb);
            } else if (child.getNodeType() == Node.TEXT_NODE) {
                // Trimming drops indentation and line breaks, so whitespace-only text nodes
                // contribute an empty string.
                sb.append(child.getNodeValue().trim());
            }
        }
        // A nameless closing tag is enough, since the opening tags already fix which element each
        // child belongs to.
        sb.append("</>");
    }
}
