// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec;

/**
 * An individual of the population
 */
public abstract class Individual {
	public boolean evaluated = false;
	public Object fitness;
}// class Individual
