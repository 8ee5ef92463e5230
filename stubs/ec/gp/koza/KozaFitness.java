// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec.gp.koza;

import ec.EvolutionState;

/**
 * Koza fitness: standardized fitness, lower is better, and hits
 */
public class KozaFitness {
	public int hits;
	private float standardized;

	public void setStandardizedFitness(final EvolutionState state, final float fitness) {
		standardized = fitness;
	}

	public float standardizedFitness() {
		return standardized;
	}
}// class KozaFitness
