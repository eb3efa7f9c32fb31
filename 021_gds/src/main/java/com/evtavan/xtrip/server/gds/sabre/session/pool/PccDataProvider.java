/*
 * Works out which iPCC and PCC a pooled Sabre session should use. The GDS account is read once
 * when the provider is built, so construction fails without it. getData then takes the account's
 * primary PCC as the iPCC and uses RESULT_PCC from the context as the PCC, falling back to the
 * iPCC when RESULT_PCC is absent.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

public class PccDataProvider {

    private final MessageContext context;
    private final EntityContainer<SabreGdsAccount> gdsAccount;

    public PccDataProvider(MessageContext context) {
        this.context = context;
        gdsAccount = (EntityContainer<SabreGdsAccount>) context.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
    }

    public PccData getData() {
        String ipcc = gdsAccount.getEntity().getPrimaryPCC();
        String pcc = getPcc(ipcc);
        return new PccData(ipcc, pcc);
    }

    public static class PccData {
        private String ippc;
        private String pcc;

        public PccData(String ippc, String pcc) {
            // Both values are required; a null throws NullPointerException before any field is
            // set.
            Objects.requireNonNull(ippc);
            Objects.requireNonNull(pcc);
            this.ippc = ippc;
            this.pcc = pcc;
        }

        /**
         * Rebuilds the pair from a live session, so a session can be handed back to the pool it
         * was created for.
         */
        public PccData(SabreSession session) {
            this(session.getIpcc(), session.getPcc());
        }

        public String getIppc() {
            return ippc;
        }

        public String getPcc() {
            return pcc;
        }
    }

    private String getPcc(String ipcc) {
        String pcc = (String) context.getObject(IBusGdsSabreContextKeys.RESULT_PCC);
        if (pcc == null) {
            return ipcc;
        } else {
            return pcc;
        }
    }
}
