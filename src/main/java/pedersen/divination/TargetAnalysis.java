package pedersen.divination;

import pedersen.physics.BearingOffsetRange;

/**
 * The target's state when the wave was fired. Velocities are fractions of top speed, -1 to 1;
 * wall distances are measured going clockwise (the positive lateral direction) and going
 * counter-clockwise.
 */
public class TargetAnalysis {
	
	/**
	 * The values are stored as given, unchecked. A wave built only for aiming may pass zeros for
	 * values it does not use.
	 */
	public TargetAnalysis(double lateralVelocity, double closingVelocity, double posDistanceToWall, double negDistanceToWall) {
		this.originalLateralVelocity	= lateralVelocity;
		this.originalClosingVelocity	= closingVelocity;
		this.originalPosDistanceToWall	= posDistanceToWall;
		this.originalNegDistanceToWall	= negDistanceToWall;
	}
	
	/** @return The offsets at which the wave would have hit the target; null until it is set. */
	public BearingOffsetRange getRangeOfInterception() {
		return rangeOfInterception;
	}
	
	/** Set once the wave has passed the target; before that a wave can be aimed, not recorded. */
	public void setRangeOfInterception(BearingOffsetRange rangeOfInterception) {
		this.rangeOfInterception = rangeOfInterception;
	}
	
	/**
	 * Fixed when the wave is fired. Only the range of interception changes later.
	 */
	public final double originalLateralVelocity;
	public final double originalClosingVelocity;
	public final double originalPosDistanceToWall;
	public final double originalNegDistanceToWall;
	
	/**
	 * Stays null until the wave has passed.
	 */
	private BearingOffsetRange rangeOfInterception;
	
}
