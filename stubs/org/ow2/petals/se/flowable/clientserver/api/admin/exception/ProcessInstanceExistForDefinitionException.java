// Stand-in for the outside admin API's exception: only the members this library calls.
package org.ow2.petals.se.flowable.clientserver.api.admin.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Thrown when a process definition to undeploy still has process instances.
 */
public class ProcessInstanceExistForDefinitionException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public ProcessInstanceExistForDefinitionException(final String key, final int version) {
        super("Process instances exist for definition: " + key + " version " + version);
    }
}
