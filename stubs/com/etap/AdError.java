// Stand-in for the Batmobi (etap) AdError: an error message.
package com.etap;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{" + message + "}";
    }
}
