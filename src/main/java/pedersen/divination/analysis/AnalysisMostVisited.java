/*
 * Aims at the most popular relative bearing among the interception ranges recorded by
 * TreelessSegmentation for a wave's matching bins, using the point (0, 0) for painting, and keeps
 * its own hit and miss counts.
 */
package pedersen.divination.analysis;

import java.awt.geom.Point2D;

import pedersen.divination.CombatWave;
import pedersen.divination.segmentation.TreelessSegmentation;
import pedersen.tactics.targeting.TargetingStatistics;

public class AnalysisMostVisited
	extends TreelessSegmentation
	implements WaveAnalysis
{
	
	public AnalysisMostVisited() {
		super(new Point2D.Double(0, 0));	
	}
	
	public double getBearingOffset(CombatWave wave) {
		return super.getSpectrumAnalysis(wave).getRelativeBearingByPopularity();
	}

	public void registerHit(CombatWave wave) {
		targetingStatistics.registerHit(wave);
	}
    
    public void registerMiss(CombatWave wave) {
		targetingStatistics.registerMiss(wave);
	}
    
    /**
     * The wave argument is not used; the rate covers every hit and miss registered so far.
     */
    public double getSuccessRate(CombatWave wave) {
    	return targetingStatistics.getSuccessRate();
    }
	private final TargetingStatistics targetingStatistics = new TargetingStatistics();
	
}
