/*
 * Round-trips a change request through JAXB: it unmarshals an UpdatePax with two Delete entries,
 * marshals the result again and requires the same fragment back, so both deletes survive in their
 * order.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/** The passengers a change request updates are read and written as the schema repeats them. */
public class MixvelOrderChangeRQBindingTest {

    /**
     * The root element is in the schema's namespace by the prefix r; the inner elements carry no
     * prefix and no default namespace.
     */
    private static final String OPEN = "<r:Mixvel_OrderChangeRQ xmlns:r=\"https://www.mixvel.com/API/XSD/Mixvel_OrderChangeRQ/1_00\">";
    private static final String CLOSE = "</r:Mixvel_OrderChangeRQ>";

    @Test
    public void keepsEachPassengerDeleted() throws Exception {
        String updatePax = "<UpdatePax><Delete><PaxRefID>Pax-1</PaxRefID></Delete>"
                + "<Delete><PaxRefID>Pax-2</PaxRefID></Delete></UpdatePax>";
        JAXBContext context = JAXBContext.newInstance(MixvelOrderChangeRQ.class);
        Object rq = context.createUnmarshaller()
                .unmarshal(new StringReader(OPEN + "<Request><ChangeOrder>" + updatePax + "</ChangeOrder></Request>" + CLOSE));
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(rq, xml);
        // The message argument prints the marshalled XML when the fragment is missing.
        assertTrue(xml.toString(), xml.toString().contains(updatePax));
    }
}
