/*
 * Runs a loopback socket server whose accept loop and per-connection readers are daemon threads;
 * each connection reads 100-byte headers, takes the body length from the header's first four
 * bytes, and writes one framed answer per query. Client public keys, session key pairs and PNRs
 * live in concurrent maps shared by all connections, and one counter numbers both sessions and
 * regnums. Queries must come in order: a client's iclient_pub_key before its key exchange (flag
 * 0x40), the exchange before encrypted queries (flag 0x08) naming that session, and a booking
 * before order, payment_ext_auth, void_tickets or booking-cancel, which also need a passenger
 * surname of the PNR. IllegalArgumentException answers with error code 1 and IllegalStateException
 * with code 33; any other failure closes the connection.
 */
package stubs.sirena;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A plain stand-in of Sirena 2000, the airline reservation system, not the system: a socket server
 * on a free port of 127.0.0.1 speaking the framing of its gate (a 100-byte header, then the body,
 * deflated above 100 bytes where allowed), its key exchange (the client's public key uploaded, the
 * server's given in key_info, DES session keys exchanged under RSA and signed) and its encryption
 * of secure queries with the session keys. It answers the queries the part sends with answers made
 * from them: flights between the points and on the dates asked (their numbers, times and fares
 * computed from the points, dates and passengers' ages), PNRs of the passengers booked (the regnum
 * made from their surnames), tickets whose numbers are made from the carrier and the passengers'
 * documents, voided by void_tickets.
 */
public class SirenaStandIn {

    private static final int HEADER = 100;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yy");

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private static final DateTimeFormatter BIRTH_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final KeyPair serverKeys;

    private final Map<Short, PublicKey> clientKeys = new ConcurrentHashMap<>();

    private final Map<Integer, SecretKey[]> sessions = new ConcurrentHashMap<>();

    private final Map<String, Pnr> pnrs = new ConcurrentHashMap<>();

    private final AtomicInteger counter = new AtomicInteger();

    private final AtomicInteger secureQueries = new AtomicInteger();

    private ServerSocket server;

    public SirenaStandIn() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        serverKeys = generator.generateKeyPair();
    }

    public SirenaStandIn start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread connection = new Thread(() -> serve(socket), "sirena-stand-in-connection");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "sirena-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    /**
     * The address of the gate (host:port) an account names.
     */
    public String getAddress() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /**
     * The number of queries received encrypted with a session key.
     */
    public int getSecureQueries() {
        return secureQueries.get();
    }

    /**
     * The numbers of the tickets of the PNR not voided.
     */
    public List<String> getTickets(String regnum) {
        Pnr pnr = pnrs.get(regnum);
        return pnr == null ? new ArrayList<>() : new ArrayList<>(pnr.tickets.values());
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException e) {
            // the port is released anyway
        }
    }

    // ---------------------------------------------------------------- framing and encryption

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] header = new byte[HEADER];
            while (true) {
                try {
                    in.readFully(header);
                } catch (IOException e) {
                    return;
                }
                byte[] body = new byte[ByteBuffer.wrap(header, 0, 4).getInt()];
                in.readFully(body);
                byte[] answer = answer(header, body);
                synchronized (out) {
                    out.write(answer);
                    out.flush();
                }
            }
        } catch (Exception e) {
            // the gate opens another connection
            System.err.println("Sirena stand-in: connection closed: " + e);
        }
    }

    private byte[] answer(byte[] header, byte[] body) throws Exception {
        short clientId = ByteBuffer.wrap(header, 44, 2).getShort();
        byte flags = header[46];
        if ((flags & 0x40) != 0) {
            int session = counter.incrementAndGet();
            return frame(header, (byte) 0x40, sessionKeys(clientId, session, body), false, null, session);
        }
        SecretKey[] session = null;
        if ((flags & 0x08) != 0) {
            session = sessions.get(ByteBuffer.wrap(header, 48, 4).getInt());
            if (session == null)
                throw new IOException("no session " + ByteBuffer.wrap(header, 48, 4).getInt());
            body = cipher(Cipher.DECRYPT_MODE, session[0], body);
            secureQueries.incrementAndGet();
        }
        if ((flags & 0x04) != 0)
            body = inflate(body);
        byte[] xml = answer(clientId, new String(body, Charset.defaultCharset()));
        return frame(header, (byte) 0, xml, (flags & 0x10) != 0, session, ByteBuffer.wrap(header, 48, 4).getInt());
    }

    /**
     * The answer's frame: the query's timestamp, id and client id, its flags and the body's length;
     * the body deflated where the query allows it and that makes it shorter, then encrypted with
     * the server's session key where the query was; the session's number given.
     */
    private byte[] frame(byte[] query, byte flags, byte[] body, boolean compressionAllowed, SecretKey[] session, int keyId) throws Exception {
        if (compressionAllowed && body.length > HEADER) {
            byte[] deflated = deflate(body);
            if (deflated.length < body.length) {
                body = deflated;
                flags |= 0x04;
            }
        }
        if (session != null) {
            body = cipher(Cipher.ENCRYPT_MODE, session[1], body);
            flags |= 0x08;
        }
        byte[] result = new byte[HEADER + body.length];
        ByteBuffer.wrap(result).putInt(body.length).put(query, 4, 8);
        System.arraycopy(query, 44, result, 44, 2);
        result[46] = flags;
        ByteBuffer.wrap(result, 48, 4).putInt(keyId);
        System.arraycopy(body, 0, result, HEADER, body.length);
        return result;
    }

    /**
     * The key exchange: the client's DES key (under the server's public key, signed by the
     * client's private key) taken, a DES key of the server given back under the client's public
     * key, signed by the server; the session numbered as given in the answer's header.
     */
    private byte[] sessionKeys(short clientId, int id, byte[] body) throws Exception {
        PublicKey clientKey = clientKeys.get(clientId);
        if (clientKey == null)
            throw new IOException("no public key uploaded by client " + clientId);
        int length = ByteBuffer.wrap(body).getInt();
        byte[] encrypted = java.util.Arrays.copyOfRange(body, 4, 4 + length);
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(clientKey);
        verifier.update(encrypted);
        if (!verifier.verify(java.util.Arrays.copyOfRange(body, 4 + length, body.length)))
            throw new IOException("the client's key is not signed by its key pair");
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, serverKeys.getPrivate());
        SecretKey client = new SecretKeySpec(rsa.doFinal(encrypted), "DES");
        SecretKey own = KeyGenerator.getInstance("DES").generateKey();
        rsa.init(Cipher.ENCRYPT_MODE, clientKey);
        byte[] ownEncrypted = rsa.doFinal(own.getEncoded());
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(serverKeys.getPrivate());
        signer.update(ownEncrypted);
        byte[] signature = signer.sign();
        sessions.put(id, new SecretKey[] {client, own});
        return ByteBuffer.allocate(4 + ownEncrypted.length + signature.length).putInt(ownEncrypted.length).put(ownEncrypted).put(signature).array();
    }


    private static byte[] cipher(int mode, SecretKey key, byte[] data) throws Exception {
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(mode, key);
        return des.doFinal(data);
    }

    private static byte[] inflate(byte[] data) throws IOException {
        try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }

    private static byte[] deflate(byte[] data) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(result)) {
            out.write(data);
        }
        return result.toByteArray();
    }

    // ---------------------------------------------------------------- queries

    private byte[] answer(short clientId, String xml) throws Exception {
        Document in = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Element query = first(first(in.getDocumentElement(), "query"), null);
        Document out = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element answer = (Element) out.appendChild(out.createElement("sirena")).appendChild(out.createElement("answer"));
        answer.setAttribute("pult", "ТП" + clientId);
        Element result = (Element) answer.appendChild(out.createElement(query.getTagName()));
        try {
            switch (query.getTagName()) {
                case "iclient_pub_key":
                    publicKey(clientId, query, result);
                    break;
                case "key_info":
                    keyInfo(clientId, result);
                    break;
                case "pricing_route":
                    pricing(query, result);
                    break;
                case "booking":
                    booking(query, result);
                    break;
                case "order":
                    pnr(query).write(add(result, "pnr"), true);
                    break;
                case "payment_ext_auth":
                    payment(query, result);
                    break;
                case "void_tickets":
                    voidTickets(query, result);
                    break;
                case "booking-cancel":
                    pnr(query).status = "cancelled";
                    add(result, "ok");
                    break;
                default:
                    throw new IllegalArgumentException("the stand-in does not serve " + query.getTagName());
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            while (result.hasChildNodes())
                result.removeChild(result.getFirstChild());
            add(result, "error", e.getMessage()).setAttribute("code", e instanceof IllegalStateException ? "33" : "1");
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        transformer.transform(new DOMSource(out), new StreamResult(bytes));
        return bytes.toByteArray();
    }

    /**
     * The client's public key kept (and at once confirmed) for its client id; its SHA-1 digest
     * answered.
     */
    private void publicKey(short clientId, Element query, Element result) throws Exception {
        byte[] encoded = Base64.getDecoder().decode(text(query, "pub_key").trim());
        clientKeys.put(clientId, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded)));
        add(result, "digest", digest(encoded));
    }

    private void keyInfo(short clientId, Element result) throws Exception {
        Element manager = add(result, "key_manager");
        PublicKey key = clientKeys.get(clientId);
        if (key != null) {
            add(manager, "key", digest(key.getEncoded())).setAttribute("state", "current");
            add(manager, "expiration", LocalDateTime.now().plusYears(1).format(DateTimeFormatter.ofPattern("HH:mm dd.MM.yyyy")));
        }
        add(manager, "server_public_key", Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded()));
    }

    private static String digest(byte[] encoded) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(encoded));
    }

    /**
     * Two variants of flights of each segment asked, the first leaving in the morning, the second
     * in the evening, each priced for every passenger.
     */
    private void pricing(Element query, Element result) {
        List<Element> segments = children(query, "segment");
        List<Element> passengers = children(query, "passenger");
        for (int variant = 0; variant < 2; variant++) {
            Element item = add(result, "variant");
            item.setAttribute("et_possible", "true");
            item.setAttribute("latin_registration", "false");
            item.setAttribute("n_blanks", "1");
            int segmentId = 0;
            for (Element segment : segments) {
                Flight flight = new Flight(text(segment, "company"), text(segment, "departure"), text(segment, "arrival"),
                        LocalDate.parse(text(segment, "date"), DATE), variant, text(segment, "class"));
                Element element = add(item, "flight");
                element.setAttribute("id", String.valueOf(++segmentId));
                flight.write(element);
                int passengerId = 0;
                for (Element passenger : passengers) {
                    String age = text(passenger, "age");
                    for (int i = 0; i < Integer.parseInt(text(passenger, "count")); i++) {
                        Element price = add(element, "price");
                        price.setAttribute("code", text(passenger, "code"));
                        price.setAttribute("orig_code", text(passenger, "code"));
                        price.setAttribute("passenger-id", String.valueOf(++passengerId));
                        price.setAttribute("ticket", String.valueOf(passengerId));
                        price.setAttribute("validating_company", flight.company);
                        price.setAttribute("baggage", "1PC");
                        int fare = flight.fare(age == null || age.isEmpty() ? 30 : Integer.parseInt(age));
                        Element fareElement = add(price, "fare", String.valueOf(fare));
                        fareElement.setAttribute("code", flight.fareBasis());
                        add(price, "tax", String.valueOf(Flight.tax(fare))).setAttribute("code", "YQ");
                    }
                }
            }
            add(item, "utc_timelimit", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("HH:mm dd.MM.yyyy")));
        }
    }

    /**
     * The PNR of the passengers on the segments asked; its regnum made of the passengers' surnames'
     * initials and a number.
     */
    private void booking(Element query, Element result) {
        Pnr pnr = new Pnr();
        for (Element element : children(query, "segment")) {
            String company = text(element, "company");
            if (company == null)
                throw new IllegalArgumentException("no company of the segment");
            LocalDate date = LocalDate.parse(text(element, "date"), DATE);
            String departure = text(element, "departure");
            String arrival = text(element, "arrival");
            int variant = Integer.parseInt(text(element, "num")) - Flight.number(departure, arrival);
            Flight flight = new Flight(company, departure, arrival, date, variant, null);
            flight.subclass = text(element, "subclass");
            pnr.segments.put(element.getAttribute("id"), flight);
        }
        StringBuilder initials = new StringBuilder();
        for (Element element : children(query, "passenger")) {
            Passenger passenger = new Passenger();
            passenger.surname = text(element, "family");
            passenger.name = text(element, "name");
            passenger.sex = text(element, "sex");
            LocalDate birthDate = LocalDate.parse(text(element, "age"), DATE);
            passenger.birthDate = birthDate.isAfter(LocalDate.now()) ? birthDate.minusYears(100) : birthDate;
            passenger.doccode = text(element, "doccode");
            passenger.doc = text(element, "doc");
            passenger.code = text(element, "category");
            pnr.passengers.put(element.getAttribute("id"), passenger);
            if (initials.length() < 3)
                initials.append(passenger.surname.charAt(0));
        }
        if (pnr.passengers.isEmpty() || pnr.segments.isEmpty())
            throw new IllegalArgumentException("no passengers or segments to book");
        pnr.regnum = initials + String.format("%0" + (6 - initials.length()) + "d", counter.incrementAndGet());
        pnrs.put(pnr.regnum, pnr);
        pnr.write(add(result, "pnr"), false);
    }

    private Pnr pnr(Element query) {
        Pnr result = pnrs.get(String.valueOf(text(query, "regnum")));
        if (result == null || result.passengers.values().stream().noneMatch(p -> p.surname.equalsIgnoreCase(text(query, "surname"))))
            throw new IllegalStateException("PNR " + text(query, "regnum") + " of " + text(query, "surname") + " not found");
        return result;
    }

    /**
     * The payment of the PNR confirmed: a ticket of each passenger issued, its number the carrier's
     * accounting code and the digits of the passenger's document.
     */
    private void payment(Element query, Element result) {
        Pnr pnr = pnr(query);
        Element parameters = first(query, "request_params");
        boolean pretend = parameters != null && "true".equals(text(parameters, "pretend"));
        if ("confirm".equals(text(query, "action")) && !pretend) {
            if (!pnr.tickets.isEmpty())
                throw new IllegalStateException("PNR " + pnr.regnum + " is ticketed already");
            for (Map.Entry<String, Passenger> passenger : pnr.passengers.entrySet()) {
                String digits = (passenger.getValue().doc.replaceAll("\\D", "") + "0000000000").substring(0, 10);
                pnr.tickets.put(passenger.getKey(), pnr.accountingCode() + digits);
            }
            pnr.status = "ticket";
            pnr.version++;
        }
        pnr.write(add(result, "pnr"), false);
        pnr.writeTickets(result);
    }

    private void voidTickets(Element query, Element result) {
        Pnr pnr = pnr(query);
        if (pnr.tickets.isEmpty())
            throw new IllegalStateException("PNR " + pnr.regnum + " has no tickets");
        pnr.tickets.clear();
        pnr.status = "booked";
        pnr.version++;
        add(result, "tickets_returned", "true");
    }

    // ---------------------------------------------------------------- flights and PNRs

    private static class Flight {

        final String company;
        final String departure;
        final String arrival;
        final LocalDate date;
        final int variant;
        final String baseClass;
        String subclass;

        Flight(String company, String departure, String arrival, LocalDate date, int variant, String baseClass) {
            if (company == null)
                throw new IllegalArgumentException("no company asked for " + departure + "-" + arrival);
            this.company = company;
            this.departure = departure;
            this.arrival = arrival;
            this.date = date;
            this.variant = variant;
            this.baseClass = baseClass == null ? "Э" : baseClass;
            this.subclass = "Б".equals(this.baseClass) ? "C" : "П".equals(this.baseClass) ? "F" : "Y";
        }

        /**
         * The number of the morning flight between the points; the evening flight's is the next.
         */
        static int number(String departure, String arrival) {
            return 100 + Math.floorMod((departure + arrival).hashCode(), 800);
        }

        String num() {
            return String.valueOf(number(departure, arrival) + variant);
        }

        LocalTime departureTime() {
            return variant == 0 ? LocalTime.of(8, 30) : LocalTime.of(19, 45);
        }

        int minutes() {
            return 60 + Math.floorMod((departure + arrival).hashCode(), 180);
        }

        LocalDateTime arrivalTime() {
            return date.atTime(departureTime()).plusMinutes(minutes());
        }

        String fareBasis() {
            return subclass + "OW";
        }

        /**
         * The fare of a passenger of the age: 3000 and 50 a day of the month, 500 more in the
         * evening; three quarters for a child, a tenth for an infant.
         */
        int fare(int age) {
            int adult = 3000 + 50 * date.getDayOfMonth() + 500 * variant;
            return age < 2 ? adult / 10 : age < 12 ? adult * 3 / 4 : adult;
        }

        static int tax(int fare) {
            return fare / 10;
        }

        void write(Element flight) {
            add(flight, "company", company);
            add(flight, "num", num());
            add(flight, "origin", departure);
            add(flight, "destination", arrival);
            add(flight, "deptdate", date.format(DATE));
            add(flight, "depttime", departureTime().format(TIME));
            add(flight, "arrvdate", arrivalTime().format(DATE));
            add(flight, "arrvtime", arrivalTime().format(TIME));
            add(flight, "subclass", subclass).setAttribute("baseclass", baseClass);
            add(flight, "available", "9");
            add(flight, "flightTime", minutes() / 60 + ":" + String.format("%02d", minutes() % 60));
        }
    }

    private static class Passenger {
        String surname;
        String name;
        String sex;
        LocalDate birthDate;
        String doccode;
        String doc;
        String code;

        int age(LocalDate on) {
            return birthDate.until(on).getYears();
        }
    }

    private static class Pnr {
        String regnum;
        int version = 1;
        String status = "booked";
        final Map<String, Flight> segments = new java.util.LinkedHashMap<>();
        final Map<String, Passenger> passengers = new java.util.LinkedHashMap<>();
        final Map<String, String> tickets = new java.util.LinkedHashMap<>();

        /**
         * The accounting code of the carrier: three digits made of its code.
         */
        String accountingCode() {
            return String.valueOf(100 + Math.floorMod(segments.values().iterator().next().company.hashCode(), 900));
        }

        void write(Element pnr, boolean withTickets) {
            add(pnr, "regnum", regnum);
            add(pnr, "version", String.valueOf(version));
            add(pnr, "common_status", status);
            add(pnr, "timelimit", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")));
            Element list = add(pnr, "passengers");
            boolean lead = true;
            for (Map.Entry<String, Passenger> entry : passengers.entrySet()) {
                Passenger passenger = entry.getValue();
                Element element = add(list, "passenger");
                element.setAttribute("id", entry.getKey());
                element.setAttribute("lead_pass", String.valueOf(lead));
                lead = false;
                add(element, "name", passenger.name);
                add(element, "surname", passenger.surname);
                add(element, "sex", passenger.sex);
                add(element, "birthdate", passenger.birthDate.format(BIRTH_DATE));
                add(element, "doccode", passenger.doccode);
                add(element, "doc", passenger.doc);
            }
            list = add(pnr, "segments");
            for (Map.Entry<String, Flight> entry : segments.entrySet()) {
                Flight flight = entry.getValue();
                Element element = add(list, "segment");
                element.setAttribute("id", entry.getKey());
                add(element, "company", flight.company);
                add(element, "flight", flight.num());
                Element departure = add(element, "departure");
                add(departure, "city", flight.departure);
                add(departure, "date", flight.date.format(DATE));
                add(departure, "time", flight.departureTime().format(TIME));
                Element arrival = add(element, "arrival");
                add(arrival, "city", flight.arrival);
                add(arrival, "date", flight.arrivalTime().format(DATE));
                add(arrival, "time", flight.arrivalTime().format(TIME));
                add(element, "class", flight.subclass);
                add(element, "baseclass", flight.baseClass);
                add(element, "status", "confirmed").setAttribute("text", "HK");
                add(element, "flightTime", flight.minutes() / 60 + ":" + String.format("%02d", flight.minutes() % 60));
                add(element, "seatcount", "1");
            }
            list = add(pnr, "prices");
            list.setAttribute("tick_ser", "ЭБМ");
            for (Map.Entry<String, Passenger> passenger : passengers.entrySet()) {
                for (Map.Entry<String, Flight> segment : segments.entrySet()) {
                    int fare = segment.getValue().fare(passenger.getValue().age(segment.getValue().date));
                    Element price = add(list, "price");
                    price.setAttribute("passenger-id", passenger.getKey());
                    price.setAttribute("segment-id", segment.getKey());
                    price.setAttribute("ticket", passenger.getKey());
                    price.setAttribute("validating_company", segment.getValue().company);
                    price.setAttribute("baggage", "1PC");
                    Element fareElement = add(price, "fare");
                    add(fareElement, "code", segment.getValue().fareBasis());
                    add(fareElement, "value", String.valueOf(fare)).setAttribute("currency", "РУБ");
                    Element tax = add(add(price, "taxes"), "tax");
                    add(tax, "code", "YQ");
                    add(tax, "value", String.valueOf(Flight.tax(fare)));
                }
            }
            if (withTickets)
                writeTickets((Element) pnr.getParentNode());
        }

        void writeTickets(Element answer) {
            for (Map.Entry<String, String> ticket : tickets.entrySet()) {
                for (String segment : segments.keySet()) {
                    Element element = add(answer, "tickinfo");
                    element.setAttribute("pass_id", ticket.getKey());
                    element.setAttribute("seg_id", segment);
                    element.setAttribute("ticknum", ticket.getValue());
                    element.setAttribute("accode", ticket.getValue().substring(0, 3));
                    element.setAttribute("is_etick", "true");
                }
            }
        }
    }

    // ---------------------------------------------------------------- XML

    private static Element add(Element parent, String name) {
        return (Element) parent.appendChild(parent.getOwnerDocument().createElement(name));
    }

    private static Element add(Element parent, String name, String text) {
        Element result = add(parent, name);
        if (text != null)
            result.setTextContent(text);
        return result;
    }

    private static Element first(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && (name == null || name.equals(node.getNodeName())))
                return (Element) node;
        return null;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && name.equals(node.getNodeName()))
                result.add((Element) node);
        return result;
    }

    private static String text(Element parent, String name) {
        Element element = first(parent, name);
        return element == null ? null : element.getTextContent();
    }
}
