/*
 * Drives the in-memory runtime configuration through one definition, order version 1, seeded with
 * instances p1 and p2 by writing straight into the maps its getters return. It then lists, purges
 * and undeploys, printing each result, and shows that undeploy is refused until every instance of
 * the definition has been purged.
 */
import java.util.ArrayList;
import java.util.List;

import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.cli.extension.seflowable.mock.PetalsSeFlowableRuntimeConfigurationMock;
import org.ow2.petals.cli.extension.seflowable.mock.ProcDefStruct;

/**
 * Seeds the mock through its maps, then lists, purges and undeploys.
 */
public class Example {

    public static void main(final String[] args) throws PetalsException {
        final PetalsSeFlowableRuntimeConfigurationMock mock = new PetalsSeFlowableRuntimeConfigurationMock();
        // An ArrayList, not the unmodifiable List.of, so later purges can remove ids from this
        // definition's list.
        mock.getProcessInstanceIds().put(new ProcDefStruct("order", "1"), new ArrayList<>(List.of("p1", "p2")));
        mock.getFlowInstanceIds().put("p1", List.of("f1", "f2"));
        mock.getFlowInstanceIds().put("p2", List.of("f3"));

        System.out.println("Purgeable order v1: " + mock.listPurgeableProcessInstances("order", 1));
        System.out.println("Purged p1, flows: " + mock.purgeProcessInstance("p1", true));
        try {
            // Refused because p2 is still listed under order v1.
            mock.undeployProcessDefinition("order", 1);
        } catch (final PetalsException e) {
            System.out.println("Undeploy refused: " + e.getMessage());
        }
        // With false only the first correlated flow comes back, here f3.
        System.out.println("Purged p2, first flow: " + mock.purgeProcessInstance("p2", false));
        mock.undeployProcessDefinition("order", 1);
        System.out.println("Undeployed order v1, definitions left: " + mock.getProcessInstanceIds().size());
    }
}
