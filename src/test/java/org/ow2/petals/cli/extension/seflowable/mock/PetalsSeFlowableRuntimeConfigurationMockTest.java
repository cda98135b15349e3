/*
 * Checks the three admin jobs on a fresh instance seeded before each test. The seed has order v1
 * with p1 and p2, order v2 with p3, and an empty definition, with flows only for p1. The tests
 * pass versions as ints, but seeding keys ProcDefStruct with strings, so version 1 must match the
 * key built with "1".
 */
package org.ow2.petals.cli.extension.seflowable.mock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.ow2.petals.se.flowable.clientserver.api.admin.exception.ProcessDefinitionNotFoundException;
import org.ow2.petals.se.flowable.clientserver.api.admin.exception.ProcessInstanceExistForDefinitionException;
import org.ow2.petals.se.flowable.clientserver.api.admin.exception.ProcessInstanceNotFoundException;

/**
 * Runs the three jobs of the mock, seeded through its live maps.
 */
public class PetalsSeFlowableRuntimeConfigurationMockTest {

    /**
     * Rebuilt by seed before every test, so purges and undeploys in one test never leak into
     * another.
     */
    private PetalsSeFlowableRuntimeConfigurationMock mock;

    @BeforeEach
    public void seed() {
        this.mock = new PetalsSeFlowableRuntimeConfigurationMock();
        this.mock.getProcessInstanceIds().put(new ProcDefStruct("order", "1"), new ArrayList<>(List.of("p1", "p2")));
        this.mock.getProcessInstanceIds().put(new ProcDefStruct("order", "2"), new ArrayList<>(List.of("p3")));
        // A definition with no instances, the only one undeploy can remove.
        this.mock.getProcessInstanceIds().put(new ProcDefStruct("empty", "1"), new ArrayList<>());
        this.mock.getFlowInstanceIds().put("p1", List.of("f1", "f2"));
    }

    @Test
    public void listPurgeableProcessInstances() throws Exception {
        assertEquals(List.of("p1", "p2"), this.mock.listPurgeableProcessInstances("order", 1));
        // A null key lists every definition's instances; Set.copyOf is used because the order
        // across definitions is not asserted.
        assertEquals(Set.of("p1", "p2", "p3"), Set.copyOf(this.mock.listPurgeableProcessInstances(null, 0)));
        // A blank key also lists all three ids, and version 9 is then ignored.
        assertEquals(3, this.mock.listPurgeableProcessInstances(" ", 9).size());
        assertTrue(this.mock.listPurgeableProcessInstances("unknown", 1).isEmpty());
        // A known key with an unknown version yields an empty list, not an exception.
        assertTrue(this.mock.listPurgeableProcessInstances("order", 3).isEmpty());
    }

    @Test
    public void purgeProcessInstance() throws Exception {
        // p3 has flows only in this test, giving purge with false two flows to choose from.
        this.mock.getFlowInstanceIds().put("p3", List.of("f3", "f4"));
        assertEquals(List.of("f1", "f2"), this.mock.purgeProcessInstance("p1", true));
        assertEquals(List.of("f3"), this.mock.purgeProcessInstance("p3", false));
        // Purging p1 also drops it from order v1's instance list.
        assertEquals(List.of("p2"), this.mock.listPurgeableProcessInstances("order", 1));
        assertFalse(this.mock.getFlowInstanceIds().containsKey("p1"));
        assertThrows(ProcessInstanceNotFoundException.class, () -> this.mock.purgeProcessInstance("unknown", true));
    }

    @Test
    public void undeployProcessDefinition() throws Exception {
        this.mock.undeployProcessDefinition("empty", 1);
        assertFalse(this.mock.getProcessInstanceIds().containsKey(new ProcDefStruct("empty", "1")));
        assertThrows(ProcessInstanceExistForDefinitionException.class,
                () -> this.mock.undeployProcessDefinition("order", 1));
        // The first undeploy already removed this entry, so repeating it reports the definition as
        // not found.
        assertThrows(ProcessDefinitionNotFoundException.class, () -> this.mock.undeployProcessDefinition("empty", 1));
    }
}
