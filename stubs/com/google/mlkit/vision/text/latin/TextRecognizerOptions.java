// Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions (ML Kit text recognition, Latin script):
// the options that ask for the Latin-script recogniser (Tesseract's "eng" model here).
package com.google.mlkit.vision.text.latin;

import androidx.annotation.NonNull;

public class TextRecognizerOptions {

    @NonNull
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions("eng");

    private final String tesseractLanguage;

    private TextRecognizerOptions(String tesseractLanguage) {
        this.tesseractLanguage = tesseractLanguage;
    }

    /** The Tesseract model these options select (not a member of ML Kit's options). */
    @NonNull
    public String getTesseractLanguage() {
        return tesseractLanguage;
    }
}
