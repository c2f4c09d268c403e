package pedersen.divination.segmentation;

import pedersen.debug.DebuggableBase;
import pedersen.divination.CombatWave;
import pedersen.divination.analysis.WaveAnalysis;
import pedersen.util.Constraints;

/**
 * Segmentation classifies waves into bins that are treated completely
 * independent of one another.  All WaveAnalysis methods, including
 * registerHit() and registerMiss(), simply delegate to the selected bin.
 * 
 */
public abstract class SegmentBase
	extends DebuggableBase
	implements WaveAnalysis
{
	
	/**
	 * velocityScalarDivisions and wallDistanceDivisions must equal the index counts of the
	 * translate methods below. Changing one alone breaks array bounds.
	 */
	protected static final int velocityScalarDivisions		= 7;
	protected static final int wallDistanceDivisions		= 5;
	protected static final int distanceToTargetDivisions	= 5;
	protected static final int bulletFlightTimeDivisions	= 10;
	protected static final int bulletPowerDivisions			= 5;
	protected static final int shotsSinceEventDivisions		= 5;

	
	protected SegmentBase(WaveAnalysis[] bins) {
		this.bins = bins;
	}
	
    /**
     * Must return one of bins for every wave, because every method below delegates to it.
     */
    protected abstract WaveAnalysis getBin(CombatWave combatWave);
    
	/*---------- WaveAnalysis Implementation ----------*/
	
	public double getBearingOffset(CombatWave wave) {
		return getBin(wave).getBearingOffset(wave);
	}

	public void recordWave(CombatWave wave) {
		getBin(wave).recordWave(wave);
	}

	public void registerHit(CombatWave wave) {
		getBin(wave).registerHit(wave);
	}

	public void registerMiss(CombatWave wave) {
		getBin(wave).registerMiss(wave);
	}

	public double getSuccessRate(CombatWave combatWave) {
		return getBin(combatWave).getSuccessRate(combatWave);
	}

	/*---------- Translation ----------*/

	/** Separate wave into a "slot" based on a distance. */
	protected int translateDistanceToIndex(double distance) {
        int index;
        // Slots are 80 units wide. 200 gives 2, anything from 320 up gives 4, negatives give 0,
        // and NaN falls through to 4.
        if(distance <  80) index = 0; else
		if(distance < 160) index = 1; else
		if(distance < 240) index = 2; else
		if(distance < 320) index = 3; else
		                   index = 4;
        return index;
    }
    
	/**
	 * Separate wave into a "slot" based on a single velocity scalar.
	 */
    protected int translateVelocityScalarToIndex(double velocityScalar) {
        int index;
        // Exactly zero gets its own slot. Slots 1 to 3 take the positive values and 4 to 6 the
        // negative ones: slot 6 takes those from -0.5 up, e.g. -0.3, and so does NaN.
        if(velocityScalar == 0) index = 0; else  
        if(velocityScalar >  .8) index = 1; else // fast positive movement
        if(velocityScalar >  .5) index = 2; else 
        if(velocityScalar >   0) index = 3; else
        if(velocityScalar < -.8) index = 4; else // fast negative movement
        if(velocityScalar < -.5) index = 5; else
                                 index = 6;
        return index;
    }

	/** Clamps the shot count to the available divisions. */
	public int getShotsSinceEvent(int shots) {
		// For example, 9 becomes 4 and -2 becomes 0.
		return Constraints.limitValue(0, shots, shotsSinceEventDivisions - 1);
	}
	
	/*---------- Metadata ----------*/
	
	/** @returns A description of your analysis given current analytical state. */
	public String description() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getSimpleName());
		// todo:  add in count resources which include the individual bins
		return buffer.toString();
	}
	
	/*---------- Content ----------*/
	
	protected final WaveAnalysis[] bins;
	
}
