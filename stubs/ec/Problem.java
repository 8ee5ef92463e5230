// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec;

/**
 * A problem that evaluates individuals
 */
public abstract class Problem {
}// class Problem
