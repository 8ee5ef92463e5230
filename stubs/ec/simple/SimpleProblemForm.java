// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec.simple;

import ec.EvolutionState;
import ec.Individual;

/**
 * A problem that evaluates one individual at a time
 */
public interface SimpleProblemForm {
	public void evaluate(final EvolutionState state, final Individual ind,
			final int subpopulation, final int threadnum);
}// interface SimpleProblemForm
