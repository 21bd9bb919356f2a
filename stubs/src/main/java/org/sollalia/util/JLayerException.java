// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.util;

/**
 * Thrown when a layer is used against its rank or with an argument it cannot take.
 */
public class JLayerException extends RuntimeException {
	public JLayerException() {
	}

	public JLayerException(String message) {
		super(message);
	}
}
