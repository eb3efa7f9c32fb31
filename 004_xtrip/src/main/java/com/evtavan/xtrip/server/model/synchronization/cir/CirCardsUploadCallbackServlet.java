/*
 * Receives a JSON callback listing cards and attaches each card to an Organization or Person
 * profile, while GET requests echo back a dump of the headers and body. POST runs as the system
 * user and reads the whole body as UTF-8. It builds a Card from each entry of the "cards" array,
 * loads the owning profile by uid, appends the card and saves the profile with a data source
 * marker. Success answers 204 with no body, and any failure answers 500 with the exception message
 * as plain text. Cards are saved one by one, so a failure midway leaves earlier cards of the same
 * batch already stored.
 */
package com.evtavan.xtrip.server.model.synchronization.cir;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CirCardsUploadCallbackServlet extends HttpServlet {

	private static final long serialVersionUID = -6149973733239774477L;
	/**
	 * Charset name used to read the body in the GET dump.
	 */
	public static final String REQUEST_BODY_ENCODING = "utf8";
	public static final String RESPONSE_SUCCEFULL_CODE = "OK";
	/**
	 * Charset used to URL-decode the finished dump.
	 */
	public static final String STORE_ENCODING = "utf8";
	protected final transient Logger log = LoggerFactory.getLogger(this.getClass());

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		log.debug("cir callback -> start");
		// SimpleDateFormat is not thread-safe, so a new one is made for each call; the "MMyy"
		// pattern takes a two-digit month followed by a two-digit year.
		DateFormat format = new SimpleDateFormat("MMyy");
		try {
			try {
				// Authorization comes before the body is read, and a failure here aborts the whole
				// batch with a 500.
				LogicalStorage.get().authorizeAsSystem();
				log.debug("cir callback -> authorize success");
			} catch (Exception e) {
				log.debug("cir callback -> authorize failed");
				throw new Exception("Unable to authorize", e);
			}
			String data = IOUtils.toString(request.getInputStream(), "utf-8");
			log.debug("cir callback -> data retrieve success");
			JSONObject jsonObject = new JSONObject(data);
			log.debug("cir callback -> json retrieve success");
			// getJSONArray and each getString below throw JSONException when a key is missing,
			// which reaches the outer catch as a 500, so every listed field is required on each
			// card.
			JSONArray jsonCards = jsonObject.getJSONArray("cards");
			log.debug(String.format("cir callback -> found cards -> %s", String.valueOf(jsonCards.length())));
			for (int i = 0; i < jsonCards.length(); i++) {
				JSONObject jsonCard = jsonCards.getJSONObject(i);
				String uid = jsonCard.getString("uid");
				String cirUid = jsonCard.getString("cirUid");
				String cardholderName = jsonCard.getString("cardholderName");
				String expirationDate = jsonCard.getString("expirationDate");
				String type = jsonCard.getString("type");
				String pan = jsonCard.getString("pan");
				String sof = jsonCard.getString("sof");
				String bta = jsonCard.getString("bta");
				String remarks = jsonCard.getString("remarks");
				String profileType = jsonCard.getString("profileType");
				String profileUid = jsonCard.getString("profileUid");
				Card card = new Card();
				card.setUid(uid);
				card.setCirUid(cirUid);
				card.setNameOnCard(cardholderName);
				try {
					card.setExpiration(format.parse(expirationDate));
				} catch (Exception e) {
					throw new Exception("Expiration date has wrong format", e);
				}
				try {
					// type must match a CardVendor constant name exactly, including case.
					card.setVendor(CardVendor.valueOf(type));
				} catch (Exception e) {
					throw new Exception(String.format("Unsupported card type %s", type), e);
				}
				card.setNumber(pan);
				// Boolean.parseBoolean yields true only for "true", ignoring case; any other text,
				// such as "1" or "yes", becomes false.
				card.setSof(Boolean.parseBoolean(sof));
				card.setBta(Boolean.parseBoolean(bta));
				card.setRemarks(remarks);
				// profileType is compared against the fully qualified class names of Organization
				// and Person, and any other value rejects the card.
				if (TextUtil.isSame(profileType, Organization.class.getName())) {
					EntityContainer<Organization> organizationContainer = EntityStorage.get().load(Organization.class, profileUid);
					if (organizationContainer == null) {
						throw new Exception("Unable to load organization profile");
					}
					Organization organization = organizationContainer.getEntity();
					organization.getCards().add(card);
					// Marks the saved version as coming from this callback.
					organizationContainer.getVersionInfo().setDataSource("cir-cards-upload-callback");
					EntityStorage.get().save(organizationContainer, true);
				} else if (TextUtil.isSame(profileType, Person.class.getName())) {
					EntityContainer<Person> personContainer = EntityStorage.get().load(Person.class, profileUid);
					if (personContainer == null) {
						throw new Exception("Unable to load person profile");
					}
					Person person = personContainer.getEntity();
					person.getCards().add(card);
					personContainer.getVersionInfo().setDataSource("cir-cards-upload-callback");
					EntityStorage.get().save(personContainer, true);
				} else {
					throw new Exception(String.format("Unsupported profile type %s", profileType));
				}
				// i is zero-based, so the last card logs as "n-1 of n".
				log.debug(String.format("cir callback -> process card success -> %s of %s", String.valueOf(i), String.valueOf(jsonCards.length())));
			}
			log.debug("cir callback -> cards handle success");
			response.setStatus(HttpServletResponse.SC_NO_CONTENT);
			log.debug("cir callback -> respond success");
		} catch (Exception e) {
			log.error("cir callback -> unable to handle cards", e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			response.setCharacterEncoding("utf-8");
			try (PrintWriter writer = response.getWriter()) {
				// The exception message is the whole body, so messages built above, such as
				// "Unsupported card type X", tell the caller which card field failed.
				writer.write(e.getMessage());
			}
		} finally {
			log.debug("cir callback -> finish");
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Diagnostic echo that answers any GET with an HTML page describing the request.
		dump(request, response);
	}

	private void dump(HttpServletRequest request, HttpServletResponse response) throws IOException {
		PrintWriter writer = response.getWriter();
		try {
			String dump = createDump(request);
			log.debug(String.format("request ok:\n%s", dump.toString()));
			writer.write("<h1>OK</h1>");
			writer.write("<hr>");
			// The dump is HTML-escaped with the ampersand replaced first, so the entities added
			// for angle brackets are not escaped twice.
			writer.write(String.format("<pre>%s</pre>", dump.toString().replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;")));
		} catch (IOException e) {
			log.debug(String.format("request error:\n%s", e.getMessage()));
			writer.write("<h1>ERROR</h1>");
			writer.write("<hr>");
			// When reading fails, the page shows the URL-decoded exception message instead,
			// escaped the same way.
			writer.write(String.format("<pre>%s</pre>", URLDecoder.decode(e.getMessage(), "utf-8").replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;")));
		}
		writer.flush();
	}

	/**
	 * Lists the method and every value of every header as "name -> value" lines, then the body
	 * split as form parameters.
	 */
	private String createDump(HttpServletRequest request) throws IOException {
		StringBuilder dump = new StringBuilder();
		dump.append("HEADER");
		dump.append("\n\n");
		Enumeration<String> headerNamesEnumerator = request.getHeaderNames();
		dump.append("method -> " + request.getMethod());
		dump.append("\n");
		while (headerNamesEnumerator.hasMoreElements()) {
			String headerName = headerNamesEnumerator.nextElement();
			Enumeration<String> headersEnumerator = request.getHeaders(headerName);
			while (headersEnumerator.hasMoreElements()) {
				String header = headersEnumerator.nextElement();
				dump.append(headerName + " -> " + header);
				dump.append("\n");
			}
		}
		dump.append("\n");
		dump.append("BODY");
		dump.append("\n\n");
		StringBuilder body = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(request.getInputStream(), REQUEST_BODY_ENCODING));
		String line = null;
		while ((line = reader.readLine()) != null) {
			body.append(line);
			body.append("\n");
		}
		// Splitting on & and = treats the body as form data: "a=1&b=x%20y" becomes "a -> 1" and "b
		// -> x%20y", which is decoded later to "b -> x y". Only the first two tokens of each pair
		// are kept, so "k=a=b" shows as "k -> a".
		String[] parameters = body.toString().split("&");
		body = new StringBuilder();
		for (String parameter : parameters) {
			String[] tokens = parameter.split("=");
			if (tokens.length > 0) {
				body.append(tokens[0]);
			}
			if (tokens.length > 1) {
				body.append(" -> " + tokens[1]);
			}
			body.append("\n");
		}
		dump.append(body.toString());
		// Decoding runs over the whole dump, headers included, and only after splitting, so an
		// encoded & or = inside a value does not create extra parameters.
		return URLDecoder.decode(dump.toString(), STORE_ENCODING);
	}

}
