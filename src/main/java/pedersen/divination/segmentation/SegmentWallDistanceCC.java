/*
 * Routes each wave to one of five factory-made analyses by originalNegDistanceToWall in 80-unit
 * bands; for example 150 goes to slot 1, and anything from 320 up goes to slot 4.
 */
package pedersen.divination.segmentation;

import pedersen.divination.CombatWave;
import pedersen.divination.analysis.WaveAnalysis;
import pedersen.divination.analysis.WaveAnalysisFactory;

/**
 * Separates waves by the target's distance to the wall.
 * 
 */
public class SegmentWallDistanceCC
	extends SegmentBase
{
	public SegmentWallDistanceCC(WaveAnalysisFactory factory) {
		super(new WaveAnalysis[wallDistanceDivisions]);
		for(int i = 0; i < bins.length; i++)
			bins[i] = factory.getInstance();
	}
	
	protected WaveAnalysis getBin(CombatWave combatWave) {
		return bins[translateDistanceToIndex(combatWave.getTargetAnalysis().originalNegDistanceToWall)];
	}
}
