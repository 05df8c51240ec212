/*
 * Empty class with no members.
 */
package io.bidmachine;

public final class NoOpConfig {
}
