// Stand-in for the outside admin API's exception: only the members this library calls.
package org.ow2.petals.se.flowable.clientserver.api.admin.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Thrown when no process definition has the given key and version.
 */
public class ProcessDefinitionNotFoundException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public ProcessDefinitionNotFoundException(final String key, final int version) {
        super("Process definition not found: " + key + " version " + version);
    }
}
