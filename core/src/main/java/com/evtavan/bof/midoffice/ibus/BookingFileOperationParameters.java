package com.evtavan.bof.midoffice.ibus;

import java.io.Serializable;

/**
 * What an operation on a booking file keeps of its result: whether the booking file is saved, under
 * which operation name, and whether its system log is saved.
 */
public class BookingFileOperationParameters implements Serializable {

    /**
     * The parameters are serializable and travel with the message context.
     */
    private static final long serialVersionUID = 6185094732713260391L;

    private String operationName;

    /**
     * The booking file is not saved unless a step asks for it.
     */
    private boolean saveBookingFile;

    /**
     * The system log is saved unless a step turns this off.
     */
    private boolean saveSysLog = true;

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String value) {
        operationName = value;
    }

    public boolean isSaveBookingFile() {
        return saveBookingFile;
    }

    public void setSaveBookingFile(boolean value) {
        saveBookingFile = value;
    }

    public boolean isSaveSysLog() {
        return saveSysLog;
    }

    public void setSaveSysLog(boolean value) {
        saveSysLog = value;
    }
}
