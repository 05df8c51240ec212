/*
 * Holds an immutable HTTP header name and value with value-based equality and hashing. Either
 * field may be null: equals compares both fields with TextUtils.equals, and hashCode maps null to
 * 0, so two headers with equal fields match and hash alike.
 */
package app.tasks;

import android.text.TextUtils;

import app.util.CommonHelpers;

public final class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o.getClass() == HttpHeader.class) {
            HttpHeader other = (HttpHeader)o;
            return !TextUtils.equals(this.name, ((HttpHeader)o).name) ? false : TextUtils.equals(this.value, other.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For a name hashing to h and a null value the result is 31·h, and a header with both
        // fields null hashes to 0.
        return 31 * (this.name == null ? 0 : this.name.hashCode()) + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        // The text begins with Header[name=, then the name and ,value=, and
        // CommonHelpers.appendAndBuild receives the value and the closing bracket.
        return CommonHelpers.appendAndBuild(new StringBuilder("Header[name=").append(this.name).append(",value="),
                this.value, "]");
    }
}
