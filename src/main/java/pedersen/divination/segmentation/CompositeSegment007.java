/*
 * Routes a wave by closing velocity, then lateral velocity, then both wall distances, so it
 * reaches one of 7 × 175 = 1225 leaf analyses, each made by the factory and learning only from
 * waves in its own cell.
 */
package pedersen.divination.segmentation;

import pedersen.divination.CombatWave;
import pedersen.divination.analysis.WaveAnalysis;
import pedersen.divination.analysis.WaveAnalysisFactory;

/**
 * Compensates for distance to wall and velocity.
 * 
 */
public class CompositeSegment007
	extends SegmentBase
{
	
	public CompositeSegment007(WaveAnalysisFactory factory) {
		super(new WaveAnalysis[velocityScalarDivisions]);
		for(int i = 0; i < bins.length; i++)
			bins[i] = new CompositeSegment006(factory);
	}

	protected WaveAnalysis getBin(CombatWave combatWave) {
		return bins[translateVelocityScalarToIndex(combatWave.getTargetAnalysis().originalClosingVelocity)];
	}

}
