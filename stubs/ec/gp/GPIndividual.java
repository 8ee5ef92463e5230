// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec.gp;

import ec.Individual;

/**
 * An individual made of GP trees
 */
public class GPIndividual extends Individual {
	public GPTree[] trees;
}// class GPIndividual
