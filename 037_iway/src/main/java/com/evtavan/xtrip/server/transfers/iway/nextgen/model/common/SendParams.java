/*
 * A Jackson-bound bean holding four string settings, two for vouchers and two for documents, each
 * split between client and admin; it is built through the no-arg constructor and setters and
 * carried inside Trip under the send_params key.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model.common;

import com.fasterxml.jackson.annotation.JsonAlias;

public class SendParams {

    @JsonAlias({"SendClientVoucher", "send_client_voucher"})
    private String sendClientVoucher;

    @JsonAlias({"SendAdminVoucher", "send_admin_voucher"})
    private String sendAdminVoucher;

    @JsonAlias({"SendClientDoc", "send_client_doc"})
    private String sendClientDoc;

    @JsonAlias({"SendAdminDoc", "send_admin_doc"})
    private String sendAdminDoc;

    public SendParams() { // empty
    }

    public String getSendClientVoucher() {
        return sendClientVoucher;
    }

    public void setSendClientVoucher(String sendClientVoucher) {
        this.sendClientVoucher = sendClientVoucher;
    }

    public String getSendAdminVoucher() {
        return sendAdminVoucher;
    }

    public void setSendAdminVoucher(String sendAdminVoucher) {
        this.sendAdminVoucher = sendAdminVoucher;
    }

    public String getSendClientDoc() {
        return sendClientDoc;
    }

    public void setSendClientDoc(String sendClientDoc) {
        this.sendClientDoc = sendClientDoc;
    }

    public String getSendAdminDoc() {
        return sendAdminDoc;
    }

    public void setSendAdminDoc(String sendAdminDoc) {
        this.sendAdminDoc = sendAdminDoc;
    }
}
