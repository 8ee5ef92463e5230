package es.gallalin.cryptgp.gp.fitness;

import ec.EvolutionState;
import ec.Individual;
import ec.gp.GPIndividual;
import ec.gp.koza.KozaFitness;
import ec.simple.SimpleProblemForm;
import ec.util.Parameter;

import es.gallalin.cryptgp.lhc.LHC;
import es.gallalin.cryptgp.utils.BinaryUtils;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.util.LinkedList;

/**
 * Class to evaluate fitness of evolved F function for LHC protocols
 *
 * Needs LHC instances as input for evaluation purposes
 */
public class LHCCryptProblem extends CryptProblem implements SimpleProblemForm {

	// Parameters
	public BigInteger k, target;

	// As we handle up to n tags
	public LinkedList<LinkedList<LHC>> tags = new LinkedList<LinkedList<LHC>>();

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
        
        // Load the datasets for evaluation
		FileInputStream fileIn = null;
		ObjectInputStream in = null;

//		 | Tag 1    | ...  | Tag n     | ...  | Tag nTags|		
//		 |__________|      |___________|      |__________|		
//		 | session1 |      | session1  |      | session1 |
//		 | session2 |      | session2  |      | session2 |
//		 | ......   |      | ......    |      | ......   |
        
		try	{
			// One file per tag, named dataset + i + ".ser", as for DP.
			for(int i=0; i < nTags; i++) {
				LinkedList<LHC> sessions = new LinkedList<LHC>();
				tags.add(sessions);	
				String file = dataset + i + ".ser";
				
				fileIn = new FileInputStream(file);
		        in = new ObjectInputStream(fileIn);
		        try {
		        for (int j=0; j<nSessions; j++) {
					LHC lhc = (LHC) in.readObject();
					sessions.add(lhc);
				}
		        } catch (EOFException e) {}	// End of this tag's file
		        in.close();
				fileIn.close();
			}//for	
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
		// messages counts the samples evaluated; hits counts guesses within 9 bits.
		int messages = 0, hits = 0;
		float distance = 0;
		boolean first = true;
		// Already-evaluated individuals keep their fitness and are skipped.
		if (!ind.evaluated) {// Reevaluate individuals			
			for(LinkedList<LHC> tag: tags) {
				// Reset for every tag so that each tag's first session supplies the inputs.
				first = true;
				// The previous session, whose a, b, c and idt are scored against the idt of
				// the session that follows it.
				LHC session = null;
				for(LHC next:tag) {	
					// Objective: Heuristic for finding next message	
					if(first) {
						session = next;
						first = false;
					}
					else {
						target = next.idt;				// IDT of the following session
						a = session.a;
						b = session.b;
						c = session.c;
						// pid1 carries the known idt into the tree.
						pid1 = session.idt;
					
						// Evaluate the individual
						((GPIndividual) ind).trees[0].child.eval(state, threadnum,
								input, stack, (GPIndividual) ind, this);
				
				        // Counts differing bits between the next idt and the tree's guess in
				        // input.data.
				        distance = BinaryUtils.hammingDistance(target, input.data);
						fit += distance;
				        if (distance < 10) hits++;
				        messages++;
				        session = next;
					}
				}
			}
			// The first session of each tag is not scored: 2 tags of 50 sessions give 98 messages.
			fit = fit / messages;
			KozaFitness fitness = ((KozaFitness) ind.fitness);
			// Standardized fitness: lower is better, and 0 means an exact prediction every time.
			fitness.setStandardizedFitness(state, fit);
			fitness.hits = hits;
			ind.evaluated = true;			// Don't re-evalue simple solutions
		}//if (!ind.evaluated)
	}//evaluate
}// class LHCCryptProblem
