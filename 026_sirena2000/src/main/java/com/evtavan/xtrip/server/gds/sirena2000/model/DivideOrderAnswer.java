/*
 * Maps a divide_order response root onto AbstractPnrStatusAnswer without adding any fields.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("divide_order")
public class DivideOrderAnswer extends AbstractPnrStatusAnswer {

}
