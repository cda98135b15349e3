// Stand-in for the outside API's base checked exception: only the members this library calls.
package org.ow2.petals.basisapi.exception;

/**
 * Base checked exception of the admin service methods.
 */
public class PetalsException extends Exception {

    private static final long serialVersionUID = 1L;

    public PetalsException(final String message) {
        super(message);
    }
}
