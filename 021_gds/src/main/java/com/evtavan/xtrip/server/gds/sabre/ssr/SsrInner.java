/*
 * Flattens the three Sabre PNR special-request shapes (seat, special meal and generic) into one
 * mutable holder used by SabreSsrHelper. Each constructor copies the common fields and fills
 * fullText. For seat and meal requests fullText is rebuilt from segment parts. For generic
 * requests it comes from the response's own full text. The rebuilt form is what SabreSsrHelper's
 * pattern parses to match a request to a segment.
 */
package com.evtavan.xtrip.server.gds.sabre.ssr;

import com.zendanix.webservices.pnrbuilder.v119.GenericSpecialRequestPNRB;
import com.zendanix.webservices.pnrbuilder.v119.MsgTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.OperationTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.RequestTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.SeatRequestPNRB;
import com.zendanix.webservices.pnrbuilder.v119.SpecialMealRequestPNRB;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Constructors are package-private, so instances are only created inside this package; the setters
 * are public.
 */
public class SsrInner {
    private String code;
    private String freeText;
    private String actionCode;
    private BigInteger numberInParty;
    private String airlineCode;
    private String ticketNumber;
    /**
     * For seat and meal requests this has the form action code, party count, space, board city,
     * off city, flight number, class, date and optional "/comment", e.g. "HK1
     * WAWLHR0281Y05MAR/WINDOW".
     */
    private String fullText;
    private String id;
    /**
     * A or G, which SabreSsrHelper uses to decide which slot of its pair this request fills.
     */
    private RequestTypePNRB type;
    private MsgTypePNRB msgType;
    private OperationTypePNRB op;
    private String RPH;

    /**
     * The seat code becomes the SSR code. The flight number is appended as Sabre returns it, so
     * the segment match only works if it already carries four digits.
     */
    SsrInner(SeatRequestPNRB seatSSRs) throws Exception {
        actionCode = seatSSRs.getActionCode();
        RPH = seatSSRs.getRPH();
        id = seatSSRs.getId();
        type = seatSSRs.getType();
        code = seatSSRs.getSeatCode();
        airlineCode = seatSSRs.getVendorCode();
        numberInParty = seatSSRs.getNumberInParty();
        op = seatSSRs.getOp();
        fullText = buildFullText(seatSSRs.getActionCode(), seatSSRs.getNumberInParty().toString(),
                seatSSRs.getBoardCity(), seatSSRs.getOffCity(), seatSSRs.getFlightNumber(),
                seatSSRs.getClassOfService(), seatSSRs.getFlightDate(), seatSSRs.getComment());
    }

    /**
     * The meal type becomes the SSR code. Otherwise this mirrors the seat constructor; freeText
     * and msgType stay null.
     */
    SsrInner(SpecialMealRequestPNRB mealSSR) throws Exception {
        actionCode = mealSSR.getActionCode();
        RPH = mealSSR.getRPH();
        id = mealSSR.getId();
        type = mealSSR.getType();
        code = mealSSR.getMealType();
        airlineCode = mealSSR.getVendorCode();
        numberInParty = mealSSR.getNumberInParty();
        op = mealSSR.getOp();
        fullText = buildFullText(mealSSR.getActionCode(), mealSSR.getNumberInParty().toString(),
                mealSSR.getBoardCity(), mealSSR.getOffCity(), mealSSR.getFlightNumber(), mealSSR.getClassOfService(),
                mealSSR.getFlightDate(), mealSSR.getComment());
    }

    /**
     * Only this constructor sets freeText, msgType and ticketNumber; fullText comes from the
     * response rather than being rebuilt.
     */
    SsrInner(GenericSpecialRequestPNRB genericSSR) throws Exception {
        actionCode = genericSSR.getActionCode();
        RPH = genericSSR.getRPH();
        id = genericSSR.getId();
        type = genericSSR.getType();
        code = genericSSR.getCode();
        numberInParty = genericSSR.getNumberInParty();
        op = genericSSR.getOp();
        freeText = genericSSR.getFreeText();
        msgType = genericSSR.getMsgType();
        ticketNumber = genericSSR.getTicketNumber();
        airlineCode = genericSSR.getAirlineCode();
        fullText = changeFullText(genericSSR);
    }

    /**
     * Parts are appended without separators except the space after the party count and the slash
     * before the comment. A null part is appended as the text "null", and a null or unparsable
     * date makes convertDate throw.
     */
    private String buildFullText(String actCode, String numInParty, String boardCity, String offCity, String flightNumber,
                                 String classOfService, String date, String freeText) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(actCode);
        sb.append(numInParty);
        sb.append(" ");
        sb.append(boardCity);
        sb.append(offCity);
        sb.append(flightNumber);
        sb.append(classOfService);
        sb.append(convertDate(date));
        if (freeText != null && !freeText.isEmpty()) {
            sb.append("/");
            sb.append(freeText);
        }
        return sb.toString();
    }

    /**
     * Returns null when the request, its full text or its code is null. A text that starts with
     * the code loses its first eight characters whatever the code's length. A text shorter than
     * that makes substring throw.
     */
    private String changeFullText(GenericSpecialRequestPNRB req) {
        String result = null;
        if (req != null && req.getFullText() != null && req.getCode() != null) {
            // strips the leading code prefix of the full text
            if (req.getFullText().startsWith(req.getCode())) {
                result = req.getFullText().substring(8);
            } else {
                result = req.getFullText();
            }
        }
        return result;
    }

    /**
     * Converts Sabre's yyyy-MM-dd flight date into the day-and-month form used in SSR texts. For
     * example, day 5 of March becomes "05MAR". English month names keep the result independent of
     * the default locale.
     */
    private static String convertDate(String dateString) throws Exception {
        DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = inputFormatter.parse(dateString);
        DateFormat outFormatter = new SimpleDateFormat("ddMMM", Locale.ENGLISH);
        return outFormatter.format(date).toUpperCase();
    }


    public String getCode() {
        return code;
    }

    public String getFreeText() {
        return freeText;
    }

    public String getActionCode() {
        return actionCode;
    }

    public BigInteger getNumberInParty() {
        return numberInParty;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getFullText() {
        return fullText;
    }

    public String getId() {
        return id;
    }

    public RequestTypePNRB getType() {
        return type;
    }

    public MsgTypePNRB getMsgType() {
        return msgType;
    }

    public OperationTypePNRB getOp() {
        return op;
    }

    public String getRPH() {
        return RPH;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setNumberInParty(BigInteger numberInParty) {
        this.numberInParty = numberInParty;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setFullText(String fullText) {
        this.fullText = fullText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(RequestTypePNRB type) {
        this.type = type;
    }

    public void setMsgType(MsgTypePNRB msgType) {
        this.msgType = msgType;
    }

    public void setOp(OperationTypePNRB op) {
        this.op = op;
    }

    public void setRPH(String RPH) {
        this.RPH = RPH;
    }
}
