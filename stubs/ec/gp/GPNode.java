// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec.gp;

import ec.EvolutionState;
import ec.Problem;

/**
 * A node of a GP tree
 */
public abstract class GPNode {
	public GPNode[] children = new GPNode[expectedChildren()];

	/**
	 * @return how many children this node takes, 0 for a terminal
	 */
	public int expectedChildren() {
		return 0;
	}

	/**
	 * Evaluates the node, leaving its result in input
	 */
	public abstract void eval(final EvolutionState state, final int thread, final GPData input,
			final ADFStack stack, final GPIndividual individual, final Problem problem);
}// class GPNode
