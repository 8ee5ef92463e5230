package es.gallalin.cryptgp.gp.func;

import ec.EvolutionState;
import ec.Problem;
import ec.gp.ADFStack;
import ec.gp.GPData;
import ec.gp.GPIndividual;
import ec.gp.GPNode;

import es.gallalin.cryptgp.gp.fitness.CryptData;

import java.math.BigInteger;

/**
 * Function of two children, applied to their results
 */
public abstract class BinaryFunction extends GPNode {
	/**
	 * @param left result of the first child
	 * @param right result of the second child
	 * @return the function's result
	 */
	protected abstract BigInteger apply(final BigInteger left, final BigInteger right);

	public int expectedChildren() {
		return 2;
	}

	public void eval(final EvolutionState state, final int thread, final GPData input,
			final ADFStack stack, final GPIndividual individual, final Problem problem) {
		children[0].eval(state, thread, input, stack, individual, problem);
		BigInteger left = ((CryptData) input).data;
		children[1].eval(state, thread, input, stack, individual, problem);
		((CryptData) input).data = apply(left, ((CryptData) input).data);
	}// eval
}// class BinaryFunction
