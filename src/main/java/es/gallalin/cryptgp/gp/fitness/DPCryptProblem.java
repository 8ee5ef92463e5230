package es.gallalin.cryptgp.gp.fitness;

import ec.EvolutionState;
import ec.Individual;
import ec.gp.GPIndividual;
import ec.gp.koza.KozaFitness;
import ec.simple.SimpleProblemForm;
import ec.util.Parameter;

import es.gallalin.cryptgp.dp.DP;
import es.gallalin.cryptgp.utils.BinaryUtils;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.util.LinkedList;

/**
 * Class to evaluate fitness of evolved F function for David-Person protocols
 *
 * Needs DP instances as input for evaluation purposes
 */
public class DPCryptProblem extends CryptProblem implements SimpleProblemForm {

	// Parameters
	public BigInteger k1, k2, target;

	// As we handle up to n tags
	public LinkedList<LinkedList<DP>> tags = new LinkedList<LinkedList<DP>>();

	/** We clone all our arguments as well as ourselves. */
    public Object clone()
    {
    	// Only input is duplicated, by the parent; the loaded tag lists are shared between clones.
    	return super.clone();
    }

	/**
	 * Initializes sessions values and datasets
	 * @param state
	 * @param base
	 */
	public void setup(final EvolutionState state, final Parameter base) {
    	super.setup(state, base);
		
    	// Setup the other fixed parameters
    	System.out.println("Loading " + nSessions + " sessions");
        
        // Load the datasets for evaluation, one file per tag
		FileInputStream fileIn = null;
		ObjectInputStream in = null;
        
		try	{
			// Tag i reads dataset + i + ".ser"; nTags=2 with the default prefix loads run-0.ser
			// and run-1.ser.
			for(int i=0; i < nTags; i++) {
				LinkedList<DP> sessions = new LinkedList<DP>();
				tags.add(sessions);	
				String file = dataset + i + ".ser";
				System.out.println("Loading file " + file);
				fileIn = new FileInputStream(file);
		        in = new ObjectInputStream(fileIn);
		        try {
		        for (int j=0; j<nSessions; j++) {
					DP dp = (DP) in.readObject();
					sessions.add(dp);
				}
		        } catch (EOFException e) {}	// End of this tag's file
		        in.close();
				fileIn.close();
			}
			
		} catch (java.lang.ClassNotFoundException e) {
			e.printStackTrace();
			System.exit(-1);
		} catch (java.io.FileNotFoundException e) {
			e.printStackTrace();
			System.exit(-1);
		} catch (java.io.IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}
		System.out.println("Starting evolution ...");

		// Get the input
		input = (CryptData) state.parameters.getInstanceForParameterEq(
                base.push("data"), null, CryptData.class);
        input.setup(state, base.push("data"));
	}// setup
	
	/**
	 * 
	 * @param state
	 * @param ind
	 * @param subpopulation
	 * @param threadnum
	 * 
	 */
	public void evaluate(final EvolutionState state, final Individual ind,
			final int subpopulation, final int threadnum) {
		// fitness: average Hamming distance
		float fit = 0;
		// messages counts every session evaluated across all tags; hits counts guesses within 4
		// bits.
		int messages = 0, hits = 0;
		float distance = 0;
		// Already-evaluated individuals keep their fitness and are skipped.
		if (!ind.evaluated) // Reevaluate individuals
		{			
			// The target is read from the first session; DP.run never changes id, k1 or k2, so
			// every session of a tag holds the same value.
			for(LinkedList<DP> tag: tags) {
				// Objective: the configured secret of the tag (id, k1 or k2)
				if(targetString.matches("id")) target = tag.getFirst().id;
				else if (targetString.matches("k1")) target = tag.getFirst().k1;
				else if (targetString.matches("k2")) target = tag.getFirst().k2;
				else {
					// Any target other than id, k1 or k2 ends the run.
					System.out.println("Invalid target, please check parameters");
					System.exit(-1);
				}
				
				for(DP session:tag) {	
					// This problem is passed to eval, so the tree reads the current session's
					// values through these fields.
					a = session.a;
					b = session.b;
					d = session.d;
					e = session.e;
					f = session.f;
					pid1 = session.pid1;
					pid2 = session.pid2;
					
					// Evaluate the individual
					((GPIndividual) ind).trees[0].child.eval(state, threadnum,
							input, stack, (GPIndividual) ind, this);
				
			        // Counts differing bits between the secret and the tree's guess, which the
			        // tree leaves in input.data.
			        distance = BinaryUtils.hammingDistance(target, input.data);
					fit += distance;
			        if (distance < 5) hits++;
			        messages++;
				}
			}
			// Average distance: a total of 480 over 10 messages gives 48.
			fit = fit / messages;
			KozaFitness fitness = ((KozaFitness) ind.fitness);
			// Standardized fitness: lower is better, and 0 means every bit was recovered.
			fitness.setStandardizedFitness(state, fit);
			fitness.hits = hits;
			ind.evaluated = true;			// Don't re-evalue simple solutions
		}//if (!ind.evaluated)
	}//evaluate
}// class DPCryptProblem
