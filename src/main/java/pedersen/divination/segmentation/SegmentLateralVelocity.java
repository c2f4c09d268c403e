/*
 * Routes each wave to one of seven factory-made analyses chosen by the target's original lateral
 * velocity; for example 0.6 lands in slot 2 and -0.9 in slot 4, and every WaveAnalysis call goes
 * to that analysis.
 */
package pedersen.divination.segmentation;

import pedersen.divination.CombatWave;
import pedersen.divination.analysis.WaveAnalysis;
import pedersen.divination.analysis.WaveAnalysisFactory;

/**
 * Isolates different lateral velocity states into separate analytical
   regions.
 * 
 */
public class SegmentLateralVelocity
	extends SegmentBase
{
	public SegmentLateralVelocity(WaveAnalysisFactory factory) {
		super(new WaveAnalysis[velocityScalarDivisions]);
		for(int i = 0; i < bins.length; i++)
			bins[i] = factory.getInstance();
	}
	
	protected WaveAnalysis getBin(CombatWave combatWave) {
		return bins[translateVelocityScalarToIndex(combatWave.getTargetAnalysis().originalLateralVelocity)];
	}

}
