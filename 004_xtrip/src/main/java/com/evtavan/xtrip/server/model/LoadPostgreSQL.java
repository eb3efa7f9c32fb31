/*
 * Saves one generated text Document through the storage layer as the system user. doIt authorizes,
 * runs test, and resets LogicalStorage in a finally so the system authorization is cleared even on
 * failure. It returns true on success; on any Throwable it prints and logs the error, then
 * rethrows it. The create helpers build entity containers whose names or numbers come from one
 * shared counter.
 */
package com.evtavan.xtrip.server.model;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadPostgreSQL {

	private static final Logger log = LoggerFactory
			.getLogger(LoadPostgreSQL.class);

	public static boolean doIt() throws Throwable {
		try {
			LogicalStorage.get().authorizeAsSystem();
			try {
				test();
			} finally {
				LogicalStorage.reset();
			}
			return true;
		} catch (Throwable t) {
			t.printStackTrace();
			log.error("Error initialization: " + t.getMessage(), t);
			throw t;
		}
	}

	/**
	 * Shared by createDocument and createBookingFile: the first call yields "Same value 1" and the
	 * next, whichever method makes it, yields "Same value 2". AtomicInteger keeps the values
	 * distinct across threads.
	 */
	private static final AtomicInteger ID_GENERATOR = new AtomicInteger();

	private static void test() throws Exception {
		EntityContainer<Document> document = createDocument();
		LogicalStorage.get().getEntityStorage().save(document, false);
	}

	protected static EntityContainer<Document> createDocument() {
		Document document = new Document();
		document.setContentType(ContentType.TEXT);
		// The counter suffix makes each generated document name differ from earlier ones in the
		// same run.
		document.setName("Same value " + ID_GENERATOR.incrementAndGet());
		document.setTitle("Load PostgreSQL document");
		document.setContent("Contenet".getBytes(Charset.forName("UTF-8")));
		return EntityContainer
				.create(document);
	}

	protected static EntityContainer<Organization> createClient() {
		// The current storage user is read first, so this needs an authorized LogicalStorage, and
		// that user is stamped as both creator and modifier.
		String user = LogicalStorage.get().getUser();
		EntityContainer<Organization> clientContainer = new EntityContainer<Organization>(
				Organization.class);
		clientContainer.setCreatedBy(user);
		clientContainer.setModifiedBy(user);
		Organization profile = clientContainer.getEntity();
		L10nStringHelper.setValue(profile.getShortName(), "Client",
				Locale.ENGLISH);
		profile.setActive(true);
		profile.setCode("001");
		profile.setRegistrationId("0000000016");
		return clientContainer;
	}

	protected static EntityContainer<BookingFile> createBookingFile(
			EntityContainer<Organization> client) {
		BookingFile bookingFile = new BookingFile();
		// The booking file refers to the client by reference. The reservation points back to the
		// booking file and is added to its list, so both sides of the link are set before
		// wrapping.
		bookingFile.setCustomerProfile(client.toReference());
		Reservation res = new Reservation();
		res.setBookingFile(bookingFile);
		bookingFile.getReservations().add(res);
		bookingFile.setNumber("Same value " + ID_GENERATOR.incrementAndGet());
		return EntityContainer.create(bookingFile);
	}

}
