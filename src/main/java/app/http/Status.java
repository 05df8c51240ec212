/*
 * Models an HTTP status as a numeric code and a reason phrase. It also has a read-only static
 * lookup of common statuses by code. Equality and hashing use only the code, so two instances with
 * the same code but different phrases are equal and fall into the same map slot.
 */
package app.http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP status: its code value and reason phrase. */
public final class Status {
    /** 204: a response that has no body. */
    public static final Status EMPTY_A = new Status(204, "No Content");

    /** 304: a response that has no body. */
    public static final Status EMPTY_B = new Status(304, "Not Modified");

    /** The known statuses by code. */
    public static final Map<Integer, Status> byValue;

    static {
        // EMPTY_A and EMPTY_B are declared above this block, so they already exist here. They go
        // into the table as those same instances, so byValue.get(204) returns EMPTY_A itself.
        Status[] known = {
            new Status(100, "Continue"), new Status(101, "Switching Protocols"), new Status(200, "OK"),
            new Status(201, "Created"), new Status(202, "Accepted"), EMPTY_A, new Status(206, "Partial Content"),
            new Status(301, "Moved Permanently"), new Status(302, "Found"), new Status(303, "See Other"), EMPTY_B,
            new Status(307, "Temporary Redirect"), new Status(308, "Permanent Redirect"), new Status(400, "Bad Request"),
            new Status(401, "Unauthorized"), new Status(403, "Forbidden"), new Status(404, "Not Found"),
            new Status(405, "Method Not Allowed"), new Status(408, "Request Timeout"), new Status(409, "Conflict"),
            new Status(429, "Too Many Requests"), new Status(500, "Internal Server Error"), new Status(502, "Bad Gateway"),
            new Status(503, "Service Unavailable"), new Status(504, "Gateway Timeout"),
        };
        // LinkedHashMap keeps the table's order when iterating. A repeated code would replace the
        // earlier entry.
        Map<Integer, Status> map = new LinkedHashMap<>();
        for (Status status : known) {
            map.put(status.value, status);
        }
        // The wrapper makes byValue read-only, so calling put on it throws
        // UnsupportedOperationException.
        byValue = Collections.unmodifiableMap(map);
    }

    public final int value;
    public final String description;

    public Status(int value, String description) {
        this.value = value;
        this.description = description;
    }

    @Override
    public boolean equals(Object other) {
        // Only the code is compared, so new Status(404, "Missing") equals the table's 404 entry.
        return other instanceof Status && ((Status) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        // Prints the code and then the phrase, for example "204 No Content".
        return value + " " + description;
    }
}
