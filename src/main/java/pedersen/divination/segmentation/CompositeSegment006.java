/*
 * Splits waves into seven slots by the target's original lateral velocity, each slot a
 * CompositeSegment002 that splits again by both wall distances, so one factory fills 7 × 5 × 5 =
 * 175 leaf analyses.
 */
package pedersen.divination.segmentation;

import pedersen.divination.CombatWave;
import pedersen.divination.analysis.WaveAnalysis;
import pedersen.divination.analysis.WaveAnalysisFactory;

/**
 * Compensates for lateral velocity and distance to wall.
 * 
 */
public class CompositeSegment006
	extends SegmentBase
{
	
	public CompositeSegment006(WaveAnalysisFactory factory) {
		super(new WaveAnalysis[velocityScalarDivisions]);
		for(int i = 0; i < bins.length; i++)
			bins[i] = new CompositeSegment002(factory);
	}

	protected WaveAnalysis getBin(CombatWave combatWave) {
		return bins[translateVelocityScalarToIndex(combatWave.getTargetAnalysis().originalLateralVelocity)];
	}

}
