/*
 * Runs SU NDC order-view processing against XML fixtures. The ticketing and pricing cases load a
 * booking file, put its first reservation and an unmarshalled order-view response into a fresh
 * MessageContext, and run a processor on that context. The ticketing case then reads back the
 * product collection. The penalty case instead picks, from a flight's exchange data, the penalty
 * for the adult passenger type and requires it to be positive.
 */
package vallaTia;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightExchangeData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.createReservation.OrderViewRSUpdatePricingProcessor;
import com.evtavan.xtrip.server.gds.sundc.ticketReservation.SuNdcOrderViewRSUpdateReservationAfterTicketingProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.Collection;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.junit.Assert;
import org.junit.Test;

public class SuNdcOrderViewRSProcessorsTest extends ModelTestBase {
	
	@Test
	public void testTicketing() throws Exception {

		EntityContainer<BookingFile> bfCtr = loadXSerializable("BookingFile.xml", EntityContainer.class);
		Reservation reservation = bfCtr.getEntity().getReservations().get(0);
		IATAOrderViewRS orderViewRS = readResponseFromFile(IATAOrderViewRS.class, "OrderViewRS.xml");
	
		// The context is the only thing passed to process, so both the reservation and the
		// response must be stored before the call.
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
		ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE, orderViewRS);

		SuNdcOrderViewRSUpdateReservationAfterTicketingProcessor processor = new SuNdcOrderViewRSUpdateReservationAfterTicketingProcessor();
		processor.process(ctx);
		Collection<Product> products = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
		// Passes only when the processor leaves exactly one product under BASE_PRODUCTS.
		Assert.assertTrue(products.size() == 1);
		
		
	}
	
	@Test
	public void testPenalties() throws Exception {
		Product product = new Product();
		product.setPassengerType(DictHelper.getAdultPassengerType());
		Flight flight=loadXSerializable("Flight.xml", Flight.class);
		FlightExchangeData exchangeData = flight.getExchangeData();
		// With no exchange data or an empty penalty list the stream is skipped and the product
		// keeps whatever penalty it started with.
		if (exchangeData != null && exchangeData.getPenalties() != null && !exchangeData.getPenalties().isEmpty()) {
			// Only the first penalty whose passenger type equals the product's adult type is used;
			// later matches are ignored.
			exchangeData.getPenalties().stream()
					.filter(f -> f.getPassengerType().equals(product.getPassengerType()))
					.findFirst()
					.ifPresent(penalty -> product.setPenalty(penalty.getEquivalentAmount()));
		}

		// BigDecimal.compareTo returns -1, 0 or 1, so this asserts the penalty is strictly greater
		// than zero, e.g. 1500 passes and 0 fails.
		Assert.assertTrue(product.getPenalty().compareTo(BigDecimal.ZERO) == 1);

	}
	
	

	@Test
	public void testUpdatePricingAfterExchange() throws Exception {
		EntityContainer<BookingFile> bfCtr = loadXSerializable("BF.xml", EntityContainer.class);
		Reservation reservation = bfCtr.getEntity().getReservations().get(0);
		IATAOrderViewRS orderViewRS = readResponseFromFile(IATAOrderViewRS.class, "OrderViewRSRetrieve.xml");
	
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
		ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE, orderViewRS);

		OrderViewRSUpdatePricingProcessor processor = new OrderViewRSUpdatePricingProcessor();
		processor.process(ctx);
		Reservation res = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		
	}

	/**
	 * The JAXB context is built from the package of the given class, so that package must hold the
	 * JAXB-generated factory. The result is always cast to IATAOrderViewRS whatever T is.
	 */
	private <T> IATAOrderViewRS readResponseFromFile(Class<T> responseClass, String fileName) throws Exception {
		JAXBContext jaxbContext = JAXBContext.newInstance(responseClass.getPackage().getName());
		Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

		// With no leading slash, getResourceAsStream looks the file up next to this class's
		// package, and the reader decodes it with the platform default charset.
		Reader rdr = new InputStreamReader(this.getClass().getResourceAsStream(fileName));

		return (IATAOrderViewRS) unmarshaller.unmarshal(rdr);
	}
}
