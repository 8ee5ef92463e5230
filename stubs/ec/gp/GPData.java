// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec.gp;

import ec.EvolutionState;
import ec.util.Parameter;

/**
 * Data passed through the nodes of a GP tree
 */
public abstract class GPData implements Cloneable {
	public void setup(final EvolutionState state, final Parameter base) {
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}// class GPData
