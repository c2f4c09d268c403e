package pedersen.util;

public class Constraints {
	
	/** @return value, clamped to min..max. */
	public static int limitValue(int min, int value, int max) {
		// If min exceeds max, min is returned. For example, limitValue(0, 9, 4) gives 4.
		return Math.max(min, Math.min(value, max));
	}
	
}
