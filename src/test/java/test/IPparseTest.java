/*
 * Checks IPparse.evaluate country lookups, expecting an empty string for an unmatched address or
 * once user.dir leaves src/test/resources.
 */
package test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IPparseTest {

	@Test
	public void evaluate() {
		IPparse udf = new IPparse();
		System.setProperty("user.dir", "src/test/resources");
		assertEquals("United Kingdom", udf.evaluate("81.2.69.142"));
		assertEquals("", udf.evaluate("50.114.0.1"));
		// The same address now expects an empty string, so the test treats the result as depending
		// on user.dir.
		System.setProperty("user.dir", "src/test");
		assertEquals("", udf.evaluate("81.2.69.142"));
	}
}
