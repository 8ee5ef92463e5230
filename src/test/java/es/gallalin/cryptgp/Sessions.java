package es.gallalin.cryptgp;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads back every session that a Generator wrote to a file
 */
public class Sessions {
	@SuppressWarnings("unchecked")
	public static <T extends Session> List<T> read(final File file) throws Exception {
		List<T> sessions = new ArrayList<T>();
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			while (true) sessions.add((T) in.readObject());
		} catch (EOFException e) {
			return sessions;
		}
	}// read
}// class Sessions
