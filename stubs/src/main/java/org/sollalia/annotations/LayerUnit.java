// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.annotations;

/**
 * Marks a class as a unit that a generated layer class is built over.
 */
public @interface LayerUnit {
}
