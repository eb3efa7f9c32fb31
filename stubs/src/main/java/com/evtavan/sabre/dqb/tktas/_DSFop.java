package com.evtavan.sabre.dqb.tktas;

/**
 * Stand-in for the Sabre web service message part class _DSFop, with only the members this project
 * calls; its XML is bound by JiBX (stubs/src/main/resources/jibx/com.evtavan.sabre.dqb.tktas.xml).
 */
public class _DSFop {
}
