/*
 * Checks that LHCGenerator writes sessions whose idt chains through each session's nonces with k
 * unchanged, and that LHC.run derives A, B, C and the next idt from fixed 4-bit secrets.
 */
package es.gallalin.cryptgp.lhc;

import static org.junit.Assert.assertEquals;

import es.gallalin.cryptgp.Sessions;

import java.io.File;
import java.math.BigInteger;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LHCTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void generatorWritesChainedSessions() throws Exception {
		File file = new File(folder.getRoot(), "lhc-0.ser");
		LHCGenerator.main(new String[] { "-s", "4", "-o", file.getPath() });
		List<LHC> sessions = Sessions.read(file);
		assertEquals(4, sessions.size());
		for (int i = 1; i < sessions.size(); i++) {
			LHC previous = sessions.get(i - 1), session = sessions.get(i);
			assertEquals(previous.idt.xor(session.n1).xor(session.n2), session.idt);
			assertEquals(previous.k, session.k);
		}
	}

	@Test
	public void runComputesOutputsAndNextIdt() {
		LHC lhc = new LHC();
		lhc.id = BigInteger.valueOf(0b0101);
		lhc.k = BigInteger.valueOf(0b1010);
		lhc.idt = BigInteger.valueOf(0b1100);
		// The nonces are random, so the expected values below are built from the n1 and n2 that
		// run left behind.
		lhc.run();
		// idt and k is 1100 and 1010 = 1000; for B, not idt is 0011 in the low bits and 0011 and
		// 1010 = 0010, whatever Parameters.k is, since k has no bits above the fourth.
		assertEquals(BigInteger.valueOf(0b1000).xor(lhc.n1), lhc.a);
		assertEquals(BigInteger.valueOf(0b0010).xor(lhc.n2), lhc.b);
		assertEquals(lhc.n1.and(lhc.k).xor(lhc.n2).xor(lhc.id), lhc.c);
		assertEquals(BigInteger.valueOf(0b1100).xor(lhc.n1).xor(lhc.n2), lhc.idt);
	}
}// class LHCTest
