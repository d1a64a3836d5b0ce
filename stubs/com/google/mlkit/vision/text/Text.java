// Stand-in for com.google.mlkit.vision.text.Text (ML Kit text recognition): the recognised text of one image.
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

public class Text {

    private final String text;

    public Text(@NonNull String text) {
        this.text = text;
    }

    /** All recognised text, one line per line of the image, the blocks separated by "\n" ("" when none). */
    @NonNull
    public String getText() {
        return text;
    }
}
