// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec.gp;

import ec.EvolutionState;
import ec.Problem;
import ec.util.Parameter;

/**
 * A problem evaluating GP individuals
 */
public abstract class GPProblem extends Problem implements Cloneable {
	public ADFStack stack = new ADFStack();

	public void setup(final EvolutionState state, final Parameter base) {
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}// class GPProblem
