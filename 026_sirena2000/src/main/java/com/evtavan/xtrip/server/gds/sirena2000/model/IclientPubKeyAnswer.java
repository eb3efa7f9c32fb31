package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Answer of iclient_pub_key: the SHA-1 digest of the key uploaded.
 */
@XStreamAlias("iclient_pub_key")
public class IclientPubKeyAnswer extends AbstractSirenaAnswer {

    /**
     * The SHA-1 digest as text, the same form key_info lists for each registered key.
     */
    @XStreamAlias("digest")
    private String digest;

    public String getDigest() {
        return digest;
    }

    public void setDigest(String value) {
        digest = value;
    }
}
