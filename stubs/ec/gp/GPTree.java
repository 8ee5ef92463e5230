// Stand-in for ECJ (Evolutionary Computation toolkit), written from the project's calls.
package ec.gp;

/**
 * A GP tree, holding its root node
 */
public class GPTree {
	public GPNode child;
}// class GPTree
