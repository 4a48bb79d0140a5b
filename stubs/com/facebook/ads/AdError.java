// Stand-in for Audience Network's AdError: no ad network here, a plain code/message holder.
package com.facebook.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorMessage() { return message; }

    @Override
    public String toString() { return code + ": " + message; }
}
