package com.evtavan.xtrip.common.model.helpers;

public class FinanceHelper {
    public enum Dimension {
        DIMENSION_1, DIMENSION_2, DIMENSION_3
    }
}
