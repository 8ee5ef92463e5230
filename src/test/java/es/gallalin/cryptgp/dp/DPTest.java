/*
 * Checks the DP round generator and DP.run: generated rounds chain pid1 and pid2 while keeping k1,
 * and a testing-mode round on fixed 4-bit inputs gives known outputs.
 */
package es.gallalin.cryptgp.dp;

import static org.junit.Assert.assertEquals;

import es.gallalin.cryptgp.Sessions;

import java.io.File;
import java.math.BigInteger;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DPTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static BigInteger bits(final String binary) {
		return new BigInteger(binary, 2);
	}

	@Test
	public void generatorWritesChainedRounds() throws Exception {
		File file = new File(folder.getRoot(), "run-0.ser");
		DPGenerator.main(new String[] { "-s", "3", "-o", file.getPath() });
		List<DP> rounds = Sessions.read(file);
		assertEquals(3, rounds.size());
		for (int i = 1; i < rounds.size(); i++) {
			DP previous = rounds.get(i - 1), round = rounds.get(i);
			assertEquals(previous.pid2, round.pid1);
			assertEquals(previous.pid2.xor(round.n1).xor(round.n2), round.pid2);
			assertEquals(previous.k1, round.k1);
		}
	}

	@Test
	public void runOnKnownInputsInTestingMode() {
		DP dp = new DP();
		// Testing mode makes run use the preset nonces as they stand on the first round, as the
		// pid2 check below shows, so every output is fixed.
		dp._testing = true;
		dp.id = bits("0101");
		dp.pid2 = bits("1100");
		dp.k1 = bits("1010");
		dp.k2 = bits("1110");
		dp.n1 = bits("0001");
		dp.n2 = bits("0010");
		dp.run();
		assertEquals(bits("1001"), dp.a);
		assertEquals(BigInteger.ZERO, dp.b);
		assertEquals(bits("0010"), dp.d);
		assertEquals(bits("1100"), dp.e);
		assertEquals(bits("0010"), dp.f);
		assertEquals(bits("1100"), dp.pid1);
		// 1111 is the old pid2 1100 xor n1 0001 xor n2 0010, and pid1 takes the old pid2 1100.
		assertEquals(bits("1111"), dp.pid2);
		// The next round adds one to each nonce
		dp.run();
		assertEquals(bits("0010"), dp.n1);
		assertEquals(bits("0011"), dp.n2);
		// The new pid2 is 1111 xor 0010 xor 0011, that is 1110, so each round builds on the pid2
		// left by the one before.
		assertEquals(bits("1111").xor(bits("0010")).xor(bits("0011")), dp.pid2);
	}
}// class DPTest
