/*
 * Builds the answer to the refund information mask from the Sabre response text. For each known
 * field label found in the response, in a fixed order, it appends one bracketed value. Most fields
 * repeat the value already shown in the response's brackets. The DK number is replaced by the
 * client's code, the tour code by the product's, REFUND is answered X and QUIT is left empty.
 * Labels missing from the response add nothing, so the command has exactly as many fields as
 * matched.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class WFRefundInformationMaskBuilder extends BaseProcessor {

    /**
     * Matches a line of optional spaces, the label, spaces and a bracket with at least one
     * character. MULTILINE makes ^ and $ work per line. A field shown as "<>" does not match, so
     * it is left out of the command.
     */
    private static final Pattern P_COMMISSION_ON_REFUND_AMT = Pattern.compile(
            "^[ ]*COMMISSION ON REFUND AMT[ ]+<([^>]+)>.*$"
            , Pattern.MULTILINE);

    /**
     * This pattern and the one above never match the same line. In "COMMISSION ON REFUND AMT OR
     * PCT <10>", the first pattern fails because AMT is followed by "OR" rather than spaces and
     * "<", while this one allows the non-letters between AMT and "OR PCT".
     */
    private static final Pattern P_COMMISSION_ON_REFUND_AMT_OR_PCT = Pattern.compile(
            "^[ ]*COMMISSION ON REFUND AMT[^A-Z]+OR PCT[ ]+<([^>]+)>.*$"
            , Pattern.MULTILINE);

    /**
     * Same line-start shape as the refund amount pattern, for the penalty commission.
     */
    private static final Pattern P_COMMISSION_ON_PENALTY_AMT = Pattern.compile(
            "^[ ]*COMMISSION ON PENALTY AMT[ ]+<([^>]+)>.*$"
            , Pattern.MULTILINE);

    /**
     * Unlike the commission patterns, the leading ".*" lets this label, and those below, appear
     * anywhere on the line, such as after a field number.
     */
    private static final Pattern P_WAIVER = Pattern.compile(
            "^.*WAIVER[ ]+<([^>]+)>.*$"
            , Pattern.MULTILINE);

    private static final Pattern P_DK_NBR = Pattern.compile(
            "^.*DK NBR[ ]+<([^>]+)>.*$"
            , Pattern.MULTILINE);

    private static final Pattern P_TOURCODE = Pattern.compile(
            "^.*TOURCODE[ ]+<([^>]+)>.*$"
            , Pattern.MULTILINE);

    private static final Pattern P_INVOICE_NBR = Pattern.compile(
            "^.*INVOICE NBR[ ]+<([^>]+)>.*$"
            , Pattern.MULTILINE);

    private static final Pattern P_FREE_TEXT = Pattern.compile(
            "^.*FREE TEXT[ ]+<([^>]+)>.*$"
            , Pattern.MULTILINE);

    /**
     * The label must be followed directly by spaces and "<". So "COMMISSION ON REFUND AMT" lines,
     * where REFUND is followed by AMT, do not match here.
     */
    private static final Pattern P_REFUND = Pattern.compile(
            "^.*REFUND[ ]+<([^>]+)>.*$"
            , Pattern.MULTILINE);

    /**
     * As with the other labels, a QUIT with no bracketed value after it on the same line is not
     * matched.
     */
    private static final Pattern P_QUIT = Pattern.compile(
            "^.*QUIT[ ]+<([^>]+)>.*$"
            , Pattern.MULTILINE);

    @Override
    public void process(MessageContext ctx) throws Exception {

        final Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);

        StringBuilder cmd = new StringBuilder();
        // Fields are appended below in a fixed order of checks, not in the order their lines
        // appear in the response.
        cmd.append("WF");

        //COMMISSION ON REFUND AMT
        Matcher commissionOnRefundAmtMatcher = P_COMMISSION_ON_REFUND_AMT.matcher(response);
        // find() uses only the first matching line, and the captured value is trimmed, so "< 12.00
        // >" is sent back as "<12.00>".
        if (commissionOnRefundAmtMatcher.find()) {
            cmd.append('<');
            cmd.append(commissionOnRefundAmtMatcher.group(1).trim());
            cmd.append('>');
        }

        //COMMISSION ON REFUND AMT OR PCT
        Matcher commissionOnRefundAmtOrPctMatcher = P_COMMISSION_ON_REFUND_AMT_OR_PCT.matcher(response);
        // Echoes the amount or percentage already shown, trimmed.
        if (commissionOnRefundAmtOrPctMatcher.find()) {
            cmd.append('<');
            cmd.append(commissionOnRefundAmtOrPctMatcher.group(1).trim());
            cmd.append('>');
        }

        //COMMISSION ON PENALTY AMT
        Matcher commissionOnPenaltyAmtMatcher = P_COMMISSION_ON_PENALTY_AMT.matcher(response);
        // Echoes the penalty commission value shown, trimmed.
        if (commissionOnPenaltyAmtMatcher.find()) {
            cmd.append('<');
            cmd.append(commissionOnPenaltyAmtMatcher.group(1).trim());
            cmd.append('>');
        }

        //WAIVER   <CSR> WITH UP TO 2 DESCRIPTIVE CHARACTERS
        Matcher waiverMatcher = P_WAIVER.matcher(response);
        // Echoes the waiver value shown, trimmed.
        if (waiverMatcher.find()) {
            cmd.append('<');
            cmd.append(waiverMatcher.group(1).trim());
            cmd.append('>');
        }

        //DK NBR
        Matcher dkNbrMatcher = P_DK_NBR.matcher(response);
        if (dkNbrMatcher.find()) {
            cmd.append('<');
            // The shown DK value is ignored. The client code is resolved from the booking file's
            // customer profile, and both lookups run only when the DK field is present.
            String clientCode = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile()).getEntity().getCode();
            // The subagency's weaker validation flag decides how strictly the code is checked. If
            // it fails, the field is sent empty as "<>".
            if (SabreHelper.isValidDkNumber(clientCode, EntityStorage.get().resolve(AirProductHelper.getSubagency(product)).getEntity().isWeakerDkNumberValidation()))
                cmd.append(clientCode);
            cmd.append('>');
        }

        //TOURCODE
        Matcher tourCodeMatcher = P_TOURCODE.matcher(response);
        if (tourCodeMatcher.find()) {
            cmd.append('<');
            // The tour code comes from the product, not the response; a blank or null tour code
            // sends "<>".
            if (!StringUtils.isBlank(product.getTourCode()))
                cmd.append(product.getTourCode());
            cmd.append('>');
        }

        //INVOICE NBR
        Matcher invoiceNbrMatcher = P_INVOICE_NBR.matcher(response);
        if (invoiceNbrMatcher.find()) {
            cmd.append('<');
            // Echoes the invoice number shown, trimmed.
            cmd.append(invoiceNbrMatcher.group(1).trim());
            cmd.append('>');
        }

        //FREE TEXT
        Matcher freeTextMatcher = P_FREE_TEXT.matcher(response);
        if (freeTextMatcher.find()) {
            cmd.append('<');
            // Echoes the free text shown, trimmed.
            cmd.append(freeTextMatcher.group(1).trim());
            cmd.append('>');
        }

        //REFUND   <X>
        Matcher refundMatcher = P_REFUND.matcher(response);
        if (refundMatcher.find()) {
            cmd.append('<');
            // REFUND is always answered X, whatever value the mask showed.
            cmd.append('X');
            cmd.append('>');
        }

        //QUIT
        Matcher quitMatcher = P_QUIT.matcher(response);
        if (quitMatcher.find()) {
            // QUIT is always sent empty when present.
            cmd.append('<');
            cmd.append('>');
        }

        // Only a response with none of the labels leaves the bare command "WF".
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, cmd.toString());

    }
}
