/*
 * Builds a Card from the JSON_REQUEST fields pan, expirationDate, uid and the optional
 * cardholderName, and stores it under PARSED_CARD for the add-card step.
 */
package com.evtavan.xtrip.server.model.ibus.cir;

import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class CirServletParseCardProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        JSONObject jsonRequest = (JSONObject) ctx.getMandatoryObject(IbusCirContextKeys.JSON_REQUEST);

        String pan = jsonRequest.getString("pan");
        String expirationDate = jsonRequest.getString("expirationDate");
        // A null or blank cardholder name is stored as null, while pan, expirationDate and uid are
        // read with getString, which throws when the key is missing.
        String cardholderName = jsonRequest.isNull("cardholderName")
                ? null : jsonRequest.getString("cardholderName");
        if (TextUtil.isBlank(cardholderName)) {
            cardholderName = null;
        }
        String cirUid = jsonRequest.getString("uid");

        Card card = new Card();
        card.setNumber(pan);
        // The expiration is parsed with the MMyy pattern, a two-digit month followed by a
        // two-digit year. Text that cannot be parsed becomes a CirInterruptException with status
        // 500 and the body Wrong expiration date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMyy");
        try {
            card.setExpiration(simpleDateFormat.parse(expirationDate));
        } catch (Exception e) {
            throw new CirInterruptException("Unsupported expiration date: " + expirationDate, e, 500, "Wrong expiration date");
        }
        card.setNameOnCard(cardholderName);
        card.setCirUid(cirUid);

        ctx.putObject(IbusCirContextKeys.PARSED_CARD, card);
    }
}
