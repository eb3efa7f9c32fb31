/*
 * Unmarshals one literal hotel list response and checks that a hotel's nested coordinates and a
 * warning under the response both bind.
 */
package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.math.BigDecimal;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * The elements the schema takes by ref are read from their namespaces: the response's own ones
 * from Mixvel_HotelListRS, the shared ones from Mixvel 1_01.
 */
public class MixvelHotelListRSBindingTest {

    @Test
    public void readsHotelsLocationsAndWarnings() throws Exception {
        // The response's own elements, down to LocationDetails, carry r:. Coordinates and Warning
        // carry m:, while their children Lat, Lon, Code and DescText are unprefixed.
        String xml = "<r:Mixvel_HotelListRS xmlns:r=\"https://www.mixvel.com/API/XSD/Mixvel_HotelListRS/1_00\""
                + " xmlns:m=\"https://www.mixvel.com/API/XSD/Mixvel/1_01\"><r:Response>"
                + "<r:DataLists><r:HotelList><r:Hotel><r:LocationDetails>"
                + "<m:Coordinates><Lat>55.75</Lat><Lon>37.62</Lon></m:Coordinates>"
                + "</r:LocationDetails></r:Hotel></r:HotelList></r:DataLists>"
                + "<m:Warning><Code>W1</Code><DescText>Partial result</DescText></m:Warning>"
                + "</r:Response></r:Mixvel_HotelListRS>";
        MixvelHotelListRS rs = (MixvelHotelListRS) JAXBContext.newInstance(MixvelHotelListRS.class).createUnmarshaller()
                .unmarshal(new StringReader(xml));
        ResponseType response = rs.getResponse();
        HotelType hotel = response.getDataLists().getHotelList().getHotel().get(0);
        // Lat binds to BigDecimal, and BigDecimal.equals also compares scale. So "55.75" matches,
        // but "55.750" in the XML would fail against this expected value.
        assertEquals(new BigDecimal("55.75"), hotel.getLocationDetails().getCoordinates().getLat());
        // On this warning type DescText is a single string, so there is no get(0) on it.
        assertEquals("Partial result", response.getWarning().get(0).getDescText());
    }
}
