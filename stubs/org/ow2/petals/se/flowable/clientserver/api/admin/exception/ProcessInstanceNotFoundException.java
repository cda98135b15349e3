// Stand-in for the outside admin API's exception: only the members this library calls.
package org.ow2.petals.se.flowable.clientserver.api.admin.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Thrown when no process instance has the given id.
 */
public class ProcessInstanceNotFoundException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public ProcessInstanceNotFoundException(final String procInstId) {
        super("Process instance not found: " + procInstId);
    }
}
