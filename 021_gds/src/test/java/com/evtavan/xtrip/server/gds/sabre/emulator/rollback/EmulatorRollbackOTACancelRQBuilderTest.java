/*
 * Checks that the emulator rollback builder compares the current reservation with the snapshot
 * taken before changes and puts into the cancel request only the segments that the snapshot lacks.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.rollback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.math.BigInteger;
import java.util.List;

import org.jibx.runtime.BindingDirectory;
import org.junit.Test;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.sabrexml.OTACancelRQ;

public class EmulatorRollbackOTACancelRQBuilderTest {

    /**
     * Segments 2 and 4 were added around the booked segment 3: the rollback cancels 2 and 4 and
     * leaves segment 3 of the snapshot booked.
     */
    @Test
    public void keepsTheSnapshotSegmentBetweenAddedOnes() throws Exception {
        MessageContext ctx = new MessageContext();
        // The current reservation with segments 1 to 4 goes under the web-service response key,
        // and the snapshot with segments 1 and 3 goes under the rollback key.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD, reservation(1, 2, 3, 4));
        ctx.putObject(IBusGdsSabreContextKeys.EMULATOR_ROLLBACK_DATA, reservation(1, 3));

        new EmulatorRollbackOTACancelRQBuilder().process(ctx);

        // The builder's output is read back from the request payload key.
        List<OTACancelRQ.Segment> segments = ((OTACancelRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD)).getSegmentList();
        assertEquals(2, segments.size());
        assertEquals(BigInteger.valueOf(2), segments.get(0).getNumber());
        // A null end number means segment 2 is cancelled on its own, not as a range from 2 to 4
        // that would also take segment 3.
        assertNull(segments.get(0).getEndNumber());
        assertEquals(BigInteger.valueOf(4), segments.get(1).getNumber());
        assertNull(segments.get(1).getEndNumber());
    }

    /**
     * Builds the smallest reservation the binding accepts, with one air segment per sequence
     * number and the same value on the Segment and the Air element, then unmarshals it with the
     * JiBX factory for GetReservationRSType.
     */
    private static GetReservationRSType reservation(int... sequences) throws Exception {
        StringBuilder xml = new StringBuilder("<GetReservationRS xmlns=\"http://webservices.zendanix.com/sabreXML\"><Reservation>"
                + "<ReservationChoiceGroup><PassengerReservation><Segments>");
        for (int sequence : sequences) {
            xml.append("<Segment Sequence=\"").append(sequence).append("\"><Air Sequence=\"").append(sequence).append("\"/></Segment>");
        }
        xml.append("</Segments></PassengerReservation></ReservationChoiceGroup></Reservation></GetReservationRS>");
        return (GetReservationRSType) BindingDirectory.getFactory(GetReservationRSType.class).createUnmarshallingContext()
                .unmarshalDocument(new StringReader(xml.toString()));
    }
}
