/*
 * Parameter type marker; OTHER is its only constant.
 */
package com.evtavan.xtrip.server.ibus.model;

public enum ParameterType {
    OTHER
}
