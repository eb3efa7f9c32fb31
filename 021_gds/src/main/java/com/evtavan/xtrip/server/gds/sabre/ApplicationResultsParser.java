/*
 * Pipeline step that reads the Sabre web service response from the message context and passes its
 * error and warning texts to SabreErrorsTranslatorHelper.parseErrors. process chooses how to
 * extract texts from the response's runtime type. Most types carry a common ApplicationResults,
 * PassengerDetailsRS carries the v0201 payload version, and UpdateReservationRS and
 * CarbonCalculatorRS carry their own error lists. Texts are gathered from each problem's
 * system-specific results, taking both the message conditions and any non-blank short text. A
 * CHECK_RESPONSE value of false in the context skips all checking. What is done with the collected
 * texts is left to the translator helper.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRS;
import com.zendanix.services.stl.v01.ApplicationResults;
import com.zendanix.services.stl.v01.ProblemInformation;
import com.zendanix.services.stl.v01.SystemSpecificResults;
import com.zendanix.services.stlheader.v120.MessageCondition;
import com.zendanix.webservices.pnrbuilder.v119.UpdateErrorsPNRB;
import com.zendanix.webservices.pnrbuilder.v119.UpdateReservationRS;
import com.zendanix.webservices.sabrexml.AddRemarkRS;
import com.zendanix.webservices.sabrexml.AirTicketRS;
import com.zendanix.webservices.sabrexml.BargainFinderPlusRS;
import com.zendanix.webservices.sabrexml.ContextChangeRS;
import com.zendanix.webservices.sabrexml.DeletePriceQuoteRS;
import com.zendanix.webservices.sabrexml.DesignatePrinterRS;
import com.zendanix.webservices.sabrexml.DisplayCurrencyRS;
import com.zendanix.webservices.sabrexml.ETicketCouponRS;
import com.zendanix.webservices.sabrexml.EndTransactionRS;
import com.zendanix.webservices.sabrexml.Errors;
import com.zendanix.webservices.sabrexml.IgnoreTransactionRS;
import com.zendanix.webservices.sabrexml.InvoiceItineraryRS;
import com.zendanix.webservices.sabrexml.OTAAirAvailRS;
import com.zendanix.webservices.sabrexml.OTAAirBookRS;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;
import com.zendanix.webservices.sabrexml.OTAAirScheduleRS;
import com.zendanix.webservices.sabrexml.QueueAccessRS;
import com.zendanix.webservices.sabrexml.QueuePlaceRS;
import com.zendanix.webservices.sabrexml.RulesFromPriceRS;
import com.zendanix.webservices.sabrexml.SabreCommandLLSRS;
import com.zendanix.webservices.sabrexml.SpecialServiceRS;
import com.zendanix.webservices.sabrexml.TravelItineraryDivideRS;
import com.zendanix.webservices.sabrexml.VendorCodesRS;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRS;
import com.zendanix.webservices.sabrexml.VoidTicketRS;
import com.zendanix.webservices.triprecord.BaseTripResponse;
import com.zendanix.webservices.triprecord.CarbonCalculatorRS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class ApplicationResultsParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The payload is read before the flag check, so the mandatory-object lookup runs even when
        // checking is disabled.
        Object response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Only an explicit false disables checking. A missing (null) flag leaves checking on.
        Boolean checkResponse = (Boolean) ctx.getObject(IBusGdsSabreContextKeys.CHECK_RESPONSE);
        if (checkResponse!=null && !checkResponse){
            return;
        }
        // Each branch casts to its concrete type and extracts that type's results. A response of a
        // type not listed here falls through every branch and nothing is checked.
        if (response instanceof AirTicketRS) {
            parseApplicationResults(((AirTicketRS) response).getApplicationResults(), ctx);
        } else if (response instanceof BargainFinderPlusRS) {
            parseApplicationResults(((BargainFinderPlusRS) response).getApplicationResults(), ctx);
        } else if (response instanceof ContextChangeRS) {
            parseApplicationResults(((ContextChangeRS) response).getApplicationResults(), ctx);
        } else if (response instanceof DeletePriceQuoteRS) {
            parseApplicationResults(((DeletePriceQuoteRS) response).getApplicationResults(), ctx);
        } else if (response instanceof DesignatePrinterRS) {
            parseApplicationResults(((DesignatePrinterRS) response).getApplicationResults(), ctx);
        } else if (response instanceof DisplayCurrencyRS) {
            parseApplicationResults(((DisplayCurrencyRS) response).getApplicationResults(), ctx);
        } else if (response instanceof EndTransactionRS) {
            parseApplicationResults(((EndTransactionRS) response).getApplicationResults(), ctx);
        } else if (response instanceof IgnoreTransactionRS) {
            parseApplicationResults(((IgnoreTransactionRS) response).getApplicationResults(), ctx);
        } else if (response instanceof InvoiceItineraryRS) {
            parseApplicationResults(((InvoiceItineraryRS) response).getApplicationResults(), ctx);
        } else if (response instanceof OTAAirAvailRS) {
            parseApplicationResults(((OTAAirAvailRS) response).getApplicationResults(), ctx);
        } else if (response instanceof OTAAirBookRS) {
            parseApplicationResults(((OTAAirBookRS) response).getApplicationResults(), ctx);
        } else if (response instanceof OTAAirPriceRS) {
            parseApplicationResults(((OTAAirPriceRS) response).getApplicationResults(), ctx);
        } else if (response instanceof OTAAirScheduleRS) {
            parseApplicationResults(((OTAAirScheduleRS) response).getApplicationResults(), ctx);
        } else if (response instanceof PassengerDetailsRS) {
            // PassengerDetailsRS uses the v0201 payload classes, so it needs the V3 extractor
            // instead of the common one.
            parseApplicationResultsV3(((PassengerDetailsRS) response).getApplicationResults(), ctx);
        } else if (response instanceof QueueAccessRS) {
            parseApplicationResults(((QueueAccessRS) response).getApplicationResults(), ctx);
        } else if (response instanceof QueuePlaceRS) {
            parseApplicationResults(((QueuePlaceRS) response).getApplicationResults(), ctx);
        } else if (response instanceof SpecialServiceRS) {
            parseApplicationResults(((SpecialServiceRS) response).getApplicationResults(), ctx);
        } else if (response instanceof RulesFromPriceRS) {
            parseApplicationResults(((RulesFromPriceRS) response).getApplicationResults(), ctx);
        } else if (response instanceof TravelItineraryDivideRS) {
            parseApplicationResults(((TravelItineraryDivideRS) response).getApplicationResults(), ctx);
        } else if (response instanceof VendorCodesRS) {
            parseApplicationResults(((VendorCodesRS) response).getApplicationResults(), ctx);
        } else if (response instanceof VoidTicketRS) {
            parseApplicationResults(((VoidTicketRS) response).getApplicationResults(), ctx);
        } else if (response instanceof ETicketCouponRS) {
            parseApplicationResults(((ETicketCouponRS) response).getApplicationResults(), ctx);
        } else if (response instanceof UpdateReservationRS) {
            // Only the error list is used here. Warnings are passed as an empty list rather than
            // null.
            parseUpdateErrorsPNRB(((UpdateReservationRS) response).getErrors(), ctx);
        } else if (response instanceof AddRemarkRS) {
            parseApplicationResults(((AddRemarkRS) response).getApplicationResults(), ctx);
        } else if (response instanceof VerifyFlightDetailsRS) {
            parseApplicationResults(((VerifyFlightDetailsRS) response).getApplicationResults(), ctx);
        } else if (response instanceof CarbonCalculatorRS) {
            // The carbon calculator response has only a BaseTripResponse error list, which is
            // handled like the reservation-update errors.
            parseBaseTripResponseErrors(((CarbonCalculatorRS) response).getErrors(), ctx);
        } else if (response instanceof SabreCommandLLSRS) {
            parseApplicationResults(((SabreCommandLLSRS) response).getApplicationResults(), ctx);
        }
    }

    private static void parseErrors(Errors errors, MessageContext ctx) throws Exception {
        if (errors != null && errors.getErrorList() != null) {
            SabreErrorsTranslatorHelper.parseErrors(errors.getErrorList().stream().map(Errors._Error::getErrorMessage).collect(Collectors
                    .toList()), null, ctx);
        }
    }

    /**
     * Each error contributes its getMessage text, with an empty warning list. When the errors
     * object or its list is null, the helper is not called at all.
     */
    private static void parseUpdateErrorsPNRB(UpdateErrorsPNRB errors, MessageContext ctx) throws Exception {
        if (errors != null && errors.getErrorList() != null) {
            SabreErrorsTranslatorHelper.parseErrors(errors.getErrorList().stream().map(UpdateErrorsPNRB._Error::getMessage).collect(Collectors
                    .toList()), Collections.emptyList(), ctx);
        }
    }

    /**
     * Same shape as parseUpdateErrorsPNRB, but takes each error's getErrorMessage text from the
     * trip-record error list.
     */
    private static void parseBaseTripResponseErrors(BaseTripResponse.Errors errors, MessageContext ctx) throws Exception {
        if (errors != null && errors.getErrorList() != null) {
            SabreErrorsTranslatorHelper.parseErrors(errors.getErrorList().stream().map(BaseTripResponse.Errors._Error::getErrorMessage).collect(Collectors
                    .toList()), Collections.emptyList(), ctx);
        }
    }


    /**
     * Public and static so other code can reuse it without a processor instance. Precondition:
     * results must be non-null, or reading its error list throws NullPointerException.
     */
    public static void parseApplicationResults(ApplicationResults results, MessageContext ctx) throws Exception {
        SabreErrorsTranslatorHelper.parseErrors(getMessages(results.getErrorList()),
                getMessages(results.getWarningList()), ctx);
    }


    /**
     * Flattens problems into strings in order. For each system-specific result, all its message
     * strings come first, then its short text if that is not blank. For example, one result with
     * messages "A" and "B" and short text "C" gives [A, B, C]. A null problem list gives an empty
     * list. Each problem's system-specific result list must be non-null, since it is iterated
     * directly.
     */
    public static List<String> getMessages(List<ProblemInformation> problems) {
        List<String> result = new ArrayList<>();
        if (problems != null) {
            for (ProblemInformation error : problems) {
                for (SystemSpecificResults res : error.getSystemSpecificResultList()) {
                    // The message list may be null, in which case only the short text can
                    // contribute.
                    if (res.getMessageList() != null) {
                        for (MessageCondition msg : res.getMessageList()) {
                            result.add(msg.getString());
                        }
                    }
                    // A null, empty or whitespace-only short text is skipped, so it never adds
                    // blank entries.
                    if (!StringUtils.isBlank(res.getShortText())) {
                        result.add(res.getShortText());
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same flow as parseApplicationResults, but for the v0201 ApplicationResults. Unlike that
     * method, this one is a private instance method.
     */
    private void parseApplicationResultsV3(com.zendanix.services.stlpayload.v0201.ApplicationResults results, MessageContext ctx) throws Exception {
        SabreErrorsTranslatorHelper.parseErrors(getMessagesV3(results.getErrorList()),
                getMessagesV3(results.getWarningList()), ctx);
    }

    /**
     * Mirrors getMessages over the v0201 classes, with the same ordering, the same blank-text rule
     * and the same empty result for a null list.
     */
    private static List<String> getMessagesV3(List<com.zendanix.services.stlpayload.v0201.ProblemInformation> problems) {
        List<String> result = new ArrayList<>();
        if (problems != null) {
            for (com.zendanix.services.stlpayload.v0201.ProblemInformation error : problems) {
                for (com.zendanix.services.stlpayload.v0201.SystemSpecificResults res : error.getSystemSpecificResultList()) {
                    if (res.getMessageList() != null) {
                        for (com.zendanix.services.stlmessagecommon.v0201.MessageCondition msg : res.getMessageList()) {
                            result.add(msg.getString());
                        }
                    }
                    // Short text is appended after that result's messages, matching the order
                    // getMessages uses.
                    if (!StringUtils.isBlank(res.getShortText())) {
                        result.add(res.getShortText());
                    }
                }
            }
        }
        return result;
    }
}
