package com.daltatro.etnamobile.android.entities.enums;

/**
 * How a changed quote value flashes: AREA paints the background, FONT recolours the text.
 */
public enum QuoteFlashMode {
    AREA,
    FONT
}
