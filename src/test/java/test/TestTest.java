/*
 * JUnit checks that Test's static and instance lookups turn IP address strings into country names.
 */
package test;

import static org.junit.Assert.assertEquals;

public class TestTest {
	@org.junit.Test
	public void mainReadsWorkingDirectory() {
		assertEquals("United States", Test.test("128.101.101"));
	}

	@org.junit.Test
	public void evaluateReadsBesideClass() {
		Test udf = new Test();
		assertEquals("United States", udf.evaluate("128.101.0.101"));
		assertEquals("", udf.evaluate("10.0.0.1"));
	}
}
