package com.evtavan.xtrip.common.gds.sabre.core.model;

/**
 * What a Sabre session is opened with: the address of the web services and the agency's primary
 * PCC.
 */
public interface ISabreGdsAccount {

    String getAddress();

    /**
     * The primary PCC that SabreHelper.getPcc looks the agency's Pcc up by.
     */
    String getPrimaryPCC();
}
