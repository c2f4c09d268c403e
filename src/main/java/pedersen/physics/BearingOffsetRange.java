package pedersen.physics;

import java.util.Objects;
import java.util.Set;

/**
 * A range of bearing offsets in radians, relative to the bearing at which the wave was fired.
 * Two ranges with the same bounds are equal.
 */
public class BearingOffsetRange {
	
	public BearingOffsetRange(double low, double high) {
		this.low	= low;
		this.high	= high;
	}
	
	/** @return An array of n empty slots, for the caller to fill with sets. */
	@SuppressWarnings("unchecked")
	public static Set<BearingOffsetRange>[] getArrayOfSets(int n) {
		// Java cannot create generic arrays directly, hence the raw array and the unchecked cast.
		// Every slot starts null.
		return (Set<BearingOffsetRange>[])new Set[n];
	}
	
	public boolean equals(Object o) {
		if(!(o instanceof BearingOffsetRange)) return false;
		BearingOffsetRange range = (BearingOffsetRange)o;
		// Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0. This matches the
		// boxed hashing in hashCode.
		return Double.compare(low, range.low) == 0 && Double.compare(high, range.high) == 0;
	}
	
	public int hashCode() {
		return Objects.hash(low, high);
	}
	
	public final double low;
	public final double high;
	
}
