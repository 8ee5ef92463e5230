/*
 * Tree node that evaluates its single child into the shared CryptData, then flips the low
 * Parameters.k bits of that result in place.
 */
package es.gallalin.cryptgp.gp.func;

import ec.EvolutionState;
import ec.Problem;
import ec.gp.ADFStack;
import ec.gp.GPData;
import ec.gp.GPIndividual;
import ec.gp.GPNode;

import es.gallalin.cryptgp.Parameters;
import es.gallalin.cryptgp.gp.fitness.CryptData;
import es.gallalin.cryptgp.utils.BinaryUtils;

/**
 * Binary NOT of its child, over Parameters.k bits
 */
public class Not extends GPNode {
	public int expectedChildren() {
		return 1;
	}

	public void eval(final EvolutionState state, final int thread, final GPData input,
			final ADFStack stack, final GPIndividual individual, final Problem problem) {
		// The child must write its result into input first, since the inversion reads and replaces
		// that same value: with k = 4, 0101 becomes 1010, and bits above k stay as they were.
		children[0].eval(state, thread, input, stack, individual, problem);
		((CryptData) input).data = BinaryUtils.inverse(((CryptData) input).data, Parameters.k);
	}// eval

	public String toString() {
		return "not";
	}
}// class Not
