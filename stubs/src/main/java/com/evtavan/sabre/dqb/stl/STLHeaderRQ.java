package com.evtavan.sabre.dqb.stl;

/**
 * Stand-in for the Sabre web service message class STLHeaderRQ, with only the members this project
 * calls; its XML is bound by JiBX (stubs/src/main/resources/jibx/com.evtavan.sabre.dqb.stl.xml).
 */
public class STLHeaderRQ {
}
