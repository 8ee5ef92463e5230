// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec;

import ec.util.ParameterDatabase;

/**
 * State of a run
 */
public class EvolutionState {
	public ParameterDatabase parameters;
}// class EvolutionState
