package es.gallalin.cryptgp.gp.func;

import ec.EvolutionState;
import ec.Problem;
import ec.gp.ADFStack;
import ec.gp.GPData;
import ec.gp.GPIndividual;
import ec.gp.GPNode;

import es.gallalin.cryptgp.gp.fitness.CryptData;
import es.gallalin.cryptgp.gp.fitness.CryptProblem;

import java.math.BigInteger;

/**
 * Terminal reading one value of the current session, which the CryptProblem
 * sets before each evaluation
 */
public abstract class Terminal extends GPNode {
	/**
	 * @param problem
	 * @return the value read by this terminal
	 */
	protected abstract BigInteger value(final CryptProblem problem);

	public void eval(final EvolutionState state, final int thread, final GPData input,
			final ADFStack stack, final GPIndividual individual, final Problem problem) {
		((CryptData) input).data = value((CryptProblem) problem);
	}// eval

	public String toString() {
		return getClass().getSimpleName();
	}
}// class Terminal
