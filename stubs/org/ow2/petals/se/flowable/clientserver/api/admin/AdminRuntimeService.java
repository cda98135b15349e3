// Stand-in for the outside admin API: only the methods this library implements.
package org.ow2.petals.se.flowable.clientserver.api.admin;

import java.util.List;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Admin runtime service: lists and purges process instances, undeploys process definitions.
 */
public interface AdminRuntimeService {

    List<String> listPurgeableProcessInstances(String processDefinitionKey, int processDefinitionVersion)
            throws PetalsException;

    List<String> purgeProcessInstance(String procInstId, boolean returnsCorrelatedFlows) throws PetalsException;

    void undeployProcessDefinition(String processDefinitionKey, int processDefinitionVersion)
            throws PetalsException;
}
