/*
 * Value object built from a w_2 that keeps its host, its port and its text form; equality, hashing
 * and toString use only that text. hexValue separately maps one hex digit to its value.
 */
package net.norvilor;

import com.android.billingclient.api.w_2;

public final class Endpoint {
    public final int port;
    public final String host;

    public final String url;

    public Endpoint(w_2 builder) {
        String scheme = (String) builder.d;
        host = (String) builder.c;

        int port = builder.b;
        // An unset port of -1 takes the scheme default: 80 for http, 443 for https, and -1
        // otherwise; a null scheme throws here.
        if (port == -1) {
            if (scheme.equals("http")) {
                port = 80;
            } else
            if (scheme.equals("https")) {
                port = 443;
            } else {
                port = -1;
            }
        }
        this.port = port;
        url = builder.toString();
    }

    public static int hexValue(char c) {
        if (c >= 48 && c <= 57) { // '0'..'9'
            return (c - 48);
        } else if (c >= 97 && c <= 102) { // 'a'..'f'
            return (c - 87);
        } else if (c >= 65 && c <= 70) { // 'A'..'F'
            return (c - 55);
        } else {
            return -1;
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean result = (other instanceof Endpoint);
        if (result) {
            result = ((Endpoint) other).url.equals(url);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
