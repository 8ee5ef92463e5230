// Plain stand-in for ECJ's ec.Evolve (Evolutionary Computation toolkit), written from the
// project's calls: it grows random trees and evaluates them, with no breeding.
package ec;

import ec.gp.GPIndividual;
import ec.gp.GPNode;
import ec.gp.GPProblem;
import ec.gp.GPTree;
import ec.gp.koza.KozaFitness;
import ec.simple.SimpleProblemForm;
import ec.util.Parameter;
import ec.util.ParameterDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Host of a run: ec.Evolve -file FILE
 */
public class Evolve {
	private static final List<GPNode> nodes = new ArrayList<GPNode>();
	private static final List<GPNode> terminals = new ArrayList<GPNode>();
	private static Random random;
	private static int maxDepth;

	public static void main(String[] args) throws Exception {
		if (args.length != 2 || !args[0].equals("-file")) {
			System.out.println("Usage: ec.Evolve -file FILE");
			System.exit(1);
		}
		EvolutionState state = new EvolutionState();
		ParameterDatabase parameters = state.parameters = new ParameterDatabase(new File(args[1]));
		Parameter base = new Parameter("eval.problem");
		GPProblem problem = (GPProblem) parameters.getInstanceForParameterEq(base, null, GPProblem.class);
		problem.setup(state, base);

		// The seed is parsed as an integer, so a seed.0 of time, which ECJ accepts, makes this
		// stub throw.
		random = new Random(parameters.getIntWithDefault(new Parameter("seed.0"), null, 0));
		maxDepth = parameters.getIntWithDefault(new Parameter("gp.koza.grow.max-depth"), null, 5);
		Parameter functions = new Parameter("gp.fs.0.func");
		for (int i = 0; i < parameters.getIntWithDefault(new Parameter("gp.fs.0.size"), null, 0); i++) {
			GPNode node = (GPNode) parameters.getInstanceForParameterEq(functions.push("" + i), null, GPNode.class);
			nodes.add(node);
			if (node.expectedChildren() == 0) terminals.add(node);
		}
		int generations = parameters.getIntWithDefault(new Parameter("generations"), null, 1);
		int size = parameters.getIntWithDefault(new Parameter("pop.subpop.0.size"), null, 1);

		GPIndividual best = null;
		for (int generation = 0; generation < generations; generation++) {
			for (int i = 0; i < size; i++) {
				GPIndividual ind = new GPIndividual();
				ind.fitness = new KozaFitness();
				ind.trees = new GPTree[] { new GPTree() };
				// Each individual is a fresh random tree and nothing is kept between generations,
				// whereas ECJ's Evolve breeds each generation from the one before.
				ind.trees[0].child = grow(1);
				((SimpleProblemForm) problem).evaluate(state, ind, 0, 0);
				if (best == null || fitness(ind).standardizedFitness() < fitness(best).standardizedFitness())
					best = ind;
			}
			System.out.println("Generation " + generation + ": best fitness "
					+ fitness(best).standardizedFitness() + ", hits " + fitness(best).hits);
		}
		System.out.println("Best tree: " + prefix(best.trees[0].child));
		System.out.println("Fitness: " + fitness(best).standardizedFitness() + ", hits " + fitness(best).hits);
	}// main

	private static KozaFitness fitness(final GPIndividual ind) {
		return (KozaFitness) ind.fitness;
	}

	/**
	 * Grows a random tree, with terminals only at the last level
	 */
	private static GPNode grow(final int depth) throws Exception {
		List<GPNode> choice = depth < maxDepth ? nodes : terminals;
		GPNode node = choice.get(random.nextInt(choice.size())).getClass().getDeclaredConstructor().newInstance();
		for (int i = 0; i < node.children.length; i++)
			node.children[i] = grow(depth + 1);
		return node;
	}// grow

	/**
	 * @return the tree in prefix form, e.g. (xor E (and PID2 (not F)))
	 */
	private static String prefix(final GPNode node) {
		if (node.children.length == 0) return node.toString();
		String result = "(" + node;
		for (GPNode child : node.children)
			result += " " + prefix(child);
		return result + ")";
	}// prefix
}// class Evolve
