package com.example.sefinsa_app.utilities;

/**
 * ESC/POS commands for the receipt printer.
 */
public class PrinterCommands {
    public static final byte[] ESC_ALIGN_CENTER = new byte[]{0x1B, 0x61, 0x01};
}
