package pedersen.util;

/**
 * Cuts a scale into equal slots and translates between values and slot indices.
 */
public abstract class Scalar {
	
	protected Scalar(int divisions, double low, double high) {
		this.divisions	= divisions;
		this.low		= low;
		this.high		= high;
	}
	
	/**
	 * @return The fractional slot of the value: its int is the slot, 0 to divisions-1. The top
	 * end and past it give divisions or more, below the low end less than 0.
	 */
	public double getIndexByValue(double value) {
		// Callers floor and clamp the result themselves. Equal low and high divide by zero. For
		// example, 100 on a 0 to 320 scale in 4 slots gives 1.25, which is slot 1.
		return (value - low) / (high - low) * divisions;
	}
	
	/** @return The value at which slot index starts. */
	public double getValueByIndex(int index) {
		// The inverse of getIndexByValue at slot starts. For example, index 2 on 0 to 320 in 4
		// slots gives 160.
		return low + index * (high - low) / divisions;
	}
	
	private final int divisions;
	private final double low;
	private final double high;
	
	/** A scale over -magnitude..magnitude. */
	public static class ScalarSigned extends Scalar {
		/**
		 * The scale is symmetric, so with an even number of divisions 0 falls on a slot edge.
		 */
		public ScalarSigned(int divisions, double magnitude) {
			super(divisions, -magnitude, magnitude);
		}
	}
	
	/** A scale over 0..max. */
	public static class ScalarUnsigned extends Scalar {
		public ScalarUnsigned(int divisions, double max) {
			super(divisions, 0, max);
		}
	}
	
}
