/*
 * Checks how CryptProblem subclasses load tag files and score a tree. Each test writes files named
 * prefix + tag index + ".ser" with a generator, sets the problem up through a fresh
 * ParameterDatabase, evaluates a one-node tree and compares the standardized fitness with a mean
 * Hamming distance computed here from the same files.
 */
package es.gallalin.cryptgp.gp.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ec.EvolutionState;
import ec.gp.GPIndividual;
import ec.gp.GPNode;
import ec.gp.GPTree;
import ec.gp.koza.KozaFitness;
import ec.util.Parameter;
import ec.util.ParameterDatabase;

import es.gallalin.cryptgp.Sessions;
import es.gallalin.cryptgp.dp.DP;
import es.gallalin.cryptgp.dp.DPGenerator;
import es.gallalin.cryptgp.gp.func.E;
import es.gallalin.cryptgp.gp.func.PID1;
import es.gallalin.cryptgp.lhc.LHC;
import es.gallalin.cryptgp.lhc.LHCGenerator;
import es.gallalin.cryptgp.utils.BinaryUtils;

import java.io.File;
import java.security.Permission;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CryptProblemTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Shared by setup and evaluate; setup swaps in new parameters on each call, so the problem
	 * always reads the values of its own test.
	 */
	private final EvolutionState state = new EvolutionState();

	private String dataset(final String prefix) {
		return new File(folder.getRoot(), prefix).getPath();
	}

	/**
	 * Two tags, target k1 and the given session count; dataset is the file prefix, to which the
	 * problem adds the tag index and ".ser".
	 */
	private <P extends CryptProblem> P setup(final P problem, final String dataset, final String sessions) {
		ParameterDatabase parameters = state.parameters = new ParameterDatabase();
		parameters.setProperty("eval.problem.data", CryptData.class.getName());
		parameters.setProperty("eval.problem.tags", "2");
		parameters.setProperty("eval.problem.sessions", sessions);
		parameters.setProperty("eval.problem.target", "k1");
		parameters.setProperty("eval.problem.dataset", dataset);
		problem.setup(state, new Parameter("eval.problem"));
		return problem;
	}

	/**
	 * Wraps the tree in a one-tree individual with a KozaFitness, because evaluate writes its
	 * result into ind.fitness, which is read back here.
	 */
	private KozaFitness evaluate(final CryptProblem problem, final GPNode tree) {
		GPIndividual ind = new GPIndividual();
		ind.fitness = new KozaFitness();
		ind.trees = new GPTree[] { new GPTree() };
		ind.trees[0].child = tree;
		problem.evaluate(state, ind, 0, 0);
		return (KozaFitness) ind.fitness;
	}

	@Test
	public void dpAttackScoresTreeAgainstTarget() throws Exception {
		String dataset = dataset("run-");
		new DPGenerator(3, dataset + "0.ser").simulateProtocol();
		new DPGenerator(3, dataset + "1.ser").simulateProtocol();
		// With sessions "2" only the first two sessions of each tag count, although each file
		// holds three.
		DPCryptProblem problem = setup(new DPCryptProblem(), dataset, "2");
		float distance = 0;
		for (int tag = 0; tag < 2; tag++) {
			List<DP> sessions = Sessions.read(new File(dataset + tag + ".ser"));
			for (DP dp : sessions.subList(0, 2)) distance += BinaryUtils.hammingDistance(dp.k1, dp.e);
		}
		// Two tags times two sessions gives four cases, so the mean is the sum divided by 4; the
		// 1e-4 tolerance covers float rounding.
		assertEquals(distance / 4, evaluate(problem, new E()).standardizedFitness(), 1e-4);
	}

	@Test
	public void everyTagFileIsLoadedToItsEnd() {
		String dataset = dataset("run-");
		new DPGenerator(3, dataset + "0.ser").simulateProtocol();
		new DPGenerator(4, dataset + "1.ser").simulateProtocol();
		// Sessions "-1" loads every session, so the tag files keep their own lengths, 3 and 4.
		DPCryptProblem problem = setup(new DPCryptProblem(), dataset, "-1");
		assertEquals(2, problem.tags.size());
		assertEquals(3, problem.tags.get(0).size());
		assertEquals(4, problem.tags.get(1).size());
	}

	@Test
	public void lhcSessionsScoredAgainstTheNextIdt() throws Exception {
		String dataset = dataset("lhc-");
		new LHCGenerator(4, dataset + "0.ser").simulateProtocol();
		new LHCGenerator(3, dataset + "1.ser").simulateProtocol();
		// Four and three sessions give 3 and 2 pairs of consecutive idt values, 5 cases in all,
		// which is the divisor below.
		LHCCryptProblem problem = setup(new LHCCryptProblem(), dataset, "-1");
		float distance = 0;
		for (int tag = 0; tag < 2; tag++) {
			List<LHC> sessions = Sessions.read(new File(dataset + tag + ".ser"));
			for (int i = 1; i < sessions.size(); i++)
				distance += BinaryUtils.hammingDistance(sessions.get(i - 1).idt, sessions.get(i).idt);
		}
		assertEquals(distance / 5, evaluate(problem, new PID1()).standardizedFitness(), 1e-4);
	}

	@Test
	public void missingTagFileEndsTheRun() {
		new DPGenerator(3, dataset("run-0.ser")).simulateProtocol();
		new LHCGenerator(3, dataset("lhc-0.ser")).simulateProtocol();
		// There is no file for tag 1
		SecurityManager manager = System.getSecurityManager();
		// Lets every permission through but turns System.exit into a SecurityException whose
		// message carries the status, so the test survives the exit and can check it.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(final Permission permission) {
			}

			public void checkExit(final int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			for (CryptProblem problem : new CryptProblem[] { new DPCryptProblem(), new LHCCryptProblem() }) {
				try {
					setup(problem, dataset(problem instanceof DPCryptProblem ? "run-" : "lhc-"), "-1");
					fail(problem.getClass().getSimpleName() + " goes on without tag 1");
				} catch (SecurityException e) {
					assertEquals("exit -1", e.getMessage());
				}
			}
		} finally {
			// Restores the earlier manager so later tests can exit normally.
			System.setSecurityManager(manager);
		}
	}
}// class CryptProblemTest
