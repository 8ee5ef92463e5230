// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec.gp;

/**
 * Stack for automatically defined functions, which the project does not use
 */
public class ADFStack {
}// class ADFStack
