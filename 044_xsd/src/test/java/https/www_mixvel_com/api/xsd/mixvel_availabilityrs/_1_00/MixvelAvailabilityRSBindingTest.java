/*
 * Unmarshals small availability responses from literal XML and checks that the error branch and
 * the response branch each bind, with the other branch left null.
 */
package https.www_mixvel_com.api.xsd.mixvel_availabilityrs._1_00;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

import https.www_mixvel_com.api.xsd.mixvel._1_01.MixvelErrorTypeEnum;

/** The elements the schema takes by ref from the shared 1_01 namespace are read from that namespace. */
public class MixvelAvailabilityRSBindingTest {

    /**
     * Declares r for the response's own namespace and m for the shared one. Unprefixed elements
     * such as Response, ErrorType and Code carry no namespace.
     */
    private static final String OPEN = "<r:Mixvel_AvailabilityRS xmlns:r=\"https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRS/1_00\""
            + " xmlns:m=\"https://www.mixvel.com/API/XSD/Mixvel/1_01\">";
    private static final String CLOSE = "</r:Mixvel_AvailabilityRS>";

    /**
     * A new JAXBContext is built on every call, so the tests share no binding state.
     */
    private static MixvelAvailabilityRS read(String xml) throws Exception {
        return (MixvelAvailabilityRS) JAXBContext.newInstance(MixvelAvailabilityRS.class).createUnmarshaller()
                .unmarshal(new StringReader(xml));
    }

    @Test
    public void readsTheErrorOfAFailedCall() throws Exception {
        // Code is read but not asserted.
        MixvelAvailabilityRS rs = read(OPEN + "<m:Error><ErrorType>BadRequest</ErrorType><Code>42</Code>"
                + "<DescText>Offer expired</DescText></m:Error>" + CLOSE);
        // The text BadRequest maps to the BAD_REQUEST constant through the enum's XML value.
        assertEquals(MixvelErrorTypeEnum.BAD_REQUEST, rs.getError().getErrorType());
        // DescText binds to a list, hence get(0).
        assertEquals("Offer expired", rs.getError().getDescText().get(0));
        // Only the error branch was sent, so the response branch is null.
        assertNull(rs.getResponse());
    }

    @Test
    public void readsTheOffersAndSegments() throws Exception {
        // OfferItem itself is unprefixed, while its OfferItemID, like OfferID and OwnerCode, uses
        // m:.
        MixvelAvailabilityRS rs = read(OPEN + "<Response><DataLists><m:PaxSegmentList><PaxSegment>"
                + "<PaxSegmentID>Seg-1</PaxSegmentID></PaxSegment></m:PaxSegmentList></DataLists>"
                + "<Offer><m:OfferID>OF-1</m:OfferID><m:OfferExpirationTimeLimitDateTime>2024-06-01T10:00:00Z</m:OfferExpirationTimeLimitDateTime>"
                + "<OfferItem><m:OfferItemID>OI-1</m:OfferItemID></OfferItem><m:OwnerCode>SU</m:OwnerCode></Offer>"
                + "</Response>" + CLOSE);
        assertNull(rs.getError());
        OfferType offer = rs.getResponse().getOffer().get(0);
        assertEquals("OF-1", offer.getOfferID());
        // OfferItem binds to a single object here, not a list.
        assertEquals("OI-1", offer.getOfferItem().getOfferItemID());
        // OwnerCode binds to a type that exposes its text through getValue.
        assertEquals("SU", offer.getOwnerCode().getValue());
        assertEquals("Seg-1", rs.getResponse().getDataLists().getPaxSegmentList().getPaxSegment().get(0).getPaxSegmentID());
    }
}
