// Stand-in for the Google UMP SDK class of the same name. It contacts nothing; it exists so the
// app builds and runs here without the real SDK.
package com.google.android.ump;

public class FormError {

    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
