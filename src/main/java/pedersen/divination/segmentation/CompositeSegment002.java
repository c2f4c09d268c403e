package pedersen.divination.segmentation;

import pedersen.divination.CombatWave;
import pedersen.divination.analysis.WaveAnalysis;
import pedersen.divination.analysis.WaveAnalysisFactory;

/**
 * Compensates for distance to wall.
 * 
 */
public class CompositeSegment002
	extends SegmentBase
{
	
	public CompositeSegment002(WaveAnalysisFactory factory) {
		// Five slots match translateDistanceToIndex's indices 0 to 4, and each slot splits again
		// by the counter-clockwise wall distance.
		super(new WaveAnalysis[wallDistanceDivisions]);
		for(int i = 0; i < bins.length; i++)
			bins[i] = new SegmentWallDistanceCC(factory);
	}

	protected WaveAnalysis getBin(CombatWave combatWave) {
		return bins[translateDistanceToIndex(combatWave.getTargetAnalysis().originalPosDistanceToWall)];
	}

}
