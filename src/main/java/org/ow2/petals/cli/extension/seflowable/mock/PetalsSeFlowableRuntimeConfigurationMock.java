/*
 * Implements AdminRuntimeService over two in-memory concurrent maps that callers fill through the
 * getters: process instance ids grouped by definition key and version, and correlated flow
 * instance ids keyed by process instance id. Listing reads the first map, purging removes an
 * instance from both maps, and undeploying a definition succeeds only once its instance list is
 * empty. The getters return the live maps, so whatever a caller puts in them is exactly what the
 * service methods see and change.
 */
package org.ow2.petals.cli.extension.seflowable.mock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.se.flowable.clientserver.api.admin.AdminRuntimeService;
import org.ow2.petals.se.flowable.clientserver.api.admin.exception.ProcessDefinitionNotFoundException;
import org.ow2.petals.se.flowable.clientserver.api.admin.exception.ProcessInstanceExistForDefinitionException;
import org.ow2.petals.se.flowable.clientserver.api.admin.exception.ProcessInstanceNotFoundException;

public class PetalsSeFlowableRuntimeConfigurationMock implements AdminRuntimeService {

    /**
     * Keys pair the definition key with its version turned into a string; the lists are mutated in
     * place when purging, so they must support remove.
     */
    private final Map<ProcDefStruct, List<String>> procInstIds;

    /**
     * The first element of each list is returned alone when correlated flows are not requested, so
     * each list is expected to hold at least one id.
     */
    private final Map<String, List<String>> flowInstIds;

    public PetalsSeFlowableRuntimeConfigurationMock() {
        this.procInstIds = new ConcurrentHashMap<>();
        this.flowInstIds = new ConcurrentHashMap<>();
    }

    @Override
    public List<String> listPurgeableProcessInstances(final String processDefinitionKey,
            final int processDefinitionVersion) throws PetalsException {
        // A null or blank key ignores the version and merges every definition's instances into a
        // fresh list.
        if (processDefinitionKey == null || processDefinitionKey.trim().isEmpty()) {
            final List<String> result = new ArrayList<>();
            for (final List<String> procInsts : this.procInstIds.values()) {
                result.addAll(procInsts);
            }
            return result;
        }
        final List<String> result = this.procInstIds
                .get(new ProcDefStruct(processDefinitionKey, String.valueOf(processDefinitionVersion)));
        // An unknown definition yields an empty list; otherwise the stored list itself is
        // returned, so later purges show through it.
        if (result == null) {
            return Collections.EMPTY_LIST;
        }
        return result;
    }

    @Override
    public List<String> purgeProcessInstance(final String procInstId, final boolean returnsCorrelatedFlows)
            throws PetalsException {
        // Stops after the first list that held the id; an id found in no list does not end the
        // purge, since only the flow map decides whether the instance exists.
        for (final List<String> procInsts : this.procInstIds.values()) {
            if (procInsts.remove(procInstId)) {
                break;
            }
        }
        // Example: with p1 mapped to [f1, f2], passing true returns [f1, f2] and false returns
        // [f1]; in both cases p1 is gone from the map afterwards.
        final List<String> flowInstIds = this.flowInstIds.remove(procInstId);
        if (flowInstIds == null) {
            throw new ProcessInstanceNotFoundException(procInstId);
        }
        if (returnsCorrelatedFlows) {
            return flowInstIds;
        }
        return Arrays.asList(flowInstIds.get(0));
    }

    @Override
    public void undeployProcessDefinition(final String processDefinitionKey, final int processDefinitionVersion)
            throws PetalsException {
        // These checks run only when assertions are enabled; otherwise a null key fails later with
        // a NullPointerException from trim.
        assert processDefinitionKey != null;
        assert !processDefinitionKey.trim().isEmpty();
        final ProcDefStruct procDef = new ProcDefStruct(processDefinitionKey, String.valueOf(processDefinitionVersion));
        final List<String> result = this.procInstIds.get(procDef);
        // Still-running instances block the undeploy, a known definition with an empty list is
        // removed, and a definition absent from the map is reported as not found.
        if (result != null && result.size() > 0) {
            throw new ProcessInstanceExistForDefinitionException(processDefinitionKey, processDefinitionVersion);
        } else if (result != null && result.size() == 0) {
            this.procInstIds.remove(procDef);
            return;
        } else {
            throw new ProcessDefinitionNotFoundException(processDefinitionKey, processDefinitionVersion);
        }
    }

    public Map<ProcDefStruct, List<String>> getProcessInstanceIds() {
        return this.procInstIds;
    }

    public Map<String, List<String>> getFlowInstanceIds() {
        return this.flowInstIds;
    }

}
